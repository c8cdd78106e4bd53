/*
 * Binds the dialog_after_sign layout to typed fields: one Button and two TextViews under a
 * ConstraintLayout root. Both inflate methods funnel into bind. bind looks each child up by id and
 * throws a NullPointerException naming the first one missing, so a constructed instance always
 * holds all three views.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Only bind calls the private constructor, so the three view fields are never null on an instance.
 */
public final class DialogAfterSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitle;

  private DialogAfterSignBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull TextView textViewContent, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps bind working on the
    // layout root, because attach set to true would return the parent instead. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_after_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterSignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break jumps past the return to the error code, with id still holding the failed lookup.
    // For example, if buttonNext is found but textViewContent is not, the message names
    // textViewContent's resource, and textViewTitle is never searched.
    missingId: {
      id = ResourceIds.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = ResourceIds.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = ResourceIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so a non-ConstraintLayout root throws a
      // ClassCastException only after all three children were found.
      return new DialogAfterSignBinding((ConstraintLayout) rootView, buttonNext, textViewContent,
          textViewTitle);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
