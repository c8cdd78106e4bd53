package com.galrelor.wolmobile2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The ways into the main screens that the drawer, deep links and notifications take: each is a
 * navigation to the screen's destination in the main graph.
 */
class ScanActions private constructor() {

    /** The scanned-workspace calendar for a workspace QR code or id. */
    fun toWorkspace(workspaceQr: String?): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.scannedWorkspaceFragment
        override fun getArguments() = Bundle().apply { putString("workspace_qr", workspaceQr) }
    }

    fun toSchedule(): NavDirections = ActionOnlyNavDirections(R.id.scheduleListDestination)

    fun actionToScheduleList(): NavDirections = toSchedule()

    fun toVisitorPreRegister(): NavDirections = ActionOnlyNavDirections(R.id.inviteVisitorFragment)

    fun toVisitor(): NavDirections = ActionOnlyNavDirections(R.id.myVisitorsFragment)

    companion object {
        @JvmField
        val factory = ScanActions()
    }
}
