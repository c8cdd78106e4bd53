/*
 * Resolves the view_cq_waiver layout into typed child references, including a SignatureView from
 * the custom questions package alongside a RecyclerView and several TextViews. Inflation and
 * binding are split: the inflate overloads produce the view tree and bind walks it, so code that
 * already has the inflated root can go straight to bind. All seven children are required, and
 * construction either yields every one of them or throws.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.home.sign.customquestions.SignatureView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ViewCqWaiverBinding implements ViewBinding {
  /**
   * getRoot hands this out; it is the same view that was passed to bind, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewSelectionAnOption;

  @NonNull
  public final TextView textViewSignature;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ConstraintLayout waiverRoot;

  /**
   * Reachable only from bind, after each child lookup has returned non-null.
   */
  private ViewCqWaiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SignatureView signatureView,
      @NonNull TextView textViewContent, @NonNull TextView textViewSelectionAnOption,
      @NonNull TextView textViewSignature, @NonNull TextView textViewTitle,
      @NonNull ConstraintLayout waiverRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.signatureView = signatureView;
    this.textViewContent = textViewContent;
    this.textViewSelectionAnOption = textViewSelectionAnOption;
    this.textViewSignature = textViewSignature;
    this.textViewTitle = textViewTitle;
    this.waiverRoot = waiverRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCqWaiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCqWaiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root; the addView below does the attaching instead.
    View root = inflater.inflate(ResourceIds.view_cq_waiver, parent, false);
    // A true flag requires a non-null parent, because addView is called on parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCqWaiverBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Because id is assigned right before each lookup, a break leaves it at the failing child's ID
    // for the exception message.
    missingId: {
      id = ResourceIdsPrimary.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.signatureView;
      // findChildViewById is generic and its result is cast to the declared local type, so a view
      // of another class carrying this ID throws ClassCastException rather than reaching the null
      // check.
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSelectionAnOption;
      TextView textViewSelectionAnOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectionAnOption == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSignature;
      TextView textViewSignature = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignature == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.waiverRoot;
      ConstraintLayout waiverRoot = ViewBindings.findChildViewById(rootView, id);
      if (waiverRoot == null) {
        break missingId;
      }

      return new ViewCqWaiverBinding((ConstraintLayout) rootView, recyclerView, signatureView,
          textViewContent, textViewSelectionAnOption, textViewSignature, textViewTitle,
          waiverRoot);
    }
    // The order of the checks above decides which name appears: if textViewContent and waiverRoot
    // are both absent, the message names textViewContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
