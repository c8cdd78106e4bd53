/*
 * Rebuilds the arguments of LocationDetailFragment from a navigation Bundle by reading the
 * LocationModel stored under "locationModel". The model is required and non-null, and each failure
 * case throws its own exception.
 */
package com.galrelor.wolmobile2.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.LocationModel
import java.io.Serializable

data class LocationDetailFragmentArgs(
    val locationModel: LocationModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationDetailFragmentArgs {
      // The class loader is set before the model is read so the bundle can rebuild the
      // LocationModel type.
      bundle.setClassLoader(LocationDetailFragmentArgs::class.java.getClassLoader())
      val __locationModel : LocationModel?
      if (bundle.containsKey("locationModel")) {
        // Either interface is accepted here because bundle.get returns whatever was stored,
        // whether it was written with putParcelable or putSerializable.
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
          __locationModel = bundle.get("locationModel") as LocationModel?
        } else {
          throw UnsupportedOperationException(LocationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected separately from a missing key, so the two
        // cases produce different error messages.
        if (__locationModel == null) {
          throw IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationModel\" is missing and does not have an android:defaultValue")
      }
      return LocationDetailFragmentArgs(__locationModel)
    }
  }
}
