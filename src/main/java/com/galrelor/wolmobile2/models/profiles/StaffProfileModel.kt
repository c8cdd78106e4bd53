/*
 * Wraps one nullable CustomFieldRecordModel as the profile, which defaults to null.
 */
package com.galrelor.wolmobile2.models.profiles

data class StaffProfileModel (
    var profile: CustomFieldRecordModel? = null
)
