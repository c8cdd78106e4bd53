/*
 * Builds navigation directions for two schedule actions. Each private data class pairs an action
 * id from R with a Bundle of its arguments, and the companion factories are the only way to create
 * them, because the outer class has a private constructor and the inner classes are private. A
 * caller passes the returned NavDirections to the navigation controller, which calls getActionId
 * and getArguments. Model objects are written as Parcelable when their class implements it and as
 * Serializable otherwise, and getArguments throws when a class is neither.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceZoneModel
import java.io.Serializable

/**
 * Being abstract with a private constructor, this type cannot be instantiated and serves only as a
 * holder for the companion factories.
 */
abstract class ScheduleActionDirections private constructor() {
    /**
     * Arguments for the schedule details action. Every field except the two page-origin flags is
     * nullable, and a null is still written under its key, so the receiving side sees the key as
     * present with a null value.
     */
    private data class ActionScheduleDetails(
        val selectedSchedules: Array<ScheduleModel>?,
        val selectedDates: Array<String>?,
        val selectedLocation: LocationModel?,
        val isFromSignedInPage: Boolean,
        val isFromScheduleCalendarPage: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_schedule_details

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The array cast is checked against the runtime array type, so a non-null array needs
            // ScheduleModel to implement Parcelable or this throws ClassCastException; a null
            // array passes through and is stored as null.
            result.putParcelableArray("selectedSchedules", this.selectedSchedules as Array<out Parcelable>?)
            result.putStringArray("selectedDates", this.selectedDates)
            // The check looks at the declared class, not the value, so a null selectedLocation
            // still goes through the branch that LocationModel's interfaces select; when a class
            // implements both interfaces, Parcelable wins.
            if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                result.putParcelable("selectedLocation", this.selectedLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                result.putSerializable("selectedLocation", this.selectedLocation as Serializable?)
            } else {
                // Reached when LocationModel implements neither interface, so getArguments fails
                // before the two flags are written.
                throw UnsupportedOperationException(LocationModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both booleans are written unconditionally, so the receiver always finds both keys,
            // with false included as a real value.
            result.putBoolean("isFromSignedInPage", this.isFromSignedInPage)
            result.putBoolean("isFromScheduleCalendarPage", this.isFromScheduleCalendarPage)
            return result
        }
    }

    /**
     * Arguments for the select-workspace action. Compared with the details action, it has no
     * page-origin flags and adds a zone, workspace info and one schedule to update.
     */
    private data class ActionScheduleSelectWorkspace(
        val selectedDates: Array<String>?,
        val selectedLocation: LocationModel?,
        val createdSchedules: Array<ScheduleModel>?,
        val workspaceZoneModel: WorkspaceZoneModel?,
        val updateWorkspaceForSchedule: ScheduleModel?,
        val workspaceInfoModel: WorkspaceInfoModel?

    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_schedule_select_workspace

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Each key string must match the name the destination reads. Bundle lookups do not
            // depend on the order in which keys were put.
            result.putStringArray("selectedDates", this.selectedDates)
            if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                result.putParcelable("selectedLocation", this.selectedLocation as Parcelable?)
            }  else if ((Serializable::class.java.isAssignableFrom(LocationModel::class.java))) {
                result.putSerializable("selectedLocation", this.selectedLocation as Serializable?)
            } else {
                throw UnsupportedOperationException(LocationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // As with selectedSchedules, this checked array cast needs a non-null createdSchedules
            // to be an array of Parcelable.
            result.putParcelableArray("createdSchedules", this.createdSchedules as Array<out
            Parcelable>?)

            // Uses the same choice as selectedLocation, with Parcelable first and Serializable
            // second, decided separately for each model class. If a later class is unsupported,
            // the throw discards the partly filled local bundle.
            if (Parcelable::class.java.isAssignableFrom(WorkspaceZoneModel::class.java)) {
                result.putParcelable("workspaceZoneModel", this.workspaceZoneModel as Parcelable?)
            }  else if ((Serializable::class.java.isAssignableFrom(WorkspaceZoneModel::class.java))) {
                result.putSerializable("workspaceZoneModel", this.workspaceZoneModel as Serializable?)
            } else {
                throw UnsupportedOperationException(WorkspaceZoneModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The single schedule takes the same class-based branch as the location, so a null
            // updateWorkspaceForSchedule is stored as a null value of the chosen kind.
            if (Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                result.putParcelable("updateWorkspaceForSchedule", this.updateWorkspaceForSchedule as Parcelable?)
            }  else if ((Serializable::class.java.isAssignableFrom(ScheduleModel::class.java))) {
                result.putSerializable("updateWorkspaceForSchedule", this.updateWorkspaceForSchedule as Serializable?)
            } else {
                throw UnsupportedOperationException(ScheduleModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                result.putParcelable("workspaceInfoModel", this.workspaceInfoModel as Parcelable?)
            }  else if ((Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java))) {
                result.putSerializable("workspaceInfoModel", this.workspaceInfoModel as Serializable?)
            } else {
                throw UnsupportedOperationException(WorkspaceInfoModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // When nothing throws, the bundle holds six keys: selectedDates, selectedLocation,
            // createdSchedules, workspaceZoneModel, updateWorkspaceForSchedule and
            // workspaceInfoModel.
            return result
        }
    }

    companion object {
        /**
         * Only wraps the arguments. The type checks and the Bundle are deferred until getArguments
         * runs, and the data class keeps the caller's array references, so changes made to those
         * arrays before then are what gets written.
         */
        fun actionScheduleDetails(
            selectedSchedules: Array<ScheduleModel>?,
            selectedDates: Array<String>?,
            selectedLocation: LocationModel?,
            isFromSignedInPage: Boolean,
            isFromScheduleCalendarPage: Boolean
        ): NavDirections =
            ActionScheduleDetails(
                selectedSchedules,
                selectedDates,
                selectedLocation,
                isFromSignedInPage,
                isFromScheduleCalendarPage
            )

        /**
         * Builds the select-workspace directions. Every argument may be null, and as with the
         * details factory, nothing is checked until getArguments.
         */
        fun actionScheduleSelectWorkspace(
            selectedDates: Array<String>?,
            selectedLocation: LocationModel?,
            createdSchedules: Array<ScheduleModel>?,
            workspaceZoneModel: WorkspaceZoneModel?,
            updateWorkspaceForSchedule: ScheduleModel?,
            workspaceInfoModel: WorkspaceInfoModel?
        ): NavDirections =
            ActionScheduleSelectWorkspace(
                selectedDates,
                selectedLocation,
                createdSchedules,
                workspaceZoneModel,
                updateWorkspaceForSchedule,
                workspaceInfoModel)
    }
}
