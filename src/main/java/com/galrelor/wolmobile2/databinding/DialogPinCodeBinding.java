/*
 * Gives typed access to the views of the dialog_pin_code layout under a ConstraintLayout root:
 * eleven Buttons, two ImageButtons, several ConstraintLayouts, a LinearLayout, a Flow helper, two
 * TextViews and four plain Views. The inflate overloads create the tree and pass its root to bind.
 * bind performs twenty-seven id lookups in a fixed order and builds the binding only if every one
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id. The root is
 * stored twice, as the private rootView and the public rootDialogPinCode.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Only bind creates instances, so all twenty-eight public fields are non-null on any instance.
 */
public final class DialogPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRight;

  /**
   * button0 through button9 are ten separate Button fields, each bound by its own id. Nothing here
   * puts them in an array or indexes them.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  /**
   * buttonDelete and buttonFingerprint are ImageButtons, while btnRight and the ten numbered
   * buttons are plain Buttons. The layout must match these types.
   */
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonFingerprint;

  /**
   * constraintLayout0 through constraintLayout3 are four distinct ConstraintLayouts, each required
   * by bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout0;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayoutCodes;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A ConstraintLayout Flow helper, found by id like any other child.
   */
  @NonNull
  public final Flow pinFlow;

  /**
   * Same object as rootView: bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootDialogPinCode;

  @NonNull
  public final TextView textViewPinDesc;

  @NonNull
  public final TextView textViewPinTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * view0 through view3 are typed only as View, so any view type under those ids satisfies bind.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Fields are assigned purely by position. Many parameters share a type: eleven Buttons, eight
   * ConstraintLayouts and four Views. Because of that, two same-typed arguments swapped in bind
   * would still compile but bind the wrong views, so bind's argument list must follow this exact
   * order.
   */
  private DialogPinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRight,
      @NonNull Button button0, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull Button button6, @NonNull Button button7, @NonNull Button button8,
      @NonNull Button button9, @NonNull ImageButton buttonDelete,
      @NonNull ImageButton buttonFingerprint, @NonNull ConstraintLayout constraintLayout0,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayoutCodes, @NonNull LinearLayout linearLayout2,
      @NonNull Flow pinFlow, @NonNull ConstraintLayout rootDialogPinCode,
      @NonNull TextView textViewPinDesc, @NonNull TextView textViewPinTitle,
      @NonNull ConstraintLayout topLayout, @NonNull View view0, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
    this.buttonFingerprint = buttonFingerprint;
    this.constraintLayout0 = constraintLayout0;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayoutCodes = constraintLayoutCodes;
    this.linearLayout2 = linearLayout2;
    this.pinFlow = pinFlow;
    this.rootDialogPinCode = rootDialogPinCode;
    this.textViewPinDesc = textViewPinDesc;
    this.textViewPinTitle = textViewPinTitle;
    this.topLayout = topLayout;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent. Any
    // attaching happens through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every lookup first stores its id, so a break exits with id set to the child that failed. For
    // example, if button0 through button4 are found but button5 is missing, the message names
    // button5, and none of the twenty-one later lookups run.
    missingId: {
      id = ResourceIds.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = ResourceIds.button0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = ResourceIds.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ResourceIds.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ResourceIds.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = ResourceIds.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = ResourceIds.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = ResourceIds.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = ResourceIds.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = ResourceIds.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = ResourceIds.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = ResourceIds.buttonFingerprint;
      ImageButton buttonFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerprint == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout0;
      ConstraintLayout constraintLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout0 == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutCodes;
      ConstraintLayout constraintLayoutCodes = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCodes == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.pinFlow;
      Flow pinFlow = ViewBindings.findChildViewById(rootView, id);
      if (pinFlow == null) {
        break missingId;
      }

      // The cast sits between the pinFlow and textViewPinDesc lookups. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException only after the first twenty lookups
      // succeed, and before the last seven run.
      ConstraintLayout rootDialogPinCode = (ConstraintLayout) rootView;

      id = ResourceIds.textViewPinDesc;
      TextView textViewPinDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinDesc == null) {
        break missingId;
      }

      id = ResourceIds.textViewPinTitle;
      TextView textViewPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinTitle == null) {
        break missingId;
      }

      id = ResourceIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = ResourceIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ResourceIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ResourceIds.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootDialogPinCode appears twice: first as the rootView returned by getRoot, then for its
      // own public field.
      return new DialogPinCodeBinding(rootDialogPinCode, btnRight, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, buttonDelete,
          buttonFingerprint, constraintLayout0, constraintLayout1, constraintLayout2, constraintLayout3,
          constraintLayoutCodes, linearLayout2, pinFlow, rootDialogPinCode, textViewPinDesc,
          textViewPinTitle, topLayout, view0, view1, view2, view3);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
