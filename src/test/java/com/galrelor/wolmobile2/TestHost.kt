package com.galrelor.wolmobile2

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.api.WolApiClient
import com.github.kittinunf.fuel.core.FuelManager
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.dynamiclinks.internal.zzk
import com.google.firebase.dynamiclinks.internal.zzm
import com.google.firebase.dynamiclinks.internal.zzo
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiServer

/** This view and every view under it. */
fun View.views(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

/** The host's part for the start and the tests: the network that reaches the API, and the screen. */
object TestHost {

    /** Points the app at [server]; the code's fixed server hosts resolve to it too, as DNS would. */
    fun pointAppAt(server: ApiServer) {
        // The API client and Fuel both take the server's base URL, so requests by either path
        // reach this test's server.
        val base = server.baseUrl()
        WolApiClient.instance.baseUrl = base
        FuelManager.instance.basePath = base
        // FuelManager outlives a test; its one interceptor sends to the server of the current test.
        if (root == null) FuelManager.instance.addRequestInterceptor { next ->
            { request ->
                val url = request.url.toString()
                // Only these two hosts are rewritten. Any other URL goes out unchanged.
                if (url.startsWith("https://api.service.example") || url.startsWith("https://demoapi.service.example")) {
                    // The host is recorded before the rewrite, so the list holds the app's host
                    // names and not the test server's.
                    hostsAsked += URL(url).host
                    request.url = URL(root + URL(url).file)
                }
                next(request)
            }
        }
        root = base.substringBefore("/wolmobilev1")
        // Cleared on every call, so each test sees only its own requests.
        hostsAsked.clear()
    }

    /** The app's own server hosts that requests were sent to, in order (the network's view). */
    val hostsAsked: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    // Written on the test thread and read by the interceptor on Fuel's request threads.
    @Volatile
    private var root: String? = null

    /**
     * Google Play services on the device, as the host has them, with its Dynamic Links service: the
     * real FirebaseDynamicLinks binds it to resolve a link. Like Firebase's backend for the app's
     * links, it resolves a long link (https://<domain>/?link=<deep link>&...) to its deep link and any
     * other http(s) URL to itself; anything else is no link.
     */
    fun serveDynamicLinks() {
        val app = RuntimeEnvironment.getApplication()
        // Play services and the Play Store, signed with the certificate play-services-basement trusts.
        val google = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        // Both packages below carry the same certificate bytes, taken from the first entry of the
        // array read above.
        val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
            .apply { isAccessible = true }.invoke(google[0]) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = 230_000_000
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(certificate))
                // Installed as enabled system packages.
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true; flags = ApplicationInfo.FLAG_SYSTEM }
            })
        }
        val service = object : Binder(), zzm {
            // With the descriptor attached, an in-process client finds this object directly, and
            // calls skip parceling.
            init { attachInterface(this, "com.google.firebase.dynamiclinks.internal.IDynamicLinksService") }

            override fun zza(callback: zzk, link: String?) {
                val uri = link?.let { Uri.parse(it) }
                val deepLink = if (uri == null || !uri.isHierarchical || uri.scheme?.lowercase() !in listOf("http", "https")) null
                    else uri.getQueryParameter("link")?.takeIf { it.isNotEmpty() } ?: link
                // "No link" is a success with null data, not an error status.
                callback.zza(Status.RESULT_SUCCESS, deepLink?.let { DynamicLinkData(link, it, 0, System.currentTimeMillis(), Bundle(), null) })
            }

            // Short links are not made here.
            override fun zza(callback: zzk, parameters: Bundle) = callback.zza(Status.RESULT_INTERNAL_ERROR, null as zzo?)

            override fun asBinder() = this
        }
        // Binding gives Play services' broker, which hands the client the service it asks for.
        val broker = object : Binder(), IGmsServiceBroker {
            init { attachInterface(this, "com.google.android.gms.common.internal.IGmsServiceBroker") }

            // Every request gets the same service, whatever the request asks for.
            override fun getService(callbacks: IGmsCallbacks, request: GetServiceRequest?) =
                callbacks.onPostInitComplete(0, service, Bundle())

            override fun asBinder() = this
        }
        // Only a bind intent with this action and package gets the broker.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.firebase.dynamiclinks.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "com.google.firebase.dynamiclinks.service.DynamicLinksService"), broker)
    }

    /** Runs the main looper (and its clock) until [condition] holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // The 10 s limit is wall-clock time. Each round also moves the looper's clock 100 ms, so
        // delayed main-thread work fires.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Gives background threads, such as Fuel's request threads, time to finish before the
            // next check.
            Thread.sleep(20)
        }
    }

    /** Lets the app's requests still under way land while its screens run, not in a later test. */
    fun settle() {
        // If Fuel's executor is not a ThreadPoolExecutor, its active count is taken as 0. Only the
        // looper is then waited for.
        val requests = FuelManager.instance.executorService as? ThreadPoolExecutor
        val end = System.currentTimeMillis() + 5_000
        // Runs at least one round. It stops once no request thread is busy and the looper is idle,
        // or after 5 s, without failing.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (((requests?.activeCount ?: 0) > 0 || !shadowOf(Looper.getMainLooper()).isIdle) && System.currentTimeMillis() < end)
    }

    /** Types [text] into the input dialog on show (e.g. a notice's response) and submits it. */
    fun answerInputDialog(text: String) {
        // Dismissed dialogs stay in the shown list, so the last one still showing is taken.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        dialog.window!!.decorView.views().filterIsInstance<EditText>().first().setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves what [activity] shows as target/screens/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // The decor view must already be laid out; createBitmap throws on a width or height of 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its folder is created if missing.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
