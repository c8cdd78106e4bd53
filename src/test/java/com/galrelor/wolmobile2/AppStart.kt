package com.galrelor.wolmobile2

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.api.ApiServer
import kotlin.system.exitProcess

/**
 * The app's start on this host: starts the API replacement, points the app at it, launches the
 * manifest's launcher activity and saves a PNG of each screen it reaches (target/screens/).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // The server starts before the app is pointed at it, and the finally stops it even when a
        // launch or a screenshot throws.
        val server = ApiServer.start()
        try {
            TestHost.pointAppAt(server)
            var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Runs the work the launch posted to the main thread, so the PNG shows the settled
            // screen.
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen: " + TestHost.screenshot(activity, "1-" + activity.javaClass.simpleName))
            // Only one hand-over is followed: an activity started by the first screen gets the
            // second screenshot.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                println("Screen: " + TestHost.screenshot(activity, "2-" + activity.javaClass.simpleName))
            }
        } finally {
            server.stop()
        }
    }
}

/** Runs [AppStart] from a plain JVM: `mvn test-compile exec:exec@run-app`. */
object StartMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppStart::class.java)
        result.failures.forEach { println(it.trace) }
        println("${result.runCount - result.failureCount} passed, ${result.failureCount} failed")
        // The exit status is 0 only when every test passed, so the calling build step sees a
        // failure.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
