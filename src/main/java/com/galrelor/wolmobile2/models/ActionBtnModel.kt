/*
 * Describes an action button by its title, colour and action strings, and passes it through a
 * Parcel as three strings in a fixed order.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class ActionBtnModel(
        val title: String? = null,
        val colour: String? = null,
        val action : String? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(colour)
        out.writeString(action)
    }

    class Creator : Parcelable.Creator<ActionBtnModel> {
        override fun createFromParcel(parcel: Parcel) : ActionBtnModel {
            // The three reads must stay in the order title, colour, action to match writeToParcel.
            // Swapping them would silently mix up the values.
            return ActionBtnModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<ActionBtnModel?> = Array(size){null}
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActionBtnModel> = ActionBtnModel.Creator()
    }
}
