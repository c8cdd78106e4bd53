/*
 * Wraps a nullable list of organisation location access entries.
 */
package com.galrelor.wolmobile2.models.profiles

data class OrgLocationAccessListModel(
    var organisations: List<OrgLocationAccessModel>? = null
) {}
