/*
 * Drives sign-in and sign-out through WolApiClient and publishes the outcome through LiveData.
 * signIn chains three requests, each started from the previous request's callback class: sign-in
 * questionnaire, custom questionnaires, then sign-in schedules; SignInScheduleCallback then either
 * calls confirmSignIn at once or stores ParametersForSignInProcess and hands the questions to the
 * caller, which later calls confirmSignIn. prepareSignOut chains custom questionnaires and active
 * schedules the same way, and signOut sends the request. The location comes from currentLocation,
 * which seeds locationLiveData from the saved user, and each sign-in, sign-out or answer-update
 * result ends with refreshHome.
 */
package app.signin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.WolApiClient;
import app.location.AppPreferences;

import com.galrelor.wolmobile2.helpers.AutoSignManager;
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment;
import com.galrelor.wolmobile2.models.EmptyModel;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.HomeModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.ParametersForSignInProcess;
import com.galrelor.wolmobile2.models.SignInModel;
import com.galrelor.wolmobile2.models.SignInQuestionnaireModel;
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel;
import com.galrelor.wolmobile2.models.SignOutModel;
import com.galrelor.wolmobile2.models.SignedInModel;
import com.galrelor.wolmobile2.models.SpOrganisationModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireAnswerListModel;
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireListModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleIdModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleListModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class SignInViewModel extends ViewModel {

    /**
     * Cached saved user; updateLocation compares its code with the saved user's code to detect
     * that a different user is stored.
     */
    private UserModel user;
    private ParametersForSignInProcess signInParameters;
    /**
     * All LiveData here are written with postValue, which dispatches later, so getValue right
     * after a post can still return the previous value.
     */
    private MutableLiveData<HomeModel> homeLiveData = new MutableLiveData<>();
    private MutableLiveData<SignedInModel> signedInLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSignedInLiveData = new MutableLiveData<>();
    private MutableLiveData<LocationModel> locationLiveData = new MutableLiveData<>();
    /**
     * signOut posts TRUE here for a signed-in remote user; this class never posts FALSE to it.
     */
    private MutableLiveData<Boolean> remoteFlagLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isRemoteLiveData = new MutableLiveData<>();

    public SignInViewModel() {
        AppPreferences companion = AppPreferences.INSTANCE;
        this.user = companion.getSavedUser();
        // Called only to seed locationLiveData; the returned location is not needed here.
        currentLocation();
    }

    // Without a selected location, falls back to the user's current location (signed in) or home location
    private final LocationModel currentLocation() {
        // Once a location has been dispatched it is returned as is, and the saved user is not read
        // again.
        if (this.locationLiveData.getValue() == null) {
            LocationModel value;
            Integer spOrgId = null;
            if (AppPreferences.INSTANCE.isSignedIn()) {
                UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
                value = savedUser != null ? savedUser.getCurrent_location() : null;
                // A current location without an organisation id borrows the id of the user's
                // current organisation, which may itself be null; this writes into the location
                // object the saved user returned.
                if ((value != null ? value.getSp_organisation_id() : null) == null && value != null) {
                    UserModel savedUser2 = AppPreferences.INSTANCE.getSavedUser();
                    if (savedUser2 != null) {
                        SpOrganisationModel currentSpOrg = savedUser2.getCurrent_sp_org();
                        if (currentSpOrg != null) {
                            spOrgId = currentSpOrg.getId();
                        }
                    }
                    value.setSp_organisation_id(spOrgId);
                }
                // The signed-in branch posts and returns even a null location and never falls back
                // to the home location.
                this.locationLiveData.postValue(value);
                // Returned directly because the value just posted may not be readable yet.
                return value;
            }
            UserModel savedUser3 = AppPreferences.INSTANCE.getSavedUser();
            value = savedUser3 != null ? savedUser3.getHome_location() : null;
            if (value != null) {
                this.locationLiveData.postValue(value);
                return value;
            }
        }
        // Also reached when the user has no home location, in which case this returns null.
        return this.locationLiveData.getValue();
    }

    /**
     * Applies the default for an omitted callback: when the bit with value 2 is set in mask,
     * callback becomes null whatever was passed. Example: mask 2 calls submitQuestionnaire(model,
     * null); mask 0 passes the given callback through.
     */
    public static void submitQuestionnaireDefault(SignInViewModel signInViewModel, SignInQuestionnaireResponseModel signInQuestionnaireResponseModel, Function1 callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            callback = null;
        }
        signInViewModel.submitQuestionnaire(signInQuestionnaireResponseModel, callback);
    }

    /**
     * Second step of signIn: requests the custom questionnaires for the same location and remote
     * flag and carries the first step's questionnaire forward.
     */
    private final void fetchCustomQuestionnaires(int locationId, int remoteFlag, SignInQuestionnaireModel questionnaire, Function3 callbackBeforeSignIn, Function1 callbackSignIn) {
        CustomQuestionnaireCallback questionnaireCallback = new CustomQuestionnaireCallback(locationId, questionnaire, callbackBeforeSignIn, callbackSignIn);
        WolApiClient.Companion.getInstance().getCustomQuestionnaire(locationId, remoteFlag, questionnaireCallback);
    }

    /**
     * Third step of signIn; it only requests the "signin" schedule list, and whether to sign in
     * right away is decided in SignInScheduleCallback.
     */
    private final void submitSignIn(int locationId, SignInQuestionnaireModel questionnaire, List customQuestionnaires, Function3 callbackBeforeSignIn, Function1 callbackSignIn) {
        SignInScheduleCallback scheduleCallback = new SignInScheduleCallback(questionnaire, customQuestionnaires, callbackSignIn, callbackBeforeSignIn);
        WolApiClient.Companion.getInstance().getScheduleList("signin", locationId, scheduleCallback);
    }

    /**
     * Second step of prepareSignOut, requesting the "active" schedules rather than the "signin"
     * ones.
     */
    private final void fetchActiveSchedules(int locationId, List customQuestionnaires, Function2 callback) {
        ActiveScheduleCallback scheduleCallback = new ActiveScheduleCallback(callback, customQuestionnaires);
        WolApiClient.Companion.getInstance().getScheduleList("active", locationId, scheduleCallback);
    }

    private final void applyHomeModel(HomeModel homeModel) {
        HomeModel model = homeModel;
        // With null, the location only changes when the saved user's code differs from the cached
        // user's.
        updateLocation(null);
        signedInLiveData.postValue(model != null ? model.getSigned_in() : null);
        isSignedInLiveData.postValue(Boolean.valueOf(AppPreferences.INSTANCE.isSignedIn()));
        MutableLiveData<Boolean> isRemote = isRemoteLiveData;
        UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
        // Remote counts only when it equals 1; null or any other value posts false.
        isRemote.postValue(Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(savedUser != null ? savedUser.getRemote() : null, Integer.valueOf(1))));
        // Posted even when null, so observers can receive a null home.
        this.homeLiveData.postValue(homeModel);
    }

    public final void updateLocation(LocationModel location) {
        if (location == null) {
            UserModel userModel = user;
            UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
            // When the codes differ, the cached user is refreshed and the location reset to that
            // user's home location, which may be null; when they match nothing is posted.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(userModel != null ? userModel.getCode() : null, savedUser != null ? savedUser.getCode() : null)) {
                user = AppPreferences.INSTANCE.getSavedUser();
                locationLiveData.postValue(user != null ? user.getHome_location() : null);
            }
            return;
        }
        this.locationLiveData.postValue(location);
    }

    public final void signIn(Function3 callbackBeforeSignIn, Function1 callbackSignIn) {

        LocationModel location;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackBeforeSignIn, "callbackBeforeSignIn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackSignIn, "callbackSignIn");

        Integer locationId = null;
        if ((location = currentLocation()) != null) {
            locationId = location.getId();
        }
        // A missing location or location id ends the flow with the same all-null call the
        // callbacks use for errors, without any request.
        if (locationId == null) {
            callbackBeforeSignIn.invoke(null, null, null);
            return;
        }

        // Example: remoteFlagLiveData holding TRUE sends 1; FALSE or never set sends 0.
        int remoteFlag = kotlin.jvm.internal.Intrinsics.areEqual(remoteFlagLiveData.getValue(), Boolean.TRUE) ? 1 : 0;

        SignInQuestionnaireCallback questionnaireCallback = new SignInQuestionnaireCallback(locationId, remoteFlag, callbackBeforeSignIn, callbackSignIn);
        WolApiClient.Companion.getInstance().getSignInQuestionnaire(locationId, remoteFlag, questionnaireCallback);
    }

    /**
     * Takes the location id and remote flag from the caller, unlike signIn, which derives them;
     * callbackBeforeSignOut receives the custom questionnaires and active schedules, or (null,
     * null) when the questionnaire request fails.
     */
    public final void prepareSignOut(int locationId, int remoteFlag, Function2 callbackBeforeSignOut) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackBeforeSignOut, "callbackBeforeSignOut");
        SignOutQuestionnaireCallback questionnaireCallback = new SignOutQuestionnaireCallback(locationId, callbackBeforeSignOut);
        WolApiClient.Companion.getInstance().getCustomQuestionnaire(locationId, remoteFlag, questionnaireCallback);
    }

    public final MutableLiveData<HomeModel> getHomeLiveData() {
        return homeLiveData;
    }

    public final void refreshHome() {
        // Posts the saved home at once so observers have data before the network answers, then
        // requests a fresh home that HomeCallback applies.
        applyHomeModel(AppPreferences.INSTANCE.getSavedHome());
        HomeCallback homeCallback = new HomeCallback();
        WolApiClient.Companion.getInstance().getHome(homeCallback);
    }

    public final ParametersForSignInProcess getSignInParameters() {
        return signInParameters;
    }

    public final MutableLiveData<LocationModel> getLocationLiveData() {
        return this.locationLiveData;
    }

    public final MutableLiveData<SignedInModel> getSignedInLiveData() {
        return this.signedInLiveData;
    }

    public final MutableLiveData<Boolean> getRemoteFlagLiveData() {
        return this.remoteFlagLiveData;
    }

    public final MutableLiveData<Boolean> getIsSignedInLiveData() {
        return this.isSignedInLiveData;
    }

    public final MutableLiveData<Boolean> getIsRemoteLiveData() {
        return this.isRemoteLiveData;
    }

    public final void setSignInParameters(ParametersForSignInProcess parametersForSignInProcess) {
        this.signInParameters = parametersForSignInProcess;
    }

    /**
     * Sends the sign-in itself, either straight from SignInScheduleCallback or from the caller
     * after the questions were answered. Without a location or location id it calls
     * callbackSignIn(null) and sends nothing.
     */
    public final void confirmSignIn(SignInQuestionnaireResponseModel questionnaireResponse, CustomQuestionnaireAnswerListModel customResponse, List<ScheduleModel> schedules, Function1 callbackSignIn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackSignIn, "callbackSignIn");

        LocationModel location = currentLocation();
        if (location != null) {
            Integer locationId = location.getId();

            trying:
            {
                if (locationId == null) {
                    // Leaves the labelled block and falls through to callbackSignIn(null) below.
                    break trying;
                }
                boolean remoteFlag = kotlin.jvm.internal.Intrinsics.areEqual(remoteFlagLiveData.getValue(), Boolean.TRUE);

                //// The first schedule's mode decides the flag; without schedules the remote flag is used
                int remoteValue = remoteFlag ? 1 : 0;
                // Example: schedules with modes "2" then "1" send 1; a single schedule with mode
                // "1" sends 0 even when the remote flag is TRUE.
                if (!(schedules == null || schedules.isEmpty())) {
                    String mode = schedules.get(0).getMode();
                    remoteValue = kotlin.jvm.internal.Intrinsics.areEqual(mode, "2") ? 1 : 0;
                }

                List<ScheduleModel> scheduleList = schedules;
                ArrayList scheduleIds = null;
                // Only schedule ids are sent; null schedules send null and an empty list sends an
                // empty list. The capacity hint is the list's size.
                if (scheduleList != null) {
                    ArrayList<ScheduleIdModel> scheduleList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(scheduleList, 10));

                    for (ScheduleModel schedule : scheduleList) {
                        scheduleList2.add(new ScheduleIdModel(schedule.getId()));
                    }
                    scheduleIds = scheduleList2;
                }


                //// WolApiClient
                WolApiClient apiClient = WolApiClient.Companion.getInstance();

                //// LocationId as int
                int intValue = locationId;

                //// SpOrganisationId by location
                LocationModel selectedLocation = locationLiveData.getValue();
                // Read from the dispatched LiveData value rather than from the location local
                // above.
                Integer spOrgId = selectedLocation != null ? selectedLocation.getSp_organisation_id() : null;

                SignInResultCallback sc = new SignInResultCallback(callbackSignIn);

                //// Execute POST API Sign-in
                apiClient.signIn(intValue, spOrgId, questionnaireResponse, false, remoteValue, customResponse, scheduleIds, sc);
                // Returning here skips the null callback; the result arrives through
                // SignInResultCallback.
                return;
            }
        }
        callbackSignIn.invoke(null);
    }

    public final void signOut(CustomQuestionnaireAnswerListModel customResponse, Function1 callbackSignOut) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackSignOut, "callbackSignOut");
        // Signed-in remote users (remote equal to 1) get the remote flag set to TRUE before the
        // request; for other users the flag stays as it was.
        if (AppPreferences.INSTANCE.isSignedIn()) {
            UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
            if (kotlin.jvm.internal.Intrinsics.areEqual(savedUser != null ? savedUser.getRemote() : null, Integer.valueOf(1))) {
                remoteFlagLiveData.postValue(Boolean.TRUE);
            }
        }
        SignOutResultCallback signOutCallback = new SignOutResultCallback(callbackSignOut);
        WolApiClient.Companion.getInstance().signOut(customResponse, false, null, signOutCallback);
    }

    public final void submitQuestionnaire(SignInQuestionnaireResponseModel questionnaire, Function1 callback) {
        LocationModel location = currentLocation();
        // Without a location or location id this returns without calling the API or the callback.
        if (location == null) {
            return;
        }

        Integer localId = location.getId();
        if (localId == null) {
            return;
        }

        AnswerUpdateCallback answerCallback = new AnswerUpdateCallback(callback);
        // Uses the location's own organisation id, whereas confirmSignIn reads it from
        // locationLiveData.
        WolApiClient.Companion.getInstance().updateAnswer(localId, location.getSp_organisation_id(), questionnaire, answerCallback);
    }

    // On success loads the custom questionnaires, otherwise reports an empty pre-sign-in result
    private final class SignInQuestionnaireCallback extends Lambda implements Function2 {
        private final int locationId;
        private final int remoteFlag;
        private final Function3 callbackBeforeSignIn;
        private final Function1 callbackSignIn;

        SignInQuestionnaireCallback(int locationId, int remoteFlag, Function3 callbackBeforeSignIn, Function1 callbackSignIn) {
            super(2);
            this.locationId = locationId;
            this.remoteFlag = remoteFlag;
            this.callbackBeforeSignIn = callbackBeforeSignIn;
            this.callbackSignIn = callbackSignIn;
        }

        public final void onResult(SignInQuestionnaireModel questionnaire, ErrorModel error) {
            if (error == null) {
                // questionnaire may be null even without an error; it is carried forward and later
                // treated as having no questions.
                fetchCustomQuestionnaires(locationId, remoteFlag, questionnaire, callbackBeforeSignIn, callbackSignIn);
            } else {
                callbackBeforeSignIn.invoke(null, null, null);
            }
        }

        @Override
        public Object invoke(Object result, Object error) {
            // The casts throw ClassCastException if the client delivers other types; Unit is
            // returned to satisfy Function2.
            onResult((SignInQuestionnaireModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }

    /**
     * An error here ends the chain with an all-null pre-sign-in result, like the questionnaire
     * step.
     */
    private final class CustomQuestionnaireCallback extends Lambda implements Function2 {
        private final int locationId;
        private final SignInQuestionnaireModel questionnaire;
        private final Function3 callbackBeforeSignIn;
        private final Function1 callbackSignIn;

        CustomQuestionnaireCallback(int locationId, SignInQuestionnaireModel questionnaire, Function3 callbackBeforeSignIn, Function1 callbackSignIn) {
            super(2);
            this.locationId = locationId;
            this.questionnaire = questionnaire;
            this.callbackBeforeSignIn = callbackBeforeSignIn;
            this.callbackSignIn = callbackSignIn;
        }

        public final void onResult(CustomQuestionnaireListModel questionnaireList, ErrorModel error) {
            if (error == null) {
                // A missing list passes null, which SignInScheduleCallback treats as having no
                // custom questionnaires.
                submitSignIn(locationId, questionnaire, questionnaireList != null ? questionnaireList.getQuestionnaires() : null, callbackBeforeSignIn, callbackSignIn);
            } else {
                callbackBeforeSignIn.invoke(null, null, null);
            }
        }

        @Override
        public Object invoke(Object result, Object error) {
            onResult((CustomQuestionnaireListModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }

    // Signs in directly when nothing has to be answered, otherwise hands questions and schedules to the caller first
    private final class SignInScheduleCallback extends Lambda implements Function2 {
        private final SignInQuestionnaireModel questionnaire;
        private final List customQuestionnaires;
        private final Function1 callbackSignIn;
        private final Function3 callbackBeforeSignIn;

        SignInScheduleCallback(SignInQuestionnaireModel questionnaire, List customQuestionnaires, Function1 callbackSignIn, Function3 callbackBeforeSignIn) {
            super(2);
            this.questionnaire = questionnaire;
            this.customQuestionnaires = customQuestionnaires;
            this.callbackSignIn = callbackSignIn;
            this.callbackBeforeSignIn = callbackBeforeSignIn;
        }

        public final void onResult(ScheduleListModel scheduleList, ErrorModel error) {
            // error is not checked, so a failed schedule request with no list counts the same as
            // having no schedules.
            boolean noQuestions = questionnaire == null || questionnaire.isAllEmpty();
            boolean noCustomQuestionnaires = customQuestionnaires == null || customQuestionnaires.isEmpty();
            Collection schedules = scheduleList != null ? scheduleList.getSchedules() : null;
            boolean noSchedules = schedules == null || schedules.isEmpty();
            // Example: a questionnaire whose isAllEmpty is true, an empty custom list and zero
            // schedules sign in immediately with no answers or schedule ids.
            if (noQuestions && noCustomQuestionnaires && noSchedules) {
                confirmSignIn(null, null, null, callbackSignIn);
            } else {
                // Stored before the callback runs, so the caller can read it through
                // getSignInParameters from inside the callback.
                setSignInParameters(new ParametersForSignInProcess(customQuestionnaires, SignInOutQuestionsFragment.PageType.SignInRequires,
                        questionnaire != null ? questionnaire.getAcknowledgement_notices() : null,
                        questionnaire != null ? questionnaire.getQuestions() : null, getLocationLiveData().getValue(), null));
                callbackBeforeSignIn.invoke(questionnaire, customQuestionnaires, scheduleList != null ? scheduleList.getSchedules() : null);
            }
        }

        @Override
        public Object invoke(Object result, Object error) {
            onResult((ScheduleListModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }

    private final class SignOutQuestionnaireCallback extends Lambda implements Function2 {
        private final int locationId;
        private final Function2 callbackBeforeSignOut;

        SignOutQuestionnaireCallback(int locationId, Function2 callbackBeforeSignOut) {
            super(2);
            this.locationId = locationId;
            this.callbackBeforeSignOut = callbackBeforeSignOut;
        }

        public final void onResult(CustomQuestionnaireListModel questionnaireList, ErrorModel error) {
            if (error == null) {
                // A missing list passes null on to the schedule step.
                fetchActiveSchedules(locationId, questionnaireList != null ? questionnaireList.getQuestionnaires() : null, callbackBeforeSignOut);
            } else {
                callbackBeforeSignOut.invoke(null, null);
            }
        }

        @Override
        public Object invoke(Object result, Object error) {
            onResult((CustomQuestionnaireListModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }

    private final class ActiveScheduleCallback extends Lambda implements Function2 {
        private final Function2 callback;
        private final List customQuestionnaires;

        ActiveScheduleCallback(Function2 callback, List customQuestionnaires) {
            super(2);
            this.callback = callback;
            this.customQuestionnaires = customQuestionnaires;
        }

        public final void onResult(ScheduleListModel scheduleList, ErrorModel error) {
            // error is ignored: the custom questionnaires from the previous step are still passed
            // when the schedule request fails, with null schedules.
            callback.invoke(customQuestionnaires, scheduleList != null ? scheduleList.getSchedules() : null);
        }

        @Override
        public Object invoke(Object result, Object error) {
            onResult((ScheduleListModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }

    private final class HomeCallback extends Lambda implements Function2 {

        HomeCallback() {
            super(2);
        }

        public final void onResult(HomeModel home, ErrorModel error) {
            // Fills the cached user only when none was available at construction.
            if (user == null) {
                user = AppPreferences.INSTANCE.getSavedUser();
            }
            // error is not checked, so a failed request posts a null home and passes null
            // locations to AutoSignManager.
            applyHomeModel(home);
            AutoSignManager.INSTANCE.syncLocations(home != null ? home.getLocation_list() : null);
        }

        @Override
        public Object invoke(Object result, Object error) {
            onResult((HomeModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }

    private final class SignInResultCallback extends Lambda implements Function2 {
        private final Function1 callbackSignIn;

        SignInResultCallback(Function1 callbackSignIn) {
            super(2);
            this.callbackSignIn = callbackSignIn;
        }

        public final void onResult(SignInModel signIn, ErrorModel error) {
            getSignedInLiveData().postValue(signIn != null ? signIn.getSigned_in() : null);
            getIsSignedInLiveData().postValue(Boolean.valueOf(AppPreferences.INSTANCE.isSignedIn()));
            UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
            getIsRemoteLiveData().postValue(Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(savedUser != null ? savedUser.getRemote() : null, Integer.valueOf(1))));
            // Patches signed_in on the home object already held, so observers see the new state
            // before refreshHome posts another home.
            HomeModel home = getHomeLiveData().getValue();
            if (home != null) {
                home.setSigned_in(signIn != null ? signIn.getSigned_in() : null);
                getHomeLiveData().postValue(home);
            }
            callbackSignIn.invoke(signIn);
            // Runs after the caller's callback; it first re-posts the saved home, which replaces
            // the patched object once dispatched.
            refreshHome();
        }

        @Override
        public Object invoke(Object result, Object error) {
            onResult((SignInModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }

    private final class SignOutResultCallback extends Lambda implements Function2 {
        private final Function1 callbackSignOut;

        SignOutResultCallback(Function1 callbackSignOut) {
            super(2);
            this.callbackSignOut = callbackSignOut;
        }

        public final void onResult(SignOutModel signOut, ErrorModel error) {
            getIsSignedInLiveData().postValue(Boolean.valueOf(AppPreferences.INSTANCE.isSignedIn()));
            HomeModel home = getHomeLiveData().getValue();
            if (home != null) {
                // Cleared whatever the response or error, since nothing from the sign-out result
                // is copied into the home.
                home.setSigned_in(null);
                getHomeLiveData().postValue(home);
            }
            callbackSignOut.invoke(signOut);
            refreshHome();
        }

        @Override
        public Object invoke(Object result, Object error) {
            onResult((SignOutModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }

    private final class AnswerUpdateCallback extends Lambda implements Function2 {
        private final Function1 callback;

        AnswerUpdateCallback(Function1 callback) {
            super(2);
            this.callback = callback;
        }

        public final void onResult(EmptyModel result, ErrorModel error) {
            // The refresh starts before the optional callback runs; the callback receives the
            // result, which may be null, even when error is set.
            refreshHome();
            Function1 resultCallback = callback;
            if (resultCallback != null) {
                resultCallback.invoke(result);
            }
        }

        @Override
        public Object invoke(Object result, Object error) {
            onResult((EmptyModel) result, (ErrorModel) error);
            return Unit.INSTANCE;
        }
    }
}
