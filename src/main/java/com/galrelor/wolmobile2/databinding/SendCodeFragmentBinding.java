/*
 * View binding for the send-code layout, which finds its buttons, six code fields, images and
 * texts by id once and keeps them as final fields. The inflate overloads load the layout and
 * always go through bind. bind checks every required view in a fixed order and, at the first one
 * that is absent, throws a NullPointerException naming that view's resource. The root doubles as
 * rootSendCode, and getRoot returns it for the caller to place on screen.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrelor.wolmobile2.view.component.CutCopyPasteEditText;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class SendCodeFragmentBinding implements ViewBinding {
  /**
   * The root of the inflated layout, also exposed as the public rootSendCode field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnServer;

  @NonNull
  public final Button buttonNoCode;

  @NonNull
  public final ConstraintLayout constraintLayoutCodes;

  /**
   * The six code digits live in separate fields, etCode0 to etCode5, each a CutCopyPasteEditText.
   */
  @NonNull
  public final CutCopyPasteEditText etCode0;

  @NonNull
  public final CutCopyPasteEditText etCode1;

  @NonNull
  public final CutCopyPasteEditText etCode2;

  @NonNull
  public final CutCopyPasteEditText etCode3;

  @NonNull
  public final CutCopyPasteEditText etCode4;

  @NonNull
  public final CutCopyPasteEditText etCode5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ConstraintLayout rootSendCode;

  @NonNull
  public final TextView textViewAgree;

  @NonNull
  public final TextView tvSetup6digitCode;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private SendCodeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnServer, @NonNull Button buttonNoCode,
      @NonNull ConstraintLayout constraintLayoutCodes, @NonNull CutCopyPasteEditText etCode0,
      @NonNull CutCopyPasteEditText etCode1, @NonNull CutCopyPasteEditText etCode2,
      @NonNull CutCopyPasteEditText etCode3, @NonNull CutCopyPasteEditText etCode4,
      @NonNull CutCopyPasteEditText etCode5, @NonNull ImageView imageView,
      @NonNull ImageView imageViewCheck, @NonNull ConstraintLayout rootSendCode,
      @NonNull TextView textViewAgree, @NonNull TextView tvSetup6digitCode,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnServer = btnServer;
    this.buttonNoCode = buttonNoCode;
    this.constraintLayoutCodes = constraintLayoutCodes;
    this.etCode0 = etCode0;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.imageView = imageView;
    this.imageViewCheck = imageViewCheck;
    this.rootSendCode = rootSendCode;
    this.textViewAgree = textViewAgree;
    this.tvSetup6digitCode = tvSetup6digitCode;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attaching is always
    // left to the addView call below.
    View root = inflater.inflate(ResourceIds.resIdSendCodeFragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCodeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and falling through
    // to the exception. The first missing view in check order is the one reported.
    missingId: {
      id = ResourceIdsPrimary.resIdBtnLogin;
      // findChildViewById searches rootView's children for the id and returns null when none
      // matches.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdBtnServer;
      Button btnServer = ViewBindings.findChildViewById(rootView, id);
      if (btnServer == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdButtonNoCode;
      Button buttonNoCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoCode == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdConstraintLayoutCodes;
      ConstraintLayout constraintLayoutCodes = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCodes == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdEtCode0;
      CutCopyPasteEditText etCode0 = ViewBindings.findChildViewById(rootView, id);
      if (etCode0 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdEtCode1;
      CutCopyPasteEditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdEtCode2;
      CutCopyPasteEditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdEtCode3;
      CutCopyPasteEditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdEtCode4;
      CutCopyPasteEditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdEtCode5;
      CutCopyPasteEditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdImageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      // The root itself serves as rootSendCode without a lookup. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout rootSendCode = (ConstraintLayout) rootView;

      id = ResourceIdsPrimary.resIdTextViewAgree;
      TextView textViewAgree = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgree == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdTvSetup6digitCode;
      TextView tvSetup6digitCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSetup6digitCode == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.resIdTvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new SendCodeFragmentBinding((ConstraintLayout) rootView, btnLogin, btnServer,
          buttonNoCode, constraintLayoutCodes, etCode0, etCode1, etCode2, etCode3, etCode4, etCode5,
          imageView, imageViewCheck, rootSendCode, textViewAgree, tvSetup6digitCode, tvWelcome);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, a
    // missing etCode3 leaves id at resIdEtCode3, and that id's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a missing view surfaces here rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
