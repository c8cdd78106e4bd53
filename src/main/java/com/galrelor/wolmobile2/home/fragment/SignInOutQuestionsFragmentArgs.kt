/*
 * Carries the arguments for the sign-in/out questions screen and rebuilds them from a navigation
 * Bundle. fromBundle reads the ten keys in declaration order and passes the values to the
 * constructor in that same order. Every key must be present in the Bundle, even for nullable
 * properties, and parsing stops with IllegalArgumentException at the first absent key. Single
 * objects are cast straight from the Bundle, arrays are read as Parcelable arrays and cast element
 * by element, and sourceNavId is read as an Int.
 */
package com.galrelor.wolmobile2.home.fragment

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
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Nullable properties accept a key stored with a null value, so callers may pass null but may not
 * omit the key; only pageType and sourceNavId are non-null.
 */
data class SignInOutQuestionsFragmentArgs(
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
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInOutQuestionsFragmentArgs {
            // The Bundle needs this class's class loader so that the app's own Parcelable models
            // can be instantiated when their values are read.
            bundle.classLoader = SignInOutQuestionsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pageType"))
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            // containsKey does not rule out a stored null, so pageType is also checked for null
            // after it is read.
            val pageType = bundle.getString("pageType")
                ?: throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("autoSignModel"))
                throw IllegalArgumentException("Required argument \"autoSignModel\" is missing and does not have an android:defaultValue")
            // The branch depends only on the model class, not on the Bundle contents: when the
            // class is Parcelable or Serializable, the stored value (possibly null) is cast to the
            // nullable type, and a value of any other type raises ClassCastException.
            val autoSignModel = if (Parcelable::class.java.isAssignableFrom(AutoSignModel::class.java) || Serializable::class.java.isAssignableFrom(
                    AutoSignModel::class.java)) {bundle.get("autoSignModel") as AutoSignModel?}
            else {throw UnsupportedOperationException(AutoSignModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")}
            if (!bundle.containsKey("selectedLocation"))
                throw IllegalArgumentException("Required argument \"selectedLocation\" is missing and does not have an android:defaultValue")
            val selectedLocation =
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationModel::class.java))
                    bundle.get("selectedLocation") as LocationModel?
                else
                    throw UnsupportedOperationException(LocationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            if (!bundle.containsKey("questions"))
                throw IllegalArgumentException("Required argument \"questions\" is missing and does not have an android:defaultValue")
            val questions =
                (bundle.getParcelableArray("questions")?.map { it as BasicQuestionModel })?.toTypedArray()
            if (!bundle.containsKey("acknowledgements"))
                throw IllegalArgumentException("Required argument \"acknowledgements\" is missing and does not have an android:defaultValue")
            val acknowledgements =
                (bundle.getParcelableArray("acknowledgements")?.map { it as AcknowledgementNoticeModel })?.toTypedArray()
            if (!bundle.containsKey("customQuestionnaires"))
                throw IllegalArgumentException("Required argument \"customQuestionnaires\" is missing and does not have an android:defaultValue")
            val customQuestionnaires =
                (bundle.getParcelableArray("customQuestionnaires")?.map { it as CustomQuestionnaireModel })?.toTypedArray()
            if (!bundle.containsKey("parametersForSignProcess"))
                throw IllegalArgumentException("Required argument \"parametersForSignProcess\" is missing and does not have an android:defaultValue")
            val parametersForSignProcess =
                if (Parcelable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)
                    || Serializable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java))
                    bundle.get("parametersForSignProcess") as ParametersForSignInProcess?
                else
                    throw UnsupportedOperationException(ParametersForSignInProcess::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            if (!bundle.containsKey("selectedSchedules"))
                throw IllegalArgumentException("Required argument \"selectedSchedules\" is missing and does not have an android:defaultValue")
            val selectedSchedules =
                (bundle.getParcelableArray("selectedSchedules")?.map { it as ScheduleModel })?.toTypedArray()
            if (!bundle.containsKey("sourceNavId"))
                throw IllegalArgumentException("Required argument \"sourceNavId\" is missing and does not have an android:defaultValue")
            // The key's presence was already checked, but getInt still returns 0 when the stored
            // value is not an Int.
            val sourceNavId = bundle.getInt("sourceNavId")
            if (!bundle.containsKey("visitor"))
                throw IllegalArgumentException("Required argument \"visitor\" is missing and does not have an android:defaultValue")
            val visitor =
                if (Parcelable::class.java.isAssignableFrom(VisitorModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(VisitorModel::class.java))
                    bundle.get("visitor") as VisitorModel? else
                    throw UnsupportedOperationException(VisitorModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return SignInOutQuestionsFragmentArgs(pageType, autoSignModel, selectedLocation, questions,
                acknowledgements, customQuestionnaires, parametersForSignProcess, selectedSchedules,
                sourceNavId, visitor)
        }
    }
}
