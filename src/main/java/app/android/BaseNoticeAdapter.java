/*
 * A RecyclerView adapter over a plain mutable List that uses one fixed layout for every row.
 * Subclasses get the shared BaseBindingViewHolder.
 */
package app.android;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class BaseNoticeAdapter extends BindingAdapter {

    private final int layoutId;
    public BaseNoticeAdapter(int layoutId) {
        this.layoutId=layoutId;
    }

    @Override
    protected int getLayoutId(int position) {
        return layoutId;
    }

    @Override
    protected Object getItem(int position) {
        // A null list or an index at or past the end yields a fresh placeholder Object instead of
        // throwing.
        if(items==null || items.size()<=position){
            return new Object();
        }
        return items.get(position);
    }

    @Override
    protected BaseBindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        return new BaseBindingViewHolder(binding, clickListener);
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    private List items;

    public final List getItems() {
        return items;
    }

    public final void insertItem(Object item, int position) {
        if (items != null) {
            // A position greater than size() throws IndexOutOfBoundsException before any
            // notification.
            items.add(position, item);
        }
        notifyItemInserted(position);
    }

    /**
     * The caller's list object itself is stored, and no notify call is made.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    public final void removeItem(int position) {
        if (items != null) {
            // The int overload removes by index, not by value.
            items.remove(position);
        }
        notifyItemRemoved(position);
    }
}
