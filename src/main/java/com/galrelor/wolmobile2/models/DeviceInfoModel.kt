/*
 * Bundles six optional strings about the device and app, namely platform, model, OS and app
 * versions, region and time zone, so they can travel through an Android Parcel.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfoModel (
    val platform: String? = null,
    val model: String? = null,
    val os_version: String? = null,
    val app_version: String? = null,
    val device_region: String? = null,
    val time_zone: String? = null
) : Parcelable {
    companion object CREATOR :  Parcelable.Creator<DeviceInfoModel> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoModel {
            // Parcel.readString returns null for a string that was written as null, so no presence
            // flags are needed. The six reads must follow the same order that writeToParcel uses.
            return DeviceInfoModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DeviceInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(platform)
        out.writeString(model)
        out.writeString(os_version)
        out.writeString(app_version)
        out.writeString(device_region)
        out.writeString(time_zone)
    }
}
