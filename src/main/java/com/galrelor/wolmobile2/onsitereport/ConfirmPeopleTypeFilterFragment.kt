/*
 * Shows the people types from the view model's uiState flow in a diffing list adapter and keeps
 * the chosen type in a fragment field that each row's radio is checked against. A tap stores the
 * type, enables Confirm and rebinds every row, which leaves only one radio checked. Confirm writes
 * the choice into the previous back-stack entry's saved state and pops this screen. The state flow
 * is collected only while the view is at least started.
 */
package com.galrelor.wolmobile2.onsitereport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.android.BindingAdapter.BaseBindingViewHolder
import app.android.BindingListAdapter
import app.android.setOnClick
import app.android.showToastIfEnabled
import app.binding.Result
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.viewmodel.report.HomeLocationReportViewModel
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.ConfirmPeopleTypeFilterFragmentBinding
import com.galrelor.wolmobile2.databinding.ItemConfirmPeopleTypeFilterBinding
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel
import com.galrelor.wolmobile2.models.report.ReportFilterModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The people types of the report filters (/reportfilters) as radio rows; Confirm hands the chosen
 * one back to the previous screen under "selected_people_type", as ConfirmLocationFilterFragment
 * does with "selected_location".
 */
class ConfirmPeopleTypeFilterFragment : ToolbarFragment() {

    private val binding by FragmentViewBindingDelegate(ConfirmPeopleTypeFilterFragmentBinding::class.java)
    private val filterViewModel: HomeLocationReportViewModel by viewModels()
    /**
     * Null until a radio is tapped. It is a fragment field, so it outlives a view rebuild, and the
     * new view's button and radios show the earlier choice.
     */
    private var selected: PeopleTypeReportFilterModel? = null
    private val adapter = PeopleTypeAdapter()

    /**
     * Two rows count as the same item when their values match, so a reloaded list with equal
     * values keeps its rows.
     */
    inner class PeopleTypeAdapter : BindingListAdapter(R.layout.item_confirm_people_type_filter, { oldItem, newItem ->
        (oldItem as PeopleTypeReportFilterModel).value == (newItem as PeopleTypeReportFilterModel).value
    }) {
        // The adapter's callback is dropped; taps are handled inside the holder.
        override fun createViewHolder(viewBinding: ViewDataBinding, callback: ((data: Any?) -> Any?)?): BaseBindingViewHolder =
            PeopleTypeViewHolder(viewBinding)
    }

    inner class PeopleTypeViewHolder(private val viewBinding: ViewDataBinding) : BaseBindingViewHolder(viewBinding, null) {
        override fun bind(data: Any) {
            super.bind(data)
            val radio = (viewBinding as ItemConfirmPeopleTypeFilterBinding).radioButtonPeopleType
            // Compared by value, not by identity, so a fresh list with an equal entry still shows
            // the check.
            radio.isChecked = selected?.value == (data as PeopleTypeReportFilterModel).value
            radio.setOnClickListener {
                // The field holds the tapped type, which Confirm later hands back.
                selected = data
                updateConfirmButton(true)
                // Rebinding all rows clears the radio that was checked before, giving
                // single-choice behaviour.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbarTitle(this, getString(TextIds.reporting))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewPeopleType.adapter = adapter
        // Confirm starts disabled unless a type is already chosen, so it can only send a non-null
        // choice.
        updateConfirmButton(selected != null)
        binding.btnConfirm.setOnClick {
            val navController = findNavController()
            navController.previousBackStackEntry?.savedStateHandle?.set("selected_people_type", selected)
            navController.popBackStack()
        }
        // Collection stops when the view drops below STARTED and restarts when it returns;
        // collectLatest drops work on a state as soon as a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                filterViewModel.uiState.collectLatest { state ->
                    when (state) {
                        Result.Loading -> LoadingDialog.show(context)
                        is Result.Success -> {
                            LoadingDialog.dismiss()
                            // Replacing the list runs the value-based diff above.
                            adapter.submitList((state.data as ReportFilterModel).people_types)
                        }
                        is Result.Error -> {
                            LoadingDialog.dismiss()
                            // On error the list keeps whatever it showed before.
                            context?.showToastIfEnabled((state.data as ErrorModel).message)
                        }
                    }
                }
            }
        }
    }

    private fun updateConfirmButton(isEnabled: Boolean) {
        // A disabled button is shown at 60% opacity as well as ignoring taps.
        binding.btnConfirm.alpha = if (isEnabled) 1f else 0.6f
        binding.btnConfirm.isEnabled = isEnabled
    }
}
