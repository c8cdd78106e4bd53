/*
 * A paged list adapter whose rows come from a DiffUtil-driven ListAdapter. Each row's layout
 * resource id also serves as its view type. onCreateViewHolder inflates that layout with data
 * binding and hands the binding, plus the click listener current at that moment, to the subclass's
 * createViewHolder. onBindViewHolder then passes the item at the position to the holder's bind.
 */
package app.android;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public abstract class BaseBindingListAdapter extends ListAdapter {

    /**
     *  获取指定位置的item
     */
    public final Object getItemAt(int position) {
        Object item = getItem(position);
        return item;
    }

    /**
     * 绑定item数据
     */
    public void bindItem(BindingAdapter.BaseBindingViewHolder holder, int position) {
        Object obj = getItem(position);
        holder.bind(obj);
    }

    /**
     *  创建 item ViewHolder，由子类实现
     */
    protected abstract BindingAdapter.BaseBindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener);

    @Override
    public BindingAdapter.BaseBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, and false leaves attaching the
        // view to RecyclerView.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        // The listener is read only when a holder is created, so holders made before a later
        // setClickListener keep the old one.
        return createViewHolder(dataBinding, clickListener);
    }

    protected abstract int getLayoutId(int position);

    @Override
    public int getItemViewType(int position) {
        // Positions with different layout ids get separate view types, and so separate holder
        // pools.
        return getLayoutId(position);
    }

    public final void setClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }


    private Function1 clickListener;

    public BaseBindingListAdapter(DiffUtil.ItemCallback diffUtilCallback) {
        super(diffUtilCallback);
    }

    /**
     * 判断两个item是否为同一项
     */
    public interface ItemSameChecker {
        boolean isSameItem(Object firstItem, Object secondItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        bindItem((BindingAdapter.BaseBindingViewHolder) holder, position);
    }
}
