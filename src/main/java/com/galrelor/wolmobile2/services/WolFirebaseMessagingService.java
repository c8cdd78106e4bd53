/*
 * Receives Firebase push messages and tokens. Each message's data is copied into a Bundle and
 * offered to PushNotificationHelper. If the message is not handled, a title and body are taken
 * from the notification payload or else from the data. They are shown as an in-app alert when
 * isStarted is true and an activity exists, and otherwise as a system notification. New tokens are
 * passed to PushNotificationHelper to be saved.
 */
package com.galrelor.wolmobile2.services;

import app.android.AndroidExtensionsKt;

import app.location.AppLogger;

import app.resources2.TextIds;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galrelor.wolmobile2.MainActivity;
import com.galrelor.wolmobile2.WolApp;
import com.galrelor.wolmobile2.helpers.NotificationHelper;
import com.galrelor.wolmobile2.helpers.PushNotificationHelper;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class WolFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Runs on the UI thread. It shows an alert whose one button does nothing, then refreshes the
     * home page if the current activity is a MainActivity.
     */
    private static final void showInAppNotification(Activity activity, String $title, String $body) {
        MainActivity mainActivity;
        Intrinsics.checkNotNullParameter($title, "$title");
        Intrinsics.checkNotNullParameter($body, "$body");
        AndroidExtensionsKt.showAlertDialog(activity, $title, $body, activity.getString(TextIds.alertButtonTitle), EmptyCallback.INSTANCE, null, null);
        Activity it = WolApp.Companion.getCurrentActivity();
        if (it instanceof MainActivity) {
            mainActivity = (MainActivity) it;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.refreshHomePage();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Bundle _bundle = new Bundle();
        AppLogger.INSTANCE.log("it = " + remoteMessage.getData() + "     notification = title =" + (notification != null ? notification.getTitle() : null) + "  body = " + (notification != null ? notification.getBody() : null));
        Map it = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(it, "remoteMessage.data");
        // Keys and values are cast to String, since FCM data payloads are string-to-string maps.
        for (Map.Entry entry : (Set<Map.Entry>) it.entrySet()) {
            _bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        // If the helper handles the message, nothing more happens here.
        boolean handled = PushNotificationHelper.Companion.getInstance().handleMessage(_bundle, this);
        WolApp.Companion accessors = WolApp.Companion;
        Activity activity = accessors.getCurrentActivity();
        if (!handled) {
            String str = "";
            String title = str;
            String body = str;
            // The notification payload is used only when it has a body; a missing title then stays
            // empty. Otherwise the data keys title and body are read, each defaulting to empty.
            if (notification != null && notification.getBody() != null) {
                String title2 = notification.getTitle();
                if (title2 != null) {
                    title = title2;
                }
                String body2 = notification.getBody();
                Intrinsics.checkNotNull(body2);
                body = body2;
            } else {
                String s = _bundle.getString("title");
                if (s != null) {
                    title = s;
                }
                String s2 = _bundle.getString("body");
                if (s2 != null) {
                    body = s2;
                }
            }
            // A message with both title and body empty is dropped; one non-empty field is enough
            // to show it.
            if (title.length() == 0) {
                if (body.length() == 0) {
                    return;
                }
            }
            // When isStarted is true but there is no current activity, the message is dropped
            // without any notification.
            if (accessors.isStarted()) {
                if (activity != null) {
                    String finalTitle = title;
                    String finalBody = body;
                    // The values are copied into final locals so the lambda can capture them.
                    activity.runOnUiThread(() -> showInAppNotification(activity, finalTitle, finalBody));
                    return;
                }
                return;
            }
            NotificationHelper.Companion.getInstance().showNotification(accessors.getAppContext(), NotificationHelper.NotificationChannelType.ChannelAny, title, body, _bundle, null, null, null, null);
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        PushNotificationHelper.Companion.saveToken(token);
    }
}
