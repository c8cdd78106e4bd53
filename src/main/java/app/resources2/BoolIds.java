package app.resources2;

/**
 * Bool ids share the prefix 0x7F0A and occupy the first two entries, 0 and 1.
 */
public abstract class BoolIds {

    public static int boolA = 0x7F0A0000;
    public static int boolB = 0x7F0A0001;

}
