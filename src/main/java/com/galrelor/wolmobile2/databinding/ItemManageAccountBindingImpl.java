/*
 * Binds one UserModel to an account row: an avatar image, a radio button, a code line and a name
 * line. setData or invalidateAll sets a bit in mDirtyFlags and asks for a rebind. The library
 * later calls executeBindings, which takes and clears those bits under the object's lock, reads
 * the model and pushes the derived values into the four views. The views are resolved once in the
 * constructor and held in the base class's final fields.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemManageAccountBindingImpl extends ItemManageAccountBinding {

    /**
     * Both are null: the layout includes no other layouts and no view is located by id, so
     * mapBindings gets no lookup table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemManageAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root. Slot 0 is the root layout, and slots
        // 1 to 4 feed the base-class view fields in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemManageAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared once its view sits in its slot. setRootTag then records this binding
        // on the root so the binding can be found from the view again.
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButtonAccount.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views reflect the current, initially null, data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for no variable. It still falls inside the 0x3L mask tested in
                // executeBindings, so a full refresh runs even though the data bit is overwritten
                // here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the data variable returns false, so callers can tell that this layout
        // does not declare that variable.
        boolean variableSet = true;
            // 7 is the id of the "data" variable
            if (7 == variableId) {
                setData((com.galrelor.wolmobile2.models.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.UserModel Data) {
        // notifyPropertyChanged(7) informs listeners of the data property. requestRebind only
        // schedules executeBindings, so the views are not updated inside this call.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed inside the lock. A setData arriving during the bind
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataOrganisationName = null;
        com.galrelor.wolmobile2.models.UserModel data = mData;
        java.lang.String codeText = null;
        java.lang.String stringValueOfData = null;
        java.lang.String dataGetPhoto_url = null;
        com.galrelor.wolmobile2.models.OrganisationModel dataGetOrganisation = null;
        java.lang.String dataGetCode = null;
        java.lang.String dataGetName = null;

        // Example: code "7A", name "X" and organisation name "Y" give "Code: 7A" for the
        // description and "X, Y" for the name line.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every read stays null. Java concatenation then renders the
                // text "Code: null" and "null, null".
                if (data != null) {
                    // read data.getPhoto_url()
                    dataGetPhoto_url = data.getPhoto_url();
                    // read data.getOrganisation()
                    dataGetOrganisation = data.getOrganisation();
                    // read data.getCode()
                    dataGetCode = data.getCode();
                    // read data.getName()
                    dataGetName = data.getName();
                }


                // read ("Code: ") + (data.getCode())
                codeText = ("Code: ") + (dataGetCode);
                // read (data.getName()) + (", ")
                stringValueOfData = dataGetName + (", ");


                // A model without an organisation leaves dataOrganisationName null, so the name
                // line reads "X, null".
                if (dataGetOrganisation != null) {
                    // read (data.getOrganisation().getName())
                    dataOrganisationName = dataGetOrganisation.getName();
                }


                // read ((data.getName()) + (", ")) + (data.getOrganisation().getName())
                stringValueOfData = stringValueOfData + dataOrganisationName;
        }
        // All four views are set together, and the radio button's adapter receives the whole model
        // rather than a single field.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImage(this.imageViewAvatar, dataGetPhoto_url);
            ViewBindings.setOrganisationChecked(this.radioButtonAccount, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDesc, codeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, stringValueOfData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
