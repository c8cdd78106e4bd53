/*
 * Parcelable wrapper for one optional total count, null when not set.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleNumberModel(
    var total: Int? = null
) : Parcelable
