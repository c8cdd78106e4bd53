/*
 * Shows a RecyclerView list that mixes plain LocationModel rows with RemoteWorkItem rows and
 * routes taps on either kind into a single click handler. getItemViewType maps each entry to type
 * 0 or 1, onCreateViewHolder inflates the matching binding for that type, and onBindViewHolder
 * fills the holder and installs a click callback that carries the row's model and whether it is a
 * remote-work row. When the user is not signed in, a tap either opens a confirmation screen or
 * selects the location through the view model and moves the parent pager to page 1. When the user
 * is signed in, a tap opens the location's detail screen. The list is supplied through setItems
 * and read at each count, type and bind call.
 */
package home.adapter;

import app.location.AppPreferences;
import app.location.LocationHelper;

import app.android.AndroidExtensionsKt;

import app.signin.SignInViewModel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.databinding.ItemHomeLocationBinding;
import com.galrelor.wolmobile2.databinding.ItemHomeRemoteWorkBinding;
import com.galrelor.wolmobile2.home.fragment.HomeFragment;
import com.galrelor.wolmobile2.home.fragment.HomeFragmentDirections;
import com.galrelor.wolmobile2.home.fragment.HomePageFragment;
import com.galrelor.wolmobile2.home.fragment.SignFragment;
import com.galrelor.wolmobile2.models.HomeModel;
import com.galrelor.wolmobile2.models.LocationListModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.OrganisationLocationsModel;
import com.galrelor.wolmobile2.models.UserModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.resources2.IconIds;
import com.galrelor.wolmobile2.R;
import app.resources2.ResourceIdsPrimary;

public final class HomeLocationAdapter extends RecyclerView.Adapter {
    /**
     * May be null; every use below is guarded, and when it is null a tap skips the home-data
     * lookup, the remote flag and the location update.
     */
    private final SignInViewModel homeViewModel;
    private final HomeFragment fragment;
    /**
     * Holds LocationModel and RemoteWorkItem entries side by side; it starts empty, so
     * getItemCount returns 0 until setItems is called.
     */
    private List items = CollectionsKt.emptyList();

    public final void setItems(List list) {
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next count or bind.
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    /**
     * Wraps a location so getItemViewType can tell a remote-work row apart from a plain location
     * row, which is the LocationModel itself.
     */
    public static final class RemoteWorkItem {
        private final LocationModel location;

        public RemoteWorkItem(LocationModel location) {
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
        }

        public final LocationModel getLocation() {
            return this.location;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof RemoteWorkItem)) return false;
            // Two wrappers are equal exactly when their locations are equal, and hashCode follows
            // the same location, so the pair stays consistent.
            return Intrinsics.areEqual(this.location, ((RemoteWorkItem) obj).location);
        }

        @Override
        public int hashCode() {
            return this.location.hashCode();
        }

        @Override
        public String toString() {
            return "RemoteWork(location=" + this.location + ')';
        }
    }

    public HomeLocationAdapter(SignInViewModel homeViewModel, HomeFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.homeViewModel = homeViewModel;
        this.fragment = fragment;
    }

    /**
     * Not signed in: look for organisations sharing the location, then either confirm or select it
     * directly; signed in: open the detail screen.
     */
    private final void handleLocationClick(LocationModel model, View view, boolean isRemote) {
        List<OrganisationLocationsModel> organisations2;
        if (!AppPreferences.INSTANCE.isSignedIn()) {
            ArrayList old_list = null;
            SignInViewModel signInViewModel = this.homeViewModel;
            LiveData homeLiveData = signInViewModel != null ? signInViewModel.getHomeLiveData() : null;
            HomeModel homeModel = homeLiveData != null ? (HomeModel) homeLiveData.getValue() : null;
            LocationListModel location_list = null;
            if (homeModel != null) {
                location_list = homeModel.getLocation_list();
            }
            // Gathers every organisation in the home data that lists a location whose id equals
            // the clicked one; with a null model the compared id is null, so only locations with a
            // null id match.
            if (location_list != null && (organisations2 = location_list.getOrganisations()) != null) {
                // organisations that contain the clicked location
                old_list = new ArrayList();
                for (Object o : organisations2) {
                    OrganisationLocationsModel it2 = (OrganisationLocationsModel) o;
                    List<LocationModel> locations = it2.getLocations();
                    ArrayList matching = null;
                    if (locations != null) {
                        matching = new ArrayList();
                        for (Object location : locations) {
                            if (Intrinsics.areEqual(model != null ? model.getId() : null, ((LocationModel) location).getId())) {
                                matching.add(location);
                            }
                        }
                    }
                    // An organisation counts once if at least one of its locations matched,
                    // however many matched.
                    boolean has = (matching != null ? matching.size() : 0) > 0;
                    if (has) {
                        old_list.add(o);
                    }
                }
            }
            // Only a location shared by two or more organisations goes to the confirmation screen,
            // with those organisations stored first; e.g. id 7 found in organisations A and B
            // gives size 2 and navigates, while zero or one match falls through to direct
            // selection.
            if ((old_list != null ? old_list.size() : 0) > 1) {
                AppPreferences.INSTANCE.setLocationList(new LocationListModel(old_list));
                Navigation.findNavController(view).navigate(HomeFragmentDirections.actions.actionConfirmLocation(model));
                return;
            }
            // Null when the parent is not a HomePageFragment, in which case the refresh and the
            // page switch below are skipped.
            Fragment parentFragment = this.fragment.getParentFragment();
            HomePageFragment homePageFragment = parentFragment instanceof HomePageFragment ? (HomePageFragment) parentFragment : null;
            SignInViewModel signInViewModel2 = this.homeViewModel;
            if (signInViewModel2 != null) {
                MutableLiveData remoteFlagLiveData = signInViewModel2.getRemoteFlagLiveData();
                if (remoteFlagLiveData != null) {
                    // postValue delivers the flag to observers on the main thread later, not
                    // during this call; true means the tap came from a remote-work row.
                    remoteFlagLiveData.postValue(Boolean.valueOf(isRemote));
                }
            }
            SignInViewModel signInViewModel3 = this.homeViewModel;
            if (signInViewModel3 != null) {
                signInViewModel3.updateLocation(model);
            }
            if (homePageFragment != null) {
                SignFragment signFragment = homePageFragment.getSignFragment();
                if (signFragment != null) {
                    signFragment.refreshSignedInItems();
                }
            }
            if (homePageFragment == null) {
                return;
            }
            // Moves the parent pager to its second page once the location has been selected.
            homePageFragment.setCurrentPage(1);
            return;
        }
        // Signed-in path: a row without a model does nothing, since the detail action needs one.
        if (model == null) {
            return;
        }
        Navigation.findNavController(view).navigate(HomeFragmentDirections.actions.actionSeeLocationDetail(model));
    }

    /**
     * Bridge that both row click callbacks call, passing true for remote-work rows and false for
     * plain location rows.
     */
    public static final void onItemClick(HomeLocationAdapter this$0, LocationModel locationModel, View it, boolean z) {
        this$0.handleLocationClick(locationModel, it, z);
    }

    public static final class LocationViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeLocationBinding binding;

        public LocationViewHolder(ItemHomeLocationBinding itemHomeLocationBinding) {
            super(itemHomeLocationBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemHomeLocationBinding, "itemHomeLocationBinding");
            this.binding = itemHomeLocationBinding;
        }

        public final void bind(LocationModel model) {
            // Both the remote badge and the location data come from the same model, which may be
            // null when the entry at this position is not a LocationModel.
            this.binding.setShowRemoteLocation(Boolean.valueOf(LocationHelper.INSTANCE.isRemoteAllowed(model)));
            this.binding.setLocation(model);
            ImageView imageView = (ImageView) this.itemView.findViewById(ResourceIdsPrimary.imageViewLocationIndicator);
            // The indicator is hidden (GONE) when the formatted distance is empty or null, e.g.
            // when the model has no coordinates.
            imageView.setVisibility(TextUtils.isEmpty(LocationHelper.INSTANCE.formatDistanceFromLastLocation(model != null ? model.getCoords() : null)) ? 8 : 0);
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            boolean isSignedIn = appPreferences.isSignedIn();
            Integer num = null;
            boolean z = false;
            if (isSignedIn && model != null) {
                UserModel savedUser = appPreferences.getSavedUser();
                LocationModel current_location = savedUser != null ? savedUser.getCurrent_location() : null;
                if (current_location != null) {
                    num = current_location.getId();
                }
                // Matches when the saved user's current location id equals this row's id; without
                // a saved current location the left side is null, so only a row whose id is also
                // null would match.
                if (Intrinsics.areEqual(num, model.getId())) {
                    z = true;
                }
            }
            // The current location always shows its own icon and is forced visible, even when the
            // distance check above hid it.
            if (z) {
                imageView.setImageResource(R.drawable.current_location_icon);
                imageView.setVisibility(0);
            } else {
                imageView.setImageResource(IconIds.locationIcon);
            }
        }
    }

    public static final class RemoteWorkViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeRemoteWorkBinding binding;

        public RemoteWorkViewHolder(ItemHomeRemoteWorkBinding itemHomeRemoteWorkBinding) {
            super(itemHomeRemoteWorkBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemHomeRemoteWorkBinding, "itemHomeRemoteWorkBinding");
            this.binding = itemHomeRemoteWorkBinding;
        }

        public final void bind(LocationModel model) {
            ItemHomeRemoteWorkBinding itemHomeRemoteWorkBinding = this.binding;
            boolean z = false;
            // Remote signing shows only when allow_remote is exactly 1; a null model or a null
            // value counts as false.
            itemHomeRemoteWorkBinding.setIsRemoteSign(Boolean.valueOf(model != null && model.getAllow_remote() != null && model.getAllow_remote().intValue() == 1));
            ItemHomeRemoteWorkBinding itemHomeRemoteWorkBinding2 = this.binding;
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            UserModel savedUser = appPreferences.getSavedUser();
            if (savedUser != null) {
                Integer remote = savedUser.getRemote();
                // The user counts as signed in remotely only when the saved user's remote field is
                // exactly 1; no saved user gives false.
                if (remote != null && remote.intValue() == 1) {
                    z = true;
                }
            }
            itemHomeRemoteWorkBinding2.setIsSignedInAsRemote(Boolean.valueOf(z));
            ItemHomeRemoteWorkBinding itemHomeRemoteWorkBinding3 = this.binding;
            Integer id = model != null ? model.getId() : null;
            UserModel savedUser2 = appPreferences.getSavedUser();
            LocationModel current_location = savedUser2 != null ? savedUser2.getCurrent_location() : null;
            // Compares ids with null-aware equality, so a null model together with no saved
            // current location also yields true.
            itemHomeRemoteWorkBinding3.setIsSameLocation(Boolean.valueOf(Intrinsics.areEqual(id, current_location != null ? current_location.getId() : null)));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for a LocationModel and type 1 for anything else, RemoteWorkItem included;
        // onCreateViewHolder and onBindViewHolder depend on these two values.
        return this.items.get(position) instanceof LocationModel ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders are checked by type and by class; a holder that fails the class check is left
        // unbound without a listener.
        if (holder.getItemViewType() != 0) {
            if (holder instanceof RemoteWorkViewHolder) {
                Object obj = this.items.get(position);
                // An entry at this position that is not a RemoteWorkItem gives a null model, which
                // is still bound and passed on to clicks.
                RemoteWorkItem remote = obj instanceof RemoteWorkItem ? (RemoteWorkItem) obj : null;
                final LocationModel model = remote != null ? remote.getLocation() : null;
                ((RemoteWorkViewHolder) holder).bind(model);
                View view = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                final class RemoteWorkClick extends Lambda implements Function1 {
                    RemoteWorkClick() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj2) {
                        invoke((View) obj2);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        HomeLocationAdapter.onItemClick(HomeLocationAdapter.this, model, it, true);
                    }
                }
                // A new listener is set on every bind and captures this position's model, so a
                // recycled view taps through to the row it was last bound to.
                AndroidExtensionsKt.setOnClick(view, new RemoteWorkClick());
                return;
            }
            return;
        }
        if (holder instanceof LocationViewHolder) {
            Object obj2 = this.items.get(position);
            // Any entry that is not a LocationModel turns into null here instead of failing the
            // cast.
            final LocationModel model2 = obj2 instanceof LocationModel ? (LocationModel) obj2 : null;
            ((LocationViewHolder) holder).bind(model2);
            View view2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            final class LocationClick extends Lambda implements Function1 {
                LocationClick() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj3) {
                    invoke((View) obj3);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // False marks this tap as a plain location and not remote work.
                    HomeLocationAdapter.onItemClick(HomeLocationAdapter.this, model2, it, false);
                }
            }
            AndroidExtensionsKt.setOnClick(view2, new LocationClick());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Any type other than 0 gets the remote-work layout, matching the two values from
        // getItemViewType.
        if (viewType != 0) {
            ItemHomeRemoteWorkBinding inflate = ItemHomeRemoteWorkBinding.inflate(from, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
            return new RemoteWorkViewHolder(inflate);
        }
        ItemHomeLocationBinding inflate2 = ItemHomeLocationBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(layoutInflater, parent, false)");
        return new LocationViewHolder(inflate2);
    }
}
