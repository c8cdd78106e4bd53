/*
 * Holds integer IDs as public static, non-final fields: twenty-one literals, then aliases copied
 * from R.mipmap when the class first initializes.
 */
package app.resources2;

import com.galrelor.wolmobile2.R;

public abstract class StringIds {

    /**
     * appNameRes (0x7F110001) is the lowest literal. The stringRes fields rise strictly from it to
     * stringResU (0x7F110036), and there is no stringResA.
     */
    public static int appNameRes = 0x7F110001;
    public static int stringResB = 0x7F110005;
    public static int stringResC = 0x7F11000B;
    public static int stringResD = 0x7F11000D;
    public static int stringResE = 0x7F11000E;
    public static int stringResF = 0x7F11000F;

    public static int stringResG = 0x7F110010;
    public static int stringResH = 0x7F110011;
    public static int stringResI = 0x7F110012;
    public static int stringResJ = 0x7F110013;

    public static int stringResK = 0x7F110014;
    public static int stringResL = 0x7F110019;
    public static int stringResM = 0x7F11001B;
    public static int stringResN = 0x7F11001C;

    public static int stringResO = 0x7F11001D;
    public static int stringResP = 0x7F11001E;
    public static int stringResQ = 0x7F11001F;
    public static int stringResR = 0x7F110027;

    public static int stringResS = 0x7F110029;
    public static int stringResT = 0x7F110030;
    public static int stringResU = 0x7F110036;

    // Names the code reads, as aliases of R (type by how the code uses each name).
    public static int FAVOURITE_OFF = R.mipmap.favourite_off;
    /**
     * FAVOURITE_OFF above and every other alias in this block read R.mipmap, not R.string.
     */
    public static int FAVOURITE_ON = R.mipmap.favourite_on;
    public static int acknowledgementIcon = R.mipmap.acknowledgement_icon;
    public static int addAccountLogo = R.mipmap.add_account_logo;
    /**
     * Checked/unchecked images come in three distinct pairs, each field reading its own mipmap:
     * checkboxChecked/checkboxUnchecked, iconChecked/iconUnchecked and checkedIcon/uncheckedIcon.
     */
    public static int checkboxChecked = R.mipmap.checkbox_checked;
    public static int checkboxUnchecked = R.mipmap.checkbox_unchecked;
    public static int checkedIcon = R.mipmap.checked_icon;
    public static int iconChecked = R.mipmap.icon_checked;
    public static int iconUnchecked = R.mipmap.icon_unchecked;
    public static int largeIcon = R.mipmap.large_icon;
    public static int location_pin = R.mipmap.location_pin;
    public static int rightButtonIcon = R.mipmap.right_button_icon;
    public static int selectedIcon = R.mipmap.selected_icon;
    public static int timeIcon = R.mipmap.time_icon;
    public static int unavailableIcon = R.mipmap.unavailable_icon;
    public static int uncheckedIcon = R.mipmap.unchecked_icon;
    public static int zoneIcon = R.mipmap.zone_icon;
}
