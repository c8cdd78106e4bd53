/*
 * Holds one profile entry as a nullable key and value, plus two shared lookup maps that turn raw
 * field keys into display labels.
 */
package com.galrelor.wolmobile2.models.profiles

data class ProfileFieldModel (
    var key:String? = null,
    var value: String?= null
){

    companion object{
        /**
         * Labels for the keys in the grid group; a key missing from a map gives null on lookup.
         */
        val matchedGridKeyName =  mapOf(
            "department_name" to "Department",
            "employee_id" to "Employee ID",
            "contractor_id" to "Contractor ID",
            "mobile" to "Phone number",
            "email" to "Email"
        )
        /**
         * Labels for the keys outside the grid; qrcode and photo_url map to empty strings, and
         * both signed-in keys share one label.
         */
        val matchedUnGridKeyName =  mapOf(
            "name" to "Name",
            "org_name" to "Organization name",
            "qrcode" to "",
            "photo_url" to "",
            "title" to "Title",
            "home_location" to "Home location",
            "signed_in_time" to "Signed In",
            "signed_in" to "Signed In"
        )
    }
}
