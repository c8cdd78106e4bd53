/*
 * Binds a custom-field element's title to the row's name label and leaves the other row views to
 * callers. setElement raises bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings swaps the flags out under the lock and rewrites the title whenever either bit
 * was set. The constructor calls invalidateAll, so the title is written on the first pass even
 * with no element.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEditProfileNewRowBindingImpl extends ItemEditProfileNewRowBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * The edit text, max-length label and checkbox go to slots 2, 3 and 4 by view id. The root and
   * name label, slots 0 and 1, come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIdsPrimary.editTextCustomField, 2);
    sViewsWithIds.put(ResourceIdsPrimary.textViewMaxLength, 3);
    sViewsWithIds.put(ResourceIdsPrimary.checkboxCustomField, 4);
  }

  private long mDirtyFlags = -1L;

  public ItemEditProfileNewRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: the root plus the four views handed to the base constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemEditProfileNewRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[4]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only tag-located views need their lookup tags cleared.
    this.textViewName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full refresh: bit 0x2 alone passes the 0x3 test in executeBindings.
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 8 routes to setElement. Any other id returns false and changes nothing.
    if (8 == variableId) {
      setElement((com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setElement(com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel Element) {
    this.mElement = Element;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners for id 8 hear of the new element before the rebind is requested.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel element = mElement;
    java.lang.String elementTitle = null;

    // For example, after setElement the flags are 0x1, and 0x1 & 0x3 = 1, so the title is read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null element leaves elementTitle null and the name label is given null text.
        if (element != null) {
          // read element.title
          elementTitle = element.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.textViewName, elementTitle);
    }
  }
  /**
   * Root layout taken from slot 0. It is set once in the constructor, which also clears its lookup
   * tag.
   */
  private final ConstraintLayout mboundView0;
}
