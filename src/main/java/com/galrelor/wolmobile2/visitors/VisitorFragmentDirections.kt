/*
 * Builds the NavDirections for the visitor screens, each pairing an action id from
 * ResourceIdsPrimary with an argument Bundle. The private constructor and private data classes
 * leave the companion factories as the only way to get these actions, and callers see them only as
 * NavDirections. The Bundle is filled when the navigation component calls getArguments.
 */
package com.galrelor.wolmobile2.visitors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources2.ResourceIdsPrimary
import com.galrelor.wolmobile2.models.LocationModel
import java.io.Serializable

/**
 * Navigation actions for visitor screens.
 *
 */
abstract class VisitorFragmentDirections private constructor() {
    /**
     * Navigates to the location list with args.
     */
    private data class ActionLocationList(
            val fromSchedulePage: Boolean, val fromInviteVisitorPage: Boolean
    ) : NavDirections {
        /**
         * The id resolves through ResourceIdsPrimary, so the target depends on that mapping.
         */
        override fun getActionId() = ResourceIdsPrimary.actionLocationListId

        /**
         * Handle arguments
         */
        override fun getArguments(): Bundle {
                // Both flags are always written, false included, under keys that match the
                // parameter names.
                val result = Bundle()
                result.putBoolean("fromSchedulePage", this.fromSchedulePage)
                result.putBoolean("fromInviteVisitorPage", this.fromInviteVisitorPage)
                return result
            }
    }

    /**
     * Navigates to visitor search name with args.
     */
    private data class ActionVisitorSearchName(
        val selectedLocation: LocationModel?,
        val visitorName: String?
    ) : NavDirections {
        override fun getActionId() = ResourceIdsPrimary.actionVisitorSearchNameId

        /**
         * Handle arguments
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The reflection check decides at call time whether LocationModel goes in as
                // Parcelable or Serializable. If it is neither, getArguments throws. A null
                // location is stored as null under "selected_location".
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putParcelable("selected_location", this.selectedLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putSerializable("selected_location", this.selectedLocation as Serializable?)
                } else {
                    throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // visitorName may be null and is stored as is under "visitor_name".
                result.putString("visitor_name", this.visitorName)
                return result
            }
    }

    /**
     * Factories return the NavDirections interface, so the concrete data classes stay private.
     */
    companion object {
        /**
         * Action to the location list.
         */
        fun actionLocationList(fromSchedulePage: Boolean, fromInviteVisitorPage: Boolean):
                NavDirections = ActionLocationList(fromSchedulePage, fromInviteVisitorPage)

        /**
         * Action to the visitor name search.
         */
        fun actionVisitorSearchName(selectedLocation: LocationModel?, visitorName: String?):
                NavDirections = ActionVisitorSearchName(selectedLocation, visitorName)
    }
}
