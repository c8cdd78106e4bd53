/*
 * Writes a visitor's summary record to an Android Parcel and reads it back. Strings go straight
 * through writeString and readString, which carry null themselves. Each nullable Int is preceded
 * by a presence flag. A Parcel is read sequentially, so the Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable

/*
 * Visitor
 */
data class VisitorBasicModel (
        var id: Int?,
        var name: String?,
        var organization: String?,
        var event_start: String?,
        var event_end: String?,
        var signed_in: Int?,
        var signed_out: Int?,
        var type: String?,
        var vprcq_cq_completed: Int?
) : Parcelable {
    /**
     * For each flagged Int, a 0 flag yields null and any other flag reads the next Int as the
     * value. For example, id = 42 is stored as 1, 42, and id = null as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(id!!) }
        parcel.writeString(name)
        parcel.writeString(organization)
        parcel.writeString(event_start)
        parcel.writeString(event_end)
        if (signed_in == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(signed_in!!) }
        if (signed_out == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(signed_out!!) }
        parcel.writeString(type)
        if (vprcq_cq_completed == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(vprcq_cq_completed!!) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorBasicModel> {
        override fun createFromParcel(parcel: Parcel): VisitorBasicModel {
            return VisitorBasicModel(parcel)
        }

        override fun newArray(size: Int): Array<VisitorBasicModel?> {
            return arrayOfNulls(size)
        }
    }

}
