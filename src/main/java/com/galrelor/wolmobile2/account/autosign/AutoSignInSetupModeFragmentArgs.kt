/*
 * Turns the Bundle written by ActionAutoSignModeDirections back into typed values for the setup
 * mode screen. fromBundle sets the class loader first. For each key it then checks that the key
 * exists and that its model class can travel in a bundle, and reads the value. locationModel must
 * be non-null, while autoSignModel may be null, and any failed check throws.
 */
package com.galrelor.wolmobile2.account.autosign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.LocationModel
import java.io.Serializable

data class AutoSignInSetupModeFragmentArgs(
  val locationModel: LocationModel,
  val autoSignModel: AutoSignModel?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AutoSignInSetupModeFragmentArgs {
      // This is set before any get so that models stored as Parcelable can be unpacked with the
      // app's own classes.
      bundle.setClassLoader(AutoSignInSetupModeFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("locationModel")) {
        throw IllegalArgumentException("Required argument \"locationModel\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(LocationModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
        throw UnsupportedOperationException(LocationModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Casting to the nullable type lets a stored null reach the explicit null check below
      // instead of failing in the cast.
      val locationModel = bundle.get("locationModel") as LocationModel?
      if (locationModel == null) {
        throw IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.")
      }
      // The key is required even though its value may be null, which matches the directions class
      // always writing it.
      if (!bundle.containsKey("autoSignModel")) {
        throw IllegalArgumentException("Required argument \"autoSignModel\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(AutoSignModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
        throw UnsupportedOperationException(AutoSignModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val autoSignModel = bundle.get("autoSignModel") as AutoSignModel?
      return AutoSignInSetupModeFragmentArgs(locationModel, autoSignModel)
    }
  }
}
