/*
 * Seven profile field keys, each mapped to the snake_case string that getValue returns.
 */
package app.binding;

public enum UserProfileField {

    NAME("name"), SIGNED_IN("signed_in"), SIGNED_IN_TIME("signed_in_time"), QRCODE("qrcode"), ORG_NAME("org_name"),
    EMAIL("email"), PHOTO_URL("photo_url");

    private final String value;

    UserProfileField(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
