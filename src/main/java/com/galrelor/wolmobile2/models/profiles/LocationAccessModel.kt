/*
 * Holds a location's id, its name and an integer access value, all nullable.
 */
package com.galrelor.wolmobile2.models.profiles

data class LocationAccessModel(
    var location_id: Int? = null,
    var location_name: String? = null,
    var access: Int? = null
) {}
