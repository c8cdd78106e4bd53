package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrelor.wolmobile2.databinding.ItemConfirmLocationFilterBinding
import com.galrelor.wolmobile2.models.report.LocationReportFilterModel
import common.LocationSelectionListener

/**
 * The report locations as one radio row each (item_confirm_location_filter). The listener keeps
 * the selected position: a tap reports the row, and the list is redrawn so only that row stays
 * ticked.
 */
class LocationAdapter(private val listener: LocationSelectionListener) :
    ListAdapter<LocationReportFilterModel, LocationAdapter.LocationViewHolder>(DIFF) {

    /** The item at position, or null when position is outside the list (e.g. -1: none chosen). */
    fun itemAt(position: Int): LocationReportFilterModel? =
        if (position in 0 until itemCount) getItem(position) else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(ItemConfirmLocationFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.binding.data = getItem(position)
        holder.binding.executePendingBindings()
        holder.binding.radioButtonLocation.isChecked = position == listener.selectedPosition
        holder.binding.radioButtonLocation.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                listener.onLocationSelected(true, index)
                notifyDataSetChanged()
            }
        }
    }

    class LocationViewHolder(val binding: ItemConfirmLocationFilterBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LocationReportFilterModel>() {
            override fun areItemsTheSame(oldItem: LocationReportFilterModel, newItem: LocationReportFilterModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LocationReportFilterModel, newItem: LocationReportFilterModel) =
                oldItem == newItem
        }
    }
}
