/*
 * Lists integer IDs as public static, non-final fields. First come the hard-coded literals
 * iconA–iconZ, iconLowerA–iconLowerZ and iconLowerA0–iconLowerD0, then aliases that copy
 * R.drawable values when the class first initializes. Because nothing is final, the values are
 * read at run time, any code can reassign them, and none can serve as a switch case label.
 */
package app.resources2;

import com.galrelor.wolmobile2.R;

public abstract class IconIds {

    /**
     * iconA–iconZ rise strictly from 0x7F0800EC to 0x7F080168 and begin right after iconLowerZ
     * (0x7F0800EB). The steps are uneven; for example, iconL is 0x7F080100 and iconM is
     * 0x7F08013E.
     */
    public static int iconA = 0x7F0800EC;
    public static int iconB = 0x7F0800ED;
    public static int iconC = 0x7F0800EE;
    public static int iconD = 0x7F0800EF;
    public static int iconE = 0x7F0800F0;
    public static int iconF = 0x7F0800F1;
    public static int iconG = 0x7F0800F5;
    public static int iconH = 0x7F0800F6;
    public static int iconI = 0x7F0800FD;
    public static int iconJ = 0x7F0800FE;
    public static int iconK = 0x7F0800FF;
    public static int iconL = 0x7F080100;
    public static int iconM = 0x7F08013E;
    public static int iconN = 0x7F08013F;
    public static int iconO = 0x7F080153;
    public static int iconP = 0x7F080154;
    public static int iconQ = 0x7F080156;
    public static int iconR = 0x7F08015B;
    public static int iconS = 0x7F08015C;
    public static int iconT = 0x7F080162;
    public static int iconU = 0x7F080163;
    public static int iconV = 0x7F080164;
    public static int iconW = 0x7F080165;
    public static int iconX = 0x7F080166;
    public static int iconY = 0x7F080167;
    public static int iconZ = 0x7F080168;

    /**
     * The 30 lowercase literals sort around the uppercase ones. iconLowerA–iconLowerZ (0x7F080083
     * to 0x7F0800EB) lie below iconA, and iconLowerA0–iconLowerD0 (0x7F08016A, 0x7F08016B,
     * 0x7F08016C, 0x7F08016F) lie above iconZ. The source order of names therefore is not their
     * numeric order.
     */
    public static int iconLowerA = 0x7F080083;
    public static int iconLowerA0 = 0x7F08016A;
    public static int iconLowerB = 0x7F080087;
    public static int iconLowerB0 = 0x7F08016B;
    public static int iconLowerC = 0x7F080088;
    public static int iconLowerC0 = 0x7F08016C;
    public static int iconLowerD = 0x7F080089;
    public static int iconLowerD0 = 0x7F08016F;
    public static int iconLowerE = 0x7F08008F;
    public static int iconLowerF = 0x7F080090;
    public static int iconLowerG = 0x7F0800AD;
    public static int iconLowerH = 0x7F0800B4;
    public static int iconLowerI = 0x7F0800B6;
    public static int iconLowerJ = 0x7F0800B9;
    public static int iconLowerK = 0x7F0800BB;
    public static int iconLowerL = 0x7F0800BC;
    public static int iconLowerM = 0x7F0800BD;
    public static int iconLowerN = 0x7F0800C5;
    public static int iconLowerO = 0x7F0800C7;
    public static int iconLowerP = 0x7F0800CD;
    public static int iconLowerQ = 0x7F0800CE;
    public static int iconLowerR = 0x7F0800D0;
    public static int iconLowerS = 0x7F0800D9;
    public static int iconLowerT = 0x7F0800E5;
    public static int iconLowerU = 0x7F0800E6;
    public static int iconLowerV = 0x7F0800E7;
    public static int iconLowerW = 0x7F0800E8;
    public static int iconLowerX = 0x7F0800E9;
    public static int iconLowerY = 0x7F0800EA;
    public static int iconLowerZ = 0x7F0800EB;

    // Names the code reads, as aliases of R (type by how the code uses each name).
    public static int DEFAULT_AVATAR = R.drawable.default_avatar;
    /**
     * Every alias here reads R.drawable, so a missing or renamed drawable fails at compile time on
     * its own line.
     */
    public static int addImage = R.drawable.add_image;
    public static int backgroundSignedIn = R.drawable.background_signed_in;
    public static int backgroundSignedOut = R.drawable.background_signed_out;
    public static int bgAvailable = R.drawable.bg_available;
    public static int bgUnavailable = R.drawable.bg_unavailable;
    public static int buttonBackground = R.drawable.button_background;
    public static int calendar_day_background = R.drawable.calendar_day_background;
    public static int calendar_dot = R.drawable.calendar_dot;
    public static int calendar_dot_past = R.drawable.calendar_dot_past;
    public static int calendar_today_background = R.drawable.calendar_today_background;
    public static int divider = R.drawable.divider;
    public static int icModeOnsite = R.drawable.ic_mode_onsite;
    public static int icModeWorkspace = R.drawable.ic_mode_workspace;
    public static int ic_member = R.drawable.ic_member;
    public static int ic_staff = R.drawable.ic_staff;
    public static int ic_visitor = R.drawable.ic_visitor;
    public static int iconAllDay = R.drawable.icon_all_day;
    public static int iconBooking = R.drawable.icon_booking;
    public static int iconScan = R.drawable.icon_scan;
    public static int iconSelected = R.drawable.icon_selected;
    public static int locationIcon = R.drawable.location_icon;
    /**
     * noticeReadBackground and noticeUnreadBackground form a plainly named pair. The
     * important-notice pair further down uses the names resIdM and resIdN instead.
     */
    public static int noticeReadBackground = R.drawable.notice_read_background;
    public static int noticeUnreadBackground = R.drawable.notice_unread_background;
    public static int notificationIcon = R.drawable.notification_icon;
    public static int notificationSmallIcon = R.drawable.notification_small_icon;
    public static int pinCodeCorrect = R.drawable.pin_code_correct;
    public static int pinCodeDefault = R.drawable.pin_code_default;
    public static int pinCodeWrong = R.drawable.pin_code_wrong;
    public static int placeholder = R.drawable.placeholder;
    public static int placeholderIcon = R.drawable.placeholder_icon;
    public static int placeholderPhoto = R.drawable.placeholder_photo;
    public static int removeImage = R.drawable.remove_image;
    /**
     * resIdM reads the unread important-notice background and resIdN reads the read one. That
     * letter order is the reverse of the noticeReadBackground/noticeUnreadBackground order above.
     */
    public static int resIdM = R.drawable.important_notice_unread_background;
    public static int resIdN = R.drawable.important_notice_read_background;
    public static int scheduleIcon = R.drawable.schedule_icon;
    public static int signedInBackground = R.drawable.signed_in_background;
    public static int signedOutBackground = R.drawable.signed_out_background;
    /**
     * The splash drawables come as numbered sets, two splashAddonIcon and four splashIcon, plus an
     * even/odd background pair.
     */
    public static int splashAddonIcon1 = R.drawable.splash_addon_icon_1;
    public static int splashAddonIcon2 = R.drawable.splash_addon_icon_2;
    public static int splashBackgroundEven = R.drawable.splash_background_even;
    public static int splashBackgroundOdd = R.drawable.splash_background_odd;
    public static int splashIcon1 = R.drawable.splash_icon_1;
    public static int splashIcon2 = R.drawable.splash_icon_2;
    public static int splashIcon3 = R.drawable.splash_icon_3;
    public static int splashIcon4 = R.drawable.splash_icon_4;
    public static int userPlaceholder = R.drawable.user_placeholder;
    public static int workingRemotely = R.drawable.working_remotely;
}
