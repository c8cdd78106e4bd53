/*
 * Describes one schedule entry with optional timing, location, mode and booking fields, each null
 * by default.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleModel(
    var id: Int? = null,
    var all_day: Int? = null,
    var location_basic: LocationBasicModel? = null,
    var start: String? = null,
    var end: String? = null,
    var mode: String? = null,
    var timezone: String? = null,
    var used: Int? = null,
    var adhoc: Int? = null,
    var available: Boolean? = null,
    var workspace_booking: WorkspaceModel? = null
) : Parcelable
