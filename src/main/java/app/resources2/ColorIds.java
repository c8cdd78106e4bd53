package app.resources2;

/**
 * Color ids share the prefix 0x7F01, with entries kept unique.
 */
public abstract class ColorIds {
    public static int colorA = 0x7F01000C;
    public static int colorB = 0x7F01000D;
    public static int colorC = 0x7F01002B;
    public static int colorD = 0x7F01002C;

}
