/*
 * Binds one group of visitor search results into a sectioned RecyclerView, with a header showing
 * the group's section text and one row per visitor showing name, organization, start date and
 * time. The adapter gets the row count from getContentItemsTotal and then binds rows by position
 * from searchGroup's visitor list. Clicking a row stores its position, passes the section id and
 * position to clickItem, and then refreshes the whole adapter.
 */
package app.visitor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.android.formatDayMonthShort
import app.android.formatTime12Upper
import app.android.getAppColor
import app.android.parseIsoDateTime
import app.android.setOnClick
import org.threeten.bp.ZonedDateTime
import com.galrelor.wolmobile2.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import com.galrelor.wolmobile2.models.visitors.LocalGroupVisitorSearch

class SearchVisitorGroupSection(
    private val sectionId: Int,
    private val sectionAdapter: SectionedRecyclerViewAdapter,
    val clickItem: ((Int, Int) -> Unit)
  ) :
  Section(
    SectionParameters.builder()
      .itemResourceId(R.layout.item_visitor_grouped)
      .headerResourceId(R.layout.header_visitor_section)
      .build()
  ) {

  /**
   * Set this before the adapter binds. While it is null, the section reports zero rows and an
   * empty header.
   */
  var searchGroup: LocalGroupVisitorSearch? = null
  private var selectedPosition: Int = -1

  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
    val headerViewHolder = holder as HeaderViewHolder
    headerViewHolder.headerText.text = searchGroup?.section
  }

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemViewHolder = holder as ItemViewHolder
    // A position past the end of the list is skipped, for example when searchGroup is replaced by
    // a shorter list before a refresh, so that row keeps whatever its previous binding showed.
    if (searchGroup?.visitors?.size !== null && searchGroup!!.visitors!!.size > position) {
      val item = searchGroup?.visitors?.get(position)
      itemViewHolder.nameView.text = item?.name
      itemViewHolder.organView.text = item?.organization
      // This is null when the item or event_start is null, or when parseIsoDateTime returns null.
      val dateTime: ZonedDateTime? = item?.event_start?.let { parseIsoDateTime(it) }
      if (dateTime !== null) {
        itemViewHolder.dateView.text = formatDayMonthShort(dateTime)
        itemViewHolder.timeView.text = formatTime12Upper(dateTime)
        itemViewHolder.splitLineView.visibility = View.VISIBLE
      } else {
        itemViewHolder.dateView.text = ""
        itemViewHolder.timeView.text = ""
        itemViewHolder.splitLineView.visibility = View.GONE
      }
      // Search rows always get the default status color. They are never colored by sign-in state.
      itemViewHolder.statusView.setBackgroundColor(getAppColor(R.color.status_default))
      itemViewHolder.itemView.setOnClick {
        selectedPosition = position
        clickItem.invoke(sectionId, position)
        // The refresh rebinds every row in every section.
        sectionAdapter.notifyDataSetChanged()
      }
    }
  }

  override fun getContentItemsTotal(): Int {
    return searchGroup?.visitors?.size ?: 0
  }

  override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
    return HeaderViewHolder(view)
  }

  override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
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
