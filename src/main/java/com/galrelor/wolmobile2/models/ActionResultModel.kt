/*
 * Wraps a single result description string so it can be passed between Android components as a
 * Parcelable.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class ActionResultModel (
    val result_desc: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(result_desc)
    }

    class Creator : Parcelable.Creator<ActionResultModel> {
        override fun createFromParcel(parcel: Parcel) : ActionResultModel {
            return ActionResultModel(
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<ActionResultModel?> = Array(size){null}
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActionResultModel> = Creator()
    }
}
