/*
 * Collects a new schedule's days, times, mode and location in fields on the fragment. It redraws
 * them through showSchedule and showTimes after each change, and on confirm turns every chosen day
 * into one request entry. onCreateView reads the navigation arguments only while dates or location
 * are still unset, so choices made before leaving for another screen and coming back are kept.
 * onViewCreated then takes any location handed back from the location list. start() and end()
 * derive each day's times from the same fields for both the display and the request. After a
 * successful save, ScheduleCalendarFragment.reset() runs before the view check, and only then does
 * the flow fetch zones or open the details.
 */
package com.galrelor.wolmobile2.schedule

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.android.formatDayMonthShort
import app.android.formatIsoDate
import app.android.formatIsoDateTime
import app.android.formatTime12Upper
import app.android.getAppString
import app.android.setOnClick
import app.android.showAlertDialog
import app.android.showToast
import app.api.WolApiClient
import app.location.AppPreferences
import app.resources2.TextIds
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.ScheduleNewFragmentBinding
import com.galrelor.wolmobile2.location.GeofenceMapFragment
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.workspace.LocationBasicModel
import com.galrelor.wolmobile2.models.workspace.ScheduleIdModel
import com.galrelor.wolmobile2.models.workspace.ScheduleListModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.UpdateScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceListModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * A new schedule on one or more days (from the calendar, "book again", or a scanned workspace's
 * day): location (with its map), days, all day or from/until, on site or remote. Confirm creates
 * one schedule a day (/updateschedules). A scanned workspace is booked with them; otherwise, for an
 * on-site schedule at a location that schedules workspaces, the zone choice follows, else the new
 * schedules' details.
 */
class ScheduleNewFragment : GeofenceMapFragment() {

    private val binding by FragmentViewBindingDelegate(ScheduleNewFragmentBinding::class.java)
    /**
     * Each chosen day at midnight in the device's zone. start() and end() build times on these.
     * The first entry alone drives the shown times, the date picker's initial day and the team
     * link.
     */
    private var dates: List<ZonedDateTime> = emptyList()
    private var workspaceInfo: WorkspaceInfoModel? = null
    private var allDay = false
    /**
     * The times 8:00 to 17:00 apply until a time picker changes them. They are kept while all day
     * is on, so turning the switch off brings the last picked times back.
     */
    private var startHour = 8
    private var startMinute = 0
    private var endHour = 17
    private var endMinute = 0
    /** 1 on site, 2 remote, as schedules carry it. */
    private var mode = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = ScheduleNewFragmentArgs.fromBundle(requireArguments())
        workspaceInfo = args.workspaceInfoModel
        // The fragment's fields outlive its view, so a day picked earlier survives a return from
        // another screen. Null entries in the argument list are dropped by mapNotNull.
        if (dates.isEmpty()) {
            // Days come as "yyyy-MM-dd" (or a longer ISO date-time); none means today.
            dates = args.selectedDates?.mapNotNull { day -> day?.let { LocalDate.parse(it.take(10)).atStartOfDay(ZoneId.systemDefault()) } }
                .orEmpty().ifEmpty { listOf(LocalDate.now().atStartOfDay(ZoneId.systemDefault())) }
        }
        // The location comes from the scanned workspace, looked up through knownLocation, or else
        // from the saved user's home location. When both are null, confirm() stops with a toast.
        if (location == null) {
            location = knownLocation(workspaceInfo?.location_basic) ?: AppPreferences.INSTANCE.savedUser?.home_location
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A location picked on the locations list comes back in this entry's saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.get<LocationModel>("selectedLocation")?.let { location = it }
        setMapView(binding.mapViewLocation)
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(this, getString(R.string.page_new_schedule))

        binding.constraintLayoutOrgan.setOnClick {
            // A scanned workspace fixes the location.
            if (workspaceInfo == null) {
                findNavController().navigate(ScheduleActions3.actionLocationList(true, false))
            }
        }
        binding.linearDates.setOnClick { pickDate() }
        // The switch has already toggled when the click arrives, so isChecked holds its new state.
        binding.switchAllDay.setOnClick {
            allDay = binding.switchAllDay.isChecked
            showTimes()
        }
        binding.linearFrom.setOnClick {
            // The false argument opens a 12-hour picker, which matches the 12-hour text from
            // formatTime12Upper. Only these fields change; the days themselves are not touched.
            TimePickerDialog(it.context, { _, hour, minute ->
                startHour = hour
                startMinute = minute
                showTimes()
            }, startHour, startMinute, false).show()
        }
        binding.linearUntil.setOnClick {
            TimePickerDialog(it.context, { _, hour, minute ->
                endHour = hour
                endMinute = minute
                showTimes()
            }, endHour, endMinute, false).show()
        }
        binding.linearSchedulingMode.setOnClick { chooseMode() }
        binding.linearMyTeam.setOnClick {
            // The team screen sees only the first day: its ZonedDateTime text plus that day's
            // start and end.
            val day = dates.first()
            findNavController().navigate(ScheduleActions2.actionMyTeam(location, day.toString(), null,
                formatIsoDateTime(start(day)), formatIsoDateTime(end(day))))
        }
        binding.btnConfirm.setOnClick { confirm() }
        showSchedule()
    }

    /** The full location (prefs, coordinates) when the home list has it. */
    private fun knownLocation(basic: LocationBasicModel?): LocationModel? {
        // When the id is found in no organisation of the saved home, a bare model with just id and
        // name is returned. With null prefs, showSchedule then treats it as a whole-day location,
        // so allDay becomes true and the switch is disabled.
        val id = basic?.id ?: return null
        return AppPreferences.INSTANCE.savedHome?.location_list?.organisations
            ?.flatMap { it.locations.orEmpty() }?.firstOrNull { it.id == id }
            ?: LocationModel(id = id, name = basic.name)
    }

    private fun showSchedule() {
        val place = location
        binding.location = place
        binding.user = AppPreferences.INSTANCE.savedUser
        // A day that formatDayMonthShort cannot format shows as an empty entry between commas.
        binding.textViewDates.text = dates.joinToString(", ") { formatDayMonthShort(it) ?: "" }
        // As on the edit-time screen: a location that does not schedule by the hour books whole days.
        val hourly = place?.prefs?.scheduling?.scheduling_is_hourly == true
        // This line only ever sets allDay to true. Moving to an hourly location afterwards
        // re-enables the switch but leaves it checked.
        if (place != null && !hourly) allDay = true
        binding.switchAllDay.isEnabled = place == null || hourly
        binding.switchAllDay.isChecked = allDay
        // Mode 2 shows the off-site text; any other value shows on-site.
        binding.textViewSchedulingMode.text = getAppString(if (mode == 2) TextIds.modeOffsite else TextIds.modeOnsite)
        showTimes()
    }

    private fun showTimes() {
        // Every day uses the same hour and minute, so the first day's times stand for all of them.
        val day = dates.first()
        binding.fromTime = formatTime12Upper(start(day))
        binding.untilTime = formatTime12Upper(end(day))
        binding.linearFrom.visibility = if (allDay) View.GONE else View.VISIBLE
        binding.linearUntil.visibility = if (allDay) View.GONE else View.VISIBLE
    }

    /**
     * With allDay set, the start is midnight. Otherwise only the hour and minute are replaced, and
     * seconds stay zero from atStartOfDay. Example: startHour 8 and startMinute 30 give 08:30 on
     * that day.
     */
    private fun start(day: ZonedDateTime): ZonedDateTime =
        if (allDay) day else day.withHour(startHour).withMinute(startMinute)

    /**
     * With allDay set, the end is the next midnight, so the day spans 24 local hours. Otherwise,
     * 17 and 0 give 17:00 on the same day.
     */
    private fun end(day: ZonedDateTime): ZonedDateTime =
        if (allDay) day.plusDays(1) else day.withHour(endHour).withMinute(endMinute)

    private fun pickDate() {
        val day = dates.first()
        // DatePicker months count from 0, hence the -1 here and the +1 in the callback. A pick
        // replaces all chosen days with that single day.
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            dates = listOf(LocalDate.of(year, month + 1, dayOfMonth).atStartOfDay(ZoneId.systemDefault()))
            showSchedule()
        }, day.year, day.monthValue - 1, day.dayOfMonth).apply {
            // Days before today cannot be picked.
            datePicker.minDate = System.currentTimeMillis() - 1000
        }.show()
    }

    private fun chooseMode() {
        // Index 0 maps to mode 1 (on site) and index 1 to mode 2 (remote); the checked item is
        // derived the same way.
        val items = arrayOf(getAppString(TextIds.modeOnsite), getAppString(TextIds.modeOffsite))
        AlertDialog.Builder(requireContext())
            .setTitle(TextIds.selectMode)
            .setSingleChoiceItems(items, if (mode == 2) 1 else 0) { dialog, which ->
                mode = if (which == 0) 1 else 2
                showSchedule()
                dialog.dismiss()
            }
            .show()
    }

    private fun confirm() {
        val place = location
        val locationId = place?.id
        if (locationId == null) {
            requireContext().showToast(TextIds.locationRequired)
            return
        }
        // Each day becomes one entry with the same flags, times, mode and scanned workspace id, or
        // null. Example: two days at 09:00–17:00 give two entries that differ only in date.
        val schedules = dates.map { day ->
            UpdateScheduleModel(null, if (allDay) 1 else 0, locationId, formatIsoDateTime(start(day)),
                formatIsoDateTime(end(day)), mode, workspaceInfo?.id)
        }
        LoadingDialog.show(requireContext())
        WolApiClient.instance.updateSchedules(schedules) { result, error ->
            LoadingDialog.dismiss()
            val created = (result as ScheduleListModel?)?.schedules
            // A failure shows an alert only when the error has a message. An empty result without
            // an error leaves the screen as it is, with no feedback.
            if (error != null || created.isNullOrEmpty()) {
                error?.message?.let {
                    context?.showAlertDialog(message = it, positiveButton = getAppString(TextIds.confirm), positiveCallback = {})
                }
                return@updateSchedules
            }
            // This runs before the view check, so it happens even if the screen has gone.
            ScheduleCalendarFragment.reset()
            if (isViewDestroyed()) return@updateSchedules
            val scheduling = place.prefs?.scheduling
            // The zone choice follows only for an on-site schedule with no scanned workspace, and
            // only when both scheduling flags are true. Any null flag counts as off.
            if (workspaceInfo == null && mode == 1 && scheduling?.workspace_addon_enabled == true
                && scheduling.workspace_selection_scheduling_active == true) {
                chooseZone(locationId, place, created)
            } else {
                findNavController().navigate(ScheduleActionDirections.actionScheduleDetails(
                    created.toTypedArray(), selectedDates(), place, isFromSignedInPage = false, isFromScheduleCalendarPage = false))
            }
        }
    }

    /** The zones with the desks free for all the new schedules (/workspacelist). */
    private fun chooseZone(locationId: Int, place: LocationModel, created: List<ScheduleModel>) {
        LoadingDialog.show(requireContext())
        // Desks are asked for against all the new schedule ids at once. The error is ignored, and
        // a null result is passed on as null.
        WolApiClient.instance.getWorkspaceList(locationId, null, created.map { ScheduleIdModel(it.id) }, null) { result, _ ->
            LoadingDialog.dismiss()
            if (isViewDestroyed()) return@getWorkspaceList
            findNavController().navigate(ScheduleActions2.actionSelectWorkspace(
                created.toTypedArray(), selectedDates(), place, result as WorkspaceListModel?, null, null))
        }
    }

    /**
     * Days that formatIsoDate cannot format are left out.
     */
    private fun selectedDates(): Array<String> = dates.mapNotNull { formatIsoDate(it) }.toTypedArray()
}
