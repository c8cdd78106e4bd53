/*
 * Binds the view_expected_finish layout, exposing two NumberPickers, their LinearLayout, two
 * TextViews and two plain Views under a ConstraintLayout root. Callers reach bind either through
 * inflate or directly, and bind performs seven ID lookups in a fixed order before it builds the
 * object. Nothing here sets picker ranges, values or listeners.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ViewExpectedFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutTime;

  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Typed as plain View, so the lookup accepts any widget with this ID and no narrowing cast can
   * fail.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private; bind is the only caller and passes each view it found.
   */
  private ViewExpectedFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayoutTime, @NonNull NumberPicker numberPickerHour,
      @NonNull NumberPicker numberPickerMinute, @NonNull TextView textViewDesc,
      @NonNull TextView textViewTotal, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.linearLayoutTime = linearLayoutTime;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
    this.textViewDesc = textViewDesc;
    this.textViewTotal = textViewTotal;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpectedFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpectedFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attachToRoot false yields the layout's own root with the
    // parent's layout params, which bind can then cast and search.
    View root = inflater.inflate(ResourceIds.view_expected_finish, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpectedFinishBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // After any break the shared id still names the child that was not found, which is why it is
    // declared before this block.
    missingId: {
      id = ResourceIdsPrimary.linearLayoutTime;
      LinearLayout linearLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTime == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.numberPickerHour;
      // NumberPicker is checked by class as well as by ID: a different widget type under this ID
      // throws ClassCastException instead of breaking out.
      NumberPicker numberPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.numberPickerMinute;
      NumberPicker numberPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast.
      return new ViewExpectedFinishBinding((ConstraintLayout) rootView, linearLayoutTime,
          numberPickerHour, numberPickerMinute, textViewDesc, textViewTotal, view8, view9);
    }
    // The message shows the resource name rather than the integer; if numberPickerHour and view9
    // are both missing, numberPickerHour is reported, since the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
