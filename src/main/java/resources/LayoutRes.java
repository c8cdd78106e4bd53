/*
 * Holds int values in public static fields. Each field is named with the prefix layout followed by
 * eight hexadecimal digits that spell its own value. For example, layout7f0b002d holds 2131427373,
 * which is 0x7f0b002d, so a changed value needs a matching name.
 */
package resources;

/**
 * The class is abstract, so it cannot be instantiated, and it has only static fields. None of them
 * is final, so each read fetches the field at run time. A value any code reassigns holds for every
 * later reader.
 */
public abstract class LayoutRes {
    public static int layout7f0b002d = 2131427373;

    public static int layout7f0b002e = 2131427374;

    public static int layout7f0b002f = 2131427375;

    public static int layout7f0b0030 = 2131427376;

    public static int layout7f0b0031 = 2131427377;

    public static int layout7f0b0032 = 2131427378;

    public static int layout7f0b0033 = 2131427379;

    public static int layout7f0b0046 = 2131427398;

    public static int layout7f0b0048 = 2131427400;

    public static int layout7f0b004a = 2131427402;

    public static int layout7f0b0069 = 2131427433;

    public static int layout7f0b006e = 2131427438;

    public static int layout7f0b0115 = 2131427605;

    public static int layout7f0b01d1 = 2131427793;

    public static int layout7f0b0212 = 2131427858;

    public static int layout7f0b0231 = 2131427889;
    public static int layout7f0b0232 = 2131427890;

    public static int layout7f0b02e3 = 2131428067;

    public static int layout7f0b02e4 = 2131428068;

    public static int layout7f0b0384 = 2131428228;

    public static int layout7f0b0385 = 2131428229;

    public static int layout7f0b03f9 = 2131428345;

    public static int layout7f0b03fa = 2131428346;

    public static int layout7f0b03fb = 2131428347;

    public static int layout7f0b03fc = 2131428348;
    public static int layout7f0b03fd = 2131428349;

    /**
     * Fields are not in value order. The run from 0013 to 001e is interleaved with the run from
     * 03fd to 04b6, so look a field up by name rather than by position.
     */
    public static int layout7f0b0013 = 2131427347;

    public static int layout7f0b03fe = 2131428350;

    public static int layout7f0b0014 = 2131427348;

    public static int layout7f0b03ff = 2131428351;

    public static int layout7f0b0015 = 2131427349;

    public static int layout7f0b0400 = 2131428352;

    public static int layout7f0b0016 = 2131427350;

    public static int layout7f0b0401 = 2131428353;

    public static int layout7f0b0017 = 2131427351;

    public static int layout7f0b0403 = 2131428355;

    public static int layout7f0b0018 = 2131427352;

    public static int layout7f0b0404 = 2131428356;

    public static int layout7f0b0019 = 2131427353;

    public static int layout7f0b0405 = 2131428357;

    public static int layout7f0b001a = 2131427354;

    public static int layout7f0b0408 = 2131428360;

    public static int layout7f0b001b = 2131427355;

    public static int layout7f0b0409 = 2131428361;

    public static int layout7f0b001c = 2131427356;

    public static int layout7f0b04b5 = 2131428533;

    public static int layout7f0b001d = 2131427357;

    public static int layout7f0b04b6 = 2131428534;

    public static int layout7f0b001e = 2131427358;

    /**
     * From here to the end, the low run continues in order from 001f through 002c. It meets the
     * 002d field at the top of the class.
     */
    public static int layout7f0b001f = 2131427359;

    public static int layout7f0b0020 = 2131427360;
    public static int layout7f0b0021 = 2131427361;

    public static int layout7f0b0022 = 2131427362;
    public static int layout7f0b0023 = 2131427363;

    public static int layout7f0b0024 = 2131427364;

    public static int layout7f0b0025 = 2131427365;

    public static int layout7f0b0026 = 2131427366;

    public static int layout7f0b0027 = 2131427367;

    public static int layout7f0b0028 = 2131427368;

    public static int layout7f0b0029 = 2131427369;

    public static int layout7f0b002a = 2131427370;

    public static int layout7f0b002b = 2131427371;
    public static int layout7f0b002c = 2131427372;
}
