/*
 * Builds the navigation directions for the schedule screens. Each Factory function wraps its
 * arguments in a private NavDirections class, and the navigation component later asks that object
 * for an action id and a Bundle of arguments. getArguments writes each argument under a fixed
 * string key, choosing putParcelable or putSerializable per model type at runtime, and the
 * receiving screen's args class must read the same keys back. equals, hashCode and toString make
 * two directions with equal fields compare and print alike. No state is shared between direction
 * objects; each holds only its own constructor values.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources2.ResourceIdsPrimary
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceListModel
import java.io.Serializable
import java.util.Arrays

/**
 * Being abstract with a private constructor, ScheduleActions2 is never instantiated; callers reach
 * the directions only through the Factory companion, e.g.
 * ScheduleActions2.actionTimeEdit(schedule, location).
 */
abstract class ScheduleActions2 private constructor() {
    companion object Factory {
        /**
         * ScheduleNewFragmentArgs.fromBundle reads this direction's arguments back under the keys
         * selectedDates and workspaceInfoModel. Both values may be null, and a null is still
         * written, so the keys exist on the receiving side.
         */
        fun actionScheduleNew(selectedDates: Array<String>?, workspaceInfoModel: WorkspaceInfoModel?): NavDirections {
            return ActionScheduleNew(selectedDates, workspaceInfoModel)
        }

        /**
         * All six arguments are nullable and passed through unchanged. createdSchedules and
         * selectedDates are kept as the same array references, so changing those arrays after this
         * call changes what getArguments writes later.
         */
        fun actionSelectWorkspace(createdSchedules: Array<ScheduleModel>?, selectedDates: Array<String>?, selectedLocation: LocationModel?, workspaceListModel: WorkspaceListModel?, updateWorkspaceForSchedule: ScheduleModel?, workspaceInfoModel: WorkspaceInfoModel?): NavDirections {
            return ActionSelectWorkspace(createdSchedules, selectedDates, selectedLocation, workspaceListModel, updateWorkspaceForSchedule, workspaceInfoModel)
        }

        /**
         * Its keys, schedule and selectedLocation, are the ones
         * ScheduleEditTimeFragmentArgs.fromBundle requires; renaming either key on one side makes
         * fromBundle throw IllegalArgumentException.
         */
        fun actionTimeEdit(schedule: ScheduleModel?, selectedLocation: LocationModel?): NavDirections {
            return ActionTimeEdit(schedule, selectedLocation)
        }

        /**
         * This direction mixes snake_case keys (selected_location, start_time, end_time) with
         * camelCase selectedDate, so the reading side must use exactly these spellings.
         */
        fun actionMyTeam(selectedLocation: LocationModel?, selectedDate: String?, schedule: ScheduleModel?, startTime: String?, endTime: String?): NavDirections {
            return ActionMyTeam(selectedLocation, selectedDate, schedule, startTime, endTime)
        }
    }


    private class ActionMyTeam(
        private val selectedLocation: LocationModel?,
        private val selectedDate: String?,
        private val schedule: ScheduleModel?,
        private val startTime: String?,
        private val endTime: String?
    ) : NavDirections {
        /**
         * The id comes from ResourceIdsPrimary and tells the navigation component which action to
         * follow with these arguments.
         */
        override fun getActionId(): Int = ResourceIdsPrimary.actionMyTeam

        /**
         * A new Bundle is built on every call, so a caller can modify the result without affecting
         * later calls.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs against the class, not the value, so a null location takes the
                // same branch as a real one. Parcelable wins when a type implements both
                // interfaces, and a type implementing neither makes every call throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putParcelable("selected_location", selectedLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putSerializable("selected_location", selectedLocation as Serializable?)
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Stored under camelCase selectedDate, unlike the snake_case keys around it.
                result.putString("selectedDate", selectedDate)
                if (Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                    result.putParcelable("schedule", schedule as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                    result.putSerializable("schedule", schedule as Serializable?)
                } else {
                    throw UnsupportedOperationException(ScheduleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Start and end times are passed as plain strings, without parsing or checking
                // their order.
                result.putString("start_time", startTime)
                result.putString("end_time", endTime)
                return result
            }

        /**
         * Compares all five fields with Kotlin ==, which delegates to each model's own equals and
         * treats two nulls as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyTeam) return false
            if (selectedLocation != other.selectedLocation) return false
            if (selectedDate != other.selectedDate) return false
            if (schedule != other.schedule) return false
            if (startTime != other.startTime) return false
            if (endTime != other.endTime) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the five field hashes with multiplier 31, using 0 for null. E.g. with only
            // selectedDate set to a string whose hash is 5, the result goes 0, 5, 155, 4805,
            // 148955; Int overflow wraps silently.
            var result = selectedLocation?.hashCode() ?: 0
            result = 31 * result + (selectedDate?.hashCode() ?: 0)
            result = 31 * result + (schedule?.hashCode() ?: 0)
            result = 31 * result + (startTime?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionMyTeam(selectedLocation=$selectedLocation, selectedDate=$selectedDate, schedule=$schedule, startTime=$startTime, endTime=$endTime)"
        }
    }

    private class ActionScheduleNew(private val selectedDates: Array<String>?, private val workspaceInfoModel: WorkspaceInfoModel?) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionScheduleNew

        override fun getArguments(): Bundle {
                val result = Bundle()
                // putStringArray accepts null, so a missing date list still creates the
                // selectedDates key that the receiving fromBundle insists on.
                result.putStringArray("selectedDates", selectedDates)
                if (Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    result.putParcelable("workspaceInfoModel", workspaceInfoModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    result.putSerializable("workspaceInfoModel", workspaceInfoModel as Serializable?)
                } else {
                    throw UnsupportedOperationException(WorkspaceInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionScheduleNew) return false
            if (selectedDates != other.selectedDates) return false
            if (workspaceInfoModel != other.workspaceInfoModel) return false
            return true
        }

        override fun hashCode(): Int {
            // Arrays.hashCode hashes the array contents and returns 0 for a null array, so two
            // arrays holding the same dates in the same order give the same hash.
            var result = Arrays.hashCode(selectedDates)
            result = 31 * result + (workspaceInfoModel?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Arrays.toString prints the elements, or null, rather than the array's identity.
            return ("ActionScheduleNew(selectedDates=${Arrays.toString(selectedDates)}"
                    + ", workspaceInfoModel=$workspaceInfoModel"
                    + ")")
        }
    }

    private class ActionSelectWorkspace(private val createdSchedules: Array<ScheduleModel>?, private val selectedDates: Array<String>?, private val selectedLocation: LocationModel?, private val workspaceListModel: WorkspaceListModel?, private val updateWorkspaceForSchedule: ScheduleModel?, private val workspaceInfoModel: WorkspaceInfoModel?) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionSelectWorkspace

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Written directly as a Parcelable array under createdSchedules, with no runtime
                // type branch, unlike the single model arguments below.
                result.putParcelableArray("createdSchedules", createdSchedules)
                result.putStringArray("selectedDates", selectedDates)
                // Each single model argument repeats the same Parcelable-then-Serializable check.
                // A throw from any check leaves the partly filled local Bundle unused.
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putParcelable("selectedLocation", selectedLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putSerializable("selectedLocation", selectedLocation as Serializable?)
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(WorkspaceListModel::class.java)) {
                    result.putParcelable("workspaceListModel", workspaceListModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WorkspaceListModel::class.java)) {
                    result.putSerializable("workspaceListModel", workspaceListModel as Serializable?)
                } else {
                    throw UnsupportedOperationException(WorkspaceListModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                    // A null updateWorkspaceForSchedule is still stored under its key rather than
                    // skipped.
                    result.putParcelable("updateWorkspaceForSchedule", updateWorkspaceForSchedule as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                    result.putSerializable("updateWorkspaceForSchedule", updateWorkspaceForSchedule as Serializable?)
                } else {
                    throw UnsupportedOperationException(ScheduleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    result.putParcelable("workspaceInfoModel", workspaceInfoModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    result.putSerializable("workspaceInfoModel", workspaceInfoModel as Serializable?)
                } else {
                    throw UnsupportedOperationException(WorkspaceInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSelectWorkspace) return false
            if (createdSchedules != other.createdSchedules) return false
            if (selectedDates != other.selectedDates) return false
            if (selectedLocation != other.selectedLocation) return false
            if (workspaceListModel != other.workspaceListModel) return false
            if (updateWorkspaceForSchedule != other.updateWorkspaceForSchedule) return false
            if (workspaceInfoModel != other.workspaceInfoModel) return false

            return true
        }

        override fun hashCode(): Int {
            // Hash order follows the constructor order. With both arrays null and every model
            // null, each step yields 0, so the hash is 0.
            var result = Arrays.hashCode(createdSchedules)
            result = 31 * result + Arrays.hashCode(selectedDates)
            result = 31 * result + (selectedLocation?.hashCode() ?: 0)
            result = 31 * result + (workspaceListModel?.hashCode() ?: 0)
            result = 31 * result + (updateWorkspaceForSchedule?.hashCode() ?: 0)
            result = 31 * result + (workspaceInfoModel?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return ("ActionSelectWorkspace(createdSchedules=${Arrays.toString(createdSchedules)}"
                    + ", selectedDates=${Arrays.toString(selectedDates)}"
                    + ", selectedLocation=$selectedLocation"
                    + ", workspaceListModel=$workspaceListModel"
                    + ", updateWorkspaceForSchedule=$updateWorkspaceForSchedule"
                    + ", workspaceInfoModel=$workspaceInfoModel"

                    + ")")
        }
    }

    private class ActionTimeEdit(private val schedule: ScheduleModel?, private val selectedLocation: LocationModel?) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionTimeEdit

        override fun getArguments(): Bundle {
                val result = Bundle()
                // fromBundle on the receiving side looks up values by key, so the order of writes
                // here does not matter; only the key spelling does.
                if (Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                    result.putParcelable("schedule", schedule as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                    result.putSerializable("schedule", schedule as Serializable?)
                } else {
                    throw UnsupportedOperationException(ScheduleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putParcelable("selectedLocation", selectedLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putSerializable("selectedLocation", selectedLocation as Serializable?)
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionTimeEdit) return false
            if (schedule != other.schedule) return false
            if (selectedLocation != other.selectedLocation) return false
            return true
        }

        override fun hashCode(): Int {
            // E.g. a null schedule and a location hash of 7 give 31*0+7 = 7.
            var result = schedule?.hashCode() ?: 0
            result = 31 * result + (selectedLocation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionTimeEdit(schedule=$schedule" + ", selectedLocation=$selectedLocation" + ")"
        }
    }

}
