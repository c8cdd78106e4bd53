package analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The app's in-app event bus. A receiver registers for one event; every later track() of that
 * event reaches it as a local broadcast whose action is the event name and whose extras are the
 * tracked Bundle. Delivery is on the main thread, whichever thread tracks.
 */
object Analytics {

    enum class AnalyticsEvent {
        EXPECTED_TIME_COUNT_DOWN,
        GO_TO_SIGN_IN,
        GO_TO_SIGN_OUT,
        LOCATION_AND_SIGN,
        LOCATION_LIST_UPDATE,
        NAVIGATE_TO_SIGN_PAGE,
        PERIODIC_WORKER_ALERT,
        SELECTED_LOCATION,
        SELECTED_LOCATION_CONFIRM_PAGE,
        SIGN_IN,
        WIDGET_SELECTED_LOCATION,
        WORKSPACE_UPCOMING_BOOKINGS
    }

    // Set by the first register. Before that no receiver exists, so a tracked event reaches nobody.
    @Volatile
    private var broadcasts: LocalBroadcastManager? = null

    fun register(context: Context, event: AnalyticsEvent, receiver: BroadcastReceiver) {
        broadcasts = LocalBroadcastManager.getInstance(context).apply {
            registerReceiver(receiver, IntentFilter(event.name))
        }
    }

    fun unregister(context: Context, receiver: BroadcastReceiver) =
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) = unregister(context, receiver)

    fun track(event: AnalyticsEvent, bundle: Bundle? = null) {
        broadcasts?.sendBroadcast(Intent(event.name).apply { bundle?.let { putExtras(it) } })
    }
}
