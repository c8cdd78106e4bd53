/*
 * Rebuilds the six arguments of a workspace selection screen from a Bundle. fromBundle first sets
 * the class loader, then handles each key in a fixed order: it requires the key to be present,
 * checks that the model class can live in a Bundle, and reads and casts the value. Only presence
 * is required, not a value, so a key written with null passes and yields a null property. The
 * first key that fails stops the whole read with an exception, and no args object is returned.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceZoneModel
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Every property is nullable because fromBundle accepts keys stored with null values.
 */
data class ScheduleSelectWorkspaceFragmentArgs(
    val selectedDates: Array<String>?,
    val selectedLocation: LocationModel?,
    val createdSchedules: Array<ScheduleModel>?,
    val workspaceZoneModel: WorkspaceZoneModel?,
    val updateWorkspaceForSchedule: ScheduleModel?,
    val workspaceInfoModel: WorkspaceInfoModel?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleSelectWorkspaceFragmentArgs {
            // This must run before the reads below so the app's own Parcelable model classes can
            // be rebuilt when the Bundle is unparcelled.
            bundle.classLoader = ScheduleSelectWorkspaceFragmentArgs::class.java.classLoader
            // The check is on the key, not the value; "selectedDates" stored as null passes and
            // gives null.
            if (!bundle.containsKey("selectedDates")) {
                throw IllegalArgumentException("Required argument \"selectedDates\" is missing and does not have an android:defaultValue")
            }
            val selectedDates = bundle.getStringArray("selectedDates")
            if (!bundle.containsKey("selectedLocation")) {
                throw IllegalArgumentException("Required argument \"selectedLocation\" is missing and does not have an android:defaultValue")
            }
            // This depends only on the class, so it gives the same outcome on every call. It runs
            // after the presence check and before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(LocationModel::class.java)
                && !Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                throw UnsupportedOperationException("${LocationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Whatever object is stored is cast to LocationModel?: null passes, while a value of
            // another type throws ClassCastException.
            val selectedLocation = bundle.get("selectedLocation") as LocationModel?
            if (!bundle.containsKey("createdSchedules")) {
                throw IllegalArgumentException("Required argument \"createdSchedules\" is missing and does not have an android:defaultValue")
            }
            // The Parcelable array is copied element by element into a new ScheduleModel array.
            // For example, a stored array of two schedules yields an Array<ScheduleModel> of
            // length 2, a null array stays null, and a null element fails the non-null cast.
            val createdSchedules = bundle.getParcelableArray("createdSchedules")?.map { it as ScheduleModel }?.toTypedArray()
            if (!bundle.containsKey("workspaceZoneModel")) {
                throw IllegalArgumentException("Required argument \"workspaceZoneModel\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(WorkspaceZoneModel::class.java)
                && !Serializable::class.java.isAssignableFrom(WorkspaceZoneModel::class.java)) {
                throw UnsupportedOperationException("${WorkspaceZoneModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Read with the same generic get-and-cast as the location, so a stored null gives a
            // null zone.
            val workspaceZoneModel = bundle.get("workspaceZoneModel") as WorkspaceZoneModel?
            if (!bundle.containsKey("updateWorkspaceForSchedule")) {
                throw IllegalArgumentException("Required argument \"updateWorkspaceForSchedule\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ScheduleModel::class.java)
                && !Serializable::class.java.isAssignableFrom(ScheduleModel::class.java)) {
                throw UnsupportedOperationException(("${ScheduleModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."))
            }
            // This schedule is separate from createdSchedules and is read as a single value, not
            // from an array.
            val updateWorkspaceForSchedule = bundle.get("updateWorkspaceForSchedule") as ScheduleModel?
            if (!bundle.containsKey("workspaceInfoModel")) {
                throw IllegalArgumentException("Required argument \"workspaceInfoModel\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)
                && !Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                throw UnsupportedOperationException("${WorkspaceInfoModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The last key; reaching the return means all six keys were present and all four model
            // classes passed their checks.
            val workspaceInfoModel = bundle.get("workspaceInfoModel") as WorkspaceInfoModel?

            return ScheduleSelectWorkspaceFragmentArgs(
                selectedDates,
                selectedLocation,
                createdSchedules,
                workspaceZoneModel,
                updateWorkspaceForSchedule,
                workspaceInfoModel
            )
        }
    }
}
