/*
 * Holds one custom field's properties, all nullable and defaulting to null, with its value typed
 * as a CustomFieldElementValueModel.
 */
package com.galrelor.wolmobile2.models.profiles

data class CustomFieldElementModel (
    var id: Int? = null,
    var title: String? = null,
    var is_unique: Int? = null,
    var is_mandatory: Int? = null,
    var is_visible: Int? = null,
    var is_readonly: Int? = null,
    var type: String? = null,
    var pointer_type: String? = null,
    var key: String? = null,
    var value: CustomFieldElementValueModel? = null
)
