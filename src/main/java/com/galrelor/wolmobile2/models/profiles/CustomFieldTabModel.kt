/*
 * Describes a tab with an optional id, an optional title and a nullable list of elements.
 */
package com.galrelor.wolmobile2.models.profiles

data class CustomFieldTabModel(
    var id: Int? = null,
    var title: String? = null,
    var elements: List<CustomFieldElementModel>? = null
) {}
