/*
 * Holds a location's settings as nullable fields and moves them across Android Parcels.
 * writeToParcel emits the fields in declaration order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order, so the two must change together. Nested
 * models and list elements are written with their own writeToParcel and read with the matching
 * CREATOR, so no class names go into the parcel. Missing values stay null on both sides, while an
 * empty list round-trips as an empty list.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable
import com.galrelor.wolmobile2.models.customquestions.ManualSignSettingsModel
import com.galrelor.wolmobile2.models.workspace.SchedulingSettingsModel

/**
 * Every property defaults to null, so a caller may pass only the settings it has; scheduling is
 * the one var and may be replaced after construction.
 */
class LocationSettingsModel(
    val is_auto_sign_enabled: Boolean? = null,
    val auto_sign_in: List<AutoSignSettingsModel>? = null,
    val auto_sign_out: List<AutoSignSettingsModel>? = null,
    val geofence: GeofenceSettingsModel? = null,
    val beacons: List<BeaconSettingsModel>? = null,
    val sos_enabled: Boolean? = null,
    val sos: SosSettingsModel? = null,
    val geo_send_way: Boolean? = null,
    val tag_on: Boolean? = null,
    val tag_on_text: String? = null,
    val boundary: CoordsModel? = null,
    val multi_geofence: List<GeofenceModel>? = null,
    var scheduling: SchedulingSettingsModel? = null,
    val admin_contact: AdminContactModel? = null,
    val visitor_pre_registration: Boolean? = null,
    val vprcq_enabled: Boolean? = null,
    val staff_permissions:StaffPermissionsModel? = null,
    val manual_sign_in: List<ManualSignSettingsModel>? = null

) : Parcelable {

    // Every nullable value is preceded by a presence flag; lists are written as size followed by the items
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            ArrayList<AutoSignSettingsModel>(size)
                .apply { repeat(size) { add(AutoSignSettingsModel.CREATOR.createFromParcel(parcel)) } }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            ArrayList<AutoSignSettingsModel>(size)
                .apply { repeat(size) { add(AutoSignSettingsModel.CREATOR.createFromParcel(parcel)) } }
        } else null,
        if (parcel.readInt() != 0) GeofenceSettingsModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            ArrayList<BeaconSettingsModel>(size)
                .apply { repeat(size) { add(BeaconSettingsModel.CREATOR.createFromParcel(parcel)) } }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) SosSettingsModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) CoordsModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            ArrayList<GeofenceModel>(size)
                .apply { repeat(size) { add(GeofenceModel.CREATOR.createFromParcel(parcel)) } }
        } else null,
        if (parcel.readInt() != 0) SchedulingSettingsModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) AdminContactModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) StaffPermissionsModel.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!=0) parcel.readInt().let { size ->
            ArrayList<ManualSignSettingsModel>(size)
                .apply { repeat(size) { add(ManualSignSettingsModel.CREATOR.createFromParcel(parcel)) } }
        } else null,
    ) {

    }

    /**
     * Writes in the same order the private constructor reads; adding, removing or reordering a
     * block here without the same change there shifts every later read onto the wrong ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans take one or two ints: true gives 1, 1, false gives 1, 0 and null gives a lone
        // 0, which the constructor turns back into null.
        parcel.writeInt(is_auto_sign_enabled.let { if (it == null) 0 else 1 })
        is_auto_sign_enabled?.let { check -> parcel.writeInt(if (check) 1 else 0) }

        parcel.writeInt(auto_sign_in.let { if (it == null) 0 else 1 })
        // Lists write flag, size, then each item, so two entries give 1, 2 and the two items'
        // data; an empty list gives 1, 0 and is read back as an empty list rather than null.
        auto_sign_in?.let { safeAutoSignIn ->
            parcel.writeInt(safeAutoSignIn.size)
            // Items are written through their own writeToParcel, not writeParcelable, so no type
            // marker is stored and the reader must use AutoSignSettingsModel.CREATOR for each one.
            safeAutoSignIn.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(auto_sign_out.let { if (it == null) 0 else 1 })
        auto_sign_out?.let { safeAutoSignOut ->
            parcel.writeInt(safeAutoSignOut.size)
            safeAutoSignOut.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(geofence.let { if (it == null) 0 else 1 })
        // Nested objects follow their flag directly, with no size, and are rebuilt by
        // GeofenceSettingsModel.CREATOR.
        geofence?.let { safeGeoFence -> safeGeoFence.writeToParcel(parcel, flags) }

        parcel.writeInt(beacons.let { if (it == null) 0 else 1 })
        beacons?.let { safeBeacons ->
            parcel.writeInt(safeBeacons.size)
            safeBeacons.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(sos_enabled.let { if (it == null) 0 else 1 })
        sos_enabled?.let { check -> parcel.writeInt(if (check) 1 else 0) }

        parcel.writeInt(sos.let { if (it == null) 0 else 1 })
        sos?.let { safeSos -> safeSos.writeToParcel(parcel, flags) }

        parcel.writeInt(geo_send_way.let { if (it == null) 0 else 1 })
        geo_send_way?.let { check -> parcel.writeInt(if (check) 1 else 0) }

        parcel.writeInt(tag_on.let { if (it == null) 0 else 1 })
        tag_on?.let { check -> parcel.writeInt(if (check) 1 else 0) }

        // The text has no separate flag: Parcel.writeString stores null itself, and readString in
        // the constructor returns it as null.
        parcel.writeString(tag_on_text)

        parcel.writeInt(boundary.let { if (it == null) 0 else 1 })
        boundary?.let { safeBoundary -> safeBoundary.writeToParcel(parcel, flags) }

        parcel.writeInt(multi_geofence.let { if (it == null) 0 else 1 })
        multi_geofence?.let { safeMultiGeoFence ->
            parcel.writeInt(safeMultiGeoFence.size)
            safeMultiGeoFence.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(scheduling.let { if (it == null) 0 else 1 })
        scheduling?.let { safeScheduling -> safeScheduling.writeToParcel(parcel, flags) }

        parcel.writeInt(admin_contact.let { if (it == null) 0 else 1 })
        admin_contact?.let { safeAdminContact -> safeAdminContact.writeToParcel(parcel, flags) }

        parcel.writeInt(visitor_pre_registration.let { if (it == null) 0 else 1 })
        visitor_pre_registration?.let { check -> parcel.writeInt(if (check) 1 else 0) }

        parcel.writeInt(vprcq_enabled.let { if (it == null) 0 else 1 })
        vprcq_enabled?.let { check -> parcel.writeInt(if (check) 1 else 0) }

        //Staff Permissions
        parcel.writeInt(staff_permissions.let { if (it == null) 0 else 1 })
        staff_permissions?.let { safeStaffPermissions -> safeStaffPermissions.writeToParcel(parcel, flags) }

        parcel.writeInt(manual_sign_in.let { if (it == null) 0 else 1 })
        // This is the last block, so a field appended after it needs a matching read appended at
        // the end of the constructor's argument list.
        manual_sign_in?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }

    /**
     * 0 declares no special contents such as file descriptors for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested here so it can call the private Parcel constructor; newArray gives an array of nulls
     * for the framework to fill.
     */
    class Creator : Parcelable.Creator<LocationSettingsModel> {
        override fun createFromParcel(parcel: Parcel): LocationSettingsModel {
            return LocationSettingsModel(parcel)
        }

        override fun newArray(size: Int): Array<LocationSettingsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSettingsModel> = Creator()
    }
}
