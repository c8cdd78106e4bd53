/*
 * Shows one or more schedules in a list where the user can cancel a schedule or its workspace
 * booking, switch between onsite and offsite, or open the time and workspace editors; when exactly
 * one schedule is shown, its team is listed below it. onCreateView reads the navigation arguments.
 * onViewCreated applies an edited schedule handed back through saved state, sets up the buttons
 * and attaches the adapter. onResume loads schedules from the server only when none came in, then
 * fetches the team. The `schedules` array is shared: view holders read it and the cancel callbacks
 * replace it, and every change must be pushed into the adapter with setScheduleItems followed by
 * notifyDataSetChanged.
 */
package com.galrelor.wolmobile2.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.api.WolApiClient
import app.resources2.ResourceIdsPrimary
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.databinding.ItemMyTeamBinding
import com.galrelor.wolmobile2.databinding.ItemMyTeamHeaderBinding
import com.galrelor.wolmobile2.databinding.ItemScheduleDetailBinding
import com.galrelor.wolmobile2.databinding.ScheduleDetailsFragmentBinding
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.ScheduleListModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.ScheduleTeamListModel
import com.galrelor.wolmobile2.models.workspace.TeamMemberModel
import com.galrelor.wolmobile2.models.workspace.UpdateScheduleModel
import app.android.BindingAdapter
import app.android.PhotoDialog
import app.android.getAppString
import app.android.isPastDate
import app.android.parseIsoDateTime
import app.android.setOnClick
import app.android.showAlertDialog
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import navigation.Navigable
import app.location.AppPreferences

class ScheduleDetailsFragment : ToolbarFragment(), Navigable {
    /**
     * The delegate inflates ScheduleDetailsFragmentBinding, and `binding` below reads through it,
     * so `binding` is only usable between onCreateView and the view's destruction.
     */
    private val bindingDelegate = FragmentViewBindingDelegate(ScheduleDetailsFragmentBinding::class.java)
    private val binding: ScheduleDetailsFragmentBinding by bindingDelegate
    /**
     * Working copy of the shown schedules; it comes from the arguments or from the server, is
     * patched in place by onViewCreated, and is replaced by a filtered copy after each successful
     * cancel.
     */
    private var schedules: Array<ScheduleModel>? = null
    private var selectedIds: Array<String>? = null
    private var location: LocationModel? = null
    /**
     * True when opened from the signed-in page; it hides "book again", changes the title and back
     * behaviour, and is passed to every detail holder as its `editable` flag.
     */
    private var readOnly: Boolean = false
    private var hideDoneButton: Boolean = false
    private val adapter = ScheduleAdapter()
    private var teamList: ScheduleTeamListModel? = null

    /**
     * Copies the array into a list for the adapter, using an empty list when schedules is null,
     * and redraws every row, which also repositions the team rows that follow the schedules.
     */
    private fun refreshAdapter() {
        val scheduleList = schedules?.toList() ?: emptyList()
        adapter.setScheduleItems(scheduleList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder and onBindViewHolder;
     * schedule rows come first, then one team header, then one row per team member.
     */
    enum class ViewType(val value: Int) {
        SCHEDULE_DETAIL(0),
        MY_TEAM_HEADER(1),
        MY_TEAM(2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = ScheduleDetailsFragmentArgs.fromBundle(requireArguments())
        location = args.selectedLocation

        // Only take the schedules from the arguments when none are loaded yet
        if (schedules.isNullOrEmpty()) {
             // Reads directly from the arguments; when both are empty or null, loadSchedules later
             // fetches the active list from the server.
             schedules = args.selectedSchedules
        }

        // The selected dates are not shown here and are only forwarded to the new-schedule screen
        // by "book again".
        selectedIds = args.selectedDates
        readOnly = args.isFromSignedInPage
        hideDoneButton = args.isFromScheduleCalendarPage

        // Lets LiveData-backed data binding expressions in the layout follow the view lifecycle
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Runs on every return to this screen, so the team list (or the whole schedule list when
     * empty) is fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        loadSchedules()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(this,
            if (readOnly) getAppString(TextIds.signedInScheduleTitle) else getAppString(TextIds.scheduleDetailsTitle))

        ScheduleCalendarFragment.reset()

        // Replace a schedule that was edited on another screen
        val navBackStack = findNavController().currentBackStackEntry
        val savedState = navBackStack?.savedStateHandle
        // Looks up the edited schedule by id and overwrites that array slot; if the id is not in
        // the list, nothing changes. This runs before refreshAdapter below, so the first draw
        // already shows the edit.
        savedState?.get<ScheduleModel>("newUpdatedSchedule")?.let { updated ->
            val index = schedules?.indexOfFirst { it.id == updated.id } ?: -1
            if (index >= 0) {
                schedules?.set(index, updated)
            }
        }

        binding.btnBookAgain.text = getAppString(TextIds.bookAgain)
        binding.btnDone.text = getAppString(TextIds.done)

        // From the calendar page only "book" remains, worded as booking another rather than
        // booking again.
        if (hideDoneButton) {
            binding.btnDone.visibility = View.GONE
            binding.btnBookAgain.text = getAppString(TextIds.bookAnother)
        }

        binding.btnBookAgain.visibility = if (readOnly) View.GONE else View.VISIBLE

        binding.recyclerView.apply {
            // The RecyclerView's own size does not depend on its contents, so item changes need
            // not trigger a layout of the list itself.
            setHasFixedSize(true)
            adapter = this@ScheduleDetailsFragment.adapter
        }

        binding.btnDone.setOnClick {
            navigateBack()
        }

        // Starts a new booking with the same selected dates that opened this screen and no
        // workspace information.
        binding.btnBookAgain.setOnClick {
            it.findNavController().navigate(
                ScheduleActions.actionScheduleNew(
                    selectedDates = selectedIds,
                    workspaceInfoModel = null
                )
            )
        }

        refreshAdapter()
    }

    /**
     * In read-only mode this simply goes up. Otherwise it returns to the schedule list
     * destination, keeping that destination; if the list is not on the back stack, popBackStack
     * returns false and the fragment navigates up instead.
     */
    fun navigateBack() {
        val navigator = findNavController()
        if (readOnly) {
            navigator.navigateUp()
            return
        }

        val popped = navigator.popBackStack(ResourceIdsPrimary.scheduleListDestination, false)
        if (!popped && readOnly) {
            navigator.popBackStack(ResourceIdsPrimary.homeDestination, false)
        } else if (!popped && !readOnly) {
            navigator.navigateUp()
        }
    }

    private fun loadSchedules() {
        // Schedules passed in, or kept from an earlier load, skip the server call; only the team
        // is refreshed.
        if (!schedules.isNullOrEmpty()) {
            loadTeamForSchedule()
            return
        }
        LoadingDialog.show(requireContext())
        // The saved user's current location narrows the query only when signed in; otherwise
        // locationId is null.
        val locationId = if (AppPreferences.INSTANCE.isSignedIn)
            AppPreferences.INSTANCE.savedUser?.current_location?.id else null
        WolApiClient.instance.getScheduleList(filter = "active", locationId = locationId) { result, _ ->
            if (!isViewDestroyed()) {
                // A null result or null schedule list leaves schedules null, which refreshAdapter
                // turns into an empty list.
                schedules = (result as ScheduleListModel?)?.schedules?.toTypedArray()
                refreshAdapter()
                loadTeamForSchedule()
            }
            LoadingDialog.dismiss()
        }
    }

    private fun loadTeamForSchedule() {
        val firstSchedule = schedules?.firstOrNull()
        val scheduleId = firstSchedule?.id
        val locationBasicId = firstSchedule?.location_basic?.id

        // The team is only fetched for a single schedule with both a schedule id and a location
        // id; with zero or several schedules the adapter keeps whatever team list it already has.
        if (schedules?.size == 1 && scheduleId != null && locationBasicId != null) {
            LoadingDialog.show(requireContext(), true)
            WolApiClient.instance.getScheduleTeamList(
                locationId = locationBasicId,
                scheduleId = scheduleId
            ) { teamData, _ ->
                LoadingDialog.dismiss()
                teamList = teamData as ScheduleTeamListModel?
                val members = teamData?.members ?: emptyList()
                adapter.setTeamMembers(members)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Holds its own list references, so changes to the fragment's array reach the list only
     * through the setters and a notify call.
     */
    inner class ScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var scheduleItems: List<ScheduleModel> = emptyList()
        private var teamMembers: List<TeamMemberModel> = emptyList()

        fun setScheduleItems(items: List<ScheduleModel>) {
            this.scheduleItems = items
        }

        fun setTeamMembers(members: List<TeamMemberModel>) {
            this.teamMembers = members
        }

        override fun getItemCount(): Int {
            // The header row is counted only when there is at least one member. Example: 1
            // schedule and 3 members gives 1 + (3 + 1) = 5 rows.
            val myTeamCount = if (teamMembers.isNotEmpty()) (teamMembers.size + 1) else 0
            return scheduleItems.size + myTeamCount
        }

        /**
         * Continuing the example: position 0 is a schedule, position 1 the header, and positions 2
         * to 4 are members.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position < scheduleItems.size -> ViewType.SCHEDULE_DETAIL.value
                teamMembers.isNotEmpty() -> {
                    if (position == scheduleItems.size) ViewType.MY_TEAM_HEADER.value else ViewType.MY_TEAM.value
                }
                else -> ViewType.SCHEDULE_DETAIL.value
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                ViewType.SCHEDULE_DETAIL.value -> {
                    val binding = ItemScheduleDetailBinding.inflate(
                        inflater, parent, false)
                    ScheduleDetailViewHolder(readOnly, binding)
                }
                ViewType.MY_TEAM_HEADER.value -> {
                    val binding = ItemMyTeamHeaderBinding.inflate(
                        inflater, parent, false)
                    MyTeamHeaderViewHolder(binding)
                }
                ViewType.MY_TEAM.value -> {
                    val binding = ItemMyTeamBinding.inflate(
                        inflater, parent, false)
                    MyTeamViewHolder(binding)
                }
                else -> {
                    val binding = ItemMyTeamHeaderBinding.inflate(
                        inflater, parent, false)
                    MyTeamHeaderViewHolder(binding)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder.itemViewType) {
                ViewType.SCHEDULE_DETAIL.value -> {
                    (holder as? ScheduleDetailViewHolder)?.bind(scheduleItems[position])
                }
                ViewType.MY_TEAM_HEADER.value -> {
                    (holder as? MyTeamHeaderViewHolder)?.bindHeader()
                }
                ViewType.MY_TEAM.value -> {
                    // Removes the schedule rows and the header row; for position 2 with one
                    // schedule, 2 - 1 - 1 = 0 selects the first member.
                    val adjustedPosition = position - 1 - scheduleItems.size
                    if (adjustedPosition >= 0) {
                        (holder as? MyTeamViewHolder)?.bindMember(teamMembers[adjustedPosition])
                    }
                }
            }
        }
    }

    /**
     * `editable` receives the fragment's readOnly flag. When it is true, the cancel button works
     * on the workspace booking; otherwise it works on the whole schedule.
     */
    inner class ScheduleDetailViewHolder(
        private val editable: Boolean,
        binding: ViewDataBinding,
        listener: ((Any) -> Unit)? = null)
        : BindingAdapter.BaseBindingViewHolder(binding, listener) {

        private fun showCancelConfirmation(data: ScheduleModel?) {
            // The title and message match the action that the positive button will actually run
            // below.
            val title = getAppString(if (editable) TextIds.cancelWorkspaceTitle else TextIds.cancelScheduleTitle)
            val message = getAppString(if (editable) TextIds.cancelWorkspace else TextIds.cancelSchedule)

            requireContext().showAlertDialog(
                title = title,
                message = message,
                positiveCallback = {
                    if (editable) {
                        cancelWorkspaceSchedule(data)
                    } else {
                        cancelSchedule(data)
                    }
                },
                positiveButton = getAppString(TextIds.confirm),
                negativeButton = getAppString(TextIds.cancel),
                negativeCallback = {}
            )
        }

        private fun updateButtonState(data: ScheduleModel?, cancel: Button) {
            if (editable) {
                cancel.visibility = View.VISIBLE
                cancel.text = getAppString(TextIds.cancelWorkspace)
                // With no workspace booking there is nothing to cancel, so the button is hidden
                // after being set up.
                if (data?.workspace_booking?.id == null) {
                    cancel.visibility = View.GONE
                }
            } else {
                cancel.text = getAppString(TextIds.cancelSchedule)
                // A used schedule (used == 1) can no longer be cancelled, so the button is hidden.
                cancel.visibility = if (data?.used == 1) View.GONE else View.VISIBLE
            }
        }

        private fun cancelSchedule(data: ScheduleModel?) {
            // A schedule without an id cannot be cancelled on the server, so nothing happens and
            // no dialog is shown.
            val scheduleId = data?.id ?: return

            LoadingDialog.show(requireContext())
            WolApiClient.instance.cancelSchedule(
                scheduleId = scheduleId,
                scheduleIds = null,
                action = "cancel"
            ) { error ->
                LoadingDialog.dismiss()
                // On an error the list stays as it was; on success the cancelled id is removed
                // from a fresh copy of the array.
                if (error == null) {
                    val filtered = schedules?.filter {
                        it.id != scheduleId
                    }?.toTypedArray()
                    schedules = filtered
                    val updatedList = filtered?.toList() ?: emptyList()
                    adapter.setScheduleItems(updatedList)
                    adapter.notifyDataSetChanged()

                    // Once the last schedule is removed, the screen has nothing to show and
                    // returns to the schedule list.
                    if (schedules.isNullOrEmpty()) {
                        this@ScheduleDetailsFragment.findNavController().popBackStack(ResourceIdsPrimary.scheduleListDestination, false)
                    }
                }
            }
        }

        private fun updateScheduleMode(data: ScheduleModel?, mode: Int, dialog: DialogInterface?) {
            if (data?.id == null) return

            // Sends the schedule's current times, location and workspace with only the mode
            // changed, so the server receives the full schedule each time.
            val updatedSchedule = UpdateScheduleModel(
                id = data.id,
                all_day = data.all_day,
                location_id = data.location_basic?.id,
                start = data.start,
                end = data.end,
                mode = mode,
                workspace_id = data.workspace_booking?.id
            )

            LoadingDialog.show(requireContext())
            // The local mode and the list are updated only when the server accepts the change.
            // The dialog is closed either way.
            WolApiClient.instance.updateSchedule(updatedSchedule) { _, error ->
                LoadingDialog.dismiss()
                if (error == null) {
                    // The model keeps mode as a string, so the integer 1 or 2 is stored as "1" or
                    // "2", which is what the mode dialog compares against.
                    data.mode = mode.toString()
                    adapter.notifyDataSetChanged()
                }
                dialog?.dismiss()
            }
        }

        private fun navigateToTimeEdit(data: ScheduleModel?, view: Button) {
            // Opens the time editor with this schedule and the location from the arguments; an
            // edited schedule returns through the "newUpdatedSchedule" entry read in
            // onViewCreated.
            view.findNavController().navigate(
                ScheduleActions2.actionTimeEdit(
                    schedule = data,
                    selectedLocation = location
                )
            )
        }

        private fun navigateToWorkspaceEdit(data: ScheduleModel?, view: Button) {
            // Opens zone selection only to change this schedule's workspace; every
            // creation-related argument is null.
            view.findNavController().navigate(
                ScheduleActions3.actionScheduleSelectZone(
                    createdSchedules = null,
                    selectedDates = null,
                    selectedLocation = null,
                    workspaceListModel = null,
                    updateWorkspaceForSchedule = data,
                    workspaceInfoModel = null
                )
            )
        }

        private fun cancelWorkspaceSchedule(data: ScheduleModel?) {
            if (data?.id == null) return

            LoadingDialog.show(requireContext())
            // Only the workspace booking is cancelled, yet on success the schedule row is still
            // removed from this list.
            WolApiClient.instance.updateWorkspace(
                scheduleId = data.id,
                workspaceId = data.workspace_booking?.id,
                action = "cancel"
            ) { error ->
                LoadingDialog.dismiss()
                if (error == null) {
                    val filtered = schedules?.filter {
                        it.id != data.id
                    }?.toTypedArray()
                    schedules = filtered
                    val updatedList = filtered?.toList() ?: emptyList()
                    adapter.setScheduleItems(updatedList)
                    adapter.notifyDataSetChanged()

                    // When the last row is gone, the removed schedule is handed to the previous
                    // screen under "leftSchedule" before going up, unlike cancelSchedule, which
                    // pops to the schedule list.
                    if (filtered.isNullOrEmpty()) {
                        val navigator = this@ScheduleDetailsFragment.findNavController()
                        navigator.previousBackStackEntry?.savedStateHandle?.set("leftSchedule", data)
                        navigator.navigateUp()
                    }
                }
            }
        }

        override fun bind(data: Any) {
            super.bind(data)
            // A value that is not a ScheduleModel gives null, and every branch below then treats
            // the row as having no data.
            val scheduleData = data as? ScheduleModel

            // Delete button
            val btnDelete = itemView.findViewById<Button>(ResourceIdsPrimary.btnDelete)
            // Runs on every bind because holders are recycled and the previous row's visibility
            // would otherwise remain.
            updateButtonState(scheduleData, btnDelete)

            // Action buttons
            val btnEditOnsite = itemView.findViewById<Button>(ResourceIdsPrimary.btnEditOnsite)
            val btnEditTime = itemView.findViewById<Button>(ResourceIdsPrimary.btnEditTime)
            val btnEditWorkspace = itemView.findViewById<Button>(ResourceIdsPrimary.btnEditWorkspace)
            btnEditWorkspace.text = getAppString(TextIds.editWorkspace)

            // Views
            val txtWorkspaceName = itemView.findViewById<TextView>(ResourceIdsPrimary.textViewWorkspace)
            val layoutWorkspace = itemView.findViewById<ConstraintLayout>(ResourceIdsPrimary.viewWorkspace)
            val imageViewMapWorkspace = itemView.findViewById<ImageView>(ResourceIdsPrimary.imageViewMapWorkspace)
            val layoutViewMyTeam = itemView.findViewById<ConstraintLayout>(ResourceIdsPrimary.viewMyTeam)
            val btnViewMyTeam = itemView.findViewById<Button>(ResourceIdsPrimary.btnViewMyTeam)

            btnDelete.setOnClick {
                showCancelConfirmation(scheduleData)
            }

            btnEditOnsite.setOnClick {
                val currentMode = scheduleData?.mode
                val items = arrayOf(getAppString(TextIds.modeOnsite),
                    getAppString(TextIds.modeOffsite))

                // Only "2" preselects offsite (index 1); "1", any other value or null preselects
                // onsite.
                val checkedItem = if (currentMode == "2") 1 else 0

                val builder = AlertDialog.Builder(it.context)
                builder.setTitle(TextIds.selectMode)
                    .setSingleChoiceItems(items, checkedItem) { dialog, which ->
                        val newMode = if (which == 0) 1 else 2
                        updateScheduleMode(scheduleData, newMode, dialog)
                    }
                builder.show()
            }

            btnEditTime.setOnClick {
                navigateToTimeEdit(scheduleData, btnEditTime)
            }

            btnEditWorkspace.setOnClick {
                navigateToWorkspaceEdit(scheduleData, btnEditWorkspace)
            }

            imageViewMapWorkspace.setOnClick {
                // Shows the floor plan dialog for this schedule.
                PhotoDialog(requireContext(), "", scheduleData).show()
            }

            // Workspace booking
            val workspaceName = scheduleData?.workspace_booking?.getWorkspaceName()
            // A booked workspace always shows its name; the location setting below is checked only
            // when none is booked.
            if (!workspaceName.isNullOrEmpty()) {
                txtWorkspaceName.text = workspaceName
                layoutWorkspace.visibility = View.VISIBLE
            } else {
                // The workspace add-on flag is taken from the saved favourite location whose id
                // matches the schedule's location; if there is no match, the section is hidden.
                val favoriteLocations = AppPreferences.INSTANCE.favoriteLocations
                val location = favoriteLocations?.find {
                    it.id == scheduleData?.location_basic?.id
                }
                val workspaceAddonEnabled = location?.prefs?.scheduling?.workspace_addon_enabled == true

                if (workspaceAddonEnabled) {
                    layoutWorkspace.visibility = View.VISIBLE
                    txtWorkspaceName.text = getAppString(TextIds.noWorkspaceBooked)
                    btnEditWorkspace.text = getAppString(TextIds.addWorkspace)
                } else {
                    layoutWorkspace.visibility = View.GONE
                }
            }

            // Past schedule check
            val scheduleStartDate = scheduleData?.start?.let { parseIsoDateTime(it) }
            val scheduleEndDate = scheduleData?.end?.let { parseIsoDateTime(it) }

            // Editing is hidden only when both start and end parse and both lie in the past. If
            // either date is missing or does not parse, the used check below decides instead.
            if (scheduleStartDate != null && isPastDate(scheduleStartDate) &&
                scheduleEndDate != null && isPastDate(scheduleEndDate)) {
                btnEditTime.visibility = View.GONE
                btnEditWorkspace.visibility = View.GONE
            } else {
                btnEditTime.visibility = if (scheduleData?.used == 1) View.GONE else View.VISIBLE
                btnEditWorkspace.visibility = if (scheduleData?.used == 1) View.GONE else View.VISIBLE
            }

            // Floor plan map, constrained inside the workspace layout
            val floorPlan = scheduleData?.workspace_booking?.floor_plan
            // Visibility is set in both branches because recycled rows would otherwise keep the
            // map shown or hidden from another schedule.
            if (floorPlan.isNullOrEmpty()) {
                imageViewMapWorkspace.visibility = View.GONE
            } else {
                imageViewMapWorkspace.visibility = View.VISIBLE
                val params = imageViewMapWorkspace.layoutParams as ConstraintLayout.LayoutParams
                // A used schedule pins the map to the right edge of the workspace box; otherwise
                // it sits right after the name. The unused constraint is reset to NO_ID because
                // the layout params persist across recycled rows, and a leftover constraint would
                // pull the image in both directions.
                if (scheduleData?.used == 1) {
                    params.endToEnd = layoutWorkspace.id
                    params.startToEnd = View.NO_ID
                } else {
                    params.endToEnd = View.NO_ID
                    params.startToEnd = txtWorkspaceName.id
                }
                params.topToTop = layoutWorkspace.id
                params.bottomToBottom = layoutWorkspace.id
                // Changed constraints only take effect after a new layout pass.
                imageViewMapWorkspace.requestLayout()
            }

            // With exactly one schedule the team is listed below it, so the team link is hidden
            if (schedules?.size == 1) layoutViewMyTeam.visibility = View.GONE else layoutViewMyTeam.visibility = View.VISIBLE

            // My team navigation
            btnViewMyTeam.setOnClick {
                // Opens the team screen for this one schedule; the link is shown only when several
                // schedules are listed.
                this@ScheduleDetailsFragment.findNavController().navigate(
                    ScheduleActions2.actionMyTeam(
                        selectedLocation = null,
                        selectedDate = null,
                        schedule = scheduleData,
                        startTime = null,
                        endTime = null
                    )
                )
            }
        }
    }

    /**
     * The header is a static layout; bindHeader exists only so onBindViewHolder can treat every
     * row type alike.
     */
    inner class MyTeamHeaderViewHolder(binding: ItemMyTeamHeaderBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindHeader() {
            // The header has no data to bind
        }
    }

    inner class MyTeamViewHolder(
        private val binding: ItemMyTeamBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindMember(data: TeamMemberModel) {
            // Hands the member to the layout's data binding variable, which fills the row's views.
            binding.data = data
        }
    }
}
