/*
 * Shows a month-by-month booking calendar for one workspace, found by an id taken from the
 * fragment arguments, and lets the user book it or pick a day to schedule. onCreateView stores
 * that id. onViewCreated wires the list, the month arrows, the toolbar scan button, the day click
 * and the book button, then calls reload(false). reload fetches the workspace info and calls
 * updateCalendar, which rebuilds the visible month from the shared currentPage, currentYear and
 * workspaceInfo fields. A successful ad hoc booking runs reload(true), which refreshes the data
 * and then offers a confirmation that returns to the home destination.
 */
package com.galrelor.wolmobile2.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.android.AndroidExtensionsKt;
import app.android.BindingAdapter;
import app.android.BaseNoticeAdapter;
import app.api.WolApiClient;
import delegates.FragmentViewBindingDelegate;
import dialogs.LoadingDialog;
import app.location.AppLogger;
import app.location.AppPreferences;
import app.resources2.IconIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;
import app.schedule.calendar.ScheduleCalendarHelper;

import com.galrelor.wolmobile2.databinding.ScannedWorkspaceFragmentBinding;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.ZoneModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.workspace.LocationBasicModel;
import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceAdHocBookingModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceBookedTimeModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoUnit;

public final class ScannedWorkspaceFragment extends ToolbarFragment {
    /**
     * Property metadata for the binding delegate; getBinding passes index 0 so the delegate knows
     * which property it is serving.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ScannedWorkspaceFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/ScannedWorkspaceFragmentBinding;", 0))};
    /**
     * Supplies the view binding through getValue, and getBinding is its only reader, so every view
     * access in this class goes through it.
     */
    private final FragmentViewBindingDelegate binding$delegate = new FragmentViewBindingDelegate(ScannedWorkspaceFragmentBinding.class);
    /**
     * Attached to the RecyclerView in onViewCreated; its items are replaced wholesale on every
     * updateCalendar call.
     */
    private final CalendarAdapter adapter = new CalendarAdapter();
    /**
     * Holds the helper's full list, including entries without a date; the adapter receives only
     * the dated subset built from it.
     */
    private List<LocalCalendarModel> calendarDays;
    /**
     * Zero-based month index (0 to 11); the arrow handlers can push it to -1 or 12 for a moment,
     * and updateCalendar wraps it and shifts currentYear.
     */
    private int currentPage;
    private int currentYear;
    /**
     * Rebuilt from currentYear and currentPage in updateCalendar, then read by isOutOfRange and by
     * the day builder.
     */
    private YearMonth currentDate;
    /**
     * Workspace id from the workspaceQr argument, sent to getWorkspaceInfo on every reload.
     */
    private String locationId;
    /**
     * Null until onViewCreated sets it from the toolbar, which is why onResume and onStop check it
     * first.
     */
    private ImageButton scanButton;
    /**
     * Latest response from getWorkspaceInfo; it stays null before the first response or when the
     * call returns none, and readers fall back to empty values.
     */
    private WorkspaceInfoModel workspaceInfo;

    /**
     * Inflates the itemCalendarDay layout for each day and hands the click callback to each
     * CalendarViewHolder.
     */
    public final class CalendarAdapter extends BaseNoticeAdapter {
        public CalendarAdapter() {
            super(ResourceIds.itemCalendarDay);
        }

        @Override
        protected BindingAdapter.BaseBindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, Function1 function1) {
            return new CalendarViewHolder(viewDataBinding, function1);
        }
    }

    public final class CalendarViewHolder extends BindingAdapter.BaseBindingViewHolder {
        public CalendarViewHolder(ViewDataBinding viewDataBinding, Function1 function1) {
            super(viewDataBinding, function1);
        }

        @Override
        public void bind(Object data) {
            // Fills a recycled day row, so the three views are reset to the no-bookings text and
            // icon before any booking is looked at.
            super.bind(data);
            LocalCalendarModel localCalendarModel = data instanceof LocalCalendarModel ? (LocalCalendarModel) data : null;
            View view = this.itemView;
            TextView textView = (TextView) view.findViewById(ResourceIdsPrimary.text_view_booking);
            TextView textView2 = (TextView) view.findViewById(ResourceIdsPrimary.text_vie_time);
            ImageView imageView = (ImageView) view.findViewById(ResourceIdsPrimary.image_view_arrow);
            textView.setText(AndroidExtensionsKt.getAppString(TextIds.textLabelStatus));
            textView2.setText(AndroidExtensionsKt.getAppString(TextIds.textNoBookings));
            imageView.setImageResource(IconIds.iconBooking);
            // A null model or a null or empty list keeps those defaults.
            List<WorkspaceBookedTimeModel> bookedTimes = localCalendarModel != null ? localCalendarModel.getBookedTimes() : null;
            if (!(bookedTimes == null || bookedTimes.isEmpty())) {
                String str = "";
                for (WorkspaceBookedTimeModel workspaceBookedTimeModel : bookedTimes) {
                    // An all-day booking switches the row to the all-day text and icon, but the
                    // loop keeps going over the remaining bookings.
                    if (AppLogger.INSTANCE.isAllDay(workspaceBookedTimeModel.getStart(), workspaceBookedTimeModel.getEnd())) {
                        textView.setText(AndroidExtensionsKt.getAppString(TextIds.textAllDay));
                        textView2.setText(AndroidExtensionsKt.getAppString(TextIds.textAllDayDetail));
                        imageView.setImageResource(IconIds.iconAllDay);
                    } else {
                        String start = workspaceBookedTimeModel.getStart();
                        org.threeten.bp.ZonedDateTime startTime = start != null ? AndroidExtensionsKt.parseIsoDateTime(start) : null;
                        String end = workspaceBookedTimeModel.getEnd();
                        org.threeten.bp.ZonedDateTime endTime = end != null ? AndroidExtensionsKt.parseIsoDateTime(end) : null;
                        // Each timed booking appends "start - end, ", so two bookings give "A - B,
                        // C - D, ".
                        str = str + (startTime != null ? AndroidExtensionsKt.formatTime12Upper(startTime) : null) + " - " + (endTime != null ? AndroidExtensionsKt.formatTime12Upper(endTime) : null) + ", ";
                    }
                }
                // No timed bookings means the row keeps whatever the loop set, either the all-day
                // state or the defaults.
                if (!(str.length() > 0)) {
                    return;
                }
                // Strip the trailing ", " separator
                String times = StringsKt.dropLast(str, 2);
                // When timed and all-day bookings share a day, this booked-times text replaces the
                // all-day label.
                textView.setText(AndroidExtensionsKt.getAppString(TextIds.textBookedTimes));
                textView2.setText(times);
            }
        }
    }

    public ScannedWorkspaceFragment() {
        // Starts on the current month; for example, in March currentPage is 2 and currentYear is
        // this year.
        YearMonth now = YearMonth.now();
        this.currentDate = now;
        this.currentPage = LocalDateTime.now().getMonthValue() - 1;
        this.currentYear = this.currentDate.getYear();
    }

    private final ScannedWorkspaceFragmentBinding getBinding() {
        return (ScannedWorkspaceFragmentBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Counts days from today to the last day of the viewed month and reports true at 90 or more.
     * For example, from 10 January in a non-leap year, March ends 80 days away (false), while
     * April ends 110 days away (true). The end date and the count are also written to the log.
     */
    private final boolean isOutOfRange() {
        long betweenDays = ChronoUnit.DAYS.between(LocalDateTime.now().toLocalDate(), this.currentDate.atEndOfMonth());
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.log(this.currentDate.atEndOfMonth().toString() + "----- betweenDays " + betweenDays);
        return betweenDays >= 90;
    }

    private final void reload(final boolean showConfirmation) {
        // The dialog stays up until the response arrives, whether or not the call failed.
        LoadingDialog.INSTANCE.show(requireContext());
        WolApiClient.Companion.getInstance().getWorkspaceInfo(null, this.locationId, (Function2) new Function2<WorkspaceInfoModel, ErrorModel, Unit>() {
            @Override
            public Unit invoke(WorkspaceInfoModel workspaceInfoModel, ErrorModel errorModel) {
                LoadingDialog.INSTANCE.dismiss();
                // The response is stored and bound even when it is null; the error model is not
                // looked at here.
                ScannedWorkspaceFragment.this.workspaceInfo = workspaceInfoModel;
                ScannedWorkspaceFragment.this.getBinding().setWorkspaceInfo(workspaceInfoModel);
                ScannedWorkspaceFragment.this.updateCalendar();
                // Only the post-booking reload asks for this; its button pops back to the home
                // destination and records the navigation event.
                if (showConfirmation) {
                    Context requireContext = ScannedWorkspaceFragment.this.requireContext();
                    AndroidExtensionsKt.showAlertDialog(requireContext, null, AndroidExtensionsKt.getAppString(TextIds.textConfirmMessage), AndroidExtensionsKt.getAppString(TextIds.textConfirmButton), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            FragmentKt.findNavController(ScannedWorkspaceFragment.this).popBackStack(ResourceIdsPrimary.destinationHome, false);
                            Analytics.INSTANCE.track(Analytics.AnalyticsEvent.NAVIGATE_TO_SIGN_PAGE, null);
                            return Unit.INSTANCE;
                        }
                    }, null, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    private final void updateCalendar() {
        String name;
        ZoneModel zone;
        WorkspaceInfoModel workspaceInfoModel = this.workspaceInfo;
        // The toolbar title falls back to an empty string when the info, its zone or the zone name
        // is missing.
        if (workspaceInfoModel == null || (zone = workspaceInfoModel.getZone()) == null || (name = zone.getName()) == null) {
            name = "";
        }
        setToolbarTitle(this, name);
        // Signed-in users see the direct-booking label; others see the request label.
        getBinding().btnBookNow.setText(AndroidExtensionsKt.getAppString(AppPreferences.INSTANCE.isSignedIn() ? TextIds.textBookNow : TextIds.textRequestBooking));
        int page = this.currentPage;
        // Wraps an out-of-range index into the adjacent year. For example, pressing Next in
        // December gives 12, which becomes 0 with the year raised by one, so YearMonth.of builds
        // January of the next year.
        if (page < 0) {
            this.currentPage = 11;
            this.currentYear--;
        }
        if (page >= 12) {
            this.currentPage = 0;
            this.currentYear++;
        }
        YearMonth yearMonth = YearMonth.of(this.currentYear, this.currentPage + 1);
        this.currentDate = yearMonth;
        // Previous is made invisible (4) when the month index equals the current month's index;
        // this test looks at the month only, not the year.
        if (this.currentPage == YearMonth.now().getMonthValue() - 1) {
            getBinding().imgBtnPrevious.setVisibility(4);
        } else {
            getBinding().imgBtnPrevious.setVisibility(0);
        }
        // Next is hidden once the viewed month ends 90 or more days out, matching the guard in the
        // Next handler.
        if (isOutOfRange()) {
            getBinding().imgBtnNext.setVisibility(4);
        } else {
            getBinding().imgBtnNext.setVisibility(0);
        }
        // The year is shown only for months outside the current year, for example "March" versus
        // "January" followed by the next year.
        if (this.currentDate.getYear() == YearMonth.now().getYear()) {
            getBinding().textViewMonth.setText(this.currentDate.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()));
        } else {
            String str = this.currentDate.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) + " " + this.currentDate.getYear();
            getBinding().textViewMonth.setText(str);
        }
        // When the helper returns null, the adapter also gets null rather than an empty list.
        List<LocalCalendarModel> days = ScheduleCalendarHelper.INSTANCE.buildBookedDays(this.currentDate, this.workspaceInfo);
        this.calendarDays = days;
        List<LocalCalendarModel> datedDays;
        if (days != null) {
            // Only days that carry a date are shown
            Collection<LocalCalendarModel> withDate = new ArrayList<>();
            for (LocalCalendarModel day : days) {
                if (day.getDate() != null) {
                    withDate.add(day);
                }
            }
            datedDays = CollectionsKt.toMutableList(withDate);
        } else {
            datedDays = null;
        }
        this.adapter.setItems(datedDays);
        // A full refresh is signalled because the entire list was replaced, not single rows.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was opened without arguments, so this screen
        // needs the workspaceQr argument.
        ScannedWorkspaceFragmentArgs.Companion companion = ScannedWorkspaceFragmentArgs.Companion;
        Bundle requireArguments = requireArguments();
        this.locationId = companion.fromBundle(requireArguments).getWorkspaceQr();
        setToolbarTitle(this, "");
        // The data binding variables, such as the bound workspaceInfo, follow the view's
        // lifecycle.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageButton imageButton = this.scanButton;
        if (imageButton == null) {
            return;
        }
        // Shows the scan button again (0) each time this screen resumes.
        imageButton.setVisibility(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        ImageButton imageButton = this.scanButton;
        if (imageButton == null) {
            return;
        }
        // Removes the scan button from the toolbar (8) while this screen is stopped.
        imageButton.setVisibility(8);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getBinding().recyclerView;
        // The calendar is drawn at once, usually with null workspaceInfo and an empty title; the
        // real data arrives through reload(false) at the end of this method.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        updateCalendar();
        ImageButton imageButton = getBinding().imgBtnPrevious;
        AndroidExtensionsKt.setOnClick(imageButton, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // Going back is allowed from any later year, or from a later month in the current
                // year, so the first reachable month is the current one.
                if (ScannedWorkspaceFragment.this.currentYear > YearMonth.now().getYear()
                        || ScannedWorkspaceFragment.this.currentPage > YearMonth.now().getMonthValue() - 1) {
                    ScannedWorkspaceFragment.this.currentPage--;
                    ScannedWorkspaceFragment.this.updateCalendar();
                }
                return Unit.INSTANCE;
            }
        });
        ImageButton imageButton2 = getBinding().imgBtnNext;
        AndroidExtensionsKt.setOnClick(imageButton2, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // Moving forward is blocked once the viewed month is out of range; a month that
                // passes the check may lead to one that fails, which then hides Next.
                if (!ScannedWorkspaceFragment.this.isOutOfRange()) {
                    ScannedWorkspaceFragment.this.currentPage++;
                    ScannedWorkspaceFragment.this.updateCalendar();
                }
                return Unit.INSTANCE;
            }
        });
        // The toolbar scan icon starts ScanActivity when tapped.
        ImageButton toolbarImageButton = setToolbarImageButton(this, IconIds.iconScan);
        this.scanButton = toolbarImageButton;
        if (toolbarImageButton != null) {
            AndroidExtensionsKt.setOnClick(toolbarImageButton, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    ScanActivity.Launcher companion = ScanActivity.Launcher;
                    Context requireContext = ScannedWorkspaceFragment.this.requireContext();
                    companion.start(requireContext);
                    return Unit.INSTANCE;
                }
            });
        }
        this.adapter.setClickListener(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object it) {
                // A tapped day with any all-day booking does nothing, since the loop returns at
                // the first such booking.
                LocalCalendarModel localCalendarModel = it instanceof LocalCalendarModel ? (LocalCalendarModel) it : null;
                List<WorkspaceBookedTimeModel> bookedTimes = localCalendarModel != null ? localCalendarModel.getBookedTimes() : null;
                if (!(bookedTimes == null || bookedTimes.isEmpty())) {
                    for (WorkspaceBookedTimeModel workspaceBookedTimeModel : bookedTimes) {
                        // All-day bookings block the day
                        if (AppLogger.INSTANCE.isAllDay(workspaceBookedTimeModel.getStart(), workspaceBookedTimeModel.getEnd())) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                String formatDate = null;
                if (localCalendarModel != null) {
                    org.threeten.bp.ZonedDateTime date = localCalendarModel.getDate();
                    if (date != null) {
                        // The date goes into a one-element array as yyyy-MM-dd, along with the
                        // current workspace info, for the new-schedule action; a day without a
                        // date does not navigate.
                        formatDate = AndroidExtensionsKt.formatDate(date, "yyyy-MM-dd");
                    }
                }
                if (formatDate != null) {
                    FragmentKt.findNavController(ScannedWorkspaceFragment.this).navigate(
                            ScheduleNewActions.Companion.actionScheduleNew(new String[]{formatDate}, ScannedWorkspaceFragment.this.workspaceInfo));
                }
                return Unit.INSTANCE;
            }
        });
        Button button = getBinding().btnBookNow;
        AndroidExtensionsKt.setOnClick(button, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                WorkspaceInfoModel workspaceInfoModel = ScannedWorkspaceFragment.this.workspaceInfo;
                String id = workspaceInfoModel != null ? workspaceInfoModel.getId() : null;
                // A user who is not signed in, or a workspace without an id, is sent home instead,
                // after a selected-location event is recorded with a location built from the basic
                // id and name.
                if (!AppPreferences.INSTANCE.isSignedIn() || id == null || id.length() == 0) {
                    Bundle bundle = new Bundle();
                    WorkspaceInfoModel workspaceInfoModel2 = ScannedWorkspaceFragment.this.workspaceInfo;
                    LocationBasicModel basic = workspaceInfoModel2 != null ? workspaceInfoModel2.getLocation_basic() : null;
                    bundle.putParcelable("SelectedLocationModel", basic != null ? new LocationModel(basic.getId(), basic.getName(), null, null, null, null, null, null, null) : null);
                    Analytics.INSTANCE.track(Analytics.AnalyticsEvent.SELECTED_LOCATION, bundle);
                    FragmentKt.findNavController(ScannedWorkspaceFragment.this).popBackStack(ResourceIdsPrimary.destinationHome, false);
                } else {
                    LoadingDialog.INSTANCE.show(ScannedWorkspaceFragment.this.requireContext());
                    // The ad hoc booking uses the workspace id, not locationId.
                    WolApiClient.Companion.getInstance().bookWorkspaceAdHoc(id, (Function2) new Function2<WorkspaceAdHocBookingModel, ErrorModel, Unit>() {
                        @Override
                        public Unit invoke(WorkspaceAdHocBookingModel workspaceAdHocBookingModel, ErrorModel errorModel) {
                            // On success reload shows the dialog again and dismisses it when its
                            // own response arrives; on error the dialog is only dismissed and
                            // nothing is shown.
                            if (errorModel == null) {
                                ScannedWorkspaceFragment.this.reload(true);
                            } else {
                                LoadingDialog.INSTANCE.dismiss();
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        });
        // First data load, with no confirmation dialog.
        reload(false);
    }
}
