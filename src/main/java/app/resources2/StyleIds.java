package app.resources2;

/**
 * Style ids share the prefix 0x7F16. styleB is the one the toolbar skip button is styled with.
 */
public abstract class StyleIds {

    public static int styleA = 0x7F160008;
    public static int styleB = 0x7F160114;
    public static int styleC = 0x7F16011B;
    public static int styleD = 0x7F16012F;
    public static int styleE = 0x7F160132;
    public static int styleF = 0x7F16015A;
    public static int styleG = 0x7F16018D;

}
