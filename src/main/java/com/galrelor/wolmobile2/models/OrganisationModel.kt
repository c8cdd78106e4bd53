/*
 * Parcelable pair of an optional organisation id and name. A present id is written as the flag 1
 * followed by the value, and the constructor reads that flag before deciding whether to read the
 * id.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class OrganisationModel (val id:Int? = null, val name:String? = null) : Parcelable {
    // The id is preceded by a 0/1 presence flag
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a null id only a single 0 is written, which the reader takes as the absent flag and
        // so reads no value; for id 7 the stream is 1, 7.
        val local_id: Int
        if (id == null) {
            local_id = 0
        } else {
            dest.writeInt(1)
            local_id = id
        }
        dest.writeInt(local_id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganisationModel> = object : Parcelable.Creator<OrganisationModel> {
            override fun createFromParcel(source: Parcel): OrganisationModel = OrganisationModel(source)
            override fun newArray(size: Int): Array<OrganisationModel?> = arrayOfNulls(size)
        }
    }
}
