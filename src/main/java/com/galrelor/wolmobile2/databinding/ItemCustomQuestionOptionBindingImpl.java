/*
 * Binds an option model's text to the row's label, using the same dirty-flag scheme as the other
 * item bindings. setData raises bit 0x1 and invalidateAll sets bit 0x2, and each then requests a
 * rebind. executeBindings takes and clears the flags under the lock and rewrites the label
 * whenever either bit was set. The check image is located once by its id and then left to callers.
 */
package com.galrelor.wolmobile2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCustomQuestionOptionBindingImpl extends ItemCustomQuestionOptionBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps the check image's view id to slot 2. The root and label, slots 0 and 1, are found by
   * their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIdsPrimary.imageViewCheck, 2);
  }

  private long mDirtyFlags = -1L;

  public ItemCustomQuestionOptionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Three slots are collected from the inflated hierarchy, matching the three views the base
    // constructor expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCustomQuestionOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    // Only the tag-located views have their lookup tags cleared. The check image was found by id
    // and carries no such tag.
    this.constraintRoot.setTag(null);
    this.textViewOptionName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 is the full-refresh bit, and executeBindings treats it like a data change.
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
    // Variable id 7 routes to setData. Any other id leaves the binding unchanged and returns
    // false.
    if (7 == variableId) {
      setData((com.galrelor.wolmobile2.models.customquestions.CustomQuestionOptionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(com.galrelor.wolmobile2.models.customquestions.CustomQuestionOptionModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for property 7 are told of the new model before the rebind is
    // scheduled.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataOption = null;
    com.galrelor.wolmobile2.models.customquestions.CustomQuestionOptionModel data = mData;

    // Either refresh reason re-reads the option. For example, flags 0x2 from invalidateAll give
    // 0x2 & 0x3 = 2.
    if ((dirtyFlags & 0x3L) != 0) {



        // With no model, dataOption stays null and the label is given null text.
        if (data != null) {
          // read data.option
          dataOption = data.getOption();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.textViewOptionName, dataOption);
    }
  }
}
