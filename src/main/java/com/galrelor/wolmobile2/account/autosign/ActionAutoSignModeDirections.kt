/*
 * Builds the navigation action from the auto-sign setup mode screen to the questions screen. It
 * carries a required location and an optional auto-sign model. Callers use create, which wraps
 * both values in a private data class returned as NavDirections. When navigating, the navigation
 * library reads the action id and calls getArguments to get the Bundle.
 */
package com.galrelor.wolmobile2.account.autosign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.R
import java.io.Serializable

abstract class ActionAutoSignModeDirections {
    private data class ActionAutoSignMode(val locationModel: LocationModel, val autoSignModel: AutoSignModel?) : NavDirections {
        override fun getActionId(): Int = R.id.action_autoSignInSetupModeFragment_to_autoSignInQuestionsFragment
        override fun getArguments(): Bundle = Bundle().apply {
                // The check looks at the declared class, not the value, so every call takes the
                // same branch. A model class that is neither Parcelable nor Serializable fails
                // only when the bundle is built, not when create is called.
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    putParcelable("locationModel", this@ActionAutoSignMode.locationModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    putSerializable("locationModel", this@ActionAutoSignMode.locationModel as Serializable)
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
                    // A null autoSignModel is still put under its key, so
                    // AutoSignInSetupModeFragmentArgs.fromBundle finds the key it requires.
                    putParcelable("autoSignModel", this@ActionAutoSignMode.autoSignModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
                    putSerializable("autoSignModel", this@ActionAutoSignMode.autoSignModel as Serializable?)
                } else {
                    throw UnsupportedOperationException(AutoSignModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
    companion object {
        fun create(locationModel: LocationModel, autoSignModel: AutoSignModel?): NavDirections =
                ActionAutoSignMode(locationModel = locationModel, autoSignModel = autoSignModel)
    }
}
