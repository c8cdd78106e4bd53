/*
 * Lists the custom profile field kinds, each bound to the lowercase hyphenated key that getValue
 * returns, the same keys ProfileCustomFieldsAdapter switches on when reading JSON.
 */
package com.galrelor.wolmobile2.models.profiles;

public enum CustomFieldElementType {
    ShortText("short-text"),
    LongText("long-text"),
    Email("email"),
    Number("number"),
    Options("options"),
    Person("person"),
    Phone("phone"),
    Date("date"),
    Time("time"),
    Address("address"),
    Checkbox("checkbox");

    private final String value;

    CustomFieldElementType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
