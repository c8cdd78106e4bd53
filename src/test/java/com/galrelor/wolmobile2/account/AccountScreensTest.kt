package com.galrelor.wolmobile2.account

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.location.AppPreferences
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Issue 11: the account page and the screens it opens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private var app: AccountApp? = null

    @After
    fun tearDown() {
        app?.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun profileValue(code: String, elementId: Int): Any? {
        val tabs = (app!!.server.user(code)["staff_profile"] as Map<String, Any?>)["tabs"] as List<Map<String, Any?>>
        val element = tabs.flatMap { it["elements"] as List<Map<String, Any?>> }.first { it["id"] == elementId }
        return (element["value"] as Map<String, Any?>)["value"]
    }

    @Test
    fun accountPageGreetsTheUserAndShowsTheirQrCode() {
        val app = AccountApp("AB12CD").also { app = it }
        val account = app.openAccount()
        val view = account.requireView()
        assertTrue(view.findViewById<TextView>(R.id.textViewAccountDesc).text.toString().startsWith("Hi Alice Nguyen"))

        // The QR image reads back as the user's code.
        val bitmap = (view.findViewById<ImageView>(R.id.imageViewQRCode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("WOL-101", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        // The legal row opens its page in the app.
        view.findViewById<View>(R.id.buttonLegal).performClick()
        val web = app.waitFor<WebFragment>()
        assertEquals("https://www.vendor.example/mobile-app-end-user-agreement/",
            shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun profileShowsTheServersFieldsAndAnEditSavedReachesUpdateProfile() {
        val app = AccountApp("AB12CD").also { app = it }
        app.openAccount().requireView().findViewById<View>(R.id.squaredConstraintLayoutProfile).performClick()
        val profile = app.waitFor<ProfileFragment>()
        val list = profile.requireView().findViewById<RecyclerView>(R.id.recyclerViewProfile)
        app.waitUntil("profile rows") { (list.adapter?.itemCount ?: 0) > 1 }
        val row = app.row(list, R.id.textViewName, "Preferred name")
        assertEquals("Alice", row.findViewById<TextView>(R.id.textViewSubtitle).text.toString())

        // Edit, change the preferred name, Save.
        app.activity.findViewById<View>(R.id.btnRight).performClick()
        val edit = app.waitFor<EditProfileFragment>()
        val editList = edit.requireView().findViewById<RecyclerView>(R.id.recyclerViewEditProfile)
        val field = app.row(editList, R.id.textViewName, "Preferred name").findViewById<EditText>(R.id.editTextCustomField)
        field.requestFocus()
        field.setText("Ally")
        app.activity.findViewById<View>(R.id.btnRight).performClick()

        app.waitUntil("the profile again") { app.screen() is ProfileFragment }
        assertEquals("Ally", profileValue("AB12CD", 12))
        app.waitUntil("the saved value shown") {
            (app.screen()!!.view?.findViewById<RecyclerView>(R.id.recyclerViewProfile)?.let {
                app.row(it, R.id.textViewName, "Preferred name").findViewById<TextView>(R.id.textViewSubtitle).text
            })?.toString() == "Ally"
        }
    }

    @Test
    fun preferencesLoadFromAndSaveToUserPrefs() {
        val app = AccountApp("EF34GH").also { app = it }
        app.openAccount().requireView().findViewById<View>(R.id.squaredConstraintLayoutPreferences).performClick()
        val prefs = app.waitFor<PreferencesFragment>().requireView()
        val share = prefs.findViewById<SwitchCompat>(R.id.switchShareSchedule)
        // Ben's seed: reminders off, schedule shared, reminder 15 hours before.
        app.waitUntil("prefs loaded") { share.isChecked }
        assertTrue(!prefs.findViewById<SwitchCompat>(R.id.switchSchedulingReminder).isChecked)
        assertEquals("15 hours before", prefs.findViewById<TextView>(R.id.textViewSendReminderValue).text.toString())

        prefs.findViewById<SwitchCompat>(R.id.switchSchedulingReminder).performClick()
        @Suppress("UNCHECKED_CAST")
        val stored = { app.server.user("EF34GH")["prefs"] as Map<String, Any?> }
        app.waitUntil("prefs saved") { (stored()["schedule_notification_enable"] as Number).toInt() == 1 }
        assertEquals(1, (stored()["schedule_visibility_share"] as Number).toInt())
    }

    @Test
    fun manageAccountsRefusesToRemoveTheCurrentOneRemovesAnotherAndSwitches() {
        val app = AccountApp("AB12CD").also { app = it }
        // Chloe and Ben were added on this device earlier.
        val alice = AppPreferences.INSTANCE.savedUser!!
        AppPreferences.INSTANCE.setAllUsers(listOf("JK56LM", "EF34GH").map { code ->
            alice.copy(id = (app.server.user(code)["id"] as Number).toInt(), code = code, name = app.server.user(code)["name"] as String)
        } + alice)

        app.openAccount().requireView().findViewById<View>(R.id.buttonManageAccount).performClick()
        val manage = app.waitFor<ManageAccountsFragment>()
        val list = manage.requireView().findViewById<RecyclerView>(R.id.recyclerViewManageAccount)
        app.waitUntil("three accounts") { list.adapter?.itemCount == 3 }
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
            .let { helper -> ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback }
        fun holder(name: String) = list.getChildViewHolder(app.row(list, R.id.textViewName, name))

        // The current account cannot be removed.
        swipe.onSwiped(holder("Alice Nguyen"), ItemTouchHelper.LEFT)
        assertEquals(app.activity.getString(R.string.cannot_remove_current_account), ShadowToast.getTextOfLatestToast())

        // Another one goes after the confirmation; the others stay stored.
        swipe.onSwiped(holder("Chloe Diaz"), ItemTouchHelper.LEFT)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("EF34GH", "AB12CD"), AppPreferences.INSTANCE.allUsers!!.map { it.code })
        app.waitUntil("two rows") { list.adapter?.itemCount == 2 }

        // Tapping Ben switches to him: /home as Ben, then the main screen starts afresh.
        app.row(list, R.id.textViewName, "Ben Carter").performClick()
        val started = shadowOf(app.activity.application)
        var restart: Intent? = null
        app.waitUntil("the main screen restarted") {
            restart = generateSequence { started.nextStartedActivity }.firstOrNull { it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 }
            restart != null
        }
        assertEquals(MainActivity::class.java.name, restart!!.component!!.className)
        // The server answered as Ben: his own home location came back with him.
        assertEquals("EF34GH", AppPreferences.INSTANCE.savedUser!!.code)
        assertEquals("Port Depot", AppPreferences.INSTANCE.savedUser!!.home_location!!.name)
    }
}
