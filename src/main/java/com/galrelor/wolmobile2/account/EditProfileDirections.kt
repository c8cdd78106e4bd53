/*
 * Wraps an optional ListItem array into navigation directions for the edit-profile action.
 * actionEditProfile builds a private EditProfileAction. Its getArguments puts the array under the
 * key mList, which is the same key EditProfileFragmentArgs.fromBundle requires on the receiving
 * screen.
 */
package com.galrelor.wolmobile2.account

import android.os.Bundle
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.models.profiles.ListItem
import androidx.navigation.NavDirections

/**
 * Navigation action leading to the edit profile screen.
 */
abstract class EditProfileDirections {

    private class EditProfileAction(private val items: Array<ListItem>?) : NavDirections {

        private val actionId: Int = R.id.action_edit_profile

        override fun getActionId(): Int {
            return actionId
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // A null array is still stored under mList, so the key exists and fromBundle on the
            // receiving side accepts it as a null list instead of throwing.
            bundle.putParcelableArray("mList", items)
            return bundle
        }

        @Suppress("UNCHECKED_CAST")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditProfileAction) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            return items?.contentHashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionEditProfile(mList=${items?.contentToString()})"
        }

    }

    companion object {
        fun actionEditProfile(items: Array<ListItem>?): NavDirections {
            return EditProfileAction(items)
        }
    }
}
