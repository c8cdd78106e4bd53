/*
 * A RecyclerView adapter base where subclasses supply the item, the layout id and the holder for
 * each position. The layout id also serves as the view type. onCreateViewHolder inflates it with
 * data binding and builds a holder around the listener set at that time. bind then pushes the item
 * into the binding and makes a row click pass that same item to the listener.
 */
package app.android;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public abstract class BindingAdapter extends RecyclerView.Adapter {

    private Function1 clickListener;

    protected abstract int getLayoutId(int position);

    public void bindItem(BaseBindingViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    protected abstract Object getItem(int position);


    @Override
    public BaseBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout id given as viewType, without attaching it to parent, since
        // RecyclerView attaches item views itself.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        // The holder keeps this listener for its whole life, so a later setClickListener only
        // reaches holders created after it.
        return createViewHolder(dataBinding, clickListener);
    }


    protected abstract BaseBindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener);

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    public final void setClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BaseBindingViewHolder.
        bindItem((BaseBindingViewHolder) holder, position);
    }

    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;
        private final Function1 clickListener;

        public BaseBindingViewHolder(ViewDataBinding binding, Function1 clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
        }

        public void bind(Object data) {
            // 7 is the binding variable id of the item
            this.binding.setVariable(7, data);
            // Applies the new data at once, so a recycled view does not show the previous item's
            // values while it is laid out.
            this.binding.executePendingBindings();
            // The handler is set again on each bind, so a recycled view reports its current item.
            // A null listener makes clicks do nothing.
            itemView.setOnClickListener((view) -> {
                if (clickListener != null) {
                    clickListener.invoke(data);
                }
            });
        }
    }
}
