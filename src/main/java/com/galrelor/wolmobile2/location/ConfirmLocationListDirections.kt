/*
 * Builds the navigation action that opens the location or organisation picker. The outer class
 * cannot be instantiated, so the companion factory is the only way in. It returns an
 * ActionConfirmLocationList whose getArguments packs pageType and the two optional models into a
 * Bundle. The keys match the ones ConfirmLocationListFragmentArgs.fromBundle reads back.
 */
package com.galrelor.wolmobile2.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.OrganisationLocationsModel
import java.io.Serializable

class ConfirmLocationListDirections private constructor() {
  private data class ActionConfirmLocationList(
    val pageType: String,
    val selectedLocationModel: LocationModel?,
    val selectedOrganisation: OrganisationLocationsModel?
  ) : NavDirections {
    /**
     * The navigation graph resolves this action id to its destination, and the Bundle from
     * getArguments travels with it.
     */
    override fun getActionId(): Int = R.id.action_confirmLocationList

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pageType", this.pageType)
        // Parcelable is checked before Serializable, so a type implementing both is written as
        // Parcelable. A null model is still written under its key, so the reader, which requires
        // every key to be present, accepts it as a null selection.
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
          result.putParcelable("selectedLocationModel", this.selectedLocationModel)
        } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
          result.putSerializable("selectedLocationModel", this.selectedLocationModel as Serializable?)
        } else {
          throw UnsupportedOperationException(LocationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OrganisationLocationsModel::class.java)) {
          result.putParcelable("selectedOrganisation", this.selectedOrganisation)
        } else if (Serializable::class.java.isAssignableFrom(OrganisationLocationsModel::class.java)) {
          result.putSerializable("selectedOrganisation", this.selectedOrganisation as Serializable?)
        } else {
          throw UnsupportedOperationException(OrganisationLocationsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionConfirmLocationList(
      pageType: String,
      selectedLocationModel: LocationModel?,
      selectedOrganisation: OrganisationLocationsModel?
    ): NavDirections = ActionConfirmLocationList(pageType, selectedLocationModel, selectedOrganisation)
  }
}
