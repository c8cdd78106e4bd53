package com.galrelor.wolmobile2.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.android.getFormattedString
import app.location.AppLogger
import app.location.AppPreferences
import app.resources2.IconIds
import app.resources2.LayoutIds
import com.galrelor.wolmobile2.R
import app.resources2.ResourceIds
import app.resources2.TextIds
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.models.AutoSignModel

/**
 * Home-screen widget showing the sign-in state and a sign in/out button, plus an SOS button and a
 * list of favorite locations that appear depending on the widget's state and size.
 */
class SignInOutWidget : AppWidgetProvider() {

    companion object SignInOutCompanion {

        // Creates and returns an intent for a tap on the widget's sign in/out button
        private fun getLocationPendingIntent(context: Context, widgetId: Int, locationModel: LocationModel?): PendingIntent? {
            // Without a location there is nothing to sign in or out of, so the button gets no
            // click action.
            if (locationModel == null) return null

            // The tap goes to SignInOutWidgetReceiver, which signs in or out at this location at
            // once; it reads the widget id and the location's auto sign settings (a bare one for a
            // location that has none stored yet).
            val intent = Intent(context, SignInOutWidgetReceiver::class.java)
            intent.putExtra("appWidgetId", widgetId)
            intent.putExtra("AutoSignModel", AutoSignManager.INSTANCE.getAutoSignByIdentifier(AutoSignModel.getIdentifier(locationModel))
                ?: AutoSignModel("", locationModel, signInMode = 0, signOutMode = 0))
            // From Android 12 on, a PendingIntent must declare mutability explicitly or creation
            // throws; older versions get an immutable one.
            return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // FLAG_CANCEL_CURRENT: each widget instance, keyed by its id as request code,
                // replaces only its own PendingIntent.
                PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }

        // Register an intent to handle click on SOS button in the widget
        private fun getSosPendingIntent(context: Context, widgetId: Int): PendingIntent? {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("appWidgetId", widgetId)

            intent.putExtra("WIDGET_SOS_CLICK", true)
            return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The widget id as request code gives each widget instance its own PendingIntent,
                // since intents that differ only in extras would otherwise match.
                PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }

        // Connects the favorite locations list in the scrollable part of the widget to its adapter service
        private fun setupListAdapter(context: Context, views: RemoteViews, widgetId: Int) {
            val intent = Intent(context, SignInOutWidgetListViewService::class.java).apply {
                // Add the widget ID to the intent extras
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                // Extras are ignored when intents are compared, so the URI built from the intent,
                // which includes the widget ID, makes each widget get its own adapter instead of a
                // cached one.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            views.setRemoteAdapter(R.id.locationsListView, intent)

            // The PendingIntent to launch the activity when a collection item is clicked
            val intentTemplate = Intent(context, MainActivity::class.java)
            val clickPendingIntentTemplate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The request code is the current time in seconds, so templates made in different
                // seconds are separate PendingIntents. The template is mutable because each list
                // item's fill-in intent must be merged into it.
                PendingIntent.getActivity(context, (System.currentTimeMillis() / 1000).toInt(), intentTemplate, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getActivity(context, (System.currentTimeMillis() / 1000).toInt(), intentTemplate, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            views.setPendingIntentTemplate(R.id.locationsListView, clickPendingIntentTemplate)
        }

        /**
         * Refreshes every instance of this widget from any part of the app: the list data is
         * marked stale first, then an update broadcast runs onUpdate for all IDs.
         */
        fun notifyWidgetUpdate() {
            val context = WolApp.appContext
            val intent = Intent(context, SignInOutWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, SignInOutWidget::class.java))
            // Makes each list adapter fetch its rows again. An update broadcast alone does not
            // reload collection data.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.locationsListView)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            context.sendBroadcast(intent)
        }

        /**
         * Rebuilds the whole RemoteViews for one widget. updateAppWidget replaces the previous
         * views completely, so every view state must be set on each call.
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int, options: Bundle) {
            val views = RemoteViews(context.packageName, ResourceIds.signInOutWidget)

            // If the user is signed in, use the current location of the saved user, else use the
            // home location or, if there is none, the first favorite location
            var locationModel: LocationModel? = null
            if (AppPreferences.INSTANCE.isSignedIn) {
                locationModel = AppPreferences.INSTANCE.savedUser?.current_location
                views.setTextViewText(R.id.locationText, context.getFormattedString(TextIds.signedInLocationText, locationModel?.name))
                views.setTextViewText(R.id.signButton, context.getString(TextIds.signOutText))
                views.setInt(R.id.signButton, "setBackgroundResource", IconIds.backgroundSignedIn)
            } else {
                val user = AppPreferences.INSTANCE.savedUser
                // When signed out, the home location comes first. The first favorite is used only
                // when there is no home location, and an empty favorites list gives null.
                locationModel = user?.home_location ?: AppPreferences.INSTANCE.favoriteLocations?.let { locations ->
                    if (locations.isNotEmpty()) {
                        locations[0]
                    } else {
                        null
                    }
                }
                views.setTextViewText(R.id.locationText, context.getFormattedString(TextIds.signedOutLocationText, locationModel?.name))
                views.setTextViewText(R.id.signButton, context.getString(TextIds.signInText))
                views.setInt(R.id.signButton, "setBackgroundResource", IconIds.backgroundSignedOut)
            }

            /***********************************************************************/
            // Buttons actions
            /***********************************************************************/
            views.setOnClickPendingIntent(R.id.signButton, getLocationPendingIntent(context, widgetId, locationModel))
            views.setOnClickPendingIntent(R.id.sosButton, getSosPendingIntent(context, widgetId))

            /***********************************************************************/
            // The maximum widget height. It is used to determine if the widget is expanded
            // Depending on its value we add the list view
            /***********************************************************************/
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            /***********************************************************************/
            // List view actions
            /***********************************************************************/
            if (maxHeight > 56) {
                context.let { setupListAdapter(it, views, widgetId) }
            }

            /***********************************************************************/
            // SOS button
            // The button is visible only if SOS is enabled in the location's preferences
            /***********************************************************************/
            val isSosTrackingEnabled = locationModel?.prefs?.sos_enabled == true
            if (isSosTrackingEnabled) {
                views.setViewVisibility(R.id.sosButton, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.sosButton, View.GONE)
            }

            /***********************************************************************/
            // General card
            /***********************************************************************/
            views.setViewVisibility(R.id.locationText, View.VISIBLE)
            views.setInt(R.id.widgetCard, "setBackgroundResource", LayoutIds.backgroundCard)
            views.setViewVisibility(R.id.widgetContent, View.VISIBLE)

            // Visibility depends on the same stored favorites that the list factory counts, so an
            // empty list shows the placeholder text instead.
            if (AppPreferences.INSTANCE.favoriteLocations.isNullOrEmpty()) {
                views.setViewVisibility(R.id.locationsListView, View.GONE)
                views.setViewVisibility(R.id.emptyListText, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.locationsListView, View.VISIBLE)
                views.setViewVisibility(R.id.emptyListText, View.GONE)
            }

            /***********************************************************************/
            // Update the widget presentation
            /***********************************************************************/
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

    /**
     * Called when the user resizes the widget; the new max height decides whether the list is
     * attached.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        updateWidget(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        if (appWidgetIds.isNotEmpty()) {
            for (i in appWidgetIds.indices) AppLogger.log("SignInOutWidget ${appWidgetIds[i]}")
        }

        // Update all widgets that are using this provider
        for (appWidgetId: Int in appWidgetIds) {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            updateWidget(context, appWidgetManager, appWidgetId, options)
        }
    }
}
