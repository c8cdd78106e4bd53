/*
 * Carries an emergency alert's id, title, body and call number through an Android Parcel. CREATOR
 * rebuilds it by reading the values back in exactly the order writeToParcel wrote them.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class EmergencyAlertModel(
    val id: Int? = null,
    val title: String? = null,
    val body: String? = null,
    val emergency_call_number: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable id gets a 1/0 presence flag so the reader knows whether an int follows. The
        // strings need no flag because Parcel string writes already carry null.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }

        out.writeString(title)
        out.writeString(body)
        out.writeString(emergency_call_number)
    }

    class Creator : Parcelable.Creator<EmergencyAlertModel> {
        override fun createFromParcel(parcel: Parcel): EmergencyAlertModel? {
            return EmergencyAlertModel(
                if (0 == parcel.readInt()) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmergencyAlertModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmergencyAlertModel> = Creator()
    }
}
