/*
 * Simple holder for a nullable title and a nullable content string.
 */
package com.galrelor.wolmobile2.models

data class BasicInfo(
    var title: String?,
    var content: String?
)
