/*
 * Looks up the views of the grouped visitor item by id and keeps them in final fields, with a
 * CardView as the root that getRoot returns. Both inflate forms inflate
 * ResourceIds.itemVisitorGrouped and pass the root to bind, which checks each required child in
 * turn. It holds no variables and no dirty state, so whoever holds the binding sets its views
 * directly.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ItemVisitorGroupedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout rightPart;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewVisitorName;

  @NonNull
  public final TextView textViewVisitorOrgan;

  @NonNull
  public final View viewSplitLine;

  @NonNull
  public final View viewStatus;

  private ItemVisitorGroupedBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout rightPart, @NonNull TextView textViewDate,
      @NonNull TextView textViewTime, @NonNull TextView textViewVisitorName,
      @NonNull TextView textViewVisitorOrgan, @NonNull View viewSplitLine,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.rightPart = rightPart;
    this.textViewDate = textViewDate;
    this.textViewTime = textViewTime;
    this.textViewVisitorName = textViewVisitorName;
    this.textViewVisitorOrgan = textViewVisitorOrgan;
    this.viewSplitLine = viewSplitLine;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorGroupedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent's layout parameters apply, while the
    // attach itself happens below. Passing attachToParent as true therefore needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIds.itemVisitorGrouped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorGroupedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first lookup that returns null, with id still holding that
    // view's id for the error message.
    missingId: {
      id = ResourceIdsPrimary.rightPart;
      ConstraintLayout rightPart = ViewBindings.findChildViewById(rootView, id);
      if (rightPart == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewVisitorName;
      TextView textViewVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitorName == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewVisitorOrgan;
      TextView textViewVisitorOrgan = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisitorOrgan == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewSplitLine;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast requires the root view to be a
      // CardView.
      return new ItemVisitorGroupedBinding((CardView) rootView, rightPart, textViewDate,
          textViewTime, textViewVisitorName, textViewVisitorOrgan, viewSplitLine, viewStatus);
    }
    // getResourceName turns the failing id into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
