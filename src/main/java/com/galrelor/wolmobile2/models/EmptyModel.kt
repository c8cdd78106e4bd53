/*
 * Wraps a single int code so it can travel through an Android Parcel. writeToParcel and Creator
 * each handle only that one int.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class EmptyModel(val code: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
    }

    class Creator : Parcelable.Creator<EmptyModel> {
        override fun createFromParcel(parcel: Parcel): EmptyModel? {
            // Reads back the single int that writeToParcel wrote.
            return EmptyModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<EmptyModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyModel> = Creator()
    }
}
