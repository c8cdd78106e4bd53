/*
 * Exposes color-related integer IDs as public static, non-final fields. There are four literals,
 * then aliases copied from R when the class first initializes. One alias, pinErrorAnimation, reads
 * R.anim rather than R.color.
 */
package app.resources2;

import com.galrelor.wolmobile2.R;

public abstract class ColorIds {
    /**
     * colorA and colorB are consecutive (0x7F01000C, 0x7F01000D), as are colorC and colorD
     * (0x7F01002B, 0x7F01002C). These are non-final literals, so they are not inlined and cannot
     * be switch labels.
     */
    public static int colorA = 0x7F01000C;
    public static int colorB = 0x7F01000D;
    public static int colorC = 0x7F01002B;
    public static int colorD = 0x7F01002C;

    // Names the code reads, as aliases of R (type by how the code uses each name).
    public static int pinErrorAnimation = R.anim.pin_error_animation;
    /**
     * From here to the end, every alias reads R.color. A renamed or deleted color breaks
     * compilation on its own line.
     */
    public static int APP_ACCENT = R.color.APP_ACCENT;
    public static int APP_BORDER = R.color.APP_BORDER;
    public static int active_color_primary = R.color.active_color_primary;
    public static int cameraOverlay = R.color.cameraOverlay;
    public static int colorAvailable = R.color.colorAvailable;
    public static int colorDefault = R.color.colorDefault;
    public static int colorExpired = R.color.colorExpired;
    public static int colorUnavailable = R.color.colorUnavailable;
    public static int expired_text = R.color.expired_text;
    /**
     * These form two parallel sets of five, geofence_primary_1–5 and geofence_secondary_1–5, each
     * a separate R.color name. Code that picks one by number has to map the number to a field
     * itself.
     */
    public static int geofence_primary_1 = R.color.geofence_primary_1;
    public static int geofence_primary_2 = R.color.geofence_primary_2;
    public static int geofence_primary_3 = R.color.geofence_primary_3;
    public static int geofence_primary_4 = R.color.geofence_primary_4;
    public static int geofence_primary_5 = R.color.geofence_primary_5;
    public static int geofence_secondary_1 = R.color.geofence_secondary_1;
    public static int geofence_secondary_2 = R.color.geofence_secondary_2;
    public static int geofence_secondary_3 = R.color.geofence_secondary_3;
    public static int geofence_secondary_4 = R.color.geofence_secondary_4;
    public static int geofence_secondary_5 = R.color.geofence_secondary_5;
    public static int locationText = R.color.locationText;
    public static int pastScheduleText = R.color.pastScheduleText;
    public static int past_date_text = R.color.past_date_text;
    public static int primary_text = R.color.primary_text;
    public static int sessionActiveText = R.color.sessionActiveText;
    public static int sessionInactiveText = R.color.sessionInactiveText;
    /**
     * signedIn/signedOut, statusOnline/statusOffline and swipeLeft/swipeRight are paired names,
     * and each member reads its own R.color entry.
     */
    public static int signedInTextColor = R.color.signedInTextColor;
    public static int signedOutTextColor = R.color.signedOutTextColor;
    public static int statusOffline = R.color.statusOffline;
    public static int statusOnline = R.color.statusOnline;
    public static int swipeLeftBackground = R.color.swipeLeftBackground;
    public static int swipeRightBackground = R.color.swipeRightBackground;
    public static int weekDayText = R.color.weekDayText;
    public static int week_title_text = R.color.week_title_text;
    public static int white = R.color.white;
}
