/*
 * Four preference settings, each a nullable Int that stays null unless it is set.
 */
package com.galrelor.wolmobile2.models.profiles

data class UserPrefsModel (
    var schedule_notification_enable : Int? = null,
    var schedule_notification_send_timer : Int? = null,
    var schedule_signout_clearspace : Int? = null,
    var schedule_visibility_share : Int? = null
)
