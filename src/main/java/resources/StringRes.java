/*
 * Holds one int value in a public static field that any code can reassign, since it is not final.
 */
package resources;

public abstract class StringRes {

    public static int string7f06026d = 2131100269;
}
