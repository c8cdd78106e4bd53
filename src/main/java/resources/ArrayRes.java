/*
 * Holds one int value in a public static field that any code can reassign, since it is not final.
 */
package resources;

public abstract class ArrayRes {

    public static int array7f0c0051 = 2131492945;
}
