/*
 * Reads one navigation argument, a nullable location filter id string, out of a Bundle and wraps
 * it in an immutable args object.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmLocationFilterFragmentArgs(
    val selectedLocationFilterId: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmLocationFilterFragmentArgs {
            bundle.classLoader = ConfirmLocationFilterFragmentArgs::class.java.classLoader
            val __selectedLocationFilterId: String?
            if (bundle.containsKey("selectedLocationFilterId")) {
                __selectedLocationFilterId = bundle.getString("selectedLocationFilterId")
            } else {
                throw IllegalArgumentException("Required argument \"selectedLocationFilterId\" is missing and does not have an android:defaultValue")
            }
            return ConfirmLocationFilterFragmentArgs(__selectedLocationFilterId)
        }
    }
}
