/*
 * Rebuilds the visitor info screen's typed arguments from a navigation Bundle. fromBundle reads
 * the four keys in turn and throws IllegalArgumentException at the first one that is absent. Every
 * key must therefore be present, even when its value is null.
 */
package com.galrelor.wolmobile2.visitors

import android.os.Bundle
import android.os.Parcelable
import com.galrelor.wolmobile2.models.visitors.VisitorBasicModel
import androidx.navigation.NavArgs
import java.io.Serializable

public data class VisitorInfoFragmentArgs(
  public val locationId: Int,
  public val locationName: String?,
  public val vprcqEnabled: Boolean,
  public val visitorBasic: VisitorBasicModel?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VisitorInfoFragmentArgs {
      // Setting the class loader first lets the Bundle restore the app's own model class when
      // visitor_basic is read.
      bundle.setClassLoader(VisitorInfoFragmentArgs::class.java.classLoader)
      val __locationId : Int
      // The check uses containsKey rather than testing for null, because a key stored with a null
      // value counts as present. If location_id holds something other than an Int, getInt returns
      // 0 instead of failing.
      if (bundle.containsKey("location_id")) {
        __locationId = bundle.getInt("location_id")
      } else {
        throw IllegalArgumentException("Required argument \"location_id\" is missing and does not have an android:defaultValue")
      }
      val __locationName : String?
      if (bundle.containsKey("location_name")) {
        __locationName = bundle.getString("location_name")
      } else {
        throw IllegalArgumentException("Required argument \"location_name\" is missing and does not have an android:defaultValue")
      }
      val __vprcqEnabled : Boolean
      if (bundle.containsKey("vprcq_enabled")) {
        __vprcqEnabled = bundle.getBoolean("vprcq_enabled")
      } else {
        throw IllegalArgumentException("Required argument \"vprcq_enabled\" is missing and does not have an android:defaultValue")
      }
      val __visitorBasic : VisitorBasicModel?
      if (bundle.containsKey("visitor_basic")) {
        // A stored null yields null, and a stored object of another type makes the cast throw
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(VisitorBasicModel::class.java) ||
            Serializable::class.java.isAssignableFrom(VisitorBasicModel::class.java)) {
          __visitorBasic = bundle.get("visitor_basic") as VisitorBasicModel?
        } else {
          throw UnsupportedOperationException(VisitorBasicModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitor_basic\" is missing and does not have an android:defaultValue")
      }
      return VisitorInfoFragmentArgs(__locationId, __locationName, __vprcqEnabled, __visitorBasic)
    }
  }
}
