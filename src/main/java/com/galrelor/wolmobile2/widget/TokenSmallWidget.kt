/*
 * Renders a home-screen widget that shows the saved user's name, a token's expiry date and a QR
 * code, barcode or profile photo, or a login card when no token applies. Both system callbacks
 * funnel into updateWidget, which picks the token for the widget id, builds fresh RemoteViews,
 * binds them and pushes them through AppWidgetManager. requestUpdate starts the same path from
 * anywhere in the app by broadcasting an update for every id of this provider. In the photo case
 * Glide loads the image in the background, and BitmapTarget pushes the same views a second time
 * once the bitmap arrives.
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
import app.android.dpToPx
import app.android.formatIsoDateReadable
import app.binding.UiDispatcher
import app.location.AppLogger
import app.location.AppPreferences
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.models.profiles.TokenModel
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.journeyapps.barcodescanner.BarcodeEncoder
import net.glxn.qrgen.android.QRCode

/**
 * Implementation of App Widget functionality.
 */
class TokenSmallWidget : AppWidgetProvider() {
    /**
     * Re-renders just this one widget whenever the host reports changed options, such as a resize.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

        updateWidget(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // There may be multiple widgets active, so update all of them
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // A null or empty id array does nothing. If the manager is null, each widget is rendered
        // with a null options bundle.
        if (appWidgetIds?.isNotEmpty() == true) {
            for (appWidgetId in appWidgetIds) {
                AppLogger.log("TokenSmallWidget.onUpdate $appWidgetId")
                updateWidget(
                    context, appWidgetManager, appWidgetId,
                    appWidgetManager?.getAppWidgetOptions(appWidgetId)
                )
            }
        }
    }

    companion object {
        /**
         * Uses the application context from WolApp, so callers need no Context. The broadcast
         * makes the system call onUpdate with every placed id, and with no widgets placed the id
         * array is empty.
         */
        fun requestUpdate() {
            val context = WolApp.appContext

            val refreshIntent = Intent(context, TokenSmallWidget::class.java)
            refreshIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val mgr = AppWidgetManager.getInstance(context)
            val ids = mgr.getAppWidgetIds(ComponentName(context, TokenSmallWidget::class.java))
            refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(refreshIntent)
        }

        fun updateWidget(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetId: Int,
            bundle: Bundle?
        ) {
            // Without a context the widget is left untouched, because RemoteViews needs the
            // package name.
            if (context == null) {
                return
            }

            val userProfile = AppPreferences.INSTANCE.getUserProfile()

            val views =
                RemoteViews(context.packageName, R.layout.token_small_widget)

            var tokenModel: TokenModel? = null

            // A per-widget choice saved in preferences wins over the profile. With firstOrNull,
            // the first entry for this id is used if there are duplicates, and a null list falls
            // through to the profile.
            val tokens = AppPreferences.INSTANCE.getWidgetIdsTokens()
            val tw = tokens?.firstOrNull {
                it.appWidgetId == appWidgetId
            }

            // Example: widget 7 has no saved entry and the profile holds exactly one token, so
            // that token is shown. With zero or two tokens the result is null and the login card
            // appears.
            tokenModel = if (tw != null) {
                tw.tokenModel
            } else if (userProfile != null) {
                // fall back to the only token of the profile
                if (1 == userProfile?.tokens?.size) {
                    userProfile.tokens?.let { it.single() }
                } else {
                    null
                }
            } else {
                null
            }

            // The two cards are toggled as a pair so exactly one of them is visible.
            if (null != tokenModel) {
                views.setViewVisibility(R.id.widgetCardView, View.VISIBLE)
                views.setViewVisibility(R.id.widgetCardViewLogin, View.GONE)

                bindTokenViews(
                    context = context,
                    views = views,
                    tm = tokenModel,
                    appWidgetId = appWidgetId
                )

                //open the token selection on click
                views.setOnClickPendingIntent(
                    R.id.widgetCardView,
                    createClickIntent(context, appWidgetId)
                )
            } else {
                views.setViewVisibility(R.id.widgetCardView, View.GONE)
                views.setViewVisibility(R.id.widgetCardViewLogin, View.VISIBLE)

                // The login card opens the same selection screen as the token card.
                views.setOnClickPendingIntent(
                    R.id.widgetCardViewLogin,
                    createClickIntent(context, appWidgetId)
                )

            }

            // With a null manager the views are built but never shown.
            appWidgetManager?.updateAppWidget(appWidgetId, views)
        }

        /**
         * Each widget id is used as the request code, so widgets 3 and 5 get separate
         * PendingIntents, each carrying its own id.
         */
        private fun createClickIntent(context: Context, appWidgetId: Int): PendingIntent {
            //create click intent
            val intent = Intent(context, TokenWidgetSelectActivity::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.putExtra("BIG_WIDGET", false)

            // Both branches cancel any earlier PendingIntent with the same request code, so the
            // extras are always current. Only mutability depends on the SDK level: mutable on S
            // and later, immutable before.
            val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            return PendingIntent.getActivity(
                context,
                appWidgetId,  // Use the widget ID for the request code
                intent,
                flags
            )
        }

        /**
         * Receives the asynchronously loaded profile photo, places it in ivQR2 and pushes it to
         * the widget.
         */
        class BitmapTarget(
            private val context: Context,
            private val views: RemoteViews,
            private val appWidgetId: Int
        ) :
            CustomTarget<Bitmap?>() {
            /**
             * @param resource  The bitmap to display.
             * @param transition Null or the [Transition] to apply if animating the
             * provided [Bitmap].
             */
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                // The transition is passed along but never used, so the bitmap is shown without
                // animation.
                showBitmap(resource, transition)
            }

            /**
             * Nothing is removed here, so the widget keeps the last bitmap it was given.
             */
            override fun onLoadCleared(errorDrawable: Drawable?) {
                // no-op
            }

            fun showBitmap(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                // The RemoteViews built in updateWidget is reused, so the text already bound stays
                // when the whole view is pushed again with the photo.
                UiDispatcher.runOnUiThread(context) {
                    views.setImageViewBitmap(R.id.ivQR2, bitmap)
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
                }
            }
        }

        private fun bindTokenViews(
            context: Context,
            views: RemoteViews,
            tm: TokenModel,
            appWidgetId: Int
        ) {

            // The name comes from the saved user rather than from the token, and a null user sets
            // null text.
            val user = AppPreferences.INSTANCE.getSavedUser()

            views.setTextViewText(R.id.tvEmployeeName, user?.name)
            // A null expiry passes null as the format argument instead of a formatted date.
            views.setTextViewText(
                R.id.tvDateToken,

                context.getString(
                    R.string.FORMAT_date_expires,
                    tm.date_expires?.let { formatIsoDateReadable(it) }
                )
            )

            // Any other code_type, or a null or empty number for qr or bar, sets nothing on ivQR2,
            // so the image defined in the layout stays.
            if (tm.code_type == "hide") {
                // When there is no photo URL, the launcher account icon is shown instead.
                val url = AppPreferences.INSTANCE.getSavedUser()?.photo_url
                if (!url.isNullOrEmpty()) {
                    // Load the profile picture with Glide and show it when ready
                    Glide.with(context).asBitmap()
                        .load(url)
                        .into(BitmapTarget(context, views, appWidgetId))
                } else {
                    views.setImageViewResource(R.id.ivQR2, R.mipmap.ms_ic_launcher_account)
                }
            } else if ((tm.code_type == "qr")
                && !tm.number.isNullOrEmpty()
            ) { //is QR number
                // A square QR code with a margin hint of 0, so no quiet-zone border is added
                // around the code.
                val bitmap = QRCode
                    .from(tm.number)
                    .withSize(dpToPx(300), dpToPx(300))
                    .withHint(EncodeHintType.MARGIN, 0)
                    .bitmap()
                views.setImageViewBitmap(R.id.ivQR2, bitmap)
            } else if ((tm.code_type == "bar")
                && !tm.number.isNullOrEmpty()
            ) { //is BARCODE
                // CODE_128 barcode, twice as wide as it is tall, with both sizes passed through
                // dpToPx.
                val barcodeEncoder = BarcodeEncoder()

                val bitmap = barcodeEncoder.encodeBitmap(
                    tm.number,
                    BarcodeFormat.CODE_128,
                    dpToPx(300),
                    dpToPx(150)
                )

                views.setImageViewBitmap(R.id.ivQR2, bitmap)
            }

        }
    }
}
