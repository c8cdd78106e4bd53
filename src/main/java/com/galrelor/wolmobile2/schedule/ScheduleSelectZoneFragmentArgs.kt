/*
 * Rebuilds a screen's six arguments from a Bundle through fromBundle, returning them as an
 * immutable data class. Each of the six keys must be present or fromBundle throws
 * IllegalArgumentException, but a present key may hold null, which becomes a null property. Arrays
 * are read as Parcelable arrays and cast element by element, while single models are read with an
 * untyped get and cast after their class is confirmed to be Parcelable or Serializable. The class
 * loader is set before any read so these model types can be resolved.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceListModel
import java.io.Serializable

/**
 * All six properties are nullable and follow the positional order used by the constructor call at
 * the end of fromBundle.
 */
data class ScheduleSelectZoneFragmentArgs(
    val createdSchedules: Array<ScheduleModel>?,
    val selectedDates: Array<String>?,
    val selectedLocation: LocationModel?,
    val workspaceListModel: WorkspaceListModel?,
    val updateWorkspaceForSchedule: ScheduleModel?,
    val workspaceInfoModel: WorkspaceInfoModel?

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleSelectZoneFragmentArgs {
            // Must come before the first read, because a Bundle unparcels lazily on first access
            // and needs a class loader that can find the model classes.
            bundle.classLoader = ScheduleSelectZoneFragmentArgs::class.java.classLoader
            val __createdSchedules : Array<ScheduleModel>?
            if (bundle.containsKey("createdSchedules")) {
                // A key that is present but holds null yields null here, and the safe calls keep
                // __createdSchedules null instead of failing.
                val __array = bundle.getParcelableArray("createdSchedules")
                // Each element of the returned Parcelable array is cast. A Bundle holding two
                // ScheduleModel entries gives an array of size 2, while an element of any other
                // type throws ClassCastException.
                __createdSchedules = __array?.map {
                    it as ScheduleModel
                }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"createdSchedules\" is missing and does not have an android:defaultValue")
            }
            val __selectedDates : Array<String>?
            if (bundle.containsKey("selectedDates")) {
                __selectedDates = bundle.getStringArray("selectedDates")
            } else {
                throw IllegalArgumentException("Required argument \"selectedDates\" is missing and does not have an android:defaultValue")
            }
            // For selectedLocation, presence is checked before class support, the reverse of the
            // nesting used for the later models. Both forms throw the same exceptions for the same
            // input.
            if (!bundle.containsKey("selectedLocation")) {
                throw IllegalArgumentException("Required argument \"selectedLocation\" is missing and does not have an android:defaultValue")
            }
            val __selectedLocation : LocationModel?
            if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
                Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                // get returns the stored object however it was put, so one cast covers both
                // Parcelable and Serializable storage; an object of an unrelated class throws
                // ClassCastException.
                __selectedLocation = bundle.get("selectedLocation") as LocationModel?
            } else {
                throw UnsupportedOperationException(LocationModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // This is read under the key workspaceListModel, so the caller must put a value under
            // exactly that name.
            val __workspaceListModel : WorkspaceListModel?
            if (bundle.containsKey("workspaceListModel")) {
                if (Parcelable::class.java.isAssignableFrom(WorkspaceListModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(WorkspaceListModel::class.java)) {
                    __workspaceListModel = bundle.get("workspaceListModel") as WorkspaceListModel?
                } else {
                    throw UnsupportedOperationException(WorkspaceListModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workspaceListModel\" is missing and does not have an android:defaultValue")
            }

            // The check is on the class, not the value, so a present key holding null passes and
            // yields a null schedule.
            val __updateWorkspaceForSchedule : ScheduleModel?
            if (bundle.containsKey("updateWorkspaceForSchedule")) {
                if (Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                    __updateWorkspaceForSchedule = bundle.get("updateWorkspaceForSchedule") as ScheduleModel?
                } else {
                    throw UnsupportedOperationException(ScheduleModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateWorkspaceForSchedule\" is missing and does not have an android:defaultValue")
            }
            val __workspaceInfoModel : WorkspaceInfoModel?
            if (bundle.containsKey("workspaceInfoModel")) {
                if (Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    __workspaceInfoModel = bundle.get("workspaceInfoModel") as WorkspaceInfoModel?
                } else {
                    throw UnsupportedOperationException(WorkspaceInfoModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workspaceInfoModel\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all six keys exist. Values are passed by position, so adding an
            // argument means changing both the property list and this call.
            return ScheduleSelectZoneFragmentArgs(__createdSchedules, __selectedDates, __selectedLocation, __workspaceListModel, __updateWorkspaceForSchedule, __workspaceInfoModel)
        }
    }
}
