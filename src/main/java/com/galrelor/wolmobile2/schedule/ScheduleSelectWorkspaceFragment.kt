/*
 * Shows the zone's desks from the navigation arguments, keeps the single pick in each model's
 * local_selected flag, and sends that pick to the booking call. The schedule ids come from the new
 * schedules when they were passed, else from the one schedule being changed. After a successful
 * booking, ScheduleCalendarFragment.reset() runs first. The result then goes either back to an
 * earlier back stack entry or forward into the details screen.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.android.BindingAdapter
import app.android.getAppString
import app.android.loadImage
import app.android.setOnClick
import app.android.showAlertDialog
import app.api.WolApiClient
import app.location.AppPreferences
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.ScheduleSelectWorkspaceFragmentBinding
import com.galrelor.wolmobile2.models.workspace.WorkspaceBookingModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog

/**
 * The desks of the chosen zone over its floor plan; a free desk can be picked. Confirm books it
 * for the new schedules (/workspacebooking) and shows their details, or, when one schedule's
 * workspace is being changed, books it for that schedule and returns to its details with the
 * updated schedule.
 */
class ScheduleSelectWorkspaceFragment : ToolbarFragment() {

    private val binding by FragmentViewBindingDelegate(ScheduleSelectWorkspaceFragmentBinding::class.java)
    /**
     * Set in onCreateView and read later by onViewCreated and book(), so both rely on that order.
     */
    private lateinit var args: ScheduleSelectWorkspaceFragmentArgs
    private val adapter = WorkspaceAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        args = ScheduleSelectWorkspaceFragmentArgs.fromBundle(requireArguments())
        adapter.items = args.workspaceZoneModel?.workspaces.orEmpty()
        binding.user = AppPreferences.INSTANCE.savedUser
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(this, args.workspaceZoneModel?.name ?: getString(R.string.page_select_workspace))
        // An empty or missing floor plan leaves the image view untouched.
        args.workspaceZoneModel?.floor_plan?.takeIf { it.isNotEmpty() }?.let { binding.imageViewFloorPlan.loadImage(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setClickListener { picked ->
            val workspace = picked as WorkspaceModel
            // Desks whose available flag is false or null ignore taps. Comparing by identity marks
            // exactly the tapped model and clears every other one, and notifyDataSetChanged
            // redraws all rows.
            if (workspace.available == true) {
                adapter.items.forEach { it.local_selected = it === workspace }
                adapter.notifyDataSetChanged()
            }
        }
        binding.btnConfirm.setOnClick { book() }
    }

    private fun book() {
        // With no desk marked, confirm does nothing.
        val workspaceId = adapter.items.firstOrNull { it.local_selected }?.id ?: return
        val changed = args.updateWorkspaceForSchedule
        // The new schedules win when present; the changed schedule is used only without them.
        // Schedules with null ids are dropped. Example: three new schedules send three ids in one
        // booking.
        val scheduleIds = (args.createdSchedules?.toList() ?: listOfNotNull(changed)).mapNotNull { it.id }
        LoadingDialog.show(requireContext())
        WolApiClient.instance.bookWorkspace(scheduleIds, workspaceId) { result, error ->
            LoadingDialog.dismiss()
            val booked = (result as WorkspaceBookingModel?)?.schedule
            // An alert appears only for an error with a message. An empty result without an error
            // leaves the screen unchanged.
            if (error != null || booked.isNullOrEmpty()) {
                error?.message?.let {
                    context?.showAlertDialog(message = it, positiveButton = getAppString(TextIds.confirm), positiveCallback = {})
                }
                return@bookWorkspace
            }
            ScheduleCalendarFragment.reset()
            // The reset happens even when the view is already gone.
            if (isViewDestroyed()) return@bookWorkspace
            val navController = findNavController()
            if (changed != null) {
                // Back to the schedule's details, which replace it with the one handed back here.
                navController.popBackStack(R.id.customBackFragment, false)
                navController.currentBackStackEntry?.savedStateHandle?.set("newUpdatedSchedule", booked.first())
            } else {
                navController.navigate(ScheduleActionDirections.actionScheduleDetails(booked.toTypedArray(),
                    args.selectedDates, args.selectedLocation, isFromSignedInPage = false, isFromScheduleCalendarPage = false))
            }
        }
    }

    /**
     * Serves items by position with one row layout. The click listener it is given goes to every
     * holder, which is how taps reach the listener set in onViewCreated.
     */
    private class WorkspaceAdapter : BindingAdapter() {
        var items: List<WorkspaceModel> = emptyList()

        override fun getLayoutId(position: Int): Int = R.layout.item_workspace_selector

        override fun getItem(position: Int): Any = items[position]

        override fun getItemCount(): Int = items.size

        override fun createViewHolder(binding: ViewDataBinding, clickListener: Function1<Any?, Any?>?): BaseBindingViewHolder =
            BaseBindingViewHolder(binding, clickListener)
    }
}
