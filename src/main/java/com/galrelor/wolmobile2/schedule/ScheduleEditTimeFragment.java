/*
 * Lets the user change the start and end time of one schedule entry and send the change to the
 * server. onCreateView copies the schedule from the navigation arguments into an editable
 * ScheduleModel and seeds the hour and minute fields from its start and end. onViewCreated finds
 * the location if none was passed, calls applyScheduleTimes and wires the click handlers. The
 * all-day switch and the two time pickers edit that copy in place, and each change is shown
 * through setBindingSchedule. The confirm button sends the copy through
 * WolApiClient.updateSchedule, and ScheduleEditTimeUpdateCallback handles the result through the
 * access$ methods.
 */
package com.galrelor.wolmobile2.schedule;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import app.api.WolApiClient;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;
import app.android.AndroidExtensionsKt;
import app.location.AppPreferences;

import dialogs.LoadingDialog;

import com.galrelor.wolmobile2.databinding.ScheduleEditTimeFragmentBinding;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.LocationSettingsModel;
import com.galrelor.wolmobile2.models.workspace.LocationBasicModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleModel;
import com.galrelor.wolmobile2.models.workspace.SchedulingSettingsModel;
import com.galrelor.wolmobile2.models.workspace.UpdateScheduleModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceModel;

import kotlin.reflect.KProperty;

import delegates.FragmentViewBindingDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ScheduleEditTimeFragment extends ToolbarFragment {

    /**
     * Property reference passed to the binding delegate's getValue in getBinding; index 0 is its
     * only entry.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ScheduleEditTimeFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/ScheduleEditTimeFragmentBinding;", 0))};
    /**
     * Picked end time in 24-hour form; onCreateView replaces the initial 17 with the schedule's
     * end hour, or with 8 when the schedule has no end.
     */
    private int endHour = 17;
    private int endMinute;
    /**
     * Schedule as received in the arguments, later replaced by the server's result; onViewCreated
     * uses its location id to find the location.
     */
    private ScheduleModel originalSchedule;
    private final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(ScheduleEditTimeFragmentBinding.class);
    private LocationModel location;
    /**
     * Editable copy that every handler changes and that the confirm button sends.
     */
    private ScheduleModel schedule;
    /**
     * Picked start time; onCreateView sets it from the schedule's start, or to 8:00 when there is
     * none.
     */
    private int startHour = 8;
    private int startMinute;

    /**
     * Static accessors that let ScheduleEditTimeUpdateCallback, a separate class, read and write
     * this fragment's private state.
     */
    public static final ScheduleEditTimeFragmentBinding access$getBinding(ScheduleEditTimeFragment fragment) {
        return fragment.getBinding();
    }

    public static final ScheduleModel access$getSchedule$p(ScheduleEditTimeFragment fragment) {
        return fragment.schedule;
    }

    public static final int access$getStartHour$p(ScheduleEditTimeFragment fragment) {
        return fragment.startHour;
    }

    public static final int access$getStartMinute$p(ScheduleEditTimeFragment fragment) {
        return fragment.startMinute;
    }

    public static final int access$getEndHour$p(ScheduleEditTimeFragment fragment) {
        return fragment.endHour;
    }

    public static final int access$getEndMinute$p(ScheduleEditTimeFragment fragment) {
        return fragment.endMinute;
    }

    public static final void access$setSchedule$p(ScheduleEditTimeFragment fragment, ScheduleModel schedule) {
        fragment.schedule = schedule;
    }

    public static final void access$setStartHour$p(ScheduleEditTimeFragment fragment, int startHour) {
        fragment.startHour = startHour;
    }

    public static final void access$setStartMinute$p(ScheduleEditTimeFragment fragment, int startMinute) {
        fragment.startMinute = startMinute;
    }

    public static final void access$setOriginalSchedule$p(ScheduleEditTimeFragment fragment, ScheduleModel originalSchedule) {
        fragment.originalSchedule = originalSchedule;
    }

    public static final void access$setEndHour$p(ScheduleEditTimeFragment fragment, int endHour) {
        fragment.endHour = endHour;
    }

    public static final void access$setEndMinute$p(ScheduleEditTimeFragment fragment, int endMinute) {
        fragment.endMinute = endMinute;
    }

    public static final void access$applyScheduleTimes(ScheduleEditTimeFragment fragment) {
        fragment.applyScheduleTimes();
    }

    /**
     * Handles a click on the all-day switch, after it has already toggled. Turning it on sets
     * all_day to 1, moves start through toLocalDay and end, through getPreviousDay, to the last
     * instant of the day it falls in (an end at midnight closes the day before). A null start or
     * end stays null.
     */
    private static final void onViewCreated$lambda$1(ScheduleEditTimeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (this$0.getBinding().switchAllDay.isChecked()) {
            ScheduleModel scheduleModel = this$0.schedule;
            if (scheduleModel != null) {
                scheduleModel.setAll_day(1);
            }
            ScheduleModel scheduleModel2 = this$0.schedule;
            if (scheduleModel2 != null) {
                String start = scheduleModel2.getStart();
                org.threeten.bp.ZonedDateTime startDate = start != null ? AndroidExtensionsKt.parseIsoDateTime(start) : null;
                org.threeten.bp.ZonedDateTime localDate = startDate != null ? AndroidExtensionsKt.toLocalDay(startDate) : null;
                scheduleModel2.setStart(localDate != null ? AndroidExtensionsKt.formatIsoDateTime(localDate) : null);
            }
            ScheduleModel scheduleModel3 = this$0.schedule;
            if (scheduleModel3 != null) {
                String end = scheduleModel3.getEnd();
                org.threeten.bp.ZonedDateTime endDate = end != null ? AndroidExtensionsKt.parseIsoDateTime(end) : null;
                org.threeten.bp.ZonedDateTime localDate2 = endDate != null ? AndroidExtensionsKt.getPreviousDay(endDate.minusNanos(1).plusDays(1)) : null;
                scheduleModel3.setEnd(localDate2 != null ? AndroidExtensionsKt.formatIsoDateTime(localDate2) : null);
            }
        } else {
            // Turning the switch off only clears all_day; start and end keep the day bounds set
            // when it was turned on until a picker rewrites them.
            ScheduleModel scheduleModel4 = this$0.schedule;
            if (scheduleModel4 != null) {
                scheduleModel4.setAll_day(0);
            }
        }
        // Rebinds so the layout shows the new all_day, start and end.
        this$0.getBinding().setBindingSchedule(this$0.schedule);
    }

    /**
     * Handles a click on the From row. While all_day is 1 no picker opens, and a null or 0 all_day
     * opens the dialog. The dialog is seeded with startHour and startMinute, and its false
     * argument makes it show a 12-hour clock.
     */
    private static final void onViewCreated$lambda$3(final ScheduleEditTimeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ScheduleModel scheduleModel = this$0.schedule;
        if (scheduleModel != null) {
            Integer all_day = scheduleModel.getAll_day();
            if (all_day != null && all_day.intValue() == 1) {
                return;
            }
        }
        new TimePickerDialog(it.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override // android.app.TimePickerDialog.OnTimeSetListener
            public final void onTimeSet(TimePicker timePicker, int i, int i2) {
                ScheduleEditTimeFragment.onViewCreated$lambda$3$lambda$2(this$0, timePicker, i, i2);
            }
        }, this$0.startHour, this$0.startMinute, false).show();
    }

    /**
     * Stores the picked start time and reapplies it; applyScheduleTimes also rewrites the end from
     * endHour and endMinute, so both stored dates are rewritten.
     */
    private static final void onViewCreated$lambda$3$lambda$2(ScheduleEditTimeFragment this$0, TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startHour = hourOfDay;
        this$0.startMinute = minute;
        this$0.applyScheduleTimes();
    }

    /**
     * Same as the From row handler, but for the Until row, so it seeds the dialog with endHour and
     * endMinute.
     */
    private static final void onViewCreated$lambda$5(final ScheduleEditTimeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ScheduleModel scheduleModel = this$0.schedule;
        if (scheduleModel != null) {
            Integer all_day = scheduleModel.getAll_day();
            if (all_day != null && all_day.intValue() == 1) {
                return;
            }
        }
        new TimePickerDialog(it.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override // android.app.TimePickerDialog.OnTimeSetListener
            public final void onTimeSet(TimePicker timePicker, int i, int i2) {
                ScheduleEditTimeFragment.onViewCreated$lambda$5$lambda$4(this$0, timePicker, i, i2);
            }
        }, this$0.endHour, this$0.endMinute, false).show();
    }

    private static final void onViewCreated$lambda$5$lambda$4(ScheduleEditTimeFragment this$0, TimePicker p0, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Picking 14:30 sets endHour to 14 and endMinute to 30 before the dates are rewritten.
        this$0.endHour = hourOfDay;
        this$0.endMinute = minute;
        this$0.applyScheduleTimes();
    }

    private final ScheduleEditTimeFragmentBinding getBinding() {
        return (ScheduleEditTimeFragmentBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Brings the switch and the schedule's dates into line with the location settings and the
     * picked times, then rebinds.
     */
    private final void applyScheduleTimes() {
        // Without a location the switch keeps whatever enabled and checked state it already has.
        LocationModel locationModel = this.location;
        if (locationModel != null) {
            LocationSettingsModel prefs = locationModel.getPrefs();
            SchedulingSettingsModel scheduling;
            boolean isHourlyScheduling = false;
            if (prefs != null && (scheduling = prefs.getScheduling()) != null) {
                isHourlyScheduling = Intrinsics.areEqual(scheduling.getScheduling_is_hourly(), true);
            }
            // Only a location with hourly scheduling lets the user turn all day off; otherwise the
            // switch is forced on and locked. Only the switch changes here, and schedule's all_day
            // is left as it was.
            if (isHourlyScheduling) {
                getBinding().switchAllDay.setEnabled(true);
            } else {
                getBinding().switchAllDay.setChecked(true);
                getBinding().switchAllDay.setEnabled(false);
            }
        }
        // Passes the parsed start to adjustDate with startHour and startMinute and stores the
        // formatted result; a missing start is written back as null.
        ScheduleModel $this$applyScheduleTimes_u24lambda_u245 = this.schedule;
        if ($this$applyScheduleTimes_u24lambda_u245 != null) {
            String it = $this$applyScheduleTimes_u24lambda_u245.getStart();
            org.threeten.bp.ZonedDateTime startDate = it != null ? AndroidExtensionsKt.parseIsoDateTime(it) : null;
            org.threeten.bp.ZonedDateTime adjustedStart = startDate != null ? AndroidExtensionsKt.adjustDate(startDate, this.startHour, this.startMinute) : null;
            $this$applyScheduleTimes_u24lambda_u245.setStart(adjustedStart != null ? AndroidExtensionsKt.formatIsoDateTime(adjustedStart) : null);
        }
        // Same for the end, using endHour and endMinute; each date is rewritten on its own.
        ScheduleModel scheduleModel = this.schedule;
        if (scheduleModel != null) {
            String it2 = scheduleModel.getEnd();
            org.threeten.bp.ZonedDateTime endDate = it2 != null ? AndroidExtensionsKt.parseIsoDateTime(it2) : null;
            org.threeten.bp.ZonedDateTime adjustedEnd = endDate != null ? AndroidExtensionsKt.adjustDate(endDate, this.endHour, this.endMinute) : null;
            scheduleModel.setEnd(adjustedEnd != null ? AndroidExtensionsKt.formatIsoDateTime(adjustedEnd) : null);
        }
        getBinding().setBindingSchedule(this.schedule);
    }

    /**
     * Handles the confirm button: builds the update request from the edited copy, shows the
     * loading dialog and sends the request. ScheduleEditTimeUpdateCallback dismisses the dialog
     * when the call returns.
     */
    private static final void onViewCreated$lambda$6(ScheduleEditTimeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LocationBasicModel locationBasic = this$0.schedule != null ? this$0.schedule.getLocation_basic() : null;
        WorkspaceModel workspaceBooking = this$0.schedule != null ? this$0.schedule.getWorkspace_booking() : null;
        // Mode is sent as 1 only when the schedule's mode is the string "1"; any other value, null
        // included, becomes 2. The location and workspace are sent by id only.
        UpdateScheduleModel updateModel = new UpdateScheduleModel(this$0.schedule != null ? this$0.schedule.getId() : null, this$0.schedule != null ? this$0.schedule.getAll_day() : null, locationBasic != null ? locationBasic.getId() : null, this$0.schedule != null ? this$0.schedule.getStart() : null, this$0.schedule != null ? this$0.schedule.getEnd() : null, Intrinsics.areEqual(this$0.schedule != null ? this$0.schedule.getMode() : null, "1") ? 1 : 2, workspaceBooking != null ? workspaceBooking.getId() : null);
        LoadingDialog.INSTANCE.show(this$0.requireContext());
        WolApiClient.Companion.getInstance().updateSchedule(updateModel, (Function2) new ScheduleEditTimeUpdateCallback(this$0));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Sets the toolbar title, reads the arguments, builds the editable copy and seeds the
        // picked times before the view is bound.
        setToolbarTitle(this, AndroidExtensionsKt.getAppString(TextIds.EDIT_TIME_TITLE));
        ScheduleEditTimeFragmentArgs.Companion companion = ScheduleEditTimeFragmentArgs.Companion;
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
        this.originalSchedule = companion.fromBundle(requireArguments).getSchedule();
        Bundle requireArguments2 = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments2, "requireArguments()");
        // May be null; onViewCreated then looks the location up among the favourite locations.
        this.location = companion.fromBundle(requireArguments2).getSelectedLocation();
        ScheduleModel it = this.originalSchedule;
        // Field-by-field copy, so setters called on schedule leave originalSchedule's own fields
        // unchanged; with a null originalSchedule every field of the copy is null.
        this.schedule = new ScheduleModel(it != null ? it.getId() : null, it != null ? it.getAll_day() : null, it != null ? it.getLocation_basic() : null, it != null ? it.getStart() : null, it != null ? it.getEnd() : null, it != null ? it.getMode() : null, it != null ? it.getTimezone() : null, it != null ? it.getUsed() : null, it != null ? it.getAdhoc() : null, it != null ? it.getAvailable() : null, it != null ? it.getWorkspace_booking() : null);
        String start = this.schedule.getStart();
        org.threeten.bp.ZonedDateTime startDate = start != null ? AndroidExtensionsKt.parseIsoDateTime(start) : null;
        // Seeds the pickers from the stored dates; for example, a start at 09:45 gives startHour 9
        // and startMinute 45.
        this.startHour = startDate != null ? startDate.getHour() : 8;
        this.startMinute = startDate != null ? startDate.getMinute() : 0;
        String end = this.schedule.getEnd();
        org.threeten.bp.ZonedDateTime endDate = end != null ? AndroidExtensionsKt.parseIsoDateTime(end) : null;
        // A missing end also falls back to 8:00, not to the field's initial 17.
        this.endHour = endDate != null ? endDate.getHour() : 8;
        this.endMinute = endDate != null ? endDate.getMinute() : 0;
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setBindingSchedule(this.schedule);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Falls back to the first favourite location whose id equals the id of originalSchedule's
        // location_basic; with no favourites or no match, location stays null.
        if (this.location == null) {
            List<LocationModel> favoriteLocations = AppPreferences.INSTANCE.getFavoriteLocations();
            LocationModel locationModelReturn = null;
            if (favoriteLocations != null) {
                for (LocationModel it2 : favoriteLocations) {
                    Integer id = it2.getId();
                    ScheduleModel scheduleModel = this.originalSchedule;
                    LocationBasicModel locationBasic;
                    Integer scheduleLocationId;
                    if (scheduleModel != null && (locationBasic = scheduleModel.getLocation_basic()) != null) {
                        scheduleLocationId = locationBasic.getId();
                    } else {
                        scheduleLocationId = null;
                    }
                    if (Intrinsics.areEqual(id, scheduleLocationId)) {
                        locationModelReturn = it2;
                        break;
                    }
                }
            }
            this.location = locationModelReturn;
        }
        // Runs after the lookup because applyScheduleTimes reads location to set the switch. It
        // also rewrites start and end from the seeded times before any handler is attached.
        applyScheduleTimes();
        SwitchCompat switchAllDay = getBinding().switchAllDay;
        Intrinsics.checkNotNullExpressionValue(switchAllDay, "binding.switchAllDay");
        // Each view gets its handler through setOnClick; the lambdas return Unit to fit the Kotlin
        // function type.
        AndroidExtensionsKt.setOnClick(switchAllDay, it -> {
            onViewCreated$lambda$1(this, it);
            return Unit.INSTANCE;
        });
        LinearLayout linearFrom = getBinding().linearFrom;
        Intrinsics.checkNotNullExpressionValue(linearFrom, "binding.linearFrom");
        AndroidExtensionsKt.setOnClick(linearFrom, it -> {
            onViewCreated$lambda$3(this, it);
            return Unit.INSTANCE;
        });
        LinearLayout linearUntil = getBinding().linearUntil;
        Intrinsics.checkNotNullExpressionValue(linearUntil, "binding.linearUntil");
        AndroidExtensionsKt.setOnClick(linearUntil, it -> {
            onViewCreated$lambda$5(this, it);
            return Unit.INSTANCE;
        });
        Button btnConfirm = getBinding().btnConfirm;
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "binding.btnConfirm");
        AndroidExtensionsKt.setOnClick(btnConfirm, it -> {
            onViewCreated$lambda$6(this, it);
            return Unit.INSTANCE;
        });
    }
}
