/*
 * Rebuilds the schedule-details screen's five arguments from a Bundle, reading the same keys that
 * the details action in ScheduleActions writes. Each key must be present, or fromBundle throws
 * IllegalArgumentException naming it. Keys that are present may still map to null for the array
 * and model arguments.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import java.io.Serializable

data class ScheduleDetailsFragmentArgs(
    val selectedSchedules: Array<ScheduleModel>?,
    val selectedDates: Array<String>?,
    val selectedLocation: LocationModel?,
    val isFromSignedInPage: Boolean,
    val isFromScheduleCalendarPage: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleDetailsFragmentArgs {
            // The class loader must be set before the Parcelable array and the location are read,
            // so that their app classes can be resolved.
            bundle.classLoader = ScheduleDetailsFragmentArgs::class.java.classLoader
            val selectedSchedules =
                    if (bundle.containsKey("selectedSchedules")) {
                        // getParcelableArray yields a Parcelable array, and each element is cast
                        // to ScheduleModel, so a foreign element throws ClassCastException, while
                        // a null array stays null through the safe calls. For example, a
                        // two-element array becomes a two-element Array<ScheduleModel> in the same
                        // order.
                        bundle.getParcelableArray("selectedSchedules")?.map { it as ScheduleModel }?.toTypedArray()
                    } else throw IllegalArgumentException("Required argument \"selectedSchedules\" is missing and does not have an android:defaultValue")
            val selectedDates =
                    if (bundle.containsKey("selectedDates")) {
                        bundle.getStringArray("selectedDates")
                    } else throw IllegalArgumentException("Required argument \"selectedDates\" is missing and does not have an android:defaultValue")
            val selectedLocation =
                if (!bundle.containsKey("selectedLocation")) {
                    throw IllegalArgumentException("Required argument \"selectedLocation\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) || Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    bundle.get("selectedLocation") as LocationModel?
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            // getBoolean returns false when the key maps to a value of another type, so only an
            // absent key, not a wrong type, raises an error here.
            val isFromSignedInPage =
                    if (bundle.containsKey("isFromSignedInPage")) bundle.getBoolean("isFromSignedInPage")
                    else throw IllegalArgumentException("Required argument \"isFromSignedInPage\" is missing and does not have an android:defaultValue")
            val isFromScheduleCalendarPage =
                    if (bundle.containsKey("isFromScheduleCalendarPage"))
                        bundle.getBoolean("isFromScheduleCalendarPage")
                    else throw IllegalArgumentException("Required argument \"isFromScheduleCalendarPage\" is missing and does not have an android:defaultValue")
            return ScheduleDetailsFragmentArgs(selectedSchedules, selectedDates, selectedLocation, isFromSignedInPage, isFromScheduleCalendarPage)
        }
    }
}
