/*
 * Lets the user pick one available workspace in a zone of a chosen location, showing the zone's
 * floor plan and a list of its workspaces. The caller sets the selected location, then calls
 * fetchZone, which shows a loading dialog and requests the zone from the API client.
 * ZoneLoadHandler stores the result, reports through the callback whether anything can be picked,
 * hides the dialog and binds the floor plan and list. Taps go through WorkspaceSelectionHandler,
 * which keeps selectedWorkspace and each workspace's local_selected flag in step and redraws the
 * changed rows.
 */
package app.home.sign;

import app.android.AndroidExtensionsKt;
import app.android.BindingListAdapter;
import app.android.PhotoDialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.databinding.ViewSelectWorkspaceBinding;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceZoneModel;

import app.api.WolApiClient;
import dialogs.LoadingDialog;
import app.resources2.LayoutIds;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspacePickerView extends ConstraintLayout {
    private ViewSelectWorkspaceBinding binding;
    /**
     * One adapter serves the view's whole lifetime. It is attached in the constructor and receives
     * a new list each time bindFloorPlan runs.
     */
    private final WorkspaceAdapter adapter = new WorkspaceAdapter();
    /**
     * Holds the last zone received from the API and stays null until a load returns one. Selection
     * flags are set on its workspace models, and notifyItemChanged asks the adapter to redraw
     * those rows.
     */
    private WorkspaceZoneModel zone;
    private WorkspaceModel selectedWorkspace;
    private LocationModel selectedLocation;

    public WorkspacePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewSelectWorkspaceBinding.inflate(LayoutInflater.from(context), this, true);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Taps on list rows are handled by WorkspaceSelectionHandler.
        adapter.setClickListener(new WorkspaceSelectionHandler());
    }

    /**
     * The floor plan is shown, loaded and made tappable only when the zone has a non-empty
     * floor_plan; otherwise it is hidden. The list is submitted either way, so a null zone submits
     * a null list.
     */
    private void bindFloorPlan() {
        if (zone != null && zone.getFloor_plan() != null && zone.getFloor_plan().length() != 0) {
            binding.imageViewFloorPlan.setVisibility(View.VISIBLE);
            ImageView imageViewFloorPlan = binding.imageViewFloorPlan;
            AndroidExtensionsKt.loadImage(imageViewFloorPlan, zone.getFloor_plan(), false);
            ImageView imageViewFloorPlan1 = binding.imageViewFloorPlan;
            AndroidExtensionsKt.setOnClick(imageViewFloorPlan1, new FloorPlanClickHandler());
        } else {
            binding.imageViewFloorPlan.setVisibility(View.GONE);
        }

        adapter.submitList(zone != null ? zone.getWorkspaces() : null);
    }

    /**
     * Marks the first workspace whose id equals workspaceId, using a null-safe comparison. For
     * example, ids [a, b, c] and "b" give index 1, so b becomes selectedWorkspace, its flag is set
     * and row 1 redraws. With no match or no zone nothing changes, and an earlier flagged
     * workspace is not unflagged here.
     */
    public final void selectWorkspaceById(String workspaceId) {
        int selectedIndex = -1;

        if (zone != null && zone.getWorkspaces() != null) {
            int index = 0;

            for (WorkspaceModel model : zone.getWorkspaces()) {
                if (Intrinsics.areEqual(model.getId(), workspaceId)) {
                    selectedIndex = index;
                    break;
                }

                index++;
            }
        }

        if (selectedIndex >= 0) {
            selectedWorkspace = zone != null && zone.getWorkspaces() != null
                    ? zone.getWorkspaces().get(selectedIndex)
                    : null;

            if (zone != null && zone.getWorkspaces() != null && !zone.getWorkspaces().isEmpty()) {
                zone.getWorkspaces().get(selectedIndex).setLocal_selected(true);
                adapter.notifyItemChanged(selectedIndex);
            }
        }
    }

    public final LocationModel getSelectedLocation() {
        return selectedLocation;
    }

    public final WorkspaceModel getSelectedWorkspaceModel() {
        return selectedWorkspace;
    }

    public final void setSelectedLocation(LocationModel selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public final void setSelectedWorkspaceModel(WorkspaceModel selectedWorkspace) {
        this.selectedWorkspace = selectedWorkspace;
    }

    /**
     * callback gets true (loaded) when workspaces exist, and false when there is nothing to pick: no
     * zone id, an empty zone, or an error. Without a location id the callback is never called.
     */
    public final void fetchZone(Integer zoneId, List filters, Function1 callback) {
        int locationId;

        // The location id is part of the request, so the method stops here before the zone id is
        // even checked.
        if (selectedLocation == null || selectedLocation.getId() == null) {
            return;
        }

        locationId = selectedLocation.getId().intValue();

        if (zoneId == null) {
            callback.invoke(false);
            return;
        }

        // The loading dialog shown here is hidden in ZoneLoadHandler whatever the response holds.
        LoadingDialog.INSTANCE.show(getContext());
        WolApiClient.Companion.getInstance().getWorkspaceZones(locationId, zoneId, filters, new ZoneLoadHandler(callback));
    }

    /**
     * Serves as the adapter's item-identity check: two workspaces count as the same item when
     * their ids are equal, including when both ids are null.
     */
    private static boolean areItemsTheSame(WorkspaceModel oldItem, WorkspaceModel newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    public final class WorkspaceAdapter extends BindingListAdapter {

        public WorkspaceAdapter() {
            // Each workspace row uses the card_list_label layout.
            super(LayoutIds.card_list_label, (oldItem, newItem) -> areItemsTheSame((WorkspaceModel) oldItem, (WorkspaceModel) newItem));
        }
    }

    /**
     * One-argument Kotlin function that the adapter calls with the tapped workspace.
     */
    private final class WorkspaceSelectionHandler extends Lambda implements Function1 {
        public WorkspaceSelectionHandler() {
            super(1);
        }

        public void onWorkspaceClicked(Object workspace) {
            WorkspaceModel selectedWorkspace = (WorkspaceModel) workspace;

            // Only workspaces whose available value is exactly true can be selected; false or null
            // taps are ignored.
            if (!Intrinsics.areEqual(selectedWorkspace.getAvailable(), true)) {
                return;
            }

            int previousIndex = -1;
            int selectedIndex = -1;

            int index;

            // uncheck previously checked item
            WorkspaceZoneModel zone = WorkspacePickerView.this.zone;

            index = 0;

            if (zone != null && zone.getWorkspaces() != null) {
                for (WorkspaceModel model : zone.getWorkspaces()) {
                    // The previous selection is found by id rather than by reference. That way a
                    // model set through selectWorkspaceById or the setter still matches its row in
                    // the zone.
                    if (Intrinsics.areEqual(model.getId(), WorkspacePickerView.this.getSelectedWorkspaceModel() != null
                                        ? WorkspacePickerView.this.getSelectedWorkspaceModel().getId()
                                        : null)) {
                        previousIndex = index;
                        break;
                    }

                    index++;
                }
            }

            if (previousIndex >= 0) {
                WorkspacePickerView.this.zone.getWorkspaces().get(previousIndex).setLocal_selected(false);
                adapter.notifyItemChanged(previousIndex);
            }

            // Tapping the workspace that is already selected turns the selection off, since its
            // flag was cleared just above. For example, with c selected, tapping c leaves no
            // selection, while tapping b instead clears c and flags b.
            if (Intrinsics.areEqual(selectedWorkspace.getId(), WorkspacePickerView.this.getSelectedWorkspaceModel() != null
                                ? WorkspacePickerView.this.getSelectedWorkspaceModel().getId()
                                : null)) {
                WorkspacePickerView.this.setSelectedWorkspaceModel(null);
            } else {
                index = 0;

                // The tapped workspace's position is looked up by id so that the matching row in
                // the zone is flagged and redrawn.
                if (WorkspacePickerView.this.zone != null && WorkspacePickerView.this.zone.getWorkspaces() != null) {
                    for (WorkspaceModel model : WorkspacePickerView.this.zone.getWorkspaces()) {
                        if (Intrinsics.areEqual(model.getId(), selectedWorkspace.getId())) {
                            selectedIndex = index;
                            break;
                        }

                        index++;
                    }
                }

                if (selectedIndex >= 0) {
                    WorkspacePickerView.this.zone.getWorkspaces().get(selectedIndex).setLocal_selected(true);
                    adapter.notifyItemChanged(selectedIndex);
                }

                WorkspacePickerView.this.setSelectedWorkspaceModel(selectedWorkspace);
            }

        }

        /**
         * invoke adapts the Kotlin call to onWorkspaceClicked and returns Unit as Function1
         * requires.
         */
        public Object invoke(Object p1) {
            onWorkspaceClicked(p1);
            return Unit.INSTANCE;
        }
    }

    private final class FloorPlanClickHandler extends Lambda implements Function1 {
        public FloorPlanClickHandler() {
            super(1);
        }

        /**
         * Opens the zone's floor plan in a PhotoDialog. The handler is attached only when the zone
         * has a non-empty floor_plan, and it reads the zone at click time.
         */
        public void onFloorPlanClicked(View it) {
            String str;
            Context context = it.getContext();
            str = zone.getFloor_plan();
            new PhotoDialog(context, str, null, null).show();
        }

        public Object invoke(Object p1) {
            onFloorPlanClicked((View)p1);
            return Unit.INSTANCE;
        }

    }

    /**
     * Receives the API result as a pair of zone and error and forwards a loaded-or-not flag to the
     * caller's callback.
     */
    private final class ZoneLoadHandler extends Lambda implements Function2 {
        final Function1 callback;
        public ZoneLoadHandler(Function1 callback) {
            super(2);
            this.callback = callback;
        }

        /**
         * A non-null zone replaces the stored zone, and the callback gets true only if the zone
         * has at least one workspace. A null zone with an error gives false, and when both are
         * null the callback is not called. An error leaves the previous zone in place.
         */
        public void onZoneLoaded(WorkspaceZoneModel zone, ErrorModel error) {
            if (zone !=null){
                WorkspacePickerView.this.zone = zone;

                if (zone.getWorkspaces() != null && !zone.getWorkspaces().isEmpty()) {
                    callback.invoke(true);
                } else {
                    callback.invoke(false);
                }
            } else if (error != null) {
                callback.invoke(false);
            }

            // The dialog is hidden and the view rebound on every response, after the callback has
            // run, so the callback runs before the new list is submitted.
            LoadingDialog.INSTANCE.hide();
            bindFloorPlan();
        }

        public Object invoke(Object p1, Object p2) {
            onZoneLoaded((WorkspaceZoneModel)p1, (ErrorModel)p2);
            return Unit.INSTANCE;
        }
    }
}
