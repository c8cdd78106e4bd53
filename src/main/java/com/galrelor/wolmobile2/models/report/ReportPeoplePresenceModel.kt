/*
 * Describes one person in a presence report and copies it through an Android Parcel field by
 * field. Only id gets a null flag. The strings go through writeString, which accepts null, so the
 * optional text fields come back as null.
 */
package com.galrelor.wolmobile2.models.report

import android.os.Parcel
import android.os.Parcelable

data class ReportPeoplePresenceModel(
    val name: String,
    val id: Int?,
    val user_type: String,
    val signed_in: String,
    val title: String,
    val department_name: String?,
    val org_name: String?,
    val photo: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(user_type)
        parcel.writeString(signed_in)
        parcel.writeString(title)
        parcel.writeString(department_name)
        parcel.writeString(org_name)
        parcel.writeString(photo)
    }

    companion object CREATOR : Parcelable.Creator<ReportPeoplePresenceModel> {
        /**
         * name, user_type, signed_in and title are asserted non-null with !!, so a parcel that
         * holds null in any of those slots throws NullPointerException while it is being read.
         */
        override fun createFromParcel(parcel: Parcel): ReportPeoplePresenceModel {
            return ReportPeoplePresenceModel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReportPeoplePresenceModel?> {
            return arrayOfNulls(size)
        }
    }
}
