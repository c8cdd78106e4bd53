/*
 * Wraps the create-pin-code layout, whose only named view is its root, so rootView and
 * rootCreatePinCode end up as the same ConstraintLayout. inflate builds the tree and bind does no
 * child lookups, so it cannot fail on a missing view.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;

public final class LoginCreatePinCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootCreatePinCode;

  private LoginCreatePinCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootCreatePinCode) {
    this.rootView = rootView;
    this.rootCreatePinCode = rootCreatePinCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCreatePinCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCreatePinCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it; the manual
    // addView then requires a non-null parent.
    final View root = inflater.inflate(ResourceIds.login_create_pin_code_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCreatePinCodeFragmentBinding bind(@NonNull View rootView) {
    // A null view is rejected here, since both fields would otherwise hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout rootCreatePinCode = (ConstraintLayout) rootView;

    return new LoginCreatePinCodeFragmentBinding((ConstraintLayout) rootView, rootCreatePinCode);
  }
}
