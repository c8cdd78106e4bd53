/*
 * Carries the single "workspace_qr" string argument of the scanned-workspace screen. fromBundle
 * throws IllegalArgumentException when the key is absent, but returns null when the key is present
 * with a null value.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScannedWorkspaceFragmentArgs(
    val workspaceQr: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScannedWorkspaceFragmentArgs {
            bundle.classLoader = ScannedWorkspaceFragmentArgs::class.java.classLoader
            val workspaceQr =
                if (bundle.containsKey("workspace_qr")) bundle.getString("workspace_qr")
                else throw IllegalArgumentException("Required argument \"workspace_qr\" is missing and does not have an android:defaultValue")
            return ScannedWorkspaceFragmentArgs(workspaceQr)
        }
    }
}
