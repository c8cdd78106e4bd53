/*
 * Keeps the radio button's text in step with the model's name. Pending work lives in the
 * mDirtyFlags bit set: setData raises bit 0x1 and invalidateAll sets 0x2, and both then request a
 * rebind. A later executeBindings call takes and clears the bits under the lock and writes the
 * name. The constructor ends with invalidateAll, so the first pass sets the text even if no model
 * has been assigned.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemConfirmPeopleTypeFilterBindingImpl extends ItemConfirmPeopleTypeFilterBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll replaces the value with 2.
   */
  private long mDirtyFlags = -1L;

  public ItemConfirmPeopleTypeFilterBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Two slots are filled: index 0 for the root ConstraintLayout and index 1 for the radio
    // button. Both are found by their binding tags, since no id map is supplied.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemConfirmPeopleTypeFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The lookup tags have done their job once the views are in fields, so they are cleared here
    // and in setRootTag.
    this.mboundView0.setTag(null);
    this.radioButtonPeopleType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment drops any pending 0x1 bit, but 0x2 alone already passes the 0x3 test in
        // executeBindings.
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
    // Only variable id 7 is accepted. Any other id returns false so the caller knows nothing was
    // applied.
    if (7 == variableId) {
      setData((com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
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
      // Taking the flags and zeroing them in one locked step means a setData that arrives during
      // this pass raises a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataName = null;
    com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel data = mData;

    // Mask 0x3 covers both reasons to refresh. For example, after setData the flags are 0x1, 0x1 &
    // 0x3 = 1, and the name is read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model, dataName stays null and the radio button is given null text.
        if (data != null) {
          // read data.name
          dataName = data.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.radioButtonPeopleType, dataName);
    }
  }
}
