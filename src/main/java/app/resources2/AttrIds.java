/*
 * Holds attribute-related integers as public static, non-final fields: two literal ID arrays,
 * small literal indices, and aliases of the ImageSlider styleable array and three of its index
 * fields.
 */
package app.resources2;

import com.galrelor.wolmobile2.R;

public abstract class AttrIds {

    public static int[] attrArray = {

            0x7F04004F,
            0x7F040153,
            0x7F040171,
            0x7F04039E,
            0x7F0403EB,
            0x7F0404FE
    };

    /**
     * These are small indices, not IDs, and some values repeat: attrB and attrF are both 0, and
     * attrC and attrH are both 2. attrK, at 7, is in range only for an array of eight or more
     * entries, such as styleableArray, and not for the six-entry attrArray.
     */
    public static int attrB = 0x00000000;
    public static int attrC = 0x00000002;
    public static int attrD = 0x00000003;
    public static int attrF = 0x00000000;
    public static int attrG = 0x00000001;
    public static int attrH = 0x00000002;
    public static int attrI = 0x00000003;
    public static int attrJ = 0x00000005;
    public static int attrK = 0x00000007;


    public static int[] styleableArray = {

            0x7F0403B8,
            0x7F0403B9,
            0x7F0403BA,
            0x7F0403BB,
            0x7F0403BC,
            0x7F0403BD,
            0x7F0403BE,
            0x7F0403BF
    };

    // Names the code reads: aliases of the aapt R (the ImageSlider styleable).
    public static int[] imageSlider = R.styleable.ImageSlider;
    /**
     * Each of these aapt index fields is a position inside R.styleable.ImageSlider, for reading
     * that attribute from a TypedArray obtained with that array.
     */
    public static int autoScroll = R.styleable.ImageSlider_autoScroll;
    public static int initialDelayMillis = R.styleable.ImageSlider_initialDelayMillis;
    public static int intervalMillis = R.styleable.ImageSlider_intervalMillis;

}
