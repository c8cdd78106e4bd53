/*
 * Sends one user profile update built from a location id, a people-type id, a user type and an
 * optional auth token, and reports the outcome through uiState. The update runs once from init.
 * Calling loadProfileData repeats it with the same stored values.
 */
package app.viewmodel.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.android.getAppString
import app.api.WolApiClient
import app.binding.Result
import app.resources2.TextIds

import com.galrelor.wolmobile2.models.ErrorModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserProfileViewModel(
    locationId: Int,
    peopleTypeId: Int,
    userType : String,
    authToken : String?): ViewModel() {
    private val mLocationId : Int = locationId
    private val mPeopleTypeId : Int = peopleTypeId
    private val mUserType : String = userType
    /**
     * Nullable, and passed to updateUserProfile unchanged.
     */
    private val mAuthToken : String? = authToken
    private val _uiState = MutableStateFlow<Result>(Result.Loading)
    val uiState: StateFlow<Result>
        get() = _uiState

    init {
        loadProfileData()
    }

    fun loadProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.value = Result.Loading
            WolApiClient.instance.updateUserProfile(mLocationId,mPeopleTypeId,mUserType , mAuthToken,callback = { apiData, error ->
                if (error != null) {
                    _uiState.value = Result.Error(error)
                } else {
                    if (apiData != null) {
                        _uiState.value = Result.Success(apiData)
                    } else {
                        // A response with neither data nor an error is reported as an Error with
                        // the localized user profile message.
                        _uiState.value = Result.Error(ErrorModel(getAppString(TextIds.userProfileError)))
                    }

                }
            })

        }
    }
}
