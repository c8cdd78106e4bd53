package com.galrelor.wolmobile2.models.customquestions

import android.os.Parcelable

/**
 * Sealed Parcelable base for the question variants; each subclass must supply these nullable
 * fields, including timeout and pause_time.
 */
sealed class CustomQuestion : Parcelable {
    abstract val id: String?
    abstract val question: String?
    abstract val answer: String?
    abstract val type: CustomQuestionType?
    abstract val compulsory: Boolean?
    abstract val timeout: Int?
    abstract val pause_time: Int?
}
