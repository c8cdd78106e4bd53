/*
 * Requests the people presence report for one chosen location filter and one people-type filter,
 * and publishes the result through uiState. The filters are fixed at construction and the loader
 * is private, so the load in init runs once. A different selection needs a new view model
 * instance.
 */
package app.viewmodel.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.api.WolApiClient
import app.binding.Result

import com.galrelor.wolmobile2.models.report.LocationReportFilterModel
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel
import com.galrelor.wolmobile2.models.report.ReportPeoplePresenceListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PeoplePresenceViewModel(selectedLocationFilter: LocationReportFilterModel, selectedPeopleTypeFilter: PeopleTypeReportFilterModel) : ViewModel() {
    private val mLocationReportFilterModel : LocationReportFilterModel = selectedLocationFilter
    private val mPeopleTypeReportFilterModel : PeopleTypeReportFilterModel = selectedPeopleTypeFilter
    /**
     * Starts at Loading so that observers who subscribe before the first callback see progress.
     */
    private val _uiState = MutableStateFlow<Result>(Result.Loading)
    val uiState: StateFlow<Result>
        get() = _uiState

    init {
        loadPeoplePresence()
    }

    private fun loadPeoplePresence() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.value = Result.Loading
            WolApiClient.instance.getReportPeoplePresence(mLocationReportFilterModel,mPeopleTypeReportFilterModel , callback = { apiData, error ->
                if (error != null) {
                    _uiState.value = Result.Error(error)
                } else {
                    if (apiData != null) {
                        _uiState.value = Result.Success(apiData)
                    } else {
                        // Unlike the other report models here, a missing result is shown as an
                        // empty list with zero as its second value. The screen then renders an
                        // empty report instead of an error.
                        val emptyModel = ReportPeoplePresenceListModel(emptyList(), 0)
                        _uiState.value = Result.Success(emptyModel)
                    }
                }
            })

        }
    }
}
