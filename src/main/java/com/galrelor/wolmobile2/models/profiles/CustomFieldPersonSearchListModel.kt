/*
 * Wraps a nullable list of person search items, which defaults to null.
 */
package com.galrelor.wolmobile2.models.profiles

data class CustomFieldPersonSearchListModel(
    var items: List<CustomFieldPersonSearchItemModel>? = null
) {
}
