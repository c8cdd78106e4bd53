/*
 * Holds one int value in a public static field that any code can reassign, since it is not final.
 */
package resources;

public abstract class DrawableRes {

    public static int drawable7f080147 = 2131231047;
}
