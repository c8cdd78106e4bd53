/*
 * Renders a home screen widget that shows one chosen token per widget instance. Both framework
 * callbacks route into updateWidget. It looks up the token stored for the widget id, or falls back
 * to the profile's single token. It then either fills the token card through bindTokenViews or
 * shows a select button; both open TokenWidgetSelectActivity for that id. notifyWidgetUpdate
 * re-triggers onUpdate for every instance. For the "hide" code type, the photo arrives later:
 * BitmapTarget edits the same RemoteViews and pushes them again after updateWidget has already
 * pushed its first version.
 */
package com.galrelor.wolmobile2.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.binding.UiDispatcher
import app.android.dpToPx
import app.android.formatIsoDateReadable
import app.location.AppLogger
import app.location.AppPreferences
import app.resources2.IconIds
import com.galrelor.wolmobile2.R
import app.resources2.ResourceIds
import app.resources2.TextIds
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.models.profiles.TokenModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.journeyapps.barcodescanner.BarcodeEncoder
import net.glxn.qrgen.android.QRCode

class TokenBigWidget : AppWidgetProvider() {

    /**
     * Fires when the widget is resized or its options change, and rebuilds the whole view set for
     * this one id.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        updateWidget(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Log each widget ID.
        if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
            // Each id is rendered on its own. If the manager is null, updateWidget still builds
            // the views, but nothing is pushed because updateAppWidget is reached through a safe
            // call.
            appWidgetIds.forEach { appWidgetId: Int ->
                AppLogger.log("TokenBigWidget $appWidgetId")

                // Update the widget UI.
                updateWidget(context, appWidgetManager, appWidgetId, appWidgetManager?.getAppWidgetOptions(appWidgetId))
            }
        }
    }

    companion object TokenBigCompanion {

        /**
         * Used for both the token card and the select button, so a tap on either leads to the same
         * activity for this widget.
         */
        private fun buildSelectPendingIntent(context: Context, widgetId: Int): PendingIntent {
            // Creates an intent to open the token select activity for this widget
            val intent = Intent(context, TokenWidgetSelectActivity::class.java)
            intent.putExtra("appWidgetId", widgetId)

            // Marks the intent as coming from the big widget
            intent.putExtra("BIG_WIDGET", true)
            // The widget id as request code gives each instance its own PendingIntent. Intents
            // that differ only in extras would otherwise match, and FLAG_CANCEL_CURRENT replaces
            // the earlier one so its extras stay current.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }

        /**
         * Fills the token card from the saved user, the token and the profile. Dates are formatted
         * only when present.
         */
        private fun bindTokenViews(context: Context, views: RemoteViews, token: TokenModel, profileModel: UserProfileModel?, appWidgetId: Int) {
            val user = AppPreferences.INSTANCE.savedUser
            views.setTextViewText(R.id.homeLocationText, user?.home_location?.name)
            views.setTextViewText(R.id.organisationText, user?.organisation?.name)
            views.setTextViewText(R.id.issuedDateText, context.getString(TextIds.issuedFormat, token.date_issued?.let { formatIsoDateReadable(it) }))
            views.setTextViewText(R.id.expiresDateText, context.getString(TextIds.expiresFormat, token.date_expires?.let { formatIsoDateReadable(it) }))
            views.setTextViewText(R.id.tokenNameText, token.name)
            views.setTextViewText(R.id.userNameText, user?.name)
            views.setTextViewText(R.id.tokenNumberText, context.getString(TextIds.numberFormat, token.number))
            // Takes the first profile field keyed "signed_in_time". The time is shown only when
            // that value is non-empty and the user is signed in; otherwise the text is set to an
            // empty string.
            val signedInTimeField = profileModel?.profile_fields?.filter { it.key == "signed_in_time" }?.getOrNull(0)
            if (!signedInTimeField?.value.isNullOrEmpty() && AppPreferences.INSTANCE.isSignedIn) {
                views.setTextViewText(R.id.signedInTimeText, context.getString(TextIds.signedInTimeFormat, signedInTimeField?.value))
            }
            else {
                views.setTextViewText(R.id.signedInTimeText, "")
            }

            // If the code type is hide we show the photo stored in the user model
            // Hide means the code would be invisible - just the photo would be visible
            if (token.code_type == "hide") {
                val photo = AppPreferences.INSTANCE.savedUser?.photo_url
                if (photo.isNullOrEmpty().not()) {
                    // The load is asynchronous, so the image is set only after updateAppWidget has
                    // already run; BitmapTarget pushes the bitmap then.
                    Glide.with(context)
                        .asBitmap()
                        .load(photo)
                        .into(BitmapTarget(context, views, appWidgetId))
                } else {
                    views.setImageViewResource(R.id.codeImage, IconIds.placeholderPhoto)
                }
            } else if (token.code_type == "qr" && token.number?.isNotEmpty() == true) {
                // Create the QR code bitmap from the token number
                val bitmap = QRCode.from(token.number)
                    .withSize(dpToPx(300), dpToPx(300))
                    .withHint(EncodeHintType.MARGIN, 0)
                    .bitmap()
                views.setImageViewBitmap(R.id.codeImage, bitmap)
            } else if (token.code_type == "bar" && token.number?.isNotEmpty() == true) {
                // Create the BAR code bitmap from the token number
                val encoder = BarcodeEncoder()
                // CODE_128 at 300 by 150 dp, half as tall as it is wide, which suits a linear
                // barcode.
                val bitmap = encoder.encodeBitmap(token.number, BarcodeFormat.CODE_128, dpToPx(300), dpToPx(150))
                views.setImageViewBitmap(R.id.codeImage, bitmap)
            }
        }

        /**
         * Sends the standard update broadcast to this provider with all its current ids, so
         * onUpdate re-renders each instance. With no placed widgets the array is empty and
         * onUpdate skips the loop.
         */
        fun notifyWidgetUpdate() {
            val context = WolApp.appContext
            val intent = Intent(context, TokenBigWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, TokenBigWidget::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            context.sendBroadcast(intent)
        }

        fun updateWidget(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, options: Bundle?) {
            if (context == null) {
                return
            }
            val views = RemoteViews(context.packageName, ResourceIds.tokenBigWidget)
            val profile = AppPreferences.INSTANCE.userProfile
            // The per-widget choices are matched by widget id; a missing list or no match gives
            // null.
            val tokenWidgetModel = AppPreferences.INSTANCE.widgetIdsTokens?.find { it.appWidgetId == appWidgetId }

            var token = tokenWidgetModel?.tokenModel

            // If no token is stored for this widget but the user has only one token
            // the widget shows this token
            if (tokenWidgetModel == null && profile?.tokens?.size == 1) {
                token = profile?.tokens?.firstOrNull()
            }

            // If there is a selected token for this widget, show the token data,
            // otherwise show the select token button
            if (token != null) {
                views.setViewVisibility(R.id.tokenLayout, View.VISIBLE)
                views.setViewVisibility(R.id.signedInTimeText, View.VISIBLE)
                views.setViewVisibility(R.id.selectTokenButton, View.GONE)
                bindTokenViews(context, views, token!!, profile, appWidgetId)
                // Tapping the card opens the select activity again, so a different token can be
                // chosen.
                views.setOnClickPendingIntent(R.id.tokenLayout, buildSelectPendingIntent(context, appWidgetId))
            } else {
                views.setViewVisibility(R.id.tokenLayout, View.GONE)
                views.setViewVisibility(R.id.signedInTimeText, View.GONE)
                views.setViewVisibility(R.id.selectTokenButton, View.VISIBLE)
                views.setOnClickPendingIntent(R.id.selectTokenButton, buildSelectPendingIntent(context, appWidgetId))
            }
            // The views built here are pushed at once. A "hide" photo is added later by
            // BitmapTarget.
            appWidgetManager?.updateAppWidget(appWidgetId, views)
        }

        // Loads the user's photo into the code image when the code type is 'hide'
        class BitmapTarget(private val context: Context, private val views: RemoteViews, private val appWidgetId: Int) : CustomTarget<Bitmap>() {
            /**
             * The target keeps no drawable of its own, so there is nothing to release when the
             * load is cleared.
             */
            override fun onLoadCleared(errorDrawable: Drawable?) {}

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onBitmapLoaded(resource as Bitmap, transition)
            }

            /**
             * Runs on the UI thread and sets the bitmap on the same RemoteViews that updateWidget
             * built. It then pushes the full set again, so the text and visibility from
             * bindTokenViews are kept alongside the photo.
             */
            fun onBitmapLoaded(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap is set on the widget's views, which are then pushed to the widget again.
                UiDispatcher.runOnUiThread(context) {
                    views.setImageViewBitmap(R.id.codeImage, bitmap)
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
                }
            }
        }
    }
}
