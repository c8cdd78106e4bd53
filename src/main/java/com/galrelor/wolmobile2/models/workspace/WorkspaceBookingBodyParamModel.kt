/*
 * Pairs a list of schedule ids with one workspace id.
 */
package com.galrelor.wolmobile2.models.workspace

data class WorkspaceBookingBodyParamModel(
    val schedule_id: List<Int>,
    val workspace_id: String
)
