/*
 * Bundles an optional arrival notice and an optional emergency alert into one Parcel.
 * writeToParcel writes a presence flag for each field and, when the flag is set, lets the nested
 * model write its own body. CREATOR reads each flag and calls the matching nested CREATOR.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class WolNotificationModel (
    val arrival_notice: NoticeArrivalModel? = null, val emergency_alert: EmergencyAlertModel? = null
) : Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (arrival_notice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            arrival_notice.writeToParcel(dest, flags)
        }
        if (emergency_alert == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            emergency_alert.writeToParcel(dest, flags)
        }
    }


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<WolNotificationModel> {
            override fun createFromParcel(parcel: Parcel): WolNotificationModel {
                // The argument order must match the write order: the first readInt consumes the
                // arrival notice flag, and swapping the two arguments would misread every later
                // value.
                return WolNotificationModel(
                    if (parcel.readInt() == 0) null else NoticeArrivalModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else EmergencyAlertModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<WolNotificationModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
