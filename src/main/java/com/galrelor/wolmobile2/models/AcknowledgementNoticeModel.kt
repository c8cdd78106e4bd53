/*
 * Carries an acknowledgement notice and round-trips it through a Parcel. Nullable ints, booleans
 * and the font size enum each get a presence flag before their value, while strings are written
 * directly. The Creator reads the fields back in the exact order writeToParcel wrote them.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class AcknowledgementNoticeModel(
        val id: Int? = null,
        val name : String? = null,
        val message : String? = null,
        val fontsize : FontSizeType? = null,
        val acknowledge_name: String? = null,
        val notacknowledge_name: String? = null,
        val response_acknowledge: Boolean? = null,
        val response_notacknowledge: Boolean? = null,
        val acknowledged: Int? = null
) : Parcelable {

    enum class FontSizeType(val value: String) {
        small("small"),
        medium("medium"),
        large("large"),
        xlarge("xlarge"),
        
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(id==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(id)}
        out.writeString(name)
        out.writeString(message)
        // The font size travels as its constant name and is restored with FontSizeType.valueOf,
        // which throws if the name matches no constant.
        if(fontsize==null) out.writeInt(0) else {out.writeInt(1); out.writeString(fontsize.name)}
        out.writeString(acknowledge_name)
        out.writeString(notacknowledge_name)
        // A Boolean becomes a presence flag followed by 1 or 0. For example, false writes 1, 0,
        // and the reader turns the second int back into false by testing it against 0.
        if(response_acknowledge==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if(response_acknowledge)1 else 0)}
        if(response_notacknowledge==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if(response_notacknowledge)1 else 0)}
        if(acknowledged==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(acknowledged)}
    }

    class Creator : Parcelable.Creator<AcknowledgementNoticeModel> {
        override fun createFromParcel(parcel: Parcel) : AcknowledgementNoticeModel {
            // This argument list mirrors writeToParcel step for step. Adding, removing or
            // reordering a field means changing both methods together, or every later value is
            // read from the wrong slot.
            return AcknowledgementNoticeModel(
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else FontSizeType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt()!=0,
                if(parcel.readInt() == 0) null else parcel.readInt()!=0,
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }
        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<AcknowledgementNoticeModel?> = Array(size){null}
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AcknowledgementNoticeModel> = Creator()
    }
}
