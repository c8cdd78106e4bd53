/*
 * Renders one titled group of `SelectorModel` rows in a sectioned RecyclerView as a single-choice
 * radio list. The owner fills `headerTitle`, `items`, `selected` and `selectedId` before the
 * adapter binds. A click stores the row position, reports the section index and position to
 * `clickItem`, then rebinds the whole adapter so every section redraws. A clicked row is drawn as
 * checked only while `selected` is true, while a row whose id matches `selectedId` is checked
 * until the first click.
 */
package app.home.sign

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.galrelor.wolmobile2.R
import app.android.loadImage
import com.galrelor.wolmobile2.models.SelectorModel
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class SelectorSection(
    private val sectionIndex: Int,
    private val sectionAdapter: SectionedRecyclerViewAdapter,
    private val clickItem: ((Int, Int) -> Unit)
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_selector_grouped)
        .headerResourceId(R.layout.item_selector_header_grouped)
        .build()
) {
    /**
     * -1 means no row in this section has been clicked; after a click it keeps that position even
     * when `selected` is cleared.
     */
    private var selectedPosition = -1
    var headerTitle: String? = null
    var items: MutableList<SelectorModel>? = null
    /**
     * Clearing this removes the highlight of the clicked row but keeps `selectedPosition`.
     */
    var selected = false
    var selectedId: String? = null

    private fun onItemClick(position: Int, view: View) {
        selectedPosition = position
        // The callback runs before the refresh, so any state it changes in this or other sections
        // shows up in the rebind.
        clickItem(sectionIndex, position)
        sectionAdapter.notifyDataSetChanged()
    }

    override fun getHeaderViewHolder(view: View): ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): ViewHolder {
        return ItemViewHolder(view)
    }

    override fun getContentItemsTotal(): Int {
        return items?.size ?: 0
    }

    override fun onBindHeaderViewHolder(holder: ViewHolder?) {
        (holder as HeaderViewHolder).headerView.run {
            text = headerTitle
        }
    }

    override fun onBindItemViewHolder(holder: ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        // Holders are recycled, so every row is first reset to unchecked, hidden detail and
        // avatar, and the plain background; without this, old state from another row could show.
        itemHolder.radioButton.apply {
            isChecked = false
        }
        itemHolder.detailView.visibility = View.GONE
        itemHolder.avatarView.visibility = View.GONE
        itemHolder.itemView.run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.item_background))
        }
        if (selectedPosition == position && selected) {
            itemHolder.itemView.run {
                setBackgroundColor(ContextCompat.getColor(context, R.color.item_selected_background))
            }
            itemHolder.radioButton.run {
                isChecked = true
            }
        }
        items?.let {
            // If the list is shorter than the bound position, the row's content is not filled in.
            if (it.size <= position) {
                return@let
            }
            itemHolder.titleView.run {
                text = it[position].title
            }
            val subtitle = it[position].subtitle
            if (!subtitle.isNullOrEmpty()) {
                itemHolder.detailView.run {
                    text = subtitle
                    visibility = View.VISIBLE
                }
            }
            val photo = it[position].photo
            if (!photo.isNullOrEmpty()) {
                itemHolder.avatarView.run {
                    visibility = View.VISIBLE
                    loadImage(photo)
                }
            }
            // Preselect the item matching selectedId until the user picks one
            if (it[position].id == selectedId && selectedPosition == -1) {
                itemHolder.itemView.run {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.item_selected_background))
                }
                itemHolder.radioButton.run {
                    isChecked = true
                }
            }
        }
        itemHolder.itemView.run {
            // The listener is set again on each bind so it carries the position this holder now
            // shows.
            setOnClickListener { view -> onItemClick(position, view) }
        }
    }

    inner class ItemViewHolder(itemView: View) : ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.textViewItem)
        val radioButton = itemView.findViewById<RadioButton>(R.id.radioButton)
        val detailView = itemView.findViewById<TextView>(R.id.textViewDetail)
        val avatarView = itemView.findViewById<ImageView>(R.id.imageViewAvatar)
    }

    inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        val headerView = itemView.findViewById<TextView>(R.id.textViewHeader)
    }
}
