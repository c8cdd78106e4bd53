package com.galrelor.wolmobile2.services

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Messenger
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.service.BeaconService
import org.junit.Assert.assertFalse
import android.content.Intent
import android.location.Location
import android.os.Looper
import app.location.AppPreferences
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.views
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.TestHost
import com.galrelor.wolmobile2.helpers.AutoSignLogs
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.helpers.NotificationHelper
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.google.android.gms.location.Geofence
import dialogs.LoadingDialog
import java.io.File
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galrelor.wolmobile2.account.autosign.AutoSignInSetupLocationFragment
import com.galrelor.wolmobile2.account.autosign.AutoSignInSetupModeFragment
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment
import org.robolectric.shadows.ShadowDialog
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import android.content.DialogInterface
import androidx.viewpager2.widget.ViewPager2
import app.api.WolApiClient
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** Issue 16: background auto sign-in and the app's services, with the host playing Play services. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostPlayServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class AutoSignTest {

    private lateinit var app: SignedInApp
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private val services = mutableListOf<ServiceController<out Service>>()

    @Before
    fun setUp() {
        HostPlayServices.reset()
        // Granted before the app starts, so it can register geofences and post notifications.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // A new process: the notification manager NotificationHelper keeps is of an earlier test's application.
        NotificationHelper::class.java.getDeclaredField("notificationManager").apply { isAccessible = true }.set(NotificationHelper.instance, null)
        // So are the beacon library's manager and the app's scanner (kept for the first service it was given).
        BeaconManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The instance field is declared on the Companion's superclass, hence the superclass
        // lookup.
        BeaconScanner.Companion::class.java.superclass.getDeclaredField("instance").apply { isAccessible = true }.set(BeaconScanner.Companion, null)
        // WolApiClient refuses a sign-in or sign-out within a second of the last one (an earlier test's, in this process).
        Thread.sleep(1100)
    }

    @After
    fun tearDown() {
        LoadingDialog.hide()
        // Each destroy is guarded so that one failure doesn't stop the rest.
        services.forEach { runCatching { it.destroy() } }
        if (::app.isInitialized) {
            // Pause, stop and destroy are each guarded separately, so a failure in one still lets
            // the later steps run.
            if (!app.activity.isDestroyed) runCatching { app.controller.pause() }.also { runCatching { app.controller.stop() } }.also { runCatching { app.controller.destroy() } }
            app.stop()
        }
    }

    /**
     * Null when the user has no auto signs or none for location 2.
     */
    private fun portDepot(): AutoSignModel? = AutoSignManager.INSTANCE.getCurrentUserAutoSigns()?.firstOrNull { it.location.id == 2 }

    /** The answers a sign-in at Port Depot saves for its auto sign-ins (SignInOutQuestionsFragment -> saveSignInQuestionnaire). */
    private fun saveDepotAnswers() {
        AutoSignManager.INSTANCE.saveSignInQuestionnaire(SignInQuestionnaireResponseModel(
            listOf(BasicQuestionResponseModel("expected_time_input", "480")), null), portDepot()!!.location)
        app.waitUntil("answers saved") { portDepot()?.signInQuestionnaireResponseModel != null }
    }

    /** Play services reports a geofence [transition] at [fix], then the fix to the location updates the app asks for. */
    private fun cross(transition: Int, fix: Location) {
        HostPlayServices.transition(context, transition, fix)
        // The fix is delivered only once the app has asked for updates, so there is a request to
        // deliver it to.
        app.waitUntil("location updates") { HostPlayServices.updates != null }
        HostPlayServices.deliverLocation(context, fix)
    }

    /** The system starting the service the app asked for. */
    private fun <T : Service> startRequested(cls: Class<T>): T =
        Robolectric.buildService(cls, requested(cls)).create().startCommand(0, 1).also { services += it }.get()

    /** The app's request to start [cls]. */
    private fun requested(cls: Class<out Service>): Intent {
        var intent: Intent? = null
        app.waitUntil("a start of ${cls.simpleName}") {
            // nextStartedService removes each start it returns, so starts of other services passed
            // over here are lost to later checks.
            generateSequence { shadowOf(context).nextStartedService }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null
        }
        return intent!!
    }

    /**
     * "android.title" is the notification's title extra.
     */
    private fun notificationTitles() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence("android.title")?.toString() }


    /** Picks [item] in the mode list the tapped [button] opens. */
    private fun pickMode(button: View, item: Int) {
        app.tap(button)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The list must have more than item entries before position item can be clicked; 0 is
        // counted while the adapter is unset.
        app.waitUntil("mode list") { dialog.listView.adapter?.count ?: 0 > item }
        dialog.listView.performItemClick(null, item, item.toLong())
        // Runs the click's queued handling before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun autoSignSetUpFromTheAccountRowIsSavedWithItsAnswersThenTurnedOff() {
        app = SignedInApp("JK56LM")
        app.waitUntil("Port Depot's auto sign") { portDepot() != null }
        app.tap(app.openAccount().requireView().findViewById(R.id.squaredConstraintLayoutAutoSignIn))
        val locations = app.waitFor<AutoSignInSetupLocationFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.tap(app.row(locations, R.id.resIdM6, "Port Depot"))
        var mode = app.waitFor<AutoSignInSetupModeFragment>().requireView()
        // The location's prefs allow both for staff; the saved auto sign has both automatic.
        assertEquals("Automatic", mode.findViewById<TextView>(R.id.textViewSignOutMode).text.toString())
        pickMode(mode.findViewById(R.id.buttonAutoSignOutMode), 1)
        assertEquals("Prompt only", mode.findViewById<TextView>(R.id.textViewSignOutMode).text.toString())
        app.tap(mode.findViewById(R.id.buttonConfirm))

        // Port Depot's sign-in questions, answered for the auto sign-ins to come.
        app.waitFor<SignInOutQuestionsFragment>()
        // At most ten passes. Once the questions screen is gone, each remaining pass does nothing.
        repeat(10) {
            val questions = app.screen() as? SignInOutQuestionsFragment ?: return@repeat
            // The current question page is the resumed child fragment.
            val page = questions.childFragmentManager.fragments.first { it.isResumed }.requireView()
            // The zone page: the user picks the loading dock.
            generateSequence(page.views().firstOrNull { it is TextView && it.text.toString() == "Loading dock" }) { it.parent as? View }
                .firstOrNull { it.hasOnClickListeners() }?.let { app.tap(it) }
            // Question pages use either of two ids for their Next button.
            app.tap(page.findViewById<View>(R.id.resIdBtnNext) ?: page.findViewById(R.id.btnNext))
            // Waits until this page is no longer the resumed one, or the questions screen has
            // closed.
            app.waitUntil("next page or back") { app.screen() !== questions || questions.childFragmentManager.fragments.none { it.isResumed && it.view === page } }
        }
        app.waitFor<AutoSignInSetupLocationFragment>()
        val saved = portDepot()!!
        assertEquals(2, saved.signInMode)
        assertEquals(1, saved.signOutMode)
        val answers = saved.signInQuestionnaireResponseModel!!.questions!!.associate { it.identifier to it.answer }
        // Tapping "Loading dock" saves zone 401 as the answer.
        assertEquals("401", answers["zone_id_input"])
        assertTrue(answers["expected_time_input"].toString(), !answers["expected_time_input"].isNullOrEmpty())

        // Both off turns the auto sign off.
        app.tap(app.row(app.waitFor<AutoSignInSetupLocationFragment>().requireView().findViewById(R.id.recyclerView), R.id.resIdM6, "Port Depot"))
        mode = app.waitFor<AutoSignInSetupModeFragment>().requireView()
        pickMode(mode.findViewById(R.id.buttonAutoSignInMode), 0)
        pickMode(mode.findViewById(R.id.buttonAutoSignOutMode), 0)
        app.tap(mode.findViewById(R.id.buttonConfirm))
        app.waitFor<AutoSignInSetupLocationFragment>()
        assertEquals(false, portDepot()!!.autoSignEnabled())
    }

    @Test
    fun theBackgroundServicesPeriodicWorkerRunsTheAutoSignCheck() {
        // The system names the app's process after its package and starts the manifest's start-up
        // provider (WorkManager's initialiser) with it.
        context.applicationInfo.processName = context.packageName
        // The provider is set up only when WorkManager is not yet initialised in this process.
        if (runCatching { WorkManager.getInstance(context) }.isFailure)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.galrelor.wolmobile2.androidx-startup")
        app = SignedInApp("JK56LM")
        app.waitUntil("Port Depot's auto sign") { portDepot() != null }
        saveDepotAnswers()
        // The user turns the background service on in the account's auto sign-in screen, then leaves the app.
        app.tap(app.openAccount().requireView().findViewById(R.id.squaredConstraintLayoutAutoSignIn))
        app.tap(app.waitFor<AutoSignInSetupLocationFragment>().requireView().findViewById(R.id.switchForegroundService))
        // The activity is paused and stopped, as when the user leaves the app.
        app.controller.pause().stop()

        // The service's own first check finds no fix yet (the device has none).
        startRequested(WolForegroundService::class.java)
        assertTrue(WolForegroundService.isRunning())
        // Then the user reaches the depot; the next check is the periodic worker's.
        HostPlayServices.location = HostPlayServices.fix(-33.8481, 151.1792)
        app.waitUntil("the worker's check signs in at the server") { app.server.signedIn().containsKey("JK56LM") }
        assertEquals(2, (app.server.signedIn()["JK56LM"]!!["location_id"] as Number).toInt())
        // Exactly one unique work named "ForegroundServicePeriodic" is expected.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ForegroundServicePeriodic").get()
        assertEquals(1, work.size)
    }

    @Test
    fun followMeSendsTheDevicesLocationToTheServerEveryFiveMinutes() {
        app = SignedInApp("JK56LM")
        // The home the start loads lands first (it would say signed out).
        TestHost.settle()
        var done = false
        WolApiClient.instance.signIn(2, null, SignInQuestionnaireResponseModel(
            listOf(BasicQuestionResponseModel("expected_time_input", "60")))) { _, _ -> done = true }
        // Waits for both the callback and the stored signed-in flag.
        app.waitUntil("signed in at Port Depot") { done && AppPreferences.INSTANCE.isSignedIn }
        // Back to the app (it refreshes on resume), on its sign tab.
        app.controller.pause().resume()
        app.activity.findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem = 1
        app.waitUntil("sign out button") { app.activity.findViewById<TextView>(R.id.btnSign)?.text == "Sign out" }
        // Follow me: the prompt's second button turns following on.
        app.tap(app.activity.findViewById(R.id.btnLocationFollow))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.waitUntil("following on") { AppPreferences.INSTANCE.isManualFollow }
        startRequested(LocationUpdatesService::class.java)

        HostPlayServices.location = HostPlayServices.fix(-33.8482, 151.1791)
        // Moves the main looper's clock on five minutes, so the periodic send falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        app.waitUntil("the location at the server") { app.server.user("JK56LM")["last_geolocation"] != null }
        // The stored geolocation must carry the latitude given at 678.
        assertTrue(app.server.user("JK56LM")["last_geolocation"].toString().contains("-33.8482"))
    }

    @Test
    fun geofenceEntrySignsInWithTheSavedAnswersAndExitSignsOut() {
        app = SignedInApp("JK56LM")
        // The home's location list gives the tag-on Port Depot an auto sign (enabled in and out for staff),
        // and its geofence is registered with Play services.
        app.waitUntil("Port Depot's geofence") { HostPlayServices.geofences?.geofences?.any { it.requestId == "2_21" } == true }
        assertTrue(portDepot()!!.autoSignEnabled())
        saveDepotAnswers()
        // The user leaves the app.
        app.controller.pause().stop()

        val atTheDock = HostPlayServices.fix(-33.8481, 151.1792, System.currentTimeMillis() - 20_000)
        cross(Geofence.GEOFENCE_TRANSITION_ENTER, atTheDock)
        startRequested(SignForegroundService::class.java)
        // One fix is enough: the updates stop (no dwell keeps them on).
        app.waitUntil("location updates stopped") { HostPlayServices.updates == null }

        app.waitUntil("the auto sign-in at the server") { app.server.signedIn().containsKey("JK56LM") }
        val signedIn = app.server.signedIn()["JK56LM"]!!
        assertEquals(2, (signedIn["location_id"] as Number).toInt())
        // The questionnaire the server stores must carry the answer 480 saved at 691.
        assertTrue(signedIn["questionnaire"].toString().contains("answer=480, identifier=expected_time_input"))
        app.waitUntil("signed-in notification") { context.getString(R.string.signed_in_title) in notificationTitles() }
        assertTrue(AppPreferences.INSTANCE.isSignedIn)
        assertTrue(File(AutoSignLogs.logFilePath).readText().contains("&In multi-circle 21"))

        // Some time on site (the app refuses a sign-out within a second of the sign-in, as a duplicate).
        val signedInAt = System.currentTimeMillis()
        app.waitUntil("a while at the depot") { System.currentTimeMillis() - signedInAt > 1500 }
        val inTown = HostPlayServices.fix(-33.8651, 151.2099)
        cross(Geofence.GEOFENCE_TRANSITION_EXIT, inTown)
        startRequested(SignForegroundService::class.java)

        app.waitUntil("the auto sign-out at the server") { app.server.signOuts().any { it["code"] == "JK56LM" } }
        // The latest sign-out must be from location 2.
        assertEquals(2, (app.server.signOuts().last()["location_id"] as Number).toInt())
        app.waitUntil("signed-out notification") { context.getString(R.string.signed_out_title) in notificationTitles() }
        assertTrue(File(AutoSignLogs.logFilePath).readText().contains("&Out signing-out 2"))
    }

    @Test
    fun aBeaconSeenAfterTheGeofenceEntrySignsInAndWithBluetoothOffTheUserIsOnlyTold() {
        // The device has Bluetooth LE, off for now; the library's scanning service is the host's part.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val bluetooth = shadowOf(context.getSystemService(BluetoothManager::class.java).adapter).apply { setEnabled(false) }
        // A bind to the beacon service gets a main-looper messenger instead, so the bind succeeds
        // without the library's service running.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, BeaconService::class.java),
            Messenger(Handler(Looper.getMainLooper())).binder)
        // Port Depot has a beacon at its gate.
        app = SignedInApp("JK56LM") {
            // The location's prefs are changed in the server data in the block run before this app
            // starts.
            @Suppress("UNCHECKED_CAST")
            (server.locations().first { it["id"] == 2 }["prefs"] as MutableMap<String, Any>)["beacons"] =
                listOf(mapOf("name" to "Gate", "uuid" to "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", "major" to 1, "minor" to 7, "enabled" to true))
        }
        app.waitUntil("Port Depot's beacon") { portDepot()?.beacons?.isNotEmpty() == true }
        saveDepotAnswers()
        app.controller.pause().stop()
        val atTheGate = HostPlayServices.fix(-33.8481, 151.1792, System.currentTimeMillis() - 20_000)
        fun enterTheDepot() {
            cross(Geofence.GEOFENCE_TRANSITION_ENTER, atTheGate)
            // After each entry, the wait is for location updates to stop before going on.
            app.waitUntil("location updates stopped") { HostPlayServices.updates == null }
        }

        // With Bluetooth off, entering the depot's geofence only tells the user a beacon is near.
        enterTheDepot()
        app.waitUntil("the beacon notice") { context.getString(R.string.beacon_sign_in_title) in notificationTitles() }

        // With it on, the entry starts a beacon scan of the gate's region instead of signing in.
        bluetooth.setEnabled(true)
        enterTheDepot()
        startRequested(SignForegroundService::class.java)
        val beacons = BeaconManager.getInstanceForApplication(context)
        app.waitUntil("ranging the gate's region") { beacons.rangedRegions.isNotEmpty() }
        // Ranging alone signs nobody in; the sign-in waits for a beacon to be seen.
        assertFalse(app.server.signedIn().containsKey("JK56LM"))

        // The scanner sees the gate beacon in that region.
        val region = beacons.rangedRegions.single()
        // The beacon copies the ranged region's three ids, so it matches that region.
        val gate = Beacon.Builder().setId1(region.id1.toString()).setId2(region.id2.toString()).setId3(region.id3.toString())
            .setRssi(-60).setTxPower(-59).build()
        // The notifiers are called from a copy, so the loop is unaffected if one of them changes
        // the set.
        beacons.rangingNotifiers.toList().forEach { it.didRangeBeaconsInRegion(listOf(gate), region) }
        app.waitUntil("the beacon sign-in at the server") { app.server.signedIn().containsKey("JK56LM") }
        assertEquals(2, (app.server.signedIn()["JK56LM"]!!["location_id"] as Number).toInt())
    }

    @Test
    fun theNetworkJobTheAppsStartSchedulesRestartsTheBackgroundChecksWhenTheScreenComesOn() {
        app = SignedInApp("JK56LM")
        app.waitUntil("Port Depot's auto sign") { portDepot() != null }
        // The user had turned the background service on; now they leave the app.
        AppPreferences.INSTANCE.setLocationAccuracyForegroundService(true)
        app.controller.pause().stop()
        // Leaving the app leaves no location updates requested.
        assertEquals(null, HostPlayServices.updates)

        // The system runs the job the app's start scheduled.
        val job = context.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NetworkSchedulerService::class.java.name, job.service.className)
        assertTrue(Robolectric.buildService(NetworkSchedulerService::class.java).create().also { services += it }.get()
            .onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)))
        // The screen comes on: location updates start again and the background service is asked to.
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        app.waitUntil("location updates") { HostPlayServices.updates != null }
        // Waits for the app to ask for the background service to start again.
        requested(WolForegroundService::class.java)
    }
}
