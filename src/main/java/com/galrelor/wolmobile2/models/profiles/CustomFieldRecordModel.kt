/*
 * Holds a nullable list of tab models, which stays null until it is set.
 */
package com.galrelor.wolmobile2.models.profiles

data class CustomFieldRecordModel(
    var tabs: List<CustomFieldTabModel>? = null
) {}
