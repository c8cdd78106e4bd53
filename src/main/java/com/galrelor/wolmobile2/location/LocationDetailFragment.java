/*
 * Shows one location's details in a view-bound layout on top of the parent geofence map. The
 * location arrives as a navigation argument in onCreateView, where it is bound to the layout and
 * stored on the parent. onViewCreated then wires the map, the sign-in, remote sign-in, phone and
 * direction actions, and the details text. Every step reads the location back through getLocation,
 * so the in-place change made by the favourite toggle is seen by later reads. A toolbar favourite
 * button is created in onCreateView, shown in onResume and hidden in onStop, and sign-in actions
 * leave by popping the back stack to the sign-in destination.
 */
package com.galrelor.wolmobile2.location;

import analytics.Analytics;

import delegates.FragmentViewBindingDelegate;

import app.android.AndroidExtensionsKt;

import app.api.WolApiClient;

import app.location.AppLogger;
import app.location.AppPreferences;

import app.resources2.ResourceIdsPrimary;
import app.resources2.StringIds;
import app.resources2.TextIds;

import dialogs.LoadingDialog;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import androidx.navigation.Navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galrelor.wolmobile2.databinding.LocationDetailFragmentBinding;
import com.galrelor.wolmobile2.models.CoordsModel;
import com.galrelor.wolmobile2.models.EmptyModel;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.LocationInfoModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.LocationSettingsModel;
import com.galrelor.wolmobile2.models.UserModel;

import java.util.Arrays;
import java.util.Locale;

public final class LocationDetailFragment extends GeofenceMapFragment {


    /**
     * Resolves the layout binding for this fragment; getBinding reads it through the property held
     * in propertyDelegates.
     */
    private final FragmentViewBindingDelegate bindingDelegate = new FragmentViewBindingDelegate(LocationDetailFragmentBinding.class);
    /**
     * Toolbar button created by setupFavouriteButton; it is null until then or if the toolbar
     * returns none, so every use checks for null.
     */
    private ImageButton favouriteButton;

    /**
     * Property descriptor passed to the delegate's getValue; index 0 is the binding property.
     */
    static final /* synthetic */ KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(LocationDetailFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/LocationDetailFragmentBinding;", 0))};


    private final LocationDetailFragmentBinding getBinding() {
        return (LocationDetailFragmentBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }


    /**
     * Records the chosen location for analytics and returns to the sign-in screen. A null isRemote
     * leaves IsRemoteSign out of the bundle, as the plain sign-in button does, and true marks a
     * remote sign-in. The bundle only goes to the analytics event. Popping with inclusive false
     * keeps the sign-in destination on top of the stack.
     */
    private void navigateToSignIn(Boolean isRemote, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SelectedLocationModel", getLocation());
        if (isRemote!=null)
            bundle.putBoolean("IsRemoteSign", isRemote);
        Analytics.INSTANCE.track(Analytics.AnalyticsEvent.SELECTED_LOCATION, bundle);
        Navigation.findNavController(view).popBackStack(ResourceIdsPrimary.signInDestination, false);
    }

    /**
     * Sets the toolbar icon from the current favourite flag and attaches the toggle handler; a
     * null location or a null flag counts as not favourite. After a successful update the handler
     * calls this method again, so the icon follows the new state.
     */
    private void setupFavouriteButton() {
        boolean isFav = false;
        LocationModel loc = getLocation();
        if (loc != null){
            isFav = Intrinsics.areEqual(loc.is_favourite(), true);
        }
        int favouriteOn = isFav ? StringIds.FAVOURITE_ON : StringIds.FAVOURITE_OFF;
        this.favouriteButton = setToolbarImageButton(this, favouriteOn);
        ImageButton it = this.favouriteButton;
        if (it != null) {

            AndroidExtensionsKt.setOnClick(it, (Function1) (new Function1() {
                public Object invoke(Object view) {
                    this.invoke((View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The dialog is shown before the request and is hidden first thing in the
                    // callback, whatever the result.
                    LoadingDialog.INSTANCE.show(LocationDetailFragment.this.getContext(), false);
                    final LocationDetailFragment fragment = LocationDetailFragment.this;
                    LocationModel it1 = LocationDetailFragment.this.getLocation();
                    // The flag is captured before the request so the callback can flip it; if it
                    // was null, nothing is changed even when the request succeeds.
                    final Boolean isFavourite = it1 != null ? it1.is_favourite() : null;
                    it1 = LocationDetailFragment.this.getLocation();
                    if (it1 != null) {
                        Number id = it1.getId();
                        // No request is made for a location without an id.
                        if (id != null) {
                            final int id1 = id.intValue();
                            // The second argument is passed as null; the callback receives either
                            // an empty model or an error model.
                            WolApiClient.Companion.getInstance().updateUserPrefs(id1, null, (Function2) (new Function2() {
                                public Object invoke(Object model, Object errors){
                                    this.invoke((EmptyModel) model, (ErrorModel) errors);
                                    return Unit.INSTANCE;
                                }



                                public final void invoke(EmptyModel model, ErrorModel errors) {
                                    LoadingDialog.INSTANCE.hide();
                                    // On error the location and the icon are left as they were.
                                    if (errors == null){
                                        if (isFavourite != null){

                                            LocationModel loc = fragment.getLocation();
                                            if (loc != null){
                                                // Flips the model in place, so true becomes false,
                                                // and later getLocation reads see the new value.
                                                loc.set_favourite(!isFavourite);
                                            }
                                            // 21 is the data binding variable id of the location model
                                            fragment.getBinding().setVariable(21, fragment.getLocation());
                                            // Setting the variable and then invalidating makes the
                                            // layout re-evaluate its bindings against the updated
                                            // model.
                                            fragment.getBinding().invalidateAll();
                                            Context context = fragment.getContext();
                                            // The context is null once the fragment is detached,
                                            // and the toast is skipped then.
                                            if (context != null){
                                                LocationModel loc2 = fragment.getLocation();
                                                boolean isFav = false;
                                                if (loc2 != null){
                                                    isFav = Intrinsics.areEqual(loc2.is_favourite(), true);
                                                }
                                                // The toast text comes from the flag after the flip:
                                                // now favourite gives the added message, otherwise
                                                // the removed one.
                                                int art = isFav ? TextIds.FAVOURITE_ADDED : TextIds.FAVOURITE_REMOVED;
                                                AndroidExtensionsKt.showToast(context, art);
                                            }
                                            AppLogger.INSTANCE.log("Yayyyyy");
                                            fragment.setupFavouriteButton();

                                        }
                                    }
                                }
                            }));
                        }
                    }
                }
            }));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Lets bound live data follow this fragment's lifecycle.
        this.getBinding().setLifecycleOwner(this);
        Bundle args = this.getArguments();
        if (args != null) {
            // Without arguments the location is neither bound nor stored here.
            LocationDetailFragmentArgs bundleArgs = LocationDetailFragmentArgs.fromBundle(args);
            LocationModel locationModel = bundleArgs.getLocationModel();
            // 21 is the data binding variable id of the location model
            getBinding().setVariable(21, locationModel);
            // Stores the location on the parent, which the rest of this class reads back through
            // getLocation.
            super.setLocation(locationModel);
        }


        String pageTitle = this.getResources().getString(TextIds.PAGE_LOCATION_DETAIL);
        Intrinsics.checkNotNullExpressionValue(pageTitle, "resources.getString(R.string.page_location_detail)");
        setToolbarTitle(this, pageTitle);
        // Runs after the location is stored, so the icon reflects its favourite flag.
        setupFavouriteButton();

        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the toolbar favourite button again when this screen resumes; onStop hides it.
        ImageButton fav = this.favouriteButton;
        if (fav != null) {
            View fabFav = fav;
            fabFav.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the favourite button whenever this screen stops; onResume shows it again.
        ImageButton fav = this.favouriteButton;
        if (fav != null) {
            View fabFav = fav;
            fabFav.setVisibility(View.GONE);
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The map view is handed to the parent before the parent's onViewCreated runs.
        super.setMapView(this.getBinding().mapViewLocationDetail);
        super.onViewCreated(view, savedInstanceState);

        LocationModel loc = this.getLocation();
        CoordsModel coords;
        // Coordinates count as usable only when both are present and neither equals 0.0. For
        // example, latitude 51.5 with longitude 0.0 gives false and hides the map.
        Double longitude = loc != null && (coords = loc.getCoords()) != null ? coords.getLongitude() : null;
        boolean hasCoordinates = false;
        if (longitude != null) {
            loc = this.getLocation();
            Double latitude = loc != null && (coords = loc.getCoords()) != null ? coords.getLatitude() : null;
            if (latitude != null) {
                loc = this.getLocation();
                longitude = loc != null && (coords = loc.getCoords()) != null ? coords.getLongitude() : null;
                if (!Intrinsics.areEqual(longitude, 0.0D)) {
                    loc = this.getLocation();
                    latitude = loc != null && (coords = loc.getCoords()) != null ? coords.getLatitude() : null;
                    hasCoordinates = !Intrinsics.areEqual(latitude, 0.0D);
                }
            }
        }

        // Without usable coordinates the map is hidden and the bottom sheet is sized to the whole coordinator
        if (!hasCoordinates) {
            getBinding().mapViewLocationDetail.setVisibility(View.GONE);
            // Waits for the first layout pass so the coordinator has a measured height.
            this.getBinding().coordinatorLocationDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener makes this run once rather than on every later layout.
                    LocationDetailFragment.this.getBinding().coordinatorLocationDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(LocationDetailFragment.this.getBinding().bottomSheetConstraint);
                    Intrinsics.checkNotNullExpressionValue(behavior, "from(binding.bottomSheetConstraint)");
                    // A peek height equal to the coordinator's full height makes the collapsed
                    // sheet fill the space the map would have used.
                    behavior.setPeekHeight(LocationDetailFragment.this.getBinding().coordinatorLocationDetail.getMeasuredHeight());
                }
            });
        }

        this.getBinding().buttonSignIn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // null means an ordinary sign-in with no IsRemoteSign flag.
                navigateToSignIn(null, it);
            }
        });
        Button btnWorkingRemotely = getBinding().btnWorkingRemotely;
        Intrinsics.checkNotNullExpressionValue(btnWorkingRemotely, "binding.btnWorkingRemotely");
        AndroidExtensionsKt.setOnClick(btnWorkingRemotely, (Function1) (new Function1() {

            public Object invoke(Object view) {
                this.invoke((View) view);
                return Unit.INSTANCE;
            }

            public final void invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");

                AppPreferences appPrefs = AppPreferences.INSTANCE;
                // A user who is not signed in goes straight to a remote sign-in at the bottom of
                // this handler.
                if (appPrefs.isSignedIn()){
                    UserModel user = appPrefs.getSavedUser();
                    if (user!=null) {
                        Integer remote = user.getRemote();
                        // A remote user whose current location is the one shown skips the
                        // confirmation; areEqual also matches two null ids.
                        if (remote != null && remote.intValue() == 1){
                            UserModel us = appPrefs.getSavedUser();
                            LocationModel loc = us != null ? us.getCurrent_location() : null;
                            Integer signedInLocId = loc != null ? loc.getId() : null;
                            LocationModel shownLocation = LocationDetailFragment.this.getLocation();
                            if (Intrinsics.areEqual(signedInLocId, shownLocation != null ? shownLocation.getId() : null)){
                                navigateToSignIn(true, it);
                                return;
                            }
                        }
                    }
                    // Otherwise the user must confirm moving from the saved current location to
                    // this one; the message is formatted with both location names.
                    Context context = it.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    String title = AndroidExtensionsKt.getAppString(TextIds.REMOTE_SIGN_IN_TITLE);

                    int msgId = TextIds.REMOTE_SIGN_IN_MESSAGE;

                    UserModel us = appPrefs.getSavedUser();
                    LocationModel loc = us != null ? us.getCurrent_location() : null;
                    String prevLocName = loc != null ? loc.getName() : null;
                    LocationModel newLoc = LocationDetailFragment.this.getLocation();
                    String newLocName = newLoc != null ? newLoc.getName() : null;
                    String message = LocationDetailFragment.this.getString(msgId, prevLocName ,newLocName );
                    AndroidExtensionsKt.showAlertDialog(context, title, message, AndroidExtensionsKt.getAppString(TextIds.CONFIRM), (Function0)(new Function0() {
                        public Object invoke() {
                            navigateToSignIn(true, it);
                            return Unit.INSTANCE;
                        }
                    }), AndroidExtensionsKt.getAppString(TextIds.CANCEL), (Function0)NoOpCallback.INSTANCE);
                    return;
                }
                navigateToSignIn(true, it);

            }
        }));
        this.getBinding().ivPhoneCall.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                LocationModel loc = LocationDetailFragment.this.getLocation();
                LocationInfoModel locationInfo = loc != null ? loc.getLocation_info() : null;
                String phoneNumber = locationInfo != null ? locationInfo.getPhone() : null;
                // A null or empty number does nothing; otherwise the dialer opens with "tel:" plus
                // the number, without placing a call.
                if (!(phoneNumber == null || phoneNumber.length() == 0)) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    LocationDetailFragment.this.startActivity(intent);
                }
            }
        });
        this.getBinding().ivDirection.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                LocationModel loc = LocationDetailFragment.this.getLocation();
                CoordsModel coords;
                Double latitude = loc != null && (coords = loc.getCoords()) != null ? coords.getLatitude() : null;
                // A missing coordinate ends the click silently; unlike the visibility check below,
                // zero values are not rejected here.
                if (latitude == null) {
                    return;
                }
                loc = LocationDetailFragment.this.getLocation();
                Double longitude = loc != null && (coords = loc.getCoords()) != null ? coords.getLongitude() : null;
                if (longitude == null) {
                    return;
                }
                loc = LocationDetailFragment.this.getLocation();
                Double uriLatitude = loc != null && (coords = loc.getCoords()) != null ? coords.getLatitude() : null;
                loc = LocationDetailFragment.this.getLocation();
                Double uriLongitude = loc != null && (coords = loc.getCoords()) != null ? coords.getLongitude() : null;
                // Locale.ENGLISH keeps a dot as the decimal separator and %f gives six decimals,
                // so 51.5 and -0.12 become q=51.500000,-0.120000.
                String uri = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", Arrays.copyOf(new Object[]{uriLatitude, uriLongitude}, 2));
                Intrinsics.checkNotNullExpressionValue(uri, "format(...)");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                LocationDetailFragment.this.startActivity(intent);
            }
        });

        loc = getLocation();
        // Same test as the map check above: the direction icon shows only when both coordinates
        // exist and neither is 0.0.
        Double coordinate = loc != null && (coords = loc.getCoords()) != null ? coords.getLongitude() : null;
        boolean showDirection = false;
        if(coordinate != null) {
            loc = this.getLocation();
            coordinate = loc != null && (coords = loc.getCoords()) != null ? coords.getLatitude() : null;
            if(coordinate != null) {
                loc = this.getLocation();
                coordinate = loc != null && (coords = loc.getCoords()) != null ? coords.getLongitude() : null;
                if(!Intrinsics.areEqual(coordinate, 0.0D) ) {
                    loc = this.getLocation();
                    coordinate = loc != null && (coords = loc.getCoords()) != null ? coords.getLatitude() : null;
                    showDirection = !Intrinsics.areEqual(coordinate, 0.0D);
                }
            }
        }
        this.getBinding().ivDirection.setVisibility(showDirection ? View.VISIBLE : View.GONE);

        TextView signInButton = this.getBinding().buttonSignIn;
        int textStringIdSignIn;
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // The button reads sign out only when the user is signed in at this very location, matched
        // by id; two null ids also match.
        if (appPreferences.isSignedIn()) {
            LocationModel loc2 = getLocation();
            Integer locId = loc2 != null ? loc2.getId() : null;
            UserModel savedUser = appPreferences.getSavedUser();
            LocationModel currentLocation = savedUser != null ? savedUser.getCurrent_location() : null;
            Integer currentLocId = currentLocation != null ? currentLocation.getId() : null;
            if (Intrinsics.areEqual(locId, currentLocId)) {
                textStringIdSignIn = TextIds.SIGN_OUT;
            } else {
                textStringIdSignIn = TextIds.SIGN_IN;
            }
        } else{
                textStringIdSignIn = TextIds.SIGN_IN;
        }
        signInButton.setText(this.getString(textStringIdSignIn));


        // The link movement method lets links in these texts respond to taps.
        getBinding().tvLocationPhoneNumber.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvLocationDetails.setMovementMethod(LinkMovementMethod.getInstance());
        LocationModel prefsForTagOn = getLocation();
        LocationSettingsModel prefs = prefsForTagOn != null ? prefsForTagOn.getPrefs() : null;
        // Null prefs, or a tag_on that is null or false, takes the else branch.
        if ((prefs != null ? Intrinsics.areEqual(prefs.getTag_on(), true) : false)){
            TextView textView = getBinding().tvLocationDetails;
            LocationModel toSpanLoc = getLocation();
            LocationInfoModel locationInfo = toSpanLoc != null ? toSpanLoc.getLocation_info() : null;
            String details = locationInfo != null ? locationInfo.getDetails() : null;
            // Null details leave the text view empty.
            Spanned spanned = details != null ? AndroidExtensionsKt.fromHtmlText(details, 0) : null;
            textView.setText(spanned);

            // The sign-in button is offered only when tagging is on; the else branch hides it.
            getBinding().buttonSignIn.setVisibility(View.VISIBLE);

            // The details title is only shown when there are details other than a lone "<br>"
            View detailsTitleTextView = getBinding().tvLocationDetailsTitle;
            LocationModel toSpanLoc2 = getLocation();
            LocationInfoModel locationInfo2 = toSpanLoc2 != null ? toSpanLoc2.getLocation_info() : null;
            String details2 = locationInfo2 != null ? locationInfo2.getDetails() : null;
            boolean isEmptyOrNull = details2 == null || details2.length() == 0;
            boolean shouldShowDetailsTitle = !isEmptyOrNull;
            if (shouldShowDetailsTitle) {
                toSpanLoc2 = getLocation();
                locationInfo2 = toSpanLoc2 != null ? toSpanLoc2.getLocation_info() : null;
                details2 = locationInfo2 != null ? locationInfo2.getDetails() : null;
                // Only an exact lone "<br>" is matched, so "<br><br>" still shows the title.
                if (Intrinsics.areEqual(details2, "<br>")) {
                    shouldShowDetailsTitle = false;
                }
            }
            detailsTitleTextView.setVisibility(shouldShowDetailsTitle ? View.VISIBLE : View.GONE);
        }else {
            LocationModel tagLoc = this.getLocation();
            LocationSettingsModel tagPrefs = tagLoc != null ? tagLoc.getPrefs() : null;
            String tagOnText = tagPrefs != null ? tagPrefs.getTag_on_text() : null;
            LocationModel detailsLoc = this.getLocation();
            LocationInfoModel detailsInfo = detailsLoc != null ? detailsLoc.getLocation_info() : null;
            String locationDetails = detailsInfo != null ? detailsInfo.getDetails() : null;
            // Tag text and details are joined by two line breaks, with missing parts as empty
            // strings; null tag text and details "Closed" give "<br><br>Closed". The details title
            // visibility is not changed on this path.
            String detailsHtml = (tagOnText != null ? tagOnText : "") + "<br>" + "<br>" + (locationDetails != null ? locationDetails : "");
            TextView detailsTextView = this.getBinding().tvLocationDetails;
            Spanned spannedDetails = AndroidExtensionsKt.fromHtmlText(detailsHtml, 0);
            detailsTextView.setText(spannedDetails);
            this.getBinding().buttonSignIn.setVisibility(View.GONE);
        }

    }
}
