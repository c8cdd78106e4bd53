/*
 * Rebuilds the edit-time screen's arguments from a Bundle. fromBundle reads the schedule and
 * selectedLocation keys written by the time-edit direction and passes them to the constructor, and
 * equals, hashCode and toString treat those two fields as the whole value. Both keys must be
 * present, though either may hold null.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import java.io.Serializable

class ScheduleEditTimeFragmentArgs(val schedule: ScheduleModel?, val selectedLocation: LocationModel?) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleEditTimeFragmentArgs) return false
        if (schedule != other.schedule) return false
        if (selectedLocation != other.selectedLocation) return false
        return true
    }

    override fun hashCode(): Int {
        // Same 31-based fold as the direction: null fields add 0, so two null fields hash to 0.
        var result = schedule?.hashCode() ?: 0
        result = 31 * result + (selectedLocation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ScheduleEditTimeFragmentArgs(schedule=$schedule"
                + ", selectedLocation=$selectedLocation"
                + ")")
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleEditTimeFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the app's own
            // model classes as well as platform types.
            bundle.setClassLoader(ScheduleEditTimeFragmentArgs::class.java.getClassLoader())
            val __schedule: ScheduleModel?
            if (bundle.containsKey("schedule")) {
                if (Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java)
                    || Serializable::class.java.isAssignableFrom(ScheduleModel::class.java)
                ) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __schedule = bundle.get("schedule") as ScheduleModel?
                } else {
                    throw UnsupportedOperationException(ScheduleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"schedule\" is missing and does not have an android:defaultValue")
            }
            val __selectedLocation: LocationModel?
            if (bundle.containsKey("selectedLocation")) {
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) || Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    __selectedLocation = bundle.get("selectedLocation") as LocationModel?
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedLocation\" is missing and does not have an android:defaultValue")
            }
            return ScheduleEditTimeFragmentArgs(__schedule, __selectedLocation)
        }
    }
}
