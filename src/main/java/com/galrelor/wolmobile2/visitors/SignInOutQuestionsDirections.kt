/*
 * Builds the navigation request that opens the sign-in/out questions screen, packing a page type,
 * visitor, location, question sets, schedules and a source id into a Bundle under fixed keys.
 * Callers reach it only through the companion's actionSignInOutQuestions, which returns the
 * private ActionSignInOutQuestions typed as plain NavDirections. The navigation component then
 * calls getActionId to pick the destination and getArguments to build the Bundle. Each
 * getArguments call makes a new Bundle from the stored fields, so one instance can be used for
 * more than one navigation.
 */
package com.galrelor.wolmobile2.visitors

import android.os.Bundle
import android.os.Parcelable
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.ParametersForSignInProcess
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import app.resources2.ResourceIdsPrimary
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor on an abstract class means no instance can exist; the class is only a
 * namespace for its companion factory.
 */
abstract class SignInOutQuestionsDirections private constructor() {
  /**
   * Immutable holder of every argument for this action; as a data class its equals compares the
   * array fields by reference, so two instances built from separate arrays with equal contents are
   * not equal.
   */
  private data class ActionSignInOutQuestions(
    public val pageType: String,
    public val autoSignModel: AutoSignModel?,
    public val selectedLocation: LocationModel?,
    public val questions: Array<BasicQuestionModel>?,
    public val acknowledgements: Array<AcknowledgementNoticeModel>?,
    public val customQuestionnaires: Array<CustomQuestionnaireModel>?,
    public val parametersForSignProcess: ParametersForSignInProcess?,
    public val selectedSchedules: Array<ScheduleModel>?,
    public val sourceNavId: Int,
    public val visitor: VisitorModel?,
  ) : NavDirections {
    public override fun getActionId(): Int = ResourceIdsPrimary.actionSignInOutQuestions


    /**
     * Keys here are camelCase, such as "pageType" and "sourceNavId", and any reader of this Bundle
     * has to use exactly these strings.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pageType", this.pageType)
        // The form of each single model object is chosen at run time from the interfaces of its
        // class. Parcelable wins when a class has both, and Serializable is the fallback. A class
        // with neither makes the whole call throw UnsupportedOperationException, so no Bundle is
        // returned. The class never changes, so every call takes the same branch, and a null field
        // passes through the nullable cast and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
          result.putParcelable("autoSignModel", this.autoSignModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
          result.putSerializable("autoSignModel", this.autoSignModel as Serializable?)
        } else {
          throw UnsupportedOperationException(AutoSignModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
          result.putParcelable("selectedLocation", this.selectedLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
          result.putSerializable("selectedLocation", this.selectedLocation as Serializable?)
        } else {
          throw UnsupportedOperationException(LocationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The arrays are stored as Parcelable arrays without a run-time check, which type-checks
        // only because their element types are Parcelable; a null array becomes a null entry under
        // its key.
        result.putParcelableArray("questions", this.questions)
        result.putParcelableArray("acknowledgements", this.acknowledgements)
        result.putParcelableArray("customQuestionnaires", this.customQuestionnaires)
        if (Parcelable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
          result.putParcelable("parametersForSignProcess",
              this.parametersForSignProcess as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
          result.putSerializable("parametersForSignProcess",
              this.parametersForSignProcess as Serializable?)
        } else {
          throw UnsupportedOperationException(ParametersForSignInProcess::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putParcelableArray("selectedSchedules", this.selectedSchedules)
        result.putInt("sourceNavId", this.sourceNavId)
        if (Parcelable::class.java.isAssignableFrom(VisitorModel::class.java)) {
          result.putParcelable("visitor", this.visitor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitorModel::class.java)) {
          result.putSerializable("visitor", this.visitor as Serializable?)
        } else {
          throw UnsupportedOperationException(VisitorModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to create the action. The parameters map one to one onto the data
     * class, and any nullable argument may be null; it still appears under its key, so a reader
     * that tests for the key finds it.
     */
    public fun actionSignInOutQuestions(
      pageType: String,
      autoSignModel: AutoSignModel?,
      selectedLocation: LocationModel?,
      questions: Array<BasicQuestionModel>?,
      acknowledgements: Array<AcknowledgementNoticeModel>?,
      customQuestionnaires: Array<CustomQuestionnaireModel>?,
      parametersForSignProcess: ParametersForSignInProcess?,
      selectedSchedules: Array<ScheduleModel>?,
      sourceNavId: Int,
      visitor: VisitorModel?,
    ): NavDirections = ActionSignInOutQuestions(
      pageType,
      autoSignModel,
      selectedLocation,
      questions,
      acknowledgements,
      customQuestionnaires,
      parametersForSignProcess,
      selectedSchedules,
      sourceNavId,
      visitor
    )
  }
}
