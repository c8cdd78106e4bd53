/*
 * Binds the view_question layout, whose ConstraintLayout root carries two required TextViews;
 * inflate produces the tree, and bind finds both children by ID before building a holder whose
 * fields do not change.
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

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ViewQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public final TextView textViewQuestionDesc;

  /**
   * Private; only bind constructs it, after both lookups succeed.
   */
  private ViewQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewQuestion, @NonNull TextView textViewQuestionDesc) {
    this.rootView = rootView;
    this.textViewQuestion = textViewQuestion;
    this.textViewQuestionDesc = textViewQuestionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent, while the
    // parent still sets its layout params.
    View root = inflater.inflate(ResourceIds.view_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id stays in scope past the block, holding the ID of the lookup that broke out.
    missingId: {
      id = ResourceIdsPrimary.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewQuestionDesc;
      TextView textViewQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewQuestionBinding((ConstraintLayout) rootView, textViewQuestion,
          textViewQuestionDesc);
    }
    // If textViewQuestion is missing, textViewQuestionDesc is never looked up and the message
    // names textViewQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
