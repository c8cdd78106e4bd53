/*
 * Creates the directions from the people presence report to a user profile. The companion factory
 * captures the user id, location id, user type and filter in a private data class. Its
 * getArguments writes the two ints and the string directly, and writes the filter as Parcelable or
 * Serializable depending on its declared class. Keys equal the field names, including the spelling
 * poepleTypeFilter, so renaming a field changes the bundle key.
 */
package com.galrelor.wolmobile2.onsitereport

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel
import java.io.Serializable
import app.resources2.ResourceIdsPrimary

class ReportUserProfileDirections private constructor() {
  private data class ActionNavPeoplePresenceReportsToReportUserProfile(
    public
		val userId: Int,
    public
		val locationId: Int,
    public
		val userType: String,
    public
		val poepleTypeFilter: PeopleTypeReportFilterModel
  ) : NavDirections {
    public override fun getActionId(): Int =
        ResourceIdsPrimary.action_nav_people_presence_reports_to_report_user_profile

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Ints are stored as primitives, so a receiver reading a missing key would get 0 rather
        // than null.
        result.putInt("userId", this.userId)
        result.putInt("locationId", this.locationId)
        // userType is non-null here, so this string entry is never null.
        result.putString("userType", this.userType)
        // Parcelable is tried first, then Serializable; a class with neither makes every call
        // throw below.
        if (Parcelable::class.java.isAssignableFrom(PeopleTypeReportFilterModel::class.java)) {
          result.putParcelable("poepleTypeFilter", this.poepleTypeFilter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeopleTypeReportFilterModel::class.java))
            {
          result.putSerializable("poepleTypeFilter", this.poepleTypeFilter as Serializable)
        } else {
          throw UnsupportedOperationException(PeopleTypeReportFilterModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionNavPeoplePresenceReportsToReportUserProfile(
      userId: Int,
      locationId: Int,
      userType: String,
      poepleTypeFilter: PeopleTypeReportFilterModel,
    ): NavDirections = ActionNavPeoplePresenceReportsToReportUserProfile(userId, locationId, userType, poepleTypeFilter)
  }
}
