/*
 * Binds the view_signature layout, giving typed access to a third-party SignaturePad view, a
 * Button and five TextViews inside a ConstraintLayout root. inflate creates the tree and passes
 * the root to bind, and bind resolves all seven children by ID in a fixed order. The holder is
 * built only if none of them is missing. No listeners or values are set on any of these views
 * here.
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

import com.github.gcacace.signaturepad.views.SignaturePad;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ViewSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  /**
   * SignaturePad comes from an external library; the lookup succeeds only if the view under this
   * ID is that class or a subclass of it.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateValue;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNameValue;

  @NonNull
  public final TextView textViewSignHere;

  /**
   * Private; only bind calls it, once all seven lookups return non-null.
   */
  private ViewSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
      @NonNull SignaturePad signaturePad, @NonNull TextView textViewDate,
      @NonNull TextView textViewDateValue, @NonNull TextView textViewName,
      @NonNull TextView textViewNameValue, @NonNull TextView textViewSignHere) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.signaturePad = signaturePad;
    this.textViewDate = textViewDate;
    this.textViewDateValue = textViewDateValue;
    this.textViewName = textViewName;
    this.textViewNameValue = textViewNameValue;
    this.textViewSignHere = textViewSignHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot argument keeps the return value as the layout's own root while
    // letting parent provide layout params; attaching, if asked for, happens just after.
    View root = inflater.inflate(ResourceIds.view_signature, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignatureBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Declaring id before the label keeps its last value visible after a break, naming the child
    // that was not found.
    missingId: {
      id = ResourceIdsPrimary.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewDateValue;
      TextView textViewDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateValue == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewNameValue;
      TextView textViewNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameValue == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSignHere;
      TextView textViewSignHere = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignHere == null) {
        break missingId;
      }

      // Requires the root view itself to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new ViewSignatureBinding((ConstraintLayout) rootView, btnClear, signaturePad,
          textViewDate, textViewDateValue, textViewName, textViewNameValue, textViewSignHere);
    }
    // Lookups stop at the first gap, so if btnClear and textViewSignHere are both missing, only
    // btnClear appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
