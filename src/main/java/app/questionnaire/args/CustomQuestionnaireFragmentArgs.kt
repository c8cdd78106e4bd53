/*
 * Rebuilds a custom question screen's arguments from a Bundle in a fixed order: question,
 * selectedLocation, isLastQuestion, pageType. Every key must be present, question and pageType
 * must also be non-null, and only selectedLocation may be null.
 */
package app.questionnaire.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestion
import java.io.Serializable

data class CustomQuestionnaireFragmentArgs(
  val question: CustomQuestion,
  val selectedLocation: LocationModel?,
  val isLastQuestion: Boolean,
  val pageType: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CustomQuestionnaireFragmentArgs {
      // The class loader is set first so that Parcelable models can be unmarshalled with this
      // app's classes.
      bundle.classLoader = CustomQuestionnaireFragmentArgs::class.java.classLoader

      val args = with(bundle) {
        if (!containsKey("question")) throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
        if (!(Parcelable::class.java.isAssignableFrom(CustomQuestion::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomQuestion::class.java))) {
          throw UnsupportedOperationException(CustomQuestion::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable cast lets the next check report a stored null as an
        // IllegalArgumentException before it reaches the non-null constructor parameter.
        val question = get("question") as CustomQuestion?
        if (question == null) throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        if (!containsKey("selectedLocation")) throw IllegalArgumentException("Required argument \"selectedLocation\" is missing and does not have an android:defaultValue")
        if (!(Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationModel::class.java))) {
          throw UnsupportedOperationException(LocationModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        val selectedLocation = get("selectedLocation") as LocationModel?
        if (!containsKey("isLastQuestion")) throw IllegalArgumentException("Required argument \"isLastQuestion\" is missing and does not have an android:defaultValue")
        // getBoolean returns false for a non-Boolean value, so only the containsKey test above
        // stops an absent key from quietly becoming false.
        val isLastQuestion = getBoolean("isLastQuestion")
        if (!containsKey("pageType")) throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
        val pageType = getString("pageType")
        if (pageType == null) throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
        // The arguments go to the constructor in declaration order, so the properties match the
        // key names they were read from.
        CustomQuestionnaireFragmentArgs(question, selectedLocation, isLastQuestion, pageType)
      }

      return args
    }
  }
}
