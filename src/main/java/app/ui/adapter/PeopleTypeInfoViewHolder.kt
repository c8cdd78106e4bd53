/*
 * Fills a people-type list row by casting the bound item and binding to their concrete types, then
 * setting the circular indicator to the share of the total that is on site, as a whole percentage.
 */
package app.ui.adapter

import androidx.databinding.ViewDataBinding

import app.android.BindingAdapter.BaseBindingViewHolder

import com.galrelor.wolmobile2.databinding.ItemPeopleTypeInfoBinding
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel

class PeopleTypeInfoViewHolder(private val binding: ViewDataBinding, listener: ((Any) -> Unit)?) : BaseBindingViewHolder(binding, listener) {

    override fun bind(data: Any) {
        super.bind(data)
        val peopleTypeReportFilterModel = data as PeopleTypeReportFilterModel
        val itemPeopleTypeInfoBinding = binding as ItemPeopleTypeInfoBinding

        if (peopleTypeReportFilterModel.total != null && peopleTypeReportFilterModel .total_on_site != null) {
            if (peopleTypeReportFilterModel.total != 0)
            {
                // The percentage is truncated by toInt: 3 on site out of 8 gives 37.5 and shows
                // 37. With a null or zero total, the progress is not set in this bind.
                val progressAmount = (peopleTypeReportFilterModel .total_on_site!!.toFloat()*100) /peopleTypeReportFilterModel .total!!.toFloat()
                itemPeopleTypeInfoBinding.circularProgressIndicator.setProgress(progressAmount.toInt())
            }
        }
    }
}
