/*
 * Describes automatic sign-in and sign-out settings for one location, including coordinates,
 * beacons, geofences, boundary and questionnaire response, and passes them through an Android
 * Parcel. The Parcel constructor and writeToParcel must agree on one field order and encoding.
 * Nullable objects are preceded by a 0/1 presence flag, and lists are preceded by that flag plus
 * their size. The init block derives identifier from the location through getIdentifier each time
 * an instance is built.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class AutoSignModel(
        var identifier: String,
        var location: LocationModel,
        var coords: CoordsModel? = null,
        var signInQuestionnaireResponseModel: SignInQuestionnaireResponseModel? = null,
        var isAutoSignEnabled: Boolean = true,
        var signInMode: Int,
        var signOutMode: Int,
        var beacons: MutableList<BeaconSettingsModel>? = null,
        var multiGeofence: MutableList<GeofenceModel>? = null,
        var boundary: CoordsModel? = null,
        var isUserManuallySetup: Boolean = false
) : Parcelable {
    /**
     * identifier is set here from the location whenever an instance is created, including one
     * rebuilt from a Parcel. It falls back to a new random UUID when the location or its id is
     * null.
     */
    init {
        identifier = getIdentifier(location) ?: UUID.randomUUID().toString()
    }

    /**
     * Reads in exactly the order writeToParcel writes. For a nullable value, a leading 0 means
     * null and any other value means an object follows. For a list, the flag is followed by a
     * count n, and then MutableList reads n elements.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        LocationModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CoordsModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SignInQuestionnaireResponseModel.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { BeaconSettingsModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { GeofenceModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else CoordsModel.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    /**
     * Returns true only when the flag is on and at least one mode is non-zero. For example, with
     * isAutoSignEnabled true and both modes 0, it returns false.
     */
    fun autoSignEnabled(): Boolean {
        return isAutoSignEnabled && (signInMode != 0
                || signOutMode != 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        location.writeToParcel(parcel, flags)
        if (coords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coords!!.writeToParcel(parcel, flags)
        }
        if (signInQuestionnaireResponseModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            signInQuestionnaireResponseModel!!.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0 and read back with readInt() != 0.
        parcel.writeInt(if(isAutoSignEnabled) 1 else 0)
        parcel.writeInt(signInMode)
        parcel.writeInt(signOutMode)
        if (beacons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to read back.
            parcel.writeInt(beacons!!.size)
            beacons?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (multiGeofence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(multiGeofence!!.size)
            multiGeofence?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (boundary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            boundary!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if(isUserManuallySetup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Returns null when there is no location or no id. Otherwise it returns "id" alone when
         * sp_organisation_id is null, or "id_orgid" when it is set; for example, id 12 and
         * organisation 3 give "12_3".
         */
        fun getIdentifier(locationModel: LocationModel?) : String? {
            return if (locationModel == null || locationModel.id == null) {
                null
            } else if (locationModel.sp_organisation_id == null) {
                "${locationModel.id}"
            } else {
                "${locationModel.id}_${locationModel.sp_organisation_id}"
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoSignModel> {
            override fun createFromParcel(parcel: Parcel): AutoSignModel {
                return AutoSignModel(parcel)
            }

            override fun newArray(size: Int): Array<AutoSignModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
