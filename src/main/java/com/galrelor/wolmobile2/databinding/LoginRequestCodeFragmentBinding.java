/*
 * Wraps the request-code layout, with two Material input fields for email and phone, their two
 * TextInputLayouts, two buttons and three labels. inflate builds the tree from the layout resource
 * and hands it to bind. bind resolves each of the nine child views by id and returns a binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

/**
 * Final with a private constructor: instances come only from inflate or bind, which ensure every
 * field below is non-null.
 */
public final class LoginRequestCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonNotReceiveCode;

  @NonNull
  public final TextInputEditText inputEditTextEmail;

  @NonNull
  public final TextInputEditText inputEditTextPhone;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewOR;

  @NonNull
  public final TextView textViewSendAgain;

  private LoginRequestCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull Button buttonNotReceiveCode,
      @NonNull TextInputEditText inputEditTextEmail, @NonNull TextInputEditText inputEditTextPhone,
      @NonNull TextInputLayout textInputLayoutEmail, @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextView textView3, @NonNull TextView textViewOR,
      @NonNull TextView textViewSendAgain) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonNotReceiveCode = buttonNotReceiveCode;
    this.inputEditTextEmail = inputEditTextEmail;
    this.inputEditTextPhone = inputEditTextPhone;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textView3 = textView3;
    this.textViewOR = textViewOR;
    this.textViewSendAgain = textViewSendAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRequestCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRequestCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView call below, so
    // passing true with a null parent throws a NullPointerException there.
    final View root = inflater.inflate(ResourceIds.login_request_code_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRequestCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each, so a break leaves the first id not
    // found; if only textViewOR is missing, the error names it and textViewSendAgain is never
    // checked.
    missingId: {
      id = ResourceIdsPrimary.buttonContinue;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches, which the null checks rely on.
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.buttonNotReceiveCode;
      Button buttonNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotReceiveCode == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.inputEditTextEmail;
      TextInputEditText inputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextEmail == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.inputEditTextPhone;
      TextInputEditText inputEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextPhone == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewOR;
      TextView textViewOR = ViewBindings.findChildViewById(rootView, id);
      if (textViewOR == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSendAgain;
      TextView textViewSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendAgain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LoginRequestCodeFragmentBinding((ConstraintLayout) rootView, buttonContinue,
          buttonNotReceiveCode, inputEditTextEmail, inputEditTextPhone, textInputLayoutEmail,
          textInputLayoutPhone, textView3, textViewOR, textViewSendAgain);
    }
    // Reached only through a break; getResourceName converts the stored id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
