/*
 * Rebuilds the arguments for a report user profile screen from a navigation Bundle: two ints, a
 * user type string and a people-type filter model. Each key is checked for presence before it is
 * read. An absent key, a null string or a null filter ends with IllegalArgumentException, so a
 * returned object always holds four non-null values.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel
import java.io.Serializable

data class ReportUserProfileFragmentArgs(
    val userId: Int,
    val locationId: Int,
    val userType: String,
    val poepleTypeFilter: PeopleTypeReportFilterModel
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportUserProfileFragmentArgs {
            bundle.classLoader = ReportUserProfileFragmentArgs::class.java.classLoader
            val __userId: Int
            // The containsKey check matters for the ints because getInt returns 0 for an absent
            // key; without it, a missing userId would silently become 0 instead of failing.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __locationId: Int
            if (bundle.containsKey("locationId")) {
                __locationId = bundle.getInt("locationId")
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            val __userType: String?
            if (bundle.containsKey("userType")) {
                __userType = bundle.getString("userType")
                // getString returns null both for a stored null and for a non-string value under
                // the key, so either case is rejected here.
                if (__userType == null) {
                    throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            val __poepleTypeFilter: PeopleTypeReportFilterModel?
            if (bundle.containsKey("poepleTypeFilter")) {
                if (Parcelable::class.java.isAssignableFrom(PeopleTypeReportFilterModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PeopleTypeReportFilterModel::class.java)
                ) {
                    __poepleTypeFilter =
                        bundle.get("poepleTypeFilter") as PeopleTypeReportFilterModel?
                    if (__poepleTypeFilter == null) {
                        throw IllegalArgumentException("Argument \"poepleTypeFilter\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PeopleTypeReportFilterModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"poepleTypeFilter\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in declaration order, so swapping the two Int
            // arguments would still compile and silently mix up userId and locationId.
            return ReportUserProfileFragmentArgs(__userId, __locationId, __userType, __poepleTypeFilter)
        }
    }
}
