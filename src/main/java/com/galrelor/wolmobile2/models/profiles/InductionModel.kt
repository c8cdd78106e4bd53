/*
 * Holds four nullable fields, and the expiry date is kept as a string rather than parsed.
 */
package com.galrelor.wolmobile2.models.profiles

data class InductionModel(
    var id: Int? = null,
    var name: String? = null,
    var status: String? = null,
    var expiry_date: String? = null
)
