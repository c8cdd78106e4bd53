package com.galrelor.wolmobile2.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.location.AppLogger
import app.location.AppPreferences
import app.location.LocationHelper
import com.galrelor.wolmobile2.R
import app.resources2.ResourceIds
import com.galrelor.wolmobile2.models.CoordsModel
import com.squareup.moshi.Moshi

/**
 * Provides the rows of the widget's favorite locations list.
 */
class SignInOutWidgetListViewService : RemoteViewsService() {

    companion object ListViewServiceCompanion {

    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {

        AppLogger.log("onGetViewFactory")
        return ListViewFactory(this, intent)
    }

    inner class ListViewFactory(private val context: Context, intent: Intent) : RemoteViewsFactory {

        /**
         * The key string matches EXTRA_APPWIDGET_ID, which the widget puts on the intent. It
         * defaults to 0 if the extra is missing.
         */
        private val appWidgetId: Int = intent.getIntExtra("appWidgetId", 0)

        /**
         * Nothing is cached here; every call reads AppPreferences directly, so
         * notifyAppWidgetViewDataChanged picks up current data without work here.
         */
        override fun onDataSetChanged() {}
        override fun onDestroy() {}
        override fun getCount(): Int {
            return AppPreferences.INSTANCE.favoriteLocations?.size ?: 0
        }

        override fun getViewAt(position: Int): RemoteViews {
            // The list is read again for each row, so if it shrinks between getCount and this
            // call, position can be out of range.
            val view = AppPreferences.INSTANCE.favoriteLocations?.getOrNull(position)
            AppLogger.log("SignInOutWidgetListViewFactory.getViewAt = $position  location.name = ${view?.name}")
            val rv = RemoteViews(context.packageName, ResourceIds.signInOutWidgetItem)
            rv.setTextViewText(R.id.locationNameText, view?.name)

            // Get the last saved coordinates string and based on them create the distance from
            // the user to the location
            rv.setViewVisibility(R.id.distanceText, View.GONE)
            if (!AppPreferences.INSTANCE.lastLocation.isNullOrEmpty()) {
                // The last location is stored as a serialized string and turned back into
                // CoordsModel here.
                val coords: CoordsModel? = Moshi.Builder().build().adapter(CoordsModel::class.java).fromJson(AppPreferences.INSTANCE.lastLocation!!) as CoordsModel?
                val distance = LocationHelper.formatDistanceBetween(coords, view?.coords)
                if (!distance.isNullOrEmpty()) {
                    rv.setTextViewText(R.id.distanceText, distance)
                    rv.setViewVisibility(R.id.distanceText, View.VISIBLE)
                }
            }

            val extras = Bundle()
            extras.putInt("appWidgetId", appWidgetId)

            // Sending data to the main activity when the user clicks on a location from the list
            extras.putParcelable("SELECTED_LOCATION_MODEL", view)

            // This flag denotes that the click is on a list item from the widget
            extras.putBoolean("FromSignInOutListViewItemClick", true)

            // This flag denotes that the click is not on the widget main sign button but
            // on a list item (see the opposite case in SignInOutWidget)
            extras.putBoolean("WIDGET_SIGN_BUTTON_CLICK", false)

            val fillInIntent = Intent()
            fillInIntent.putExtras(extras)
            rv.setOnClickFillInIntent(R.id.locationItem, fillInIntent)
            return rv

        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Positions count as stable IDs, so reordering the favorites without a data change
         * notification can show old rows.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun onCreate() {
            AppLogger.log("SignInOutWidgetListViewFactory.onCreate")
        }
    }
}
