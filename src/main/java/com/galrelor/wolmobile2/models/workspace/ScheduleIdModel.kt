/*
 * Parcelable holder for a single optional schedule id, null by default.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleIdModel(
    var id: Int? = null
) : Parcelable
