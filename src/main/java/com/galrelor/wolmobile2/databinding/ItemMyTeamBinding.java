/*
 * Declares the view fields and the data variable for a team-member row, plus static factories that
 * inflate the item_my_team layout or attach to an already inflated view. Callers obtain an
 * instance through inflate or bind, which return the subclass the data binding library maps to
 * this layout, and then call setData. The view fields are final and assigned once in the
 * constructor.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.workspace.TeamMemberModel;

import app.resources2.ResourceIds;

public abstract class ItemMyTeamBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageViewAvatar;
    @NonNull
    public final LinearLayout linearLayoutTime;
    @NonNull
    public final TextView textViewEndTime;
    @NonNull
    public final TextView textViewName;
    @NonNull
    public final TextView textViewStartTime;
    @NonNull
    public final TextView textViewWorkspace;
    /**
     * Holds the last model passed to setData. It is null until then, and getData returns it as is.
     */
    @Bindable
    protected TeamMemberModel mData;

    protected ItemMyTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imageViewAvatar,
        LinearLayout linearLayoutTime, TextView textViewEndTime, TextView textViewName, TextView textViewStartTime,
        TextView textViewWorkspace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAvatar = imageViewAvatar;
        this.linearLayoutTime = linearLayoutTime;
        this.textViewEndTime = textViewEndTime;
        this.textViewName = textViewName;
        this.textViewStartTime = textViewStartTime;
        this.textViewWorkspace = textViewWorkspace;
    }

    /**
     * Left to the subclass, which owns the dirty flags that drive the rebind.
     */
    public abstract void setData(@Nullable TeamMemberModel Data);

    @Nullable
    public TeamMemberModel getData() {
        return mData;
    }

    @NonNull
    public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, and the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and no parent layout params
        // apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_my_team, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is true,
        // the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.item_my_team, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyTeamBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemMyTeamBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id selects the binding class, so the cast holds for views inflated from
        // item_my_team.
        return (ItemMyTeamBinding) ViewDataBinding.bind(component, root, ResourceIds.item_my_team);
    }
}
