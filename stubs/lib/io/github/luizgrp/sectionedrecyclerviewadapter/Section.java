/*
 * Replacement for io.github.luizgrp.sectionedrecyclerviewadapter (SectionedRecyclerViewAdapter 3.x,
 * not served here): only the members the app uses (app/visitor, app/home/sign, visitors). One
 * section of a SectionedRecyclerViewAdapter: an optional header row followed by its item rows,
 * each inflated from the layouts in its SectionParameters.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {

    private final Integer itemResourceId;
    private final Integer headerResourceId;
    private boolean hasHeader;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
        this.hasHeader = headerResourceId != null;
    }

    /** The number of item rows, not counting the header. */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Needed only by a section whose parameters name a header layout. */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("You need to implement getHeaderViewHolder() if you set headerResourceId");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    final boolean hasHeader() {
        return hasHeader;
    }

    /** Shows or hides the header row (a section whose parameters name no header layout has none). */
    public final void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader && headerResourceId != null;
    }

    final int getItemResourceId() {
        return itemResourceId;
    }

    final int getHeaderResourceId() {
        return headerResourceId;
    }

    /** Rows this section takes in the adapter: its items plus the header, if any. */
    final int getSectionItemsTotal() {
        // No footer and no loading, failed or empty state rows are counted here, unlike the
        // library's Section.
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }
}
