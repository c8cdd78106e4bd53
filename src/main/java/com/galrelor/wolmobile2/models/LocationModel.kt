/*
 * Carries one location's details as nullable fields and flattens them into an Android Parcel so
 * they can travel between components. writeToParcel writes each field in a fixed order, and
 * Creator rebuilds the object by reading the same sequence back. The nested models write and read
 * their own parts.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(
    val id: Int? = null,
    val name: String? = null,
    val coords: CoordsModel? = null,
    val location_info: LocationInfoModel? = null,
    var is_favourite: Boolean? = null,
    var sp_organisation_id: Int? = null,
    var allow_remote: Int? = null,
    val organisation: OrganisationModel? = null,
    val prefs: LocationSettingsModel? = null
): Parcelable {

    /**
     * Every nullable field except name is written as a presence flag followed by its value. For
     * example, id = 5 writes 1 then 5, while a null id writes only 0. The write order here must
     * match the read order in Creator exactly, or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        // name has no flag because writeString and readString handle null themselves.
        parcel.writeString(name)

        if(coords == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            coords.writeToParcel(parcel, flags)
        }

        if(location_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            location_info.writeToParcel(parcel, flags)
        }

        if(is_favourite == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0, and Creator turns it back into a Boolean with != 0.
            parcel.writeInt(if (is_favourite == true) 1 else 0)
        }

        if(sp_organisation_id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sp_organisation_id!!)
        }

        if(allow_remote == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(allow_remote!!)
        }

        if(organisation == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            organisation.writeToParcel(parcel, flags)
        }

        if(prefs == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            prefs.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<LocationModel> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each argument line reads the
         * next flag and, if that flag is not 0, the value that follows.
         */
        override fun createFromParcel(parcel: Parcel): LocationModel {
            return LocationModel(
                if (parcel.readInt() == 0){null} else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0){null} else CoordsModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0){null} else LocationInfoModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0){null} else parcel.readInt() != 0,
                if (parcel.readInt() == 0){null} else parcel.readInt(),
                if (parcel.readInt() == 0){null} else parcel.readInt(),
                if (parcel.readInt() == 0){null} else OrganisationModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0){null} else LocationSettingsModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = Creator()
    }

}
