/*
 * Keeps the app's settings and cached models in one private SharedPreferences file, and holds a
 * few values in memory only. Flags, strings and numbers go straight to SharedPreferences. Models
 * and lists are written as JSON text with Moshi and parsed back on read, and most getters treat an
 * absent or empty string as null. All state sits in static fields reached through the single
 * INSTANCE, and initialise must run first because every preference method uses prefs. Some setters
 * call others: setSavedUser updates the signed-in flag, setSignedIn may clear manual follow, and
 * setUserProfile prunes the stored widget tokens.
 */
package app.location;

import com.galrelor.wolmobile2.widget.SignInOutWidget;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.galrelor.wolmobile2.models.CountryList;
import com.galrelor.wolmobile2.models.HomeModel;
import com.galrelor.wolmobile2.models.LocationListModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.NoticeModel;
import com.galrelor.wolmobile2.models.OrganisationLocationsModel;
import com.galrelor.wolmobile2.models.SpOrganisationModel;
import com.galrelor.wolmobile2.models.UserBasedAutoSignModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.profiles.LocalWidgetTokenModel;
import com.galrelor.wolmobile2.models.profiles.TokenModel;
import com.galrelor.wolmobile2.models.profiles.UserProfileModel;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import analytics.Analytics;
import analytics.Analytics.AnalyticsEvent;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * This class aims to handle any data that needs
 * to be stored and retrieved from SharedPreferences
 */
public final class AppPreferences {

    /**
     * Assigned only in initialise and used by every preference read and write, so any such call
     * made before initialise throws NullPointerException.
     */
    @Nullable
    private static SharedPreferences prefs;
    /**
     * The single entry point; every field is static, so this object carries no state of its own
     * and its methods all work on the shared statics.
     */
    public static final AppPreferences INSTANCE = new AppPreferences();
    /**
     * Shared Moshi instance used only by getCountryList; every other conversion builds a fresh
     * Moshi for each call.
     */
    private static final Moshi gson = new Moshi.Builder().build();
    private static final Pair<String, Boolean> firstRunFlag = new Pair<>("is_first_run", Boolean.FALSE);

    /**
     * Private so INSTANCE is the only object callers obtain.
     */
    private AppPreferences() {
        // empty constructor
    }

    /**
     * JsonAdapter.fromJson declares IOException (malformed stored text); it is rethrown unchecked,
     * so the getters need not declare it.
     */
    private static Object fromJson(JsonAdapter adapter, String json) {
        try {
            // The adapter arrives raw, so the result is returned as Object and each caller casts
            // it to the type its adapter was built for; JSON whose shape does not fit the model
            // raises Moshi's own unchecked exceptions, which pass through unchanged.
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }


    /**
     * Returns null when FAVORITE_LOCATIONS is absent or holds an empty string; otherwise it parses
     * the JSON array written by setFavoriteLocations.
     */
    @Nullable
    public List<LocationModel> getFavoriteLocations() {
        String list = prefs.getString(FAVORITE_LOCATIONS, null);
        // The element type has to be given as a ParameterizedType because erasure leaves
        // List.class with no element type; without it the elements would not be read as
        // LocationModel.
        final ParameterizedType listMyData = Types.newParameterizedType(List.class, LocationModel.class);
        final JsonAdapter adaptor = new Moshi.Builder().build().adapter(listMyData);

        List<LocationModel> result = null;
        if (list != null && list.length() > 0) {
            result = (List<LocationModel>) fromJson(adaptor, list);
        }

        return result;
    }

    /**
     * Mirrors setSavedHome: a missing or empty SAVED_HOME gives null, and anything else is parsed
     * into a HomeModel.
     */
    @Nullable
    public HomeModel getSavedHome() {
        String homeJson = prefs.getString(SAVED_HOME, null);
        if (homeJson != null && homeJson.length() != 0) {
            return (HomeModel) fromJson(new Moshi.Builder()
                    .build()
                    .adapter(HomeModel.class), homeJson);
        }
        return null;
    }

    /**
     * Same absent-or-empty rule as the other getters, but it parses with the shared gson instance
     * instead of a new Moshi.
     */
    @Nullable
    public CountryList getCountryList() {
        String countryCodeJson;

        countryCodeJson = prefs.getString(COUNTRY_CODE_PREF_KEY, null);
        CountryList list = null;
        if (countryCodeJson != null && countryCodeJson.length() != 0) {
            list = (CountryList) fromJson(gson.adapter(CountryList.class),
                    countryCodeJson);
        }
        return list;
    }

    @Nullable
    public List<Integer> getSchedules() {

        // Only an absent key gives null here; any stored string, even an empty one, goes to the
        // parser.
        String listStr = prefs.getString(SCHEDULES_PREF_KEY, null);
        List<Integer> result = null;

        final ParameterizedType listParamsParameterized = Types.newParameterizedType(List.class, Integer.class);
        final JsonAdapter adapter = new Moshi.Builder().build().adapter(listParamsParameterized);

        if (listStr != null)
            result = (List<Integer>) fromJson(adapter, listStr);

        return result;
    }

    /**
     * A null home stores null, which SharedPreferences treats as removing SAVED_HOME, so
     * getSavedHome then returns null.
     */
    public void setSavedHome(@Nullable HomeModel home) {
        final String homeJson = home == null ? null :
                new Moshi.Builder().build()
                        .adapter(HomeModel.class)
                        .toJson(home);
        prefs.edit().putString(SAVED_HOME, homeJson).apply();
    }

    public void setCountryList(CountryList countryList) {
        // No null branch here: the model goes straight to the adapter, and getCountryList parses
        // it back with a CountryList adapter.
        final String json = new
                Moshi.Builder().build().adapter(CountryList.class).toJson(
                countryList);
        prefs.edit().putString(COUNTRY_CODE_PREF_KEY, json).apply();
    }

    public void setSchedules(List<Integer> schedules) {

        // Stored as a JSON array of integers. For example, a list holding 1 and 3 is written as
        // the text [1,3], which getSchedules parses back into the same two values.
        final String listParams = new Moshi.Builder()
                .build()
                .adapter(Types.newParameterizedType(List.class, Integer.class))
                .toJson(schedules);
        prefs.edit().putString(SCHEDULES_PREF_KEY, listParams).apply();
    }

    public void setLastLocation(@Nullable String location) {
        // Stored as plain text; null removes LAST_LOCATION, after which getLastLocation returns
        // null.
        prefs.edit()
                .putString(LAST_LOCATION, location)
                .apply();
    }

    @Nullable
    public String getLastLocation() {
        return prefs.getString(LAST_LOCATION, null);
    }


    /**
     * These strings are the keys in the preferences file. Renaming one leaves any data saved under
     * the old key out of reach of these methods.
     */
    private static final String LAST_LOCATION = "LAST_LOCATION";
    private static final String SCHEDULES_PREF_KEY = "SCHEDULES_PREF_KEY";
    private static final String COUNTRY_CODE_PREF_KEY = "COUNTRY_CODE_PREF_KEY";
    private static final String SAVED_HOME = "SAVED_HOME";
    private static final String LAST_SCREEN_CHECK_TIME = "LAST_SCREEN_CHECK_TIME";
    private static final String QRCodeString = "QRCodeString";
    private static final String NOTIFICATION_TOKEN = "NOTIFICATION_TOKEN";
    private static final String SignErrorNotificationIdentifier = "SignErrorNotificationIdentifier";
    private static final String PromptNotificationIdentifier = "PromptNotificationIdentifier";
    private static final String CAMERA_FLASH_PREF_KEY = "CAMERA_FLASH_PREF_KEY";
    private static final String USER_BASED_AUTO_SIGN = "USER_BASED_AUTO_SIGN";
    private static final String IS_DEMO_SERVER = "IS_DEMO_SERVER";
    private static final String CANCEL_SCHEDULE_API_CALL_PREF_KEY = "CANCEL_SCHEDULE_API_CALL_PREF_KEY";
    private static final String SAVED_USER = "SAVED_USER";
    private static final String ALL_USERS = "ALL_USERS";
    private static final String FAVORITE_LOCATIONS = "FAVORITE_LOCATIONS";
    private static final String AUTO_FOLLOW = "AUTO_FOLLOW";
    private static final String MANUAL_FOLLOW = "MANUAL_FOLLOW";
    private static final String IS_SIGNED_IN = "IS_SIGNED_IN";
    private static final String ACCESS_SUMMARY_PAGE_OFF = "ACCESS_SUMMARY_PAGE_OFF";
    private static final String BIOMETRIC_UNLOCK_ENABLED = "BIOMETRIC_UNLOCK_ENABLED";
    private static final String PIN_CODE = "PIN_CODE";
    private static final String WIDGET_IDS_TOKENS = "WIDGET_IDS_TOKENS";
    private static final String USER_PROFILE = "USER_PROFILE";
    private static final String DOZE_MODE_PERMISSION_DIALOG_DATE = "DOZE_MODE_PERMISSION_DIALOG_DATE";
    private static final String FOREGROUND_NOTIFICATION_DISABLED_DIALOG_DATE = "FOREGROUND_NOTIFICATION_DISABLED_DIALOG_DATE";
    private static final String LOCATION_PERMISSION_DIALOG_DATE = "LOCATION_PERMISSION_DIALOG_DATE";
    private static final String LOCATION_ACCURACY_FOREGROUND_SERVICE = "LOCATION_ACCURACY_FOREGROUND_SERVICE";
    private static final String SPECIAL_DEVICES_AUTO_LAUNCH_ASK_ONCE = "SPECIAL_DEVICES_AUTO_LAUNCH_ASK_ONCE";
    private static final String IS_DESK_BOOKING_ONBOARD_SHOWN = "IS_DESK_BOOKING_ONBOARD_SHOWN";
    private static final String IS_SPLASH_SHOWN = "IS_SPLASH_SHOWN";
    private static final String SAVED_NOTICES = "SAVED_NOTICES";
    private static final String TAG_ON_LOCATIONS = "TAG_ON_LOCATIONS";
    private static final String GEO_SEND_WAY = "GEO_SEND_WAY";
    private static final String DWELL_WAIT_CANCELLED = "DWELL_WAIT_CANCELLED";

    /**
     * Held only in memory. These lists are set and read directly and never written to
     * SharedPreferences, so they are null in each new process until a setter runs.
     */
    private static List<LocalWidgetTokenModel> sessionListA;
    private static List<LocalWidgetTokenModel> sessionListB;
    /**
     * In-memory only like the session lists; it also backs getOrganisationLocations.
     */
    private static LocationListModel locationList;

    public boolean isDeskBookingOnboardShown() {
        // This getter, like each flag getter below, returns false until its setter has stored a
        // value.
        return prefs.getBoolean(IS_DESK_BOOKING_ONBOARD_SHOWN, false);
    }

    public boolean isLocationAccuracyForegroundService() {
        return prefs.getBoolean(LOCATION_ACCURACY_FOREGROUND_SERVICE, false);
    }

    public boolean isAccessSummaryPageOff() {
        return prefs.getBoolean(ACCESS_SUMMARY_PAGE_OFF, false);
    }

    public boolean isAutoFollow() {
        return prefs.getBoolean(AUTO_FOLLOW, false);
    }

    public boolean isBiometricUnlockEnabled() {
        return prefs.getBoolean(BIOMETRIC_UNLOCK_ENABLED, false);
    }

    public boolean isCancelScheduleApiCall() {
        return prefs.getBoolean(CANCEL_SCHEDULE_API_CALL_PREF_KEY, false);
    }

    public boolean isDemoServer() {
        return prefs.getBoolean(IS_DEMO_SERVER, false);
    }

    public boolean isManualFollow() {
        return prefs.getBoolean(MANUAL_FOLLOW, false);
    }

    /**
     * Has no key of its own. It parses SAVED_USER on each call and is true only when a saved user
     * exists and its onsite_reporting is Boolean.TRUE; a null field counts as false.
     */
    public boolean isOnsiteReporting() {
        UserModel u = getSavedUser();
        return u != null && Boolean.TRUE.equals(u.getOnsite_reporting());
    }

    public boolean isSignedIn() {
        return prefs.getBoolean(IS_SIGNED_IN, false);
    }

    public boolean isSpecialDevicesAutoLaunchAskOnce() {
        return prefs.getBoolean(SPECIAL_DEVICES_AUTO_LAUNCH_ASK_ONCE, false);
    }

    public void setAccessSummaryPageOff(boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(ACCESS_SUMMARY_PAGE_OFF, value);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        edit.apply();
    }

    /**
     * A null list removes ALL_USERS. Any other list, even an empty one, is stored as a JSON array,
     * and getAllUsers later treats an empty array the same as an absent key.
     */
    public void setAllUsers(List<UserModel> value) {
        String userJson = null;
        if (value != null) {
            final ParameterizedType listMyData = Types.newParameterizedType(List.class, UserModel.class);
            userJson = new Moshi.Builder()
                    .build()
                    .adapter(listMyData)
                    .toJson(value);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ALL_USERS, userJson);
        editor.apply();
    }

    public void setAutoFollow(boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(AUTO_FOLLOW, value);
        edit.apply();
    }

    public void setBiometricUnlockEnabled(boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(BIOMETRIC_UNLOCK_ENABLED, value);
        edit.apply();
    }

    /**
     * getCameraFlash returns 2 until a value is stored here.
     */
    public void setCameraFlash(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(CAMERA_FLASH_PREF_KEY, value);
        editor.apply();
    }

    public void setCancelScheduleApiCall(boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(CANCEL_SCHEDULE_API_CALL_PREF_KEY, value);
        edit.apply();
    }

    public void setDemoServer(boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(IS_DEMO_SERVER, value);
        edit.apply();
    }

    public void setDeskBookingOnboardShown(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_DESK_BOOKING_ONBOARD_SHOWN, value);
        editor.apply();
    }

    /**
     * The string is stored exactly as passed, and getDozeModePermissionDialogDate returns it
     * unchanged; this class does not parse or check it.
     */
    public void setDozeModePermissionDialogDate(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(DOZE_MODE_PERMISSION_DIALOG_DATE, value);
        editor.apply();
    }

    public void setForegroundNotificationDisabledDialogDate(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FOREGROUND_NOTIFICATION_DISABLED_DIALOG_DATE, value);
        editor.apply();
    }

    public void setLocationAccuracyForegroundService(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(LOCATION_ACCURACY_FOREGROUND_SERVICE, value);
        editor.apply();
    }

    public void setLocationPermissionDialogDate(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(LOCATION_PERMISSION_DIALOG_DATE, value);
        editor.apply();
    }

    public void setManualFollow(boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(MANUAL_FOLLOW, value);
        edit.apply();
    }

    /**
     * A null list removes FAVORITE_LOCATIONS, so getFavoriteLocations returns null. An empty list
     * is stored as [] and parses back to an empty list.
     */
    public void setFavoriteLocations(List<LocationModel> favoriteLocations) {
        String list = null;
        if (favoriteLocations != null) {
            final ParameterizedType listMyData = Types.newParameterizedType(List.class, LocationModel.class);
            list = new Moshi.Builder()
                    .build()
                    .adapter(listMyData)
                    .toJson(favoriteLocations);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FAVORITE_LOCATIONS, list);
        editor.apply();
    }

    public void setLastScreenCheckTime(long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(LAST_SCREEN_CHECK_TIME, value);
        editor.apply();
    }

    public long getLastScreenCheckTime() {
        // The default of -1 means no time has been stored yet.
        return prefs.getLong(LAST_SCREEN_CHECK_TIME, -1L);
    }

    public void setNotificationToken(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(NOTIFICATION_TOKEN, value);
        editor.apply();
    }

    /**
     * Stored as given; null removes PIN_CODE, and getPinCode then returns null.
     */
    public void setPinCode(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PIN_CODE, value);
        editor.apply();
    }

    @Nullable
    public String getPinCode() {
        return prefs.getString(PIN_CODE, null);
    }

    public void setPromptNotificationIdentifier(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PromptNotificationIdentifier, value);
        editor.apply();
    }

    public void setQrCodeString(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(QRCodeString, value);
        editor.apply();
    }

    @Nullable
    public String getQrCodeString() {
        return prefs.getString(QRCodeString, null);
    }

    /**
     * Saves the user and sets the signed-in flag from it. A null user removes SAVED_USER and
     * leaves the signed-in flag unchanged.
     */
    public void setSavedUser(UserModel value) {
        String userJson = null;
        final Moshi jsonCodec = new Moshi.Builder().build();
        if (value != null) {
            // Before serialising, the current location is given the id of the current
            // organisation, or null when there is none, so the stored JSON carries both together.
            LocationModel l = value.getCurrent_location();
            if (l != null) {
                SpOrganisationModel orgModel = value.getCurrent_sp_org();
                l.setSp_organisation_id(orgModel == null ? null : orgModel.getId());
            }
            userJson = jsonCodec
                    .adapter(UserModel.class)
                    .toJson(value);

            // onsite_status drives sign-in. TRUE calls setSignedIn(true), while FALSE or null
            // calls setSignedIn(false), which also turns manual follow off. This happens before
            // SAVED_USER is written below.
            Boolean onsiteStatus = value.getOnsite_status();
            setSignedIn(onsiteStatus != null && onsiteStatus);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SAVED_USER, userJson);
        editor.apply();
    }

    /**
     * Keeps the reference as passed, in memory only; getSessionListA returns that same reference.
     */
    public void setSessionListA(List<LocalWidgetTokenModel> checkedInWidgetTokens) {
        sessionListA = checkedInWidgetTokens;
    }

    @Nullable
    public String getNotificationToken() {
        return prefs.getString(NOTIFICATION_TOKEN, null);
    }

    @Nullable
    public String getSignErrorNotificationIdentifier() {
        return prefs.getString(SignErrorNotificationIdentifier, null);
    }

    public void setSignErrorNotificationIdentifier(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SignErrorNotificationIdentifier, value);
        editor.apply();
    }

    @Nullable
    public String getPromptNotificationIdentifier() {
        return prefs.getString(PromptNotificationIdentifier, null);
    }

    public int getCameraFlash() {
        // Returns 2 when nothing has been stored.
        return prefs.getInt(CAMERA_FLASH_PREF_KEY, 2);
    }

    /**
     * A null list removes USER_BASED_AUTO_SIGN. Any other list is written as a JSON array for
     * getUserBasedAutoSign.
     */
    public void setUserBasedAutoSign(List<UserBasedAutoSignModel> userBasedAutoSignModels) {

        String serializedListJson = null;
        if (userBasedAutoSignModels != null) {
            final ParameterizedType listMyData = Types.newParameterizedType(List.class, UserBasedAutoSignModel.class);
            serializedListJson = new Moshi.Builder()
                    .build()
                    .adapter(listMyData)
                    .toJson(userBasedAutoSignModels);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_BASED_AUTO_SIGN, serializedListJson);
        editor.apply();
    }

    /**
     * Returns null for an absent or empty value; otherwise it parses the array written by
     * setUserBasedAutoSign.
     */
    @Nullable
    public List<UserBasedAutoSignModel> getUserBasedAutoSign() {
        String list = prefs.getString(USER_BASED_AUTO_SIGN, null);
        final ParameterizedType listMyData = Types.newParameterizedType(List.class, UserBasedAutoSignModel.class);
        final JsonAdapter adaptor = new Moshi.Builder().build().adapter(listMyData);

        List<UserBasedAutoSignModel> result = null;
        if (list != null && list.length() > 0) {
            result = (List<UserBasedAutoSignModel>) fromJson(adaptor, list);
        }

        return result;
    }

    /**
     * Parses SAVED_USER on every call, so each call returns a newly built UserModel; absent or
     * empty text gives null.
     */
    public UserModel getSavedUser() {
        String userJson = prefs.getString(SAVED_USER, null);
        if (userJson != null && userJson.length() != 0) {
            return (UserModel) fromJson(new Moshi.Builder()
                    .build()
                    .adapter(UserModel.class), userJson);
        }
        return null;
    }

    /**
     * A null list removes WIDGET_IDS_TOKENS; any other list, including an empty one, is stored as
     * a JSON array.
     */
    public void setWidgetIdsTokens(List<LocalWidgetTokenModel> value) {
        String json = null;
        if (value != null) {
            final ParameterizedType pt = Types.newParameterizedType(List.class, LocalWidgetTokenModel.class);
            json = new Moshi.Builder()
                    .build()
                    .adapter(pt)
                    .toJson(value);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(WIDGET_IDS_TOKENS, json);
        editor.apply();
    }

    /**
     * Returns null for an absent or empty value. After setUserProfile has run, it returns a list,
     * possibly empty.
     */
    public List<LocalWidgetTokenModel> getWidgetIdsTokens() {
        String list = prefs.getString(WIDGET_IDS_TOKENS, null);
        final ParameterizedType listMyData = Types.newParameterizedType(List.class, LocalWidgetTokenModel.class);
        final JsonAdapter adaptor = new Moshi.Builder().build().adapter(listMyData);

        List<LocalWidgetTokenModel> result = null;
        if (list != null && list.length() > 0) {
            result = (List<LocalWidgetTokenModel>) fromJson(adaptor, list);
        }

        return result;
    }

    /**
     * Saves the profile, then rewrites WIDGET_IDS_TOKENS so it keeps only the widget entries whose
     * token number still matches a token in this profile.
     */
    public void setUserProfile(final UserProfileModel userProfiles) {
        String serializedJson = null;
        if (userProfiles != null) {
            serializedJson = new Moshi.Builder()
                    .build()
                    .adapter(UserProfileModel.class)
                    .toJson(userProfiles);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_PROFILE, serializedJson);
        editor.apply();

        // keep only the widget tokens that are still present in the profile,
        // so tokens removed since they were added to widgets are dropped

        List<LocalWidgetTokenModel> widgetTokens = getWidgetIdsTokens();
        // A null profile leaves profileTokens null, so no widget entry can match and the stored
        // widget list ends up empty.
        final List<TokenModel> profileTokens = userProfiles == null ? null : userProfiles.getTokens();

        List<LocalWidgetTokenModel> newList = new ArrayList<>();
        if (widgetTokens != null) {
            for (LocalWidgetTokenModel localWidgetModel : widgetTokens) {
                TokenModel token = null;
                if (profileTokens != null) {
                    // Entries are matched by token number only, using Objects.equals. For example,
                    // widget entries numbered 11 and 22 checked against profile tokens 22 and 33
                    // keep only the entry for 22.
                    for (TokenModel el : profileTokens) {
                        // A widget entry with no token model is compared as a null number, so it
                        // is kept only if some profile token also has a null number.
                        TokenModel widgetToken = localWidgetModel.getTokenModel();
                        if (Objects.equals(el.getNumber(), widgetToken != null ? widgetToken.getNumber() : null)) {
                            token = el;
                            break;
                        }
                    }
                }
                if (token != null)
                    newList.add(localWidgetModel);
            }
        }

        // Always stores a list, so after this call WIDGET_IDS_TOKENS holds at least []. This
        // includes the case where no widget list was stored before, because setWidgetIdsTokens
        // removes the key only when given null.
        setWidgetIdsTokens(newList);

    }

    /**
     * Returns null for an absent or empty USER_PROFILE; otherwise it parses the JSON written by
     * setUserProfile.
     */
    @Nullable
    public UserProfileModel getUserProfile() {
        String userJson = prefs.getString(USER_PROFILE, null);
        if (userJson != null && userJson.length() != 0) {
            return (UserProfileModel) fromJson(new Moshi.Builder()
                    .build()
                    .adapter(UserProfileModel.class), userJson);
        }
        return null;
    }

    /**
     * Returns null until setDozeModePermissionDialogDate has stored a value; the same holds for
     * the two date getters below.
     */
    public String getDozeModePermissionDialogDate() {
        return prefs.getString(DOZE_MODE_PERMISSION_DIALOG_DATE, null);
    }

    public String getForegroundNotificationDisabledDialogDate() {
        return prefs.getString(FOREGROUND_NOTIFICATION_DISABLED_DIALOG_DATE, null);
    }

    public String getLocationPermissionDialogDate() {
        return prefs.getString(LOCATION_PERMISSION_DIALOG_DATE, null);
    }

    /**
     * Returns the stored user list, or falls back to the saved user when that list is absent or
     * empty.
     */
    public List<UserModel> getAllUsers() {
        String list = prefs.getString(ALL_USERS, null);
        final ParameterizedType listMyData = Types.newParameterizedType(List.class, UserModel.class);
        final JsonAdapter adaptor = new Moshi.Builder().build().adapter(listMyData);

        List<UserModel> result = null;
        if (list != null && list.length() > 0) {
            result = (List<UserModel>) fromJson(adaptor, list);
        }

        // Example: ALL_USERS holds [] and SAVED_USER holds a user, so the result becomes a
        // one-element list with that user, written back for later calls. With no saved user, the
        // result stays null for an absent key, or an empty list for [].
        if ((result == null || result.isEmpty()) && getSavedUser() != null) {
            // no stored list, so fall back to the saved user and store it
            result = CollectionsKt.listOf(new UserModel[]{getSavedUser()});
            setAllUsers(result);
        }

        return result;
    }

    public void setSignedIn(boolean value) {
        // Acts only on a real change. Passing the value already stored skips the log line, the
        // write, the SIGN_IN tracking and the widget refresh.
        if (value != isSignedIn()) {
            AppLogger.INSTANCE.debug("-----------isSignedIn=" + isSignedIn() + "------value=" + value + "------");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(IS_SIGNED_IN, value);
            editor.apply();
            // The same SIGN_IN event is tracked whichever way the flag changes.
            Analytics.INSTANCE.track(AnalyticsEvent.SIGN_IN, null);
            SignInOutWidget.SignInOutCompanion.notifyWidgetUpdate();
        }
        // Runs whether or not the flag changed, so any call with false turns manual follow off,
        // including one from setSavedUser with a null onsite_status.
        if (!value) {
            setManualFollow(false);
        }
    }

    /**
     * Plain flag write; isSpecialDevicesAutoLaunchAskOnce reads false until this has stored true.
     */
    public void setSpecialDevicesAutoLaunchAskOnce(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SPECIAL_DEVICES_AUTO_LAUNCH_ASK_ONCE, enabled);
        editor.apply();
    }

    /**
     * Must run before any method that touches preferences. Because prefs is static, one call
     * serves INSTANCE for the rest of the process, and MODE_PRIVATE limits the file to this app.
     */
    public void initialise(Context context) {
        SharedPreferences wolMobileSharedPref =
                context.getSharedPreferences("WolMobile", Context.MODE_PRIVATE);
        prefs = wolMobileSharedPref;
    }

    public void setLocationList(LocationListModel locationList) {
        // Assigns the static field through this, so the list is shared the same way as the session
        // lists and is never persisted.
        this.locationList = locationList;
    }

    public LocationListModel getLocationList() {
        // Null until setLocationList has run in this process.
        return locationList;
    }

    public void setSessionListB(List<LocalWidgetTokenModel> checkedInWidgetTokens) {
        sessionListB = checkedInWidgetTokens;
    }

    public List<LocalWidgetTokenModel> getSessionListA() {
        // Returns the reference given to setSessionListA, or null if it was never set in this
        // process.
        return sessionListA;
    }

    public List<LocalWidgetTokenModel> getSessionListB() {
        return sessionListB;
    }

    public boolean isSplashShown() {
        // Returns false until setSplashShown stores true.
        return prefs.getBoolean(IS_SPLASH_SHOWN, false);
    }

    public void setSplashShown(boolean value) {
        prefs.edit().putBoolean(IS_SPLASH_SHOWN, value).apply();
    }

    /**
     * The notices last handed to the notices screen; null when none were stored.
     */
    @Nullable
    public List<NoticeModel> getSavedNotices() {
        String list = prefs.getString(SAVED_NOTICES, null);
        final JsonAdapter adaptor = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, NoticeModel.class));
        // An empty stored string is treated like an absent key and gives null instead of reaching
        // the parser.
        return list != null && list.length() > 0 ? (List<NoticeModel>) fromJson(adaptor, list) : null;
    }

    public void setSavedNotices(@Nullable List<NoticeModel> notices) {
        // A null list removes the key.
        String list = notices == null ? null : new Moshi.Builder().build()
                .adapter(Types.newParameterizedType(List.class, NoticeModel.class)).toJson(notices);
        prefs.edit().putString(SAVED_NOTICES, list).apply();
    }

    /**
     * The locations with tag-on set, from the last home load. A null list removes the key.
     */
    public void setTagOnLocations(@Nullable List<LocationModel> locations) {
        // Stored under TAG_ON_LOCATIONS as a JSON array of LocationModel, the same form
        // setFavoriteLocations writes.
        String list = locations == null ? null : new Moshi.Builder().build()
                .adapter(Types.newParameterizedType(List.class, LocationModel.class)).toJson(locations);
        prefs.edit().putString(TAG_ON_LOCATIONS, list).apply();
    }

    public void setGeoSendWay(boolean value) {
        prefs.edit().putBoolean(GEO_SEND_WAY, value).apply();
    }

    public boolean isDwellWaitCancelled() {
        // Returns false when nothing has been stored.
        return prefs.getBoolean(DWELL_WAIT_CANCELLED, false);
    }

    /**
     * The organisations of the in-memory location list, or null when no list is held.
     */
    @Nullable
    public List<OrganisationLocationsModel> getOrganisationLocations() {
        // Reads only the in-memory list from setLocationList and never SharedPreferences, so it
        // gives null in a process where that setter has not run.
        return locationList == null ? null : locationList.getOrganisations();
    }
}
