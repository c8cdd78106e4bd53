package app.resources2;

/**
 * Layout ids share the prefix 0x7F06. Upper-case names sit near 0x3F8 and lower-case names start
 * lower, so name order does not match id order.
 */
public abstract class LayoutIds {

    public static int layoutA = 0x7F0603F8;
    public static int layoutB = 0x7F0603F9;
    public static int layoutC = 0x7F0603FA;
    public static int layoutD = 0x7F0603FB;
    public static int layoutE = 0x7F0603FC;
    public static int layoutF = 0x7F0603FE;

    /**
     * This series is increasing but not contiguous. Gaps such as 0x23 to 0x2E mean an id cannot be
     * derived by adding one.
     */
    public static int layoutLowerA = 0x7F060022;
    public static int layoutLowerB = 0x7F060023;
    public static int layoutLowerC = 0x7F06002E;
    public static int layoutLowerD = 0x7F060033;
    public static int layoutLowerE = 0x7F060034;
    public static int layoutLowerF = 0x7F060038;
    public static int layoutLowerG = 0x7F06003A;
    public static int layoutLowerH = 0x7F060046;
    public static int layoutLowerI = 0x7F060072;
    public static int layoutLowerJ = 0x7F060077;
    public static int layoutLowerK = 0x7F060078;
    public static int layoutLowerL = 0x7F060079;
    public static int layoutLowerM = 0x7F06007A;
    public static int layoutLowerN = 0x7F06007B;
    public static int layoutLowerO = 0x7F06007C;
    public static int layoutLowerP = 0x7F06007D;
    public static int layoutLowerQ = 0x7F06007E;
    public static int layoutLowerR = 0x7F06007F;
    public static int layoutLowerS = 0x7F060080;
    public static int layoutLowerT = 0x7F060084;
    public static int layoutLowerU = 0x7F060235;
    public static int layoutLowerV = 0x7F060271;
    public static int layoutLowerW = 0x7F060284;
    public static int layoutLowerX = 0x7F060286;
    public static int layoutLowerY = 0x7F060287;
    public static int layoutLowerZ = 0x7F0603EF;

}
