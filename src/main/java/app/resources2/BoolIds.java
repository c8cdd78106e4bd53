package app.resources2;

import com.galrelor.wolmobile2.R;

/**
 * Bool ids share the prefix 0x7F0A and occupy the first two entries, 0 and 1.
 */
public abstract class BoolIds {

    public static int boolA = 0x7F0A0000;
    public static int boolB = 0x7F0A0001;

    // Names the code reads, as aliases of R (type by how the code uses each name).
    public static int alpha_disabled = R.dimen.alpha_disabled;
    public static int alpha_enabled = R.dimen.alpha_enabled;
}
