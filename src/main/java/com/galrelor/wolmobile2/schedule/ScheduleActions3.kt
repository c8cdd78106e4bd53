/*
 * Builds the navigation requests that leave the schedule screens. Each companion factory wraps its
 * arguments in a private NavDirections data class, and that class pairs a fixed action id with a
 * Bundle that getArguments builds on each call. Callers see only the NavDirections interface, so
 * the concrete classes stay private to this file. A single model value goes into the Bundle as
 * Parcelable if its class implements Parcelable, else as Serializable, else getArguments throws.
 * Arrays of ScheduleModel always go in as Parcelable arrays, and the receiving destinations must
 * read back the exact key strings written here.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import app.resources2.ResourceIdsPrimary
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceListModel
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Abstract and without members of its own, so all use goes through the companion object below.
 */
abstract class ScheduleActions3 {

    /**
     * Both flags are stored with putBoolean under keys equal to the property names, so every
     * Bundle from this class holds both keys.
     */
    private data class ActionLocationList(
        val fromSchedulePage: Boolean,
        val fromInviteVisitorPage: Boolean
    ) : NavDirections {
        /**
         * Every instance returns this same id; only the Bundle differs between requests.
         */
        override fun getActionId(): Int = ResourceIdsPrimary.actionLocationList

        /**
         * A fresh Bundle is built on each call, so changes a caller makes to one returned Bundle
         * do not reach later calls.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("fromSchedulePage", this.fromSchedulePage)
                result.putBoolean("fromInviteVisitorPage", this.fromInviteVisitorPage)
                return result
            }
    }

    /**
     * All five values may be null. The location and time keys use underscores
     * ("selected_location", "start_time", "end_time") while "selectedDate" and "schedule" do not,
     * and the receiver must match each spelling exactly.
     */
    private data class ActionMyTeam(
        val selectedLocation: LocationModel?,
        val selectedDate: String?,
        val schedule: ScheduleModel?,
        val startTime: String?,
        val endTime: String?
    ) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionMyTeam

        override fun getArguments(): Bundle {
                val result = Bundle()
                when {
                    // The test looks at the declared class, not at the value, so it picks the same
                    // branch on every call and still works when selectedLocation is null. If the
                    // class implements both interfaces, Parcelable wins because it is tested
                    // first.
                    Parcelable::class.java.isAssignableFrom(LocationModel::class.java) -> {
                        result.putParcelable("selected_location", this.selectedLocation as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(LocationModel::class.java) -> {
                        result.putSerializable("selected_location", this.selectedLocation as Serializable?)
                    }
                    else -> {
                        // Reached only when LocationModel implements neither interface, and then
                        // every call fails whatever the values are.
                        throw UnsupportedOperationException("${LocationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                // putString accepts null, so the key is present even when no date was given.
                result.putString("selectedDate", this.selectedDate)
                // ScheduleModel goes through the same Parcelable-first choice as the location
                // above.
                when {
                    Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java) -> {
                        result.putParcelable("schedule", this.schedule as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(ScheduleModel::class.java) -> {
                        result.putSerializable("schedule", this.schedule as Serializable?)
                    }
                    else -> {
                        throw UnsupportedOperationException("${ScheduleModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                result.putString("start_time", this.startTime)
                result.putString("end_time", this.endTime)
                return result
            }
    }

    /**
     * Writes the same keys as the class of the same name in ScheduleDetailsActions, so requests
     * built by either factory carry equal arguments.
     */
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
                // Unlike single values, the array has no Serializable branch. The cast needs the
                // ScheduleModel array to be a Parcelable array at run time, and a null array is
                // stored as a null entry. For example, two schedules become a Parcelable array of
                // length 2 under "selectedSchedules".
                result.putParcelableArray("selectedSchedules", this.selectedSchedules as Array<Parcelable?>?)
                result.putStringArray("selectedDates", this.selectedDates)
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
                // Booleans are stored last; their order has no effect on the result, since each
                // key is independent.
                result.putBoolean("isFromSignedInPage", this.isFromSignedInPage)
                result.putBoolean("isFromScheduleCalendarPage", this.isFromScheduleCalendarPage)
                return result
            }
    }

    /**
     * Four of the six values are single model objects, and each goes through its own
     * Parcelable-then-Serializable choice in declaration order. If a later model class, such as
     * WorkspaceInfoModel, implements neither interface, the throw comes after the earlier keys
     * were written, and the caller gets no Bundle at all.
     */
    private data class ActionScheduleSelectZone(
        val createdSchedules: Array<ScheduleModel>?,
        val selectedDates: Array<String>?,
        val selectedLocation: LocationModel?,
        val workspaceListModel: WorkspaceListModel?,
        val updateWorkspaceForSchedule: ScheduleModel?,
        val workspaceInfoModel: WorkspaceInfoModel?
    ) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionScheduleSelectZone

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Written under "createdSchedules", not "selectedSchedules", even though the
                // element type matches the one used by ActionScheduleDetails.
                result.putParcelableArray("createdSchedules", this.createdSchedules as Array<Parcelable?>?)
                result.putStringArray("selectedDates", this.selectedDates)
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
                when {
                    // The key is spelled "workspaceListModel" and holds a WorkspaceListModel.
                    Parcelable::class.java.isAssignableFrom(WorkspaceListModel::class.java) -> {
                        result.putParcelable("workspaceListModel", this.workspaceListModel as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(WorkspaceListModel::class.java) -> {
                        result.putSerializable("workspaceListModel", this.workspaceListModel as Serializable?)
                    }
                    else -> {
                        throw UnsupportedOperationException("${WorkspaceListModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                when {
                    // This reuses the ScheduleModel check, now for the schedule whose workspace is
                    // being changed.
                    Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java) -> {
                        result.putParcelable("updateWorkspaceForSchedule", this.updateWorkspaceForSchedule as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(ScheduleModel::class.java) -> {
                        result.putSerializable("updateWorkspaceForSchedule", this.updateWorkspaceForSchedule as Serializable?)
                    }
                    else -> {
                        throw UnsupportedOperationException("${ScheduleModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")                    }
                }
                when {
                    // This is the last model check, so a Bundle is returned only if all four model
                    // classes passed.
                    Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java) -> {
                        result.putParcelable("workspaceInfoModel", this.workspaceInfoModel as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java) -> {
                        result.putSerializable("workspaceInfoModel", this.workspaceInfoModel as Serializable?)
                    }
                    else -> {
                        throw UnsupportedOperationException("${WorkspaceInfoModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                return result
            }
    }

    /**
     * Each factory passes its arguments unchanged and in the same order to the private
     * constructor, then returns the result typed as NavDirections.
     */
    companion object {

        /**
         * Both flags are required, non-null Booleans.
         */
        fun actionLocationList(fromSchedulePage: Boolean, fromInviteVisitorPage: Boolean): NavDirections {
            return com.galrelor.wolmobile2.schedule.ScheduleActions3.ActionLocationList(
                fromSchedulePage,
                fromInviteVisitorPage
            )
        }

        /**
         * Any of the five arguments may be null; nulls are written as present keys with null
         * values.
         */
        fun actionMyTeam(
            selectedLocation: LocationModel?,
            selectedDate: String?,
            schedule: ScheduleModel?,
            startTime: String?,
            endTime: String?
        ): NavDirections {
            return com.galrelor.wolmobile2.schedule.ScheduleActions3.ActionMyTeam(
                selectedLocation,
                selectedDate,
                schedule,
                startTime,
                endTime
            )
        }

        /**
         * Same parameters and Bundle as ScheduleDetailsActions.actionScheduleDetails.
         */
        fun actionScheduleDetails(
            selectedSchedules: Array<ScheduleModel>?,
            selectedDates: Array<String>?,
            selectedLocation: LocationModel?,
            isFromSignedInPage: Boolean,
            isFromScheduleCalendarPage: Boolean
        ): NavDirections {
            return com.galrelor.wolmobile2.schedule.ScheduleActions3.ActionScheduleDetails(
                selectedSchedules,
                selectedDates,
                selectedLocation,
                isFromSignedInPage,
                isFromScheduleCalendarPage
            )
        }

        /**
         * The one request in this file that carries workspace models alongside the schedules,
         * dates and location.
         */
        fun actionScheduleSelectZone(
            createdSchedules: Array<ScheduleModel>?,
            selectedDates: Array<String>?,
            selectedLocation: LocationModel?,
            workspaceListModel: WorkspaceListModel?,
            updateWorkspaceForSchedule: ScheduleModel?,
            workspaceInfoModel: WorkspaceInfoModel?
        ): NavDirections {
            return com.galrelor.wolmobile2.schedule.ScheduleActions3.ActionScheduleSelectZone(
                createdSchedules,
                selectedDates,
                selectedLocation,
                workspaceListModel,
                updateWorkspaceForSchedule,
                workspaceInfoModel
            )
        }
    }
}
