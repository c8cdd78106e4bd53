/*
 * Rebuilds the confirm-location screen's typed argument from a navigation Bundle: fromBundle
 * requires the "locationModel" key, casts whatever it holds (null included) to LocationModel and
 * wraps it in the data class.
 */
package com.galrelor.wolmobile2.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.LocationModel
import java.io.Serializable

data class ConfirmLocationFragmentArgs(
    val locationModel: LocationModel?
) : NavArgs {

    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmLocationFragmentArgs {
            // The app class loader is set before reading so that a Parcelable model stored in the
            // Bundle can be unmarshalled to its own class.
            bundle.setClassLoader(ConfirmLocationFragmentArgs::class.java.classLoader)
            val __locationModel : LocationModel?
            if (bundle.containsKey("locationModel")) {
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    __locationModel = bundle.get("locationModel") as LocationModel?
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A key that is present but holds null is accepted and yields a null model; only a
                // missing key is rejected here.
                throw IllegalArgumentException("Required argument \"locationModel\" is missing and does not have an android:defaultValue")
            }
            return ConfirmLocationFragmentArgs(__locationModel)
        }
    }
}
