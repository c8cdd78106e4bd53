package com.galrelor.wolmobile2.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import app.api.WolApiClient
import app.location.AppPreferences
import app.location.LocationHelper
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 17: the home-screen widgets, with the test as the widget host (AppWidgetManager). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rAU")
class WidgetsTest {

    /**
     * Nullable because a test may build a widget before any app starts. tearDown stops only what
     * was started.
     */
    private var app: SignedInApp? = null
    /**
     * A getter, so the manager is always fetched for the current application context.
     */
    private val manager get() = AppWidgetManager.getInstance(WolApp.appContext)

    @Before
    fun setUp() {
        // A fresh process: no profile cached from an earlier start.
        MainActivity.currentProfile = null
    }

    @After
    fun tearDown() {
        app?.stop()
        // The device's position given in a test does not reach the next one.
        LocationHelper.lastLocation = null
    }

    /**
     * Android hands a broadcast naming a component to that component alone; Robolectric also hands
     * it to every receiver whose filter takes its action, so each widget provider would redraw the
     * others' widgets. The host here keeps only the provider of the widget it shows.
     */
    private fun hostOnly(provider: Class<out AppWidgetProvider>) {
        // Unregisters every widget provider except the one under test. Without this, a redraw from
        // one provider would also redraw the other widgets.
        shadowOf(WolApp.appContext as Application).registeredReceivers
            .filter { it.broadcastReceiver is AppWidgetProvider && it.broadcastReceiver.javaClass != provider }
            .forEach { it.context.unregisterReceiver(it.broadcastReceiver) }
    }

    /** WolApiClient refuses a sign-in or sign-out within a second of the last one (in any test). */
    private fun pastDoubleTapGuard() = Thread.sleep(1100)

    private fun view(widgetId: Int): View = shadowOf(manager).getViewFor(widgetId)
    private fun text(widgetId: Int, id: Int) = view(widgetId).findViewById<TextView>(id).text.toString()

    /** What the code in [image] reads, decoded as a scanner would. */
    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // RGBLuminanceSource takes packed ARGB ints, row by row, with the stride equal to the
        // width.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun signWidgetShowsHomeAndFavouritesAndSignsInAndOutWithOneTap() {
        // Stored in the property as well, so tearDown stops the app even when an assert below
        // fails.
        val app = SignedInApp("JK56LM").also { app = it }
        // The app keeps the favourites of the locations list the user opened.
        app.waitUntil("home") { app.activity.findViewById<View>(R.id.btnSeeAllLocations) != null }
        app.tap(app.activity.findViewById(R.id.btnSeeAllLocations))
        app.waitUntil("favourites") { AppPreferences.INSTANCE.favoriteLocations?.size == 1 }
        // The device's position, 2 km south of North Warehouse.
        LocationHelper.lastLocation = Location("gps").apply { latitude = -33.8149; longitude = 151.1850 }

        // Done before createWidget, so only this provider answers the widget's update broadcast.
        hostOnly(SignInOutWidget::class.java)
        val id = shadowOf(manager).createWidget(SignInOutWidget::class.java, R.layout.sign_in_out_widget)
        assertEquals("Sign in", text(id, R.id.signButton))
        assertTrue(text(id, R.id.locationText).contains("North Warehouse"))
        // The host resizes it tall enough for the list, then asks the list service for its rows.
        val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 300) }
        shadowOf(manager).getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(WolApp.appContext, manager, id, options)
        assertEquals(View.VISIBLE, view(id).findViewById<View>(R.id.locationsListView).visibility)
        val service = Robolectric.buildService(SignInOutWidgetListViewService::class.java).create()
        val rows = service.get().onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        assertEquals(1, rows.count)
        // Inflates the row's RemoteViews into a real view so its text can be read.
        val row = rows.getViewAt(0).apply(WolApp.appContext, null)
        assertEquals("North Warehouse", row.findViewById<TextView>(R.id.locationNameText).text.toString())
        // The en-rAU qualifier fixes the number format, so 2 km prints as "2.0km".
        assertEquals("2.0km", row.findViewById<TextView>(R.id.distanceText).text.toString())
        service.destroy()

        pastDoubleTapGuard()
        view(id).findViewById<View>(R.id.signButton).performClick()
        app.waitUntil("the sign-in at the server") { app.server.signedIn().containsKey("JK56LM") }
        // Location 3 is North Warehouse, the one favourite and the place the widget names.
        assertEquals(3, (app.server.signedIn()["JK56LM"]!!["location_id"] as Number).toInt())
        app.waitUntil("widget signed in") { text(id, R.id.signButton) == "Sign out" }

        pastDoubleTapGuard()
        view(id).findViewById<View>(R.id.signButton).performClick()
        app.waitUntil("the sign-out at the server") { app.server.signOuts().any { it["code"] == "JK56LM" } }
        app.waitUntil("widget signed out") { text(id, R.id.signButton) == "Sign in" }
    }

    @Test
    fun signWidgetFollowsASignInMadeInTheApp() {
        val app = SignedInApp("EF34GH").also { app = it }
        hostOnly(SignInOutWidget::class.java)
        val id = shadowOf(manager).createWidget(SignInOutWidget::class.java, R.layout.sign_in_out_widget)
        assertEquals("Sign in", text(id, R.id.signButton))

        pastDoubleTapGuard()
        var done = false
        // Signs in at location 2 (Port Depot) straight through the API client, bypassing the
        // widget.
        WolApiClient.instance.signIn(2, null, SignInQuestionnaireResponseModel(
            questions = listOf(BasicQuestionResponseModel("expected_time_input", "60")))) { _, _ -> done = true }
        app.waitUntil("signed in at Port Depot") { done }
        app.waitUntil("widget signed in") { text(id, R.id.signButton) == "Sign out" }
        assertTrue(text(id, R.id.locationText).contains("Port Depot"))
    }

    @Test
    fun tokenWidgetShowsTheTokenPickedForIt() {
        hostOnly(TokenBigWidget::class.java)
        // Created before the app signs in, so the widget has first been drawn without a profile.
        val big = shadowOf(manager).createWidget(TokenBigWidget::class.java, R.layout.token_big_widget)
        val app = SignedInApp("AB12CD").also { app = it }
        // Alice has two tokens: the widget asks her to pick one.
        app.waitUntil("profile") { AppPreferences.INSTANCE.userProfile?.tokens?.size == 2 }
        assertEquals(View.VISIBLE, view(big).findViewById<View>(R.id.selectTokenButton).visibility)

        view(big).findViewById<View>(R.id.selectTokenButton).performClick()
        val pick = shadowOf(WolApp.appContext as Application).nextStartedActivity
        assertEquals(TokenWidgetSelectActivity::class.java.name, pick.component?.className)
        val pickerScreen = Robolectric.buildActivity(TokenWidgetSelectActivity::class.java, pick).setup()
        val picker = pickerScreen.get()
        assertTrue(picker.findViewById<androidx.appcompat.widget.Toolbar>(R.id.my_toolbar).title.isNullOrBlank())
        val list = picker.findViewById<RecyclerView>(R.id.recyclerViewTokenWidget)
        app.tap(app.row(list, R.id.textViewType, "Car park"))
        // Picking a row finishes the picker on its own.
        assertTrue(picker.isFinishing)
        // Takes the picker through its remaining lifecycle so it does not outlive the test.
        pickerScreen.pause().stop().destroy()

        app.waitUntil("token shown") { text(big, R.id.tokenNameText) == "Car park" }
        assertEquals(View.GONE, view(big).findViewById<View>(R.id.selectTokenButton).visibility)
        // The code image must decode to the picked token's value.
        assertEquals("CP-2207", decode(view(big).findViewById(R.id.codeImage)))
    }

    @Test
    fun photoTokenWidgetShowsThePhotoGlideLoads() {
        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Ben sent his photo before this start, so the home the app loads has it.
        val app = SignedInApp("EF34GH") {
            var sent = false
            WolApiClient.instance.updateStaffProfilePhoto(false, photo) { sent = true }
            // The block waits for the upload before it returns.
            waitUntil("the photo at the server") { sent }
        }.also { app = it }
        app.waitUntil("the photo in the user") { AppPreferences.INSTANCE.savedUser?.photo_url != null }
        // Ben's one token is shown by his photo.
        app.waitUntil("profile") { AppPreferences.INSTANCE.userProfile?.tokens?.size == 1 }

        hostOnly(TokenSmallWidget::class.java)
        val small = shadowOf(manager).createWidget(TokenSmallWidget::class.java, R.layout.token_small_widget)
        // Glide loads off the main thread, so the drawable becomes a BitmapDrawable only later.
        app.waitUntil("the photo in the widget") { view(small).findViewById<ImageView>(R.id.ivQR2).drawable is BitmapDrawable }
        assertEquals(View.VISIBLE, view(small).findViewById<View>(R.id.widgetCardView).visibility)
    }
}
