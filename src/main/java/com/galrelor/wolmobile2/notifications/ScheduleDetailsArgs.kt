/*
 * Builds the NavDirections for the schedule details action by hand, packing the selected
 * schedules, dates and location, plus two origin flags, into a Bundle. The outer class is abstract
 * with a private constructor, so createDetails is the only way to get an action, and it returns it
 * only as NavDirections. getArguments decides how to store the location when it runs, based on
 * whether LocationModel is Parcelable or Serializable. equals, hashCode and toString give the
 * action value-like behaviour for comparison and printing.
 */
package com.galrelor.wolmobile2.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.R
import java.io.Serializable
import java.util.Arrays

abstract class ScheduleDetailsArgs private constructor() {
    companion object {
        /**
         * The parameters are passed straight through; null arrays and a null location are allowed
         * and are stored as null in the Bundle.
         */
        fun createDetails(selectedSchedules: Array<ScheduleModel>?, selectedDates: Array<String>?, selectedLocation: LocationModel?, isFromSignedInPage: Boolean, isFromScheduleCalendarPage: Boolean): NavDirections =
            ScheduleDetailsAction(selectedSchedules, selectedDates, selectedLocation, isFromSignedInPage, isFromScheduleCalendarPage)
    }

    /**
     * NavDirections for R.id.action_schedule_details carrying the schedule selection and two origin
     * flags.
     */
    private class ScheduleDetailsAction(
        private val selectedSchedules: Array<ScheduleModel>?, private val selectedDates: Array<String>?,
        private val selectedLocation: LocationModel?, private val isFromSignedInPage: Boolean, private val isFromScheduleCalendarPage: Boolean
    ) : NavDirections {
        /**
         * The navigation graph resolves the destination from this action id.
         */
        override fun getActionId(): Int = R.id.action_schedule_details

        override fun getArguments(): Bundle {
                val bundle = Bundle()
                // This compiles only because ScheduleModel is a Parcelable, so the array goes into
                // the Bundle unchanged.
                bundle.putParcelableArray("selectedSchedules", this.selectedSchedules)
                bundle.putStringArray("selectedDates", this.selectedDates)

                // The type check runs on every call. Parcelable is used if LocationModel
                // implements both interfaces, and UnsupportedOperationException is thrown if it
                // implements neither.
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    bundle.putParcelable("selectedLocation", this.selectedLocation as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                        throw UnsupportedOperationException(
                            LocationModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("selectedLocation", this.selectedLocation as Serializable?)
                }

                bundle.putBoolean("isFromSignedInPage", this.isFromSignedInPage)
                bundle.putBoolean("isFromScheduleCalendarPage", this.isFromScheduleCalendarPage)
                return bundle
            }

        /**
         * Fields are checked in declaration order, and the method returns false at the first
         * difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ScheduleDetailsAction) {
                return false
            }
            val that = other
            if (selectedSchedules != that.selectedSchedules) {
                return false
            }
            if (selectedDates != that.selectedDates) {
                return false
            }
            if (selectedLocation != that.selectedLocation) {
                return false
            }
            return if (isFromSignedInPage != that.isFromSignedInPage) {
                false
            } else isFromScheduleCalendarPage == that.isFromScheduleCalendarPage
        }

        override fun hashCode(): Int {
            // Arrays are hashed by content and combined with the usual 31 multiplier. For example,
            // all fields null or false gives 0, only isFromScheduleCalendarPage true gives 1, and
            // only isFromSignedInPage true gives 31 * 1 + 0 = 31.
            var result = if (selectedSchedules == null) 0 else selectedSchedules.contentHashCode()
            result = 31 * result + if (selectedDates == null) 0 else selectedDates.contentHashCode()
            result = 31 * result + (selectedLocation?.hashCode() ?: 0)
            result = 31 * result + (if (isFromSignedInPage) 1 else 0)
            result = 31 * result + if (isFromScheduleCalendarPage) 1 else 0
            return result
        }

        override fun toString(): String {
            // Arrays.toString prints the array elements, or the word null for a null array,
            // instead of an array identity string.
            return "ActionScheduleDetails(" +
                    "selectedSchedules=" + Arrays.toString(selectedSchedules) +
                    ", selectedDates=" + Arrays.toString(selectedDates) +
                    ", selectedLocation=" + selectedLocation +
                    ", isFromSignedInPage=" + isFromSignedInPage +
                    ", isFromScheduleCalendarPage=" + isFromScheduleCalendarPage +
                    ")"
        }
    }
}
