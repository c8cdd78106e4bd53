/*
 * Provides integer IDs as public static, non-final fields: literals named layoutA–layoutF and
 * layoutLowerA–layoutLowerZ, then aliases copied at class initialization from R.color, R.drawable
 * and R.layout. The alias block therefore mixes resource types under one class.
 */
package app.resources2;

import com.galrelor.wolmobile2.R;

public abstract class LayoutIds {

    /**
     * layoutA–layoutF rise from 0x7F0603F8 to 0x7F0603FE, with no field holding 0x7F0603FD. All
     * six lie above every layoutLower value.
     */
    public static int layoutA = 0x7F0603F8;
    public static int layoutB = 0x7F0603F9;
    public static int layoutC = 0x7F0603FA;
    public static int layoutD = 0x7F0603FB;
    public static int layoutE = 0x7F0603FC;
    public static int layoutF = 0x7F0603FE;

    /**
     * layoutLowerA–layoutLowerZ rise strictly from 0x7F060022 to 0x7F0603EF. There are wide steps
     * from layoutLowerT (0x7F060084) to layoutLowerU (0x7F060235) and from layoutLowerY
     * (0x7F060287) to layoutLowerZ (0x7F0603EF).
     */
    public static int layoutLowerA = 0x7F060022;
    public static int layoutLowerB = 0x7F060023;
    public static int layoutLowerC = 0x7F06002E;
    public static int layoutLowerD = 0x7F060033;
    public static int layoutLowerE = 0x7F060034;
    public static int layoutLowerF = 0x7F060038;
    public static int layoutLowerG = 0x7F06003A;
    public static int layoutLowerH = 0x7F060046;
    public static int layoutLowerI = 0x7F060072;
    public static int layoutLowerJ = 0x7F060077;
    public static int layoutLowerK = 0x7F060078;
    public static int layoutLowerL = 0x7F060079;
    public static int layoutLowerM = 0x7F06007A;
    public static int layoutLowerN = 0x7F06007B;
    public static int layoutLowerO = 0x7F06007C;
    public static int layoutLowerP = 0x7F06007D;
    public static int layoutLowerQ = 0x7F06007E;
    public static int layoutLowerR = 0x7F06007F;
    public static int layoutLowerS = 0x7F060080;
    public static int layoutLowerT = 0x7F060084;
    public static int layoutLowerU = 0x7F060235;
    public static int layoutLowerV = 0x7F060271;
    public static int layoutLowerW = 0x7F060284;
    public static int layoutLowerX = 0x7F060286;
    public static int layoutLowerY = 0x7F060287;
    public static int layoutLowerZ = 0x7F0603EF;

    // Names the code reads, as aliases of R (type by how the code uses each name).
    public static int INTER_FONT_GRAY = R.color.INTER_FONT_GRAY;
    /**
     * The aliases down to transparent read R.color, the next two read R.drawable, and the rest
     * read R.layout.
     */
    public static int answerColor = R.color.answerColor;
    public static int button_text = R.color.button_text;
    public static int defaultBackground = R.color.defaultBackground;
    public static int selectedBackground = R.color.selectedBackground;
    public static int transparent = R.color.transparent;
    public static int backgroundCard = R.drawable.background_card;
    public static int bg_green = R.drawable.bg_green;
    /**
     * card_dialog and dialog_after_sign both read R.layout.dialog_after_sign. The two fields hold
     * the same value, so == cannot tell them apart.
     */
    public static int card_dialog = R.layout.dialog_after_sign;
    /**
     * card_list_label reads the item_workspace_selector layout. imagePagerItem and splashPageItem
     * below also carry names that differ from the R names they read.
     */
    public static int card_list_label = R.layout.item_workspace_selector;
    public static int custom_questionnaire_fragment = R.layout.custom_questionnaire_fragment;
    public static int dialog_after_sign = R.layout.dialog_after_sign;
    public static int dialog_person_search = R.layout.dialog_person_search;
    public static int dialog_photo_image = R.layout.dialog_photo_image;
    public static int dialog_pin_code = R.layout.dialog_pin_code;
    public static int dialog_splash = R.layout.dialog_splash;
    public static int edit_profile_fragment = R.layout.edit_profile_fragment;
    public static int imagePagerItem = R.layout.image_slider_cell_view;
    public static int itemReportProfileQualification = R.layout.item_report_profile_qualification;
    public static int itemReportProfileToken = R.layout.item_report_profile_token;
    public static int item_schedule_sign_in = R.layout.item_schedule_sign_in;
    public static int item_selector_grouped = R.layout.item_selector_grouped;
    public static int item_selector_header_grouped = R.layout.item_selector_header_grouped;
    public static int item_signed_in_items = R.layout.item_signed_in_items;
    public static int profile_location = R.layout.profile_location;
    public static int profile_qualification = R.layout.profile_qualification;
    public static int profile_top_common = R.layout.profile_top_common;
    public static int splashPageItem = R.layout.item_splash;
}
