/*
 * Supplies three navigation actions: one that carries only an action id, one to the sign-in/out
 * questions screen and one to the visitor info screen. Each companion factory hides a private
 * NavDirections implementation behind the NavDirections type. The navigation component reads the
 * action id and calls getArguments for a new Bundle. ActionVisitorInfo writes the snake_case keys
 * that VisitorInfoFragmentArgs.fromBundle reads back, so those two must change together.
 */
package com.galrelor.wolmobile2.visitors

import android.os.Bundle
import android.os.Parcelable
import app.resources2.ResourceIdsPrimary
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.ParametersForSignInProcess
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.visitors.VisitorBasicModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor keeps the class uninstantiable; only its companion is used.
 */
abstract class VisitorDirections private constructor() {
  /**
   * This has the same fields, keys and action id as the questions action in
   * SignInOutQuestionsDirections, so both produce the same Bundle layout for the destination;
   * altering one without the other would make the two entry points deliver different arguments.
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
     * Fields are written in constructor order, and a failure on a later model class discards the
     * Bundle already partly filled, because the exception leaves before the return.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pageType", this.pageType)
        // Parcelable is tested first and Serializable second; a model class with neither interface
        // aborts with UnsupportedOperationException, whatever value the field holds, null
        // included.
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
        // The three question arrays need no interface test because their static type already fixes
        // them as Parcelable arrays; null arrays are kept as null entries.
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
        // The source id is a plain Int, so it is always written with a real value, unlike the
        // nullable fields around it.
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

  /**
   * Arguments for the visitor info screen. locationId and vprcqEnabled are primitives, so they
   * always carry a value, while locationName and visitorBasic may be null.
   */
  private data class ActionVisitorInfo(
    public val locationId: Int,
    public val locationName: String?,
    public val vprcqEnabled: Boolean,
    public val visitorBasic: VisitorBasicModel?,
  ) : NavDirections {
    public override fun getActionId(): Int = ResourceIdsPrimary.actionVisitorInfo


    /**
     * Worked trace: actionVisitorInfo(12, null, true, null) gives location_id=12,
     * location_name=null, vprcq_enabled=true and visitor_basic=null. All four keys are present, so
     * VisitorInfoFragmentArgs.fromBundle accepts the Bundle and rebuilds args equal to the input.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("location_id", this.locationId)
        result.putString("location_name", this.locationName)
        result.putBoolean("vprcq_enabled", this.vprcqEnabled)
        // Which branch runs depends only on the interfaces VisitorBasicModel implements. A stored
        // null is read back as null, because the reader casts to a nullable type.
        if (Parcelable::class.java.isAssignableFrom(VisitorBasicModel::class.java)) {
          result.putParcelable("visitor_basic", this.visitorBasic as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitorBasicModel::class.java)) {
          result.putSerializable("visitor_basic", this.visitorBasic as Serializable?)
        } else {
          throw UnsupportedOperationException(VisitorBasicModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This action has no arguments: ActionOnlyNavDirections holds just the id and returns an empty
     * Bundle from getArguments.
     */
    public fun actionNoArgs(): NavDirections = ActionOnlyNavDirections(ResourceIdsPrimary.actionNoArgs)

    /**
     * This mirrors the factory in SignInOutQuestionsDirections, so code in either place can ask
     * for the questions screen with the same parameter list.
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

    /**
     * The parameter order matches ActionVisitorInfo, and the NavDirections return type keeps the
     * concrete class private.
     */
    public fun actionVisitorInfo(
      locationId: Int,
      locationName: String?,
      vprcqEnabled: Boolean,
      visitorBasic: VisitorBasicModel?,
    ): NavDirections = ActionVisitorInfo(locationId, locationName, vprcqEnabled, visitorBasic)
  }
}
