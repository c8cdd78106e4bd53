/*
 * Keeps the schedules in a companion field shared by every instance, so they survive a trip to a
 * details screen and are fetched in onResume only while that field is null. The shown month lives
 * in an instance field. The arrows and each load call showMonth, which filters the schedules to
 * that month and rebuilds both adapters' lists through ScheduleCalendarHelper. Both adapters send
 * taps to onDayClick, which chooses between details and a new schedule from the day's schedules
 * and date.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.android.BindingAdapter
import app.android.formatIsoDate
import app.android.isPastDate
import app.android.isSameDate
import app.android.parseIsoDateTime
import app.android.setOnClick
import app.android.showToastIfEnabled
import app.api.WolApiClient
import app.location.AppPreferences
import app.resources2.ToolbarFragment
import app.schedule.calendar.ScheduleCalendarHelper
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.ScheduleCalendarFragmentBinding
import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel
import com.galrelor.wolmobile2.models.workspace.ScheduleListModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * The user's schedules (/schedulelist) on a month grid, with a dot on each day that has one, and
 * below it the month's schedules listed by date. A day with schedules opens them in the details
 * screen; a day without, from today on, starts a new schedule on it.
 */
class ScheduleCalendarFragment : ToolbarFragment() {

    private val binding by FragmentViewBindingDelegate(ScheduleCalendarFragmentBinding::class.java)
    /**
     * Both adapters use the same class and differ only in row layout: grid cells here, dated list
     * rows below.
     */
    private val dayAdapter = CalendarAdapter(R.layout.item_schedule_calendar_date)
    private val dateAdapter = CalendarAdapter(R.layout.item_schedule_calendar_list)
    /**
     * Starts at the current month for each new fragment and is kept across view rebuilds.
     */
    private var month: YearMonth = YearMonth.now()

    /**
     * A companion field lives outside any single fragment instance; null means "not loaded", which
     * makes the next onResume fetch.
     */
    companion object {
        /** The schedules last loaded; kept while a day's details are open. */
        private var schedules: List<ScheduleModel>? = null

        /**
         * Forgets the loaded schedules, so the calendar asks the server again when it next shows.
         * The details screen calls it, since what is done there changes the schedules.
         */
        @JvmStatic
        fun reset() {
            // The list is not cleared on screen; the next onResume fetches again and redraws.
            schedules = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.user = AppPreferences.INSTANCE.savedUser
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(this, getString(R.string.page_schedule))
        // Seven columns, one per weekday.
        binding.recyclerViewCalendar.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerViewCalendar.adapter = dayAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = dateAdapter
        binding.btnConfirm.text = getString(R.string.page_new_schedule)

        dayAdapter.setClickListener { day -> onDayClick(day as LocalCalendarModel) }
        dateAdapter.setClickListener { day -> onDayClick(day as LocalCalendarModel) }
        binding.imageButtonPrevious.setOnClick {
            // YearMonth rolls over years, so going back from January lands on December of the
            // previous year.
            month = month.minusMonths(1)
            showMonth()
        }
        binding.imageButtonNext.setOnClick {
            month = month.plusMonths(1)
            showMonth()
        }
        binding.btnConfirm.setOnClick {
            // Both arguments are null, so the new schedule starts with no preset date.
            findNavController().navigate(ScheduleNewActions.actionScheduleNew(null, null))
        }
        // The first draw can come before any load; schedules is then null and the grid is built
        // with no schedules.
        showMonth()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on return from details, so it fetches again only after reset() or
        // when nothing has loaded yet.
        if (schedules == null) loadSchedules()
    }

    private fun loadSchedules() {
        LoadingDialog.show(requireContext())
        WolApiClient.instance.getScheduleList(filter = null, locationId = null) { result, error ->
            LoadingDialog.dismiss()
            // On error the field stays null, so the next resume retries; a response without a list
            // becomes an empty list, which is not fetched again.
            if (error == null) schedules = (result as ScheduleListModel?)?.schedules ?: emptyList()
            if (!isViewDestroyed()) {
                if (error != null) context?.showToastIfEnabled(error.message)
                // The month is redrawn even after an error, with whatever schedules are held.
                showMonth()
            }
        }
    }

    private fun showMonth() {
        val name = month.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
        // The year is added only when it differs from the current year, for example "March"
        // against "March" plus the year.
        binding.textViewMonth.text = if (month.year == YearMonth.now().year) name else "$name ${month.year}"

        // Schedules whose start cannot be parsed are left out; with no schedules held, the result
        // is null.
        val inMonth = schedules?.filter { schedule ->
            parseIsoDateTime(schedule.start)?.let { it.year == month.year && it.monthValue == month.monthValue } == true
        }
        dayAdapter.items = ScheduleCalendarHelper.INSTANCE.buildMonthDays(month, inMonth)
        dayAdapter.notifyDataSetChanged()

        // A null grouping gives an empty list, which shows the empty-schedules text.
        val days = ScheduleCalendarHelper.INSTANCE.groupByDate(inMonth)?.map { (date, daySchedules) ->
            LocalCalendarModel(null, date, daySchedules, isSameDate(date, ZonedDateTime.now()), false, null)
        } ?: emptyList()
        dateAdapter.items = days
        dateAdapter.notifyDataSetChanged()
        binding.textViewEmptySchedules.visibility = if (days.isEmpty()) View.VISIBLE else View.GONE
        // The list opens at the day whose first schedule starts nearest to now.
        ScheduleCalendarHelper.INSTANCE.findClosestIndex(days.map { it.schedules!!.first() })?.let {
            binding.recyclerView.scrollToPosition(it)
        }
    }

    private fun onDayClick(day: LocalCalendarModel) {
        // A day without a date does nothing when tapped.
        val date = day.date ?: return
        val daySchedules = day.schedules
        if (!daySchedules.isNullOrEmpty()) {
            // The day's schedules go to details with the date as an ISO string, marked as coming
            // from this calendar.
            findNavController().navigate(ScheduleActionDirections.actionScheduleDetails(
                daySchedules.toTypedArray(), arrayOf(formatIsoDate(date)!!), null,
                isFromSignedInPage = false, isFromScheduleCalendarPage = true))
        } else if (!isPastDate(date)) {
            // A past day with no schedules does nothing; today and later start a new schedule
            // preset to that date.
            findNavController().navigate(ScheduleNewActions.actionScheduleNew(arrayOf(formatIsoDate(date)!!), null))
        }
    }

    /**
     * Shows the rows it is given in items; the caller must call notifyDataSetChanged after
     * replacing them.
     */
    private class CalendarAdapter(private val layoutId: Int) : BindingAdapter() {
        var items: List<LocalCalendarModel> = emptyList()

        override fun getLayoutId(position: Int): Int = layoutId

        override fun getItem(position: Int): Any = items[position]

        override fun getItemCount(): Int = items.size

        /**
         * A plain holder binds each item and passes the tap listener through.
         */
        override fun createViewHolder(binding: ViewDataBinding, clickListener: Function1<Any?, Any?>?): BaseBindingViewHolder =
            BaseBindingViewHolder(binding, clickListener)
    }
}
