/*
 * Replacement for io.github.luizgrp.sectionedrecyclerviewadapter (SectionedRecyclerViewAdapter 3.x,
 * not served here): only the members the app uses (app/visitor, app/home/sign, visitors). A
 * RecyclerView adapter that shows its sections one after another, each as an optional header row
 * and its item rows. Each added section gets view types of its own, never reused, so a recycled
 * holder is never bound by another section.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out sections in the order added, walking them to turn an adapter position into a section
 * and an offset, where a shown header is the section's first row. Each section gets two view types
 * from a counter that removeAllSections does not reset. This stub has only header and item rows,
 * unlike the library, which also has footer rows and loading, failed and empty states.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_QTY = 2;

    private final List<Section> sections = new ArrayList<>();
    private final Map<Section, Integer> sectionViewTypes = new HashMap<>();
    private int viewTypeCount = 0;

    public void addSection(@NonNull Section section) {
        sections.add(section);
        sectionViewTypes.put(section, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypes.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = sectionViewTypes.get(section);
                return section.hasHeader() && position == start ? base + VIEW_TYPE_HEADER : base + VIEW_TYPE_ITEM;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : sectionViewTypes.entrySet()) {
            int base = entry.getValue();
            if (viewType >= base && viewType < base + VIEW_TYPE_QTY) {
                Section section = entry.getKey();
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType - base == VIEW_TYPE_HEADER) {
                    View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
                    return section.getHeaderViewHolder(view);
                }
                View view = inflater.inflate(section.getItemResourceId(), parent, false);
                return section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                if (section.hasHeader()) {
                    if (position == start) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    section.onBindItemViewHolder(holder, position - start - 1);
                } else {
                    section.onBindItemViewHolder(holder, position - start);
                }
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
