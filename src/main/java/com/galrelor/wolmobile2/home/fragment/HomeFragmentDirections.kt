/*
 * Turns navigation requests from the home screen into NavDirections objects that pair an action id
 * with an argument Bundle. Callers go through the shared ActionFactory held in the companion's
 * actions field. Each factory method either wraps its parameters in a private data class or
 * returns ActionOnlyNavDirections when there is nothing to pass. The Bundle is built only when the
 * navigation library calls getArguments, so a type-check exception surfaces at navigate time
 * rather than when the direction is created. Bundle keys equal the parameter names, and a
 * destination must read exactly those keys to get its values back.
 */
package com.galrelor.wolmobile2.home.fragment

import android.os.Bundle
import android.os.Parcelable
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.ScanActions
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.ParametersForSignInProcess
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIdsPrimary
import java.io.Serializable

/**
 * Holds no state of its own; the nested classes and the companion object carry everything.
 */
abstract class HomeFragmentDirections {
    /**
     * Builds the navigation directions together with their argument bundles.
     */
    class ActionFactory internal constructor() {
        /**
         * ActionOnlyNavDirections supplies an empty Bundle, so the destination reached this way
         * receives no arguments.
         */
        fun actionToHome(): NavDirections = ActionOnlyNavDirections(ResourceIdsPrimary.actionToHome)
        fun actionConfirmLocation(locationModel: LocationModel?): NavDirections =
            ActionConfirmLocation(locationModel)
        fun actionToSignOut(): NavDirections = ActionOnlyNavDirections(ResourceIdsPrimary.actionToSignOut)
        /**
         * Delegates to ScanActions.factory, so both the action id and the arguments come from that
         * factory, not from this file.
         */
        fun actionToScheduleList(): NavDirections = ScanActions.factory.actionToScheduleList()
        /**
         * Both flags are primitives and are always written, while null arrays or a null location
         * are still stored as null values under their keys. For example, isFromSignedInPage=true
         * with isFromScheduleCalendarPage=false yields "isFromSignedInPage"→true and
         * "isFromScheduleCalendarPage"→false.
         */
        fun actionScheduleDetails(
            selectedSchedules: Array<ScheduleModel>?,
            selectedDates: Array<String>?,
            selectedLocation: LocationModel?,
            isFromSignedInPage: Boolean,
            isFromScheduleCalendarPage: Boolean
        ): NavDirections = ActionScheduleDetails(selectedSchedules, selectedDates, selectedLocation,
            isFromSignedInPage, isFromScheduleCalendarPage)
        /**
         * pageType is non-null and goes in with putString; the other reference arguments may be
         * null and are then stored as null under their keys.
         */
        fun actionScheduleSignIn(
            pageType: String,
            signOutCustomQuestionnaires: Array<CustomQuestionnaireModel>?,
            schedules: Array<ScheduleModel>?,
            parametersForSignProcess: ParametersForSignInProcess?,
            remoteSignFlag: Boolean
        ): NavDirections = ActionScheduleSignIn(pageType, signOutCustomQuestionnaires, schedules,
            parametersForSignProcess, remoteSignFlag)
        /**
         * For example, actionSeeAllLocation(true, false) produces a Bundle with
         * "fromSchedulePage"→true and "fromInviteVisitorPage"→false.
         */
        fun actionSeeAllLocation(
            fromSchedulePage: Boolean,
            fromInviteVisitorPage: Boolean
        ): NavDirections = ActionSeeAllLocation(fromSchedulePage, fromInviteVisitorPage)
        /**
         * Unlike actionConfirmLocation, the location here is non-null, and ActionSeeLocationDetail
         * casts it without a nullable type.
         */
        fun actionSeeLocationDetail(locationModel: LocationModel): NavDirections =
            ActionSeeLocationDetail(locationModel)
        /**
         * sourceNavId is written with putInt. The four arrays go in with putParcelableArray.
         * autoSignModel, selectedLocation, parametersForSignProcess and visitor each pass through
         * a Parcelable-or-Serializable check before being stored.
         */
        fun actionSignInOutQuestions(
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
        ): NavDirections = ActionSignInOutQuestions(pageType, autoSignModel, selectedLocation,
            questions, acknowledgements, customQuestionnaires, parametersForSignProcess,
            selectedSchedules, sourceNavId, visitor)
    }
    /**
     * As a data class, two instances holding equal locations compare equal and share a hash code.
     */
    private data class ActionConfirmLocation(private val locationModel: LocationModel?) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionConfirmLocation
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check inspects the declared class LocationModel, not the runtime value, so every
            // call takes the same branch, even when locationModel is null. If the class implements
            // both interfaces, Parcelable wins.
            if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                // The nullable cast lets a null location through, and it is stored as a null value
                // under "locationModel".
                result.putParcelable("locationModel", this.locationModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                result.putSerializable("locationModel", this.locationModel as
                    Serializable?)
            } else {
                // Reached only if LocationModel implements neither interface. It is then thrown
                // from every getArguments call, not at construction.
                throw UnsupportedOperationException(LocationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
    /**
     * Array properties in a data class are compared by reference in equals and hashCode, so two
     * instances built from distinct arrays with the same contents are unequal.
     */
    private data class ActionScheduleDetails(
        private val selectedSchedules: Array<ScheduleModel>?,
        private val selectedDates: Array<String>?,
        private val selectedLocation: LocationModel?,
        private val isFromSignedInPage: Boolean,
        private val isFromScheduleCalendarPage: Boolean
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // This call compiles only because ScheduleModel is Parcelable. Kotlin sees the Java
            // Parcelable[] parameter as an out-projected array, which accepts
            // Array<ScheduleModel>.
            result.putParcelableArray("selectedSchedules", this.selectedSchedules)
            result.putStringArray("selectedDates", this.selectedDates)
            if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                result.putParcelable("selectedLocation", this.selectedLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                result.putSerializable("selectedLocation", this.selectedLocation as
                    Serializable?)
            } else {
                throw UnsupportedOperationException(LocationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Bundle entries are keyed, so the order of these puts does not affect what the
            // destination reads.
            result.putBoolean("isFromSignedInPage", this.isFromSignedInPage)
            result.putBoolean("isFromScheduleCalendarPage", this.isFromScheduleCalendarPage)
            return result
        }
        override fun getActionId(): Int = ResourceIdsPrimary.actionScheduleDetails
    }
    private data class ActionScheduleSignIn(
        private val pageType: String,
        private val signOutCustomQuestionnaires: Array<CustomQuestionnaireModel>?,
        private val schedules: Array<ScheduleModel>?,
        private val parametersForSignProcess: ParametersForSignInProcess?,
        private val remoteSignFlag:Boolean
    ) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionScheduleSignIn
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("pageType",this.pageType)
            result.putParcelableArray("signOutCustomQuestionnaires",
                this.signOutCustomQuestionnaires)
            result.putParcelableArray("schedules",this.schedules)
            // Same declared-type check as for locations, applied to ParametersForSignInProcess; a
            // null value is stored as null under "parametersForSignProcess".
            if (Parcelable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
                result.putParcelable("parametersForSignProcess",
                    this.parametersForSignProcess as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
                result.putSerializable("parametersForSignProcess",
                    this.parametersForSignProcess as Serializable?)
            } else {
                throw UnsupportedOperationException(ParametersForSignInProcess::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("remoteSignFlag",this.remoteSignFlag)
            return result
        }
    }
    private data class ActionSeeAllLocation(
        private val fromSchedulePage: Boolean,
        private val fromInviteVisitorPage: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionSeeAllLocation
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("fromSchedulePage", this.fromSchedulePage)
            result.putBoolean("fromInviteVisitorPage", this.fromInviteVisitorPage)
            return result
        }
    }
    /**
     * Because the constructor parameter is non-null, a null location cannot reach getArguments
     * through this class.
     */
    private data class ActionSeeLocationDetail(private val locationModel: LocationModel) : NavDirections {
        override fun getActionId(): Int = ResourceIdsPrimary.actionSeeLocationDetail
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                // A non-null cast is enough here because the property type is non-null.
                result.putParcelable("locationModel", this.locationModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                result.putSerializable("locationModel", this.locationModel as
                    Serializable)
            } else {
                throw UnsupportedOperationException(LocationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
    private data class ActionSignInOutQuestions(
        private val pageType: String,
        private val autoSignModel: AutoSignModel?,
        private val selectedLocation: LocationModel?,
        private val questions: Array<BasicQuestionModel>?,
        private val acknowledgements: Array<AcknowledgementNoticeModel>?,
        private val customQuestionnaires: Array<CustomQuestionnaireModel>?,
        private val parametersForSignProcess: ParametersForSignInProcess?,
        private val selectedSchedules: Array<ScheduleModel>?,
        private val sourceNavId: Int,
        private val visitor: VisitorModel?
    ) : NavDirections {
        /**
         * Four type checks run in sequence. If any type fails, the exception escapes before the
         * later keys are written, and no Bundle is returned.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("pageType", this.pageType)
            // AutoSignModel is checked through its declared class, so a null autoSignModel is
            // stored under whichever branch that class selects.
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
                result.putSerializable("selectedLocation", this.selectedLocation as
                    Serializable?)
            } else {
                throw UnsupportedOperationException(LocationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These three arrays need Parcelable element types to compile. A null array is stored
            // as null rather than omitted.
            result.putParcelableArray("questions", this.questions)
            result.putParcelableArray("acknowledgements", this.acknowledgements)
            result.putParcelableArray("customQuestionnaires", this.customQuestionnaires)
            if (Parcelable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
                result.putParcelable("parametersForSignProcess",
                    this.parametersForSignProcess as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
                result.putSerializable("parametersForSignProcess",
                    this.parametersForSignProcess as
                    Serializable?)
            } else {
                throw UnsupportedOperationException(ParametersForSignInProcess::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putParcelableArray("selectedSchedules", this.selectedSchedules)
            result.putInt("sourceNavId", this.sourceNavId)
            // VisitorModel goes through the same declared-type check; a null visitor is stored as
            // a null value under "visitor".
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
        override fun getActionId(): Int = ResourceIdsPrimary.actionSignInOutQuestions
    }
    companion object {
        @JvmField
        val actions: ActionFactory = ActionFactory()

        /** To the important notices list (no arguments: the notices are read from AppPreferences). */
        fun actionToNotices(): NavDirections = ActionOnlyNavDirections(R.id.importantNoticesFragment)
    }
}
