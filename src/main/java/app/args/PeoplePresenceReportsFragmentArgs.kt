/*
 * Rebuilds two required report filter arguments, a location filter and a people-type filter, from
 * a navigation Bundle. fromBundle sets the bundle's class loader, then reads each key in turn and
 * casts its object to the model type. It returns only when both values are present and non-null. A
 * missing key, a null value or a model type that is neither Parcelable nor Serializable ends the
 * call with an exception, so a caller never gets a partly filled object.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.report.LocationReportFilterModel
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel
import java.io.Serializable

data class PeoplePresenceReportsFragmentArgs(
    val selectedLocationFilter: LocationReportFilterModel,
    val selectedPeopleTypeFilter: PeopleTypeReportFilterModel
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PeoplePresenceReportsFragmentArgs {
            // The class loader must be set before any get call so the Bundle can unparcel the
            // custom model classes; without it, reading these types can fail with
            // ClassNotFoundException.
            bundle.classLoader = PeoplePresenceReportsFragmentArgs::class.java.classLoader
            val __selectedLocationFilter: LocationReportFilterModel?
            if (bundle.containsKey("selectedLocationFilter")) {
                // This check runs on the declared class, not on the stored value. It decides
                // whether the entry may be read at all and throws UnsupportedOperationException
                // before the Bundle entry is touched.
                if (Parcelable::class.java.isAssignableFrom(LocationReportFilterModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationReportFilterModel::class.java)
                ) {
                    // bundle.get returns an untyped value, so an object of another class under
                    // this key fails at the cast with ClassCastException rather than
                    // IllegalArgumentException.
                    __selectedLocationFilter = bundle.get("selectedLocationFilter") as LocationReportFilterModel?
                    if (__selectedLocationFilter == null) {
                        throw IllegalArgumentException("Argument \"selectedLocationFilter\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LocationReportFilterModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedLocationFilter\" is missing and does not have an android:defaultValue")
            }
            val __selectedPeopleTypeFilter: PeopleTypeReportFilterModel?
            if (bundle.containsKey("selectedPeopleTypeFilter")) {
                if (Parcelable::class.java.isAssignableFrom(PeopleTypeReportFilterModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PeopleTypeReportFilterModel::class.java)
                ) {
                    __selectedPeopleTypeFilter =
                        bundle.get("selectedPeopleTypeFilter") as PeopleTypeReportFilterModel?
                    if (__selectedPeopleTypeFilter == null) {
                        throw IllegalArgumentException("Argument \"selectedPeopleTypeFilter\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PeopleTypeReportFilterModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedPeopleTypeFilter\" is missing and does not have an android:defaultValue")
            }
            return PeoplePresenceReportsFragmentArgs(
                __selectedLocationFilter,
                __selectedPeopleTypeFilter
            )
        }
    }
}
