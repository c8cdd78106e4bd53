/*
 * One qualification record; every field is nullable, and the expiry date stays a string.
 */
package com.galrelor.wolmobile2.models.profiles

data class QualificationModel (
    var id: Int? = null,
    var name : String? = null,
    var number: String? = null,
    var expiry_date: String? = null
)
