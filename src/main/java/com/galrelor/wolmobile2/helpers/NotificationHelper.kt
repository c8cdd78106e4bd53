/*
 * Builds and posts the app's notifications and manages their channels. showNotification posts at
 * once on a high-importance channel keyed by the enum name, attaching at most one action whose tap
 * opens an activity with sign-in extras. buildNotificationBuilder instead returns an ongoing,
 * silent builder on a low-importance channel keyed by the enum's numeric id, and callers post it
 * themselves. isNotificationEnabled and showPermissionPrompt check that the auto-sign channel is
 * usable and warn the user at most once per local day. The notification manager is cached lazily
 * by showNotification and createChannels.
 */
package com.galrelor.wolmobile2.helpers

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.android.getAppString
import app.android.showAlertDialogRes
import settings.AppSettingsNavigator
import app.binding.UriUtils
import app.location.AppPreferences
import app.resources2.IconIds
import app.resources2.TextIds
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.WolApp
import java.util.concurrent.atomic.AtomicInteger

class NotificationHelper private constructor() {

    /**
     * Each id also serves as the PendingIntent request code for that action's button in
     * showNotification.
     */
    enum class NotificationAction(val id: Int) {
        ActionIn(111000),
        ActionOut(111001),
        ActionSwitchZone(111003),
        ActionLearnMore(111004)
    }

    /**
     * The id is the fixed notification id for ChannelAskSignInOut, and the channel id string and
     * request code in buildNotificationBuilder; showNotification keys its channels by name
     * instead.
     */
    enum class NotificationChannelType(val id: Int) {
        ChannelAskSignInOut(111989),
        ChannelAny(111993),
        ChannelLocationFollowingForegroundService(111995),
        ChannelSignForegroundService(111996),
        ChannelAutoSignService(111997)
    }

    /**
     * Starts at 0, so the first generated id is 1, then 2; atomic increments keep ids distinct
     * across threads.
     */
    private val nextId = AtomicInteger()

    /**
     * Set on the first showNotification or createChannels call and reused afterwards.
     */
    private var notificationManager: NotificationManagerCompat? = null

    private fun nextNotificationId() = nextId.incrementAndGet()

    /**
     * Passes -1 as the icon and picks a localized label for each action.
     */
    private fun buildAction(context: Context, action: NotificationAction, intent: PendingIntent) =
            NotificationCompat.Action(-1,
                    when (action) {
                        NotificationAction.ActionIn -> context.getString(TextIds.actionInLabel)
                        NotificationAction.ActionOut -> context.getString(TextIds.actionOutLabel)
                        NotificationAction.ActionSwitchZone -> context.getString(TextIds.actionSwitchZoneLabel)
                        NotificationAction.ActionLearnMore -> context.getString(TextIds.actionLearnMoreLabel)
                    }, intent)

    /**
     * Posts one notification; JvmOverloads lets Java callers omit trailing defaults. The extras
     * below are written into the given intent, which defaults to a new MainActivity intent, so a
     * caller-supplied intent is modified.
     */
    @JvmOverloads fun showNotification(context: Context,
                         channel: NotificationChannelType,
                         title: String,
                         contentText: String,
                         bundle: Bundle? = null,
                         integer: Int? = null,
                         action: NotificationAction? = null,
                         identifier: String? = null,
                         zoneId: Long? = null,
                         intent: Intent = Intent(context, MainActivity::class.java)) {

        bundle?.let {
            intent.putExtra("NotificationBundle", it)
        }

        if (this.notificationManager == null) {
            this.notificationManager = NotificationManagerCompat.from(context)
        }

        // Registers the channel on every call; re-creating an existing channel keeps the
        // importance it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel1 = NotificationChannel(channel.name, this.getChannelName(channel), NotificationManager.IMPORTANCE_HIGH)

            this.notificationManager?.createNotificationChannel(channel1)
        }

        val notification = NotificationCompat.Builder(context, channel.name)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setTicker("$title $contentText")
                .setContentTitle(title)
                .setContentText(contentText)
                .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))

        // Each channel type gets its own group key, so notifications of one type can be bundled
        // together.
        when (channel) {
            NotificationChannelType.ChannelAskSignInOut -> {
                notification.setGroup("com.galrelor.wolmobile2.NOTIFICATION.ChannelAskSignInOut")
            }
            NotificationChannelType.ChannelAny -> {
                notification.setGroup("com.galrelor.wolmobile2.NOTIFICATION.ChannelAny")
            }
            NotificationChannelType.ChannelLocationFollowingForegroundService -> {
                notification.setGroup("com.galrelor.wolmobile2.NOTIFICATION.ChannelLocationFollowingForegroundService")
            }
            NotificationChannelType.ChannelSignForegroundService -> {
                notification.setGroup("com.galrelor.wolmobile2.NOTIFICATION.ChannelSignForegroundService")
            }
            NotificationChannelType.ChannelAutoSignService -> {
                notification.setGroup("com.galrelor.wolmobile2.NOTIFICATION.ChannelAutoSignService")
            }
            else -> {
                // do nothing
            }
        }

        notification.setSmallIcon(IconIds.notificationSmallIcon)

        // With an action, the same PendingIntent serves both as the button and as the tap target.
        val pendingIntent = if (action != null) {
            action.also {
                if (identifier != null && !identifier.isEmpty()) {
                    intent.putExtra("identifier", identifier)
                }

                if (zoneId != null) {
                    intent.putExtra("zoneId", zoneId)
                }

                // isSignIn is true for ActionIn and ActionSwitchZone, and false for ActionOut and
                // ActionLearnMore.
                intent.putExtra("isSignIn",
                        action == NotificationAction.ActionIn || action == NotificationAction.ActionSwitchZone)
            }

            // The request code is the action id, so notifications with the same action and target
            // share one PendingIntent. FLAG_UPDATE_CURRENT then gives all of them the latest
            // identifier and zoneId; e.g. two ActionIn notifications both use 111000.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(context, action.id, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(context, action.id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            notification.addAction(buildAction(context, action, pendingIntent))
            notification.setAutoCancel(true)

            pendingIntent
        } else {
            // Dismissable notification
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            // Only this path enables default sound, vibration and lights and high priority. All
            // such notifications share request code 0, so the newest extras apply to each.
            notification.setAutoCancel(true)
            notification.setDefaults(NotificationCompat.DEFAULT_ALL)
            notification.setPriority(NotificationCompat.PRIORITY_HIGH)

            pendingIntent
        }

        notification.setContentIntent(pendingIntent)

        // When isAndroid13OrLater holds and POST_NOTIFICATIONS is not granted, the built
        // notification is dropped without posting.
        if (UriUtils.isAndroid13OrLater() && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // ChannelAskSignInOut notifications always use the channel id, so a newer one replaces the previous one.
        if (channel == NotificationChannelType.ChannelAskSignInOut) {
            this.notificationManager?.notify(channel.id, notification.build())
        }
        else {
            // A given integer replaces any notification already posted with that id; otherwise a
            // fresh counter id is used, so each such call adds a new one.
            if (integer != null) {
                this.notificationManager?.notify(integer, notification.build())
            } else {
                this.notificationManager?.notify(this.nextNotificationId(), notification.build())
            }
        }
    }

    /**
     * Returns a builder for an ongoing, silent notification without posting it, leaving that to
     * the caller.
     */
    fun buildNotificationBuilder(
            channel: NotificationChannelType,
            title: String,
            contentText: String,
            action: NotificationAction? = null
    ): NotificationCompat.Builder {
        val appContext = WolApp.appContext
        val notification = NotificationCompat.Builder(appContext, channel.name)

        notification.setSmallIcon(IconIds.notificationSmallIcon)
        notification.setOngoing(true)
        notification.setSound(null)
        // Defaults 0 turns off default sound, vibration and lights.
        notification.setDefaults(0)
        notification.setContentTitle(title)
        notification.setContentText(contentText)

        val intent = when (channel) {
            NotificationChannelType.ChannelAutoSignService -> MainActivity.createIntent(appContext)
            else -> Intent(appContext, MainActivity::class.java)
        }

        // The content intent uses the channel id as request code, e.g. 111997 for
        // ChannelAutoSignService, keeping it apart from the action codes used by showNotification.
        var pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(appContext, channel.id, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(appContext, channel.id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        notification.setContentIntent(pendingIntent)

        // Actions other than ActionLearnMore reuse the content intent for their button.
        if (action != null) {
            // Learn more gets request code 1 so its extra does not overwrite the content intent
            // that uses the channel id as its request code.
            if (action == NotificationAction.ActionLearnMore) {
                pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(appContext, 0x1, MainActivity.createIntent(appContext).apply {
                        putExtra("AutoSignInOutOptimizationLearnMoreTapped", true)
                    }, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                } else {
                    PendingIntent.getActivity(appContext, 0x1, MainActivity.createIntent(appContext).apply {
                        putExtra("AutoSignInOutOptimizationLearnMoreTapped", true)
                    }, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            }

            notification.addAction(buildAction(appContext, action, pendingIntent))
        }

        // The channel id here is the numeric id as text, e.g. "111997", which
        // isNotificationEnabled looks up. The channel is silenced so the ongoing notification
        // makes no noise, and setChannelId replaces the enum-name id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel1 = NotificationChannel(channel.id.toString(), this.getChannelName(channel), NotificationManager.IMPORTANCE_LOW)

            channel1.setSound(null, null)
            channel1.enableVibration(false)
            channel1.enableLights(false)
            channel1.setShowBadge(false)

            val notificationManager = NotificationManagerCompat.from(appContext)
            notificationManager.createNotificationChannel(channel1)

            notification.setChannelId(channel1.id)
        } else {
            // Before channels existed, minimum priority keeps the ongoing notification
            // unobtrusive.
            notification.setPriority(NotificationCompat.PRIORITY_MIN)
        }

        return notification
    }

    /**
     * On Android 8 and later, registers one high-importance channel whose id comes from the
     * defaultChannelId string and whose name is that of ChannelAny; earlier versions have no
     * channels.
     */
    fun createChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val id = getAppString(TextIds.defaultChannelId)

        if (notificationManager == null) {
            this.notificationManager = NotificationManagerCompat.from(context)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, this.getChannelName(NotificationChannelType.ChannelAny), NotificationManager.IMPORTANCE_HIGH)
            this.notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * The id must match the one used to post, e.g. 111989 for ChannelAskSignInOut notifications.
     */
    fun cancelNotification(id: Int) {
        NotificationManagerCompat.from(WolApp.appContext).cancel(id)
    }

    /** Returns true if notifications are enabled and, from api level 26, the ChannelAutoSignService channel is not blocked */
    fun isNotificationEnabled(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)

        return if (manager.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel that was never created yields null and counts as not blocked, so the
                // result is true.
                !(manager.getNotificationChannel(NotificationChannelType.ChannelAutoSignService.id.toString())?.let {
                    it.importance == NotificationManager.IMPORTANCE_NONE
                } ?: false)
            } else {
                true
            }
        } else false
    }

    /**
     * Shows the alert only when notifications are unusable and some auto-sign is enabled, and at
     * most once per local calendar day, by comparing the stored ISO date with today's.
     */
    fun showPermissionPrompt(context: Context) {
        if (!isNotificationEnabled(context) && AutoSignManager.INSTANCE.hasEnabledAutoSign()) {
            val previouslyDisplayedDate = AppPreferences.INSTANCE.getForegroundNotificationDisabledDialogDate()

            if (previouslyDisplayedDate != null && previouslyDisplayedDate.isEmpty() ||
                    org.threeten.bp.ZonedDateTime.now().format(org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE.withZone(org.threeten.bp.ZoneId.systemDefault())) != previouslyDisplayedDate) {

                // Today's date is saved before the dialog opens, so dismissing it still suppresses
                // it until the date changes.
                AppPreferences.INSTANCE.setForegroundNotificationDisabledDialogDate(org.threeten.bp.ZonedDateTime.now().format(org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE.withZone(org.threeten.bp.ZoneId.systemDefault())))

                context.showAlertDialogRes(
                        message = TextIds.notificationsDisabledMessage,
                        positiveButton = TextIds.notificationsDisabledPositiveButton,
                        positiveCallback = { AppSettingsNavigator.open(context) },
                        negativeButton = TextIds.notificationsDisabledNegativeButton,
                        negativeCallback = NoOpAction)
            }
        }
    }

    /**
     * Covers every channel type; the localized names are used whenever a channel is created.
     */
    fun getChannelName(channel: NotificationChannelType) =
            when (channel) {
                NotificationChannelType.ChannelAny -> getAppString(TextIds.channelAnyName)
                NotificationChannelType.ChannelAutoSignService -> getAppString(TextIds.channelAutoSignServiceName)
                NotificationChannelType.ChannelLocationFollowingForegroundService -> getAppString(TextIds.channelLocationFollowingName)
                NotificationChannelType.ChannelSignForegroundService -> getAppString(TextIds.channelSignForegroundServiceName)
                NotificationChannelType.ChannelAskSignInOut -> getAppString(TextIds.channelAskSignInOutName)
            }

    companion object {
        /**
         * Single shared instance; the constructor is private, so this is the only way to get one.
         */
        val instance = NotificationHelper()

        val generalNotificationId: Int = 110

        val alertNotificationId: Int = 111

        val actionNotificationId: Int = 112

        val switchNotificationId: Int = 113
    }
}
