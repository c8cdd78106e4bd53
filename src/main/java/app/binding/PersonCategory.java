/*
 * Three person categories, each carrying the capitalized label that getValue returns.
 */
package app.binding;

public enum PersonCategory {
    EMPLOYEES("Employees"), VISITORS("Visitors"), CONTRACTORS("Contractors");

    private final String value;

    PersonCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
