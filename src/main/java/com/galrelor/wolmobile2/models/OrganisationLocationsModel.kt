/*
 * Holds an organisation's optional id and name plus an optional list of LocationModel entries,
 * flattened into a Parcel. writeToParcel and the private constructor share one field order: id
 * flag and id, name, list flag, count, then each location written by LocationModel itself and read
 * back through LocationModel.CREATOR.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class OrganisationLocationsModel (val id:Int? = null, val name:String? = null, var locations: List<LocationModel>? = null) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else List(source.readInt()) { LocationModel.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
       if (id == null) {
           writeInt(0)
       } else {
           writeInt(1)
           writeInt(id)
       }
       writeString(name)
       // Copied into a local because the property is a var and cannot be smart-cast after the null
       // check.
       val locations = locations
       if (locations == null) {
           writeInt(0)
       } else {
           writeInt(1)
           // The count lets the reader build List(n) before reading n locations; with two
           // locations the stream is 1, 2, then both entries.
           writeInt(locations.size)
           for (model in locations) {
               model.writeToParcel(this, flags)
           }
       }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganisationLocationsModel> = object : Parcelable.Creator<OrganisationLocationsModel> {
            override fun createFromParcel(source: Parcel): OrganisationLocationsModel = OrganisationLocationsModel(source)
            override fun newArray(size: Int): Array<OrganisationLocationsModel?> = arrayOfNulls(size)
        }
    }
}
