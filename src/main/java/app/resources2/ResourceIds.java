package app.resources2;

/**
 * Each field holds a plain int resource id, and callers read it at run time. The fields are
 * neither final nor constant, so a value assigned elsewhere changes what every later reader sees.
 * Because the class is abstract and has only static members, it is never instantiated.
 */
public abstract class ResourceIds {

    /**
     * Ids are not in name order. For example, resIdA is 2131624010 but resIdF is 2131624017, which
     * skips three values. No arithmetic on one id can derive another.
     */
    public static int resIdA = 2131624010;

    /**
     * The "0" variants of the capitals run 2131624064 to 2131624083 for A through T. The run jumps
     * to 2131624088 at U0 and to 2131624133 at V0. Index math across letters would therefore
     * break.
     */
    public static int resIdA0 = 2131624064;

    public static int resIdA1 = 2131624191;

    public static int resIdB = 2131624011;

    public static int resIdB0 = 2131624065;

    public static int resIdB1 = 2131624192;

    public static int resIdC = 2131624012;

    public static int resIdC0 = 2131624066;

    public static int resIdC1 = 2131624193;

    public static int resIdD = 2131624013;

    public static int resIdD0 = 2131624067;

    public static int resIdD1 = 2131624194;

    public static int resIdE = 2131624014;

    public static int resIdE0 = 2131624068;

    public static int resIdE1 = 2131624195;

    public static int resIdF = 2131624017;

    public static int resIdF0 = 2131624069;

    public static int resIdF1 = 2131624196;

    public static int resIdG = 2131624018;

    public static int resIdG0 = 2131624070;

    public static int resIdG1 = 2131624197;

    public static int resIdH = 2131624019;

    public static int resIdH0 = 2131624071;

    public static int resIdH1 = 2131624198;

    public static int resIdI = 2131624020;

    public static int resIdI0 = 2131624072;

    public static int resIdI1 = 2131624199;

    public static int resIdJ = 2131624021;

    public static int resIdJ0 = 2131624073;

    public static int resIdJ1 = 2131624200;

    public static int resIdK = 2131624022;

    public static int resIdK0 = 2131624074;

    public static int resIdK1 = 2131624201;

    public static int resIdL = 2131624023;

    public static int resIdL0 = 2131624075;

    public static int resIdL1 = 2131624202;

    public static int resIdM = 2131624024;

    public static int resIdM0 = 2131624076;

    public static int resIdM1 = 2131624203;

    public static int resIdN = 2131624025;

    public static int resIdN0 = 2131624077;

    public static int resIdN1 = 2131624204;

    public static int resIdO = 2131624026;

    public static int resIdO0 = 2131624078;

    public static int resIdO1 = 2131624205;

    public static int resIdP = 2131624027;

    public static int resIdP0 = 2131624079;

    public static int resIdP1 = 2131624206;

    public static int resIdQ = 2131624028;

    public static int resIdQ0 = 2131624080;

    public static int resIdQ1 = 2131624207;

    public static int resIdR = 2131624029;

    public static int resIdR0 = 2131624081;

    public static int resIdR1 = 2131624208;

    public static int resIdS = 2131624030;

    public static int resIdS0 = 2131624082;

    public static int resIdS1 = 2131624209;

    public static int resIdT = 2131624031;

    public static int resIdT0 = 2131624083;

    public static int resIdT1 = 2131624210;

    public static int resIdU = 2131624032;

    /**
     * This id is 2131624088, not the 2131624084 that the T0 sequence would give. Keep the literal
     * as it stands rather than recomputing it.
     */
    public static int resIdU0 = 2131624088;

    public static int resIdU1 = 2131624211;

    public static int resIdV = 2131624033;

    /**
     * V through Z have no "1" variant. Code that builds a name per letter with a "1" suffix finds
     * no field for these letters.
     */
    public static int resIdV0 = 2131624133;

    public static int resIdW = 2131624034;

    public static int resIdW0 = 2131624134;

    public static int resIdX = 2131624035;

    public static int resIdX0 = 2131624150;

    public static int resIdY = 2131624036;

    public static int resIdY0 = 2131624151;

    public static int resIdZ = 2131624037;

    public static int resIdZ0 = 2131624152;

    /**
     * The lowercase base ids start at 2131623964, below every uppercase id. They skip from L
     * (2131623975) to M (2131623979) and from T (2131623987) to U (2131624003).
     */
    public static int resIdLowerA = 2131623964;

    /**
     * The lowercase "0" ids run without a gap, from 2131624038 for a through 2131624063 for z.
     * That range ends just before resIdA0 at 2131624064.
     */
    public static int resIdLowerA0 = 2131624038;

    public static int resIdLowerA1 = 2131624153;

    public static int resIdLowerB = 2131623965;

    public static int resIdLowerB0 = 2131624039;

    public static int resIdLowerB1 = 2131624162;

    public static int resIdLowerC = 2131623966;

    public static int resIdLowerC0 = 2131624040;

    public static int resIdLowerC1 = 2131624163;

    public static int resIdLowerD = 2131623967;

    public static int resIdLowerD0 = 2131624041;

    public static int resIdLowerD1 = 2131624164;

    public static int resIdLowerE = 2131623968;

    public static int resIdLowerE0 = 2131624042;

    public static int resIdLowerE1 = 2131624165;

    public static int resIdLowerF = 2131623969;

    public static int resIdLowerF0 = 2131624043;

    public static int resIdLowerF1 = 2131624166;

    public static int resIdLowerG = 2131623970;

    public static int resIdLowerG0 = 2131624044;

    public static int resIdLowerG1 = 2131624167;

    public static int resIdLowerH = 2131623971;

    public static int resIdLowerH0 = 2131624045;

    public static int resIdLowerH1 = 2131624168;

    public static int resIdLowerI = 2131623972;

    public static int resIdLowerI0 = 2131624046;

    public static int resIdLowerI1 = 2131624169;

    public static int resIdLowerJ = 2131623973;

    public static int resIdLowerJ0 = 2131624047;

    public static int resIdLowerJ1 = 2131624170;

    public static int resIdLowerK = 2131623974;

    public static int resIdLowerK0 = 2131624048;

    public static int resIdLowerK1 = 2131624171;

    public static int resIdLowerL = 2131623975;

    public static int resIdLowerL0 = 2131624049;

    public static int resIdLowerL1 = 2131624172;

    public static int resIdLowerM = 2131623979;

    public static int resIdLowerM0 = 2131624050;

    public static int resIdLowerM1 = 2131624173;

    public static int resIdLowerN = 2131623980;

    public static int resIdLowerN0 = 2131624051;

    public static int resIdLowerN1 = 2131624174;

    public static int resIdLowerO = 2131623981;

    public static int resIdLowerO0 = 2131624052;

    public static int resIdLowerO1 = 2131624175;

    public static int resIdLowerP = 2131623982;

    public static int resIdLowerP0 = 2131624053;

    public static int resIdLowerP1 = 2131624176;

    public static int resIdLowerQ = 2131623983;

    public static int resIdLowerQ0 = 2131624054;

    public static int resIdLowerQ1 = 2131624177;

    public static int resIdLowerR = 2131623984;

    public static int resIdLowerR0 = 2131624055;

    public static int resIdLowerR1 = 2131624178;

    public static int resIdLowerS = 2131623985;

    public static int resIdLowerS0 = 2131624056;

    /**
     * The lowercase "1" ids skip here. R1 is 2131624178 and S1 is 2131624182, and Y1 at 2131624189
     * skips 2131624188.
     */
    public static int resIdLowerS1 = 2131624182;

    public static int resIdLowerT = 2131623987;

    public static int resIdLowerT0 = 2131624057;

    public static int resIdLowerT1 = 2131624183;

    public static int resIdLowerU = 2131624003;

    public static int resIdLowerU0 = 2131624058;

    public static int resIdLowerU1 = 2131624184;

    public static int resIdLowerV = 2131624004;

    public static int resIdLowerV0 = 2131624059;

    public static int resIdLowerV1 = 2131624185;

    public static int resIdLowerW = 2131624005;

    public static int resIdLowerW0 = 2131624060;

    public static int resIdLowerW1 = 2131624186;

    public static int resIdLowerX = 2131624006;

    public static int resIdLowerX0 = 2131624061;

    public static int resIdLowerX1 = 2131624187;

    public static int resIdLowerY = 2131624007;

    public static int resIdLowerY0 = 2131624062;

    public static int resIdLowerY1 = 2131624189;

    public static int resIdLowerZ = 2131624008;

    public static int resIdLowerZ0 = 2131624063;

    public static int resIdLowerZ1 = 2131624190;

}
