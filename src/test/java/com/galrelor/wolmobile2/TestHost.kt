package com.galrelor.wolmobile2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import app.api.WolApiClient
import com.github.kittinunf.fuel.core.FuelManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import stubs.api.ApiServer

/** The host's part for the start and the tests: the network that reaches the API, and the screen. */
object TestHost {

    /** Points the app at [server]; the code's fixed server hosts resolve to it too, as DNS would. */
    fun pointAppAt(server: ApiServer) {
        // The Firebase project the build's google-services config would name (there is none here).
        if (FirebaseApp.getApps(WolApp.appContext).isEmpty()) {
            FirebaseApp.initializeApp(WolApp.appContext, FirebaseOptions.Builder()
                .setApplicationId("1:1000000000:android:0000000000000000").setProjectId("host")
                .setApiKey("AIzaSyHostHostHostHostHostHostHostHost0").build())
        }
        val base = server.baseUrl()
        WolApiClient.instance.baseUrl = base
        FuelManager.instance.basePath = base
        // FuelManager outlives a test; its one interceptor sends to the server of the current test.
        if (root == null) FuelManager.instance.addRequestInterceptor { next ->
            { request ->
                val url = request.url.toString()
                if (url.startsWith("https://api.service.example") || url.startsWith("https://demoapi.service.example")) {
                    request.url = URL(root + URL(url).file)
                }
                next(request)
            }
        }
        root = base.substringBefore("/wolmobilev1")
    }

    @Volatile
    private var root: String? = null

    /** Saves what [activity] shows as target/screens/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
