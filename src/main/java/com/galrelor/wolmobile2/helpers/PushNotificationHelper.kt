/*
 * Handles incoming push data bundles in one of three ways: it opens the arrival screen, posts a
 * custom arrival notification, or records an on-site status change for the saved user. Creating
 * the singleton requests the Firebase token and stores it in AppPreferences, and refreshToken
 * deletes and re-requests that token on a dispatched task. For arrivals, handleMessage parses the
 * "notice" JSON with Moshi. showNotice fills a RemoteViews layout and wraps the original bundle in
 * a PendingIntent to MainActivity. On API 26+ it also creates a high-importance channel, then
 * posts unless notification permission is denied.
 */
package com.galrelor.wolmobile2.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.models.NoticeMessageBodyModel
import com.galrelor.wolmobile2.models.NoticeMessageModel
import com.galrelor.wolmobile2.models.NoticeModel
import com.galrelor.wolmobile2.notifications.ArrivalActivity
import app.api.WolApiClient
import app.location.AppPreferences
import app.resources2.IconIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.StringIds
import app.binding.UriUtils
import app.binding.UiDispatcher

/**
 * PushNotificationHelper provides the necessary glue for handling and initialising
 * push notifications in Android.
 */
class PushNotificationHelper {
    companion object {
        // Singleton instance
        private val instance = PushNotificationHelper()

        /**
         * Returns the singleton instance of the helper class.
         */
        fun getInstance(): PushNotificationHelper {
            return instance
        }

        /**
         * Returns true if notifications are enabled in notification mgr
         */
        fun areNotificationsEnabled(): Boolean {
            return NotificationManagerCompat.from(WolApp.appContext).areNotificationsEnabled()
        }

        /**
         * Saves the current push token
         */
        fun saveToken(token: String) {
            AppPreferences.INSTANCE.setNotificationToken(token)
        }
    }

    // Get push token when the helper is created
    init {
        // The token arrives asynchronously, so AppPreferences may hold no token until Firebase
        // answers, and nothing is saved if the request fails.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> saveToken(token) }
    }

    /**
     * Handler for push notifications
     */
    @JvmOverloads fun handleMessage(bundle: Bundle?, context: Context, appStarted: Boolean = WolApp.isStarted): Boolean {
        // Bundle not set
        if (bundle == null)
            return false

        // Possible message payloads
        val noticeStr = bundle.getString("notice")
        // The method returns true only when an arrival or an on-site status change was acted on.
        // appStarted defaults to WolApp.isStarted, and @JvmOverloads gives Java callers a form
        // without it.
        val noticeType = bundle.getString("notice_type")
        val onSiteStatus = bundle.getString("onsite_status")

        // Arrival notification
        if (noticeType != null && noticeType == "arrival") {
            // Invalid message data, just ditch it
            if (noticeStr.isNullOrEmpty())
                // An arrival with a missing or empty notice is rejected at once, without looking
                // at onsite_status.
                return false
            // Convert message to payload
            val javaModel = Moshi.Builder().build().adapter(NoticeMessageBodyModel::class.java).fromJson(noticeStr)
            // If parsing yields null, control falls through to the on-site check below instead of
            // returning.
            if (javaModel != null) {
                // If the app is running, show the arrival screen
                if (appStarted) {
                    // While the app is running, the arrival opens ArrivalActivity directly and no
                    // notification is posted.
                    val notice = NoticeModel(
                        message = NoticeMessageModel(NoticeMessageModel.Type.arrival, javaModel)
                    )
                    ArrivalActivity.start(context, notice)
                    // Otherwise show a notification
                } else {
                    // The whole bundle is passed along so that tapping the notification hands the
                    // same extras to MainActivity.
                    showNotice(context, bundle, bundle.getString("title"), bundle.getString("body"), javaModel)
                }
                // Handled
                return true
            }
        }
        // Got a manual on-site/off-site alteration
        if ((onSiteStatus ?: "").isNotEmpty()) {
            // Update user details
            val user = AppPreferences.INSTANCE.getSavedUser()
            // The status becomes true only for the exact string "onsite". Any other non-empty
            // value, for example "offsite", stores false.
            user?.onsite_status = onSiteStatus == "onsite"
            AppPreferences.INSTANCE.setSavedUser(user)

            // App is on the foreground, update the home screen if possible
            if (WolApp.isStarted) {
                // Only a MainActivity in the foreground is refreshed, through runOnUiThread. Any
                // other current activity is left as it is.
                val mainActivity = WolApp.currentActivity as? MainActivity
                if (mainActivity != null)
                    mainActivity.runOnUiThread { mainActivity.refreshHomePage() }
                // App is off the foreground, just pull the home screen
            } else {
                // This branch tests WolApp.isStarted, not the appStarted argument. While the app
                // is in the background it fetches home data and ignores both callback values.
                WolApiClient.instance.getHome { _, _ -> }
            }

            // handled
            return true
        }
        // not handled
        return false
    }

    /**
     * refreshToken
     */
    fun refreshToken()
    {
        // Deleting and fetching are chained, so a new token is requested only after deletion
        // succeeds. If deletion fails, the old stored token stays in AppPreferences.
        UiDispatcher.submitTaskDefaults(this, null, { _: Any? ->
            // Delete token
            FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener {
                // Request for new token
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> saveToken(token) }
            }
        }, 1, null)
    }

    private fun showNotice(context: Context, bundle: Bundle?, title: String?, body: String?, notice: NoticeMessageBodyModel) {
        // ChannelAny supplies both the channel id (its name) and the notification id (its id). A
        // later arrival therefore replaces the notification already shown under that id.
        val index = NotificationHelper.NotificationChannelType.ChannelAny
        val remoteViews = RemoteViews(context.packageName, ResourceIds.customNotification)
        remoteViews.setTextViewText(ResourceIdsPrimary.nameText, notice.name)
        remoteViews.setTextViewText(ResourceIdsPrimary.fromText, notice.from)
        remoteViews.setTextViewText(ResourceIdsPrimary.arrivedOnText, notice.arrived_on_desc)
        remoteViews.setTextViewText(ResourceIdsPrimary.signedInFromDescText, notice.signed_in_from_desc)
        remoteViews.setTextViewText(ResourceIdsPrimary.signedInFromNameText, notice.signed_in_from_name)
        val pendingIntent: PendingIntent?
        val mainIntent = Intent(context, MainActivity::class.java)
        if (bundle != null) {
            mainIntent.putExtras(bundle)
        }
        // On Android 12 (S) and later, mutability must be stated explicitly. With request code 0
        // and FLAG_UPDATE_CURRENT, the newest bundle's extras overwrite those of any earlier
        // pending intent.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        var bitmap: Bitmap? = null
        try {
            // Any decoding exception is swallowed, which leaves bitmap null so the notification
            // shows no large icon.
            bitmap = BitmapFactory.decodeResource(context.resources, StringIds.largeIcon)
        } catch (e: Exception) { }
        val notification = NotificationCompat.Builder(context, "${index.name}")
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(IconIds.notificationIcon)
            .setLargeIcon(bitmap)
            .setCustomContentView(remoteViews)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // adds the image pulled from the glide URL to the notification
        if (!notice.photo.isNullOrEmpty()) {
            // Glide loads the photo asynchronously, so this target may update photoImage after the
            // notify call below. When it does, it re-posts the notification under the same id.
            val target = NotificationTarget(
                context,
                ResourceIdsPrimary.photoImage,
                remoteViews,
                notification,
                index.id
            )
            Glide.with(context.applicationContext).asBitmap().load(notice.photo).into(target)
        }
        val notificationManager = NotificationManagerCompat.from(context)
        /**
         * For android 26 and up - add a channel with high importance
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelID = "${index.name}"
            // Creating a channel whose id already exists does not change its importance, so
            // running this on every notice keeps a single channel.
            val channel = NotificationChannel(
                channelID,
                NotificationHelper.instance.getChannelName(index),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // When UriUtils.isAndroid13OrLater() is true and POST_NOTIFICATIONS is not granted, the
        // notification is built but never posted.
        if (UriUtils.isAndroid13OrLater() &&
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // Don't have permission to post notifications
        } else {
            // Post the notification
            notificationManager.notify(index.id, notification)
        }
    }
}
