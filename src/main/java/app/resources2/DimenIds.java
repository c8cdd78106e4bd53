/*
 * Holds dimension-related integer IDs as public static, non-final fields: six literals, then
 * aliases copied at class initialization from R.array (the first three) and R.dimen (the rest).
 */
package app.resources2;

import com.galrelor.wolmobile2.R;

public abstract class DimenIds {

    /**
     * The literals rise strictly from 0x7F030001 to 0x7F03000B with gaps: no field holds
     * 0x7F030003–0x7F030005 or 0x7F030007–0x7F030008.
     */
    public static int dimenA = 0x7F030001;
    public static int dimenB = 0x7F030002;
    public static int dimenC = 0x7F030006;
    public static int dimenD = 0x7F030009;
    public static int dimenE = 0x7F03000A;
    public static int dimenF = 0x7F03000B;

    // Names the code reads: aliases of the aapt R (string arrays, and dimens).
    public static int feedbackTypeTitles = R.array.feedbackTypeTitles;
    public static int file_and_photo_options = R.array.file_and_photo_options;
    public static int photo_options = R.array.photo_options;
    /**
     * From here down, every alias reads R.dimen. The NoImage/WithImage pair and the large/small
     * pair are distinct entries.
     */
    public static int avatarMarginNoImage = R.dimen.avatarMarginNoImage;
    public static int avatarMarginWithImage = R.dimen.avatarMarginWithImage;
    public static int avatar_margin_large = R.dimen.avatar_margin_large;
    public static int avatar_margin_small = R.dimen.avatar_margin_small;
    public static int cameraOverlayMargin = R.dimen.cameraOverlayMargin;
    public static int first_item_top_margin = R.dimen.first_item_top_margin;
    public static int item_top_margin = R.dimen.item_top_margin;
    public static int marginLarge = R.dimen.marginLarge;
    public static int marginSmall = R.dimen.marginSmall;

}
