/*
 * Wraps an optional ScheduleModel so it can travel in an Android Parcel, writing a 0/1 presence
 * flag before the nested object's own fields.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WorkspaceAdHocBookingModel(
    var schedule: ScheduleModel? = null
) : Parcelable {
    /**
     * Reads the flag first. On 1, the nested object is rebuilt through the creator that
     * parcelableCreator finds for ScheduleModel, which consumes the fields its writeToParcel
     * wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ScheduleModel>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (schedule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                schedule!!.writeToParcel(parcel, flags)
            }
        }
    }

    // Override describeContents()
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkspaceAdHocBookingModel> {
        override fun createFromParcel(parcel: Parcel): WorkspaceAdHocBookingModel {
            return WorkspaceAdHocBookingModel(parcel)
        }

        override fun newArray(size: Int): Array<WorkspaceAdHocBookingModel?> {
            return arrayOfNulls(size)
        }
    }
}
