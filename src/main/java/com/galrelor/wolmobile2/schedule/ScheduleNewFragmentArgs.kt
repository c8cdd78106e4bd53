/*
 * Rebuilds the new-schedule screen's arguments from a Bundle. fromBundle reads selectedDates and
 * workspaceInfoModel, the keys written by the new-schedule direction, and requires each key to
 * exist while allowing null values. Equality, hashing and printing cover both fields.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import java.io.Serializable
import java.util.Arrays

/**
 * Elements are typed nullable because getStringArray returns a platform String array.
 */
class ScheduleNewFragmentArgs(val selectedDates: Array<String?>?, val workspaceInfoModel: WorkspaceInfoModel?) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleNewFragmentArgs) return false
        if (selectedDates != other.selectedDates) return false
        if (workspaceInfoModel != other.workspaceInfoModel) return false
        return true
    }

    override fun hashCode(): Int {
        // E.g. a null date array and a null workspaceInfoModel give 31*0+0 = 0.
        var result = Arrays.hashCode(selectedDates)
        result = 31 * result + (workspaceInfoModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ScheduleNewFragmentArgs(selectedDates=${Arrays.toString(selectedDates)}"
                + ", workspaceInfoModel=$workspaceInfoModel"
                + ")")
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleNewFragmentArgs {
            bundle.setClassLoader(ScheduleNewFragmentArgs::class.java.getClassLoader())
            val selectedDates: Array<String?>?
            if (bundle.containsKey("selectedDates")) {
                // Bundle's typed getter returns null both when null was stored and when the key
                // holds something other than a String array.
                selectedDates = bundle.getStringArray("selectedDates")
            } else {
                throw IllegalArgumentException("Required argument \"selectedDates\" is missing and does not have an android:defaultValue")
            }
            val workspaceInfoModel: WorkspaceInfoModel?
            if (bundle.containsKey("workspaceInfoModel")) {
                if (Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java) || Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    workspaceInfoModel = bundle.get("workspaceInfoModel") as WorkspaceInfoModel?
                } else {
                    throw UnsupportedOperationException(WorkspaceInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workspaceInfoModel\" is missing and does not have an android:defaultValue")
            }
            return ScheduleNewFragmentArgs(selectedDates, workspaceInfoModel)
        }
    }
}
