/*
 * Loads the visitor list on every resume and keeps the returned locations in a field, building one
 * VisitorGroupSection per location. Row taps arrive as a section and a position, which openVisitor
 * maps back through that field. Swipes arrive as a flat adapter position, which visitorAt maps. A
 * swipe that is not confirmed is undone by notifying that row as changed, which redraws it in
 * place. After a cancel attempt, the list is reloaded whether or not an error came back.
 */
package com.galrelor.wolmobile2.visitors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import app.android.SwipeActionCallback
import app.android.setOnClick
import app.android.showAlertDialogRes
import app.android.showToastIfEnabled
import app.api.WolApiClient
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.visitor.VisitorGroupSection
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.MyVisitorsFragmentBinding
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.visitors.VisitorBasicModel
import com.galrelor.wolmobile2.models.visitors.VisitorListModel
import com.galrelor.wolmobile2.models.visitors.VisitorLocation
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * The visitors the user pre-registered (/visitorpreregisterlist), one section per location. A row
 * opens the visitor's info; a swiped row asks to cancel that pre-registration (/visitorcancel);
 * the button opens the invite form.
 */
class MyVisitorsFragment : ToolbarFragment() {

    private val binding by FragmentViewBindingDelegate(MyVisitorsFragmentBinding::class.java)
    private val adapter = SectionedRecyclerViewAdapter()
    private var locations: List<VisitorLocation> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbarTitle(this, getString(TextIds.visitorSection))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Each swipe reports its flat adapter position, which counts header rows too.
        ItemTouchHelper(object : SwipeActionCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
                confirmCancel(viewHolder.bindingAdapterPosition)
        }).attachToRecyclerView(binding.recyclerView)
        binding.btnInviteVisitor.setOnClick {
            findNavController().navigate(VisitorDirections.actionNoArgs())
        }
    }

    /** Reloaded on every return, so an invite, a sign-in or a cancel shows at once. */
    override fun onResume() {
        super.onResume()
        loadVisitors()
    }

    private fun loadVisitors() {
        LoadingDialog.show(context)
        WolApiClient.instance.getVisitorPreregisterList { data, error ->
            LoadingDialog.dismiss()
            // The view check comes before the error toast, so nothing is shown once the view is
            // gone.
            if (isViewDestroyed) return@getVisitorPreregisterList
            if (error != null) {
                context?.showToastIfEnabled(error.message)
                return@getVisitorPreregisterList
            }
            // A null response or a null location list shows the empty state.
            showLocations((data as VisitorListModel?)?.visitor_locations.orEmpty())
        }
    }

    private fun showLocations(list: List<VisitorLocation>) {
        locations = list
        adapter.removeAllSections()
        list.forEachIndexed { index, location ->
            adapter.addSection(VisitorGroupSection(index, adapter) { section, position -> openVisitor(section, position) }.also {
                it.location = location
            })
        }
        adapter.notifyDataSetChanged()
        // The empty-state view and the list are shown alternately.
        binding.linearEmptyVisitor.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun openVisitor(section: Int, position: Int) {
        // A location without an id skips navigation altogether. A position outside the visitor
        // list passes null as the visitor.
        val location = locations[section]
        findNavController().navigate(
            VisitorDirections.actionVisitorInfo(
                location.location_id ?: return,
                location.location_name,
                location.vprcq_enabled == true,
                location.visitors?.getOrNull(position)
            )
        )
    }

    /** The swiped list row as (location, visitor): each section is its header row and its visitors. */
    private fun visitorAt(adapterPosition: Int): Pair<VisitorLocation, VisitorBasicModel>? {
        // start is the header position of the current section, and each section takes one header
        // row plus one row per visitor. Example: with 2 and 3 visitors, position 4 gives 4-0-1=3,
        // outside the first section, then start becomes 3 and 4-3-1=0 gives the second location's
        // first visitor. Position 3 is the second section's header, so the result is null.
        var start = 0
        for (location in locations) {
            val visitors = location.visitors.orEmpty()
            val index = adapterPosition - start - 1
            if (index in visitors.indices) return location to visitors[index]
            start += visitors.size + 1
        }
        return null
    }

    private fun confirmCancel(adapterPosition: Int) {
        val (location, visitor) = visitorAt(adapterPosition) ?: run {
            // A swiped header or an unmatched position is put back by redrawing the row.
            adapter.notifyItemChanged(adapterPosition)
            return
        }
        requireContext().showAlertDialogRes(
            R.string.cancelVisitorTitle, null,
            TextIds.confirm, { cancelVisitor(location, visitor) },
            TextIds.dialog_cancel, { adapter.notifyItemChanged(adapterPosition) }
        )
    }

    private fun cancelVisitor(location: VisitorLocation, visitor: VisitorBasicModel) {
        // Without both ids, no request is made.
        val locationId = location.location_id ?: return
        val visitorId = visitor.id ?: return
        LoadingDialog.show(context)
        WolApiClient.instance.cancelVisitor(locationId, visitorId) { error ->
            LoadingDialog.dismiss()
            if (isViewDestroyed) return@cancelVisitor
            (error as ErrorModel?)?.let { context?.showToastIfEnabled(it.message) }
            // Reloading after a failure as well lets the list match the server.
            loadVisitors()
        }
    }
}
