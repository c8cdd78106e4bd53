/*
 * Rebuilds the visitor name search screen's arguments, a location and a visitor name, from a
 * navigation Bundle. Both keys are required, and the first missing one triggers
 * IllegalArgumentException. A stored null counts as a valid value.
 */
package com.galrelor.wolmobile2.visitors

import android.os.Bundle
import android.os.Parcelable
import com.galrelor.wolmobile2.models.LocationModel
import androidx.navigation.NavArgs
import java.io.Serializable

public data class VisitorSearchNameFragmentArgs(
  public val selectedLocation: LocationModel?,
  public val visitorName: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VisitorSearchNameFragmentArgs {
      // The class loader is set before any read so that LocationModel can be restored from its
      // stored form.
      bundle.setClassLoader(VisitorSearchNameFragmentArgs::class.java.classLoader)
      val __selectedLocation : LocationModel?
      if (bundle.containsKey("selected_location")) {
        // If LocationModel is neither Parcelable nor Serializable, the read throws
        // UnsupportedOperationException even though the key exists. Otherwise the cast accepts
        // null and throws ClassCastException for a value of another type.
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
          __selectedLocation = bundle.get("selected_location") as LocationModel?
        } else {
          throw UnsupportedOperationException(LocationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_location\" is missing and does not have an android:defaultValue")
      }
      val __visitorName : String?
      if (bundle.containsKey("visitor_name")) {
        // getString returns null both for a stored null and for a value of another type, so
        // visitorName alone cannot tell the two apart.
        __visitorName = bundle.getString("visitor_name")
      } else {
        throw IllegalArgumentException("Required argument \"visitor_name\" is missing and does not have an android:defaultValue")
      }
      return VisitorSearchNameFragmentArgs(__selectedLocation, __visitorName)
    }
  }
}
