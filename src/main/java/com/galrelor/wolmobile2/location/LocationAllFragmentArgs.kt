/*
 * Rebuilds the arguments of LocationAllFragment from a navigation Bundle. Both boolean flags are
 * required, and a missing key throws IllegalArgumentException rather than falling back to a
 * default.
 */
package com.galrelor.wolmobile2.location

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocationAllFragmentArgs(
    val fromSchedulePage: Boolean,
    val fromInviteVisitorPage: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationAllFragmentArgs {
      bundle.setClassLoader(LocationAllFragmentArgs::class.java.getClassLoader())
      val __fromSchedulePage : Boolean
      // containsKey is checked first because getBoolean returns false for an absent key, which
      // would hide a missing argument behind a plain false value.
      if (bundle.containsKey("fromSchedulePage")) {
        __fromSchedulePage = bundle.getBoolean("fromSchedulePage")
      } else {
        throw IllegalArgumentException("Required argument \"fromSchedulePage\" is missing and does not have an android:defaultValue")
      }
      val __fromInviteVisitorPage : Boolean
      if (bundle.containsKey("fromInviteVisitorPage")) {
        __fromInviteVisitorPage = bundle.getBoolean("fromInviteVisitorPage")
      } else {
        throw IllegalArgumentException("Required argument \"fromInviteVisitorPage\" is missing and does not have an android:defaultValue")
      }
      // Values are passed by position: schedule flag first, then invite-visitor flag.
      return LocationAllFragmentArgs(__fromSchedulePage, __fromInviteVisitorPage)
    }
  }
}
