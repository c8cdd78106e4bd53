/*
 * Builds the navigation action that opens the location detail screen with one LocationModel. The
 * companion factory wraps the model in a private NavDirections, and its getArguments packs the
 * model into a Bundle under the key "locationModel", the same key
 * LocationDetailFragmentArgs.fromBundle reads back.
 */
package com.galrelor.wolmobile2.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.R
import java.io.Serializable

/**
 * The private constructor keeps the class from being created, so callers only use the companion
 * factory.
 */
abstract public class LocationActions private constructor() {
  private data class ActionSeeLocationDetail(
    public val locationModel: LocationModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_see_location_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a model that implements both is stored as
        // Parcelable. A model that implements neither makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
          result.putParcelable("locationModel", this.locationModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
          result.putSerializable("locationModel", this.locationModel as Serializable)
        } else {
          throw UnsupportedOperationException(LocationModel::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionSeeLocationDetail(locationModel: LocationModel): NavDirections =
        ActionSeeLocationDetail(locationModel)
  }
}
