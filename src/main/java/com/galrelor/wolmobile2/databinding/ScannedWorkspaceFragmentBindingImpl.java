/*
 * Binds a WorkspaceInfoModel to a workspace card layout. The model's desk name, location name,
 * zone text and availability set the text, colors, visibility and background image of seven views.
 * setWorkspaceInfo and invalidateAll set bits in mDirtyFlags while holding the object's lock, then
 * ask for a rebind. executeBindings later copies and clears those bits, works out every view value
 * from the current model, and writes all of them in one pass. The constructor must collect the
 * views through mapBindings first, and it ends by invalidating so that a first pass always runs.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel;

import app.resources2.ColorIds;
import app.resources2.IconIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

public class ScannedWorkspaceFragmentBindingImpl extends ScannedWorkspaceFragmentBinding  {

    /**
     * This layout has no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the five views that get no data to their slots in the bindings array. The
     * remaining slots, 0 to 6, hold the root and the views that receive values.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.textViewScanned, 7);
        sViewsWithIds.put(ResourceIdsPrimary.imageButtonScannedOther, 8);
        sViewsWithIds.put(ResourceIdsPrimary.imageButtonScanned, 9);
        sViewsWithIds.put(ResourceIdsPrimary.textViewMonth, 10);
        sViewsWithIds.put(ResourceIdsPrimary.recyclerView, 11);
    }
    /**
     * Root ConstraintLayout from slot 0, kept only so its tag can be cleared; no value is bound to
     * it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the 12 views (slots 0 to 11) into one array and passes it to the private
     * constructor.
     */
    public ScannedWorkspaceFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views to the superclass in its parameter order. Each index must match the slot
     * that view occupies, or a field gets the wrong view or the cast throws ClassCastException.
     */
    private ScannedWorkspaceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag each bound view carried from the layout for lookup, then tags the root,
        // before any value is written.
        this.btnBookNow.setTag(null);
        this.imageViewTopBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAvailable.setTag(null);
        this.textViewDesk.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewZoneGroup.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set and requests a rebind, so the views get values even if
        // setWorkspaceInfo is never called; with no model, every value falls back to its null
        // case.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2. executeBindings tests the mask 0x3, so a full invalidation
     * recomputes exactly as a model change does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, reading the flags under the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 41 is accepted, and it is routed to setWorkspaceInfo; any other id returns
     * false to say it was not set here. A value that is not a WorkspaceInfoModel makes the cast
     * throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setWorkspaceInfo((WorkspaceInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1 under the lock, notifies listeners of property 41 and
     * requests a rebind. Several calls before the rebind runs merge into one pass that reads the
     * latest model.
     */
    public void setWorkspaceInfo(WorkspaceInfoModel WorkspaceInfo) {
        this.mWorkspaceInfo = WorkspaceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, because the superclass got 0 local fields. A change made
     * inside the model therefore does not refresh the views; call setWorkspaceInfo again to
     * refresh them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them inside the lock, so a setter that runs during this pass
        // marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel workspaceInfo = mWorkspaceInfo;
        java.lang.String workspaceInfoZoneName = null;
        android.graphics.drawable.Drawable imageViewTopBgDrawable = null;
        java.lang.String workspaceInfoName = null;
        java.lang.String workspaceInfoLocationBasicName = null;
        java.lang.String textViewAvailableText = null;
        java.lang.String textViewZoneGroupText = null;
        int textViewZoneGroupVisibility = 0;
        int textViewAvailableVisibility = 0;
        int imageViewTopBgVisibility = 0;
        int btnBookNowVisibility = 0;
        int textViewDeskTextColor = 0;
        int textViewAvailableTextColor = 0;
        int textViewZoneGroupTextColor = 0;
        int textViewLocationTextColor = 0;

        // Either bit of 0x3 means recompute. A null model leaves every value read from it null,
        // and the card then shows its hidden, unavailable state.
        if ((dirtyFlags & 0x3L) != 0) {
            com.galrelor.wolmobile2.models.workspace.LocationBasicModel workspaceInfoLocationBasic = null;
            com.galrelor.wolmobile2.models.ZoneModel workspaceInfoZone = null;
            java.lang.String workspaceInfoZoneGroupName = null;
            java.lang.Boolean workspaceInfoAvailability = null;

                if (workspaceInfo != null) {
                    // read workspaceInfo.location_basic
                    workspaceInfoLocationBasic = workspaceInfo.getLocation_basic();
                    // read workspaceInfo.zone
                    workspaceInfoZone = workspaceInfo.getZone();
                    // read workspaceInfo.zonegroup_name
                    workspaceInfoZoneGroupName = workspaceInfo.getZonegroup_name();
                    // read workspaceInfo.availability
                    workspaceInfoAvailability = workspaceInfo.getAvailability();
                    // read workspaceInfo.name
                    workspaceInfoName = workspaceInfo.getName();
                }

                // The location and the zone are checked separately, so a model that lacks either
                // one still binds; the matching view just gets null text.
                if (workspaceInfoLocationBasic != null) {
                    // read workspaceInfo.location_basic.name
                    workspaceInfoLocationBasicName = workspaceInfoLocationBasic.getName();
                }

                if (workspaceInfoZone != null) {
                    // read workspaceInfo.zone.name
                    workspaceInfoZoneName = workspaceInfoZone.getName();
                }

            // read workspaceInfo.zonegroup_name == null
            boolean workspaceInfoZoneGroupNameJavaLangStringNull = (workspaceInfoZoneGroupName) == (null);
            // read workspaceInfo.availability == null
            boolean workspaceInfoAvailabilityJavaLangBooleanNull = (workspaceInfoAvailability) == (null);
            // read workspaceInfo.availability.booleanValue()
            boolean workspaceInfoAvailabilityUnbox = androidx.databinding.ViewDataBinding.safeUnbox(workspaceInfoAvailability);

            if((dirtyFlags & 0x3L) != 0) {
                if(workspaceInfoZoneGroupNameJavaLangStringNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(workspaceInfoAvailabilityJavaLangBooleanNull) {
                        dirtyFlags |= 0x8800L;
                }
                else {
                        dirtyFlags |= 0x4400L;
                }
            }

            // Example: a null zonegroup_name hides the zone line with GONE. A null availability
            // hides the availability label with GONE, but the background only goes INVISIBLE, so
            // it still takes up space.
            textViewZoneGroupVisibility = ((workspaceInfoZoneGroupNameJavaLangStringNull) ? (View.GONE) : (View.VISIBLE));
            textViewAvailableVisibility = ((workspaceInfoAvailabilityJavaLangBooleanNull) ? (View.GONE) : (View.VISIBLE));
            imageViewTopBgVisibility = ((workspaceInfoAvailabilityJavaLangBooleanNull) ? (View.INVISIBLE) : (View.VISIBLE));

            if((dirtyFlags & 0x3L) != 0) {
                if(workspaceInfoAvailabilityUnbox) {
                        dirtyFlags |= 0x2822a8L;
                }
                else {
                        dirtyFlags |= 0x141154L;
                }
            }

            // read workspaceInfo.zone.name + ", " + workspaceInfo.zonegroup_name
            textViewZoneGroupText = (workspaceInfoZoneName) + (", ") + (workspaceInfoZoneGroupName);

            // safeUnbox turns a null availability into false. A missing value therefore picks the
            // same unavailable colors, background, label and hidden button as an explicit false;
            // only the three visibilities above tell null apart from false.
            textViewDeskTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textViewDesk, (workspaceInfoAvailabilityUnbox) ? (ColorIds.colorAvailable) : (ColorIds.colorUnavailable));
            textViewAvailableTextColor = ((workspaceInfoAvailabilityUnbox) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.textViewAvailable, ColorIds.colorAvailable)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.textViewAvailable, ColorIds.colorUnavailable)));
            textViewZoneGroupTextColor = ((workspaceInfoAvailabilityUnbox) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.textViewZoneGroup, ColorIds.colorAvailable)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.textViewZoneGroup, ColorIds.colorUnavailable)));
            // The background drawable is loaded through AppCompatResources using the image view's
            // own context.
            imageViewTopBgDrawable = ((workspaceInfoAvailabilityUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageViewTopBg.getContext(), IconIds.bgAvailable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageViewTopBg.getContext(), IconIds.bgUnavailable)));
            textViewAvailableText = textViewAvailable.getResources().getString((workspaceInfoAvailabilityUnbox) ? (TextIds.available) : (TextIds.unavailable));
            // The book button is shown only when availability is true; false and null both remove
            // it with GONE.
            btnBookNowVisibility = ((workspaceInfoAvailabilityUnbox) ? (View.VISIBLE) : (View.GONE));
            textViewLocationTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textViewLocation, (workspaceInfoAvailabilityUnbox) ? (ColorIds.colorAvailable) : (ColorIds.colorUnavailable));
        }
        // Views are written only when this pass found a dirty bit, so a pass with no flags set
        // leaves every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBookNow.setVisibility(btnBookNowVisibility);
            this.imageViewTopBg.setVisibility(imageViewTopBgVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewTopBg, imageViewTopBgDrawable);
            this.textViewAvailable.setVisibility(textViewAvailableVisibility);
            TextViewBindingAdapter.setText(this.textViewAvailable, textViewAvailableText);
            this.textViewAvailable.setTextColor(textViewAvailableTextColor);
            TextViewBindingAdapter.setText(this.textViewDesk, workspaceInfoName);
            this.textViewDesk.setTextColor(textViewDeskTextColor);
            TextViewBindingAdapter.setText(this.textViewLocation, workspaceInfoLocationBasicName);
            this.textViewLocation.setTextColor(textViewLocationTextColor);
            this.textViewZoneGroup.setVisibility(textViewZoneGroupVisibility);
            // Example: zone name "Zone A" with zone group "North" is shown as "Zone A, North".
            TextViewBindingAdapter.setText(this.textViewZoneGroup, textViewZoneGroupText);
            this.textViewZoneGroup.setTextColor(textViewZoneGroupTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
