/*
 * Holds one token as six nullable strings; the status and both dates stay unparsed text.
 */
package com.galrelor.wolmobile2.models.profiles

data class TokenModel (
    var number: String? = null,
    var name: String? = null,
    var code_type: String? = null,
    var status: String? = null,
    var date_issued: String? = null,
    var date_expires: String? = null
)
