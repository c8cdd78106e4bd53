/*
 * Builds the navigation directions for the two actions leaving the onsite report screen. Each
 * companion function wraps its arguments in a private data class that implements NavDirections.
 * When navigating, the navigation component reads the action id and calls getArguments, which
 * packs each field into a Bundle under a key equal to the field name. Filter models are stored as
 * Parcelable when their class implements it, otherwise as Serializable, and an exception is thrown
 * if neither applies.
 */
package com.galrelor.wolmobile2.onsitereport

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.models.report.LocationReportFilterModel
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel
import java.io.Serializable
import app.resources2.ResourceIdsPrimary

/**
 * Has a private constructor and no instance members, so callers only use the companion factory
 * functions.
 */
class OnsiteReportDirections private constructor() {
  private data class ActionPeoplePresenceReports(
    public
		val selectedLocationFilter: LocationReportFilterModel,
    public
		val selectedPeopleTypeFilter: PeopleTypeReportFilterModel
  ) : NavDirections {
    /**
     * The destination is chosen solely by this resource id; the fields only supply the arguments.
     */
    public override fun getActionId(): Int = ResourceIdsPrimary.action_people_presence_reports

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object, so every call takes the
        // same branch; Parcelable wins when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(LocationReportFilterModel::class.java)) {
          result.putParcelable("selectedLocationFilter",
              this.selectedLocationFilter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationReportFilterModel::class.java))
            {
          result.putSerializable("selectedLocationFilter",
              this.selectedLocationFilter as Serializable)
        } else {
          // Thrown each time the arguments are built, so a model class implementing neither
          // interface fails at navigation time, not at compile time.
          throw UnsupportedOperationException(LocationReportFilterModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same selection under its own key; this second filter is only packed after the first one
        // succeeded.
        if (Parcelable::class.java.isAssignableFrom(PeopleTypeReportFilterModel::class.java)) {
          result.putParcelable("selectedPeopleTypeFilter", this.selectedPeopleTypeFilter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeopleTypeReportFilterModel::class.java))
            {
          result.putSerializable("selectedPeopleTypeFilter", this.selectedPeopleTypeFilter as
              Serializable)
        } else {
          throw UnsupportedOperationException(PeopleTypeReportFilterModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionConfirmLocationFilter(
    public
		val selectedLocationFilterId: String?
  ) : NavDirections {
    public override fun getActionId(): Int = ResourceIdsPrimary.action_confirm_location_filter

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null id is still written, so the key is always present in the bundle, with a null
        // value.
        result.putString("selectedLocationFilterId", this.selectedLocationFilterId)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers never see or depend on the private data class.
     */
    public fun actionPeoplePresenceReports(
      selectedLocationFilter: LocationReportFilterModel,
      selectedPeopleTypeFilter: PeopleTypeReportFilterModel,
    ): NavDirections = ActionPeoplePresenceReports(selectedLocationFilter, selectedPeopleTypeFilter)

    public fun actionConfirmLocationFilter(selectedLocationFilterId: String?): NavDirections =
        ActionConfirmLocationFilter(selectedLocationFilterId)
  }
}
