/*
 * Wraps an optional list of TeamMemberModel entries so it can be parcelled.
 */
package com.galrelor.wolmobile2.models.workspace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleTeamListModel(
    var members: List<TeamMemberModel>? = null
) : Parcelable
