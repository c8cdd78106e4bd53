/*
 * Builds the NavDirections for the new-schedule action: the companion factory wraps the selected
 * dates and the workspace info in a private data class whose getArguments fills a fresh Bundle on
 * each call. The action id and keys match the new-schedule action in ScheduleActions.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.R
import java.io.Serializable

abstract class ScheduleNewActions {
    private data class ActionScheduleNew(
        val selectedDates: Array<String>?,
        val workspaceInfoModel: WorkspaceInfoModel?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_schedule_new

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putStringArray("selectedDates", this.selectedDates)
                // WorkspaceInfoModel is stored with putParcelable if its class implements
                // Parcelable, otherwise with putSerializable if it implements Serializable. If it
                // implements neither, UnsupportedOperationException is thrown even for a null
                // value, because the check is on the class, not the value.
                if (Parcelable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    result.putParcelable("workspaceInfoModel", this.workspaceInfoModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WorkspaceInfoModel::class.java)) {
                    result.putSerializable("workspaceInfoModel", this.workspaceInfoModel as Serializable?)
                } else {
                    throw UnsupportedOperationException(WorkspaceInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionScheduleNew(selectedDates: Array<String>?, workspaceInfoModel: WorkspaceInfoModel?): NavDirections = ActionScheduleNew(selectedDates, workspaceInfoModel)
    }
}
