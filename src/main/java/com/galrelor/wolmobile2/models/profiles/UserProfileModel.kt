/*
 * Bundles profile fields, location access, inductions, qualifications and tokens; every part is
 * nullable, and only location_access cannot be reassigned after construction.
 */
package com.galrelor.wolmobile2.models.profiles

data class UserProfileModel(
    var profile_fields: List<ProfileFieldModel>? = null,
    val location_access: OrgLocationAccessListModel? = null,
    var inductions: List<InductionModel>? = null,
    var qualifications: List<QualificationModel>? = null,
    var tokens: List<TokenModel>? = null
)
