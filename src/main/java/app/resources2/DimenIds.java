package app.resources2;

/**
 * Dimension ids share the prefix 0x7F03, and no two may share a value.
 */
public abstract class DimenIds {

    public static int dimenA = 0x7F030001;
    public static int dimenB = 0x7F030002;
    public static int dimenC = 0x7F030006;
    public static int dimenD = 0x7F030009;
    public static int dimenE = 0x7F03000A;
    public static int dimenF = 0x7F03000B;

}
