/*
 * Pairs a Type tag with a list of data entries; each Type constant carries its name as a string
 * value.
 */
package com.galrelor.wolmobile2.models

data class SignedInItemDataProviderModel(
    val type: Type? = null,
    val data: List<SignedInItemDataProviderDataModel>? = null,

    ) {

    enum class Type(val value: String) {
        Questions ("Questions"),
        AcknowledgementNotices("AcknowledgementNotices"),
        Schedules ("Schedules"),
    }
}
