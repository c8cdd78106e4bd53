/*
 * Holds one int value in a public static field that any code can reassign, since it is not final.
 */
package resources;

public abstract class StyleRes {

    public static int style7f1502af = 2132083375;
}
