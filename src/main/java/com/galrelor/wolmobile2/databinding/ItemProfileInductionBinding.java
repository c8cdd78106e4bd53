package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_profile_induction: root only, nothing in the app binds it.
 */
public abstract class ItemProfileInductionBinding extends ViewDataBinding {
  protected ItemProfileInductionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Subclasses pass 0 local fields, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
