/*
 * Shows the zones of a WorkspaceListModel as a sectioned list, one section per group that still
 * has zones matching the search text. The model is either passed in or fetched here. The list is
 * rebuilt from that model on every query change. The tapped zone is held in selectedZone, which
 * all sections share, so only one radio button is checked across groups. The location and schedule
 * ids come through two computed properties that both network calls use. They read either the
 * schedule being changed or the new schedules and their location.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.setOnClick
import app.api.WolApiClient
import app.location.AppPreferences
import app.resources2.ToolbarFragment
import app.schedule.calendar.ScheduleCalendarHelper
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.ItemZoneSelectorGroupedBinding
import com.galrelor.wolmobile2.databinding.ItemZoneSelectorHeaderGroupedBinding
import com.galrelor.wolmobile2.databinding.ScheduleSelectZoneFragmentBinding
import com.galrelor.wolmobile2.models.workspace.ScheduleIdModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceListModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceZoneGroupModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceZoneModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * The zones of the schedules' location, grouped, with how many of their desks are free for the
 * schedules' times; the search box filters them by name. Confirm loads the chosen zone's desks
 * (/workspacezone) for the workspace choice. Reached with the zones of new schedules, or with none
 * to change the workspace of one schedule (/workspacelist is then asked here). Leaving before a
 * desk is booked cancels the new schedules.
 */
class ScheduleSelectZoneFragment : ToolbarFragment(), SearchView.OnQueryTextListener {

    private val binding by FragmentViewBindingDelegate(ScheduleSelectZoneFragmentBinding::class.java)
    private lateinit var args: ScheduleSelectZoneFragmentArgs
    /**
     * Kept on the fragment, so a view rebuilt after a return from the desk screen reuses it
     * without a new request.
     */
    private var workspaceList: WorkspaceListModel? = null
    /**
     * Survives view recreation, so the checked zone stays checked after coming back.
     */
    private var selectedZone: WorkspaceZoneModel? = null
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    /**
     * The changed schedule's location takes precedence. When both are null, loadZones and openZone
     * return without doing anything.
     */
    private val locationId: Int?
        get() = args.updateWorkspaceForSchedule?.location_basic?.id ?: args.selectedLocation?.id

    /** The new schedules the desks must be free for. */
    private val scheduleIds: List<ScheduleIdModel>?
        get() = args.createdSchedules?.map { ScheduleIdModel(it.id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        args = ScheduleSelectZoneFragmentArgs.fromBundle(requireArguments())
        if (workspaceList == null) workspaceList = args.workspaceListModel
        binding.user = AppPreferences.INSTANCE.savedUser
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(this, getString(R.string.page_select_zone))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = sectionAdapter
        binding.searchView.setOnQueryTextListener(this)
        binding.btnConfirm.setOnClick { openZone() }

        // The helper is given the new schedule ids and the schedule being changed. The lambda
        // passed last navigates up.
        ScheduleCalendarHelper.INSTANCE.setupNavigation(this, true, null,
            args.createdSchedules?.mapNotNull { it.id }, args.updateWorkspaceForSchedule) {
            findNavController().navigateUp()
        }

        if (workspaceList == null) loadZones() else showZones(null)
    }

    private fun loadZones() {
        val id = locationId ?: return
        LoadingDialog.show(requireContext())
        // The changed schedule's id and the new schedule ids are sent together. The error is
        // ignored, so a failure shows an empty list. The result is stored even when the view is
        // gone, so a later view reuses it.
        WolApiClient.instance.getWorkspaceList(id, args.updateWorkspaceForSchedule?.id, scheduleIds, null) { result, _ ->
            LoadingDialog.dismiss()
            workspaceList = result as WorkspaceListModel?
            if (!isViewDestroyed()) showZones(binding.searchView.query?.toString())
        }
    }

    /**
     * Every call drops all sections and rebuilds them. An empty or null query keeps every zone.
     * Otherwise matching is a case-insensitive substring test, and zones with a null name never
     * match. Example: "east" keeps "East Wing" and "Northeast" and drops "Lobby". A group with no
     * remaining zones gets no section, while its header counts stay the group's totals.
     */
    private fun showZones(query: String?) {
        sectionAdapter.removeAllSections()
        workspaceList?.zone_groups?.forEach { group ->
            val zones = group.zones?.filter { query.isNullOrEmpty() || it.name?.contains(query, ignoreCase = true) == true }
            if (!zones.isNullOrEmpty()) sectionAdapter.addSection(ZoneGroupSection(group, zones))
        }
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * Submitting and typing both refilter; returning true marks the event as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        showZones(query)
        return true
    }

    override fun onQueryTextChange(query: String?): Boolean {
        showZones(query)
        return true
    }

    private fun openZone() {
        // Nothing happens until a zone is picked and a location id exists.
        val zoneId = selectedZone?.id ?: return
        val id = locationId ?: return
        LoadingDialog.show(requireContext())
        // Desks are asked for the new schedules, else for the changed schedule alone. A null
        // result, including after an error, leaves the user on this screen with no message.
        WolApiClient.instance.getWorkspaceZones(id, zoneId, scheduleIds ?: args.updateWorkspaceForSchedule?.let { listOf(ScheduleIdModel(it.id)) }) { result, _ ->
            LoadingDialog.dismiss()
            val zone = result as WorkspaceZoneModel? ?: return@getWorkspaceZones
            if (isViewDestroyed()) return@getWorkspaceZones
            findNavController().navigate(ScheduleActionDirections.actionScheduleSelectWorkspace(
                args.selectedDates, args.selectedLocation, args.createdSchedules, zone,
                args.updateWorkspaceForSchedule, args.workspaceInfoModel))
        }
    }

    /**
     * Null counts are shown as 0.
     */
    private fun availability(available: Int?, total: Int?): String =
        getString(R.string.workspaceAvailableFormat, available ?: 0, total ?: 0)

    /**
     * An inner class, so that rows can read and set selectedZone and redraw through the fragment's
     * adapter.
     */
    private inner class ZoneGroupSection(
        private val group: WorkspaceZoneGroupModel,
        private val zones: List<WorkspaceZoneModel>
    ) : Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.item_zone_selector_grouped)
            .headerResourceId(R.layout.item_zone_selector_header_grouped)
            .build()
    ) {
        override fun getContentItemsTotal(): Int = zones.size

        // Plain holders; each bind call re-binds the item view's layout.
        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            val header = ItemZoneSelectorHeaderGroupedBinding.bind(holder.itemView)
            header.textViewHeader.text = group.name
            header.textViewAvailable.text = availability(group.workspace_available, group.workspace_total)
        }

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = ItemZoneSelectorGroupedBinding.bind(holder.itemView)
            val zone = zones[position]
            // A zone is full when its available count is 0 or null. Example: null available with
            // 10 total shows 0 of 10, disables the radio and shows the close icon.
            val full = (zone.workspace_available ?: 0) == 0
            item.textViewItem.text = zone.name
            item.textViewAvailable.text = availability(zone.workspace_available, zone.workspace_total)
            // Matching is by id rather than by instance, so the pick stays checked after a search
            // rebuilds the sections. A zone with a null id is never shown as checked.
            item.radioButton.isChecked = zone.id != null && zone.id == selectedZone?.id
            item.radioButton.isEnabled = !full
            item.imageViewClose.visibility = if (full) View.VISIBLE else View.GONE
            // The whole row takes the tap, so full rows must also be ignored here and not only
            // through the disabled radio.
            item.root.setOnClick {
                if (!full) {
                    selectedZone = zone
                    // Redrawing every section clears the previously checked radio, even when it
                    // was in another group.
                    sectionAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
