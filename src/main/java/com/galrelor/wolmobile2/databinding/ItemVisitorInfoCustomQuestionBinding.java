/*
 * View binding for the custom question row, holding the root ConstraintLayout and the answer and
 * name text views, with no data binding involved. inflate inflates the layout without attaching
 * it, adds it to the parent by hand when asked, and passes the root to bind. bind looks up each
 * required child by id and builds the binding only when all of them are present. Otherwise it
 * throws, naming the resource of the first id it could not find.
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

/**
 * Holds the question and answer text views of the item_visitor_info_custom_question layout.
 */
public final class ItemVisitorInfoCustomQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAnswer;

  @NonNull
  public final TextView textViewName;

  private ItemVisitorInfoCustomQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAnswer, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.textViewAnswer = textViewAnswer;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorInfoCustomQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned View is the layout's
    // own root, which bind casts to ConstraintLayout; attaching happens afterwards.
    View root = inflater.inflate(com.galrelor.wolmobile2.R.layout.item_visitor_info_custom_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorInfoCustomQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing; for
    // example, a missing textViewName puts that id's resource name into the exception message.
    missingId: {
      id = com.galrelor.wolmobile2.R.id.textViewAnswer;
      TextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemVisitorInfoCustomQuestionBinding((ConstraintLayout) rootView, textViewAnswer,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
