/*
 * Runs a visitor's sign-in and sign-out against WolApiClient and publishes each request's outcome
 * through LiveData. Callers set currentLocation and visitor first. Each request method reads them
 * when it is called and, if an id it needs is missing, publishes an empty or error state instead
 * of calling the API. loadSignInQuestionnaires fetches the sign-in questionnaire, then
 * signInVisitor fetches custom questionnaires. If either has content, questionsState is published;
 * otherwise the visitor is signed in directly. reset clears the published state and the inputs
 * before the next visitor.
 */
package app.visitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.WolApiClient
import app.binding.Result as QuestionnairesState
import app.location.AppPreferences
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment
import com.galrelor.wolmobile2.models.EmptyModel
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.ParametersForSignInProcess
import com.galrelor.wolmobile2.models.SignInQuestionnaireModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.SignOutModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireAnswerListModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireListModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel

class SignInViewModel : ViewModel() {

    /**
     * Every request method reads this id at call time, and signInVisitor reads it again inside its
     * callback.
     */
    val currentLocation = MutableLiveData<LocationModel?>()

    /**
     * Pair(null, null) stands for a failed request or missing inputs; otherwise it holds the
     * sign-in questionnaire and the custom questionnaires to show.
     */
    private val _questionsState = MutableLiveData<Pair<SignInQuestionnaireModel?, List<CustomQuestionnaireModel>?>?>()
    val questionsState: LiveData<Pair<SignInQuestionnaireModel?, List<CustomQuestionnaireModel>?>?> = _questionsState

    /**
     * Pair(null, null) when inputs are missing; otherwise the returned visitor and error from the
     * API, published together.
     */
    private val _signInState = MutableLiveData<Pair<VisitorModel?, ErrorModel?>?>()
    val signInState: LiveData<Pair<VisitorModel?, ErrorModel?>?> = _signInState

    private val _signOutState = MutableLiveData<Pair<SignOutModel?, ErrorModel?>?>()
    val signOutState: LiveData<Pair<SignOutModel?, ErrorModel?>?> = _signOutState

    /**
     * Starts as Loading, but reset sets it to Error with ErrorModel(null) rather than back to
     * Loading.
     */
    private val _questionnairesState = MutableLiveData<QuestionnairesState>(QuestionnairesState.Loading)
    val questionnairesState: LiveData<QuestionnairesState> = _questionnairesState

    private val _signInResult = MutableLiveData<EmptyModel?>()
    val signInResult: LiveData<EmptyModel?> = _signInResult

    private var signInParameters: ParametersForSignInProcess? = null

    /**
     * signIn needs only a non-null visitor, while signOut and acknowledgeVisitor also need its
     * movement_id.
     */
    var visitor: VisitorModel? = null

    // The user's current location, falling back to the home location
    private val locationId: Int? = AppPreferences.INSTANCE.savedUser.let {
        // Evaluated once when the view model is created, so later changes to the saved user are
        // not picked up; it is sent alongside the selected location's id.
        it?.current_location?.id ?: it?.home_location?.id
    }

    fun loadSignInQuestionnaires() {
        // This local shadows the property, so this.locationId is the user's location and
        // locationId is the selected one.
        val locationId = currentLocation.value?.id
        if (locationId != null && visitor != null && this.locationId != null) {
            WolApiClient.instance.getVisitorSignInQuestionnaire(this.locationId, visitor!!, locationId) { questionnaireModel, error ->
                if (error == null) {
                    // If reset cleared visitor while the request was in flight, the callback
                    // returns without publishing anything.
                    signInVisitor(visitor ?: return@getVisitorSignInQuestionnaire, locationId, questionnaireModel as SignInQuestionnaireModel?)
                } else {
                    _questionsState.value = Pair(null, null)
                }
            }
        } else {
            _questionsState.value = Pair(null, null)
        }
    }

    fun loadCustomQuestionnaires() {
        val locationId = currentLocation.value?.id
        if (locationId != null && visitor?.movement_id != null && this.locationId != null) {
            // Keyed by the movement id with type "visitor", whereas signInVisitor keys the same
            // call by visitor id and visitor.type.
            WolApiClient.instance.getVisitorCustomQuestionnaire(this.locationId, locationId, visitor!!.movement_id!!, "visitor") { questionnaires, error ->
                if (error == null) {
                    // A null list becomes an empty list, so Success always carries a list.
                    _questionnairesState.value = QuestionnairesState.Success((questionnaires as CustomQuestionnaireListModel?)?.questionnaires ?: emptyList<CustomQuestionnaireModel>())
                } else {
                    _questionnairesState.value = QuestionnairesState.Error(error)
                }
            }
        } else {
            _questionnairesState.value = QuestionnairesState.Error(ErrorModel(null))
        }
    }

    /**
     * Clearing movement_id and signed_in makes the copy look not signed in, so signOut and
     * acknowledgeVisitor will skip their requests until a new movement id is set.
     */
    fun resetVisitorCopy() {
        visitor = visitor?.copy(movement_id = null, signed_in = null)
    }

    fun reset() {
        _questionsState.value = null
        _signInState.value = null
        _questionnairesState.value = QuestionnairesState.Error(ErrorModel(null))
        _signOutState.value = null
        currentLocation.value = null
        visitor = null
    }

    fun signIn(questionnaireResponse: SignInQuestionnaireResponseModel?, answers: CustomQuestionnaireAnswerListModel?) {
        val locationId = currentLocation.value?.id
        if (locationId != null && visitor != null && this.locationId != null) {
            // The callback's visitor shadows the property, and the property is not replaced by the
            // returned visitor.
            WolApiClient.instance.signInVisitor(this.locationId, locationId, questionnaireResponse, visitor!!, answers) { visitor, error ->
                _signInState.value = Pair(visitor as VisitorModel?, error)
            }
        } else {
            _signInState.value = Pair(null, null)
        }
    }

    fun signOut(answers: CustomQuestionnaireAnswerListModel?) {
        val locationId = currentLocation.value?.id
        // Unlike signIn, this needs no user location, only the selected location and a movement
        // id.
        if (locationId != null && visitor?.movement_id != null) {
            WolApiClient.instance.signOutVisitor(locationId, visitor!!.movement_id!!, "visitor", answers) { signOutModel, error ->
                _signOutState.value = Pair(signOutModel as SignOutModel?, error)
            }
        } else {
            _signOutState.value = Pair(null, null)
        }
    }

    fun acknowledgeVisitor(questionnaireResponse: SignInQuestionnaireResponseModel?) {
        val locationId = currentLocation.value?.id
        val movementId = visitor?.movement_id
        if (locationId != null && movementId != null) {
            WolApiClient.instance.updateVisitorAnswer(movementId, locationId, "visitor", null, questionnaireResponse) { result, _ ->
                _signInResult.value = result as EmptyModel?
            }
        } else {
            _signInResult.value = null
        }
    }

    private fun signInVisitor(visitor: VisitorModel, locationId: Int, questionnaireModel: SignInQuestionnaireModel?) {
        val visitorId = visitor.id
        val type = visitor.type
        if (visitorId != null && type != null && this.locationId != null) {
            WolApiClient.instance.getVisitorCustomQuestionnaire(this.locationId, locationId, visitorId, type) { result, error ->
                val questionnaires = result as CustomQuestionnaireListModel?
                if (error == null) {
                    // && binds tighter than ||. For example, a null questionnaireModel with two
                    // custom questionnaires shows questions, while an all-empty model with an
                    // empty list goes straight to signIn.
                    if (questionnaireModel != null && !questionnaireModel.isAllEmpty() || !questionnaires?.questionnaires.isNullOrEmpty()) {
                        // Nothing is published if reset() cleared the location while this
                        // request was in flight.
                        val location = currentLocation.value ?: return@getVisitorCustomQuestionnaire
                        signInParameters = ParametersForSignInProcess(questionnaires?.questionnaires, SignInOutQuestionsFragment.PageType.SignInRequires, questionnaireModel?.acknowledgement_notices, questionnaireModel?.questions, location)
                        _questionsState.value = Pair(questionnaireModel, questionnaires?.questionnaires)
                    } else {
                        // signIn re-reads currentLocation and visitor rather than using the values
                        // passed into this method.
                        signIn(null, null)
                    }
                } else {
                    _questionsState.value = Pair(null, null)
                }
            }
        } else {
            // Missing visitor id or type is reported on signInState, not questionsState, so
            // questionsState is left unchanged.
            _signInState.value = Pair(null, null)
        }
    }
}
