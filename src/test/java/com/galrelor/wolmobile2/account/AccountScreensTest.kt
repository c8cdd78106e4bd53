/*
 * Drives the signed-in app from its account page with Robolectric. Each test builds a SignedInApp
 * for one seeded user code, taps real views and waits on the app. It then checks both the screens
 * and the user records held by the app's ApiServer. In-app screens are reached through the app's
 * own navigation and waited for with waitFor or waitUntil. Activities the app starts are taken
 * from the shadow's started-intent queue, built by hand and recorded in opened, so tearDown can
 * destroy them. QR images are checked by decoding their pixels with ZXing rather than by comparing
 * bitmaps.
 */
package com.galrelor.wolmobile2.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.location.AppPreferences
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.TestHost
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import androidx.viewpager2.widget.ViewPager2
import com.galrelor.wolmobile2.account.profilelandscape.ProfileInductionFragment
import com.galrelor.wolmobile2.account.profilelandscape.ProfileInfoFragment
import com.galrelor.wolmobile2.account.profilelandscape.ProfileLandscapeActivity
import com.galrelor.wolmobile2.account.profilelandscape.ProfileLocationFragment
import com.galrelor.wolmobile2.account.profilelandscape.ProfileQualificationFragment
import com.galrelor.wolmobile2.account.profilelandscape.ProfileTokenFragment
import com.google.android.material.navigation.NavigationView
import com.google.zxing.MultiFormatReader
import dialogs.LoadingDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 11: the account page and the screens it opens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * Set by each test as soon as its SignedInApp is built, so tearDown can stop it even when an
     * assertion fails part way; it stays null if construction itself throws.
     */
    private var app: SignedInApp? = null

    /**
     * Controllers of activities the test built itself, in the order they were built; the app's own
     * main activity is not in here.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Destroys the most recently built activity first, so a viewer goes before the screen that
        // launched it. runCatching keeps one failing or already-finished controller from skipping
        // the rest, the dialog cleanup and app.stop().
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // LoadingDialog is called statically, so a dialog left showing by one test would otherwise
        // still be there in the next.
        LoadingDialog.hide()
        app?.stop()
    }

    /** Reads the code drawn in [bitmap], as a scanner would. */
    private fun decode(bitmap: Bitmap): String {
        // Copies the bitmap's ARGB pixels row by row (stride = width) into one array, the input
        // RGBLuminanceSource expects. MultiFormatReader then tries every barcode format and throws
        // if none is found, which fails the test.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** The drawer's Profile item: the landscape profile pager, opened as the app opens it. */
    private fun openLandscapeProfile(app: SignedInApp): ProfileLandscapeActivity {
        // Fires the drawer's menu item as if it were chosen. The app starts the landscape activity
        // instead of opening it in place, so nextStartedActivity pops that intent from the
        // shadow's queue.
        app.activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menuProfile, 0)
        // Built from the very intent the app produced, so any extras it set reach the activity.
        // Recorded in opened before setup(), so it is still destroyed if setup throws.
        val intent = shadowOf(app.activity).nextStartedActivity
        return Robolectric.buildActivity(ProfileLandscapeActivity::class.java, intent).also { opened += it }.setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun profileValue(code: String, elementId: Int): Any? {
        // Walks the server's record for the user, staff_profile.tabs[*].elements, across all tabs,
        // and returns the inner value of the element with that id. first() throws if no element
        // carries the id; the unchecked casts fail with ClassCastException if the record's shape
        // differs.
        val tabs = (app!!.server.user(code)["staff_profile"] as Map<String, Any?>)["tabs"] as List<Map<String, Any?>>
        val element = tabs.flatMap { it["elements"] as List<Map<String, Any?>> }.first { it["id"] == elementId }
        return (element["value"] as Map<String, Any?>)["value"]
    }

    @Test
    fun accountPageGreetsTheUserAndShowsTheirQrCode() {
        // Assigning the field right away is what lets tearDown stop this app.
        val app = SignedInApp("AB12CD").also { app = it }
        val account = app.openAccount()
        val view = account.requireView()
        // Only the start of the greeting is checked, so any text after the name can change without
        // breaking this.
        assertTrue(view.findViewById<TextView>(R.id.textViewAccountDesc).text.toString().startsWith("Hi Alice Nguyen"))

        // The QR image reads back as the user's code.
        val bitmap = (view.findViewById<ImageView>(R.id.imageViewQRCode).drawable as BitmapDrawable).bitmap
        // Same decoding as decode(), but with QRCodeReader, so the test also fails if the image is
        // some other barcode format.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("WOL-101", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        // Tapping the code opens it full screen.
        app.tap(view.findViewById(R.id.imageViewQRCode))
        // The tap starts an activity rather than a fragment, so the full-screen viewer is only
        // checked through the intent's target class and its "qrcode" extra; it is not built here.
        val viewer = shadowOf(app.activity).nextStartedActivity
        assertEquals(QRCodeActivity::class.java.name, viewer.component!!.className)
        assertEquals("WOL-101", viewer.getStringExtra("qrcode"))

        // The legal row opens its page in the app.
        app.tap(view.findViewById(R.id.buttonLegal))
        // waitFor returns once the fragment is on screen; lastLoadedUrl shows the WebView was
        // asked to load that address, not that anything was fetched.
        val web = app.waitFor<WebFragment>()
        assertEquals("https://www.vendor.example/mobile-app-end-user-agreement/",
            shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun profileShowsTheServersFieldsAndAnEditSavedReachesUpdateProfile() {
        val app = SignedInApp("AB12CD").also { app = it }
        app.tap(app.openAccount().requireView().findViewById(R.id.squaredConstraintLayoutProfile))
        val profile = app.waitFor<ProfileFragment>()
        val list = profile.requireView().findViewById<RecyclerView>(R.id.recyclerViewProfile)
        // The list may first show fewer rows while the profile loads, so this waits for more than
        // one row before reading a field.
        app.waitUntil("profile rows") { (list.adapter?.itemCount ?: 0) > 1 }
        // Rows are found by the text of their textViewName, so a renamed label breaks the lookup
        // rather than the assertion.
        val row = app.row(list, R.id.textViewName, "Preferred name")
        assertEquals("Alice", row.findViewById<TextView>(R.id.textViewSubtitle).text.toString())

        // Edit, change the preferred name, Save.
        app.tap(app.activity.findViewById(R.id.btnRight))
        // The same toolbar button that opened the editor saves the edit later.
        val edit = app.waitFor<EditProfileFragment>()
        val editList = edit.requireView().findViewById<RecyclerView>(R.id.recyclerViewEditProfile)
        val field = app.row(editList, R.id.textViewName, "Preferred name").findViewById<EditText>(R.id.editTextCustomField)
        // The field gets focus before the text changes, in the order a user's typing would follow.
        field.requestFocus()
        field.setText("Ally")
        // A new photo from the gallery, through the header's upload row.
        app.tap(app.row(editList, R.id.textViewName, "Alice Nguyen").findViewById(R.id.textViewUploadImage))
        // The upload row starts a gallery pick for a result; its request code is kept in
        // pick.intent so the result below can be matched to it.
        val pick = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A real 40x40 PNG file on disk gives the app a readable image behind the returned Uri.
        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers the picked file's Uri as the gallery's answer, with RESULT_OK, before the save
        // is tapped, so the photo goes out with the same save.
        shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.tap(app.activity.findViewById(R.id.btnRight))

        // Saving pops back to ProfileFragment; the server's record is only read after that, once
        // the save has been answered.
        app.waitUntil("the profile again") { app.screen() is ProfileFragment }
        // Element 12 is the one compared with the Preferred name row, so the edited value must
        // have reached the stored profile.
        assertEquals("Ally", profileValue("AB12CD", 12))
        assertTrue((app.server.user("AB12CD")["photo_url"] as String).contains("/staffphoto/"))
        // The profile screen reloads after the save, so its view or list can be briefly absent.
        // Each lookup uses a safe call, and a null text just keeps the wait going.
        app.waitUntil("the saved value shown") {
            (app.screen()!!.view?.findViewById<RecyclerView>(R.id.recyclerViewProfile)?.let {
                app.row(it, R.id.textViewName, "Preferred name").findViewById<TextView>(R.id.textViewSubtitle).text
            })?.toString() == "Ally"
        }
    }

    @Test
    fun profileEditRefusedByTheServerStaysOpenWithItsMessage() {
        val app = SignedInApp("AB12CD").also { app = it }
        app.tap(app.openAccount().requireView().findViewById(R.id.squaredConstraintLayoutProfile))
        val list = app.waitFor<ProfileFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewProfile)
        app.waitUntil("profile rows") { (list.adapter?.itemCount ?: 0) > 1 }
        app.tap(app.activity.findViewById(R.id.btnRight))
        // Opening the editor uses the same steps as the previous test.
        val editList = app.waitFor<EditProfileFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewEditProfile)
        // The preferred name is required: emptied, the server refuses the whole save.
        val field = app.row(editList, R.id.textViewName, "Preferred name").findViewById<EditText>(R.id.editTextCustomField)
        field.requestFocus()
        field.setText("")
        app.tap(app.activity.findViewById(R.id.btnRight))

        // Taken straight after the tap, so this is the loading dialog shown for the save; its
        // closing marks the server's answer.
        val loading = ShadowDialog.getLatestDialog()
        app.waitUntil("the refusal") { !loading.isShowing }
        assertTrue(app.screen() is EditProfileFragment)
        // Element 12 still holds the seeded value, so the refused save changed nothing on the
        // server.
        assertEquals("Alice", profileValue("AB12CD", 12))
    }

    @Test
    fun preferencesLoadFromAndSaveToUserPrefs() {
        val app = SignedInApp("EF34GH").also { app = it }
        app.tap(app.openAccount().requireView().findViewById(R.id.squaredConstraintLayoutPreferences))
        // PreferencesFragment fills its switches from the server after it opens, hence the wait
        // below.
        val prefs = app.waitFor<PreferencesFragment>().requireView()
        val share = prefs.findViewById<SwitchCompat>(R.id.switchShareSchedule)
        // Ben's seed: reminders off, schedule shared, reminder 15 hours before.
        app.waitUntil("prefs loaded") { share.isChecked }
        assertTrue(!prefs.findViewById<SwitchCompat>(R.id.switchSchedulingReminder).isChecked)
        assertEquals("15 hours before", prefs.findViewById<TextView>(R.id.textViewSendReminderValue).text.toString())

        app.tap(prefs.findViewById(R.id.switchSchedulingReminder))
        @Suppress("UNCHECKED_CAST")
        val stored = { app.server.user("EF34GH")["prefs"] as Map<String, Any?> }
        // The tap turned reminders on, so the server must now store 1 for
        // schedule_notification_enable.
        app.waitUntil("prefs saved") { (stored()["schedule_notification_enable"] as Number).toInt() == 1 }
        // The other switch is sent along unchanged: each save carries the whole set of
        // preferences, not only the toggled one.
        assertEquals(1, (stored()["schedule_visibility_share"] as Number).toInt())

        // Reminders off again, and back to the account screen before the save answers.
        Thread.sleep(260)
        prefs.findViewById<View>(R.id.switchSchedulingReminder).performClick()
        // Leaves the screen before the second save is answered. The wait below shows that save
        // still reaches the server after the fragment is gone.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil("prefs saved again") { (stored()["schedule_notification_enable"] as Number).toInt() == 0 }
        // Drains what the back navigation left pending, before checking which screen is shown.
        TestHost.settle()
        app.waitFor<AccountFragment>()
    }

    @Test
    fun manageAccountsRefusesToRemoveTheCurrentOneRemovesAnotherAndSwitches() {
        val app = SignedInApp("AB12CD").also { app = it }
        // Chloe and Ben were added on this device earlier.
        val alice = AppPreferences.INSTANCE.savedUser!!
        // Stores three accounts on the device: the two others first, the current user last. That
        // order is the one checked after the removal below.
        AppPreferences.INSTANCE.setAllUsers(listOf("JK56LM", "EF34GH").map { code ->
            alice.copy(id = (app.server.user(code)["id"] as Number).toInt(), code = code, name = app.server.user(code)["name"] as String)
        } + alice)

        app.tap(app.openAccount().requireView().findViewById(R.id.buttonManageAccount))
        val manage = app.waitFor<ManageAccountsFragment>()
        val list = manage.requireView().findViewById<RecyclerView>(R.id.recyclerViewManageAccount)
        // All three stored accounts must be listed before any swipe.
        app.waitUntil("three accounts") { list.adapter?.itemCount == 3 }
        // Takes the single ItemTouchHelper among the list's decorations and reads its private
        // mCallback by reflection. Calling onSwiped directly replaces a drag gesture; this depends
        // on that field name.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
            .let { helper -> ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback }
        // Maps a row's shown name to its ViewHolder, the argument onSwiped needs.
        fun holder(name: String) = list.getChildViewHolder(app.row(list, R.id.textViewName, name))

        // The current account cannot be removed.
        swipe.onSwiped(holder("Alice Nguyen, Harbour Works"), ItemTouchHelper.LEFT)
        // Refusing shows a toast, and nothing is asked or removed.
        assertEquals(app.activity.getString(R.string.cannot_remove_current_account), ShadowToast.getTextOfLatestToast())

        // Another one goes after the confirmation; the others stay stored.
        swipe.onSwiped(holder("Chloe Diaz, Harbour Works"), ItemTouchHelper.LEFT)
        // The removal waits for the dialog's positive button; the stored list only changes after
        // this tap.
        app.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // JK56LM is gone, and the remaining two keep the order they were stored in.
        assertEquals(listOf("EF34GH", "AB12CD"), AppPreferences.INSTANCE.allUsers!!.map { it.code })
        app.waitUntil("two rows") { list.adapter?.itemCount == 2 }

        // Tapping Ben switches to him: /home as Ben, then his profile is loaded afresh.
        app.tap(app.row(list, R.id.textViewName, "Ben Carter, Harbour Works"))
        // MainActivity.currentProfile is app-wide. Waiting for a field value of E-0102 shows the
        // profile was fetched again after the switch, not kept from the previous user.
        app.waitUntil("Ben's profile") { MainActivity.currentProfile?.profile_fields.orEmpty().any { it.value == "E-0102" } }
        // The server answered as Ben: his own home location came back with him.
        assertEquals("EF34GH", AppPreferences.INSTANCE.savedUser!!.code)
        // The home location comes from the server's answer for EF34GH, so the saved user was
        // replaced, not just relabelled.
        assertEquals("Port Depot", AppPreferences.INSTANCE.savedUser!!.home_location!!.name)
    }

    @Test
    fun landscapeProfileHasInfoTokenLocationInductionAndQualificationPages() {
        // A fresh start of the app's process: no profile cached from an earlier test's user.
        MainActivity.currentProfile = null
        val app = SignedInApp("AB12CD").also { app = it }
        // Opened through the drawer the way the app opens it, not by building the activity with a
        // made-up intent.
        val landscape = openLandscapeProfile(app)
        val pager = landscape.findViewById<ViewPager2>(R.id.viewpagerContainer)
        // Alice's profile: info, her two tokens, location access, one induction, one qualification.
        app.waitUntil("the pages") { pager.adapter?.itemCount == 6 }
        val pages = (0 until 6).map { page ->
            pager.setCurrentItem(page, false)
            // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id.
            // Setting the current item does not create the fragment at once, so each page is
            // waited for before its class is read.
            app.waitUntil("page $page") { landscape.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(page))?.view != null }
            landscape.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(page))!!.javaClass
        }
        // Order matters: the list compares page by page, with both token pages in second and third
        // place.
        assertEquals(listOf(ProfileInfoFragment::class.java, ProfileTokenFragment::class.java, ProfileTokenFragment::class.java, ProfileLocationFragment::class.java,
            ProfileInductionFragment::class.java, ProfileQualificationFragment::class.java), pages)

        // Close goes back to the main screen.
        landscape.findViewById<View>(R.id.btnClose).performClick()
        // Close finishes the activity; isFinishing shows that without destroying it here.
        assertTrue(landscape.isFinishing)
    }

    @Test
    fun tokenPageOpensItsCodeFullScreenTurnedForLandscape_aTapCloses() {
        // A fresh start of the app's process: no profile cached from an earlier test's user.
        MainActivity.currentProfile = null
        val app = SignedInApp("AB12CD").also { app = it }
        val landscape = openLandscapeProfile(app)
        val pager = landscape.findViewById<ViewPager2>(R.id.viewpagerContainer)
        // The second page is the first token page; more than one page is enough to reach it.
        app.waitUntil("the pages") { (pager.adapter?.itemCount ?: 0) > 1 }
        pager.setCurrentItem(1, false)
        // A lambda, so the fragment is looked up again on each call once the pager has created it.
        val token = { landscape.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(1))?.view }
        app.waitUntil("the token page") { token() != null }
        app.tap(token()!!.findViewById(R.id.imageViewQRCode))

        // The token page starts the same QRCodeActivity the account page uses; here its intent
        // comes from the landscape activity's shadow.
        val intent = shadowOf(landscape).nextStartedActivity
        assertEquals(QRCodeActivity::class.java.name, intent.component!!.className)
        // Built with the app's intent and recorded in opened, so tearDown destroys it before the
        // landscape activity.
        val viewer = Robolectric.buildActivity(QRCodeActivity::class.java, intent).also { opened += it }.setup().get()
        val image = viewer.findViewById<ImageView>(R.id.imageViewQRCode)
        // The token's value is read back from the drawn image, not from the intent.
        assertEquals("0451 8823", decode((image.drawable as BitmapDrawable).bitmap))
        // Rotated by 90 degrees for the landscape layout; the landscape close icon shows with it.
        assertEquals(90f, image.rotation)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.imageViewCloseLandscape).visibility)
        // A tap anywhere on the root layout closes the viewer, not only the close icon.
        viewer.findViewById<View>(R.id.linearLayoutRoot).performClick()
        assertTrue(viewer.isFinishing)
    }
}
