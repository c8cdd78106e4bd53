/*
 * Wraps a single optional result string so it can be passed as a Parcelable.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class RequestCodeModel(val request_result: String? = null) : Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(request_result)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestCodeModel> = object : Parcelable.Creator<RequestCodeModel> {
            // There is no Parcel constructor here; the creator reads the one string that
            // writeToParcel wrote.
            override fun createFromParcel(source: Parcel): RequestCodeModel = RequestCodeModel(source.readString())
            override fun newArray(size: Int): Array<RequestCodeModel?> = arrayOfNulls(size)
        }
    }
}
