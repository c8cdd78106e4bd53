/*
 * Helper singleton for a schedule calendar screen. It wires back and toolbar navigation so that
 * leaving the screen cancels the listed schedules through the API and then runs a caller callback.
 * It also turns schedule and workspace booking lists into day cells for a month grid. Each builder
 * parses an item's ISO start string and compares it to a day with isSameDate, so items whose start
 * is null or does not parse are skipped. No state is kept between calls; setupNavigation only
 * registers handlers, and these later call cancelSchedules.
 */
package app.schedule.calendar;

import app.api.WolApiClient;
import app.android.AndroidExtensionsKt;
import dialogs.LoadingDialog;
import app.location.AppLogger;
import app.resources2.ResourceIdsPrimary;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.galrelor.wolmobile2.MainActivity;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleIdModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceBookedTimeModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.YearMonth;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

public final class ScheduleCalendarHelper {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final ScheduleCalendarHelper INSTANCE = new ScheduleCalendarHelper();

    private ScheduleCalendarHelper() {
    }

    /**
     * Installs the exit handlers for a screen that creates schedules. Every path it registers
     * (toolbar click, system back, MainActivity back action) ends in cancelSchedules with the same
     * list and callback.
     */
    public final void setupNavigation(Fragment fragment, boolean show, Button button, List<Integer> scheduleList, ScheduleModel schedule, Function0<Unit> callback) {
        FragmentActivity fragmentActivity;
        ComponentActivity componentActivity;
        OnBackPressedDispatcher onBackPressedDispatcher;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // When a schedule is given, the button is hidden (8 is View.GONE) and no handler of any
        // kind is registered.
        if (schedule != null) {
            if (button != null) {
                button.setVisibility(8);
                return;
            }
            return;
        }
        // 0 is View.VISIBLE.
        if (button != null) {
            button.setVisibility(0);
        }
        MainActivity mainActivity = null;
        // The toolbar navigation click is replaced only when show is true and the fragment's
        // activity is an AppCompatActivity whose layout has the toolbar id.
        if (show) {
            Toolbar toolbar = null;
            if (fragment != null) {
                fragmentActivity = fragment.getActivity();
            } else {
                fragmentActivity = null;
            }
            AppCompatActivity appCompatActivity = fragmentActivity instanceof AppCompatActivity ? (AppCompatActivity) fragmentActivity : null;
            if (appCompatActivity != null) {
                toolbar = (Toolbar) appCompatActivity.findViewById(ResourceIdsPrimary.toolbar);
            }
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        setupNavigation$lambda$3(fragment, scheduleList, callback, view);
                    }
                });
            }
        }
        // Binding the callback to the view lifecycle owner removes it when the fragment's view is
        // destroyed. getViewLifecycleOwner needs the view to exist, so this method must be called
        // after the fragment's view is created.
        if (fragment != null && (componentActivity = fragment.getActivity()) != null && (onBackPressedDispatcher = componentActivity.getOnBackPressedDispatcher()) != null) {
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "fragment.viewLifecycleOwner");
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    ScheduleCalendarHelper.INSTANCE.cancelSchedules(fragment.getContext(), scheduleList, callback);
                }
            });
        }
        if (fragment != null) {
            fragmentActivity = fragment.getActivity();
        } else {
            fragmentActivity = null;
        }
        if (fragmentActivity instanceof MainActivity) {
            mainActivity = (MainActivity) fragmentActivity;
        }
        if (mainActivity != null) {
            // This action takes its context from the button, so with a null button cancelSchedules
            // gets a null context for its loading dialog.
            mainActivity.setBackAction(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ScheduleCalendarHelper scheduleCalendarHelper = ScheduleCalendarHelper.INSTANCE;
                    Button button2 = button;
                    scheduleCalendarHelper.cancelSchedules(button2 != null ? button2.getContext() : null, scheduleList, callback);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Toolbar click handler. It reads the fragment's context at click time, not when it was
     * registered.
     */
    private static final void setupNavigation$lambda$3(Fragment fragment, List list, Function0 callback, View view) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        INSTANCE.cancelSchedules(fragment.getContext(), list, callback);
    }

    /**
     * Cancels the given schedule ids on the server with the action "cancel", showing a loading
     * dialog until the reply arrives.
     */
    public final void cancelSchedules(Context context, List<Integer> scheduleList, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        List<Integer> list = scheduleList;
        // With a null or empty list, the callback runs at once, and no dialog or request is made.
        if (list == null || list.isEmpty()) {
            callback.invoke();
            return;
        }
        LoadingDialog loadingDialog = LoadingDialog.INSTANCE;
        loadingDialog.show(context);
        ArrayList<ScheduleIdModel> idModels = null;
        // A single schedule is sent by id, several as a list of id models.
        if (scheduleList.size() > 1) {
            idModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scheduleList, 10));
            for (Number item : scheduleList) {
                int it = item.intValue();
                idModels.add(new ScheduleIdModel(Integer.valueOf(it)));
            }
        }
        // The API takes either one id or a list, never both. For [5], scheduleId is 5 and idModels
        // is null; for [5, 9], scheduleId is null and idModels holds two ScheduleIdModel entries.
        Integer scheduleId = scheduleList.size() == 1 ? (Integer) CollectionsKt.single(scheduleList) : null;
        // The ErrorModel is not inspected, so the dialog is dismissed and the callback runs
        // whether the cancel succeeded or failed.
        WolApiClient.Companion.getInstance().cancelSchedule(scheduleId, idModels, "cancel", (Function1) new Function1<ErrorModel, Unit>() {
            @Override
            public Unit invoke(ErrorModel error) {
                LoadingDialog.INSTANCE.dismiss();
                callback.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    // Index of the schedule whose start lies nearest to now.
    public final Integer findClosestIndex(List<ScheduleModel> scheduleList) {
        // -1 marks that no start has been measured yet.
        long min = -1;
        if (scheduleList != null && !scheduleList.isEmpty()) {
            int closestIdx = 0;
            ChronoZonedDateTime now = ZonedDateTime.now();
            int nextIndex = 0;
            for (Object item : scheduleList) {
                int index = nextIndex;
                nextIndex++;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ScheduleModel it = (ScheduleModel) item;
                String start = it.getStart();
                ChronoZonedDateTime startTime = start != null ? AndroidExtensionsKt.parseIsoDateTime(start) : null;
                if (startTime != null) {
                    // The absolute gap in seconds makes past and future starts count alike.
                    // Because the check below uses strict less-than, a tie keeps the earlier
                    // index.
                    long diff = Math.abs(startTime.toEpochSecond() - now.toEpochSecond());
                    if (min == -1 || diff < min) {
                        min = diff;
                        closestIdx = index;
                    }
                }
            }
            // If no item has a parsable start, this is still 0. Null is returned only for a null
            // or empty list.
            return Integer.valueOf(closestIdx);
        }
        return null;
    }

    /**
     * Builds a month grid: seven weekday header cells, then one cell per slot from the first
     * column to the last day. Day cells carry the schedules starting on that day and a today flag,
     * so the list holds 7 + total entries.
     */
    public final List<LocalCalendarModel> buildMonthDays(YearMonth currentYearMonth, List<ScheduleModel> schedules) {
        Intrinsics.checkNotNullParameter(currentYearMonth, "currentYearMonth");
        List monthlyDisplay = CollectionsKt.mutableListOf(new LocalCalendarModel[]{new LocalCalendarModel("S", null, null, false, false, null), new LocalCalendarModel("M", null, null, false, false, null), new LocalCalendarModel("T", null, null, false, false, null), new LocalCalendarModel("W", null, null, false, false, null), new LocalCalendarModel("T", null, null, false, false, null), new LocalCalendarModel("F", null, null, false, false, null), new LocalCalendarModel("S", null, null, false, false, null)});
        // The first weekday is logged together with the month length.
        int firstdDay = AndroidExtensionsKt.getFirstWeekdayOfMonth(currentYearMonth);
        int total = currentYearMonth.lengthOfMonth();
        AppLogger.INSTANCE.log("first = " + firstdDay + ", total = " + total);
        // With a first weekday of 7 the month starts in the first column, otherwise leading cells stay empty.
        if (firstdDay != 7) {
            // Example: a first weekday of 3 with a 30-day month gives total 33. Slots 1 to 3 stay
            // blank, slot 4 becomes day 1 and slot 33 becomes day 30.
            total += firstdDay;
        }
        if (1 <= total) {
            int day = 1;
            while (true) {
                int i = day;
                day++;
                // mapDay is the day of month for slot i, or 0 for a leading blank slot. With a
                // first weekday of 7 the slot is the day itself.
                int mapDay = firstdDay == 7 ? i : (i <= firstdDay || i <= firstdDay) ? 0 : i - firstdDay;
                if (mapDay > 0) {
                    // Each day is midnight in the device's default zone, matching what isSameDate
                    // is given.
                    ZonedDateTime date = ZonedDateTime.of(currentYearMonth.getYear(), currentYearMonth.getMonthValue(), mapDay, 0, 0, 0, 0, ZoneId.systemDefault());
                    Intrinsics.checkNotNullExpressionValue(date, "of(currentYearMonth.year\u2026, ZoneId.systemDefault())");
                    List<ScheduleModel> map = schedules;
                    ArrayList<ScheduleModel> groups = null;
                    // Schedules are scanned once per day, so a schedule appears in the cell of
                    // every day its start matches.
                    if (!(map == null || map.isEmpty())) {
                        groups = new ArrayList<>();
                        for (ScheduleModel it : schedules) {
                            String start = it.getStart();
                            ZonedDateTime startTime = start != null ? AndroidExtensionsKt.parseIsoDateTime(start) : null;
                            boolean z = false;
                            if (startTime != null) {
                                if (AndroidExtensionsKt.isSameDate(startTime, date)) {
                                    z = true;
                                }
                            }
                            if (z) {
                                groups.add(it);
                            }
                        }
                    }
                    boolean today = AndroidExtensionsKt.isSameDate(date, ZonedDateTime.now());
                    // A day with no matching schedules gets null rather than an empty list.
                    monthlyDisplay.add(new LocalCalendarModel(null, date, groups == null || groups.isEmpty() ? null : groups, today, false, null));
                } else {
                    // Padding cell with no label, date or data.
                    monthlyDisplay.add(new LocalCalendarModel(null, null, null, false, false, null));
                }
                if (i == total) {
                    break;
                }
            }
        }
        return monthlyDisplay;
    }

    /**
     * Groups schedules by the calendar day of their start, with days kept in first-seen order.
     * Returns null for a null list, an empty list, or one where no start parses.
     */
    public final Map<ZonedDateTime, List<ScheduleModel>> groupByDate(List<ScheduleModel> schedules) {
        if (schedules == null) {
            return null;
        }
        Map<ZonedDateTime, List<ScheduleModel>> groups = new LinkedHashMap<>();
        // The first pass collects one representative start time per distinct day.
        ArrayList<ZonedDateTime> dates = new ArrayList<>();
        for (ScheduleModel scheduleModel : schedules) {
            String start = scheduleModel.getStart();
            ZonedDateTime startTime = start != null ? AndroidExtensionsKt.parseIsoDateTime(start) : null;
            if (startTime != null) {
                ZonedDateTime found;
                Iterator<ZonedDateTime> it = dates.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    ZonedDateTime date = it.next();
                    if (AndroidExtensionsKt.isSameDate(date, startTime)) {
                        found = date;
                        break;
                    }
                }
                // The first start seen for a day becomes that day's key, time of day included.
                if (found == null) {
                    dates.add(startTime);
                }
            }
        }
        // The second pass gathers, for each key day, every schedule starting on that date, in list
        // order.
        Iterator<ZonedDateTime> dateIterator = dates.iterator();
        while (dateIterator.hasNext()) {
            ZonedDateTime date2 = dateIterator.next();
            ArrayList<ScheduleModel> group = new ArrayList<>();
            for (ScheduleModel scheduleModel2 : schedules) {
                String start2 = scheduleModel2.getStart();
                ZonedDateTime startTime2 = start2 != null ? AndroidExtensionsKt.parseIsoDateTime(start2) : null;
                if (startTime2 != null && AndroidExtensionsKt.isSameDate(date2, startTime2)) {
                    group.add(scheduleModel2);
                }
                if (!group.isEmpty()) {
                    groups.put(date2, group);
                }
            }
        }
        if (!groups.isEmpty()) {
            return groups;
        }
        return null;
    }

    /**
     * Builds one cell per remaining day of the month, each holding the workspace bookings that
     * start on that day. Schedules are left null and the bookings go in the last slot.
     */
    public final List<LocalCalendarModel> buildBookedDays(YearMonth currentYearMonth, WorkspaceInfoModel workspace) {
        Intrinsics.checkNotNullParameter(currentYearMonth, "currentYearMonth");
        ArrayList monthlyDisplay = new ArrayList();
        int daysCount = currentYearMonth.lengthOfMonth();
        ZonedDateTime current = ZonedDateTime.now();
        // In the current month the days before today are left out.
        if (currentYearMonth.getMonthValue() == current.getMonthValue() && currentYearMonth.getYear() == current.getYear()) {
            // Example: a 30-day current month viewed on the 12th gives 30 - 12 + 1 = 19 cells, for
            // days 12 to 30.
            daysCount = (daysCount - current.getDayOfMonth()) + 1;
        }
        for (int index = 0; index < daysCount; index++) {
            // In other months the index maps to day 1 + index. In the current month it is offset
            // from today's day of month.
            ZonedDateTime date = (currentYearMonth.getMonthValue() != current.getMonthValue() || currentYearMonth.getYear() != current.getYear()) ? ZonedDateTime.of(currentYearMonth.getYear(), currentYearMonth.getMonthValue(), 1 + index, 0, 0, 0, 0, ZoneId.systemDefault()) : ZonedDateTime.of(currentYearMonth.getYear(), currentYearMonth.getMonthValue(), index + current.getDayOfMonth(), 0, 0, 0, 0, ZoneId.systemDefault());
            List<WorkspaceBookedTimeModel> map = workspace != null ? workspace.getBooked_times() : null;
            List<WorkspaceBookedTimeModel> bookedTimes;
            ArrayList<WorkspaceBookedTimeModel> booking = null;
            // A null workspace or a null or empty booked list leaves booking null for every day.
            if (!(map == null || map.isEmpty()) && workspace != null && (bookedTimes = workspace.getBooked_times()) != null) {
                booking = new ArrayList<>();
                for (WorkspaceBookedTimeModel it : bookedTimes) {
                    String start = it.getStart();
                    ZonedDateTime startTime = start != null ? AndroidExtensionsKt.parseIsoDateTime(start) : null;
                    boolean z = false;
                    if (startTime != null) {
                        if (AndroidExtensionsKt.isSameDate(startTime, date)) {
                            z = true;
                        }
                    }
                    if (z) {
                        booking.add(it);
                    }
                }
            }
            boolean today = AndroidExtensionsKt.isSameDate(date, ZonedDateTime.now());
            // Days with no booking start get null instead of an empty list.
            monthlyDisplay.add(new LocalCalendarModel(null, date, null, today, false, booking == null || booking.isEmpty() ? null : booking));
        }
        return monthlyDisplay;
    }
}
