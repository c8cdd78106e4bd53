/*
 * Carries one visitor search result between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. A Parcel holds no field names, so writeToParcel and the Parcel
 * constructor must handle the same eleven fields in the same order. Any added or reordered field
 * has to change in both places together.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorSearchModel(var id: Int?,
                              var name: String?,
                              var email: String?,
                              var visiting_staff_name: String?,
                              var organization: String?,
                              var event_start: String?,
                              var event_end: String?,
                              var signed_in: Int?,
                              var signed_out: Int?,
                              var type: String?,
                              var vprcq_cq_completed: Int?) : Parcelable{

    // Nullable integers are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt())

    /**
     * Writes the id flag and value, then the six strings, the signed_in and signed_out flags,
     * type, and the vprcq_cq_completed flag, in the constructor's reading order. For example, id
     * 12 with signed_out null writes 1, 12 at the start and later a lone 0 for signed_out.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to Int after the
        // null check.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(visiting_staff_name)
        parcel.writeString(organization)
        parcel.writeString(event_start)
        parcel.writeString(event_end)
        val signed_in = this.signed_in
        if (signed_in == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signed_in)
        }
        val signed_out = this.signed_out
        if (signed_out == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signed_out)
        }
        parcel.writeString(type)
        val vprcq_cq_completed = this.vprcq_cq_completed
        if (vprcq_cq_completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vprcq_cq_completed)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorSearchModel> = object : Parcelable.Creator<VisitorSearchModel> {
            override fun createFromParcel(parcel: Parcel): VisitorSearchModel {
                return VisitorSearchModel(parcel)
            }

            override fun newArray(size: Int): Array<VisitorSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }



}
