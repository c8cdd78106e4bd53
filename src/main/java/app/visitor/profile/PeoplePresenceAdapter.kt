package app.visitor.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrelor.wolmobile2.databinding.ItemPeoplePresenceReportBinding
import com.galrelor.wolmobile2.models.report.ReportPeoplePresenceModel

/**
 * The people of a presence report, one item_people_presence_report row each. A tap on a row hands
 * its ReportPeoplePresenceModel to onItemClick. submitList replaces the rows and redraws; setData
 * only replaces them, leaving the redraw to the caller.
 */
class PeoplePresenceAdapter : RecyclerView.Adapter<PeoplePresenceAdapter.ReportViewHolder>() {

    var onItemClick: ((Any) -> Unit)? = null

    private var items: List<ReportPeoplePresenceModel> = emptyList()

    fun setData(list: List<ReportPeoplePresenceModel>) {
        items = list.toList()
    }

    fun submitList(list: List<ReportPeoplePresenceModel>) {
        setData(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder =
        ReportViewHolder(ItemPeoplePresenceReportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val item = items[position]
        holder.binding.data = item
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    class ReportViewHolder(val binding: ItemPeoplePresenceReportBinding) : RecyclerView.ViewHolder(binding.root)
}
