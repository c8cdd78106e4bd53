/*
 * Bundles the state of a sign-in flow (custom questionnaires, the page type, acknowledgements,
 * questions, the chosen location and chosen schedules) so it can be passed in a Parcel.
 * writeToParcel emits the six fields in constructor order, and the private Parcel constructor
 * consumes them in that same order, so adding or moving a field means changing both. Each nullable
 * field is preceded by a 0/1 flag and each list by its size, and the elements are written by their
 * own writeToParcel methods.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import kotlinx.parcelize.parcelableCreator

data class ParametersForSignInProcess (var customQuestionnaires: List<CustomQuestionnaireModel>? = null,
                                       var processPageType: SignInOutQuestionsFragment.PageType = SignInOutQuestionsFragment.PageType.SignInRequires,
                                       var acknowledgements: List<AcknowledgementNoticeModel>? = null,
                                       var questions: List<BasicQuestionModel>? = null,
                                       var selectedLocation: LocationModel? = null, var selectedSchedules: List<ScheduleModel>? = null): Parcelable {


    // Nullable values are preceded by a 0/1 presence flag
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else List(source.readInt()) { CustomQuestionnaireModel.CREATOR.createFromParcel(source) },
        SignInOutQuestionsFragment.PageType.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else List(source.readInt()) { AcknowledgementNoticeModel.CREATOR.createFromParcel(source) },
        if (source.readInt() == 0) null else List(source.readInt()) { BasicQuestionModel.CREATOR.createFromParcel(source) },
        if (source.readInt() == 0) null else LocationModel.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else List(source.readInt()) { parcelableCreator<ScheduleModel>().createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each property is copied to a local so the null check smart-casts; the vars cannot be
        // smart-cast directly.
        val customQuestionnaires = customQuestionnaires
        if (customQuestionnaires == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(customQuestionnaires.size)
            for (model in customQuestionnaires) {
                model.writeToParcel(this, flags)
            }
        }
        writeString(processPageType.name)
        val acknowledgements = acknowledgements
        if (acknowledgements == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(acknowledgements.size)
            for (model in acknowledgements) {
                model.writeToParcel(this, flags)
            }
        }
        val questions = questions
        if (questions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(questions.size)
            for (model in questions) {
                model.writeToParcel(this, flags)
            }
        }
        val selectedLocation = selectedLocation
        if (selectedLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A single location gets a flag but no count, matching the constructor, which reads
            // one LocationModel after a 1.
            selectedLocation.writeToParcel(this, flags)
        }
        val selectedSchedules = selectedSchedules
        if (selectedSchedules == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(selectedSchedules.size)
            for (model in selectedSchedules) {
                model.writeToParcel(this, flags)
            }
        }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParametersForSignInProcess> = object : Parcelable.Creator<ParametersForSignInProcess> {
            override fun createFromParcel(source: Parcel): ParametersForSignInProcess = ParametersForSignInProcess(source)
            override fun newArray(size: Int): Array<ParametersForSignInProcess?> = arrayOfNulls(size)
        }
    }
}
