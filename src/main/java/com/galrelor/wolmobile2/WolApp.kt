package com.galrelor.wolmobile2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.location.AppPreferences
import com.galrelor.wolmobile2.helpers.NetworkJobScheduler
import com.google.firebase.FirebaseApp

/**
 * The Application: holds the app context, the started (foreground) state and the current and main
 * activities. Every preference read needs [AppPreferences.initialise] first, so it runs here.
 */
class WolApp : Application(), Application.ActivityLifecycleCallbacks {

    /** The state that services and receivers read through [WolApp.accessors]. */
    object Accessors {
        val appContext: Context get() = WolApp.appContext

        /** Set while a dwell in a geofence keeps location updates running. */
        var isActive: Boolean = false

        fun getCurrentActivity(): Activity? = WolApp.currentActivity
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
            private set

        /** The activity last started, while it is started. */
        @JvmStatic
        var currentActivity: Activity? = null
            private set

        private var startedCount = 0

        /** True while an activity of the app is started (the app is in the foreground). */
        @JvmStatic
        val isStarted: Boolean get() = startedCount > 0

        private var main: Activity? = null

        @JvmStatic
        val mainActivity: Activity? get() = main

        @JvmStatic
        fun setMainActivity(activity: Activity?) {
            main = activity
        }

        @JvmField
        val accessors = Accessors
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // A new application starts with none of its activities started (the count is static).
        startedCount = 0
        AppPreferences.INSTANCE.initialise(this)
        NetworkJobScheduler.getInstance().scheduleIfNeeded()
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
