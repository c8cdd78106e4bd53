/*
 * Drives the app's activities under Robolectric against a local ApiServer that is started before
 * each test and stopped after it. The tests cover login, the PIN lock, the drawer, deep links and
 * the toolbar through real views, and check what AppPreferences stores and which activity or
 * navigation destination comes next. Activities start through launch, which records their
 * controllers so stopServer can end them newest first. Replies from the network are awaited by
 * polling with waitUntil while the main looper advances. Logged-in states are built by asking the
 * server for the user behind a code and saving that user, instead of going through the login
 * screen.
 */
package com.galrelor.wolmobile2

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.api.WolApiClient
import app.binding.PinCodeDialog
import app.location.AppPreferences
import com.galrelor.wolmobile2.account.profilelandscape.ProfileLandscapeActivity
import com.galrelor.wolmobile2.login.LoginActivity
import com.galrelor.wolmobile2.login.LoginRequestCodeFragment
import com.galrelor.wolmobile2.models.SendCodeModel
import com.galrelor.wolmobile2.models.UserModel
import com.galrelor.wolmobile2.schedule.ScanActivity
import com.galrelor.wolmobile2.schedule.ScannedWorkspaceFragment
import com.galrelor.wolmobile2.account.ManageAccountsFragment
import com.galrelor.wolmobile2.models.profiles.UserProfileModel
import dialogs.LoadingDialog
import java.net.URLEncoder
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import stubs.api.ApiServer
import java.time.Duration

/** The app's start, login and main shell (issue 7), each from the launcher as a user goes. */
@RunWith(RobolectricTestRunner::class)
class LoginShellTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Started afresh for each test, and the app is pointed at it so the app's requests go to
        // this server.
        server = ApiServer.start()
        TestHost.pointAppAt(server)
    }

    /**
     * Controllers of the activities started through launch, in start order; stopServer ends them
     * in reverse.
     */
    private val launched = mutableListOf<ActivityController<*>>()

    /** Starts [cls] as the system does; @After ends it, so no screen outlives its test. */
    private fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { launched += it }

    @After
    fun stopServer() {
        TestHost.settle()
        // LoadingDialog is a single object kept across tests, so it is hidden here, along with any
        // current PIN dialog, before the next test starts.
        PinCodeDialog.dismissCurrentDialog()
        LoadingDialog.hide()
        // A code a link handed the login screen stays for the next login only in this process.
        LoginActivity.newAddCode = null
        // Each activity is ended inside its own runCatching, so a failure to pause, stop or
        // destroy one does not skip the rest or the server shutdown.
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /**
     * Each round sleeps 10 ms of real time so network threads can answer, then advances the main
     * looper 50 ms so the callbacks they posted run. After 15 seconds it fails, naming what it
     * waited for and the class and showing state of the latest dialog.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what " + ShadowDialog.getLatestDialog()?.javaClass + " " + ShadowDialog.getLatestDialog()?.isShowing }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The launcher as the user starts it; without a saved user it hands over to LoginActivity. */
    private fun launchLogin(): LoginActivity {
        // The launcher's start intent for the login is replayed here, so LoginActivity gets the
        // same extras it would on a device.
        val main = launch(MainActivity::class.java).get()
        val next = shadowOf(main).nextStartedActivity
        return launch(LoginActivity::class.java, next).get()
    }

    /** The user the server answers /sendCode with, as the app stores it after a login. */
    private fun serverUser(code: String): UserModel {
        // user is set from the callback, which runs while waitUntil idles the main looper.
        var user: UserModel? = null
        WolApiClient.instance.sendCode(code) { model, _ -> user = (model as SendCodeModel).user }
        waitUntil("/sendCode") { user != null }
        return user!!
    }

    private fun loggedInMain(): ActivityController<MainActivity> {
        // Saving the user and marking the feature pages as seen lets MainActivity open straight on
        // the shell, not the login or the pages.
        AppPreferences.INSTANCE.setSavedUser(serverUser("AB12CD"))
        AppPreferences.INSTANCE.setSplashShown(true)
        return launch(MainActivity::class.java)
    }

    /**
     * The six one-character code boxes, left to right.
     */
    private val codeBoxes = listOf(R.id.resIdEtCode0, R.id.resIdEtCode1, R.id.resIdEtCode2,
        R.id.resIdEtCode3, R.id.resIdEtCode4, R.id.resIdEtCode5)

    /** Types into whichever code box has the focus, as the keyboard does. */
    private fun type(activity: Activity, text: String) = text.forEach {
        // single fails the test unless exactly one box has focus. Each character is appended and
        // the looper idled, so the box's listener can move focus on before the next character.
        codeBoxes.map { id -> activity.findViewById<EditText>(id) }.single { box -> box.isFocused }.append(it.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ticks the terms, types [code] into the boxes and taps Login. */
    private fun logIn(login: Activity, code: String, tick: Boolean = true) {
        // tick false leaves the terms check untouched, for a second login on a screen where it is
        // already ticked.
        if (tick) login.findViewById<View>(R.id.resIdImageViewCheck).performClick()
        login.findViewById<EditText>(R.id.resIdEtCode0).requestFocus()
        type(login, code)
        login.findViewById<View>(R.id.resIdBtnLogin).performClick()
    }

    /**
     * The id of the NavHostFragment's current destination, or null when it has none.
     */
    private fun Activity.currentDestination() =
        (supportNavHost(this)).navController.currentDestination?.id

    private fun supportNavHost(activity: Activity): NavHostFragment {
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        // first throws when the activity holds no NavHostFragment among its top-level fragments.
        return fm.fragments.first { it is NavHostFragment } as NavHostFragment
    }

    @Test
    fun j1_noSavedUserOpensLogin_savedUserOpensShellWithTheUserInTheDrawer() {
        // With no saved user, the launcher finishes at once and hands over to LoginActivity.
        val first = launch(MainActivity::class.java).get()
        assertTrue(first.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        val main = loggedInMain().get()
        assertFalse(main.isFinishing)
        // With a saved user the shell opens on home, the drawer header shows the user's name and
        // organisation, and the drawer is unlocked.
        assertEquals(R.id.homeFragment, main.currentDestination())
        val header = main.findViewById<NavigationView>(R.id.navigationView).getHeaderView(0)
        assertEquals("Alice Nguyen", header.findViewById<TextView>(R.id.textViewName).text.toString())
        assertEquals("Harbour Works", header.findViewById<TextView>(R.id.textViewOrganisationName).text.toString())
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED,
            main.findViewById<DrawerLayout>(R.id.drawerLayout).getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun j2_wrongCodeShowsServerError_thenPastedCodeLogsInToWelcome() {
        val login = launchLogin()
        login.findViewById<View>(R.id.resIdImageViewCheck).performClick()
        login.findViewById<EditText>(R.id.resIdEtCode0).requestFocus()
        // After five characters the focus sits on the last box, one box per character.
        type(login, "ZZ99Z")
        assertTrue(login.findViewById<EditText>(R.id.resIdEtCode5).isFocused)
        type(login, "Z")
        login.findViewById<View>(R.id.resIdBtnLogin).performClick()
        val status = login.findViewById<TextView>(R.id.resIdTvSetup6digitCode)
        // The server's message replaces the instructions text, the boxes are cleared (box 3 is
        // checked) and no user is saved.
        waitUntil("the error") { status.text.contains("The code ZZ99ZZ is not valid.") }
        assertEquals("", login.findViewById<EditText>(R.id.resIdEtCode3).text.toString())
        assertNull(AppPreferences.INSTANCE.getSavedUser())

        val clipboard = login.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "AB12CD"))
        // Pasting six characters into the first box spreads them over all six, so the last box
        // holds the sixth, D.
        login.findViewById<EditText>(R.id.resIdEtCode0).onTextContextMenuItem(android.R.id.paste)
        assertEquals("D", login.findViewById<EditText>(R.id.resIdEtCode5).text.toString())
        login.findViewById<View>(R.id.resIdBtnLogin).performClick()
        // The login reaches the welcome destination, saves the user under that code and greets
        // them by name.
        waitUntil("the welcome screen") { login.currentDestination() == R.id.congratsFragment }
        assertEquals("AB12CD", AppPreferences.INSTANCE.getSavedUser()!!.code)
        assertTrue(login.findViewById<TextView>(R.id.textViewThanks).text.contains("Alice Nguyen"))
    }

    @Test
    fun j3_secondAccountIsAddedFromTheLoginScreenOpenedForIt() {
        val main = loggedInMain().get()
        // Account page -> Manage accounts -> Add.
        supportNavHost(main).navController.navigate(R.id.addCodeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.buttonAddAccount).performClick()
        // The Add button starts LoginActivity, and launching it from that intent carries the
        // add-account extras.
        val login = launch(LoginActivity::class.java, shadowOf(main).nextStartedActivity).get()
        // Opened to add an account, the login hides the button for users without a code.
        assertEquals(View.GONE, login.findViewById<View>(R.id.resIdButtonNoCode).visibility)
        login.findViewById<EditText>(R.id.resIdEtCode0).requestFocus()
        type(login, "EF34GH")
        login.findViewById<View>(R.id.resIdBtnLogin).performClick()
        // Once the second code logs in, the login finishes and both codes are saved in the order
        // added.
        waitUntil("the login screen to close") { login.isFinishing }
        assertEquals(listOf("AB12CD", "EF34GH"), AppPreferences.INSTANCE.getAllUsers().map { it.code })
    }

    @Test
    fun j4_noCodeScreenRequestsTheCodeByEmail_unknownAddressShowsServerError() {
        val login = launchLogin()
        login.findViewById<View>(R.id.resIdButtonNoCode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The no-code button moves to the toolbar destination whose primary fragment is
        // LoginRequestCodeFragment.
        assertEquals(R.id.destination_with_toolbar, login.currentDestination())
        assertTrue(supportNavHost(login).childFragmentManager.primaryNavigationFragment is LoginRequestCodeFragment)

        // Submits email, waits for a showing dialog with a message view, and returns its text. The
        // dialog is then dismissed, so the next call's isShowing check sees only its own dialog.
        fun request(email: String): String {
            login.findViewById<EditText>(R.id.inputEditTextEmail).setText(email)
            login.findViewById<View>(R.id.buttonContinue).performClick()
            var message: CharSequence? = null
            waitUntil("the answer") {
                val dialog: Dialog? = ShadowDialog.getLatestDialog()
                message = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text
                message != null
            }
            ShadowDialog.getLatestDialog().dismiss()
            return message.toString()
        }

        // An unknown address gets the server's error and records no request; a known one records
        // exactly one, of type email for that account's code.
        assertEquals("No account has the email nobody@example.org.", request("nobody@example.org"))
        assertTrue(server.forgotRequests().isEmpty())
        assertEquals("Your code has been sent to alice@harbourworks.example.", request("alice@harbourworks.example"))
        assertEquals(listOf("email", "AB12CD"), server.forgotRequests().single().let { listOf(it["type"], it["code"]) })
    }

    /**
     * Taken once per test instance; pin.dialog is whatever PIN dialog it currently shows, or null
     * when none is open.
     */
    private val pin = PinCodeDialog.getDialogInstance()

    /** Taps keypad keys of the PIN dialog. */
    private fun press(digits: String) = digits.forEach { d ->
        pin.dialog!!.findViewById<View>(android.R.id.content).findViewWithTag<View>(d.toString()).performClick()
        // Each key is found by its tag, the digit as text, and 150 ms of looper time follows each
        // press before the next key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    @Test
    fun j9_pinCreatedAndConfirmed_thenLocksTheAppOnReturn() {
        val controller = loggedInMain()
        val main = controller.get()
        supportNavHost(main).navController.navigate(R.id.setupPinFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Turning the switch on opens the PIN dialog; after the first four digits it asks to
        // confirm them.
        main.findViewById<View>(R.id.resIdSwitchPinCode).performClick()
        press("1234")
        assertEquals(main.getString(R.string.confirmPinTitle), pin.dialog!!.findViewById<TextView>(R.id.textViewPinTitle).text)
        press("1234")
        // The PIN is stored only after the matching confirmation.
        assertEquals("1234", AppPreferences.INSTANCE.pinCode)
        // This device has biometrics, so they are offered; the user declines.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(AppPreferences.INSTANCE.isBiometricUnlockEnabled)
        // Declining biometrics leaves biometric unlock off and closes the PIN dialog.
        assertNull(pin.dialog)

        // Pausing, stopping, then starting and resuming the activity stands for leaving and
        // returning, which brings up the lock.
        controller.pause().stop()
        controller.start().resume()
        val lock = pin.dialog!!
        assertTrue(lock.isShowing)
        assertEquals(main.getString(R.string.lockPinDescription), lock.findViewById<TextView>(R.id.textViewPinDesc).text)
        // A wrong PIN keeps the lock open. One second of looper time passes before the right PIN,
        // which closes the lock.
        press("9999")
        assertTrue(lock.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        press("1234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(lock.isShowing)
    }

    @Test
    fun changingThePinAsksForTheCurrentPinEveryTime() {
        val main = loggedInMain().get()
        AppPreferences.INSTANCE.pinCode = "1234"
        supportNavHost(main).navController.navigate(R.id.setupPinFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val change = main.findViewById<View>(R.id.resIdButtonChangePinCode)

        // The first change asks for the current PIN 1234, then the new PIN 5678 twice, and stores
        // 5678.
        change.performClick()
        press("1234")
        press("5678")
        press("5678")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("5678", AppPreferences.INSTANCE.pinCode)
        assertNull(pin.dialog)

        // The second change asks again for the current PIN, now 5678, before the new one, 2468,
        // replaces it.
        change.performClick()
        assertEquals(main.getString(R.string.resetPinDescription), pin.dialog!!.findViewById<TextView>(R.id.textViewPinDesc).text)
        press("5678")
        assertEquals(main.getString(R.string.newPinTitle), pin.dialog!!.findViewById<TextView>(R.id.textViewPinTitle).text)
        press("2468")
        press("2468")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("2468", AppPreferences.INSTANCE.pinCode)
    }

    @Test
    fun j12_drawerItemsReachTheirScreens() {
        val main = loggedInMain().get()
        val menu = main.findViewById<NavigationView>(R.id.navigationView).menu

        // Pre-registration navigates inside the shell, while Scan and Profile start their own
        // activities; Profile gets fromBurgerMenu true.
        menu.performIdentifierAction(R.id.menuVisitorPreRegistration, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.inviteVisitorFragment, main.currentDestination())

        menu.performIdentifierAction(R.id.menuScan, 0)
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        menu.performIdentifierAction(R.id.menuProfile, 0)
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(ProfileLandscapeActivity::class.java.name, profile.component!!.className)
        assertTrue(profile.getBooleanExtra("fromBurgerMenu", false))
    }

    @Test
    fun j5_hiddenServerSwitchSendsRequestsToTheDemoServerAndBack() {
        val login = launchLogin()
        val logo = login.findViewById<View>(R.id.resIdImageView)
        val switch = login.findViewById<TextView>(R.id.resIdBtnServer)
        // Seven logo taps leave the server switch hidden; the eighth shows it.
        repeat(7) { logo.performClick() }
        assertEquals(View.GONE, switch.visibility)
        logo.performClick()
        assertEquals(View.VISIBLE, switch.visibility)

        // The switch selects the demo server and relabels itself. The failing login that follows
        // shows requests went to the demo host only.
        switch.performClick()
        assertTrue(AppPreferences.INSTANCE.isDemoServer())
        assertEquals(login.getString(R.string.serverDemo), switch.text.toString())
        logIn(login, "ZZ99ZZ")
        val status = login.findViewById<TextView>(R.id.resIdTvSetup6digitCode)
        waitUntil("the error") { status.text.contains("ZZ99ZZ") }
        assertEquals(listOf("demoapi.service.example"), TestHost.hostsAsked.distinct())

        // Eight more taps and a switch tap return to the main server; with the host list cleared,
        // the next login asks only the main host.
        repeat(8) { logo.performClick() }
        switch.performClick()
        assertFalse(AppPreferences.INSTANCE.isDemoServer())
        TestHost.hostsAsked.clear()
        logIn(login, "AB12CD", tick = false)
        waitUntil("the welcome screen") { login.currentDestination() == R.id.congratsFragment }
        assertEquals(listOf("api.service.example"), TestHost.hostsAsked.distinct())
    }

    @Test
    fun j6_j8_welcomeThenTheFeaturePagesThenSafetySettings() {
        val login = launchLogin()
        logIn(login, "AB12CD")
        // The welcome text comes from login_thanks_user with the user's name and organisation, and
        // the feature pages are not yet marked as seen.
        waitUntil("the welcome screen") { login.findViewById<TextView>(R.id.textViewThanks) != null }
        assertEquals(login.getString(R.string.login_thanks_user, "Alice Nguyen", "Harbour Works"),
            login.findViewById<TextView>(R.id.textViewThanks).text.toString())
        assertFalse(AppPreferences.INSTANCE.isSplashShown)

        // The pages' pulse animation repeats forever: frames are drawn as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        // Continue opens the feature pages as a DialogFragment among the nav host's child
        // fragments.
        login.findViewById<View>(R.id.btnContinue).performClick()
        val dialogs = { supportNavHost(login).childFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        waitUntil("the feature pages") { dialogs().isNotEmpty() }
        val splash = dialogs().single()
        val pager = splash.requireView().findViewById<ViewPager2>(R.id.viewPager2Splash)
        // Five feature pages and, for a user of the schedule add-on, its two pages; seen once.
        assertEquals(7, pager.adapter!!.itemCount)
        // Opening the pages marks them as seen straight away.
        assertTrue(AppPreferences.INSTANCE.isSplashShown)
        val next = splash.requireView().findViewById<View>(R.id.btnContinue)
        // Continue stays hidden until the last page, index 6 of 7, is shown, and then leads to the
        // safety settings destination.
        assertEquals(View.GONE, next.visibility)
        pager.setCurrentItem(6, false)
        waitUntil("Continue on the last page") { next.visibility == View.VISIBLE }
        next.performClick()
        waitUntil("safety settings") { login.currentDestination() == R.id.second_destination_with_toolbar }
    }

    @Test
    fun j8_anAddOnUserWhoHasNotSeenThePagesGetsThemOnStart() {
        ShadowChoreographer.setPaused(true)
        // The user is saved without marking the pages as seen, so MainActivity opens them by
        // itself on start.
        AppPreferences.INSTANCE.setSavedUser(serverUser("AB12CD"))
        val main = launch(MainActivity::class.java).get()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(splash.requireDialog().isShowing)
        // Opened as a new-version update: on the page before the last.
        assertEquals(5, splash.requireView().findViewById<ViewPager2>(R.id.viewPager2Splash).currentItem)
        // The pages are dismissed and the looper idled, so the test ends with no dialog showing.
        splash.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The login screen on its safety settings page, for a user who just logged in. */
    private fun safetySettings(): LoginActivity {
        // A user is saved directly and the login moved to safety settings, which skips entering a
        // code.
        val login = launchLogin()
        AppPreferences.INSTANCE.setSavedUser(serverUser("AB12CD"))
        supportNavHost(login).navController.navigate(R.id.second_destination_with_toolbar)
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    private fun offer(): AlertDialog {
        // Any showing AlertDialog is taken as the PIN offer.
        waitUntil("the PIN offer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun j7_locationAllowedThenThePinOfferSetsUpAPinAndOpensMain() {
        val login = safetySettings()
        val locationSwitch = login.findViewById<View>(R.id.switchLocation)
        assertEquals(View.VISIBLE, locationSwitch.visibility)
        // The switch requests fine location. The test grants it and passes the result back to the
        // activity, with 0 meaning granted.
        locationSwitch.performClick()
        // The host's part: the system asks the user, who allows.
        val asked = shadowOf(login).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        shadowOf(login.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.textViewLocationEnabled).visibility)

        // Accepting the offer opens the PIN dialog. 2580 entered twice sets the PIN, biometrics
        // are declined, and the login starts MainActivity and finishes.
        offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        press("2580")
        press("2580")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("2580", AppPreferences.INSTANCE.pinCode)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun j7_skipThenLaterOpensMainWithoutAPin() {
        val login = safetySettings()
        val skip = login.findViewById<TextView>(R.id.btnRight)
        assertEquals(login.getString(R.string.skip), skip.text.toString())
        // Skipping and then declining the offer stores no PIN but still opens MainActivity.
        skip.performClick()
        offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppPreferences.INSTANCE.pinCode)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun j10_withBiometricUnlockTheLockOnReturnIsTheFingerprintPrompt() {
        val controller = loggedInMain()
        // PIN and biometric unlock are set once the shell is up, so the return shows the
        // fingerprint prompt instead of the PIN dialog.
        AppPreferences.INSTANCE.pinCode = "1234"
        AppPreferences.INSTANCE.setBiometricUnlockEnabled(true)
        controller.pause().stop()
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PinCodeDialog.BiometricHelper.promptInProgress)
        assertNull(pin.dialog)
        // promptInProgress is reset by hand because the test leaves the prompt unanswered.
        PinCodeDialog.BiometricHelper.promptInProgress = false
    }

    @Test
    fun j11_dynamicCodeLinkOpensTheLoginForThatAccount_workspaceLinkOpensTheWorkspace() {
        TestHost.serveDynamicLinks()
        val controller = loggedInMain()
        val main = controller.get()
        val deep = "https://wol.example.com/?code=EF34GH"
        // The deep link rides URL-encoded in the link parameter. Its code opens the accounts
        // destination and starts LoginActivity in add-account mode with the code spread over the
        // six boxes.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" + URLEncoder.encode(deep, "UTF-8"))))
        waitUntil("the accounts screen") { main.currentDestination() == R.id.addCodeFragment }
        val add = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, add.component!!.className)
        assertTrue(add.getBooleanExtra("ADD_ACCOUNT", false))
        val login = launch(LoginActivity::class.java, add).get()
        assertEquals("EF34GH", codeBoxes.joinToString("") { login.findViewById<EditText>(it).text.toString() })

        // A workspace parameter navigates to the scanned-workspace destination with the value as
        // its workspace_qr argument.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://wol.example.com/?workspace=QR-HO-303")))
        waitUntil("the workspace") { main.currentDestination() == R.id.scannedWorkspaceFragment }
        assertEquals("QR-HO-303", supportNavHost(main).childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("workspace_qr"))
    }

    @Test
    fun j11_codeLinkWithNoUserOpensTheLoginWithTheCodeFilledIn() {
        TestHost.serveDynamicLinks()
        val main = launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://wol.example.com/?code=JK56LM"))).get()
        // With no saved user, the code from the link is held in LoginActivity.newAddCode.
        waitUntil("the code") { LoginActivity.newAddCode == "JK56LM" }
        // All intents the launcher started are drained and the last one, the login, is launched.
        val login = launch(LoginActivity::class.java, generateSequence { shadowOf(main).nextStartedActivity }.toList().last()).get()
        assertEquals("JK56LM", codeBoxes.joinToString("") { login.findViewById<EditText>(it).text.toString() })
    }

    @Test
    fun j13_toolbarRightButtonPerPage() {
        val main = loggedInMain().get()
        val right = main.findViewById<TextView>(R.id.btnRight)
        // Home, at a location with SOS: the SOS button opens the SOS screen.
        assertEquals(View.VISIBLE, right.visibility)
        // On home the right button reads SOS and starts SosActivity. The page title sits in
        // tvTitle, not in the toolbar's own title.
        assertEquals("SOS", right.text.toString())
        // One title a page, the page's own: the bar's own title (the app's label) is not shown.
        val bar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.my_toolbar)
        assertTrue(bar.title.isNullOrBlank())
        assertEquals("Harbour Works", main.findViewById<TextView>(R.id.tvTitle).text.toString())
        right.performClick()
        assertEquals(SosActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val nav = supportNavHost(main).navController
        nav.navigate(R.id.profileFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The profile page turns the button into Edit and sets its own title.
        assertEquals("Edit", right.text.toString())
        assertTrue(bar.title.isNullOrBlank())
        assertEquals("Profile", main.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Back on the home, the button reads SOS again (not the profile's Edit) and still opens the SOS screen.
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SOS", right.text.toString())
        right.performClick()
        assertEquals(SosActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        nav.navigate(R.id.profileFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The done destination takes a selected_location, here the saved user's home location, and
        // a visitor_name that may be null.
        nav.navigate(R.id.doneFragment, android.os.Bundle().apply { putParcelable("selected_location", AppPreferences.INSTANCE.getSavedUser()!!.home_location); putString("visitor_name", null) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Done", right.text.toString())
        var done = false
        // On that page the button reads Done and calls the activity's backAction, which the test
        // swaps for a flag.
        main.backAction = { done = true }
        right.performClick()
        assertTrue(done)
        nav.navigate(R.id.accountFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The account page hides the right button.
        assertEquals(View.GONE, right.visibility)
    }

    @Test
    fun j14_widgetSosAndScheduleReminderLaunchesGoWhereTheyPoint() {
        AppPreferences.INSTANCE.setSavedUser(serverUser("AB12CD"))
        AppPreferences.INSTANCE.setSplashShown(true)
        // The widget flag sends the launcher on to SosActivity, so the test waits until a started
        // activity is queued.
        val sos = launch(MainActivity::class.java, Intent().putExtra("WIDGET_SOS_CLICK", true)).get()
        waitUntil("the SOS screen") { shadowOf(sos).peekNextStartedActivity() != null }
        assertEquals(SosActivity::class.java.name, shadowOf(sos).nextStartedActivity.component!!.className)

        // A notification bundle with notice_type schedule_reminder opens the shell on the schedule
        // list.
        val reminder = Intent().putExtra("NotificationBundle", android.os.Bundle().apply { putString("notice_type", "schedule_reminder") })
        val main = launch(MainActivity::class.java, reminder).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.scheduleListDestination, main.currentDestination())
    }

    @Test
    fun j15_profileIsFetchedFromUserProfileAndCachedUntilAForcedRefresh() {
        AppPreferences.INSTANCE.setSavedUser(serverUser("AB12CD"))
        var fetched: UserProfileModel? = null
        // A forced fetch asks the server and stores the profile in AppPreferences.
        MainActivity.fetchProfile(true) { fetched = it }
        waitUntil("/userprofile") { fetched != null }
        assertEquals("Alice Nguyen", AppPreferences.INSTANCE.userProfile!!.profile_fields!!.first { it.key == "name" }.value)

        // The name changes on the server, but an unforced fetch returns the same cached object;
        // only a forced fetch brings a new object with the new name.
        server.user("AB12CD")["name"] = "Alice Ng"
        var cached: UserProfileModel? = null
        MainActivity.fetchProfile { cached = it }
        assertTrue(cached === fetched)
        MainActivity.fetchProfile(true) { fetched = it }
        waitUntil("the new profile") { fetched !== cached }
        assertEquals("Alice Ng", AppPreferences.INSTANCE.userProfile!!.profile_fields!!.first { it.key == "name" }.value)
    }
}
