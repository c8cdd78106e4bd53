/*
 * Holds an acknowledgement response and flattens it to and from an Android Parcel. Because a
 * Parcel is read back in the order it was written, writeToParcel and createFromParcel must handle
 * the fields in the same sequence.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class AckNoticeResponseModel (
    val acknowledge_id: Int? = null,
    var acknowledged: Int? = null,
    var acknowledge_response: String? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable int is written as a 0/1 presence flag, then the value. For example, id 5
        // with acknowledged null writes 1, 5, 0. The reader then sees flag 1 and reads 5, and sees
        // flag 0 and yields null.
        if (acknowledge_id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(acknowledge_id)
        }
        if (acknowledged == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // acknowledged is a var, so Kotlin cannot smart-cast it after the null check, and the
            // !! is needed here.
            out.writeInt(acknowledged!!)
        }
        out.writeString(acknowledge_response)
    }

    class Creator : Parcelable.Creator<AckNoticeResponseModel> {
        override fun createFromParcel(parcel: Parcel) : AckNoticeResponseModel {
            return AckNoticeResponseModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<AckNoticeResponseModel?> = Array(size){null}
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AckNoticeResponseModel> =
            AckNoticeResponseModel.Creator()
    }
}
