/*
 * Rebuilds a destination's arguments from a Bundle: fromBundle requires all four keys, reads the
 * three models as nullable values and pageType as a non-null string, then wraps them in a data
 * class. A missing key always throws, even where a null value would be accepted.
 */
package app.questionnaire.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.LocationModel
import java.io.Serializable

data class BasicQuestionFragmentArgs(
  val acknowledgment: AcknowledgementNoticeModel?,
  val question: BasicQuestionModel?,
  val selectedLocation: LocationModel?,
  val pageType: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BasicQuestionFragmentArgs {
      // Sets the class loader before any read so that Parcelable models stored in the bundle can
      // be unmarshalled with this app's classes.
      bundle.classLoader = BasicQuestionFragmentArgs::class.java.classLoader

      val args = with(bundle) {
        if (!containsKey("acknowledgment")) throw IllegalArgumentException("Required argument \"acknowledgment\" is missing and does not have an android:defaultValue")
        // This check tests the declared class, not the stored value, so it passes or fails the
        // same way for every bundle.
        if (!(Parcelable::class.java.isAssignableFrom(AcknowledgementNoticeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AcknowledgementNoticeModel::class.java))) {
          throw UnsupportedOperationException(AcknowledgementNoticeModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key stored with a null value yields null here, while a value of another type fails the
        // cast with a ClassCastException.
        val acknowledgment = get("acknowledgment") as AcknowledgementNoticeModel?
        if (!containsKey("question")) throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
        if (!(Parcelable::class.java.isAssignableFrom(BasicQuestionModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BasicQuestionModel::class.java))) {
          throw UnsupportedOperationException(BasicQuestionModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        val question = get("question") as BasicQuestionModel?
        if (!containsKey("selectedLocation")) throw IllegalArgumentException("Required argument \"selectedLocation\" is missing and does not have an android:defaultValue")
        if (!(Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationModel::class.java))) {
          throw UnsupportedOperationException(LocationModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        val selectedLocation = get("selectedLocation") as LocationModel?
        if (!containsKey("pageType")) throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
        val pageType = getString("pageType")
        // Unlike the model arguments, pageType rejects null, so a bundle whose pageType key exists
        // but holds null still throws.
        if (pageType == null) throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
        BasicQuestionFragmentArgs(acknowledgment, question, selectedLocation, pageType)
      }

      return args
    }
  }
}
