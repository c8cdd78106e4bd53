/*
 * Binds one WorkspaceModel to a workspace selector row. setData stores the model and marks it
 * dirty, and a later executeBindings pass copies the model's name, local selection and
 * availability into a radio button, a text label, a close icon and the row background. The bit
 * mask in mDirtyFlags is the state shared by the setters, invalidateAll and executeBindings. It is
 * read and cleared under the object's lock, so a change that arrives during a pass is kept for the
 * next one.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrelor.wolmobile2.R;

public class ItemWorkspaceSelectorBindingImpl extends ItemWorkspaceSelectorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final ConstraintLayout mboundView0;

    public ItemWorkspaceSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: index 0 is the root ConstraintLayout, 1 the radio button, 2 the
        // text label and 3 the close image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWorkspaceSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags used for mapping are cleared once the views are held in fields; the
        // invalidateAll call that follows schedules the first full bind.
        this.imageViewClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.textViewItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests against 0x3, so this bit alone
                // re-applies every view even when the data has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setData or invalidateAll, means a binding pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 is the data variable. Any other id is refused with false, and a value that is not a
        // WorkspaceModel throws ClassCastException at the cast.
        if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.workspace.WorkspaceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count given to super is 0.
        // Changes inside the model never trigger a rebind, so a changed model must be passed to
        // setData again.
        return false;
    }

    public void setData(com.galrelor.wolmobile2.models.workspace.WorkspaceModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. The property notification and the rebind request
            // come after the field write, so the next pass reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked block means a setData that races with this
        // pass sets a fresh bit, and that bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelor.wolmobile2.models.workspace.WorkspaceModel data = mData;
        java.lang.Boolean dataAvailable = null;
        java.lang.String dataName = null;
        int dataLocalSelectedBackgroundColor = 0;
        int dataAvailableCloseVisibility = 0;
        int dataAvailableTextColor = 0;
        boolean dataLocalSelected = false;
        int dataAvailableButtonTint = 0;
        boolean dataAvailableUnboxed = false;

        // When neither 0x1 nor 0x2 is set, nothing is recomputed or applied, and the views keep
        // their last values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, the selection false and the availability
                // null. That renders an unselected row with empty text, unavailable colors and a
                // visible close icon.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.local_selected
                    dataLocalSelected = data.getLocal_selected();
                    // read data.available
                    dataAvailable = data.getAvailable();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataLocalSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // background color depends on the selection state
                dataLocalSelectedBackgroundColor = getColorFromResource(mboundView0, dataLocalSelected ? R.color.color_selected : R.color.color_unselected);
                // a missing availability counts as unavailable
                dataAvailableUnboxed = ViewDataBinding.safeUnbox(dataAvailable);
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataAvailableUnboxed) {
                            dirtyFlags |= 0x288L;
                    }
                    else {
                            dirtyFlags |= 0x144L;
                    }
                }
                dataAvailableButtonTint = getColorFromResource(radioButton, dataAvailableUnboxed ? R.color.color_available : R.color.color_unavailable);
                // read data.available ? View.GONE : View.VISIBLE
                dataAvailableCloseVisibility = dataAvailableUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
                dataAvailableTextColor = getColorFromResource(textViewItem, dataAvailableUnboxed ? R.color.color_text_available : R.color.color_unavailable);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.imageViewClose.setVisibility(dataAvailableCloseVisibility);
            // Example: a selected, available model shows a checked button, the selected
            // background, the available text color and tint, and hides the close icon. An
            // unavailable model shows the close icon instead.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(dataLocalSelectedBackgroundColor));
            CompoundButtonBindingAdapter.setChecked(this.radioButton, dataLocalSelected);
            TextViewBindingAdapter.setText(this.textViewItem, dataName);
            this.textViewItem.setTextColor(dataAvailableTextColor);
            // Button tint lists are applied only on API 21 and above; on older devices the radio
            // button keeps its default tint.
            if(getBuildSdkInt() >= 21) {

                this.radioButton.setButtonTintList(Converters.convertColorToColorStateList(dataAvailableButtonTint));
            }
        }
    }

}
