package app.viewmodel.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.android.UiUtils
import app.api.WolApiClient
import app.binding.UiState
import app.resources2.TextIds

import com.galrelor.wolmobile2.models.ErrorModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Exposes the location list from the report filters as a UiState, starting in Loading.
 */
class LocationFilterViewModel : ViewModel() {

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState>
        get() = _uiState

    init {
        loadLocations()
    }

    /**
     * Public so the screen can retry; each call first resets the state to Loading.
     */
    fun loadLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.value = UiState.Loading

            // A null id requests the filters without a specific location; only the locations list
            // reaches the UI.
            WolApiClient.getInstance().getReportFilters(null, completion = { apiData, error ->
                if (error != null) {
                    _uiState.value = UiState.Error(error)
                } else {
                    if (apiData != null) {
                        _uiState.value = UiState.Success(apiData.locations)
                    } else {
                        // Neither an error nor data still ends in Error, so the screen never stays
                        // on Loading.
                        _uiState.value = UiState.Error(ErrorModel(UiUtils.getAppString(TextIds.reportFilterError)))
                    }

                }
            })

        }
    }
}
