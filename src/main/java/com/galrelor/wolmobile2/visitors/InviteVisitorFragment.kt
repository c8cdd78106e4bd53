/*
 * Collects a visitor invitation (location, visitor name, company, email, start and end time),
 * validates it and sends it through WolApiClient.inviteVisitor, then goes back up the navigation
 * stack. Choices made on other screens are read in onViewCreated from keys in the current
 * back-stack entry's saved state handle. They are kept in fields and copied into the views in
 * onResume. The pickers write the chosen times into the fields and labels directly. Start and end
 * survive recreation as epoch milliseconds in the instance state, which onViewCreated reads back
 * before onResume displays them.
 */
package com.galrelor.wolmobile2.visitors

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.api.WolApiClient
import app.android.formatDate
import app.android.formatIsoDateTime
import app.android.getAppString
import app.android.hideKeyboard
import app.binding.UriUtils.isValidEmail
import app.android.setOnClick
import app.android.showToast
import app.location.AppPreferences
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import dialogs.LoadingDialog
import com.galrelor.wolmobile2.databinding.InviteVisitorFragmentBinding
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.visitors.VisitorInviteModel
import com.galrelor.wolmobile2.models.visitors.VisitorSearchModel
import com.galrelor.wolmobile2.view.KeyboardEventListener
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import delegates.FragmentViewBindingDelegate

/**
 * Fragment responsible to show invite visitor
 *
 */
class InviteVisitorFragment : ToolbarFragment() {
    /**
     * Defaults to the saved user's home location and is replaced by a "selectedLocation" result.
     * Confirming needs a non-null id here.
     */
    private var location: LocationModel? = null
    private var visitorSearch: VisitorSearchModel? = null
    /**
     * Both times stay null until picked or restored, and they are always built in the system
     * default zone.
     */
    private var startDateTime: ZonedDateTime? = null
    private var endDateTime: ZonedDateTime? = null
    /**
     * Holds only non-empty values. When set, it overrides the search result's name in onResume.
     */
    private var fullName: String? = null

    private val bindingDelegate =
        FragmentViewBindingDelegate(InviteVisitorFragmentBinding::class.java)
    private val binding: InviteVisitorFragmentBinding by bindingDelegate

    /**
     * Creates the fragment view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolbarTitle(this, getAppString(TextIds.inviteVisitorTitle))
        return binding.root
    }

    /**
     * Fills the form from the current state.
     */
    override fun onResume() {
        super.onResume()
        // The search result fills the name first, so a later non-empty fullName wins. Because this
        // runs on every resume, values set in onViewCreated or by the pickers are shown again
        // after returning from another screen.
        binding.run {
            textViewLocationName.text = location?.name
            visitorSearch?.let {
                textViewProfileName.text = it.name
                editTextCompany.setText(it.organization)
                editTextEmail.setText(it.email)
            }
            fullName?.let {
                if (it.isNotEmpty()) textViewProfileName.text = fullName
            }
            startDateTime?.let { textViewStart.text = formatDate(it, "d MMMM yyyy hh:mm a") }
            endDateTime?.let { textViewEnd.text = formatDate(it, "d MMMM yyyy hh:mm a") }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An unset time is written as 0, and onViewCreated treats 0 as "no value".
        val start = startDateTime?.toInstant()?.toEpochMilli()
        val end = endDateTime?.toInstant()?.toEpochMilli()
        outState.putLong("start_date_time", start ?: 0L)
        outState.putLong("end_date_time", end ?: 0L)
    }

    /**
     * Reads navigation results and wires up the form.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        location = AppPreferences.INSTANCE.savedUser?.home_location
        // A location left under "selectedLocation" replaces the home-location default.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.get<LocationModel>("selectedLocation")?.also {
                location = it
            }
        // An empty "FullName" result becomes null, so it can't blank the name.
        fullName = findNavController().currentBackStackEntry?.savedStateHandle
            ?.get<String>("FullName")?.takeIf { it.isNotEmpty() }
        visitorSearch = findNavController().currentBackStackEntry?.savedStateHandle
            ?.get<VisitorSearchModel>("VisitorSearchModel")

        binding.run {
            // Opens the location list with fromSchedulePage false and fromInviteVisitorPage true.
            constraintLayoutOrgan.setOnClick {
                requireContext().hideKeyboard(it)
                it.findNavController().navigate(
                    VisitorFragmentDirections.actionLocationList(false, true)
                )
            }
            // Passes the current location and the displayed name to the name search.
            constraintLayoutName.setOnClick {
                requireContext().hideKeyboard(it)
                it.findNavController().navigate(
                    VisitorFragmentDirections.actionVisitorSearchName(
                        selectedLocation = location,
                        visitorName = textViewProfileName.text.toString()
                    )
                )
            }
            constraintLayoutStart.setOnClick {
                requireContext().hideKeyboard(it)
                // Default start is the next hour after now. At 10:40 it gives 11:40, which becomes
                // 11:00 once minutes and seconds are zeroed.
                showDatePickerAsOverlay(startDateTime ?: ZonedDateTime.now().plusHours(1).withMinute(0).withSecond(0)) { dateTime ->
                    startDateTime = dateTime
                    binding.textViewStart.text = formatDate(dateTime, "d MMMM yyyy hh:mm a")
                }
            }
            constraintLayoutEnd.setOnClick {
                requireContext().hideKeyboard(it)
                // Default end is the existing end, else start plus one hour, else two hours ahead
                // on the hour. At 10:40 with no start, that is 12:00.
                showDatePickerAsOverlay(endDateTime ?: startDateTime?.plusHours(1) ?: ZonedDateTime.now().plusHours(2).withMinute(0).withSecond(0)) { dateTime ->
                    endDateTime = dateTime
                    binding.textViewEnd.text = formatDate(dateTime, "d MMMM yyyy hh:mm a")
                }
            }

            // The keyboard's Next action on the email field jumps to the start picker. Returning
            // true consumes the action, and other actions fall through.
            editTextEmail.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    requireContext().hideKeyboard(binding.editTextEmail)
                    showDatePickerAsOverlay(startDateTime ?: ZonedDateTime.now().plusHours(1).withMinute(0).withSecond(0)) { dateTime ->
                        startDateTime = dateTime
                        binding.textViewStart.text = formatDate(dateTime, "d MMMM yyyy hh:mm a")
                    }
                    true
                } else false
            }

            // Checks run in this order: location id, name, email, start, end, and end not before
            // start. The first failure shows a toast and stops. An end equal to the start passes.
            btnConfirm.setOnClick {
                if (location?.id == null) {
                    requireContext().showToast(TextIds.locationRequired)
                    return@setOnClick
                }

                val name = textViewProfileName.text.toString()
                val organization = editTextCompany.text.toString()
                val email = editTextEmail.text.toString()

                if (name.isEmpty()) {
                    requireContext().showToast(TextIds.nameRequired)
                    return@setOnClick
                }

                if (!email.isValidEmail()) {
                    requireContext().showToast(TextIds.invalidEmail)
                    return@setOnClick
                }

                if (startDateTime == null) {
                    requireContext().showToast(TextIds.startDateRequired)
                    return@setOnClick
                }

                if (endDateTime == null) {
                    requireContext().showToast(TextIds.endDateRequired)
                    return@setOnClick
                }

                if (endDateTime!! < startDateTime!!) {
                    requireContext().showToast(TextIds.endBeforeStart)
                    return@setOnClick
                }

                // A visitor chosen from search keeps its id and type. Otherwise both are null.
                // Name, company and email always come from the form.
                val visitorInviteModel = visitorSearch?.let {
                    VisitorInviteModel(
                        it.id,
                        it.type,
                        name,
                        organization,
                        email,
                        formatIsoDateTime(startDateTime),
                        formatIsoDateTime(endDateTime)
                    )
                } ?: VisitorInviteModel(
                    null,
                    null,
                    name,
                    organization,
                    email,
                    formatIsoDateTime(startDateTime),
                    formatIsoDateTime(endDateTime)
                )

                // The callback ignores both of its arguments. Whatever they hold, it dismisses the
                // loading dialog and navigates up.
                LoadingDialog.show(requireContext())
                WolApiClient.instance.inviteVisitor(location!!.id!!, visitorInviteModel) { _, _ ->
                    LoadingDialog.dismiss()
                    findNavController().navigateUp()
                }
            }
            btnConfirm.visibility = View.VISIBLE
            // The confirm button is hidden while the keyboard is open and reappears 100 ms after
            // it closes. The delayed post checks isViewDestroyed because it can run after the view
            // is gone.
            KeyboardEventListener(activity, lifecycle) { isOpen ->
                if (isOpen) {
                    binding.btnConfirm.visibility = View.GONE
                } else {
                    binding.btnConfirm.postDelayed({ if (!isViewDestroyed()) binding.btnConfirm.visibility = View.VISIBLE }, 100)
                }
            }
            // Zero is skipped as unset. Restored times use the current system zone, not the zone
            // they were saved in.
            savedInstanceState?.let {
                val start = it.getLong("start_date_time")
                val end = it.getLong("end_date_time")
                if (start != 0L) startDateTime = Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault())
                if (end != 0L) endDateTime = Instant.ofEpochMilli(end).atZone(ZoneId.systemDefault())
            }
        }
    }

    /**
     * Opens a date picker followed by a time picker.
     */
    private fun showDatePickerAsOverlay(
        zonedDateTime: ZonedDateTime,
        callback: (ZonedDateTime) -> Unit
    ) {
        // The time dialog opens only after a date is set, and the callback fires only once a time
        // is also set. The Android date picker numbers months from 0, so March goes in as 2 and
        // comes back as 3 after month + 1. Seconds and nanoseconds are set to 0, and the clock
        // style follows the device's 24-hour setting.
        DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                TimePickerDialog(
                    requireContext(),
                    { _, hour, minute ->
                        callback(
                            ZonedDateTime.of(
                                year,
                                month + 1,
                                day,
                                hour,
                                minute,
                                0,
                                0,
                                ZoneId.systemDefault()
                            )
                        )
                    },
                    zonedDateTime.hour,
                    zonedDateTime.minute,
                    DateFormat.is24HourFormat(requireContext())
                ).let {
                    it.show()
                }
            },
            zonedDateTime.year,
            zonedDateTime.monthValue - 1,
            zonedDateTime.dayOfMonth
        ).let {
            it.show()
        }
    }

    companion object
}
