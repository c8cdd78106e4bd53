/*
 * Holds typed references to the views of the custom_questionnaire_fragment layout, so callers use
 * fields instead of repeated view lookups. A caller either inflates the layout through one of the
 * inflate methods, both of which end in bind, or passes an already inflated root to bind directly.
 * bind looks up eight required children by id and builds an instance only if every one is present.
 * Otherwise it throws a NullPointerException naming the first absent id. The root must be a
 * ConstraintLayout, because bind casts it and getRoot returns it.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once an instance exists.
 */
public final class CustomQuestionnaireFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnExtra;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout customQuestionContainer;

  @NonNull
  public final LinearLayout navigationButtonsLayout;

  @NonNull
  public final TextView textViewCountdown;

  private CustomQuestionnaireFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnExtra, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull ConstraintLayout buttonsLayout,
      @NonNull ConstraintLayout customQuestionContainer,
      @NonNull LinearLayout navigationButtonsLayout, @NonNull TextView textViewCountdown) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnExtra = btnExtra;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.buttonsLayout = buttonsLayout;
    this.customQuestionContainer = customQuestionContainer;
    this.navigationButtonsLayout = navigationButtonsLayout;
    this.textViewCountdown = textViewCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that its layout params still apply to the
    // root. Attaching is done separately below because inflating with attach set to true would
    // return the parent, and bind must receive the layout root. Passing true for attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.custom_questionnaire_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQuestionnaireFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves this labelled block and skips the return, while id keeps the value of the
    // lookup that failed. For example, if btnConfirm, btnExtra and btnNext are found but
    // btnPrevious is not, the code falls through with id equal to ResourceIds.btnPrevious.
    missingId: {
      id = ResourceIds.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.btnExtra;
      Button btnExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnExtra == null) {
        break missingId;
      }

      id = ResourceIds.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ResourceIds.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = ResourceIds.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ResourceIds.customQuestionContainer;
      ConstraintLayout customQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (customQuestionContainer == null) {
        break missingId;
      }

      id = ResourceIds.navigationButtonsLayout;
      LinearLayout navigationButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonsLayout == null) {
        break missingId;
      }

      id = ResourceIds.textViewCountdown;
      TextView textViewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountdown == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast rather than looked up, so
      // a root of another type fails here with a ClassCastException instead of the missing-view
      // message.
      return new CustomQuestionnaireFragmentBinding((ConstraintLayout) rootView, btnConfirm,
          btnExtra, btnNext, btnPrevious, buttonsLayout, customQuestionContainer,
          navigationButtonsLayout, textViewCountdown);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
