/*
 * Builds the NavDirections for two navigation actions, schedule details and new schedule, each
 * pairing a fixed action id with a Bundle built on demand from the stored arguments. Callers use
 * the companion factories, which hide the private data classes. getArguments writes keys named
 * exactly as the properties, the same keys that ScheduleDetailsFragmentArgs.fromBundle reads back.
 * It chooses putParcelable or putSerializable for each model from the model's runtime class.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.R
import java.io.Serializable

abstract class ScheduleActions {
    /**
     * Data class equality compares the two array fields by reference, so two instances built from
     * distinct arrays with the same contents are not equal.
     */
    private data class ActionScheduleDetails(
        val selectedSchedules: Array<ScheduleModel>?,
        val selectedDates: Array<String>?,
        val selectedLocation: LocationModel?,
        val isFromSignedInPage: Boolean,
        val isFromScheduleCalendarPage: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_schedule_details

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null array is stored as a null mapping, so the key is still present and the
                // reading side's containsKey check passes.
                result.putParcelableArray("selectedSchedules", this.selectedSchedules)
                result.putStringArray("selectedDates", this.selectedDates)
                // Parcelable is tried before Serializable, so a LocationModel that implements both
                // goes in through putParcelable; the suppression covers the casts, which run only
                // inside the branch whose check proves them.
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putParcelable("selectedLocation", this.selectedLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putSerializable("selectedLocation", this.selectedLocation as Serializable?)
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromSignedInPage", this.isFromSignedInPage)
                result.putBoolean("isFromScheduleCalendarPage", this.isFromScheduleCalendarPage)
                return result
            }
    }

    private data class ActionScheduleNew(
        val selectedDates: Array<String>?,
        val workspaceInfoModel: WorkspaceInfoModel?
    ) : NavDirections {
        /**
         * Uses R.id.action_schedule_new and the same two keys as the action in ScheduleNewActions,
         * so both factories produce equivalent directions.
         */
        override fun getActionId(): Int = R.id.action_schedule_new

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putStringArray("selectedDates", this.selectedDates)
                if (Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    result.putParcelable("workspaceInfoModel", this.workspaceInfoModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    result.putSerializable("workspaceInfoModel", this.workspaceInfoModel as Serializable?)
                } else {
                    throw UnsupportedOperationException(WorkspaceInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionScheduleDetails(
            selectedSchedules: Array<ScheduleModel>?,
            selectedDates: Array<String>?,
            selectedLocation: LocationModel?,
            isFromSignedInPage: Boolean,
            isFromScheduleCalendarPage: Boolean
        ): NavDirections = ActionScheduleDetails(selectedSchedules, selectedDates, selectedLocation,
            isFromSignedInPage, isFromScheduleCalendarPage)

        fun actionScheduleNew(selectedDates: Array<String>?, workspaceInfoModel: WorkspaceInfoModel?): NavDirections =
            ActionScheduleNew(selectedDates, workspaceInfoModel)
    }
}
