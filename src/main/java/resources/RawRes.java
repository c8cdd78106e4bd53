/*
 * Holds three int values in public static fields that any code can reassign, since none is final.
 */
package resources;

public abstract class RawRes {
    public static int raw7f0e00c7 = 2131624135;
    public static int raw7f0e00c8 = 2131624136;
    public static int raw7f0e00cf = 2131624143;
}
