/*
 * Holds three int values in public static fields that any code can reassign, since none is final.
 */
package resources;

public abstract class AttrRes {
    public static int attr7f040031 = 2130968625;
    public static int attr7f040279 = 2130969209;
    public static int attr7f040375 = 2130969461;
}
