/*
 * Binds one visitor location into a sectioned RecyclerView, with the location name as the header
 * and one row per visitor showing name, organization, weekday and time, plus a status color. The
 * row count and each row's visitor both come from location's visitor list, taken by position. The
 * status color is picked in order: signed in or signed out first, then vprcq_cq_completed when the
 * location has vprcq_enabled, and default otherwise. Clicking a row stores its position, reports
 * the section id and position through clickItem, and refreshes the whole adapter.
 */
package app.visitor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.android.formatWeekdayDay
import app.android.formatTime12Upper
import app.android.getAppColor
import app.android.parseIsoDateTime
import app.android.setOnClick
import org.threeten.bp.ZonedDateTime
import com.galrelor.wolmobile2.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import com.galrelor.wolmobile2.models.visitors.VisitorLocation

class VisitorGroupSection(
  private val sectionId: Int,
  private val sectionAdapter: SectionedRecyclerViewAdapter,
  val clickItem: ((Int, Int) -> Unit)
) :
  Section(SectionParameters.builder().itemResourceId(R.layout.item_visitor_grouped).headerResourceId(R.layout.header_visitor_section).build()) {

  /**
   * While this is null, the section has no rows and the header is empty.
   */
  var location: VisitorLocation? = null
  private var selectedPosition: Int = -1


  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
    val headerViewHolder = holder as HeaderViewHolder
    headerViewHolder.headerText.text = location?.location_name
  }

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemViewHolder = holder as ItemViewHolder
    // Binding is skipped for a position past the end of the list, so that holder keeps its
    // previous content.
    if (location?.visitors?.size !== null && location!!.visitors!!.size > position) {
      val item = location?.visitors?.get(position)
      itemViewHolder.nameView.text = item?.name
      itemViewHolder.organView.text = item?.organization
      val dateTime: ZonedDateTime? = item?.event_start?.let { parseIsoDateTime(it) }
      if (dateTime !== null) {
        itemViewHolder.dateView.text = formatWeekdayDay(dateTime)
        itemViewHolder.timeView.text = formatTime12Upper(dateTime)
      } else {
        itemViewHolder.dateView.text = ""
        itemViewHolder.timeView.text = ""
      }
      // signed_in == 1 is checked first. signed_out == 1 falls to the same signed color, so the
      // two states look the same.
      if (item !== null && item.signed_in !== null && item.signed_in == 1) {
        itemViewHolder.statusView.setBackgroundColor(getAppColor(R.color.status_signed))
      } else {
        if (item !== null && item.signed_out !== null && item.signed_out == 1) {
          itemViewHolder.statusView.setBackgroundColor(getAppColor(R.color.status_signed))
        } else {
          // For example, with vprcq_enabled true, vprcq_cq_completed 0 gives pending, 1 gives
          // completed, and null or any other value gives default. With vprcq_enabled false or
          // null, the color is always default.
          if (location?.vprcq_enabled == true && item !== null && item.vprcq_cq_completed == 0) {
            itemViewHolder.statusView.setBackgroundColor(getAppColor(R.color.status_cq_pending))
          } else if (location?.vprcq_enabled == true) {
            if (item?.vprcq_cq_completed == 1) {
              itemViewHolder.statusView.setBackgroundColor(getAppColor(R.color.status_cq_completed))
            } else {
              itemViewHolder.statusView.setBackgroundColor(getAppColor(R.color.status_default))
            }
          } else {
            itemViewHolder.statusView.setBackgroundColor(getAppColor(R.color.status_default))
          }
        }
      }

      // The listener is replaced on every bind, so it captures the position of the current
      // binding.
      itemViewHolder.itemView.setOnClick {
        selectedPosition = position
        clickItem.invoke(sectionId, position)
        sectionAdapter.notifyDataSetChanged()
      }
    }
  }

  override fun getContentItemsTotal(): Int {
    return location?.visitors?.size ?: 0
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
    val nameView: TextView = itemView.findViewById(R.id.textViewVisitorName)
    val organView: TextView = itemView.findViewById(R.id.textViewVisitorOrgan)
    val dateView: TextView = itemView.findViewById(R.id.textViewDate)
    val timeView: TextView = itemView.findViewById(R.id.textViewTime)
  }
}
