/*
 * A ListAdapter with a single layout whose rows change through DiffUtil. An ItemSameChecker
 * decides whether two items are the same entry, and equals decides whether that entry's contents
 * changed.
 */
package app.android;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public abstract class BindingListAdapter extends BaseBindingListAdapter {

    private final ItemSameChecker listener;

    private final int layoutId;

    public BindingListAdapter(int layoutId, ItemSameChecker listener) {
        // The callback receives the checker directly because the super call has to come before the
        // fields are assigned.
        super(new ItemDiffCallback(listener));
        this.layoutId=layoutId;
        this.listener = listener;
    }

    @Override
    protected BindingAdapter.BaseBindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        return new BindingAdapter.BaseBindingViewHolder(binding, clickListener);
    }

    @Override
    public int getItemCount() {
        // Counts the list last given to the ListAdapter.
        return getCurrentList().size();
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {

        private final ItemSameChecker listener;

        public ItemDiffCallback(ItemSameChecker listener) {
            super();
            this.listener = listener;
        }


        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Objects.equals also handles null. Items without their own equals count as unchanged
            // only when they are the same instance.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // A null checker throws here as soon as DiffUtil compares two items.
            return listener.isSameItem(oldItem, newItem);
        }
    }

    @Override
    protected int getLayoutId(int position) {
        // Every position gets the same layout id, so there is only one view type.
        return layoutId;
    }
}
