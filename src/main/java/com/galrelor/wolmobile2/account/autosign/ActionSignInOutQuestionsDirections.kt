/*
 * Packages what the sign-in questions screen has gathered into a navigation action toward the
 * sign-in-out screen. create copies its ten arguments into a private data class, and getArguments
 * writes each one under a key spelled like its parameter. pageType goes in as a string,
 * sourceNavId as an int and the four arrays as parcelable arrays. The four single models go
 * through the same choice of Parcelable, then Serializable, else throw. Every nullable value is
 * written even when null, so all ten keys are always present in the bundle.
 */
package com.galrelor.wolmobile2.account.autosign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.ParametersForSignInProcess
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.R
import java.io.Serializable

abstract class ActionSignInOutQuestionsDirections {
  /**
   * As a data class it gets equals and hashCode from all ten fields. For the array fields these
   * compare array references, so two actions holding equal contents in separate arrays are not
   * equal.
   */
  private data class ActionSignInOutQuestions(
      val pageType: String,
      val autoSignModel: AutoSignModel?,
      val selectedLocation: LocationModel?,
      val questions: Array<BasicQuestionModel>?,
      val acknowledgements: Array<AcknowledgementNoticeModel>?,
      val customQuestionnaires: Array<CustomQuestionnaireModel>?,
      val parametersForSignProcess: ParametersForSignInProcess?,
      val selectedSchedules: Array<ScheduleModel>?,
      val sourceNavId: Int,
      val visitor: VisitorModel?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_signInQuestionsFragment_to_navigation_signInOutFragment
    override fun getArguments(): Bundle = Bundle().apply {
        putString("pageType", pageType)
        // The put method is chosen from AutoSignModel's class, so a null model is stored as a null
        // Parcelable or Serializable entry rather than skipped.
        if (Parcelable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
          putParcelable("autoSignModel", this@ActionSignInOutQuestions.autoSignModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
          putSerializable("autoSignModel", this@ActionSignInOutQuestions.autoSignModel as Serializable?)
        } else {
          throw UnsupportedOperationException(AutoSignModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
          putParcelable("selectedLocation", this@ActionSignInOutQuestions.selectedLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
          putSerializable("selectedLocation", this@ActionSignInOutQuestions.selectedLocation as Serializable?)
        } else {
          throw UnsupportedOperationException(LocationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Arrays get no type check like the single models. Each is stored with putParcelableArray
        // after a cast to Array<Parcelable>?, and a null array leaves its key with a null value.
        putParcelableArray("questions", this@ActionSignInOutQuestions.questions as Array<Parcelable>?)
        putParcelableArray("acknowledgements", this@ActionSignInOutQuestions.acknowledgements as
            Array<Parcelable>?)
        putParcelableArray("customQuestionnaires", this@ActionSignInOutQuestions.customQuestionnaires
            as Array<Parcelable>?)
        // The sign-in parameters use the same branching as the models above. The exception is
        // thrown while the bundle is built, not when create is called.
        if (Parcelable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
          putParcelable("parametersForSignProcess", this@ActionSignInOutQuestions.parametersForSignProcess
              as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
          putSerializable("parametersForSignProcess", this@ActionSignInOutQuestions.parametersForSignProcess
              as Serializable?)
        } else {
          throw UnsupportedOperationException(ParametersForSignInProcess::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        putParcelableArray("selectedSchedules", this@ActionSignInOutQuestions.selectedSchedules as
            Array<Parcelable>?)
        // sourceNavId is a primitive, so it has no null case and is always written as an int.
        putInt("sourceNavId", this@ActionSignInOutQuestions.sourceNavId)
        if (Parcelable::class.java.isAssignableFrom(VisitorModel::class.java)) {
          putParcelable("visitor", this@ActionSignInOutQuestions.visitor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitorModel::class.java)) {
          putSerializable("visitor", this@ActionSignInOutQuestions.visitor as Serializable?)
        } else {
          throw UnsupportedOperationException(VisitorModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }
  companion object {
    /**
     * This is the only way to get this action, since the data class is private. Callers pass null
     * for any part the destination should receive as absent, and only pageType and sourceNavId
     * must be non-null.
     */
    fun create(
      pageType: String,
      autoSignModel: AutoSignModel?,
      selectedLocation: LocationModel?,
      questions: Array<BasicQuestionModel>?,
      acknowledgements: Array<AcknowledgementNoticeModel>?,
      customQuestionnaires: Array<CustomQuestionnaireModel>?,
      parametersForSignProcess: ParametersForSignInProcess?,
      selectedSchedules: Array<ScheduleModel>?,
      sourceNavId: Int,
      visitor: VisitorModel?
    ): NavDirections =
        ActionSignInOutQuestions(
            pageType = pageType,
            autoSignModel = autoSignModel,
            selectedLocation = selectedLocation,
            questions = questions,
            acknowledgements = acknowledgements,
            customQuestionnaires = customQuestionnaires,
            parametersForSignProcess = parametersForSignProcess,
            selectedSchedules = selectedSchedules,
            sourceNavId = sourceNavId,
            visitor = visitor
        )
  }
}
