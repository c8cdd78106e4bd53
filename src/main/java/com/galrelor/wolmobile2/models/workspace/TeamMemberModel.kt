/*
 * Carries a team member with an optional primary schedule across an Android Parcel. Fields are
 * written in declaration order and read back in the same order through Creator, which CREATOR
 * exposes to Android.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TeamMemberModel(
        var id: Int?,
        var type: String?,
        var photo_url: String?,
        var name: String?,
        var schedule_number: Int?,
        var primary_schedule: ScheduleModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (id == null) 0 else 1)
        if (id != null) writeInt(id!!)
        // writeString stores null itself, so the three strings need no presence flag, unlike the
        // Int and schedule fields.
        writeString(type)
        writeString(photo_url)
        writeString(name)
        writeInt(if (schedule_number == null) 0 else 1)
        if (schedule_number != null) writeInt(schedule_number!!)
        writeInt(if (primary_schedule == null) 0 else 1)
        // The schedule writes its own fields inline into this parcel, and the reader hands the
        // same parcel to ScheduleModel's creator, so both sides must agree on that layout.
        if (primary_schedule != null) primary_schedule?.writeToParcel(this, flags)
        Unit
    }

    class Creator : Parcelable.Creator<TeamMemberModel> {
        override fun createFromParcel(parcel: Parcel): TeamMemberModel {
            return TeamMemberModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ScheduleModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TeamMemberModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamMemberModel> = Creator()
    }
}
