/*
 * Reads the picker's three arguments back from a navigation Bundle, in the shape
 * ConfirmLocationListDirections writes them. fromBundle checks pageType, then the location model,
 * then the organisation, and throws on the first problem before it builds the data class. All
 * three keys must be present. pageType must be a non-null String, while the two model keys may
 * hold null.
 */
package com.galrelor.wolmobile2.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.OrganisationLocationsModel
import java.io.Serializable

data class ConfirmLocationListFragmentArgs(
    val pageType: String,
    val selectedLocationModel: LocationModel?,
    val selectedOrganisation: OrganisationLocationsModel?

) : NavArgs {

    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmLocationListFragmentArgs {
            // The class loader is set first so that get can unmarshal the app's own Parcelable
            // model classes.
            bundle.setClassLoader(ConfirmLocationListFragmentArgs::class.java.classLoader)
            val __pageType: String?
            if (bundle.containsKey("pageType")) {
                __pageType = bundle.getString("pageType")
                // getString returns null both for a stored null and for a non-String value under
                // this key. Both cases are rejected because pageType is non-null.
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            }
            val __selectedLocation: LocationModel?
            if (bundle.containsKey("selectedLocationModel")) {
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationModel::class.java)
                ) {
                    // The cast throws ClassCastException if the key holds some other type, while a
                    // stored null passes through as "no selection".
                    __selectedLocation = bundle.get("selectedLocationModel") as LocationModel?
                } else {
                    throw UnsupportedOperationException(
                        LocationModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedLocationModel\" is missing and does not have an android:defaultValue")
            }
            val __selectedOrganisation: OrganisationLocationsModel?
            if (bundle.containsKey("selectedOrganisation")) {
                if (Parcelable::class.java.isAssignableFrom(OrganisationLocationsModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrganisationLocationsModel::class.java)
                ) {
                    __selectedOrganisation =
                        bundle.get("selectedOrganisation") as OrganisationLocationsModel?
                } else {
                    throw UnsupportedOperationException(
                        OrganisationLocationsModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedOrganisation\" is missing and does not have an android:defaultValue")
            }
            // __pageType is smart-cast to String here because the null case has already thrown
            // above.
            return ConfirmLocationListFragmentArgs(__pageType, __selectedLocation, __selectedOrganisation)
        }
    }
}
