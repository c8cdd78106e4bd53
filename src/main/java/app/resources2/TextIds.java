/*
 * Holds integer IDs as public static, non-final fields: 317 hard-coded literals named textA–textZ
 * and textLowerA–textLowerZ with numeric suffixes, then aliases copied from R.string when the
 * class first initializes. Because nothing is final, the values are read at run time, any code can
 * reassign them, and none can serve as a switch case label. ToolbarFragment passes textLowerD4 to
 * getAppString, so at least that literal is used as a string resource ID.
 */
package app.resources2;

import com.galrelor.wolmobile2.R;

/**
 * The 317 literals share the upper half 0x7F15 and form one strictly ascending run with no
 * repeats, but not in the order written. The run goes through each suffix tier in turn (none, then
 * 0 to 5) and takes the lowercase names A–Z before the uppercase ones. For example, textLowerZ is
 * 0x7F15004C, textA is 0x7F15004D, and textZ (0x7F15006D) is followed by textLowerA0 (0x7F15006E).
 */
public abstract class TextIds {

    /**
     * textA opens every uppercase tier, right after the last lowercase value of that tier. The
     * step is one in the no-suffix, 0, 2 and 4 tiers (textA 0x7F15004D after textLowerZ
     * 0x7F15004C). Tiers 1 and 3 have gaps: 0x7F15013A to 0x7F150145, and 0x7F15026E to
     * 0x7F150273.
     */
    public static int textA = 0x7F15004D;
    public static int textA0 = 0x7F1500C8;
    public static int textA1 = 0x7F150145;
    public static int textA2 = 0x7F1501F8;
    public static int textA3 = 0x7F150273;
    public static int textA4 = 0x7F1502D1;

    /**
     * Every textB value is the next one in its tier after textA. All step by one except textB1,
     * five above textA1 (0x7F150145 to 0x7F15014A), and textB3, two above textA3 (0x7F150273 to
     * 0x7F150275).
     */
    public static int textB = 0x7F15004E;
    public static int textB0 = 0x7F1500C9;
    public static int textB1 = 0x7F15014A;
    public static int textB2 = 0x7F1501F9;
    public static int textB3 = 0x7F150275;
    public static int textB4 = 0x7F1502D2;

    /**
     * Each textC field is exactly one above its textB counterpart, for example textC1 0x7F15014B
     * after textB1 0x7F15014A, so no free value lies between the two groups in any tier.
     */
    public static int textC = 0x7F15004F;
    public static int textC0 = 0x7F1500CA;
    public static int textC1 = 0x7F15014B;
    public static int textC2 = 0x7F1501FA;
    public static int textC3 = 0x7F150276;
    public static int textC4 = 0x7F1502D3;

    /**
     * textD through textD3 each add one to textC. textD4 is 0x7F1502D6, three above textC4
     * (0x7F1502D3).
     */
    public static int textD = 0x7F150050;
    public static int textD0 = 0x7F1500CB;
    public static int textD1 = 0x7F15014C;
    public static int textD2 = 0x7F1501FB;
    public static int textD3 = 0x7F150277;
    public static int textD4 = 0x7F1502D6;

    /**
     * Every textE value adds one to its textD counterpart except textE1, which moves from
     * 0x7F15014C to 0x7F150150.
     */
    public static int textE = 0x7F150051;
    public static int textE0 = 0x7F1500CC;
    public static int textE1 = 0x7F150150;
    public static int textE2 = 0x7F1501FC;
    public static int textE3 = 0x7F150278;
    public static int textE4 = 0x7F1502D7;

    /**
     * textF is 0x7F150056, five above textE (0x7F150051). textF2 and textF3 are four above their
     * textE counterparts (0x7F1501FC to 0x7F150200, 0x7F150278 to 0x7F15027C), and the rest step
     * by one.
     */
    public static int textF = 0x7F150056;
    public static int textF0 = 0x7F1500CD;
    public static int textF1 = 0x7F150151;
    public static int textF2 = 0x7F150200;
    public static int textF3 = 0x7F15027C;
    public static int textF4 = 0x7F1502D8;

    /**
     * textG0 is two above textF0 (0x7F1500CD to 0x7F1500CF). Every other textG value is one above
     * its textF counterpart.
     */
    public static int textG = 0x7F150057;
    public static int textG0 = 0x7F1500CF;
    public static int textG1 = 0x7F150152;
    public static int textG2 = 0x7F150201;
    public static int textG3 = 0x7F15027D;
    public static int textG4 = 0x7F1502D9;

    /**
     * textH1 moves from textG1's 0x7F150152 to 0x7F150155. The other five textH values each add
     * one to the textG value.
     */
    public static int textH = 0x7F150058;
    public static int textH0 = 0x7F1500D0;
    public static int textH1 = 0x7F150155;
    public static int textH2 = 0x7F150202;
    public static int textH3 = 0x7F15027E;
    public static int textH4 = 0x7F1502DA;

    /**
     * textI4 is 0x7F1502DD, three above textH4 (0x7F1502DA). The rest of the textI group steps by
     * one.
     */
    public static int textI = 0x7F150059;
    public static int textI0 = 0x7F1500D1;
    public static int textI1 = 0x7F150156;
    public static int textI2 = 0x7F150203;
    public static int textI3 = 0x7F15027F;
    public static int textI4 = 0x7F1502DD;

    /**
     * textJ1 is three above textI1 (0x7F150156 to 0x7F150159), and textJ4 is five above textI4
     * (0x7F1502DD to 0x7F1502E2). The others step by one.
     */
    public static int textJ = 0x7F15005A;
    public static int textJ0 = 0x7F1500D2;
    public static int textJ1 = 0x7F150159;
    public static int textJ2 = 0x7F150204;
    public static int textJ3 = 0x7F150280;
    public static int textJ4 = 0x7F1502E2;

    /**
     * textK3 and textK4 are each four above textJ3 and textJ4 (0x7F150280 to 0x7F150284,
     * 0x7F1502E2 to 0x7F1502E6). The remaining four step by one.
     */
    public static int textK = 0x7F15005B;
    public static int textK0 = 0x7F1500D3;
    public static int textK1 = 0x7F15015A;
    public static int textK2 = 0x7F150205;
    public static int textK3 = 0x7F150284;
    public static int textK4 = 0x7F1502E6;

    /**
     * Only textL1 breaks the step of one, going from textK1's 0x7F15015A to 0x7F15015D.
     */
    public static int textL = 0x7F15005C;
    public static int textL0 = 0x7F1500D4;
    public static int textL1 = 0x7F15015D;
    public static int textL2 = 0x7F150206;
    public static int textL3 = 0x7F150285;
    public static int textL4 = 0x7F1502E7;

    /**
     * textM1 is six above textL1 (0x7F15015D to 0x7F150163), and textM3 is two above textL3
     * (0x7F150285 to 0x7F150287). The others step by one.
     */
    public static int textM = 0x7F15005D;
    public static int textM0 = 0x7F1500D5;
    public static int textM1 = 0x7F150163;
    public static int textM2 = 0x7F150207;
    public static int textM3 = 0x7F150287;
    public static int textM4 = 0x7F1502E8;

    /**
     * Each textN value is exactly one above its textM counterpart, in all six tiers.
     */
    public static int textN = 0x7F15005E;
    public static int textN0 = 0x7F1500D6;
    public static int textN1 = 0x7F150164;
    public static int textN2 = 0x7F150208;
    public static int textN3 = 0x7F150288;
    public static int textN4 = 0x7F1502E9;

    /**
     * textO1 jumps three from textN1 (0x7F150164 to 0x7F150167). The rest of the group adds one.
     */
    public static int textO = 0x7F15005F;
    public static int textO0 = 0x7F1500D7;
    public static int textO1 = 0x7F150167;
    public static int textO2 = 0x7F150209;
    public static int textO3 = 0x7F150289;
    public static int textO4 = 0x7F1502EA;

    /**
     * textP1 is two above textO1 (0x7F150167 to 0x7F150169), and textP3 is three above textO3
     * (0x7F150289 to 0x7F15028C). The other four step by one.
     */
    public static int textP = 0x7F150060;
    public static int textP0 = 0x7F1500D8;
    public static int textP1 = 0x7F150169;
    public static int textP2 = 0x7F15020A;
    public static int textP3 = 0x7F15028C;
    public static int textP4 = 0x7F1502EB;

    /**
     * textQ is two above textP (0x7F150060 to 0x7F150062), and textQ1 is twelve above textP1
     * (0x7F150169 to 0x7F150175). The rest add one.
     */
    public static int textQ = 0x7F150062;
    public static int textQ0 = 0x7F1500D9;
    public static int textQ1 = 0x7F150175;
    public static int textQ2 = 0x7F15020B;
    public static int textQ3 = 0x7F15028D;
    public static int textQ4 = 0x7F1502EC;

    /**
     * textR1 and textR4 are each two above their textQ counterparts (0x7F150175 to 0x7F150177,
     * 0x7F1502EC to 0x7F1502EE). The rest step by one.
     */
    public static int textR = 0x7F150063;
    public static int textR0 = 0x7F1500DA;
    public static int textR1 = 0x7F150177;
    public static int textR2 = 0x7F15020C;
    public static int textR3 = 0x7F15028E;
    public static int textR4 = 0x7F1502EE;

    /**
     * textS3 is four above textR3 (0x7F15028E to 0x7F150292). All other textS values add one to
     * their textR counterparts.
     */
    public static int textS = 0x7F150064;
    public static int textS0 = 0x7F1500DB;
    public static int textS1 = 0x7F150178;
    public static int textS2 = 0x7F15020D;
    public static int textS3 = 0x7F150292;
    public static int textS4 = 0x7F1502EF;

    /**
     * textT0 is three above textS0 (0x7F1500DB to 0x7F1500DE), textT1 is twenty-one above textS1
     * (0x7F150178 to 0x7F15018D), and textT4 is two above textS4. The rest step by one.
     */
    public static int textT = 0x7F150065;
    public static int textT0 = 0x7F1500DE;
    public static int textT1 = 0x7F15018D;
    public static int textT2 = 0x7F15020E;
    public static int textT3 = 0x7F150293;
    public static int textT4 = 0x7F1502F1;

    /**
     * textU0 is three above textT0 (0x7F1500DE to 0x7F1500E1), and textU3 is two above textT3
     * (0x7F150293 to 0x7F150295). The others add one.
     */
    public static int textU = 0x7F150066;
    public static int textU0 = 0x7F1500E1;
    public static int textU1 = 0x7F15018E;
    public static int textU2 = 0x7F15020F;
    public static int textU3 = 0x7F150295;
    public static int textU4 = 0x7F1502F2;

    /**
     * textV0 is two above textU0 (0x7F1500E1 to 0x7F1500E3), and textV2 is eight above textU2
     * (0x7F15020F to 0x7F150217). The others add one.
     */
    public static int textV = 0x7F150067;
    public static int textV0 = 0x7F1500E3;
    public static int textV1 = 0x7F15018F;
    public static int textV2 = 0x7F150217;
    public static int textV3 = 0x7F150296;
    public static int textV4 = 0x7F1502F3;

    /**
     * textW is two above textV, textW0 is three above textV0, textW1 is sixty above textV1
     * (0x7F15018F to 0x7F1501CB), and textW2 is five above textV2. textW3 and textW4 step by one.
     */
    public static int textW = 0x7F150069;
    public static int textW0 = 0x7F1500E6;
    public static int textW1 = 0x7F1501CB;
    public static int textW2 = 0x7F15021C;
    public static int textW3 = 0x7F150297;
    public static int textW4 = 0x7F1502F4;

    /**
     * textX is two above textW (0x7F150069 to 0x7F15006B), and textX2 is nine above textW2
     * (0x7F15021C to 0x7F150225). The other four add one.
     */
    public static int textX = 0x7F15006B;
    public static int textX0 = 0x7F1500E7;
    public static int textX1 = 0x7F1501CC;
    public static int textX2 = 0x7F150225;
    public static int textX3 = 0x7F150298;
    public static int textX4 = 0x7F1502F5;

    /**
     * textY1 and textY2 are three above their textX values (0x7F1501CC to 0x7F1501CF, 0x7F150225
     * to 0x7F150228), and textY0 and textY4 are two above theirs. textY and textY3 add one.
     */
    public static int textY = 0x7F15006C;
    public static int textY0 = 0x7F1500E9;
    public static int textY1 = 0x7F1501CF;
    public static int textY2 = 0x7F150228;
    public static int textY3 = 0x7F150299;
    public static int textY4 = 0x7F1502F7;

    /**
     * textZ closes each uppercase tier, and the next higher value in the class is the following
     * tier's lowercase A field. For example, textZ (0x7F15006D) is followed by textLowerA0
     * (0x7F15006E), and textZ4 (0x7F1502F8) by textLowerA5 (0x7F1502F9). Within the group, only
     * textZ3 steps by four from textY3 (0x7F150299 to 0x7F15029D).
     */
    public static int textZ = 0x7F15006D;
    public static int textZ0 = 0x7F1500EA;
    public static int textZ1 = 0x7F1501D0;
    public static int textZ2 = 0x7F150229;
    public static int textZ3 = 0x7F15029D;
    public static int textZ4 = 0x7F1502F8;


    /**
     * textLowerA (0x7F15000A) is the smallest literal in the class. Each textLowerA field opens
     * its lowercase tier right after the previous tier's textZ field. The groups textLowerA
     * through textLowerE reach suffix 5, while textLowerF through textLowerZ stop at 4.
     */
    public static int textLowerA = 0x7F15000A;
    public static int textLowerA0 = 0x7F15006E;
    public static int textLowerA1 = 0x7F1500EB;
    public static int textLowerA2 = 0x7F1501D5;
    public static int textLowerA3 = 0x7F15022A;
    public static int textLowerA4 = 0x7F15029F;
    public static int textLowerA5 = 0x7F1502F9;


    /**
     * textLowerB is 0x20 above textLowerA (0x7F15000A to 0x7F15002A), and textLowerB4 is two above
     * textLowerA4 (0x7F15029F to 0x7F1502A1). The other five add one.
     */
    public static int textLowerB = 0x7F15002A;
    public static int textLowerB0 = 0x7F15006F;
    public static int textLowerB1 = 0x7F1500EC;
    public static int textLowerB2 = 0x7F1501D6;
    public static int textLowerB3 = 0x7F15022B;
    public static int textLowerB4 = 0x7F1502A1;
    public static int textLowerB5 = 0x7F1502FA;

    /**
     * textLowerC0 is seven above textLowerB0 (0x7F15006F to 0x7F150076), and textLowerC5 is six
     * above textLowerB5 (0x7F1502FA to 0x7F150300). The rest add one.
     */
    public static int textLowerC = 0x7F15002B;
    public static int textLowerC0 = 0x7F150076;
    public static int textLowerC1 = 0x7F1500ED;
    public static int textLowerC2 = 0x7F1501D7;
    public static int textLowerC3 = 0x7F15022C;
    public static int textLowerC4 = 0x7F1502A2;
    public static int textLowerC5 = 0x7F150300;

    /**
     * textLowerD0 is nine above textLowerC0 (0x7F150076 to 0x7F15007F), and textLowerD1 is seven
     * above textLowerC1 (0x7F1500ED to 0x7F1500F4). The others add one.
     */
    public static int textLowerD = 0x7F15002C;
    public static int textLowerD0 = 0x7F15007F;
    public static int textLowerD1 = 0x7F1500F4;
    public static int textLowerD2 = 0x7F1501D8;
    public static int textLowerD3 = 0x7F15022D;
    public static int textLowerD4 = 0x7F1502A3;
    public static int textLowerD5 = 0x7F150301;

    /**
     * Each textLowerE value is one above its textLowerD counterpart. textLowerE5 (0x7F150302) is
     * the largest literal in the class.
     */
    public static int textLowerE = 0x7F15002D;
    public static int textLowerE0 = 0x7F150080;
    public static int textLowerE1 = 0x7F1500F5;
    public static int textLowerE2 = 0x7F1501D9;
    public static int textLowerE3 = 0x7F15022E;
    public static int textLowerE4 = 0x7F1502A4;
    public static int textLowerE5 = 0x7F150302;

    /**
     * From here on, the lowercase groups have six fields and stop at suffix 4. textLowerF2 and
     * textLowerF3 are two above their textLowerE values (0x7F1501D9 to 0x7F1501DB, 0x7F15022E to
     * 0x7F150230), and the rest add one.
     */
    public static int textLowerF = 0x7F15002E;
    public static int textLowerF0 = 0x7F150081;
    public static int textLowerF1 = 0x7F1500F6;
    public static int textLowerF2 = 0x7F1501DB;
    public static int textLowerF3 = 0x7F150230;
    public static int textLowerF4 = 0x7F1502A5;

    /**
     * textLowerG0 and textLowerG2 are three above textLowerF0 and textLowerF2 (0x7F150081 to
     * 0x7F150084, 0x7F1501DB to 0x7F1501DE). textLowerG1 is eight above textLowerF1 (0x7F1500F6 to
     * 0x7F1500FE), and the others add one.
     */
    public static int textLowerG = 0x7F15002F;
    public static int textLowerG0 = 0x7F150084;
    public static int textLowerG1 = 0x7F1500FE;
    public static int textLowerG2 = 0x7F1501DE;
    public static int textLowerG3 = 0x7F150231;
    public static int textLowerG4 = 0x7F1502A6;

    /**
     * Only textLowerH4 steps by two (0x7F1502A6 to 0x7F1502A8). Every other textLowerH value is
     * one above its textLowerG counterpart.
     */
    public static int textLowerH = 0x7F150030;
    public static int textLowerH0 = 0x7F150085;
    public static int textLowerH1 = 0x7F1500FF;
    public static int textLowerH2 = 0x7F1501DF;
    public static int textLowerH3 = 0x7F150232;
    public static int textLowerH4 = 0x7F1502A8;

    /**
     * textLowerI and textLowerI2 are two above textLowerH and textLowerH2. textLowerI1 is nine
     * above textLowerH1 (0x7F1500FF to 0x7F150108), and textLowerI3 is five above textLowerH3
     * (0x7F150232 to 0x7F150237). textLowerI0 and textLowerI4 add one.
     */
    public static int textLowerI = 0x7F150032;
    public static int textLowerI0 = 0x7F150086;
    public static int textLowerI1 = 0x7F150108;
    public static int textLowerI2 = 0x7F1501E1;
    public static int textLowerI3 = 0x7F150237;
    public static int textLowerI4 = 0x7F1502A9;

    /**
     * textLowerJ0 is thirteen above textLowerI0 (0x7F150086 to 0x7F150093). textLowerJ1,
     * textLowerJ3 and textLowerJ4 are two above their counterparts, while textLowerJ and
     * textLowerJ2 are one above.
     */
    public static int textLowerJ = 0x7F150033;
    public static int textLowerJ0 = 0x7F150093;
    public static int textLowerJ1 = 0x7F15010A;
    public static int textLowerJ2 = 0x7F1501E2;
    public static int textLowerJ3 = 0x7F150239;
    public static int textLowerJ4 = 0x7F1502AB;

    /**
     * Each textLowerK value is exactly one above its textLowerJ counterpart.
     */
    public static int textLowerK = 0x7F150034;
    public static int textLowerK0 = 0x7F150094;
    public static int textLowerK1 = 0x7F15010B;
    public static int textLowerK2 = 0x7F1501E3;
    public static int textLowerK3 = 0x7F15023A;
    public static int textLowerK4 = 0x7F1502AC;

    /**
     * textLowerL0 is twenty-two above textLowerK0 (0x7F150094 to 0x7F1500AA), and textLowerL1 is
     * ten above textLowerK1 (0x7F15010B to 0x7F150115). textLowerL2 is five above and textLowerL4
     * four above their counterparts, while textLowerL and textLowerL3 add one.
     */
    public static int textLowerL = 0x7F150035;
    public static int textLowerL0 = 0x7F1500AA;
    public static int textLowerL1 = 0x7F150115;
    public static int textLowerL2 = 0x7F1501E8;
    public static int textLowerL3 = 0x7F15023B;
    public static int textLowerL4 = 0x7F1502B0;

    /**
     * textLowerM0 is three above textLowerL0, textLowerM1 is two above textLowerL1, and
     * textLowerM4 is four above textLowerL4 (0x7F1502B0 to 0x7F1502B4). The other three add one.
     */
    public static int textLowerM = 0x7F150036;
    public static int textLowerM0 = 0x7F1500AD;
    public static int textLowerM1 = 0x7F150117;
    public static int textLowerM2 = 0x7F1501E9;
    public static int textLowerM3 = 0x7F15023C;
    public static int textLowerM4 = 0x7F1502B4;

    /**
     * Only textLowerN1 steps by more than one: it is five above textLowerM1 (0x7F150117 to
     * 0x7F15011C).
     */
    public static int textLowerN = 0x7F150037;
    public static int textLowerN0 = 0x7F1500AE;
    public static int textLowerN1 = 0x7F15011C;
    public static int textLowerN2 = 0x7F1501EA;
    public static int textLowerN3 = 0x7F15023D;
    public static int textLowerN4 = 0x7F1502B5;

    /**
     * textLowerO and textLowerO0 are three above their textLowerN values, and textLowerO4 is ten
     * above textLowerN4 (0x7F1502B5 to 0x7F1502BF). textLowerO1, textLowerO2 and textLowerO3 add
     * one.
     */
    public static int textLowerO = 0x7F15003A;
    public static int textLowerO0 = 0x7F1500B1;
    public static int textLowerO1 = 0x7F15011D;
    public static int textLowerO2 = 0x7F1501EB;
    public static int textLowerO3 = 0x7F15023E;
    public static int textLowerO4 = 0x7F1502BF;

    /**
     * textLowerP0 is four above textLowerO0 (0x7F1500B1 to 0x7F1500B5), and textLowerP1 is seven
     * above textLowerO1. textLowerP2 and textLowerP3 are two above their counterparts, while
     * textLowerP and textLowerP4 add one.
     */
    public static int textLowerP = 0x7F15003B;
    public static int textLowerP0 = 0x7F1500B5;
    public static int textLowerP1 = 0x7F150124;
    public static int textLowerP2 = 0x7F1501ED;
    public static int textLowerP3 = 0x7F150240;
    public static int textLowerP4 = 0x7F1502C0;

    /**
     * textLowerQ1 is four above textLowerP1 (0x7F150124 to 0x7F150128), and textLowerQ4 is two
     * above textLowerP4. The rest add one.
     */
    public static int textLowerQ = 0x7F15003C;
    public static int textLowerQ0 = 0x7F1500B6;
    public static int textLowerQ1 = 0x7F150128;
    public static int textLowerQ2 = 0x7F1501EE;
    public static int textLowerQ3 = 0x7F150241;
    public static int textLowerQ4 = 0x7F1502C2;

    /**
     * textLowerR is eight above textLowerQ (0x7F15003C to 0x7F150044), and textLowerR4 is four
     * above textLowerQ4. The others add one.
     */
    public static int textLowerR = 0x7F150044;
    public static int textLowerR0 = 0x7F1500B7;
    public static int textLowerR1 = 0x7F150129;
    public static int textLowerR2 = 0x7F1501EF;
    public static int textLowerR3 = 0x7F150242;
    public static int textLowerR4 = 0x7F1502C6;

    /**
     * Only textLowerS1 steps by more than one: it is seven above textLowerR1 (0x7F150129 to
     * 0x7F150130).
     */
    public static int textLowerS = 0x7F150045;
    public static int textLowerS0 = 0x7F1500B8;
    public static int textLowerS1 = 0x7F150130;
    public static int textLowerS2 = 0x7F1501F0;
    public static int textLowerS3 = 0x7F150243;
    public static int textLowerS4 = 0x7F1502C7;

    /**
     * textLowerT3 jumps thirty-four from textLowerS3 (0x7F150243 to 0x7F150265). textLowerT0 is
     * five above textLowerS0 and textLowerT4 is two above textLowerS4, while the rest add one.
     */
    public static int textLowerT = 0x7F150046;
    public static int textLowerT0 = 0x7F1500BD;
    public static int textLowerT1 = 0x7F150131;
    public static int textLowerT2 = 0x7F1501F1;
    public static int textLowerT3 = 0x7F150265;
    public static int textLowerT4 = 0x7F1502C9;

    /**
     * textLowerU1 is two above textLowerT1 (0x7F150131 to 0x7F150133). Every other textLowerU
     * value adds one.
     */
    public static int textLowerU = 0x7F150047;
    public static int textLowerU0 = 0x7F1500BE;
    public static int textLowerU1 = 0x7F150133;
    public static int textLowerU2 = 0x7F1501F2;
    public static int textLowerU3 = 0x7F150266;
    public static int textLowerU4 = 0x7F1502CA;


    /**
     * textLowerV0 is three above textLowerU0, and textLowerV3 and textLowerV4 are two above their
     * textLowerU values. textLowerV, textLowerV1 and textLowerV2 add one.
     */
    public static int textLowerV = 0x7F150048;
    public static int textLowerV0 = 0x7F1500C1;
    public static int textLowerV1 = 0x7F150134;
    public static int textLowerV2 = 0x7F1501F3;
    public static int textLowerV3 = 0x7F150268;
    public static int textLowerV4 = 0x7F1502CC;

    /**
     * Each textLowerW value is exactly one above its textLowerV counterpart.
     */
    public static int textLowerW = 0x7F150049;
    public static int textLowerW0 = 0x7F1500C2;
    public static int textLowerW1 = 0x7F150135;
    public static int textLowerW2 = 0x7F1501F4;
    public static int textLowerW3 = 0x7F150269;
    public static int textLowerW4 = 0x7F1502CD;

    /**
     * textLowerX0 and textLowerX1 are three above their textLowerW values (0x7F1500C2 to
     * 0x7F1500C5, 0x7F150135 to 0x7F150138). The rest add one.
     */
    public static int textLowerX = 0x7F15004A;
    public static int textLowerX0 = 0x7F1500C5;
    public static int textLowerX1 = 0x7F150138;
    public static int textLowerX2 = 0x7F1501F5;
    public static int textLowerX3 = 0x7F15026A;
    public static int textLowerX4 = 0x7F1502CE;

    /**
     * Each textLowerY value is exactly one above its textLowerX counterpart.
     */
    public static int textLowerY = 0x7F15004B;
    public static int textLowerY0 = 0x7F1500C6;
    public static int textLowerY1 = 0x7F150139;
    public static int textLowerY2 = 0x7F1501F6;
    public static int textLowerY3 = 0x7F15026B;
    public static int textLowerY4 = 0x7F1502CF;

    /**
     * textLowerZ closes each lowercase tier, so the next higher value in the class is always the
     * matching textA field; for example, textLowerZ2 (0x7F1501F7) is followed by textA2
     * (0x7F1501F8). Within the group, only textLowerZ3 steps by three from textLowerY3.
     */
    public static int textLowerZ = 0x7F15004C;
    public static int textLowerZ0 = 0x7F1500C7;
    public static int textLowerZ1 = 0x7F15013A;
    public static int textLowerZ2 = 0x7F1501F7;
    public static int textLowerZ3 = 0x7F15026E;
    public static int textLowerZ4 = 0x7F1502D0;

    // Names the code reads: aliases of the aapt R (strings).
    public static int a_answer = R.string.a_answer;
    /**
     * Each alias is read from R.string when TextIds initializes, so deleting or renaming that
     * string resource breaks compilation of the matching line. aAnswer and a_answer above read two
     * separate R.string names.
     */
    public static int aAnswer = R.string.aAnswer;
    public static int acceptTermsRequired = R.string.acceptTermsRequired;
    public static int acknowledge = R.string.acknowledge;
    public static int acknowledgeButton = R.string.acknowledgeButton;
    public static int acknowledgement_response_message = R.string.acknowledgement_response_message;
    public static int acknowledgmentSingular = R.string.acknowledgmentSingular;
    public static int acknowledgmentsPlural = R.string.acknowledgmentsPlural;
    public static int acknowledgmentTitle = R.string.acknowledgmentTitle;
    public static int actionInLabel = R.string.actionInLabel;
    public static int actionLearnMoreLabel = R.string.actionLearnMoreLabel;
    public static int actionOutLabel = R.string.actionOutLabel;
    public static int actionSwitchZoneLabel = R.string.actionSwitchZoneLabel;
    public static int add_photo = R.string.add_photo;
    public static int addAccountWelcome = R.string.addAccountWelcome;
    public static int addWorkspace = R.string.addWorkspace;
    public static int alertButtonTitle = R.string.alertButtonTitle;
    public static int all_day = R.string.all_day;
    public static int answer_max_length = R.string.answer_max_length;
    public static int answer_required = R.string.answer_required;
    public static int attach_file = R.string.attach_file;
    public static int auto_sign_confirmation = R.string.auto_sign_confirmation;
    public static int auto_sign_failed_hint = R.string.auto_sign_failed_hint;
    public static int auto_sign_in_confirm_message = R.string.auto_sign_in_confirm_message;
    public static int auto_sign_in_failed = R.string.auto_sign_in_failed;
    public static int auto_sign_in_now = R.string.auto_sign_in_now;
    public static int auto_sign_in_now_message = R.string.auto_sign_in_now_message;
    public static int auto_sign_out_confirm_message = R.string.auto_sign_out_confirm_message;
    public static int auto_sign_out_failed = R.string.auto_sign_out_failed;
    public static int auto_sign_out_now = R.string.auto_sign_out_now;
    public static int auto_sign_out_now_message = R.string.auto_sign_out_now_message;
    public static int autoSignNotificationText = R.string.autoSignNotificationText;
    public static int autoSignNotificationTitle = R.string.autoSignNotificationTitle;
    public static int available = R.string.available;
    public static int basic_questions = R.string.basic_questions;
    public static int batteryOptimizationCancel = R.string.batteryOptimizationCancel;
    public static int batteryOptimizationConfirm = R.string.batteryOptimizationConfirm;
    public static int batteryOptimizationMessage = R.string.batteryOptimizationMessage;
    public static int batteryOptimizationTitle = R.string.batteryOptimizationTitle;
    public static int beacon_sign_in_message = R.string.beacon_sign_in_message;
    public static int beacon_sign_in_title = R.string.beacon_sign_in_title;
    public static int beaconNotificationText = R.string.beaconNotificationText;
    public static int beaconNotificationTitle = R.string.beaconNotificationTitle;
    public static int biometricLockout = R.string.biometricLockout;
    public static int biometricPromptExtraText = R.string.biometricPromptExtraText;
    public static int biometricPromptText = R.string.biometricPromptText;
    public static int bookAgain = R.string.bookAgain;
    public static int bookAnother = R.string.bookAnother;
    public static int call = R.string.call;
    public static int cameraPermissionMessage = R.string.cameraPermissionMessage;
    /**
     * CANCEL and cancel (and CONFIRM and confirm below) differ only by case. Java keeps them as
     * separate fields bound to separate R.string names, so swapping one for the other changes
     * which resource is read.
     */
    public static int CANCEL = R.string.CANCEL;
    public static int cancel = R.string.cancel;
    public static int cancelButton = R.string.cancelButton;
    public static int cancelSchedule = R.string.cancelSchedule;
    public static int cancelScheduleTitle = R.string.cancelScheduleTitle;
    public static int cancelWorkspace = R.string.cancelWorkspace;
    public static int cancelWorkspaceTitle = R.string.cancelWorkspaceTitle;
    public static int cannot_remove_current_account = R.string.cannot_remove_current_account;
    public static int cannot_remove_last_account = R.string.cannot_remove_last_account;
    public static int channelAnyName = R.string.channelAnyName;
    public static int channelAskSignInOutName = R.string.channelAskSignInOutName;
    public static int channelAutoSignServiceName = R.string.channelAutoSignServiceName;
    public static int channelLocationFollowingName = R.string.channelLocationFollowingName;
    public static int channelSignForegroundServiceName = R.string.channelSignForegroundServiceName;
    public static int clear_spaces_first_option = R.string.clear_spaces_first_option;
    public static int clear_spaces_second_option = R.string.clear_spaces_second_option;
    public static int closePinDescription = R.string.closePinDescription;
    public static int common_tv_total_people_with_name = R.string.common_tv_total_people_with_name;
    public static int common_tv_total_visitors = R.string.common_tv_total_visitors;
    public static int CONFIRM = R.string.CONFIRM;
    public static int confirm = R.string.confirm;
    public static int confirmPinDescription = R.string.confirmPinDescription;
    public static int confirmPinTitle = R.string.confirmPinTitle;
    public static int createPinTitle = R.string.createPinTitle;
    public static int custom_questions = R.string.custom_questions;
    public static int customZoneText = R.string.customZoneText;
    public static int DATE_MESSAGE = R.string.DATE_MESSAGE;
    public static int DATE_RANGE_MESSAGE = R.string.DATE_RANGE_MESSAGE;
    public static int dateExpiresFormat = R.string.dateExpiresFormat;
    public static int dateIssuedFormat = R.string.dateIssuedFormat;
    public static int DEFAULT_VALUE = R.string.DEFAULT_VALUE;
    public static int defaultChannelId = R.string.defaultChannelId;
    public static int defaultLocationName = R.string.defaultLocationName;
    public static int DELETE = R.string.DELETE;
    public static int DELETE_PHOTO_MESSAGE = R.string.DELETE_PHOTO_MESSAGE;
    public static int descriptionMultiple = R.string.descriptionMultiple;
    public static int descriptionSingle = R.string.descriptionSingle;
    public static int descriptionStart = R.string.descriptionStart;
    public static int dialog_cancel = R.string.dialog_cancel;
    public static int dialog_confirm = R.string.dialog_confirm;
    public static int disabled = R.string.disabled;
    public static int DISMISS = R.string.DISMISS;
    public static int document_answer = R.string.document_answer;
    public static int done = R.string.done;
    public static int edit = R.string.edit;
    public static int EDIT_TIME_TITLE = R.string.EDIT_TIME_TITLE;
    public static int editWorkspace = R.string.editWorkspace;
    public static int emailUnavailableMessage = R.string.emailUnavailableMessage;
    public static int emailUnavailableTitle = R.string.emailUnavailableTitle;
    public static int empty_str = R.string.empty_str;
    public static int EMPTY_VALUE = R.string.EMPTY_VALUE;
    public static int enableBiometricCancel = R.string.enableBiometricCancel;
    public static int enableBiometricConfirm = R.string.enableBiometricConfirm;
    public static int enableBiometricFailed = R.string.enableBiometricFailed;
    public static int enableBiometricMessage = R.string.enableBiometricMessage;
    public static int enableBiometricTitle = R.string.enableBiometricTitle;
    public static int enabled = R.string.enabled;
    public static int endBeforeStart = R.string.endBeforeStart;
    public static int endDateRequired = R.string.endDateRequired;
    public static int enterPinTitle = R.string.enterPinTitle;
    public static int errorCodeFormat = R.string.errorCodeFormat;
    public static int event_end = R.string.event_end;
    public static int event_start = R.string.event_start;
    public static int exitDialogCancel = R.string.exitDialogCancel;
    public static int exitDialogConfirm = R.string.exitDialogConfirm;
    public static int exitDialogMessage = R.string.exitDialogMessage;
    public static int exitDialogTitle = R.string.exitDialogTitle;
    public static int expectedTimeLabel = R.string.expectedTimeLabel;
    public static int expiresDateFormat = R.string.expiresDateFormat;
    public static int expiresFormat = R.string.expiresFormat;
    public static int fallbackText = R.string.fallbackText;
    public static int FAVOURITE_ADDED = R.string.FAVOURITE_ADDED;
    public static int FAVOURITE_REMOVED = R.string.FAVOURITE_REMOVED;
    public static int feedbackSubject = R.string.feedbackSubject;
    public static int fieldRequired = R.string.fieldRequired;
    public static int file_too_large = R.string.file_too_large;
    public static int finish = R.string.finish;
    public static int hours_before = R.string.hours_before;
    public static int imageTooLargeMessage = R.string.imageTooLargeMessage;
    public static int imageTooLargeTitle = R.string.imageTooLargeTitle;
    public static int inductionsTitle = R.string.inductionsTitle;
    public static int invalid_answer = R.string.invalid_answer;
    public static int invalidCode = R.string.invalidCode;
    public static int invalidEmail = R.string.invalidEmail;
    public static int inviteVisitorTitle = R.string.inviteVisitorTitle;
    public static int issuedFormat = R.string.issuedFormat;
    public static int location = R.string.location;
    public static int location_not_available = R.string.location_not_available;
    public static int location_unavailable = R.string.location_unavailable;
    public static int locationCountFormat = R.string.locationCountFormat;
    public static int locationDisabledMessage = R.string.locationDisabledMessage;
    public static int locationDisabledNotificationText = R.string.locationDisabledNotificationText;
    public static int locationRequired = R.string.locationRequired;
    public static int locationServiceOff = R.string.locationServiceOff;
    public static int locationServiceOn = R.string.locationServiceOn;
    public static int lockPinDescription = R.string.lockPinDescription;
    public static int login_thanks_user = R.string.login_thanks_user;
    public static int modeConflictMessage = R.string.modeConflictMessage;
    public static int modeConflictTitle = R.string.modeConflictTitle;
    public static int modeOffsite = R.string.modeOffsite;
    public static int modeOnsite = R.string.modeOnsite;
    public static int nameRequired = R.string.nameRequired;
    public static int newPinDescription = R.string.newPinDescription;
    public static int newPinTitle = R.string.newPinTitle;
    public static int next = R.string.next;
    public static int no = R.string.no;
    public static int noNetworkNotificationText = R.string.noNetworkNotificationText;
    public static int not_acknowledge = R.string.not_acknowledge;
    /**
     * not_available and notAvailable read different R.string names, as do unavailable and
     * location_unavailable further down.
     */
    public static int not_available = R.string.not_available;
    public static int notAvailable = R.string.notAvailable;
    public static int notificationsDisabledMessage = R.string.notificationsDisabledMessage;
    public static int notificationsDisabledNegativeButton = R.string.notificationsDisabledNegativeButton;
    public static int notificationsDisabledPositiveButton = R.string.notificationsDisabledPositiveButton;
    public static int noWorkspaceBooked = R.string.noWorkspaceBooked;
    public static int numberFormat = R.string.numberFormat;
    public static int ok = R.string.ok;
    public static int on_site_total = R.string.on_site_total;
    public static int one_hour_before = R.string.one_hour_before;
    public static int ooo = R.string.ooo;
    public static int option_required = R.string.option_required;
    public static int organisationErrorMessage = R.string.organisationErrorMessage;
    public static int organisationFallbackName = R.string.organisationFallbackName;
    public static int organisationLabel = R.string.organisationLabel;
    public static int organisationPrefix = R.string.organisationPrefix;
    public static int organization = R.string.organization;
    public static int page_confirm_location = R.string.page_confirm_location;
    public static int PAGE_LOCATION_DETAIL = R.string.PAGE_LOCATION_DETAIL;
    public static int page_manage_accounts = R.string.page_manage_accounts;
    public static int page_profile = R.string.page_profile;
    public static int page_setup_pin = R.string.page_setup_pin;
    public static int pageAccount = R.string.pageAccount;
    public static int pageTitleFallback = R.string.pageTitleFallback;
    public static int permissionTitle = R.string.permissionTitle;
    public static int PHOTO_DELETED = R.string.PHOTO_DELETED;
    public static int photo_required = R.string.photo_required;
    public static int pinErrorDescription = R.string.pinErrorDescription;
    public static int placeholderText = R.string.placeholderText;
    public static int pre_registered_by = R.string.pre_registered_by;
    public static int preferences_title = R.string.preferences_title;
    public static int profile_info = R.string.profile_info;
    public static int profileSectionTitle = R.string.profileSectionTitle;
    public static int prompt_only = R.string.prompt_only;
    public static int q_ask = R.string.q_ask;
    public static int qualificationsTitle = R.string.qualificationsTitle;
    public static int registeredSection = R.string.registeredSection;
    public static int REMOTE_SIGN_IN_MESSAGE = R.string.REMOTE_SIGN_IN_MESSAGE;
    public static int REMOTE_SIGN_IN_TITLE = R.string.REMOTE_SIGN_IN_TITLE;
    public static int remove_account_confirm = R.string.remove_account_confirm;
    public static int remove_account_message = R.string.remove_account_message;
    public static int remove_account_title = R.string.remove_account_title;
    public static int replace_file = R.string.replace_file;
    public static int reportFilterError = R.string.reportFilterError;
    public static int reporting = R.string.reporting;
    public static int reportIssueDesc = R.string.reportIssueDesc;
    public static int resetPinDescription = R.string.resetPinDescription;
    public static int resetPinTitle = R.string.resetPinTitle;
    public static int resIdNotRemoteSign = R.string.resIdNotRemoteSign;
    public static int resIdRemoteSign = R.string.resIdRemoteSign;
    public static int retake_photo = R.string.retake_photo;
    public static int rightButtonText = R.string.rightButtonText;
    public static int savedMessage = R.string.savedMessage;
    public static int savedSection = R.string.savedSection;
    public static int scheduleDetailsTitle = R.string.scheduleDetailsTitle;
    public static int scheduleSignInTitle = R.string.scheduleSignInTitle;
    public static int search_text = R.string.search_text;
    public static int selectMode = R.string.selectMode;
    public static int sendFeedbackDesc = R.string.sendFeedbackDesc;
    public static int serverDemo = R.string.serverDemo;
    public static int serverProduction = R.string.serverProduction;
    public static int settingsUnavailable = R.string.settingsUnavailable;
    public static int sign_button_when_signed_in = R.string.sign_button_when_signed_in;
    public static int sign_button_when_signed_out = R.string.sign_button_when_signed_out;
    public static int SIGN_IN = R.string.SIGN_IN;
    public static int sign_in_mode_title = R.string.sign_in_mode_title;
    public static int SIGN_OUT = R.string.SIGN_OUT;
    public static int sign_out_mode_title = R.string.sign_out_mode_title;
    public static int signature_required = R.string.signature_required;
    public static int signButton = R.string.signButton;
    public static int signed_in_title = R.string.signed_in_title;
    public static int signed_out_title = R.string.signed_out_title;
    public static int signedInButtonText = R.string.signedInButtonText;
    public static int signedInLocationText = R.string.signedInLocationText;
    public static int signedInScheduleTitle = R.string.signedInScheduleTitle;
    public static int signedInTimeFormat = R.string.signedInTimeFormat;
    public static int signedOutButtonText = R.string.signedOutButtonText;
    public static int signedOutLocation = R.string.signedOutLocation;
    public static int signedOutLocationText = R.string.signedOutLocationText;
    public static int signInButton = R.string.signInButton;
    public static int signInNotificationText = R.string.signInNotificationText;
    public static int signInNotificationTitle = R.string.signInNotificationTitle;
    public static int signInText = R.string.signInText;
    public static int signOutButton = R.string.signOutButton;
    public static int signOutDescription = R.string.signOutDescription;
    public static int signOutNotificationText = R.string.signOutNotificationText;
    public static int signOutNotificationTitle = R.string.signOutNotificationTitle;
    public static int signOutOfAllButton = R.string.signOutOfAllButton;
    public static int signOutPrompt = R.string.signOutPrompt;
    public static int signOutText = R.string.signOutText;
    public static int spArrivalTitle = R.string.spArrivalTitle;
    public static int splashAddonDescription1 = R.string.splashAddonDescription1;
    public static int splashAddonDescription2 = R.string.splashAddonDescription2;
    public static int splashAddonTitle1 = R.string.splashAddonTitle1;
    public static int splashAddonTitle2 = R.string.splashAddonTitle2;
    public static int splashDescription1 = R.string.splashDescription1;
    public static int splashDescription2 = R.string.splashDescription2;
    public static int splashDescription3 = R.string.splashDescription3;
    public static int splashDescription4 = R.string.splashDescription4;
    public static int splashKeyExplanation1 = R.string.splashKeyExplanation1;
    public static int splashKeyExplanation2 = R.string.splashKeyExplanation2;
    public static int splashTitle1 = R.string.splashTitle1;
    public static int splashTitle2 = R.string.splashTitle2;
    public static int splashTitle3 = R.string.splashTitle3;
    public static int splashTitle4 = R.string.splashTitle4;
    public static int splashTitle5 = R.string.splashTitle5;
    public static int staffArrivalTitle = R.string.staffArrivalTitle;
    public static int startDateRequired = R.string.startDateRequired;
    public static int submit = R.string.submit;
    public static int switch_zone_now = R.string.switch_zone_now;
    public static int switch_zone_now_message = R.string.switch_zone_now_message;
    public static int take_photo = R.string.take_photo;
    public static int textAllDay = R.string.textAllDay;
    public static int textAllDayDetail = R.string.textAllDayDetail;
    public static int textBookedTimes = R.string.textBookedTimes;
    public static int textBookNow = R.string.textBookNow;
    public static int textConfirmButton = R.string.textConfirmButton;
    public static int textConfirmMessage = R.string.textConfirmMessage;
    public static int textIdSosActive = R.string.textIdSosActive;
    public static int textIdSosInactive = R.string.textIdSosInactive;
    public static int textLabelStatus = R.string.textLabelStatus;
    public static int textModeOnsite = R.string.textModeOnsite;
    public static int textModeWorkspace = R.string.textModeWorkspace;
    public static int textNoBookings = R.string.textNoBookings;
    public static int textRequestBooking = R.string.textRequestBooking;
    public static int TIME_MESSAGE = R.string.TIME_MESSAGE;
    public static int TIME_RANGE_MESSAGE = R.string.TIME_RANGE_MESSAGE;
    public static int tokenNumberFormat = R.string.tokenNumberFormat;
    public static int tokensTitle = R.string.tokensTitle;
    public static int tokenWidgetTitle = R.string.tokenWidgetTitle;
    public static int unavailable = R.string.unavailable;
    public static int updateButton = R.string.updateButton;
    public static int upload_file = R.string.upload_file;
    public static int use_photo = R.string.use_photo;
    public static int userProfileError = R.string.userProfileError;
    public static int valueLabelFormat = R.string.valueLabelFormat;
    public static int view_document = R.string.view_document;
    public static int viewButton = R.string.viewButton;
    public static int visiting_staff = R.string.visiting_staff;
    public static int visitor = R.string.visitor;
    public static int visitorArrivalTitle = R.string.visitorArrivalTitle;
    public static int visitorSearchTitle = R.string.visitorSearchTitle;
    public static int visitorSection = R.string.visitorSection;
    public static int WORKING_REMOTELY = R.string.WORKING_REMOTELY;
    public static int workspaceSingular = R.string.workspaceSingular;
    public static int workspacesPlural = R.string.workspacesPlural;
    public static int wrongPinDescription = R.string.wrongPinDescription;
    public static int yes = R.string.yes;
    public static int zone_switched_message = R.string.zone_switched_message;
    public static int zone_switched_title = R.string.zone_switched_title;
    public static int zoneLabel = R.string.zoneLabel;

}
