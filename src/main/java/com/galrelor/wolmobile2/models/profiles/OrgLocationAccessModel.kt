/*
 * Holds an organisation's id, name and integer default value, plus its nullable list of locations.
 */
package com.galrelor.wolmobile2.models.profiles

data class OrgLocationAccessModel(
    var id: Int? = null,
    var name: String? = null,
    var default: Int? = null,
    var locations: List<LocationAccessModel>? = null
) {}
