/*
 * Shows the team for a schedule, location, day or date range as a list, swapping to an empty-state
 * panel when no members come back. onCreateView copies the navigation arguments into fields and
 * sets the location name; onViewCreated then builds the toolbar title from those fields, attaches
 * the adapter and calls loadTeamMembers. That method resolves the location and schedule ids, shows
 * a loading dialog and requests the team list, and its callback hides the dialog and updates the
 * list unless the view has been destroyed. The argument fields are shared state, so they must be
 * filled before onViewCreated runs.
 */
package com.galrelor.wolmobile2.schedule;

import app.android.AndroidExtensionsKt;
import app.android.BindingListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dialogs.LoadingDialog;

import kotlin.reflect.KProperty;

import com.galrelor.wolmobile2.databinding.MyTeamFragmentBinding;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.workspace.FromToModel;
import com.galrelor.wolmobile2.models.workspace.LocationBasicModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleTeamListModel;
import com.galrelor.wolmobile2.models.workspace.TeamMemberModel;

import app.api.WolApiClient;

import delegates.FragmentViewBindingDelegate;

import kotlin.Unit;
import org.threeten.bp.ZonedDateTime;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.resources2.ResourceIds;
import app.resources2.ToolbarFragment;

public final class MyTeamFragment extends ToolbarFragment {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MyTeamFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/MyTeamFragmentBinding;", 0))};
    /**
     * getBinding reads the view binding through this delegate; the load callback checks
     * isViewDestroyed before using it.
     */
    private final FragmentViewBindingDelegate binding$delegate = new FragmentViewBindingDelegate(MyTeamFragmentBinding.class);
    /**
     * Single selected day from the arguments; loadTeamMembers sets it to null when a from/to range
     * is present, so later reads see null.
     */
    private String date;
    private String fromDate;
    private LocationModel location;
    private ScheduleModel schedule;
    private String toDate;
    private final TeamMemberAdapter adapter = new TeamMemberAdapter();

    private final MyTeamFragmentBinding getBinding() {
        return (MyTeamFragmentBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Derives the request from the fields: location id, optional schedule id, and either the day
     * or the range, then fetches asynchronously.
     */
    private final void loadTeamMembers() {
        Number num;
        Integer num2;
        FromToModel fromToModel;
        LocationModel locationModel = this.location;
        if (locationModel != null) {
            num = locationModel.getId();
        } else {
            num = null;
        }
        // A schedule overrides the location: its basic location's id replaces the selected one
        // even when that basic location is missing. Example: location id 5 plus a schedule with no
        // basic location gives a null id and no request.
        ScheduleModel scheduleModel = this.schedule;
        if (scheduleModel != null) {
            num2 = scheduleModel.getId();
            LocationBasicModel location_basic = scheduleModel.getLocation_basic();
            if (location_basic != null) {
                num = location_basic.getId();
            } else {
                num = null;
            }
        } else {
            num2 = null;
        }
        // Without a location id the method returns before the loading dialog appears, leaving the
        // list and empty panel as they were.
        if (num == null) {
            return;
        }
        // A start/end range replaces the single selected date
        if (this.fromDate != null && this.toDate != null) {
            fromToModel = new FromToModel(this.fromDate, this.toDate);
            this.date = null;
        } else {
            fromToModel = null;
        }
        // The callback hides this dialog as its first step on every outcome, including when the
        // view is already gone.
        LoadingDialog.INSTANCE.show(requireContext());

        final class TeamLoadCallback extends Lambda implements Function2 {
            TeamLoadCallback() {
                super(2);
            }

            public final void onTeamLoaded(ScheduleTeamListModel model, ErrorModel error) {
                LoadingDialog.INSTANCE.hide();
                // The response can arrive after the view is destroyed; returning here keeps the
                // binding from being touched then.
                if (MyTeamFragment.this.isViewDestroyed()) {
                    return;
                }
                Collection collection = (Collection) (model != null ? model.getMembers() : null);
                // A null model, null members or an empty list all show the empty panel; the error
                // argument is not inspected.
                if (collection != null && !collection.isEmpty()) {
                    MyTeamFragment.this.getBinding().linearEmptyTeam.setVisibility(View.GONE);
                    MyTeamFragment.this.getBinding().recyclerView.setVisibility(View.VISIBLE);
                    MyTeamFragment.this.adapter.submitList(model != null ? (List) model.getMembers() : null);
                } else {
                    MyTeamFragment.this.getBinding().linearEmptyTeam.setVisibility(View.VISIBLE);
                    MyTeamFragment.this.getBinding().recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                onTeamLoaded((ScheduleTeamListModel) obj, (ErrorModel) obj2);
                return Unit.INSTANCE;
            }
        }
        // The schedule id may be null and, when a range is set, the date is null too, so the
        // request carries either the day or the range.
        WolApiClient.Companion.getInstance().getScheduleTeamList(num.intValue(), num2, this.date, fromToModel, new TeamLoadCallback());
    }

    public final class TeamMemberAdapter extends BindingListAdapter {
        public TeamMemberAdapter() {
            // The base class gets the team_list_item layout and a comparison that treats two
            // members as the same item when their ids are equal.
            super(ResourceIds.team_list_item, (oldItem, newItem) -> areItemsTheSame((TeamMemberModel) oldItem, (TeamMemberModel) newItem));
        }

        private static final boolean areItemsTheSame(TeamMemberModel teamMemberModel, TeamMemberModel teamMemberModel2) {
            Intrinsics.checkNotNullParameter(teamMemberModel, "oldItem");
            Intrinsics.checkNotNullParameter(teamMemberModel2, "newItem");
            // areEqual is null-safe, so two members whose ids are both null also count as the same
            // item.
            return Intrinsics.areEqual(teamMemberModel.getId(), teamMemberModel2.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each argument is read by parsing the bundle again; all five fields must be set here,
        // before onViewCreated and loadTeamMembers read them.
        this.date = MyTeamFragmentArgs.Companion.fromBundle(requireArguments()).getSelectedDate();
        this.location = MyTeamFragmentArgs.Companion.fromBundle(requireArguments()).getSelectedLocation();
        this.schedule = MyTeamFragmentArgs.Companion.fromBundle(requireArguments()).getSchedule();
        this.fromDate = MyTeamFragmentArgs.Companion.fromBundle(requireArguments()).getStartTime();
        this.toDate = MyTeamFragmentArgs.Companion.fromBundle(requireArguments()).getEndTime();
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        MyTeamFragmentBinding binding = getBinding();
        LocationBasicModel locationBasicModel = null;
        String name = null;
        LocationModel locationModel = this.location;
        String name2 = locationModel != null ? locationModel.getName() : null;
        // The header name prefers the selected location and falls back to the schedule's basic
        // location; if both are missing the name is null.
        if (name2 == null) {
            ScheduleModel scheduleModel = this.schedule;
            if (scheduleModel != null) {
                locationBasicModel = scheduleModel.getLocation_basic();
            }
            if (locationBasicModel != null) {
                name = locationBasicModel.getName();
            }
            name2 = name;
        }
        binding.setLocationName(name2);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String formatDayMonth;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Example: a date that fails to parse is treated like a missing one, so the title comes
        // from the schedule start instead.
        String str = this.date;
        ZonedDateTime dateTime;
        // Title falls back from the selected date to the schedule start, then to the range start
        if (str == null || (dateTime = AndroidExtensionsKt.parseDateTime(str)) == null || (formatDayMonth = AndroidExtensionsKt.formatDayMonth(dateTime)) == null) {
            ScheduleModel scheduleModel = this.schedule;
            String start;
            ZonedDateTime startDateTime;
            if (scheduleModel != null && (start = scheduleModel.getStart()) != null && (startDateTime = AndroidExtensionsKt.parseIsoDateTime(start)) != null) {
                formatDayMonth = AndroidExtensionsKt.formatDayMonth(startDateTime);
            } else {
                formatDayMonth = null;
            }
            if (formatDayMonth == null) {
                ZonedDateTime fromDateTime = AndroidExtensionsKt.parseIsoDateTime(this.fromDate);
                if (fromDateTime != null) {
                    formatDayMonth = AndroidExtensionsKt.formatDayMonth(fromDateTime);
                } else {
                    formatDayMonth = null;
                }
                if (formatDayMonth == null) {
                    // An empty title is used when no source yields a date.
                    formatDayMonth = "";
                }
            }
        }
        setToolbarTitle(this, formatDayMonth);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        // Loading starts only after the title has been derived, because loadTeamMembers can null
        // the date field, and after the adapter is attached so the callback's list has a view.
        loadTeamMembers();
    }
}
