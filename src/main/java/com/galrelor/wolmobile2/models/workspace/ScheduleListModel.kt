/*
 * Wraps an optional list of ScheduleModel entries so it can be parcelled.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleListModel(
    var schedules: List<ScheduleModel>? = null
) : Parcelable
