/*
 * Checks under Robolectric that Analytics.track delivers an event, with its bundle as intent
 * extras, only to receivers registered for that event, and delivers nothing once the receiver is
 * unregistered.
 */
package analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import analytics.Analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app event bus: a tracked event reaches the receivers registered for it, and only while registered. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun deliversToRegisteredReceiversOfThatEventOnly() {
        val context = RuntimeEnvironment.getApplication()
        val received = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.action + ":" + intent.getStringExtra("location")
            }
        }
        Analytics.register(context, AnalyticsEvent.GO_TO_SIGN_IN, receiver)
        Analytics.track(AnalyticsEvent.GO_TO_SIGN_IN, Bundle().apply { putString("location", "Head Office") })
        Analytics.track(AnalyticsEvent.GO_TO_SIGN_OUT)
        // Delivery goes through the main looper, so the looper is idled before received is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the sign-in broadcast arrives, carrying its location extra; nothing is registered
        // for GO_TO_SIGN_OUT.
        assertEquals(listOf("GO_TO_SIGN_IN:Head Office"), received)

        Analytics.unregister(context, receiver)
        Analytics.track(AnalyticsEvent.GO_TO_SIGN_IN)
        shadowOf(Looper.getMainLooper()).idle()
        // The count stays at one because the unregistered receiver gets nothing from the second
        // track.
        assertEquals(1, received.size)
    }
}
