/*
 * Holds scheduling and workspace add-on settings and lets them travel through an Android Parcel.
 * writeToParcel flattens the seven fields in declaration order, and the nested Creator reads them
 * back in exactly that order, so the two must be changed together. The companion CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable

data class SchedulingSettingsModel(
        var schedule_addon_enabled: Boolean? = null,
        var scheduling_is_hourly: Boolean? = null,
        var workspace_addon_enabled: Boolean? = null,
        var workspace_selection_scheduling_active: Boolean? = null,
        var workspace_selection_scheduling_required: Boolean? = null,
        var max_schedule_period: Int? = null,
        var schedule_visibility: VisibilityType? = null
) : Parcelable {
    /**
     * Only the constant name is parcelled, not value, so renaming a constant makes parcels written
     * under the old name unreadable.
     */
    enum class VisibilityType(val value: String) {
        global("global"),
        home_location("home_location"),
        department("department"),
        hidden("hidden")
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value when present
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (schedule_addon_enabled == null) 0 else 1)
        // A present Boolean takes a second int, 1 for true and 0 for false, so a true field costs
        // two ints and a null one costs one.
        if (schedule_addon_enabled != null) writeInt(if (schedule_addon_enabled!!) 1 else 0)
        writeInt(if (scheduling_is_hourly == null) 0 else 1)
        if (scheduling_is_hourly != null) writeInt(if (scheduling_is_hourly!!) 1 else 0)
        writeInt(if (workspace_addon_enabled == null) 0 else 1)
        if (workspace_addon_enabled != null) writeInt(if (workspace_addon_enabled!!) 1 else 0)
        writeInt(if (workspace_selection_scheduling_active == null) 0 else 1)
        if (workspace_selection_scheduling_active != null) writeInt(if (workspace_selection_scheduling_active!!) 1 else 0)
        writeInt(if (workspace_selection_scheduling_required == null) 0 else 1)
        if (workspace_selection_scheduling_required != null) writeInt(if (workspace_selection_scheduling_required!!) 1 else 0)
        writeInt(if (max_schedule_period == null) 0 else 1)
        if (max_schedule_period != null) writeInt(max_schedule_period!!)
        writeInt(if (schedule_visibility == null) 0 else 1)
        if (schedule_visibility != null) writeString(schedule_visibility!!.name)
        Unit
    }

    class Creator : Parcelable.Creator<SchedulingSettingsModel> {
        override fun createFromParcel(parcel: Parcel): SchedulingSettingsModel {
            return SchedulingSettingsModel(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else VisibilityType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SchedulingSettingsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulingSettingsModel> = Creator()
    }
}
