package app.resources2;

/**
 * Text ids all share the prefix 0x7F15 and must stay unique within it. Two fields with the same
 * value would resolve to the same text.
 */
public abstract class TextIds {

    /**
     * Within each letter group, the numeric suffix follows increasing ids, not adjacent ones. For
     * example, textA is 0x4D and textA0 is 0xC8.
     */
    public static int textA = 0x7F15004D;
    public static int textA0 = 0x7F1500C8;
    public static int textA1 = 0x7F150145;
    public static int textA2 = 0x7F1501F8;
    public static int textA3 = 0x7F150273;
    public static int textA4 = 0x7F1502D1;

    public static int textB = 0x7F15004E;
    public static int textB0 = 0x7F1500C9;
    public static int textB1 = 0x7F15014A;
    public static int textB2 = 0x7F1501F9;
    public static int textB3 = 0x7F150275;
    public static int textB4 = 0x7F1502D2;

    public static int textC = 0x7F15004F;
    public static int textC0 = 0x7F1500CA;
    public static int textC1 = 0x7F15014B;
    public static int textC2 = 0x7F1501FA;
    public static int textC3 = 0x7F150276;
    public static int textC4 = 0x7F1502D3;

    public static int textD = 0x7F150050;
    public static int textD0 = 0x7F1500CB;
    public static int textD1 = 0x7F15014C;
    public static int textD2 = 0x7F1501FB;
    public static int textD3 = 0x7F150277;
    public static int textD4 = 0x7F1502D6;

    public static int textE = 0x7F150051;
    public static int textE0 = 0x7F1500CC;
    public static int textE1 = 0x7F150150;
    public static int textE2 = 0x7F1501FC;
    public static int textE3 = 0x7F150278;
    public static int textE4 = 0x7F1502D7;

    public static int textF = 0x7F150056;
    public static int textF0 = 0x7F1500CD;
    public static int textF1 = 0x7F150151;
    public static int textF2 = 0x7F150200;
    public static int textF3 = 0x7F15027C;
    public static int textF4 = 0x7F1502D8;

    public static int textG = 0x7F150057;
    public static int textG0 = 0x7F1500CF;
    public static int textG1 = 0x7F150152;
    public static int textG2 = 0x7F150201;
    public static int textG3 = 0x7F15027D;
    public static int textG4 = 0x7F1502D9;

    public static int textH = 0x7F150058;
    public static int textH0 = 0x7F1500D0;
    public static int textH1 = 0x7F150155;
    public static int textH2 = 0x7F150202;
    public static int textH3 = 0x7F15027E;
    public static int textH4 = 0x7F1502DA;

    public static int textI = 0x7F150059;
    public static int textI0 = 0x7F1500D1;
    public static int textI1 = 0x7F150156;
    public static int textI2 = 0x7F150203;
    public static int textI3 = 0x7F15027F;
    public static int textI4 = 0x7F1502DD;

    public static int textJ = 0x7F15005A;
    public static int textJ0 = 0x7F1500D2;
    public static int textJ1 = 0x7F150159;
    public static int textJ2 = 0x7F150204;
    public static int textJ3 = 0x7F150280;
    public static int textJ4 = 0x7F1502E2;

    public static int textK = 0x7F15005B;
    public static int textK0 = 0x7F1500D3;
    public static int textK1 = 0x7F15015A;
    public static int textK2 = 0x7F150205;
    public static int textK3 = 0x7F150284;
    public static int textK4 = 0x7F1502E6;

    public static int textL = 0x7F15005C;
    public static int textL0 = 0x7F1500D4;
    public static int textL1 = 0x7F15015D;
    public static int textL2 = 0x7F150206;
    public static int textL3 = 0x7F150285;
    public static int textL4 = 0x7F1502E7;

    public static int textM = 0x7F15005D;
    public static int textM0 = 0x7F1500D5;
    public static int textM1 = 0x7F150163;
    public static int textM2 = 0x7F150207;
    public static int textM3 = 0x7F150287;
    public static int textM4 = 0x7F1502E8;

    public static int textN = 0x7F15005E;
    public static int textN0 = 0x7F1500D6;
    public static int textN1 = 0x7F150164;
    public static int textN2 = 0x7F150208;
    public static int textN3 = 0x7F150288;
    public static int textN4 = 0x7F1502E9;

    public static int textO = 0x7F15005F;
    public static int textO0 = 0x7F1500D7;
    public static int textO1 = 0x7F150167;
    public static int textO2 = 0x7F150209;
    public static int textO3 = 0x7F150289;
    public static int textO4 = 0x7F1502EA;

    public static int textP = 0x7F150060;
    public static int textP0 = 0x7F1500D8;
    public static int textP1 = 0x7F150169;
    public static int textP2 = 0x7F15020A;
    public static int textP3 = 0x7F15028C;
    public static int textP4 = 0x7F1502EB;

    public static int textQ = 0x7F150062;
    public static int textQ0 = 0x7F1500D9;
    public static int textQ1 = 0x7F150175;
    public static int textQ2 = 0x7F15020B;
    public static int textQ3 = 0x7F15028D;
    public static int textQ4 = 0x7F1502EC;

    public static int textR = 0x7F150063;
    public static int textR0 = 0x7F1500DA;
    public static int textR1 = 0x7F150177;
    public static int textR2 = 0x7F15020C;
    public static int textR3 = 0x7F15028E;
    public static int textR4 = 0x7F1502EE;

    public static int textS = 0x7F150064;
    public static int textS0 = 0x7F1500DB;
    public static int textS1 = 0x7F150178;
    public static int textS2 = 0x7F15020D;
    public static int textS3 = 0x7F150292;
    public static int textS4 = 0x7F1502EF;

    public static int textT = 0x7F150065;
    public static int textT0 = 0x7F1500DE;
    public static int textT1 = 0x7F15018D;
    public static int textT2 = 0x7F15020E;
    public static int textT3 = 0x7F150293;
    public static int textT4 = 0x7F1502F1;

    public static int textU = 0x7F150066;
    public static int textU0 = 0x7F1500E1;
    public static int textU1 = 0x7F15018E;
    public static int textU2 = 0x7F15020F;
    public static int textU3 = 0x7F150295;
    public static int textU4 = 0x7F1502F2;

    public static int textV = 0x7F150067;
    public static int textV0 = 0x7F1500E3;
    public static int textV1 = 0x7F15018F;
    public static int textV2 = 0x7F150217;
    public static int textV3 = 0x7F150296;
    public static int textV4 = 0x7F1502F3;

    public static int textW = 0x7F150069;
    public static int textW0 = 0x7F1500E6;
    public static int textW1 = 0x7F1501CB;
    public static int textW2 = 0x7F15021C;
    public static int textW3 = 0x7F150297;
    public static int textW4 = 0x7F1502F4;

    public static int textX = 0x7F15006B;
    public static int textX0 = 0x7F1500E7;
    public static int textX1 = 0x7F1501CC;
    public static int textX2 = 0x7F150225;
    public static int textX3 = 0x7F150298;
    public static int textX4 = 0x7F1502F5;

    public static int textY = 0x7F15006C;
    public static int textY0 = 0x7F1500E9;
    public static int textY1 = 0x7F1501CF;
    public static int textY2 = 0x7F150228;
    public static int textY3 = 0x7F150299;
    public static int textY4 = 0x7F1502F7;

    public static int textZ = 0x7F15006D;
    public static int textZ0 = 0x7F1500EA;
    public static int textZ1 = 0x7F1501D0;
    public static int textZ2 = 0x7F150229;
    public static int textZ3 = 0x7F15029D;
    public static int textZ4 = 0x7F1502F8;


    /**
     * The lower-case groups run from 0 to 5 for A to E but stop at 4 from F onward. Code that
     * builds names by suffix cannot assume the same count for every letter.
     */
    public static int textLowerA = 0x7F15000A;
    public static int textLowerA0 = 0x7F15006E;
    public static int textLowerA1 = 0x7F1500EB;
    public static int textLowerA2 = 0x7F1501D5;
    public static int textLowerA3 = 0x7F15022A;
    public static int textLowerA4 = 0x7F15029F;
    public static int textLowerA5 = 0x7F1502F9;


    public static int textLowerB = 0x7F15002A;
    public static int textLowerB0 = 0x7F15006F;
    public static int textLowerB1 = 0x7F1500EC;
    public static int textLowerB2 = 0x7F1501D6;
    public static int textLowerB3 = 0x7F15022B;
    public static int textLowerB4 = 0x7F1502A1;
    public static int textLowerB5 = 0x7F1502FA;

    public static int textLowerC = 0x7F15002B;
    public static int textLowerC0 = 0x7F150076;
    public static int textLowerC1 = 0x7F1500ED;
    public static int textLowerC2 = 0x7F1501D7;
    public static int textLowerC3 = 0x7F15022C;
    public static int textLowerC4 = 0x7F1502A2;
    public static int textLowerC5 = 0x7F150300;

    public static int textLowerD = 0x7F15002C;
    public static int textLowerD0 = 0x7F15007F;
    public static int textLowerD1 = 0x7F1500F4;
    public static int textLowerD2 = 0x7F1501D8;
    public static int textLowerD3 = 0x7F15022D;
    public static int textLowerD4 = 0x7F1502A3;
    public static int textLowerD5 = 0x7F150301;

    public static int textLowerE = 0x7F15002D;
    public static int textLowerE0 = 0x7F150080;
    public static int textLowerE1 = 0x7F1500F5;
    public static int textLowerE2 = 0x7F1501D9;
    public static int textLowerE3 = 0x7F15022E;
    public static int textLowerE4 = 0x7F1502A4;
    public static int textLowerE5 = 0x7F150302;

    public static int textLowerF = 0x7F15002E;
    public static int textLowerF0 = 0x7F150081;
    public static int textLowerF1 = 0x7F1500F6;
    public static int textLowerF2 = 0x7F1501DB;
    public static int textLowerF3 = 0x7F150230;
    public static int textLowerF4 = 0x7F1502A5;

    public static int textLowerG = 0x7F15002F;
    public static int textLowerG0 = 0x7F150084;
    public static int textLowerG1 = 0x7F1500FE;
    public static int textLowerG2 = 0x7F1501DE;
    public static int textLowerG3 = 0x7F150231;
    public static int textLowerG4 = 0x7F1502A6;

    public static int textLowerH = 0x7F150030;
    public static int textLowerH0 = 0x7F150085;
    public static int textLowerH1 = 0x7F1500FF;
    public static int textLowerH2 = 0x7F1501DF;
    public static int textLowerH3 = 0x7F150232;
    public static int textLowerH4 = 0x7F1502A8;

    public static int textLowerI = 0x7F150032;
    public static int textLowerI0 = 0x7F150086;
    public static int textLowerI1 = 0x7F150108;
    public static int textLowerI2 = 0x7F1501E1;
    public static int textLowerI3 = 0x7F150237;
    public static int textLowerI4 = 0x7F1502A9;

    public static int textLowerJ = 0x7F150033;
    public static int textLowerJ0 = 0x7F150093;
    public static int textLowerJ1 = 0x7F15010A;
    public static int textLowerJ2 = 0x7F1501E2;
    public static int textLowerJ3 = 0x7F150239;
    public static int textLowerJ4 = 0x7F1502AB;

    public static int textLowerK = 0x7F150034;
    public static int textLowerK0 = 0x7F150094;
    public static int textLowerK1 = 0x7F15010B;
    public static int textLowerK2 = 0x7F1501E3;
    public static int textLowerK3 = 0x7F15023A;
    public static int textLowerK4 = 0x7F1502AC;

    public static int textLowerL = 0x7F150035;
    public static int textLowerL0 = 0x7F1500AA;
    public static int textLowerL1 = 0x7F150115;
    public static int textLowerL2 = 0x7F1501E8;
    public static int textLowerL3 = 0x7F15023B;
    public static int textLowerL4 = 0x7F1502B0;

    public static int textLowerM = 0x7F150036;
    public static int textLowerM0 = 0x7F1500AD;
    public static int textLowerM1 = 0x7F150117;
    public static int textLowerM2 = 0x7F1501E9;
    public static int textLowerM3 = 0x7F15023C;
    public static int textLowerM4 = 0x7F1502B4;

    public static int textLowerN = 0x7F150037;
    public static int textLowerN0 = 0x7F1500AE;
    public static int textLowerN1 = 0x7F15011C;
    public static int textLowerN2 = 0x7F1501EA;
    public static int textLowerN3 = 0x7F15023D;
    public static int textLowerN4 = 0x7F1502B5;

    public static int textLowerO = 0x7F15003A;
    public static int textLowerO0 = 0x7F1500B1;
    public static int textLowerO1 = 0x7F15011D;
    public static int textLowerO2 = 0x7F1501EB;
    public static int textLowerO3 = 0x7F15023E;
    public static int textLowerO4 = 0x7F1502BF;

    public static int textLowerP = 0x7F15003B;
    public static int textLowerP0 = 0x7F1500B5;
    public static int textLowerP1 = 0x7F150124;
    public static int textLowerP2 = 0x7F1501ED;
    public static int textLowerP3 = 0x7F150240;
    public static int textLowerP4 = 0x7F1502C0;

    public static int textLowerQ = 0x7F15003C;
    public static int textLowerQ0 = 0x7F1500B6;
    public static int textLowerQ1 = 0x7F150128;
    public static int textLowerQ2 = 0x7F1501EE;
    public static int textLowerQ3 = 0x7F150241;
    public static int textLowerQ4 = 0x7F1502C2;

    public static int textLowerR = 0x7F150044;
    public static int textLowerR0 = 0x7F1500B7;
    public static int textLowerR1 = 0x7F150129;
    public static int textLowerR2 = 0x7F1501EF;
    public static int textLowerR3 = 0x7F150242;
    public static int textLowerR4 = 0x7F1502C6;

    public static int textLowerS = 0x7F150045;
    public static int textLowerS0 = 0x7F1500B8;
    public static int textLowerS1 = 0x7F150130;
    public static int textLowerS2 = 0x7F1501F0;
    public static int textLowerS3 = 0x7F150243;
    public static int textLowerS4 = 0x7F1502C7;

    public static int textLowerT = 0x7F150046;
    public static int textLowerT0 = 0x7F1500BD;
    public static int textLowerT1 = 0x7F150131;
    public static int textLowerT2 = 0x7F1501F1;
    public static int textLowerT3 = 0x7F150265;
    public static int textLowerT4 = 0x7F1502C9;

    public static int textLowerU = 0x7F150047;
    public static int textLowerU0 = 0x7F1500BE;
    public static int textLowerU1 = 0x7F150133;
    public static int textLowerU2 = 0x7F1501F2;
    public static int textLowerU3 = 0x7F150266;
    public static int textLowerU4 = 0x7F1502CA;


    public static int textLowerV = 0x7F150048;
    public static int textLowerV0 = 0x7F1500C1;
    public static int textLowerV1 = 0x7F150134;
    public static int textLowerV2 = 0x7F1501F3;
    public static int textLowerV3 = 0x7F150268;
    public static int textLowerV4 = 0x7F1502CC;

    public static int textLowerW = 0x7F150049;
    public static int textLowerW0 = 0x7F1500C2;
    public static int textLowerW1 = 0x7F150135;
    public static int textLowerW2 = 0x7F1501F4;
    public static int textLowerW3 = 0x7F150269;
    public static int textLowerW4 = 0x7F1502CD;

    public static int textLowerX = 0x7F15004A;
    public static int textLowerX0 = 0x7F1500C5;
    public static int textLowerX1 = 0x7F150138;
    public static int textLowerX2 = 0x7F1501F5;
    public static int textLowerX3 = 0x7F15026A;
    public static int textLowerX4 = 0x7F1502CE;

    public static int textLowerY = 0x7F15004B;
    public static int textLowerY0 = 0x7F1500C6;
    public static int textLowerY1 = 0x7F150139;
    public static int textLowerY2 = 0x7F1501F6;
    public static int textLowerY3 = 0x7F15026B;
    public static int textLowerY4 = 0x7F1502CF;

    public static int textLowerZ = 0x7F15004C;
    public static int textLowerZ0 = 0x7F1500C7;
    public static int textLowerZ1 = 0x7F15013A;
    public static int textLowerZ2 = 0x7F1501F7;
    public static int textLowerZ3 = 0x7F15026E;
    public static int textLowerZ4 = 0x7F1502D0;

}
