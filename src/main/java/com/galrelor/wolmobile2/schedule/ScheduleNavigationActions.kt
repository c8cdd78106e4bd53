/*
 * Builds the two navigation actions the schedule screens hand to the Navigation component:
 * schedule details and sign-in/out questions. A caller gets a NavDirections from one of the
 * companion factory methods. The navigator then reads getActionId() for the destination and
 * getArguments() for the Bundle, whose keys equal the constructor parameter names, so the
 * receiving screen must read those same keys. Arguments are held as given and packed only when
 * getArguments() runs, so a model type that is neither Parcelable nor Serializable fails there,
 * not at construction.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import app.resources2.ResourceIdsPrimary
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.ParametersForSignInProcess
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays

/**
 * Factory for the two schedule navigation actions. Each action pairs a navigation target id, from
 * a(), with an argument Bundle, from b(). Both implementations are private, so callers only ever
 * see the NavDirections interface.
 */
abstract class ScheduleNavigationActions {

    /**
     * The companion is named, so callers can write
     * ScheduleNavigationActions.createScheduleDetails(...) or go through
     * ScheduleNavigationActions.NavigationActionFactory.
     */
    companion object NavigationActionFactory {
        /**
         * Arguments are stored as they are given. Null arrays and a null location are accepted and
         * end up as null entries in the Bundle.
         */
        fun createScheduleDetails(
            selectedSchedules: Array<ScheduleModel>?,
            selectedDates: Array<String>?,
            selectedLocation: LocationModel?,
            isFromSignedInPage: Boolean,
            isFromScheduleCalendarPage: Boolean
        ): NavDirections {
            return ScheduleDetailsAction(
                selectedSchedules,
                selectedDates,
                selectedLocation,
                isFromSignedInPage,
                isFromScheduleCalendarPage
            )
        }

        /**
         * pageType is the only non-null reference argument, and sourceNavId is passed through
         * unchanged as an Int.
         */
        fun createSignInOutQuestions(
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
        ): NavDirections {
            return SignInOutQuestionsAction(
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

    /**
     * Immutable holder for the schedule details arguments. It is private, so only
     * createScheduleDetails can make one.
     */
    private class ScheduleDetailsAction(
        private val selectedSchedules: Array<ScheduleModel>?,
        private val selectedDates: Array<String>?,
        private val selectedLocation: LocationModel?,
        private val isFromSignedInPage: Boolean,
        private val isFromScheduleCalendarPage: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            // The destination id comes from the resource id class, and navigating with this action
            // fails if the current graph has no action with this id.
            return ResourceIdsPrimary.action_schedule_details
        }

        /**
         * A new Bundle is built on every call, so changing the returned Bundle does not affect the
         * action.
         */
        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // putParcelableArray accepts only Parcelable elements, so this compiles only because
            // ScheduleModel is Parcelable. A null array is stored as a null entry.
            bundle.putParcelableArray("selectedSchedules", selectedSchedules)
            bundle.putStringArray("selectedDates", selectedDates)
            // The check is made on the class, not the value, so the same branch runs on every
            // call, even when selectedLocation is null. Casting null just stores a null entry.
            if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                bundle.putParcelable("selectedLocation", selectedLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                bundle.putSerializable("selectedLocation", selectedLocation as Serializable?)
            } else {
                // This is thrown from getArguments, that is, when navigation is performed, not
                // when the action is built.
                throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putBoolean("isFromSignedInPage", this.isFromSignedInPage)
            bundle.putBoolean("isFromScheduleCalendarPage", this.isFromScheduleCalendarPage)
            return bundle
        }

        /**
         * Compares the fields in declaration order and stops at the first mismatch. The javaClass
         * check rejects the other action type, even though both implement NavDirections.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o == null || javaClass != o.javaClass) {
                return false
            }
            val that = o as ScheduleDetailsAction
            if (selectedSchedules != that.selectedSchedules) {
                return false
            }
            if (selectedDates != that.selectedDates) {
                return false
            }
            if (selectedLocation != that.selectedLocation) {
                return false
            }
            return if (isFromSignedInPage != that.isFromSignedInPage) {
                false
            } else this.isFromScheduleCalendarPage == that.isFromScheduleCalendarPage
        }

        /**
         * A 31-multiplier fold over the fields, using 0 for a null array or location and 1 or 0
         * for each flag. Example: with null arrays, a null location, isFromSignedInPage true and
         * isFromScheduleCalendarPage false, the steps give 0, 0, 0, then 31*0+1 = 1, then 31*1+0 =
         * 31.
         */
        override fun hashCode(): Int {
            var result = Arrays.hashCode(selectedSchedules)
            result = 31 * result + Arrays.hashCode(selectedDates)
            result = 31 * result + if (selectedLocation != null) selectedLocation.hashCode() else 0
            result = 31 * result + if (isFromSignedInPage) 1 else 0
            result = 31 * result + if (isFromScheduleCalendarPage) 1 else 0
            return result
        }

        /**
         * contentToString prints the array elements, or "null" for a null array, instead of the
         * array's identity.
         */
        override fun toString(): String {
            return ("ActionScheduleDetails(selectedSchedules="
                    + selectedSchedules.contentToString() + ", selectedDates=" + selectedDates
                .contentToString() + ", selectedLocation=" + selectedLocation + ", isFromSignedInPage=" + isFromSignedInPage + ", isFromScheduleCalendarPage=" + isFromScheduleCalendarPage + ")")
        }
    }

    /**
     * Immutable holder for the sign-in/out questions arguments. It is private, so only
     * createSignInOutQuestions can make one.
     */
    private class SignInOutQuestionsAction(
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
        override fun getActionId(): Int {
            return ResourceIdsPrimary.action_sign_in_out_questions
        }

        /**
         * Uses the same packing rule as ScheduleDetailsAction. Arrays go in with
         * putParcelableArray. Each single model goes in as Parcelable or Serializable, depending
         * on what its class implements, and a type that is neither throws here.
         */
        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("pageType", pageType)
            if (Parcelable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
                bundle.putParcelable("autoSignModel", autoSignModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AutoSignModel::class.java)) {
                bundle.putSerializable("autoSignModel", autoSignModel as Serializable?)
            } else {
                throw UnsupportedOperationException(AutoSignModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                bundle.putParcelable("selectedLocation", selectedLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
                bundle.putSerializable("selectedLocation", selectedLocation as Serializable?)
            } else {
                throw UnsupportedOperationException(LocationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These three calls compile only because their element types are Parcelable. Null
            // arrays become null entries.
            bundle.putParcelableArray("questions", questions)
            bundle.putParcelableArray("acknowledgements", acknowledgements)
            bundle.putParcelableArray("customQuestionnaires", customQuestionnaires)
            if (Parcelable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
                // The value is passed without a cast, which the compiler accepts only if
                // ParametersForSignInProcess is Parcelable, so this is the branch that runs.
                bundle.putParcelable("parametersForSignProcess", parametersForSignProcess)
            } else if (Serializable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
                bundle.putSerializable("parametersForSignProcess", parametersForSignProcess as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    ParametersForSignInProcess::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putParcelableArray("selectedSchedules", selectedSchedules)
            // Unlike the nullable models, sourceNavId is always present as a plain Int.
            bundle.putInt("sourceNavId", sourceNavId)
            if (Parcelable::class.java.isAssignableFrom(VisitorModel::class.java)) {
                bundle.putParcelable("visitor", visitor as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(VisitorModel::class.java)) {
                bundle.putSerializable("visitor", visitor as Serializable?)
            } else {
                throw UnsupportedOperationException(VisitorModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

        /**
         * Uses the same first-mismatch comparison as ScheduleDetailsAction, over all ten fields in
         * declaration order.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o == null || javaClass != o.javaClass) {
                return false
            }
            val that = o as SignInOutQuestionsAction
            if (pageType != that.pageType) {
                return false
            }
            if (autoSignModel != that.autoSignModel) {
                return false
            }
            if (selectedLocation != that.selectedLocation) {
                return false
            }
            if (questions != that.questions) {
                return false
            }
            if (acknowledgements != that.acknowledgements) {
                return false
            }
            if (customQuestionnaires != that.customQuestionnaires) {
                return false
            }
            if (parametersForSignProcess != that.parametersForSignProcess) {
                return false
            }
            if (selectedSchedules != that.selectedSchedules) {
                return false
            }
            return if (sourceNavId != that.sourceNavId) {
                false
            } else visitor == that.visitor
        }

        /**
         * The same 31-multiplier fold. pageType is non-null, so its hash seeds the result
         * directly; nullable fields add 0 when null, and sourceNavId adds its own value. Example:
         * with every nullable field null and sourceNavId 5, the result is h*31^9 + 155, where h is
         * pageType.hashCode(), with Int overflow wrapping.
         */
        override fun hashCode(): Int {
            var result = pageType.hashCode()
            result = 31 * result + (autoSignModel?.hashCode() ?: 0)
            result = 31 * result + (selectedLocation?.hashCode() ?: 0)
            result = 31 * result + if (questions != null) Arrays.hashCode(questions) else 0
            result = 31 * result +
                    if (acknowledgements != null) Arrays.hashCode(acknowledgements) else 0
            result = 31 * result +
                    if (customQuestionnaires != null) Arrays.hashCode(customQuestionnaires) else 0
            result = 31 * result + (parametersForSignProcess?.hashCode() ?: 0)
            result = 31 * result +
                    if (selectedSchedules != null) Arrays.hashCode(selectedSchedules) else 0
            result = 31 * result + sourceNavId
            result = 31 * result + (visitor?.hashCode() ?: 0)
            return result
        }

        /**
         * Arrays are printed by content through contentToString, and single models through their
         * own toString.
         */
        override fun toString(): String {
            return ("ActionSignInOutQuestions(pageType=" + pageType + ", autoSignModel=" +
                    autoSignModel + ", selectedLocation=" + selectedLocation + ", questions=" +
                    questions.contentToString() + ", acknowledgements=" +
                    acknowledgements.contentToString() + ", customQuestionnaires=" +
                    customQuestionnaires.contentToString() +
                    ", parametersForSignProcess=" + parametersForSignProcess +
                    ", selectedSchedules=" + selectedSchedules.contentToString() +
                    ", sourceNavId=" + sourceNavId + ", visitor=" + visitor + ")")
        }
    }
}
