/*
 * Holds an optional integer id and text, and both default to null.
 */
package com.galrelor.wolmobile2.models.profiles

data class CustomFieldPersonSearchItemModel(
    var id: Int? = null,
    var text: String? = null
) {
}
