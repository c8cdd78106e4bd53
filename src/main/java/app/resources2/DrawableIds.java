package app.resources2;

import com.galrelor.wolmobile2.R;

/**
 * Drawable ids share the prefix 0x7F07, and the values are sparse.
 */
public abstract class DrawableIds {

    public static int drawableA = 0x7F070055;
    public static int drawableB = 0x7F070093;
    public static int drawableC = 0x7F07009D;
    public static int drawableD = 0x7F0700AF;

    // Names the code reads, as aliases of R (type by how the code uses each name).
    public static int icon_top_bg_dark = R.drawable.icon_top_bg_dark;
    public static int icon_top_bg_light = R.drawable.icon_top_bg_light;
    public static int sessionClosedTopBg = R.drawable.session_closed_top_bg;
    public static int sessionOpenTopBg = R.drawable.session_open_top_bg;
    public static int swipeLeftIcon = R.drawable.swipe_left_icon;
    public static int swipeRightIcon = R.drawable.swipe_right_icon;
}
