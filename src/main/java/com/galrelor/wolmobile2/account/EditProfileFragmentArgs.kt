/*
 * Reads the edit-profile screen's arguments back out of a navigation Bundle, reversing
 * EditProfileDirections.getArguments. fromBundle requires the mList key to be present. It then
 * rebuilds a typed ListItem array from the untyped Parcelable array, and keeps null when the
 * stored value is null.
 */
package com.galrelor.wolmobile2.account

import android.os.Bundle
import com.galrelor.wolmobile2.models.profiles.ListItem
import androidx.navigation.NavArgs

/**
 * Arguments of the edit profile screen, read from a navigation bundle.
 */
data class EditProfileFragmentArgs(val items: Array<ListItem>?) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditProfileFragmentArgs) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items?.contentHashCode() ?: 0
    }

    override fun toString(): String {
        return "EditProfileFragmentArgs(mList=${items?.contentToString()})"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            // Set before any read so the Bundle can unparcel the ListItem objects.
            bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("mList")) {
                throw IllegalArgumentException("Required argument \"mList\" is missing and does not have an android:defaultValue")
            }
            val items: Array<ListItem>?
            val array = bundle.getParcelableArray("mList")
            items = if (array != null) {
                // getParcelableArray yields Array<Parcelable>, so each element is cast and copied
                // into a new typed array; an element that is not a ListItem throws
                // ClassCastException.
                array.map { it as ListItem }.toTypedArray()
            } else null
            return EditProfileFragmentArgs(items)
        }
    }
}
