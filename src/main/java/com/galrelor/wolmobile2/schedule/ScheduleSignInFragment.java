/*
 * Lists schedules handed over in the navigation arguments and lets the user pick the ones to sign
 * in to, or pick one to act on during sign-out, then sends the user on to the next screen.
 * onCreateView reads the page type, the sign-in parameters, the schedules, the sign-out
 * questionnaires and a remote flag from the arguments. onViewCreated removes any schedule reported
 * back through the back stack's saved state, fills in the header and description, and wires up the
 * list and buttons. In sign-in mode, tapping a row toggles it in selectedSchedules, which the view
 * holder reads when it redraws. The sign button may fetch questionnaires through signInWithMode
 * first, and proceedToQuestionnaire then either navigates to the questions screen or pops back.
 */
package com.galrelor.wolmobile2.schedule;

import analytics.Analytics;
import app.api.WolApiClient;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.StringIds;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;
import dialogs.LoadingDialog;
import app.android.AndroidExtensionsKt;
import app.android.BindingAdapter;
import app.android.BindingListAdapter;
import delegates.FragmentViewBindingDelegate;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import androidx.navigation.fragment.FragmentKt;

import com.galrelor.wolmobile2.databinding.ScheduleSignInFragmentBinding;
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment.PageType;
import com.galrelor.wolmobile2.models.BasicQuestionModel;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.ParametersForSignInProcess;
import com.galrelor.wolmobile2.models.SignInQuestionnaireModel;
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireListModel;
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel;
import com.galrelor.wolmobile2.models.workspace.LocationBasicModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleModel;
import com.galrelor.wolmobile2.models.workspace.WorkspaceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScheduleSignInFragment extends ToolbarFragment {
    /**
     * Property metadata passed to the binding delegate's getValue in getBinding; index 0 describes
     * the binding property.
     */
    static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ScheduleSignInFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/ScheduleSignInFragmentBinding;", 0))};

    /**
     * Builds the ScheduleSignInFragmentBinding for this fragment's view; getBinding is its only
     * reader, and the first read happens in onCreateView after the arguments are parsed.
     */
    private final FragmentViewBindingDelegate bindingDelegate = new FragmentViewBindingDelegate(ScheduleSignInFragmentBinding.class);

    /**
     * One adapter instance for the list, kept in a field so the toggle handler and the conflict
     * dialog can call notifyItemChanged and notifyDataSetChanged on it.
     */
    private ScheduleAdapter scheduleAdapter = new ScheduleAdapter();

    /**
     * Starts as SignInRequires; onCreateView replaces it only when the pageType argument equals
     * the value of one of five PageType constants.
     */
    private PageType pageType = PageType.SignInRequires;

    /**
     * Schedules the user has ticked in sign-in mode, in tap order. The view holder,
     * checkModeConflict, the sign button and both proceed methods read it, and its first element
     * decides the mode check in the sign button handler.
     */
    private List<ScheduleModel> selectedSchedules = new ArrayList();

    /**
     * Schedules shown in the list. onCreateView loads them from the arguments only when this is
     * null or empty, so an array already trimmed by onViewCreated survives a new view on the same
     * fragment instance.
     */
    private ScheduleModel[] schedules;

    /**
     * Sign-out custom questionnaires from the arguments; proceedToSignOut opens them when the
     * array is non-empty.
     */
    private CustomQuestionnaireModel[] customQuestionnaires;

    /**
     * Remote-sign flag from the arguments; only TRUE makes the sign button treat the current mode
     * as "2", and null or FALSE give "1".
     */
    private Boolean signInFlag;

    /**
     * Parameter object from the arguments that moves through the sign-in flow: signInWithMode
     * fills in questions, acknowledgements and custom questionnaires, and proceedToQuestionnaire
     * trims it and hands it to the next screen. It may be null, and every access checks for that.
     */
    private ParametersForSignInProcess signInParameters;

    /**
     * List adapter for schedule rows. Items are matched by id only, so two models with equal ids
     * count as the same row even when their other fields differ.
     */
    public final class ScheduleAdapter extends BindingListAdapter {
        public ScheduleAdapter() {
            super(ResourceIds.scheduleItemLayout, (oldItem, newItem) -> isSameSchedule((ScheduleModel) oldItem, (ScheduleModel) newItem));
        }

        private static final boolean isSameSchedule(ScheduleModel oldItem, ScheduleModel newItem) {
            // Intrinsics.areEqual treats two null ids as equal, so two schedules that both lack an
            // id count as the same item.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        protected BindingAdapter.BaseBindingViewHolder createViewHolder(ViewDataBinding binding, Function1 onClickListener) {
            return new ScheduleViewHolder(binding, onClickListener);
        }
    }

    /**
     * Row holder that reads the fragment's pageType and selectedSchedules at bind time, so a row
     * shows a new selection only after it is rebound; the notify calls elsewhere trigger that.
     */
    public final class ScheduleViewHolder extends BindingAdapter.BaseBindingViewHolder {

        private final ViewDataBinding binding;

        private final Function1<Object, Unit> clickListener;

        public ScheduleViewHolder(ViewDataBinding binding, Function1<Object, Unit> function1) {
            super(binding, function1);
            this.binding = binding;
            this.clickListener = function1;
        }

        @Override
        public void bind(Object object) {
            // The base bind runs first; after it, an item that is not a ScheduleModel is treated
            // as null.
            super.bind(object);
            if (!(object instanceof ScheduleModel)) {
                object = null;
            }
            ScheduleModel scheduleModel2 = (ScheduleModel) object;
            View findViewById = this.itemView.findViewById(ResourceIdsPrimary.scheduleItemButton);
            Button button = (Button) findViewById;
            View findViewById2 = this.itemView.findViewById(ResourceIdsPrimary.scheduleCheckButton);
            ImageButton imageButton = (ImageButton) findViewById2;
            // In sign-in mode the check image is shown and the button is hidden; every other page
            // type does the reverse. 8 and 0 are View.GONE and View.VISIBLE.
            if (ScheduleSignInFragment.this.pageType == PageType.SignInRequires) {
                // contains compares with ScheduleModel.equals, so whether a row shows as ticked
                // depends on how the model defines equality.
                if (ScheduleSignInFragment.this.selectedSchedules.contains(scheduleModel2)) {
                    imageButton.setImageResource(StringIds.checkedIcon);
                } else {
                    imageButton.setImageResource(StringIds.uncheckedIcon);
                }
                // This runs after the ticked or unticked choice, so a schedule whose available
                // flag is null or FALSE shows the unavailable icon even if it is selected. A null
                // item gets the same icon. It matches the click handler, which toggles only rows
                // whose flag is TRUE.
                if ((scheduleModel2 != null ? scheduleModel2.getAvailable() : null) == null || Intrinsics.areEqual(scheduleModel2.getAvailable(), Boolean.FALSE)) {
                    imageButton.setImageResource(StringIds.unavailableIcon);
                }
                button.setVisibility(8);
                imageButton.setVisibility(0);
            } else {
                button.setVisibility(0);
                imageButton.setVisibility(8);
            }
            // A non-clickable button does not consume taps, so a press on it goes to the row and
            // its adapter listener.
            button.setClickable(false);
        }
    }

    /**
     * Sets one flag when any selected schedule has mode "2" and another when any has some other
     * mode, including null; the dialog appears only when both are set. Example: modes "2" and "1"
     * raise the dialog, while "1" and "1" do not. It runs after every toggle in sign-in mode.
     */
    private final void checkModeConflict() {
        boolean z = false;
        boolean z2 = false;
        for (ScheduleModel scheduleModel : this.selectedSchedules) {
            if (Intrinsics.areEqual(scheduleModel.getMode(), "2")) {
                z2 = true;
            } else {
                z = true;
            }
        }
        // Mixed modes in one selection are not allowed: offer to clear the selection
        if (z && z2) {
            Context requireContext = requireContext();
            AndroidExtensionsKt.showAlertDialog(requireContext, AndroidExtensionsKt.getAppString(TextIds.modeConflictTitle), AndroidExtensionsKt.getAppString(TextIds.modeConflictMessage), AndroidExtensionsKt.getAppString(TextIds.confirm), new Function0<Unit>() {
                public final void invoke2() {
                    // The rows stay; redrawn against the empty selection they show unchecked.
                    ScheduleSignInFragment.this.selectedSchedules = new ArrayList<>();
                    ScheduleSignInFragment.this.scheduleAdapter.notifyDataSetChanged();
                }

                // Kotlin calls invoke; it runs invoke2 and returns Unit.INSTANCE, as a Kotlin
                // Function0 must. The other anonymous callbacks here follow the same pattern.
                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }
            }, null, null);
        }
    }

    /**
     * Reads the binding through the delegate, passing this fragment and the metadata at index 0.
     */
    private final ScheduleSignInFragmentBinding getBinding() {
        return (ScheduleSignInFragmentBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Fetches the sign-in questionnaire for the selected location and mode, then the custom
     * questionnaires, and stores both in signInParameters. The second request starts only after
     * the first succeeds, and every path, including a missing location id or a failed request,
     * ends in proceedToQuestionnaire.
     */
    private final void signInWithMode(int mode) {
        LocationModel selectedLocation;
        Integer id;
        ParametersForSignInProcess parametersForSignInProcess = this.signInParameters;
        if (parametersForSignInProcess != null && (selectedLocation = parametersForSignInProcess.getSelectedLocation()) != null) {
            id = selectedLocation.getId();
        } else {
            id = null;
        }
        if (id == null) {
            proceedToQuestionnaire();
            return;
        }
        // The loading dialog shown here is hidden at the start of proceedToQuestionnaire, which
        // every branch below reaches.
        LoadingDialog.INSTANCE.show(requireContext());
        WolApiClient companion = WolApiClient.Companion.getInstance();
        companion.getSignInQuestionnaire(id, mode, (Function2) new Function2<SignInQuestionnaireModel, ErrorModel, Unit>() {
            @Override
            public Unit invoke(SignInQuestionnaireModel signInQuestionnaireModel, ErrorModel errorModel) {
                invoke2(signInQuestionnaireModel, errorModel);
                return Unit.INSTANCE;
            }

            public final void invoke2(SignInQuestionnaireModel signInQuestionnaireModel, ErrorModel errorModel) {
                // When the first request fails, the questions and acknowledgements already in
                // signInParameters stay as they were and the flow continues with them.
                if (errorModel != null) {
                    ScheduleSignInFragment.this.proceedToQuestionnaire();
                    return;
                }
                WolApiClient.Companion.getInstance().getCustomQuestionnaire(id, mode, (Function2) new Function2<CustomQuestionnaireListModel, ErrorModel, Unit>() {
                    @Override
                    public Unit invoke(CustomQuestionnaireListModel customQuestionnaireListModel, ErrorModel errorModel2) {
                        invoke2(customQuestionnaireListModel, errorModel2);
                        return Unit.INSTANCE;
                    }

                    public final void invoke2(CustomQuestionnaireListModel customQuestionnaireListModel, ErrorModel errorModel2) {
                        // The three fields are overwritten only when both requests succeed; a null
                        // model writes null into its field, which can make the questionnaire built
                        // in proceedToQuestionnaire count as empty.
                        if (errorModel2 == null) {
                            ParametersForSignInProcess process = ScheduleSignInFragment.this.signInParameters;
                            if (process != null) {
                                process.setCustomQuestionnaires(customQuestionnaireListModel != null ? customQuestionnaireListModel.getQuestionnaires() : null);
                            }
                            ParametersForSignInProcess process1 = ScheduleSignInFragment.this.signInParameters;
                            if (process1 != null) {
                                process1.setAcknowledgements(signInQuestionnaireModel != null ? signInQuestionnaireModel.getAcknowledgement_notices() : null);
                            }
                            ParametersForSignInProcess process2 = ScheduleSignInFragment.this.signInParameters;
                            if (process2 != null) {
                                process2.setQuestions(signInQuestionnaireModel != null ? signInQuestionnaireModel.getQuestions() : null);
                            }
                            ScheduleSignInFragment.this.proceedToQuestionnaire();
                        } else {
                            // When the second request fails, none of the three fields change, so
                            // the first request's result is dropped.
                            ScheduleSignInFragment.this.proceedToQuestionnaire();
                        }
                    }
                });
            }
        });
    }

    /**
     * Decides where sign-in goes next. It hides the loading dialog and removes the workspace
     * question if a selected schedule already has a booked workspace. It then builds a
     * questionnaire from the questions and acknowledgements. If isAllEmpty is false, the selection
     * is stored in signInParameters and the questions screen opens. If isAllEmpty is true, custom
     * questionnaires alone open the questions screen; when there are none, the sign-in event is
     * logged and the back stack is popped.
     */
    private final void proceedToQuestionnaire() {
        ParametersForSignInProcess parametersForSignInProcess;
        ScheduleModel scheduleModel;
        WorkspaceModel workspace_booking;
        LoadingDialog.INSTANCE.hide();
        // Looks for the first selected schedule whose workspace booking has a non-null id;
        // scheduleModel stays null when no schedule does or the selection is empty.
        Iterator<ScheduleModel> it = this.selectedSchedules.iterator();
        while (true) {
            if (!it.hasNext()) {
                scheduleModel = null;
                break;
            } else {
                scheduleModel = it.next();
                if (((workspace_booking = scheduleModel.getWorkspace_booking()) == null ? null : workspace_booking.getId()) != null) {
                    break;
                }
            }
        }
        // A workspace is already booked, so the workspace question is not asked again
        if (scheduleModel != null) {
            ParametersForSignInProcess parametersForSignInProcess2 = this.signInParameters;
            List<BasicQuestionModel> questions = parametersForSignInProcess2 != null ? parametersForSignInProcess2.getQuestions() : null;
            if (questions != null) {
                Iterator<BasicQuestionModel> it2 = questions.iterator();
                // Finds the index of the first question whose identifier is "workspace_id_input",
                // or -1 if there is none, and only that first match is removed. Example:
                // identifiers [a, workspace_id_input, b] give i = 1 and leave [a, b].
                int i = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(it2.next().getIdentifier(), "workspace_id_input")) {
                        break;
                    } else {
                        i++;
                    }
                }
                if (i >= 0 && (parametersForSignInProcess = this.signInParameters) != null) {
                    // toMutableList makes a new list, so the list object signInParameters held
                    // before is not changed; the trimmed copy is stored back in its place.
                    List toMutableList = kotlin.collections.CollectionsKt.toMutableList((Collection) parametersForSignInProcess.getQuestions());
                    toMutableList.remove(i);
                    ParametersForSignInProcess parametersForSignInProcess3 = this.signInParameters;
                    if (parametersForSignInProcess3 != null) {
                        parametersForSignInProcess3.setQuestions(toMutableList);
                    }
                }
            }
        }
        ParametersForSignInProcess parametersForSignInProcess4 = this.signInParameters;
        // Questions and acknowledgements may each be null; isAllEmpty decides whether anything is
        // left to ask.
        SignInQuestionnaireModel signInQuestionnaireModel = new SignInQuestionnaireModel(parametersForSignInProcess4 != null ? parametersForSignInProcess4.getQuestions() : null, parametersForSignInProcess4 != null ? parametersForSignInProcess4.getAcknowledgements() : null);
        if (signInQuestionnaireModel.isAllEmpty()) {
            ParametersForSignInProcess parametersForSignInProcess5 = this.signInParameters;
            Collection collection = parametersForSignInProcess5 != null ? parametersForSignInProcess5.getCustomQuestionnaires() : null;
            if (collection != null && !collection.isEmpty()) {
                androidx.navigation.NavController navController = FragmentKt.findNavController(this);
                ScheduleNavigationActions.NavigationActionFactory navigationActionFactory = ScheduleNavigationActions.NavigationActionFactory;
                ParametersForSignInProcess parametersForSignInProcess6 = this.signInParameters;
                PageType processPageType;
                String key;
                // The page key comes from the process page type in signInParameters, not from
                // this.pageType, and falls back to SignInRequires's value when any link in that
                // chain is null.
                if (parametersForSignInProcess6 == null || (processPageType = parametersForSignInProcess6.getProcessPageType()) == null || (key = processPageType.getValue()) == null) {
                    key = PageType.SignInRequires.getValue();
                }
                CustomQuestionnaireModel[] customQuestionnaireModelArr = (CustomQuestionnaireModel[]) collection.toArray(new CustomQuestionnaireModel[0]);
                Collection collection2 = this.selectedSchedules;
                // Custom-questionnaire route: the questionnaires and the selected schedules go as
                // arrays, signInParameters is not passed, and this destination is given as the
                // source.
                navController.navigate(navigationActionFactory.createSignInOutQuestions(key, null, null, null, null, customQuestionnaireModelArr, null, (ScheduleModel[]) collection2.toArray(new ScheduleModel[0]), ResourceIdsPrimary.scheduleSignInDestination, null));
                return;
            }
            // Event bundle: whether this page is SignInRequires, the source destination, and the
            // selected schedules, which are added only when there are any.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSignInProcess", this.pageType == PageType.SignInRequires);
            bundle.putInt("sourceNavId", ResourceIdsPrimary.scheduleSignInDestination);
            if (!this.selectedSchedules.isEmpty()) {
                Collection collection3 = this.selectedSchedules;
                bundle.putParcelableArray("selectedSchedules", (Parcelable[]) collection3.toArray(new ScheduleModel[0]));
            }
            Analytics.INSTANCE.track(Analytics.AnalyticsEvent.GO_TO_SIGN_IN, bundle);
            FragmentKt.findNavController(this).popBackStack(ResourceIdsPrimary.scheduleSignInDestination, false);
            return;
        }
        ParametersForSignInProcess parametersForSignInProcess7 = this.signInParameters;
        if (parametersForSignInProcess7 != null) {
            // The current selection is written into signInParameters before navigating, because
            // the questions screen gets the whole parameters object together with this.pageType's
            // value.
            parametersForSignInProcess7.setSelectedSchedules(this.selectedSchedules);
        }
        FragmentKt.findNavController(this).navigate(ScheduleNavigationActions.NavigationActionFactory.createSignInOutQuestions(this.pageType.getValue(), null, null, null, null, null, this.signInParameters, null, ResourceIdsPrimary.scheduleSignInDestination, null));
    }

    /**
     * Acts only in SignOutSchedules; for any other page type the call does nothing. With no custom
     * questionnaires (null or empty) it logs the sign-out event and pops the back stack. Otherwise
     * it opens the questions screen as SignOutCustomQuestions, passing the questionnaires and the
     * selected schedules.
     */
    private final void proceedToSignOut() {
        if (this.pageType == PageType.SignOutSchedules) {
            CustomQuestionnaireModel[] customQuestionnaireModelArr = this.customQuestionnaires;
            if (customQuestionnaireModelArr == null || customQuestionnaireModelArr.length == 0) {
                Analytics.INSTANCE.track(Analytics.AnalyticsEvent.GO_TO_SIGN_OUT, BundleKt.bundleOf(TuplesKt.to("sourceNavId", ResourceIdsPrimary.scheduleSignInDestination)));
                FragmentKt.findNavController(this).popBackStack(ResourceIdsPrimary.scheduleSignInDestination, false);
            } else {
                FragmentKt.findNavController(this).navigate(ScheduleNavigationActions.NavigationActionFactory.createSignInOutQuestions(PageType.SignOutCustomQuestions.getValue(), null, null, null, null, this.customQuestionnaires, null, (ScheduleModel[]) this.selectedSchedules.toArray(new ScheduleModel[0]), ResourceIdsPrimary.scheduleSignInDestination, null));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setToolbarTitle(this, AndroidExtensionsKt.getAppString(TextIds.scheduleSignInTitle));
        ScheduleSignInFragmentArgs.Companion companion = ScheduleSignInFragmentArgs.Companion;
        Bundle requireArguments = requireArguments();
        String pageType = companion.fromBundle(requireArguments).getPageType();
        PageType pageType2 = PageType.SignInRequires;
        // Compares the string argument with each PageType's value in turn. Example: the value of
        // SignOutSchedules selects that type, which later shows both sign-out buttons; a string
        // that matches none keeps the current pageType.
        if (Intrinsics.areEqual(pageType, pageType2.getValue())) {
            this.pageType = pageType2;
        } else {
            PageType pageType3 = PageType.SignOutRequires;
            if (Intrinsics.areEqual(pageType, pageType3.getValue())) {
                this.pageType = pageType3;
            } else {
                PageType pageType4 = PageType.UpdateRequires;
                if (Intrinsics.areEqual(pageType, pageType4.getValue())) {
                    this.pageType = pageType4;
                } else {
                    PageType pageType5 = PageType.SignOutCustomQuestions;
                    if (Intrinsics.areEqual(pageType, pageType5.getValue())) {
                        this.pageType = pageType5;
                    } else {
                        PageType pageType6 = PageType.SignOutSchedules;
                        if (Intrinsics.areEqual(pageType, pageType6.getValue())) {
                            this.pageType = pageType6;
                        }
                    }
                }
            }
        }
        Bundle requireArguments2 = requireArguments();
        this.signInParameters = companion.fromBundle(requireArguments2).getParametersForSignProcess();
        ScheduleModel[] scheduleModelArr = this.schedules;
        if (scheduleModelArr == null || scheduleModelArr.length == 0) {
            Bundle requireArguments3 = requireArguments();
            this.schedules = companion.fromBundle(requireArguments3).getSchedules();
        }
        Bundle requireArguments4 = requireArguments();
        ScheduleSignInFragmentArgs createFromBundle = companion.fromBundle(requireArguments4);
        this.customQuestionnaires = createFromBundle.getSignOutCustomQuestionnaires();
        Bundle requireArguments5 = requireArguments();
        this.signInFlag = companion.fromBundle(requireArguments5).getRemoteSignFlag();
        // Ties the binding to the view's lifecycle rather than the fragment's own.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads "leftSchedule" from the current back stack entry's saved state; it is null when
        // there is no entry or no such value.
        androidx.navigation.NavBackStackEntry backStackEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        SavedStateHandle savedStateHandle;
        ScheduleModel leftSchedule;
        if (backStackEntry != null && (savedStateHandle = backStackEntry.getSavedStateHandle()) != null) {
            leftSchedule = (ScheduleModel) savedStateHandle.get("leftSchedule");
        } else {
            leftSchedule = null;
        }
        // Drop the schedule that was just left from the list
        ScheduleModel[] scheduleModelArr = this.schedules;
        // contains and remove both use equals, and only the first equal element is removed.
        // Example: [A, B, C] with B reported gives [A, C], and the shorter array replaces
        // schedules.
        if (scheduleModelArr != null && leftSchedule != null && kotlin.collections.ArraysKt.contains(scheduleModelArr, leftSchedule)) {
            ScheduleModel[] scheduleModelArr3 = this.schedules;
            List mutableList = scheduleModelArr3 != null ? kotlin.collections.ArraysKt.toMutableList(scheduleModelArr3) : null;
            if (mutableList != null) {
                mutableList.remove(leftSchedule);
            }
            this.schedules = mutableList != null ? (ScheduleModel[]) ((Collection) mutableList).toArray(new ScheduleModel[0]) : null;
        }
        // Only SignInRequires and SignOutSchedules set button visibility and text; other page
        // types keep whatever the layout defines.
        if (this.pageType == PageType.SignInRequires) {
            getBinding().btnSign.setVisibility(0);
            getBinding().btnSignOutOfAll.setVisibility(8);
            getBinding().btnSign.setText(AndroidExtensionsKt.getAppString(TextIds.signInButton));
        } else if (this.pageType == PageType.SignOutSchedules) {
            getBinding().btnSign.setVisibility(0);
            getBinding().btnSignOutOfAll.setVisibility(0);
            getBinding().btnSign.setText(AndroidExtensionsKt.getAppString(TextIds.signOutButton));
            getBinding().btnSignOutOfAll.setText(AndroidExtensionsKt.getAppString(TextIds.signOutOfAllButton));
        }
        ScheduleModel[] scheduleModelArr4 = this.schedules;
        // Only the first schedule feeds the header; a null or empty array leaves both the time and
        // the name absent, so the header becomes an empty string.
        ScheduleModel scheduleModel = scheduleModelArr4 != null ? (ScheduleModel) kotlin.collections.ArraysKt.firstOrNull(scheduleModelArr4) : null;
        String start;
        org.threeten.bp.ZonedDateTime startDateTime;
        String str;
        // The header shows "time - location" when the schedule's start parses, and otherwise only
        // the location name, which falls back to "". For example, "09:00 AM" and "Head Office"
        // give "09:00 AM - Head Office".
        if (scheduleModel != null && (start = scheduleModel.getStart()) != null && (startDateTime = AndroidExtensionsKt.parseIsoDateTime(start)) != null) {
            str = AndroidExtensionsKt.formatTime12Upper(startDateTime);
        } else {
            str = null;
        }
        LocationBasicModel location_basic;
        String name;
        if (scheduleModel == null || (location_basic = scheduleModel.getLocation_basic()) == null || (name = location_basic.getName()) == null) {
            name = "";
        }
        if (str != null && str.length() != 0) {
            getBinding().textViewLocationName.setText(str + " - " + name);
        } else {
            getBinding().textViewLocationName.setText(name);
        }
        String str3;
        // In sign-in mode the description joins the start text and the single or multiple text
        // with a space. Example: one schedule, or none, picks the single text, and three schedules
        // pick the multiple text. Other page types show the sign-out description.
        if (this.pageType == PageType.SignInRequires) {
            ScheduleModel[] scheduleModelArr5 = this.schedules;
            int length = scheduleModelArr5 != null ? scheduleModelArr5.length : 0;
            TextView textView = getBinding().textViewDesc;
            if (length > 1) {
                str3 = AndroidExtensionsKt.getAppString(TextIds.descriptionStart) + " " + AndroidExtensionsKt.getAppString(TextIds.descriptionMultiple);
            } else {
                str3 = AndroidExtensionsKt.getAppString(TextIds.descriptionStart) + " " + AndroidExtensionsKt.getAppString(TextIds.descriptionSingle);
            }
            textView.setText(str3);
        } else {
            getBinding().textViewDesc.setText(AndroidExtensionsKt.getAppString(TextIds.signOutDescription));
        }
        RecyclerView recyclerView = getBinding().recyclerView;
        // setHasFixedSize tells RecyclerView that changes to the items do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.scheduleAdapter);
        ScheduleAdapter scheduleAdapter = this.scheduleAdapter;
        ScheduleModel[] scheduleModelArr6 = this.schedules;
        // The list is built from schedules, so a row's position equals its index in that array,
        // which the click handler relies on; null is submitted when schedules is null.
        scheduleAdapter.submitList(scheduleModelArr6 != null ? kotlin.collections.ArraysKt.toList(scheduleModelArr6) : null);
        this.scheduleAdapter.setClickListener(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object obj2) {
                invoke2(obj2);
                return Unit.INSTANCE;
            }

            public final void invoke2(Object sschedule) {
                // An item that is not a ScheduleModel becomes null; in sign-in mode that ends the
                // handler, and in other modes nothing happens.
                ScheduleModel scheduleModel2 = sschedule instanceof ScheduleModel ? (ScheduleModel) sschedule : null;
                if (ScheduleSignInFragment.this.pageType == PageType.SignInRequires) {
                    // Only rows whose available flag is exactly TRUE can be toggled; taps on null
                    // or FALSE rows are ignored, matching the unavailable icon.
                    if (scheduleModel2 == null || !Intrinsics.areEqual(scheduleModel2.getAvailable(), Boolean.TRUE)) {
                        return;
                    }
                    if (ScheduleSignInFragment.this.selectedSchedules.contains(scheduleModel2)) {
                        ScheduleSignInFragment.this.selectedSchedules.remove(scheduleModel2);
                    } else {
                        ScheduleSignInFragment.this.selectedSchedules.add(scheduleModel2);
                    }
                    ScheduleModel[] scheduleModelArr7 = ScheduleSignInFragment.this.schedules;
                    if (scheduleModelArr7 != null) {
                        ScheduleSignInFragment scheduleSignInFragment = ScheduleSignInFragment.this;
                        int length2 = scheduleModelArr7.length;
                        // Searches schedules by equality for the tapped item so that only its row
                        // is rebound; the index is -1 when the item is not found.
                        int i4 = 0;
                        while (true) {
                            if (i4 >= length2) {
                                i4 = -1;
                                break;
                            } else if (!Intrinsics.areEqual(scheduleModelArr7[i4], scheduleModel2)) {
                                i4++;
                            } else {
                                break;
                            }
                        }
                        scheduleSignInFragment.scheduleAdapter.notifyItemChanged(i4);
                    }
                    // Runs after every toggle, so adding a schedule of the other mode offers to
                    // clear the selection at once.
                    ScheduleSignInFragment.this.checkModeConflict();
                    return;
                }
                // Outside sign-in mode, tapping a row opens the details screen for that single
                // schedule.
                if (scheduleModel2 != null) {
                    FragmentKt.findNavController(ScheduleSignInFragment.this).navigate(ScheduleNavigationActions.NavigationActionFactory.createScheduleDetails(new ScheduleModel[]{scheduleModel2}, null, null, true, false));
                }
            }
        });
        Button button = getBinding().btnSign;
        AndroidExtensionsKt.setOnClick(button, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view2) {
                invoke2(view2);
                return Unit.INSTANCE;
            }

            // In sign-in mode the current mode is "2" when signInFlag is TRUE and "1" otherwise.
            // If the first selected schedule disagrees (current "2" and first not "2", or current
            // "1" and first "2"), questionnaires are fetched through signInWithMode first. An
            // empty selection or a match goes straight on. Other page types go to
            // proceedToSignOut.
            public final void invoke2(View it) {
                if (ScheduleSignInFragment.this.pageType == PageType.SignInRequires) {
                    int i4 = 1;
                    if (Intrinsics.areEqual(ScheduleSignInFragment.this.signInFlag, Boolean.TRUE)) {
                        i4 = 2;
                    }
                    String str4 = "" + i4;
                    // The selection's mode differs from the current sign-in mode
                    if (!ScheduleSignInFragment.this.selectedSchedules.isEmpty() && ((Intrinsics.areEqual(str4, "2") && !Intrinsics.areEqual(((ScheduleModel) ScheduleSignInFragment.this.selectedSchedules.get(0)).getMode(), "2")) || (Intrinsics.areEqual(str4, "1") && Intrinsics.areEqual(((ScheduleModel) ScheduleSignInFragment.this.selectedSchedules.get(0)).getMode(), "2")))) {
                        ScheduleSignInFragment scheduleSignInFragment = ScheduleSignInFragment.this;
                        // Only the first selected schedule is checked. Example: its mode "2" calls
                        // signInWithMode(1), and any other mode, null included, calls
                        // signInWithMode(0).
                        scheduleSignInFragment.signInWithMode(Intrinsics.areEqual(((ScheduleModel) scheduleSignInFragment.selectedSchedules.get(0)).getMode(), "2") ? 1 : 0);
                        return;
                    }
                    // An empty selection or matching modes skip the fetch and reuse whatever
                    // questions signInParameters already holds.
                    ScheduleSignInFragment.this.proceedToQuestionnaire();
                    return;
                }
                ScheduleSignInFragment.this.proceedToSignOut();
            }
        });
        Button button2 = getBinding().btnSignOutOfAll;
        AndroidExtensionsKt.setOnClick(button2, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view2) {
                invoke2(view2);
                return Unit.INSTANCE;
            }

            // Sends "cancel_all" with no workspace arguments. The callback hides the loading
            // dialog and moves on to sign-out only when no error came back.
            public final void invoke2(View it) {
                LoadingDialog.INSTANCE.show(ScheduleSignInFragment.this.requireContext());
                WolApiClient companion = WolApiClient.Companion.getInstance();
                Function1<ErrorModel, Unit> function1 = new Function1<ErrorModel, Unit>() {
                    @Override
                    public Unit invoke(ErrorModel errorModel) {
                        invoke2(errorModel);
                        return Unit.INSTANCE;
                    }

                    public final void invoke2(ErrorModel errorModel) {
                        LoadingDialog.INSTANCE.hide();
                        if (errorModel == null) {
                            // proceedToSignOut does nothing unless pageType is SignOutSchedules,
                            // the only page type in which onViewCreated makes this button visible.
                            ScheduleSignInFragment.this.proceedToSignOut();
                        }
                    }
                };
                companion.updateWorkspace(null, null, "cancel_all", (Function1) function1);
            }
        });
    }
}
