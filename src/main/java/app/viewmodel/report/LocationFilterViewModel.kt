/*
 * Fetches report filters without a location id and exposes only their locations list through
 * uiState. The fetch starts as soon as the model is created, and loadLocations can repeat it.
 */
package app.viewmodel.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.android.getAppString
import app.api.WolApiClient
import app.binding.Result
import app.resources2.TextIds

import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.report.ReportFilterModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LocationFilterViewModel : ViewModel() {

    private val _uiState = MutableStateFlow<Result>(Result.Loading)
    val uiState: StateFlow<Result>
        get() = _uiState

    init {
        loadLocations()
    }

    fun loadLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.value = Result.Loading

            // A null id is sent here, while the home location screen passes the saved user's home
            // location id.
            WolApiClient.instance.getReportFilters(null, callback = { apiData, error ->
                if (error != null) {
                    _uiState.value = Result.Error(error)
                } else {
                    if (apiData != null) {
                        // Only the locations list is published; the rest of the filter model is
                        // dropped.
                        _uiState.value = Result.Success((apiData as ReportFilterModel).locations)
                    } else {
                        // An absent result without an error becomes an Error carrying the
                        // localized report filter message.
                        _uiState.value = Result.Error(ErrorModel(getAppString(TextIds.reportFilterError)))
                    }

                }
            })

        }
    }
}
