package app.resources2;

import com.galrelor.wolmobile2.R;

/**
 * Style ids share the prefix 0x7F16. styleB is the one the toolbar skip button is styled with.
 */
public abstract class StyleIds {

    public static int styleA = 0x7F160008;
    public static int styleB = 0x7F160114;
    public static int styleC = 0x7F16011B;
    public static int styleD = 0x7F16012F;
    public static int styleE = 0x7F160132;
    public static int styleF = 0x7F16015A;
    public static int styleG = 0x7F16018D;

    // Names the code reads: aliases of the aapt R (styles; appTheme is the app theme AppTheme).
    public static int appTheme = R.style.AppTheme;
    public static int buttonStyle = R.style.buttonStyle;
    public static int dialogTheme = R.style.dialogTheme;
    public static int photoDialogTheme = R.style.photoDialogTheme;
    public static int pinDialogTheme = R.style.pinDialogTheme;
    public static int rightButtonStyle = R.style.rightButtonStyle;

}
