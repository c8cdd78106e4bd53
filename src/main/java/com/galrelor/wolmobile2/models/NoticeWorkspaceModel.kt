/*
 * Carries an optional title and message between Android components as a Parcelable. The private
 * Parcel constructor reads back the two strings that writeToParcel writes, in the same order.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class NoticeWorkspaceModel (val title:String? =null, val message:String? = null) : Parcelable {

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Title goes first; the constructor reads strings by position, so swapping these writes
        // would swap the fields on read.
        writeString(title)
        writeString(message)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeWorkspaceModel> = object : Parcelable.Creator<NoticeWorkspaceModel> {
            override fun createFromParcel(source: Parcel): NoticeWorkspaceModel = NoticeWorkspaceModel(source)
            override fun newArray(size: Int): Array<NoticeWorkspaceModel?> = arrayOfNulls(size)
        }
    }
}
