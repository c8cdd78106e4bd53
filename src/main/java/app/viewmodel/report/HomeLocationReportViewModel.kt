/*
 * Loads report filter data for the saved user's home location into a state flow that screens
 * observe as Loading, Success or Error. The load starts from init and can be repeated with another
 * id.
 */
package app.viewmodel.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.android.getAppString
import app.api.WolApiClient
import app.binding.Result
import app.location.AppPreferences
import app.resources2.TextIds

import com.galrelor.wolmobile2.models.ErrorModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeLocationReportViewModel : ViewModel() {

    private val _uiState = MutableStateFlow<Result>(Result.Loading)
    val uiState: StateFlow<Result>
        get() = _uiState

    init {
        // A missing saved user or home location yields a null id, which is still passed on to the
        // request.
        val requestId = AppPreferences.INSTANCE.getSavedUser()?.home_location?.id
        loadHomeLocationReport(requestId)
    }

    fun loadHomeLocationReport(requestId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Resets to Loading so that a reload shows progress again until the callback replaces
            // it.
            _uiState.value = Result.Loading
            WolApiClient.instance.getReportFilters(requestId, callback = { apiData, error ->
                if (error != null) {
                    _uiState.value = Result.Error(error)
                } else {
                    if (apiData != null) {
                        _uiState.value = Result.Success(apiData)
                    } else {
                        // No error and no data is treated as a failure with a localized message,
                        // not as an empty success.
                        _uiState.value = Result.Error(ErrorModel(getAppString(TextIds.reportFilterError)))
                    }

                }
            })

        }
    }
}
