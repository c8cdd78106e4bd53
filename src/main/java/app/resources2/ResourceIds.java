/*
 * Collects int resource ids as public static fields, so other code reads them as ResourceIds.name.
 * The upper part holds fixed numeric literals in letter groups. The lower part copies entries from
 * the generated R class: view ids from R.id and layouts from R.layout. Every value is assigned
 * once, in declaration order, when the class is first initialised, and that first access also
 * loads R's nested classes. The class has no methods, and nothing inside it reads or writes these
 * fields after initialisation.
 */
package app.resources2;

import com.galrelor.wolmobile2.R;

/**
 * The class holds only static fields and is abstract, so it is never instantiated directly. The
 * fields are not final, so callers read each value at run time instead of having it inlined as a
 * compile-time constant. For the same reason, a switch statement cannot use these fields as case
 * labels.
 */
public abstract class ResourceIds {

    /**
     * Each upper-case letter X has resIdX and resIdX0, and A through U also have resIdX1. These
     * are literals rather than R references, so they keep these exact numbers whatever R holds.
     */
    public static int resIdA = 2131624010;

    /**
     * The 0 fields for A to T run consecutively from 2131624064 to 2131624083, one per letter.
     * They start directly after resIdLowerZ0's 2131624063.
     */
    public static int resIdA0 = 2131624064;

    /**
     * The 1 fields for A to U run consecutively, from 2131624191 here up to 2131624211 for
     * resIdU1.
     */
    public static int resIdA1 = 2131624191;

    public static int resIdB = 2131624011;

    public static int resIdB0 = 2131624065;

    public static int resIdB1 = 2131624192;

    public static int resIdC = 2131624012;

    public static int resIdC0 = 2131624066;

    public static int resIdC1 = 2131624193;

    public static int resIdD = 2131624013;

    public static int resIdD0 = 2131624067;

    public static int resIdD1 = 2131624194;

    public static int resIdE = 2131624014;

    public static int resIdE0 = 2131624068;

    public static int resIdE1 = 2131624195;

    /**
     * Neighbouring base fields usually differ by one, as resIdA 2131624010 and resIdB 2131624011
     * do. But resIdE is 2131624014 and resIdF is 2131624017, so no id here can be computed from
     * another by adding an offset.
     */
    public static int resIdF = 2131624017;

    public static int resIdF0 = 2131624069;

    public static int resIdF1 = 2131624196;

    public static int resIdG = 2131624018;

    public static int resIdG0 = 2131624070;

    public static int resIdG1 = 2131624197;

    public static int resIdH = 2131624019;

    public static int resIdH0 = 2131624071;

    public static int resIdH1 = 2131624198;

    public static int resIdI = 2131624020;

    public static int resIdI0 = 2131624072;

    public static int resIdI1 = 2131624199;

    public static int resIdJ = 2131624021;

    public static int resIdJ0 = 2131624073;

    public static int resIdJ1 = 2131624200;

    public static int resIdK = 2131624022;

    public static int resIdK0 = 2131624074;

    public static int resIdK1 = 2131624201;

    public static int resIdL = 2131624023;

    public static int resIdL0 = 2131624075;

    public static int resIdL1 = 2131624202;

    public static int resIdM = 2131624024;

    public static int resIdM0 = 2131624076;

    public static int resIdM1 = 2131624203;

    public static int resIdN = 2131624025;

    public static int resIdN0 = 2131624077;

    public static int resIdN1 = 2131624204;

    public static int resIdO = 2131624026;

    public static int resIdO0 = 2131624078;

    public static int resIdO1 = 2131624205;

    public static int resIdP = 2131624027;

    public static int resIdP0 = 2131624079;

    public static int resIdP1 = 2131624206;

    public static int resIdQ = 2131624028;

    public static int resIdQ0 = 2131624080;

    public static int resIdQ1 = 2131624207;

    public static int resIdR = 2131624029;

    public static int resIdR0 = 2131624081;

    public static int resIdR1 = 2131624208;

    public static int resIdS = 2131624030;

    public static int resIdS0 = 2131624082;

    public static int resIdS1 = 2131624209;

    public static int resIdT = 2131624031;

    public static int resIdT0 = 2131624083;

    public static int resIdT1 = 2131624210;

    public static int resIdU = 2131624032;

    /**
     * resIdU0 is 2131624088, five past resIdT0's 2131624083, so the 0 series is consecutive only
     * from A to T.
     */
    public static int resIdU0 = 2131624088;

    public static int resIdU1 = 2131624211;

    /**
     * From V to Z each letter has only a base and a 0 field, and there is no resIdV1 through
     * resIdZ1. Any table built over the 1 series therefore stops at U.
     */
    public static int resIdV = 2131624033;

    /**
     * resIdV0 and resIdW0 are 2131624133 and 2131624134, far past resIdU0. resIdX0 to resIdZ0 then
     * take 2131624150 to 2131624152.
     */
    public static int resIdV0 = 2131624133;

    public static int resIdW = 2131624034;

    public static int resIdW0 = 2131624134;

    public static int resIdX = 2131624035;

    public static int resIdX0 = 2131624150;

    public static int resIdY = 2131624036;

    public static int resIdY0 = 2131624151;

    public static int resIdZ = 2131624037;

    public static int resIdZ0 = 2131624152;

    /**
     * Every lower-case letter a to z has all three fields: base, 0 and 1. Their base values start
     * at 2131623964, and all of them fall below resIdA's 2131624010.
     */
    public static int resIdLowerA = 2131623964;

    /**
     * The lower-case 0 fields are consecutive across the whole alphabet, from 2131624038 for a up
     * to 2131624063 for z, with no gaps.
     */
    public static int resIdLowerA0 = 2131624038;

    /**
     * resIdLowerA1 is 2131624153, one above resIdZ0. The next one, resIdLowerB1, jumps to
     * 2131624162.
     */
    public static int resIdLowerA1 = 2131624153;

    public static int resIdLowerB = 2131623965;

    public static int resIdLowerB0 = 2131624039;

    public static int resIdLowerB1 = 2131624162;

    public static int resIdLowerC = 2131623966;

    public static int resIdLowerC0 = 2131624040;

    public static int resIdLowerC1 = 2131624163;

    public static int resIdLowerD = 2131623967;

    public static int resIdLowerD0 = 2131624041;

    public static int resIdLowerD1 = 2131624164;

    public static int resIdLowerE = 2131623968;

    public static int resIdLowerE0 = 2131624042;

    public static int resIdLowerE1 = 2131624165;

    public static int resIdLowerF = 2131623969;

    public static int resIdLowerF0 = 2131624043;

    public static int resIdLowerF1 = 2131624166;

    public static int resIdLowerG = 2131623970;

    public static int resIdLowerG0 = 2131624044;

    public static int resIdLowerG1 = 2131624167;

    public static int resIdLowerH = 2131623971;

    public static int resIdLowerH0 = 2131624045;

    public static int resIdLowerH1 = 2131624168;

    public static int resIdLowerI = 2131623972;

    public static int resIdLowerI0 = 2131624046;

    public static int resIdLowerI1 = 2131624169;

    public static int resIdLowerJ = 2131623973;

    public static int resIdLowerJ0 = 2131624047;

    public static int resIdLowerJ1 = 2131624170;

    public static int resIdLowerK = 2131623974;

    public static int resIdLowerK0 = 2131624048;

    public static int resIdLowerK1 = 2131624171;

    public static int resIdLowerL = 2131623975;

    public static int resIdLowerL0 = 2131624049;

    public static int resIdLowerL1 = 2131624172;

    /**
     * The lower-case base series skips here: resIdLowerL is 2131623975 and resIdLowerM is
     * 2131623979.
     */
    public static int resIdLowerM = 2131623979;

    public static int resIdLowerM0 = 2131624050;

    public static int resIdLowerM1 = 2131624173;

    public static int resIdLowerN = 2131623980;

    public static int resIdLowerN0 = 2131624051;

    public static int resIdLowerN1 = 2131624174;

    public static int resIdLowerO = 2131623981;

    public static int resIdLowerO0 = 2131624052;

    public static int resIdLowerO1 = 2131624175;

    public static int resIdLowerP = 2131623982;

    public static int resIdLowerP0 = 2131624053;

    public static int resIdLowerP1 = 2131624176;

    public static int resIdLowerQ = 2131623983;

    public static int resIdLowerQ0 = 2131624054;

    public static int resIdLowerQ1 = 2131624177;

    public static int resIdLowerR = 2131623984;

    public static int resIdLowerR0 = 2131624055;

    public static int resIdLowerR1 = 2131624178;

    public static int resIdLowerS = 2131623985;

    public static int resIdLowerS0 = 2131624056;

    /**
     * resIdLowerS1 is 2131624182, four past resIdLowerR1's 2131624178, breaking the run of the 1
     * series.
     */
    public static int resIdLowerS1 = 2131624182;

    /**
     * resIdLowerT is 2131623987, two past resIdLowerS, and resIdLowerU then jumps to 2131624003.
     */
    public static int resIdLowerT = 2131623987;

    public static int resIdLowerT0 = 2131624057;

    public static int resIdLowerT1 = 2131624183;

    public static int resIdLowerU = 2131624003;

    public static int resIdLowerU0 = 2131624058;

    public static int resIdLowerU1 = 2131624184;

    public static int resIdLowerV = 2131624004;

    public static int resIdLowerV0 = 2131624059;

    public static int resIdLowerV1 = 2131624185;

    public static int resIdLowerW = 2131624005;

    public static int resIdLowerW0 = 2131624060;

    public static int resIdLowerW1 = 2131624186;

    public static int resIdLowerX = 2131624006;

    public static int resIdLowerX0 = 2131624061;

    public static int resIdLowerX1 = 2131624187;

    public static int resIdLowerY = 2131624007;

    public static int resIdLowerY0 = 2131624062;

    /**
     * resIdLowerY1 is 2131624189, two past resIdLowerX1's 2131624187.
     */
    public static int resIdLowerY1 = 2131624189;

    public static int resIdLowerZ = 2131624008;

    public static int resIdLowerZ0 = 2131624063;

    /**
     * No two literal fields share a value, so each one can serve as a distinct key. The largest,
     * resIdU1 at 2131624211, still fits below the int maximum of 2147483647.
     */
    public static int resIdLowerZ1 = 2131624190;

    // Names the code reads, as aliases of R (type by how the code uses each name).
    public static int btnConfirm = R.id.btnConfirm;
    /**
     * View ids from R.id run from here down to viewPager2Splash. Each field takes R's value once,
     * at class initialisation, and stays equal to that entry unless other code assigns the field.
     */
    public static int btnContinue = R.id.btnContinue;
    public static int btnDone = R.id.btnDone;
    public static int btnExtra = R.id.btnExtra;
    public static int btnNext = R.id.btnNext;
    public static int btnPrevious = R.id.btnPrevious;
    public static int btnRight = R.id.btnRight;
    public static int btnSearch = R.id.btnSearch;
    /**
     * button0 to button9 are ten separate fields, and nothing here makes their values consecutive.
     * Code must name each field rather than add a digit to button0.
     */
    public static int button0 = R.id.button0;
    public static int button1 = R.id.button1;
    public static int button2 = R.id.button2;
    public static int button3 = R.id.button3;
    public static int button4 = R.id.button4;
    public static int button5 = R.id.button5;
    public static int button6 = R.id.button6;
    public static int button7 = R.id.button7;
    public static int button8 = R.id.button8;
    public static int button9 = R.id.button9;
    public static int buttonDelete = R.id.buttonDelete;
    public static int buttonFingerprint = R.id.buttonFingerprint;
    public static int buttonNext = R.id.buttonNext;
    /**
     * buttonsLayout and navigationButtonsLayout copy two different R.id entries; they are not
     * aliases of one view.
     */
    public static int buttonsLayout = R.id.buttonsLayout;
    /**
     * constraintLayout0 to constraintLayout3, and view0 to view3 further down, are numbered sets
     * of four view ids, each copied on its own.
     */
    public static int constraintLayout0 = R.id.constraintLayout0;
    public static int constraintLayout1 = R.id.constraintLayout1;
    public static int constraintLayout2 = R.id.constraintLayout2;
    public static int constraintLayout3 = R.id.constraintLayout3;
    public static int constraintLayoutCodes = R.id.constraintLayoutCodes;
    public static int customQuestionContainer = R.id.customQuestionContainer;
    public static int editTextSearch = R.id.editTextSearch;
    public static int linearLayout2 = R.id.linearLayout2;
    public static int navigationButtonsLayout = R.id.navigationButtonsLayout;
    public static int pagerDots = R.id.pagerDots;
    public static int photoView = R.id.photoView;
    public static int pinFlow = R.id.pinFlow;
    public static int recyclerViewEditProfile = R.id.recyclerViewEditProfile;
    public static int searchResultRecyclerView = R.id.searchResultRecyclerView;
    public static int selectedResultRecyclerView = R.id.selectedResultRecyclerView;
    public static int textViewContent = R.id.textViewContent;
    public static int textViewCountdown = R.id.textViewCountdown;
    public static int textViewLocationName = R.id.textViewLocationName;
    public static int textViewPinDesc = R.id.textViewPinDesc;
    public static int textViewPinTitle = R.id.textViewPinTitle;
    public static int textViewSearchResult = R.id.textViewSearchResult;
    public static int textViewSelectedList = R.id.textViewSelectedList;
    public static int textViewTitle = R.id.textViewTitle;
    public static int textViewWorkspace = R.id.textViewWorkspace;
    public static int topLayout = R.id.topLayout;
    public static int view0 = R.id.view0;
    public static int view1 = R.id.view1;
    public static int view2 = R.id.view2;
    public static int view3 = R.id.view3;
    public static int viewPager2Splash = R.id.viewPager2Splash;
    /**
     * Layout ids from R.layout run from here to the end of the class. Many layouts are reachable
     * through two or three field names, but each name is a separate field, so assigning one leaves
     * its aliases unchanged.
     */
    public static int account_fragment = R.layout.account_fragment;
    public static int activity_arrival = R.layout.activity_arrival;
    public static int activity_camera = R.layout.activity_camera;
    public static int activity_feedback = R.layout.activity_feedback;
    public static int activity_login = R.layout.activity_login;
    public static int activity_main = R.layout.activity_main;
    public static int activity_profile_landscape = R.layout.activity_profile_landscape;
    public static int activity_push_notification = R.layout.activity_push_notification;
    public static int activity_qrcode = R.layout.activity_qrcode;
    public static int activity_scan = R.layout.activity_scan;
    public static int activity_sos = R.layout.activity_sos;
    public static int activity_token_widget_select = R.layout.activity_token_widget_select;
    public static int auto_sign_in_setup_location_fragment = R.layout.auto_sign_in_setup_location_fragment;
    public static int auto_sign_in_setup_mode_fragment = R.layout.auto_sign_in_setup_mode_fragment;
    /**
     * bigTokenItem, itemTokenBigWidgetSelect and item_token_big_widget_select all copy
     * R.layout.item_token_big_widget_select. smallTokenItem and its two partners do the same for
     * the small layout.
     */
    public static int bigTokenItem = R.layout.item_token_big_widget_select;
    public static int confirm_location_fragment = R.layout.confirm_location_fragment;
    public static int confirm_people_type_filter_fragment = R.layout.confirm_people_type_filter_fragment;
    public static int customNotification = R.layout.custom_notification;
    /**
     * fragment_profile_induction_item points at item_profile_induction, and
     * fragment_profile_info_item points at item_profile. These are the same values as the
     * item_profile_induction and item_profile fields below.
     */
    public static int fragment_profile_induction_item = R.layout.item_profile_induction;
    public static int fragment_profile_info_item = R.layout.item_profile;
    public static int header_navigation_drawer = R.layout.header_navigation_drawer;
    public static int home_fragment = R.layout.home_fragment;
    public static int home_page_fragment = R.layout.home_page_fragment;
    public static int image_slider = R.layout.image_slider;
    public static int image_slider_cell_view = R.layout.image_slider_cell_view;
    public static int important_notices_fragment = R.layout.important_notices_fragment;
    public static int information_label = R.layout.information_label;
    public static int invite_visitor_fragment = R.layout.invite_visitor_fragment;
    /**
     * itemCalendarDay copies R.layout.item_scanned_workspace, the same value as
     * item_scanned_workspace below, not item_schedule_calendar_date.
     */
    public static int itemCalendarDay = R.layout.item_scanned_workspace;
    /**
     * itemPersonSearchResult and itemPersonSelected hold the same values as item_person_search and
     * item_person_search_selected further down.
     */
    public static int itemPersonSearchResult = R.layout.item_person_search;
    public static int itemPersonSelected = R.layout.item_person_search_selected;
    /**
     * The camel-case schedule, splash and location-access names here repeat snake-case fields that
     * follow. Each pair holds one R.layout value.
     */
    public static int itemScheduleCalendarList = R.layout.item_schedule_calendar_list;
    public static int itemScheduleDetail = R.layout.item_schedule_detail;
    public static int itemScheduleList = R.layout.item_schedule_list;
    public static int itemSplash = R.layout.item_splash;
    public static int itemTokenBigWidgetSelect = R.layout.item_token_big_widget_select;
    public static int itemTokenSmallWidgetSelect = R.layout.item_token_small_widget_select;
    public static int itemUserProfileLocationAccess = R.layout.item_user_profile_location_access;
    public static int itemVisitorGrouped = R.layout.item_visitor_grouped;
    public static int item_confirm_location = R.layout.item_confirm_location;
    public static int item_confirm_location_filter = R.layout.item_confirm_location_filter;
    public static int item_confirm_organisation = R.layout.item_confirm_organisation;
    public static int item_confirm_people_type_filter = R.layout.item_confirm_people_type_filter;
    public static int item_custom_question_option = R.layout.item_custom_question_option;
    public static int item_edit_profile_new_header = R.layout.item_edit_profile_new_header;
    public static int item_edit_profile_new_row = R.layout.item_edit_profile_new_row;
    public static int item_home_location = R.layout.item_home_location;
    public static int item_home_remote_work = R.layout.item_home_remote_work;
    public static int item_important_notices = R.layout.item_important_notices;
    public static int item_manage_account = R.layout.item_manage_account;
    public static int item_my_team = R.layout.item_my_team;
    public static int item_my_team_header = R.layout.item_my_team_header;
    public static int item_notices = R.layout.item_notices;
    public static int item_people_presence_report = R.layout.item_people_presence_report;
    public static int item_people_type_info = R.layout.item_people_type_info;
    public static int item_person_search = R.layout.item_person_search;
    public static int item_person_search_selected = R.layout.item_person_search_selected;
    public static int item_profile = R.layout.item_profile;
    public static int item_profile_induction = R.layout.item_profile_induction;
    public static int item_profile_location = R.layout.item_profile_location;
    public static int item_profile_new_header = R.layout.item_profile_new_header;
    public static int item_profile_new_row = R.layout.item_profile_new_row;
    public static int item_profile_new_section = R.layout.item_profile_new_section;
    public static int item_profile_qualification = R.layout.item_profile_qualification;
    public static int item_report_profile_induction = R.layout.item_report_profile_induction;
    public static int item_report_profile_qualification = R.layout.item_report_profile_qualification;
    public static int item_report_profile_token = R.layout.item_report_profile_token;
    public static int item_scanned_workspace = R.layout.item_scanned_workspace;
    public static int item_schedule_calendar_date = R.layout.item_schedule_calendar_date;
    public static int item_schedule_calendar_list = R.layout.item_schedule_calendar_list;
    public static int item_schedule_detail = R.layout.item_schedule_detail;
    public static int item_schedule_list = R.layout.item_schedule_list;
    public static int item_schedule_sign_in = R.layout.item_schedule_sign_in;
    public static int item_signed_in_items = R.layout.item_signed_in_items;
    public static int item_splash = R.layout.item_splash;
    public static int item_token_big_widget_select = R.layout.item_token_big_widget_select;
    public static int item_token_small_widget_select = R.layout.item_token_small_widget_select;
    public static int item_user_profile_location_access = R.layout.item_user_profile_location_access;
    public static int item_visitor_info_basic_question = R.layout.item_visitor_info_basic_question;
    public static int item_visitor_info_custom_question_header = R.layout.item_visitor_info_custom_question_header;
    public static int item_visitor_info_profile_info = R.layout.item_visitor_info_profile_info;
    public static int item_visitor_info_section_header = R.layout.item_visitor_info_section_header;
    public static int item_visitor_profile_header = R.layout.item_visitor_profile_header;
    public static int item_visitor_search_result = R.layout.item_visitor_search_result;
    public static int item_widget_location = R.layout.item_widget_location;
    public static int item_workspace_selector = R.layout.item_workspace_selector;
    /**
     * layoutReportingField and layout_reporting_field hold the same layout id.
     */
    public static int layoutReportingField = R.layout.layout_reporting_field;
    public static int layout_reporting_field = R.layout.layout_reporting_field;
    public static int location_detail_fragment = R.layout.location_detail_fragment;
    public static int login_congrats_fragment = R.layout.login_congrats_fragment;
    public static int login_create_pin_code_fragment = R.layout.login_create_pin_code_fragment;
    public static int login_request_code_fragment = R.layout.login_request_code_fragment;
    public static int login_safety_settings = R.layout.login_safety_settings;
    public static int manage_accounts_fragment = R.layout.manage_accounts_fragment;
    /**
     * Camel-case and snake-case pairs from here on each copy one layout. Examples are
     * myTeamFragment with my_team_fragment, and reportUserProfileFragment with
     * report_user_profile_fragment.
     */
    public static int myTeamFragment = R.layout.my_team_fragment;
    public static int myVisitorsFragment = R.layout.my_visitors_fragment;
    public static int my_team_fragment = R.layout.my_team_fragment;
    public static int my_visitors_fragment = R.layout.my_visitors_fragment;
    public static int noticePagerItem = R.layout.notice_pager_item;
    public static int notificationVisitorArrivalBigContent = R.layout.notification_visitor_arrival_big_content;
    public static int onSiteInsightsFragment = R.layout.on_site_insights_fragment;
    public static int on_site_insights_fragment = R.layout.on_site_insights_fragment;
    public static int peoplePresenceReportsFragment = R.layout.people_presence_reports_fragment;
    public static int people_presence_reports_fragment = R.layout.people_presence_reports_fragment;
    public static int photo_capture_view = R.layout.photo_capture_view;
    /**
     * pinCodeDialogLayout is the only field that copies R.layout.dialog_pin_code.
     */
    public static int pinCodeDialogLayout = R.layout.dialog_pin_code;
    public static int preferences_fragment = R.layout.preferences_fragment;
    /**
     * profileLocationItem and profileQualificationItem repeat item_profile_location and
     * item_profile_qualification.
     */
    public static int profileLocationItem = R.layout.item_profile_location;
    public static int profileQualificationItem = R.layout.item_profile_qualification;
    public static int profile_fragment = R.layout.profile_fragment;
    public static int profile_induction = R.layout.profile_induction;
    public static int profile_info = R.layout.profile_info;
    public static int profile_location = R.layout.profile_location;
    public static int profile_qualification = R.layout.profile_qualification;
    public static int profile_token = R.layout.profile_token;
    public static int profile_top_common = R.layout.profile_top_common;
    public static int reportUserProfileFragment = R.layout.report_user_profile_fragment;
    public static int report_user_profile_fragment = R.layout.report_user_profile_fragment;
    /**
     * The resId-prefixed names here copy R.layout entries, unlike the literal resId fields above.
     * resIdConfirmLocationFragment, resIdConfirmPeopleTypeFilterFragment,
     * resIdScheduleSelectZoneFragment, resIdScheduleSignInFragment and resIdSignFragment each
     * duplicate a snake-case field elsewhere.
     */
    public static int resIdBasicQuestionFragment = R.layout.basic_question_fragment;
    public static int resIdConfirmLocationFilterFragment = R.layout.confirm_location_filter_fragment;
    public static int resIdConfirmLocationFragment = R.layout.confirm_location_fragment;
    public static int resIdConfirmLocationListFragment = R.layout.confirm_location_list_fragment;
    public static int resIdConfirmPeopleTypeFilterFragment = R.layout.confirm_people_type_filter_fragment;
    public static int resIdScheduleSelectZoneFragment = R.layout.schedule_select_zone_fragment;
    public static int resIdScheduleSignInFragment = R.layout.schedule_sign_in_fragment;
    public static int resIdSendCodeFragment = R.layout.send_code_fragment;
    public static int resIdSetupPinFragment = R.layout.setup_pin_fragment;
    public static int resIdSignFragment = R.layout.sign_fragment;
    public static int scannedWorkspaceFragment = R.layout.scanned_workspace_fragment;
    public static int scanned_workspace_fragment = R.layout.scanned_workspace_fragment;
    /**
     * scheduleItemLayout copies item_schedule_sign_in and signedInItemLayout copies
     * item_signed_in_items, matching the item_ fields above.
     */
    public static int scheduleItemLayout = R.layout.item_schedule_sign_in;
    public static int schedule_calendar_fragment = R.layout.schedule_calendar_fragment;
    public static int schedule_details_fragment = R.layout.schedule_details_fragment;
    public static int schedule_edit_time_fragment = R.layout.schedule_edit_time_fragment;
    public static int schedule_new_fragment = R.layout.schedule_new_fragment;
    public static int schedule_select_workspace_fragment = R.layout.schedule_select_workspace_fragment;
    public static int schedule_select_zone_fragment = R.layout.schedule_select_zone_fragment;
    public static int schedule_sign_in_fragment = R.layout.schedule_sign_in_fragment;
    public static int signInOutQuestionsFragment = R.layout.sign_in_out_questions_fragment;
    /**
     * signInOutWidget points at sign_in_out_widget, a different layout from widget_sign_in_out
     * near the end. Likewise, tokenBigWidget and widget_token_big name two separate layouts.
     */
    public static int signInOutWidget = R.layout.sign_in_out_widget;
    public static int signInOutWidgetItem = R.layout.sign_in_out_widget_item;
    public static int signInTopLayout = R.layout.sign_in_top_layout;
    public static int signOutTopLayout = R.layout.sign_out_top_layout;
    public static int sign_fragment = R.layout.sign_fragment;
    public static int sign_in_top_layout = R.layout.sign_in_top_layout;
    public static int sign_out_top_layout = R.layout.sign_out_top_layout;
    public static int signedInItemLayout = R.layout.item_signed_in_items;
    public static int smallTokenItem = R.layout.item_token_small_widget_select;
    /**
     * team_list_item copies R.layout.item_my_team, the same value as item_my_team.
     */
    public static int team_list_item = R.layout.item_my_team;
    public static int tokenBigWidget = R.layout.token_big_widget;
    /**
     * Each view and view_ field from here on copies a different R.layout entry; none of them is an
     * alias of another.
     */
    public static int viewAcknowledgement = R.layout.view_acknowledgement;
    public static int viewBasicQuestionTextInput = R.layout.view_basic_question_text_input;
    public static int viewCqCertification = R.layout.view_cq_certification;
    public static int viewCqDate = R.layout.view_cq_date;
    public static int viewCqDoc = R.layout.view_cq_doc;
    public static int viewCqImagewaiver = R.layout.view_cq_imagewaiver;
    public static int viewCqMulti = R.layout.view_cq_multi;
    public static int viewCqParagraph = R.layout.view_cq_paragraph;
    public static int viewCqSingle = R.layout.view_cq_single;
    public static int viewCqText = R.layout.view_cq_text;
    public static int view_cq_video = R.layout.view_cq_video;
    public static int view_cq_waiver = R.layout.view_cq_waiver;
    public static int view_expected_finish = R.layout.view_expected_finish;
    public static int view_question = R.layout.view_question;
    public static int view_select_workspace = R.layout.view_select_workspace;
    public static int view_selector = R.layout.view_selector;
    public static int view_signature = R.layout.view_signature;
    public static int visitor_info_fragment = R.layout.visitor_info_fragment;
    public static int visitor_search_name_fragment = R.layout.visitor_search_name_fragment;
    public static int web_fragment = R.layout.web_fragment;
    public static int widget_sign_in_out = R.layout.widget_sign_in_out;
    public static int widget_token_big = R.layout.widget_token_big;
    public static int widget_token_small = R.layout.widget_token_small;
}
