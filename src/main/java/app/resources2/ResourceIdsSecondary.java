package app.resources2;

import com.galrelor.wolmobile2.R;

public abstract class ResourceIdsSecondary {
    /**
     * This value has 0x7f0c in its upper half, not 0x7f0b. For example, 0x7f0c0000 + 0x4f =
     * 2131492864 + 79 = 2131492943.
     */
    public static int resId7f0c004f = 2131492943;

    // Names the code reads, as aliases of R (type by how the code uses each name).
    public static int iconTint = R.integer.iconTint;
}
