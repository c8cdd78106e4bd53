/*
 * Holds the five navigation arguments of the my-team screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException at the first one that is
 * absent, so the bundle must carry all five keys even when their values are null. The two model
 * arguments also need LocationModel and ScheduleModel to be Parcelable or Serializable, or reading
 * them fails.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import java.io.Serializable

data class MyTeamFragmentArgs(
    val selectedLocation: LocationModel?,
    val selectedDate: String?,
    val schedule: ScheduleModel?,
    val startTime: String?,
    val endTime: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyTeamFragmentArgs {
            // The class loader is set before any value is read so that the bundle can unmarshal
            // the app's own model classes below.
            bundle.classLoader = MyTeamFragmentArgs::class.java.classLoader
            // Only the key's presence is checked, not its value, so a bundle mapping
            // "selected_location" to null yields a null selectedLocation rather than an error.
            val selectedLocation =
                if (!bundle.containsKey("selected_location")) {
                    throw IllegalArgumentException("Required argument \"selected_location\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) || Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    bundle.get("selected_location") as LocationModel?
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            // The keys mix styles: "selected_location", "start_time" and "end_time" use
            // underscores while "selectedDate" and "schedule" do not, so a sender must match each
            // spelling exactly.
            val selectedDate =
                if (bundle.containsKey("selectedDate")) bundle.getString("selectedDate")
                else throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
            val schedule =
                if (!bundle.containsKey("schedule")) {
                    throw IllegalArgumentException("Required argument \"schedule\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java) || Serializable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                    bundle.get("schedule") as ScheduleModel?
                } else {
                    throw UnsupportedOperationException(ScheduleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            val startTime =
                if (bundle.containsKey("start_time")) bundle.getString("start_time")
                else throw IllegalArgumentException("Required argument \"start_time\" is missing and does not have an android:defaultValue")
            val endTime =
                if (bundle.containsKey("end_time")) bundle.getString("end_time")
                else throw IllegalArgumentException("Required argument \"end_time\" is missing and does not have an android:defaultValue")
            return MyTeamFragmentArgs(selectedLocation, selectedDate, schedule, startTime, endTime)
        }
    }
}
