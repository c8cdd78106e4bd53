/*
 * Keeps the current user's auto-sign entries in AppPreferences and drives automatic sign-in,
 * sign-out and zone switching. A location fix enters through checkShouldDoSignInOut and
 * SingleLocationCallback. performSignInOut then does one of three things: it shows a confirmation
 * dialog when a live activity exists, posts a prompt notification for mode 1, or sends the request
 * itself for mode 2. sendSignInOutRequest picks the sign-in, zone-switch or sign-out API call, and
 * each reply is adapted into SignInOutResultCallback, which notifies the user and calls back. The
 * static doingSignProcess flag, set for mode 2 and cleared by AutoSignCompletionCallback, stops a
 * second automatic attempt while one is in flight.
 */
package com.galrelor.wolmobile2.helpers;

import app.android.AndroidExtensionsKt;
import app.api.WolApiClient;
import app.location.AppLogger;
import app.location.AppPreferences;
import app.location.LocationHelper;
import app.resources2.TextIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrelor.wolmobile2.MainActivity;
import com.galrelor.wolmobile2.WolApp;
import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.AutoSignSettingsModel;
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel;
import com.galrelor.wolmobile2.models.BeaconSettingsModel;
import com.galrelor.wolmobile2.models.CoordsModel;
import com.galrelor.wolmobile2.models.DialogModel;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.GeoShapeModel;
import com.galrelor.wolmobile2.models.GeofenceModel;
import com.galrelor.wolmobile2.models.LocationListModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.SignInModel;
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel;
import com.galrelor.wolmobile2.models.SignOutModel;
import com.galrelor.wolmobile2.models.UserBasedAutoSignModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.ZoneModel;
import com.galrelor.wolmobile2.services.SignForegroundService;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 自动签到管理器：维护当前用户的自动签到配置，并负责自动签到/签出的提示、确认与请求流程。
 */
public final class AutoSignManager {
    /**
     * Single shared instance; all state lives in AppPreferences and the static flag below.
     */
    public static final AutoSignManager INSTANCE = new AutoSignManager();

    /**
     * Set true only by the mode 2 branch of performSignInOut. It is set false by that method's
     * other background branches or by AutoSignCompletionCallback.
     */
    private static boolean doingSignProcess;

    private AutoSignManager() {
    }

    /**
     * Default-argument entry point: bit 4 of mask (the third parameter) forces userManuallySetup
     * to false; without it the passed value is used, and unused is ignored.
     */
    public static /* synthetic */ void updateAutoSign$default(AutoSignManager autoSignManager, AutoSignModel autoSignModel, boolean disable, boolean userManuallySetup, int mask, Object unused) {
        if ((mask & 4) != 0) {
            userManuallySetup = false;
        }
        autoSignManager.updateAutoSign(autoSignModel, disable, userManuallySetup);
    }

    // 更新自动签到模型：disable 为 true 时禁用并重置签到/签出模式为 0，否则更新或新增配置
    public final void updateAutoSign(AutoSignModel autoSignModel, boolean disable, boolean userManuallySetup) {
        // Both branches first find the saved user's per-user entry by user id, then the auto-sign
        // inside it by identifier.
        List userBasedAutoSign = AppPreferences.INSTANCE.getUserBasedAutoSign();
        int indexOfSignModel;
        if (disable) {
            Integer userIndex = null;
            if (userBasedAutoSign != null) {
                // Linear search that leaves index at -1 when no entry's user id equals the saved
                // user's id; the saved user is read again for every entry.
                Iterator it = userBasedAutoSign.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    Integer userId = ((UserBasedAutoSignModel) it.next()).getUser().getId();
                    UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
                    if (!Intrinsics.areEqual(userId, savedUser != null ? savedUser.getId() : null)) {
                        index++;
                    } else {
                        break;
                    }
                }
                userIndex = index;
            }
            // The disable path expects the identifier to be in the user's list. If it is not,
            // indexOfSignModel stays -1 and nothing is changed.
            if (userIndex != null && userIndex.intValue() >= 0) {
                indexOfSignModel = -1;
                int index = 0;
                for (AutoSignModel autoSignModel2 : ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex.intValue())).getAutoSigns()) {
                    if (Intrinsics.areEqual(autoSignModel2.getIdentifier(), autoSignModel.getIdentifier())) {
                        indexOfSignModel = index;
                        break;
                    }
                    index++;
                }
                // The four setters put the entry into an explicit off state: disabled, both modes
                // 0, and the manual flag recording whether the user chose this.
                if (indexOfSignModel >= 0) {
                    ((AutoSignModel) ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex.intValue())).getAutoSigns().get(indexOfSignModel)).setAutoSignEnabled(false);
                    ((AutoSignModel) ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex.intValue())).getAutoSigns().get(indexOfSignModel)).setUserManuallySetup(userManuallySetup);
                    ((AutoSignModel) ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex.intValue())).getAutoSigns().get(indexOfSignModel)).setSignInMode(0);
                    ((AutoSignModel) ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex.intValue())).getAutoSigns().get(indexOfSignModel)).setSignOutMode(0);
                    AppLogger.INSTANCE.log("isAutoSignEnabled is false " + ((AutoSignModel) ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex.intValue())).getAutoSigns().get(indexOfSignModel)).getIdentifier());
                    // The list holding the changed entry is stored back; nothing is stored when
                    // the identifier was not found.
                    AppPreferences.INSTANCE.setUserBasedAutoSign(userBasedAutoSign);
                }
            }
        } else {
            Integer userIndex2 = null;
            if (userBasedAutoSign != null) {
                Iterator it2 = userBasedAutoSign.iterator();
                int index = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        index = -1;
                        break;
                    }
                    Integer userId = ((UserBasedAutoSignModel) it2.next()).getUser().getId();
                    UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
                    if (!Intrinsics.areEqual(userId, savedUser != null ? savedUser.getId() : null)) {
                        index++;
                    } else {
                        break;
                    }
                }
                userIndex2 = index;
            }
            if (userIndex2 != null && userIndex2.intValue() >= 0) {
                indexOfSignModel = -1;
                int index = 0;
                for (AutoSignModel autoSignModel3 : ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex2.intValue())).getAutoSigns()) {
                    if (Intrinsics.areEqual(autoSignModel3.getIdentifier(), autoSignModel.getIdentifier())) {
                        indexOfSignModel = index;
                        break;
                    }
                    index++;
                }
                // Replace-or-append keyed by identifier: an entry with the same identifier is
                // overwritten by the passed model, otherwise the model is added at the end.
                if (indexOfSignModel >= 0) {
                    ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex2.intValue())).getAutoSigns().set(indexOfSignModel, autoSignModel);
                } else {
                    ((UserBasedAutoSignModel) userBasedAutoSign.get(userIndex2.intValue())).getAutoSigns().add(autoSignModel);
                }
                AppPreferences.INSTANCE.setUserBasedAutoSign(userBasedAutoSign);
            } else {
                // No entry for the saved user yet: a new per-user entry holding only this model is
                // appended to a copy of the stored list, or to a new list when none was stored;
                // without a saved user nothing is stored.
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                if (appPreferences.getSavedUser() != null) {
                    UserModel savedUser = appPreferences.getSavedUser();
                    List autoSigns = kotlin.collections.CollectionsKt.mutableListOf(new AutoSignModel[]{autoSignModel});
                    List updatedUserBasedAutoSign = userBasedAutoSign != null ? new ArrayList(userBasedAutoSign) : new ArrayList();
                    updatedUserBasedAutoSign.add(new UserBasedAutoSignModel(savedUser, autoSigns));
                    appPreferences.setUserBasedAutoSign(updatedUserBasedAutoSign);
                }
            }
        }
        // Runs on every path, including when nothing changed, so geofences are rebuilt from
        // whatever is stored now.
        GeofenceManager.Companion.getInstance().refreshGeofences();
    }

    public final void setDoingSignProcess(boolean value) {
        doingSignProcess = value;
    }

    public final boolean getDoingSignProcess() {
        return doingSignProcess;
    }

    // 判定是否为换区操作而非普通签入：已签到、位置相同且目标区域与当前区域不同时返回 true
    public final boolean isZoneSwitch(Integer locationId, Long zoneId) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        UserModel savedUser = appPreferences.getSavedUser();
        // Example: signed in at location 5, zone 10. A call with locationId 5 and zoneId 11 gives
        // true. zoneId 10 gives false, and locationId 6 gives false. A null zoneId, or not being
        // signed in, gives false.
        if (appPreferences.isSignedIn() && zoneId != null) {
            LocationModel currentLocation = savedUser != null ? savedUser.getCurrent_location() : null;
            if (Intrinsics.areEqual(locationId, currentLocation != null ? currentLocation.getId() : null)) {
                ZoneModel currentZone = savedUser != null ? savedUser.getCurrent_zone() : null;
                return !Intrinsics.areEqual(zoneId, currentZone != null ? currentZone.getId() : null);
            }
        }
        return false;
    }

    // 判定当前是否需要执行签到/签出操作：检查自动签到状态、当前签到状态是否匹配
    public final boolean shouldSignInOut(boolean isSignIn, AutoSignModel autoSignModel) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        UserModel savedUser = appPreferences.getSavedUser();
        // Without a saved user or a model there is nothing to decide.
        if (savedUser == null || autoSignModel == null) {
            return false;
        }
        // The direction must be active: the model enabled and this direction's mode non-zero
        // (resolveSignMode yields 1 for prompt and 2 for automatic).
        if (isSignIn && (!autoSignModel.isAutoSignEnabled() || autoSignModel.getSignInMode() == 0)) {
            return false;
        }
        if (!isSignIn && (!autoSignModel.isAutoSignEnabled() || autoSignModel.getSignOutMode() == 0)) {
            return false;
        }
        boolean isSignedIn = appPreferences.isSignedIn();
        Integer locationId = autoSignModel.getLocation().getId();
        LocationModel current_location = savedUser.getCurrent_location();
        // Returns false only at the current location when already in the target state. At any
        // other location, true is returned whatever the current sign state.
        if (Intrinsics.areEqual(locationId, current_location != null ? current_location.getId() : null) && ((isSignIn && isSignedIn) || (!isSignIn && !isSignedIn))) {
            AppLogger.INSTANCE.log("checkIsForSignInOut isSignIn = " + isSignIn + ",  isSignedIn = " + isSignedIn);
            return false;
        }
        return true;
    }

    // 刷新自动签到状态（委托给 GeofenceManager 重新注册围栏）
    public final void refreshAutoSignState() {
        GeofenceManager.Companion.getInstance().refreshGeofences();
    }

    // 是否存在已启用的自动签到配置
    public final boolean hasEnabledAutoSign() {
        List currentUserAutoSigns = getCurrentUserAutoSigns();
        if (currentUserAutoSigns != null) {
            for (Object autoSign : currentUserAutoSigns) {
                if (((AutoSignModel) autoSign).autoSignEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    // 触发签到/签出检查流程：若当前已在签到处理中则跳过，否则发起一次性位置请求
    public final void checkShouldDoSignInOut(Context context) {
        AppLogger.INSTANCE.log("checkShouldDoSignInOut.isDoingSignProcess " + doingSignProcess);
        // Skips the location request while an automatic request is in flight;
        // SingleLocationCallback checks the flag again when the fix arrives.
        if (doingSignProcess) {
            return;
        }
        LocationHelper.INSTANCE.requestLocation(context, SingleLocationCallback.INSTANCE);
    }

    // 在后台线程中移除指定用户的全部自动签到配置
    public final void removeUserAutoSigns(final UserModel user) {
        // Runs RemoveUserAutoSignAction on a new started thread, the first five arguments at
        // thread()'s defaults.
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new RemoveUserAutoSignAction(user));
    }

    /**
     * Default-argument entry point: mask bit 4 makes zoneModel null, bit 8 makes toastEnabled
     * true, and bit 16 makes callback null; the other arguments pass through.
     */
    public static /* synthetic */ void requestSignInOut$default(AutoSignManager autoSignManager, boolean isSignIn, AutoSignModel autoSignModel, ZoneModel zoneModel, boolean toastEnabled, Function2 callback, int mask, Object unused) {
        if ((mask & 4) != 0) {
            zoneModel = null;
        }
        if ((mask & 8) != 0) {
            toastEnabled = true;
        }
        if ((mask & 16) != 0) {
            callback = null;
        }
        autoSignManager.requestSignInOut(isSignIn, autoSignModel, zoneModel, toastEnabled, callback);
    }

    // 向服务器发送签到/签出请求，结果通过 callback 回调返回
    public final void requestSignInOut(boolean isSignIn, AutoSignModel autoSignModel, ZoneModel zoneModel, boolean toastEnabled, Function2 callback) {
        // Clears the ask-to-sign prompt before sending, so that notification does not stay up once
        // the request is on its way.
        NotificationHelper.Companion.getInstance().cancelNotification(NotificationHelper.NotificationChannelType.ChannelAskSignInOut.getId());
        // The caller's two-argument callback is wrapped; it runs only after the success or failure
        // notification has been handled.
        sendSignInOutRequest(isSignIn, autoSignModel, zoneModel, toastEnabled, new SignInOutResultCallback(isSignIn, autoSignModel, zoneModel, callback));
    }

    /**
     * Default-argument entry point: mask bit 4 makes zone null.
     */
    public static /* synthetic */ void performSignInOut$default(AutoSignManager autoSignManager, boolean isSignIn, AutoSignModel autoSign, ZoneModel zone, int mask, Object unused) {
        if ((mask & 4) != 0) {
            zone = null;
        }
        autoSignManager.performSignInOut(isSignIn, autoSign, zone);
    }

    // 执行签到或签出操作：当应用在前台时弹窗提示，否则根据签到/签出模式决定执行方式
    public final void performSignInOut(final boolean isSignIn, final AutoSignModel autoSign, final ZoneModel zone) {
        if (doingSignProcess) {
            AppLogger.INSTANCE.log("isDoingSignProcess = true");
            return;
        }
        // With the app started and a current activity that is neither destroyed nor finishing, the
        // decision goes to a confirmation dialog on the UI thread, and the sign mode is not
        // consulted.
        if (WolApp.Companion.isStarted() && WolApp.Companion.getCurrentActivity() != null) {
            Activity currentActivity = WolApp.Companion.getCurrentActivity();
            if (currentActivity != null && !currentActivity.isDestroyed()) {
                Activity currentActivity2 = WolApp.Companion.getCurrentActivity();
                if (currentActivity2 != null && !currentActivity2.isFinishing()) {
                    Activity currentActivity3 = WolApp.Companion.getCurrentActivity();
                    if (currentActivity3 != null) {
                        currentActivity3.runOnUiThread(() -> runSignInOutOnUi(isSignIn, autoSign, zone));
                    }
                    return;
                }
            }
        }
        // Background path: mode 1 posts a prompt notification, mode 2 sends the request now, and
        // any other value only stops the foreground service. The in-progress flag ends true only
        // for mode 2.
        int signMode = isSignIn ? autoSign.getSignInMode() : autoSign.getSignOutMode();
        if (signMode == 1) {
            doingSignProcess = false;
            SignForegroundService.Companion.stop();
            showSignInOutNotification(isSignIn, autoSign, zone);
        } else if (signMode != 2) {
            doingSignProcess = false;
            SignForegroundService.Companion.stop();
        } else {
            doingSignProcess = true;
            // Mask 8 replaces the false argument with the default true, so toastEnabled is true.
            // Mask bit 4 is clear, so zone is passed through unchanged.
            requestSignInOut$default(this, isSignIn, autoSign, zone, false, new AutoSignCompletionCallback(isSignIn), 8, null);
        }
    }

    // 在 UI 线程上显示签到/签出确认对话框
    private static final void runSignInOutOnUi(final boolean isSignIn, final AutoSignModel autoSign, final ZoneModel zone) {
        MainActivity.Companion companion = MainActivity.Companion;
        // Returns without a dialog while MainActivity is marked visible; otherwise it marks it
        // visible before building the dialog.
        if (companion.isActivityVisible()) {
            return;
        }
        companion.setActivityVisible(true);
        SignForegroundService.Companion.stop();
        String appString = AndroidExtensionsKt.getAppString(isSignIn ? TextIds.auto_sign_in_now : TextIds.auto_sign_out_now);
        Context appContext = WolApp.Companion.getAppContext();
        String locationName = autoSign.getLocation().getName();
        // The location name falls back to "Office" when the model has none.
        String string = appContext.getString(isSignIn ? TextIds.auto_sign_in_confirm_message : TextIds.auto_sign_out_confirm_message, locationName != null ? locationName : "Office");
        Activity currentActivity = WolApp.Companion.getCurrentActivity();
        if (currentActivity != null) {
            String appString2 = AndroidExtensionsKt.getAppString(TextIds.dialog_confirm);
            // The confirm button runs LogSignInOutEventAction and the cancel button runs
            // NoOpAction.
            LogSignInOutEventAction signInOutActionCallback = new LogSignInOutEventAction(autoSign, isSignIn, zone);
            String appString3 = AndroidExtensionsKt.getAppString(TextIds.dialog_cancel);
            NoOpAction noOpAction = NoOpAction.INSTANCE;
            AndroidExtensionsKt.showAlertDialog(currentActivity, appString, string, appString2, signInOutActionCallback, appString3, noOpAction);
        }
    }

    // 由自动签到标识符与信标的 uuid:major:minor 构造信标标识符
    public final String buildBeaconIdentifier(String autoSignIdentifier, BeaconSettingsModel beacon) {
        // Example: identifier "7", uuid U, major 1 and minor 2 give "7&U:1:2".
        return autoSignIdentifier + '&' + beacon.getUuid() + ':' + beacon.getMajor() + ':' + beacon.getMinor();
    }

    // 构建签到问卷：自动将 zone_id 写入问卷问题列表
    public final SignInQuestionnaireResponseModel buildSignInQuestionnaire(AutoSignModel autoSignModel, Long zone_id) {
        // Four cases. A null zone id returns the stored questionnaire, or null. A stored
        // questionnaire with a "zone_id_input" question gets that answer set and is returned. A
        // stored questionnaire without that question is returned unchanged. No stored
        // questionnaire yields a new one holding only that question.
        if (zone_id != null) {
            long longValue = zone_id.longValue();
            SignInQuestionnaireResponseModel signInQuestionnaireResponseModel = autoSignModel != null ? autoSignModel.getSignInQuestionnaireResponseModel() : null;
            if (signInQuestionnaireResponseModel != null) {
                List<BasicQuestionResponseModel> questions = signInQuestionnaireResponseModel.getQuestions();
                int zoneQuestionIndex = -1;
                if (questions != null) {
                    int index = 0;
                    for (BasicQuestionResponseModel question : questions) {
                        if (Intrinsics.areEqual(question.getIdentifier(), "zone_id_input")) {
                            zoneQuestionIndex = index;
                            break;
                        }
                        index++;
                    }
                }
                List<BasicQuestionResponseModel> questions2 = signInQuestionnaireResponseModel.getQuestions();
                if (questions2 != null && zoneQuestionIndex >= 0) {
                    // Example: zone id 42 sets the answer to "42"; the stored model itself is
                    // modified, not a copy.
                    questions2.get(zoneQuestionIndex).setAnswer(String.valueOf(longValue));
                    signInQuestionnaireResponseModel.setQuestions(questions2);
                    return signInQuestionnaireResponseModel;
                }
                return autoSignModel.getSignInQuestionnaireResponseModel();
            }
            return new SignInQuestionnaireResponseModel(kotlin.collections.CollectionsKt.listOf(new BasicQuestionResponseModel("zone_id_input", String.valueOf(longValue))), null);
        }
        return autoSignModel != null ? autoSignModel.getSignInQuestionnaireResponseModel() : null;
    }

    // 显示签到/签出失败提示（去重：与上次相同的错误不再重复弹出）
    void showSignInOutFailure(boolean isSignIn, AutoSignModel autoSignModel, ZoneModel zone, ErrorModel errorModel) {
        // Skips when already in the target state, that is signing in while signed in or signing
        // out while signed out.
        if ((isSignIn && AppPreferences.INSTANCE.isSignedIn()) || !(isSignIn || AppPreferences.INSTANCE.isSignedIn())) {
            AppLogger.INSTANCE.log("Here is already sign in or out " + isSignIn + "  " + AppPreferences.INSTANCE.isSignedIn());
            return;
        }
        String message = errorModel.getMessage();
        // Case-sensitive substring match; errors containing this text produce no toast or
        // notification.
        if (message != null && StringsKt.contains(message, "No movement ID", false)) {
            return;
        }
        String appString = AndroidExtensionsKt.getAppString(isSignIn ? TextIds.auto_sign_in_failed : TextIds.auto_sign_out_failed);
        CharSequence message2 = errorModel.getMessage();
        // The detail is the error message plus a hint, or empty when the message is null or empty.
        String detail = message2 != null && message2.length() != 0 ? errorModel.getMessage() + " " + AndroidExtensionsKt.getAppString(TextIds.auto_sign_failed_hint) : "";
        String str = appString + '-' + detail;
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        CharSequence signErrorNotificationIdentifier = appPreferences.getSignErrorNotificationIdentifier();
        // The dedup key is title, dash, detail. A failure with the same text as the last stored
        // one is dropped, and the new key is stored before anything is shown.
        if (signErrorNotificationIdentifier != null && signErrorNotificationIdentifier.length() != 0 && Intrinsics.areEqual(signErrorNotificationIdentifier, str)) {
            return;
        }
        appPreferences.setSignErrorNotificationIdentifier(str);
        // With the app started, a toast is shown, and only if a current activity exists. Otherwise
        // a notification is posted with action in or out, carrying the auto-sign identifier and
        // zone id.
        if (WolApp.Companion.isStarted()) {
            Activity currentActivity = WolApp.Companion.getCurrentActivity();
            if (currentActivity != null) {
                AndroidExtensionsKt.showToastIfEnabled(currentActivity, appString + ' ' + detail);
                return;
            }
            return;
        }
        NotificationHelper.NotificationAction notificationAction = isSignIn ? NotificationHelper.NotificationAction.ActionIn : NotificationHelper.NotificationAction.ActionOut;
        NotificationHelper.NotificationChannelType notificationChannelType = NotificationHelper.NotificationChannelType.ChannelAny;
        NotificationHelper.Companion notificationHelperCompanion = NotificationHelper.Companion;
        notificationHelperCompanion.getInstance().showNotification(WolApp.Companion.getAppContext(), notificationChannelType, appString, detail, null, notificationHelperCompanion.getGeneralNotificationId(), notificationAction, autoSignModel != null ? autoSignModel.getIdentifier() : null, zone != null ? zone.getId() : null);
    }

    // 从自动签到模型中计算到最近地理围栏边界的距离
    private Integer getDistanceToZone(AutoSignModel autoSignModel) {
        UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
        ZoneModel zone = savedUser != null ? savedUser.getCurrent_zone() : null;
        List<GeofenceModel> multiGeofence = autoSignModel.getMultiGeofence();
        // First choice is the geofence whose zone id equals the user's current zone id, measured
        // by its circle shape or polygon boundary. If none matches, or its shape type fits neither
        // branch, the nearest geofence is used instead.
        if (zone != null && multiGeofence != null && !multiGeofence.isEmpty()) {
            GeofenceModel geofenceModel = null;
            Iterator<GeofenceModel> it = multiGeofence.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                GeofenceModel next = it.next();
                ZoneModel zone2 = next.getZone();
                if (Intrinsics.areEqual(zone2 != null ? zone2.getId() : null, zone.getId())) {
                    geofenceModel = next;
                    break;
                }
            }
            if (geofenceModel != null && geofenceModel.getShape_type() != null && geofenceModel.getShape() != null) {
                if (geofenceModel.getShape_type() == GeofenceModel.ShapeType.circle) {
                    Integer distance = distanceToCoords(AutoSignHelper2.INSTANCE.toCoordsModel(geofenceModel.getShape()));
                    AppLogger.INSTANCE.log("Zone.circle. distance = " + distance);
                    return distance;
                } else if (geofenceModel.getShape_type() == GeofenceModel.ShapeType.polygon && geofenceModel.getShape().getBoundary() != null) {
                    Integer distance2 = distanceToCoords(geofenceModel.getShape().getBoundary());
                    AppLogger.INSTANCE.log("Zone.polygon. distance = " + distance2);
                    return distance2;
                }
            }
        }
        // 99999999 marks "nothing measured"; any smaller real distance replaces it, and the marker
        // left unchanged makes the result null.
        int minDistance = 99999999;
        if (multiGeofence != null && !multiGeofence.isEmpty()) {
            for (GeofenceModel geofenceModel2 : multiGeofence) {
                if (geofenceModel2.getShape_type() == GeofenceModel.ShapeType.circle) {
                    if (geofenceModel2.getShape() != null) {
                        Integer distance3 = distanceToCoords(AutoSignHelper2.INSTANCE.toCoordsModel(geofenceModel2.getShape()));
                        if (distance3 != null && distance3.intValue() < minDistance) {
                            minDistance = distance3.intValue();
                        }
                        AppLogger.INSTANCE.log("circle.dis " + distance3 + ", distance = " + minDistance);
                    }
                } else if (geofenceModel2.getShape_type() == GeofenceModel.ShapeType.polygon) {
                    GeoShapeModel shape = geofenceModel2.getShape();
                    if ((shape != null ? shape.getBoundary() : null) != null) {
                        Integer distance4 = distanceToCoords(geofenceModel2.getShape().getBoundary());
                        if (distance4 != null && distance4.intValue() < minDistance) {
                            minDistance = distance4.intValue();
                        }
                        AppLogger.INSTANCE.log("polygon.dis " + distance4 + ", distance = " + minDistance);
                    }
                }
            }
            // With geofences present, null is returned when none could be measured; the single
            // coords below are not tried.
            if (minDistance != 99999999) {
                return Integer.valueOf(minDistance);
            }
            return null;
        }
        // Only when the model has no geofences do its own coords decide.
        CoordsModel coords = autoSignModel.getCoords();
        if (coords != null) {
            return distanceToCoords(coords);
        }
        return null;
    }

    // 当前位置到坐标范围边缘的距离（减去半径），无法计算时返回 null
    private Integer distanceToCoords(CoordsModel coords) {
        LocationHelper locationHelper = LocationHelper.INSTANCE;
        double distance = locationHelper.distanceFromLocation(coords, locationHelper.getLastLocation());
        // A negative raw distance, null coords or a missing radius gives null. Example: 150.7 m
        // from a centre with radius 100 gives (int) 50.7 = 50. 80 m gives -20, so negative values
        // mean within the radius.
        if (coords != null && distance >= 0.0 && coords.getRadius() != null) {
            return (int) (distance - coords.getRadius());
        }
        return null;
    }

    // 发送签到/签出请求到服务器（区分签入和签出 API 调用）
    private void sendSignInOutRequest(final boolean isSignIn, AutoSignModel autoSignModel, ZoneModel zone, boolean toastEnabled, Function4 callback) {
        SignInQuestionnaireResponseModel questionnaire;
        LocationModel location;
        Integer id;
        // Nothing is sent, and the callback does not run, unless the model has a location with an
        // id.
        if (autoSignModel != null && (location = autoSignModel.getLocation()) != null && (id = location.getId()) != null) {
            int intValue = id.intValue();
            if (isSignIn) {
                questionnaire = buildSignInQuestionnaire(autoSignModel, zone != null ? zone.getId() : null);
                // At the same location, a different zone while signed in counts as a zone switch.
                // The questionnaire answer is updated instead of signing in again, and
                // EmptyResultCallback marks the reply as a switch.
                if (isZoneSwitch(id, zone != null ? zone.getId() : null)) {
                    WolApiClient.Companion.getInstance().updateAnswer(intValue, autoSignModel.getLocation().getSp_organisation_id(), questionnaire, new EmptyResultCallback(callback));
                    return;
                } else {
                    WolApiClient.Companion.getInstance().signIn(intValue, autoSignModel.getLocation().getSp_organisation_id(), questionnaire, toastEnabled, 0, null, null, new SignInResultCallback(callback));
                    return;
                }
            }
            // Distance to the nearest zone edge is computed only when toasts are enabled; the mode
            // 2 path in performSignInOut ends up with toastEnabled true.
            Integer distance = toastEnabled ? getDistanceToZone(autoSignModel) : null;
            WolApiClient.Companion.getInstance().signOut(null, toastEnabled, distance, new SignOutResultCallback(callback));
        }
    }

    // 弹出询问签到/签出/换区的提示通知（同一自动签到不重复提示）
    private void showSignInOutNotification(final boolean isSignIn, final AutoSignModel autoSignModel, final ZoneModel zone) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        CharSequence promptNotificationIdentifier = appPreferences.getPromptNotificationIdentifier();
        // Dedup: skipped when the last stored prompt identifier equals this model's identifier;
        // otherwise the identifier is recorded before posting.
        if (promptNotificationIdentifier != null && promptNotificationIdentifier.length() != 0 && Intrinsics.areEqual(promptNotificationIdentifier, autoSignModel.getIdentifier())) {
            return;
        }
        appPreferences.setPromptNotificationIdentifier(autoSignModel.getIdentifier());
        String str = "Office";
        String title;
        String message;
        NotificationHelper.NotificationAction notificationAction;
        if (isSignIn) {
            // A sign-in with a zone while already signed in is offered as a zone switch; the zone
            // name falls back to "New Zone".
            if (zone != null && appPreferences.isSignedIn()) {
                notificationAction = NotificationHelper.NotificationAction.ActionSwitchZone;
                title = WolApp.Companion.getAppContext().getString(TextIds.switch_zone_now);
                Context appContext = WolApp.Companion.getAppContext();
                String zoneName = zone.getName();
                message = appContext.getString(TextIds.switch_zone_now_message, zoneName == null ? "New Zone" : zoneName);
            } else {
                notificationAction = NotificationHelper.NotificationAction.ActionIn;
                title = WolApp.Companion.getAppContext().getString(TextIds.auto_sign_in_now);
                Context appContext2 = WolApp.Companion.getAppContext();
                String locationName = autoSignModel.getLocation().getName();
                message = appContext2.getString(TextIds.auto_sign_in_now_message, locationName != null ? locationName : str);
            }
        } else {
            notificationAction = NotificationHelper.NotificationAction.ActionOut;
            title = WolApp.Companion.getAppContext().getString(TextIds.auto_sign_out_now);
            Context appContext3 = WolApp.Companion.getAppContext();
            String locationName2 = autoSignModel.getLocation().getName();
            message = appContext3.getString(TextIds.auto_sign_out_now_message, locationName2 != null ? locationName2 : str);
        }
        NotificationHelper.Companion notificationHelperCompanion = NotificationHelper.Companion;
        // Posted on the ask channel, which requestSignInOut cancels when a request is sent.
        notificationHelperCompanion.getInstance().showNotification(WolApp.Companion.getAppContext(), NotificationHelper.NotificationChannelType.ChannelAskSignInOut, title, message, null, null, notificationAction, autoSignModel.getIdentifier(), zone != null ? zone.getId() : null);
    }

    // 从签入/签出响应中提取并显示对话框通知
    void showDialogs(SignInModel signInModel, SignOutModel signOutModel) {
        // Sign-in dialogs take precedence; sign-out dialogs are used only when the sign-in list is
        // null, not when it is empty.
        List<DialogModel> dialogs = signInModel != null ? signInModel.getDialogs() : null;
        if (dialogs == null && signOutModel != null) {
            dialogs = signOutModel.getDialogs();
        }
        if (dialogs != null && !dialogs.isEmpty()) {
            // One notification per dialog; each intent carries a copy of the whole dialog list
            // under "Triggers" for MainActivity.
            for (DialogModel dialogModel : dialogs) {
                Intent intent = new Intent(WolApp.Companion.getAppContext(), (Class<?>) MainActivity.class);
                intent.putExtra("Triggers", new ArrayList(dialogs));
                NotificationHelper.Companion.getInstance().showNotification(WolApp.Companion.getAppContext(), NotificationHelper.NotificationChannelType.ChannelAny, dialogModel.getTitle(), dialogModel.getMessage(), null, null, null, null, null, intent);
            }
        }
    }

    // 在后台线程中将签到问卷保存到对应位置的自动签到配置
    public final void saveSignInQuestionnaire(final SignInQuestionnaireResponseModel questionnaire, final LocationModel location) {
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new SaveQuestionnaireAction(questionnaire, location));
    }

    // 在后台线程中根据位置列表同步自动签到配置
    public final void syncLocations(final LocationListModel locationListModel) {
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new LocationListSyncAction(locationListModel));
    }

    // 通过标识符查找指定的自动签到配置
    public final AutoSignModel getAutoSignByIdentifier(String identifier) {
        // The per-user entry is matched by saved user id, then the auto-sign by identifier; null
        // when either lookup fails.
        List<UserBasedAutoSignModel> userBasedAutoSign = AppPreferences.INSTANCE.getUserBasedAutoSign();
        UserBasedAutoSignModel userBasedAutoSignModel = null;
        if (userBasedAutoSign != null) {
            Iterator<UserBasedAutoSignModel> it = userBasedAutoSign.iterator();
            while (true) {
                if (!it.hasNext()) {
                    userBasedAutoSignModel = null;
                    break;
                }
                userBasedAutoSignModel = it.next();
                UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
                if (Intrinsics.areEqual(savedUser != null ? savedUser.getId() : null, userBasedAutoSignModel.getUser().getId())) {
                    break;
                }
            }
        }
        if (userBasedAutoSignModel != null) {
            List<AutoSignModel> autoSigns = userBasedAutoSignModel.getAutoSigns();
            if (autoSigns != null) {
                for (AutoSignModel autoSign : autoSigns) {
                    if (Intrinsics.areEqual(autoSign.getIdentifier(), identifier)) {
                        return autoSign;
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    // 获取当前用户的所有自动签到配置
    public final List<AutoSignModel> getCurrentUserAutoSigns() {
        // Returns the auto-sign list of the first entry whose user id equals the saved user's id,
        // or null when none matches or nothing is stored.
        List<UserBasedAutoSignModel> userBasedAutoSign = AppPreferences.INSTANCE.getUserBasedAutoSign();
        if (userBasedAutoSign != null) {
            for (UserBasedAutoSignModel userBasedAutoSignModel : userBasedAutoSign) {
                UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
                if (Intrinsics.areEqual(savedUser != null ? savedUser.getId() : null, userBasedAutoSignModel.getUser().getId())) {
                    return userBasedAutoSignModel.getAutoSigns();
                }
            }
            return null;
        }
        return null;
    }

    // 该用户是否为远程工作用户
    public final boolean isRemoteUser() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // Counts only while signed in, and remote must be exactly 1.
        if (appPreferences.isSignedIn()) {
            UserModel savedUser = appPreferences.getSavedUser();
            Integer remote = savedUser != null ? savedUser.getRemote() : null;
            return remote != null && remote.intValue() == 1;
        }
        return false;
    }

    // 根据用户类型对应的设置计算签到模式（enabled=2, promptonly=1, disabled=0），用户手动设置时不超过当前模式
    int resolveSignMode(Integer maxSignMode, boolean userManuallySetup, String userType, List setting) {
        Object match;
        int signMode = 0;
        // Uses the first setting whose user type equals userType. The mode stays 0 when none
        // matches, when the list is null or empty, or when the value is "disabled" or unknown.
        if (setting != null && (!setting.isEmpty())) {
            Iterator it = setting.iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (Intrinsics.areEqual(((AutoSignSettingsModel) match).getUser_type(), userType)) {
                    break;
                }
            }
            AutoSignSettingsModel autoSignSettingsModel = (AutoSignSettingsModel) match;
            String setting2 = autoSignSettingsModel != null ? autoSignSettingsModel.getSetting() : null;
            if (setting2 != null) {
                // Maps "enabled" to 2 and "promptonly" to 1; "disabled" leaves 0.
                switch (setting2.hashCode()) {
                    case -1609594047:
                        if (setting2.equals("enabled")) {
                            signMode = 2;
                            break;
                        } else {
                            break;
                        }
                    case 270940796:
                        if (setting2.equals("disabled")) {
                            break;
                        } else {
                            break;
                        }
                    case 1023026960:
                        if (setting2.equals("promptonly")) {
                            signMode = 1;
                            break;
                        } else {
                            break;
                        }
                }
            }
        }
        // Cap for manual setups: when userManuallySetup is true and the resolved mode is at least
        // maxSignMode, maxSignMode is returned. Example: "enabled" (2) with max 1 and a manual
        // setup gives 1. "promptonly" (1) with max 2 gives 1. Without a manual setup the resolved
        // mode is returned as is.
        if (maxSignMode != null) {
            return (signMode < maxSignMode.intValue() || !userManuallySetup) ? signMode : maxSignMode.intValue();
        }
        return signMode;
    }
}
