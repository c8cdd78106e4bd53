package app.visitor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.android.UiUtils
import app.datetime.DateTimeValue
import app.resources2.R
import app.section.SectionAdapter
import app.section.SectionHost
import app.section.SectionOptions
import com.galrelor.wolmobile2.models.visitors.LocalGroupVisitorSearch

class SearchVisitorGroupSection(
    private val sectionId: Int,
    private val sectionAdapter: SectionHost,
    val clickItem: ((Int, Int) -> Unit)
  ) :
  SectionAdapter(
    SectionOptions.builder()
      .itemResourceId(R.layout.item_visitor_section)
      .headerResourceId(R.layout.header_visitor_section)
      .build()
  ) {

  var searchGroup: LocalGroupVisitorSearch? = null
  private var selectedPosition: Int = -1

  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
    val headerViewHolder = holder as HeaderViewHolder
    headerViewHolder.headerText.text = searchGroup?.section
  }

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemViewHolder = holder as ItemViewHolder
    if (searchGroup?.visitors?.size !== null && searchGroup!!.visitors!!.size > position) {
      val item = searchGroup?.visitors?.get(position)
      itemViewHolder.nameView.text = item?.name
      itemViewHolder.organView.text = item?.organization
      val dateTime: DateTimeValue? = item?.event_start?.let { UiUtils.parseIsoDateTime(it) }
      if (dateTime !== null) {
        itemViewHolder.dateView.text = UiUtils.formatDayMonthShort(dateTime)
        itemViewHolder.timeView.text = UiUtils.formatTime12Upper(dateTime)
        itemViewHolder.splitLineView.visibility = View.VISIBLE
      } else {
        itemViewHolder.dateView.text = ""
        itemViewHolder.timeView.text = ""
        itemViewHolder.splitLineView.visibility = View.GONE
      }
      itemViewHolder.statusView.setBackgroundColor(UiUtils.getAppColor(R.color.status_default))
      UiUtils.setOnClick(itemViewHolder.itemView) {
        selectedPosition = position
        clickItem.invoke(sectionId, position)
        sectionAdapter.notifyDataSetChanged()
      }
    }
  }

  override fun getItemCount(): Int {
    return searchGroup?.visitors?.size ?: 0
  }

  override fun onCreateHeaderViewHolder(view: View): RecyclerView.ViewHolder {
    return HeaderViewHolder(view)
  }

  override fun onCreateItemViewHolder(view: View): RecyclerView.ViewHolder {
    return ItemViewHolder(view)
  }

  inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerText: TextView = itemView.findViewById(R.id.textViewHeader)
  }

  inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val statusView: View = itemView.findViewById(R.id.viewStatus)
    val splitLineView: View = itemView.findViewById(R.id.viewSplitLine)
    val nameView: TextView = itemView.findViewById(R.id.textViewVisitorName)
    val organView: TextView = itemView.findViewById(R.id.textViewVisitorOrgan)
    val dateView: TextView = itemView.findViewById(R.id.textViewDate)
    val timeView: TextView = itemView.findViewById(R.id.textViewTime)
  }
}
