package com.galrelor.wolmobile2.schedule

import android.Manifest
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import app.api.WolApiClient
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.TestHost
import com.galrelor.wolmobile2.home.fragment.HomePageFragment
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class ScanWorkspaceTest {

    private lateinit var app: SignedInApp

    @Before
    fun setUp() {
        app = SignedInApp("AB12CD")
    }

    @After
    fun tearDown() {
        if (::app.isInitialized) app.stop()
    }

    /** A camera preview frame (NV21: the luminance plane, then chroma) showing [text] as a QR code. */
    private fun qrFrame(text: String, width: Int, height: Int): ByteArray {
        // The code is drawn as a square as tall as the frame and centred across it. For a 640×480
        // preview, left is (640 - 480) / 2 = 80.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height)
        // NV21 holds width*height luminance bytes followed by half as many chroma bytes: 640×480
        // gives 460800. A chroma value of 128 carries no colour, so the code is read from
        // luminance alone.
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        val left = (width - height) / 2
        for (y in 0 until height) for (x in 0 until width) {
            val dark = x - left in 0 until height && matrix.get(x - left, y)
            // Only the luminance plane is written, as 0 for a dark module and 255 for a light one.
            frame[y * width + x] = if (dark) 0 else 255.toByte()
        }
        return frame
    }

    /** Opens the scanner from the drawer, as the user does, and shows [text] to its camera. */
    private fun scan(text: String) {
        app.activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menuScan, 0)
        // The host's part: a device with a back camera, whose use the user allows.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Granted before the scanner launches, so it finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // ... and Google Play services, which resolve the scanned link for Firebase Dynamic Links.
        TestHost.serveDynamicLinks()
        val scanner = app.launch(ScanActivity::class.java, shadowOf(app.activity).nextStartedActivity)
        // The preview surface appears and the camera delivers a frame.
        val surface = scanner.findViewById<ViewGroup>(R.id.scannerView).getChildAt(0) as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        // The loop runs over a copy, so it is unaffected if a callback changes the list while it
        // is being called.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // Reads private fields by name through reflection. Renaming "scanner" or "camera" breaks
        // this helper.
        val codeScanner = ScanActivity::class.java.getDeclaredField("scanner").apply { isAccessible = true }.get(scanner)
        val camera = codeScanner.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(codeScanner) as Camera
        // The frame is built at the camera's own preview size, so the decoder reads it at the
        // dimensions it expects.
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(qrFrame(text, size.width, size.height))
        // The scanner finishes once it has read a code, so a finishing scanner shows the frame was
        // decoded.
        app.waitUntil("scanner closed") { scanner.isFinishing }
    }

    /**
     * JUnit creates a new instance for each test, so this is the time the current test started.
     */
    private val started = System.currentTimeMillis()

    @Test
    fun scannedWorkspaceIsBookedAdHoc() {
        // Alice is signed in (at North Warehouse, which asks no questions) before she scans.
        // WolApiClient refuses a sign request within a second of the last one (an earlier test's too).
        app.waitUntil("a second after the last test") { System.currentTimeMillis() - started > 1000 }
        var signedIn = false
        // The flag is set whatever the callback reports, so the check at 91 is the one that shows
        // the sign-in worked.
        WolApiClient.instance.signIn(3, null, null) { _, _ -> signedIn = true }
        app.waitUntil("signed in") { signedIn }

        scan("https://wol.example.com/?workspace=QR-HO-303")
        val workspace = app.waitFor<ScannedWorkspaceFragment>()
        app.waitUntil("workspace shown") { workspace.requireView().findViewById<android.widget.TextView>(R.id.textViewDesk).text == "Desk 303" }
        app.tap(workspace.requireView().findViewById<View>(R.id.btnBookNow))

        app.waitUntil("booked") {
            // The booking must match the desk, the ad-hoc flag and this user's server id all at
            // once.
            app.server.schedules().any { it["workspace_id"] == "HO-303" && it["adhoc"] == 1 && it["user_id"] == app.server.user("AB12CD")["id"] }
        }
    }

    @Test
    fun signedOutTheScannedWorkspacesLocationGoesToTheHomePage() {
        scan("https://wol.example.com/?workspace=QR-PD-401")
        val workspace = app.waitFor<ScannedWorkspaceFragment>()
        app.waitUntil("workspace shown") { workspace.requireView().findViewById<android.widget.TextView>(R.id.textViewDesk).text == "Dock desk" }
        // Not signed in, "request booking" books nothing: the home page takes the desk's location.
        app.tap(workspace.requireView().findViewById(R.id.btnBookNow))
        app.waitUntil("home") { app.waitFor<HomePageFragment>().viewModel.locationLiveData.value?.name == "Port Depot" }
        // Nothing ad hoc may exist, not only nothing for this user.
        assertEquals(0, app.server.schedules().count { it["adhoc"] == 1 })
    }
}
