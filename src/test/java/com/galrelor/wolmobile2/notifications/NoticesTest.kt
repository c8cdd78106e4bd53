/*
 * Drives the signed-in app through its notices: the home page's notice list, rows swiped to mark
 * them read or to delete them, the notice and arrival screens a row opens, and push messages
 * handed to the messaging service. Most tests start a SignedInApp against a stub server, act
 * through its views, then poll the server's notice maps until the change lands. Every activity a
 * test launches is kept in opened. tearDown hides the loading dialog, destroys those activities
 * and stops the app, so no screen or app outlives its test.
 */
package com.galrelor.wolmobile2.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.WolApiClient
import app.location.AppPreferences
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.TestHost
import com.galrelor.wolmobile2.home.fragment.HomePageFragment
import com.galrelor.wolmobile2.models.NoticeModel
import com.galrelor.wolmobile2.services.WolFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dialogs.LoadingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiServer
import java.time.Duration

/** Important notices, the arrival and notice screens, and push messages. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {

    /**
     * Nullable so tearDown can tell whether a test started an app. The push test with its own
     * server leaves it null.
     */
    private var app: SignedInApp? = null
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        LoadingDialog.hide()
        // runCatching stops one activity that fails to pause or destroy from blocking the teardown
        // of the rest and the stopping of the app.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        app?.stop()
    }

    /** A notice for the user [userId], created at the server. */
    private fun ApiServer.addNotice(id: Int, userId: Int, type: String, body: Map<String, Any?>) =
        notices().add(mutableMapOf("id" to id, "user_id" to userId, "created" to "today 08:00", "modified" to "today 08:00",
            "dot_colour" to "#E53935", "location_name" to "Head Office", "is_read" to false,
            "message" to mapOf("type" to type, "body" to body)))

    /**
     * Returns the server's own live map, so each call sees later changes. first throws if no
     * notice has that id.
     */
    private fun notice(id: Int) = app!!.server.notices().first { it["id"] == id }

    /** From the home page's "Important notices", the list once it shows [title]. */
    private fun openNotices(title: String): RecyclerView {
        val app = app!!
        app.waitFor<HomePageFragment>()
        // isShown is true only once the view and all its ancestors are visible, so the tap lands
        // on a displayed entry.
        app.waitUntil("home notices") { app.activity.findViewById<View>(R.id.tvImportantNotice)?.isShown == true }
        app.tap(app.activity.findViewById(R.id.tvImportantNotice))
        val list = app.waitFor<ImportantNoticesFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewImportantNotices)
        // runCatching turns a failed row lookup into false, so the wait repeats until a row with
        // that title appears.
        app.waitUntil("notice $title listed") { runCatching { app.row(list, R.id.textViewNoticeTitle, title) }.isSuccess }
        return list
    }

    /** The user's finger across [row], to the right or to the left. */
    private fun swipe(list: RecyclerView, row: View, right: Boolean) {
        // The gesture runs along the row's vertical centre, from x 20 to 1060 for a right swipe,
        // or back again for a left one.
        val y = (row.top + row.bottom) / 2f
        val (from, to) = if (right) 20f to 1060f else 1060f to 20f
        val start = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0))
        // Ten moves 16 ms apart, each a tenth of the way. For a right swipe the fourth move is at
        // 20 + 1040 * 4 / 10 = 436.
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0))
        // The release comes 16 ms after the tenth move (start + 176), at the end point.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, to, y, 0))
    }

    /**
     * Each controller is remembered for tearDown. setup takes the activity through create, start
     * and resume, and get returns it.
     */
    private fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @Test
    fun noticesAreListedAndSwipedReadOrDeleted() {
        app = SignedInApp("AB12CD").apply { waitFor<HomePageFragment>() }
        val app = app!!
        // Created at the server after the home page has loaded (and cached) Alice's notices.
        app.server.addNotice(904, 101, "instant", mapOf("title" to "Car park closed", "message" to "Use the street."))
        val list = openNotices("Car park closed")
        // Three rows, the notice just added among them.
        assertEquals(3, list.adapter!!.itemCount)

        swipe(list, app.row(list, R.id.textViewNoticeTitle, "Car park closed"), right = true)
        // A right swipe marks the notice read. The test waits for the server's flag, not for the
        // row's look.
        app.waitUntil("read at the server") { notice(904)["is_read"] == true }

        swipe(list, app.row(list, R.id.textViewNoticeTitle, "Fire drill"), right = false)
        app.waitUntil("removed from the list") { list.adapter!!.itemCount == 2 }
        // The row has left the list while the server copy is still undeleted, so the delete is
        // held back rather than sent with the swipe.
        assertTrue(notice(901)["deleted"] != true)
        // The snackbar's undo time runs out: the delete reaches the server.
        app.waitUntil("deleted at the server") {
            // Each poll moves the main looper's clock on by a second, so the undo time passes in
            // simulated time instead of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); notice(901)["deleted"] == true
        }
    }

    @Test
    fun undoingTheOnlyNoticesDeleteShowsTheListAgain() {
        app = SignedInApp("EF34GH").apply { waitFor<HomePageFragment>() }
        val app = app!!
        val list = openNotices("Your visitor has arrived")
        val screen = app.waitFor<ImportantNoticesFragment>().requireView()
        val empty = screen.findViewById<View>(R.id.imageViewNoRecentNotices)
        // This user has a single notice, so swiping it away empties the list and brings up the
        // empty-state image.
        swipe(list, app.row(list, R.id.textViewNoticeTitle, "Your visitor has arrived"), right = false)
        app.waitUntil("removed from the list") { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, empty.visibility)
        // Undo is the snackbar's action button, found by the material library's id on the
        // activity's window.
        app.tap(app.activity.findViewById(com.google.android.material.R.id.snackbar_action))
        // These asserts follow the tap with no wait, so undo restores the row and swaps the two
        // views at once.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun aNoticeOpensOnItsScreenAndIsMarkedRead() {
        // No waitFor here, because openNotices itself waits for the home page first.
        app = SignedInApp("AB12CD")
        val app = app!!
        val list = openNotices("Fire drill")
        app.tap(app.row(list, R.id.textViewNoticeTitle, "Fire drill"))
        // Robolectric records the started intent instead of opening the screen. The test checks
        // the intent, then launches the screen itself.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(PushNotificationActivity::class.java.name, intent.component?.className)

        val screen = launch(PushNotificationActivity::class.java, intent)
        assertEquals("Fire drill", screen.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertEquals("There is a fire drill at 2pm today. Meet at the assembly point.",
            screen.findViewById<TextView>(R.id.textViewArrivedOnDesc).text.toString())
        // Opening the notice is what marks it read. The server's flag is polled until the request
        // lands.
        app.waitUntil("read at the server") { notice(901)["is_read"] == true }
        screen.findViewById<View>(R.id.pushNotificationButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anArrivalNoticeShowsTheVisitorAndDialsTheirMobile() {
        app = SignedInApp("EF34GH")
        val app = app!!
        // The arrival body carries the visitor's details. The mobile under answer_share_visitor is
        // the number the dial intent uses later.
        app.server.addNotice(905, 102, "arrival", mapOf("title" to "Arrived", "message" to "Your visitor is here", "name" to "Dana Lee",
            "from" to "Acme Pty", "sender" to "user_visitor", "answer_share_visitor" to mapOf("mobile" to "0400 111 222")))
        val list = openNotices("Arrived")
        app.tap(app.row(list, R.id.textViewNoticeTitle, "Arrived"))
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(ArrivalActivity::class.java.name, intent.component?.className)

        val arrival = launch(ArrivalActivity::class.java, intent)
        assertEquals("Dana Lee", arrival.findViewById<TextView>(R.id.textViewName).text.toString())
        assertEquals(arrival.getString(R.string.visitorArrivalTitle), arrival.findViewById<TextView>(R.id.textViewTitle).text.toString())
        app.waitUntil("read at the server") { notice(905)["is_read"] == true }
        arrival.findViewById<View>(R.id.textViewMobile).performClick()
        val dial = shadowOf(arrival).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes into the tel URI exactly as stored, spaces included.
        assertEquals("tel:0400 111 222", dial.data.toString())
        arrival.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(arrival.isFinishing)
    }

    @Test
    fun aPushedArrivalIsNotifiedAndOpensOnTap() {
        // This test uses its own server and no SignedInApp, so no app screen is open when the push
        // arrives. finally stops the server even when an assert fails.
        val server = ApiServer.start()
        try {
            TestHost.pointAppAt(server)
            var done = false
            // sendCode signs the client in with the access code. The callback only sets a flag,
            // which the class's own waitUntil polls.
            WolApiClient.instance.sendCode("EF34GH") { _, _ -> done = true }
            waitUntil("login") { done }
            AppPreferences.INSTANCE.setSplashShown(true)
            val context: Context = RuntimeEnvironment.getApplication()
            // The user allowed the app's notifications.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

            // The host hands the app's messaging service a new token, then a message, the app not being open.
            val serviceController = Robolectric.buildService(WolFirebaseMessagingService::class.java).create()
            val service = serviceController.get()
            service.onNewToken("token-1")
            var listed = false
            WolApiClient.instance.getNotices { _, _ -> listed = true }
            waitUntil("a request") { listed }
            // The token is checked only after a later getNotices request has completed.
            assertEquals("token-1", server.user("EF34GH")["push_token"])

            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
                "notice_type" to "arrival", "title" to "Visitor arrived", "body" to "Dana Lee is at reception",
                "notice" to """{"name":"Dana Lee","from":"Acme Pty","sender":"user_visitor"}""")).build())
            val manager = context.getSystemService(NotificationManager::class.java)
            // single fails unless exactly one notification was posted.
            val posted: Notification = shadowOf(manager).allNotifications.single()
            assertEquals("Visitor arrived", posted.extras.getString(Notification.EXTRA_TITLE))

            // The user taps it: the app starts on the arrival screen.
            val main = launch(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent)
            val next = shadowOf(main).nextStartedActivity
            assertEquals(ArrivalActivity::class.java.name, next.component?.className)
            // The notice travels as a Parcelable extra under NOTICE. The body's name comes from
            // the notice JSON in the push data.
            assertEquals("Dana Lee", next.getParcelableExtra<NoticeModel>("NOTICE")?.message?.body?.name)
            serviceController.destroy()
        } finally {
            server.stop()
        }
    }

    @Test
    fun pushesWhileTheAppIsOpenShowInTheApp() {
        app = SignedInApp("AB12CD")
        val app = app!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val serviceController = Robolectric.buildService(WolFirebaseMessagingService::class.java).create()
        val service = serviceController.get()
        fun push(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

        // An arrival opens the arrival screen at once, in a task of its own.
        push("notice_type" to "arrival", "notice" to """{"name":"Dana Lee","sender":"user_visitor"}""")
        // With the app open, the arrival starts from the application context. So the intent is
        // read from the application's shadow, and it needs the new-task flag.
        val arrival = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ArrivalActivity::class.java.name, arrival.component?.className)
        // Kotlin's infix and binds tighter than !=, so this tests the single flag bit.
        assertTrue(arrival.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // An on-site change from the office updates the user.
        push("onsite_status" to "onsite")
        // The string onsite becomes true on the saved user, read straight after the push with no
        // wait.
        assertEquals(true, AppPreferences.INSTANCE.getSavedUser()?.onsite_status)

        // Any other message shows as an alert over the app, not as a notification.
        push("title" to "Lift maintenance", "body" to "Lift 2 is out of service.")
        // Polled rather than asserted at once, so the main looper runs between checks.
        app.waitUntil("alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Lift 2 is out of service.", alert.findViewById<TextView>(android.R.id.message).text.toString())
        alert.dismiss()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Empty covers all three pushes: none of them, the arrival included, posted a notification
        // while the app was open.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        serviceController.destroy()
    }

    /**
     * A local poll for the push test, which has no SignedInApp. Each round runs queued main-looper
     * work for 100 ms of simulated time, then sleeps 20 ms of real time. It gives up with an
     * AssertionError after 10 s of wall-clock time.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The deadline is checked after each idle, so a condition met during the last idle is
            // never seen.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
