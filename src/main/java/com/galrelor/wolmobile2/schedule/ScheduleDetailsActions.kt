/*
 * Builds one navigation request for the schedule details destination. The actionScheduleDetails
 * factory wraps five values in a private NavDirections data class. That class's getArguments
 * writes them into a fresh Bundle with the same action id and keys as the class of the same name
 * in ScheduleActions3, so the two factories produce equal requests for equal inputs.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import app.resources2.ResourceIdsPrimary
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Abstract and memberless; callers use only the companion factory.
 */
abstract class ScheduleDetailsActions {

    private data class ActionScheduleDetails(
        val selectedSchedules: Array<ScheduleModel>?,
        val selectedDates: Array<String>?,
        val selectedLocation: LocationModel?,
        val isFromSignedInPage: Boolean,
        val isFromScheduleCalendarPage: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionScheduleDetails

        override fun getArguments(): Bundle {
                val result = Bundle()
                // ScheduleModel arrays are stored only as Parcelable arrays, and a null array
                // still leaves the key present.
                result.putParcelableArray("selectedSchedules", this.selectedSchedules as Array<Parcelable?>?)
                result.putStringArray("selectedDates", this.selectedDates)
                // The branch depends only on the LocationModel class, so a null location is still
                // written, under the Parcelable or Serializable path that class supports.
                when {
                    Parcelable::class.java.isAssignableFrom(LocationModel::class.java) -> {
                        result.putParcelable("selectedLocation", this.selectedLocation as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(LocationModel::class.java) -> {
                        result.putSerializable("selectedLocation", this.selectedLocation as Serializable?)
                    }
                    else -> {
                        throw UnsupportedOperationException("${LocationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                // Both flags are always written, so the receiver finds these keys in every Bundle
                // from this class.
                result.putBoolean("isFromSignedInPage", this.isFromSignedInPage)
                result.putBoolean("isFromScheduleCalendarPage", this.isFromScheduleCalendarPage)
                return result
            }
    }

    companion object {

        /**
         * Arguments are passed through unchanged; the Bundle is not built until getArguments is
         * called.
         */
        fun actionScheduleDetails(
            selectedSchedules: Array<ScheduleModel>?,
            selectedDates: Array<String>?,
            selectedLocation: LocationModel?,
            isFromSignedInPage: Boolean,
            isFromScheduleCalendarPage: Boolean
        ): NavDirections {
            return com.galrelor.wolmobile2.schedule.ScheduleDetailsActions.ActionScheduleDetails(
                selectedSchedules,
                selectedDates,
                selectedLocation,
                isFromSignedInPage,
                isFromScheduleCalendarPage
            )
        }
    }
}
