/*
 * Holds an optional message and code, renders them as one string, and parcels both, with a
 * presence flag guarding the nullable code.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class ErrorModel(val message: String? = null, val code: Int? = null) : Parcelable {
    override fun toString(): String {
        // A null message contributes nothing. With a null message and code 409 the result is "
        // [409]", and with "Denied" and 403 it is "Denied [403]".
        var retVal = message ?: ""

        if (code != null) {
            retVal += " [$code]"
        }

        return retVal
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)

        if(code == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(code)
        }
    }

    enum class ErrorCode(val code: Int) {
        AutoSignInStandDown(403),
        AnswerNeedsToUpdate(409)
    }


    class Creator : Parcelable.Creator<ErrorModel> {
        override fun createFromParcel(parcel: Parcel): ErrorModel? {
            // The message is read first, then the flag decides whether a code int follows,
            // matching the write order.
            return ErrorModel(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ErrorModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorModel> = Creator()
    }
}
