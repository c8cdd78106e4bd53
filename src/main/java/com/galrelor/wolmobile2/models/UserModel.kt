/*
 * Holds a user's profile, with organisation, location, zone and feature flags, and lets Android
 * pass it between components through a Parcel. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order. Any field added, removed
 * or reordered must change in both places, or every later value is misread. Nested models write
 * and read their own fields through their own writeToParcel and CREATOR.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The properties declared with var (remote, onsite_status, sos_status and the three addon flags)
 * can be changed after construction. As a data class, equality and copy cover every constructor
 * property.
 */
data class UserModel (

        val id: Int? = null,
        val type: String? = null,
        val code: String? = null,
        val name: String? = null,
        val title: String? = null,
        val email: String? = null,
        val mobile: String? = null,
        val phone: String? = null,
        val organisation: OrganisationModel? = null,
        val photo_url: String? = null,
        val qrcode: String? = null,
        var remote: Int? = null,
        val home_location: LocationModel? = null,
        var onsite_status: Boolean? = null,
        var sos_status: Boolean? = null,
        val current_location: LocationModel? = null,
        val current_sp_org: SpOrganisationModel? = null,
        val current_zone: ZoneModel? = null,
        var schedule_addon_enabled: Boolean? = null,
        var workspace_addon_enabled: Boolean? = null,
        var salesforce_api_enabled: Boolean? = null,
        val menu_access: List<MenuAccess>? = null,
        val onsite_reporting: Boolean? = null

) : Parcelable {

    /**
     * Each nullable non-string field is written either as a single 0, or as a 1 followed by its
     * value. For example, id = 42 writes 1 then 42, while a null id writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings carry no presence flag, because Parcel.writeString and readString encode null
        // themselves.
        parcel.writeString(type)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(phone)
        // The nested model's fields follow its flag inline in the stream, so the reader must call
        // the matching CREATOR at exactly this point.
        if (organisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organisation.writeToParcel(parcel, flags)
        }
        parcel.writeString(photo_url)
        parcel.writeString(qrcode)
        // remote is a var, so Kotlin cannot smart-cast it to non-null after the check, and the
        // value is unwrapped with !! instead. The val id needs no such unwrap.
        if (remote == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(remote!!)
        }
        if(home_location==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            home_location.writeToParcel(parcel, flags)
        }
        // Booleans become two ints. Null writes 0, false writes 1 then 0, and true writes 1 then
        // 1.
        if (onsite_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (onsite_status!!) 1 else 0)
        }
        if (sos_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sos_status!!) 1 else 0)
        }
        if (current_location == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            current_location.writeToParcel(parcel, flags)
        }
        if (current_sp_org == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            current_sp_org.writeToParcel(parcel, flags)
        }
        if (current_zone == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            current_zone.writeToParcel(parcel, flags)
        }
        if (schedule_addon_enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (schedule_addon_enabled!!) 1 else 0)
        }
        if (workspace_addon_enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (workspace_addon_enabled!!) 1 else 0)
        }
        if (salesforce_api_enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (salesforce_api_enabled!!) 1 else 0)
        }
        // A present list writes the flag, then its element count, then each element's fields in
        // list order. For example, two entries write 1, then 2, then the first element's fields,
        // then the second's.
        if (menu_access == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(menu_access.size)
            menu_access.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (onsite_reporting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (onsite_reporting!!) 1 else 0)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        // Each nullable value is preceded by a 0/1 presence flag, mirroring writeToParcel
        override fun createFromParcel(parcel: Parcel): UserModel {
            // The arguments are positional and match constructor order. Kotlin evaluates arguments
            // left to right, so the argument order is also the order in which the stream is
            // consumed.
            return UserModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OrganisationModel.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else LocationModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else LocationModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SpOrganisationModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ZoneModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        // Reads the element count written by writeToParcel, then rebuilds exactly
                        // that many MenuAccess entries with MenuAccess.CREATOR.
                        val size = parcel.readInt()
                        val list = ArrayList<MenuAccess>(size)
                        var i = 0
                        while (i != size) {
                            list.add(MenuAccess.CREATOR.createFromParcel(parcel))
                            i++
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Supplies an array of the requested length filled with nulls, for when the Parcelable
         * framework needs an array of this type.
         */
        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
