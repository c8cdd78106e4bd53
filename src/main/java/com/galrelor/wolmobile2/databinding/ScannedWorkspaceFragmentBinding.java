/*
 * Holds the scanned-workspace layout's eleven views as public final fields plus one bindable
 * WorkspaceInfoModel, and supplies static inflate and bind entry points for that layout. The short
 * overloads look up DataBindingUtil's default component and call the deprecated ones, which pass
 * ResourceIds.scannedWorkspaceFragment to ViewDataBinding. Storing the workspace info is left to a
 * subclass's setter, and getWorkspaceInfo just returns whatever that setter put in mWorkspaceInfo.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel;

import app.resources2.ResourceIds;

public abstract class ScannedWorkspaceFragmentBinding extends ViewDataBinding {

    public final Button btnBookNow;

    public final ImageView imageViewTopBg;

    public final ImageButton imgBtnNext;

    public final ImageButton imgBtnPrevious;

    public final RecyclerView recyclerView;

    public final TextView textViewAvailable;

    public final TextView textViewDesk;

    public final TextView textViewLocation;

    public final TextView textViewMonth;

    public final TextView textViewUpcomingBookings;

    public final TextView textViewZoneGroup;

    @Bindable
    protected WorkspaceInfoModel mWorkspaceInfo;

    /**
     * The argument order must match the order in which the subclass passes its looked-up views;
     * with seven TextView parameters, a swap would still compile but put the wrong view in a
     * field.
     */
    protected ScannedWorkspaceFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnBookNow
            , ImageView imageViewTopBg
            , ImageButton imgBtnNext
            , ImageButton imgBtnPrevious
            , RecyclerView recyclerView
            , TextView textViewAvailable
            , TextView textViewDesk
            , TextView textViewLocation
            , TextView textViewMonth
            , TextView textViewUpcomingBookings
            , TextView textViewZoneGroup
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBookNow = btnBookNow;
        this.imageViewTopBg = imageViewTopBg;
        this.imgBtnNext = imgBtnNext;
        this.imgBtnPrevious = imgBtnPrevious;
        this.recyclerView = recyclerView;
        this.textViewAvailable = textViewAvailable;
        this.textViewDesk = textViewDesk;
        this.textViewLocation = textViewLocation;
        this.textViewMonth = textViewMonth;
        this.textViewUpcomingBookings = textViewUpcomingBookings;
        this.textViewZoneGroup = textViewZoneGroup;
    }

    @NonNull
    public static ScannedWorkspaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          ViewGroup viewGroup, boolean attachToRoot) {
        // The call chain passes the default component on.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScannedWorkspaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached: a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScannedWorkspaceFragmentBinding bind(@NonNull View view) {
        // The view is expected to be the inflated root of this layout, since the layout id passed
        // on is fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScannedWorkspaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to viewGroup.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.scannedWorkspaceFragment, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ScannedWorkspaceFragmentBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.scannedWorkspaceFragment, null, false, bindingComponent);
    }

    @Deprecated
    public static ScannedWorkspaceFragmentBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast relies on ViewDataBinding returning a binding of this type for this layout id.
        return (ScannedWorkspaceFragmentBinding) ViewDataBinding.bind(bindingComponent, view, ResourceIds.scannedWorkspaceFragment);
    }
    /**
     * Declared abstract because this class has no binding pass of its own, so recording the value
     * and updating the views belongs to the subclass.
     */
    public abstract void setWorkspaceInfo(WorkspaceInfoModel workspaceInfo);

    public WorkspaceInfoModel getWorkspaceInfo() {
        // Returns the stored model without triggering any binding; it is null before the first
        // setWorkspaceInfo call.
        return mWorkspaceInfo;
    }
}
