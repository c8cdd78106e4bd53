/*
 * Declares the typed handle for the account_fragment layout: one final field per view with an id,
 * plus a bindable user model whose setter is left to a subclass. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, which builds the concrete binding and returns
 * it cast to this type, so callers get the views and the user slot without looking anything up.
 * The constructor only stores the views it is given. Values reach those views after setUser is
 * called on the concrete subclass and the rebind it schedules runs.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.view.component.SquaredConstraintLayout;

import app.resources2.ResourceIds;

public abstract class AccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLegal;

  @NonNull
  public final Button buttonManageAccount;

  @NonNull
  public final Button buttonPrivacyPolicy;

  @NonNull
  public final Button buttonSetupPin;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewFeedback;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final ImageView imageViewPreferences;

  @NonNull
  public final ImageView imageViewQRCode;

  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final SquaredConstraintLayout squaredConstraintLayoutAutoSignIn;

  @NonNull
  public final SquaredConstraintLayout squaredConstraintLayoutFeedback;

  @NonNull
  public final SquaredConstraintLayout squaredConstraintLayoutNone;

  @NonNull
  public final SquaredConstraintLayout squaredConstraintLayoutPreferences;

  @NonNull
  public final SquaredConstraintLayout squaredConstraintLayoutProfile;

  @NonNull
  public final SquaredConstraintLayout squaredConstraintLayoutQRCode;

  @NonNull
  public final TextView textViewAccountDesc;

  @NonNull
  public final TextView textViewFeedback;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOpenProfile;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewPhone3;

  @NonNull
  public final TextView textViewPhone4;

  @NonNull
  public final TextView textViewPreferences;

  @NonNull
  public final TextView textViewPreferencesSetup;

  @NonNull
  public final TextView textViewSetup;

  @Bindable
  protected UserModel mUser;

  /**
   * Passes the binding component, root view and local observable field count to ViewDataBinding,
   * then stores each view. Many parameters share a type, so argument order is the only thing tying
   * each view to its field. Swapping two in the subclass call would still compile but wire the
   * wrong view.
   */
  protected AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLegal, Button buttonManageAccount, Button buttonPrivacyPolicy,
      Button buttonSetupPin, ConstraintLayout constraintRoot, ShapeableImageView imageViewAvatar,
      ImageView imageViewFeedback, ImageView imageViewLocation, ImageView imageViewPreferences,
      ImageView imageViewQRCode, LinearLayout linearLayout0, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayoutBottom,
      SquaredConstraintLayout squaredConstraintLayoutAutoSignIn,
      SquaredConstraintLayout squaredConstraintLayoutFeedback,
      SquaredConstraintLayout squaredConstraintLayoutNone,
      SquaredConstraintLayout squaredConstraintLayoutPreferences,
      SquaredConstraintLayout squaredConstraintLayoutProfile,
      SquaredConstraintLayout squaredConstraintLayoutQRCode, TextView textViewAccountDesc,
      TextView textViewFeedback, TextView textViewName, TextView textViewOpenProfile,
      TextView textViewPhone, TextView textViewPhone3, TextView textViewPhone4,
      TextView textViewPreferences, TextView textViewPreferencesSetup, TextView textViewSetup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLegal = buttonLegal;
    this.buttonManageAccount = buttonManageAccount;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonSetupPin = buttonSetupPin;
    this.constraintRoot = constraintRoot;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewFeedback = imageViewFeedback;
    this.imageViewLocation = imageViewLocation;
    this.imageViewPreferences = imageViewPreferences;
    this.imageViewQRCode = imageViewQRCode;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutBottom = linearLayoutBottom;
    this.squaredConstraintLayoutAutoSignIn = squaredConstraintLayoutAutoSignIn;
    this.squaredConstraintLayoutFeedback = squaredConstraintLayoutFeedback;
    this.squaredConstraintLayoutNone = squaredConstraintLayoutNone;
    this.squaredConstraintLayoutPreferences = squaredConstraintLayoutPreferences;
    this.squaredConstraintLayoutProfile = squaredConstraintLayoutProfile;
    this.squaredConstraintLayoutQRCode = squaredConstraintLayoutQRCode;
    this.textViewAccountDesc = textViewAccountDesc;
    this.textViewFeedback = textViewFeedback;
    this.textViewName = textViewName;
    this.textViewOpenProfile = textViewOpenProfile;
    this.textViewPhone = textViewPhone;
    this.textViewPhone3 = textViewPhone3;
    this.textViewPhone4 = textViewPhone4;
    this.textViewPreferences = textViewPreferences;
    this.textViewPreferencesSetup = textViewPreferencesSetup;
    this.textViewSetup = textViewSetup;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. Null is accepted, and at
   * the next bind it leads to null values being passed to the bound views.
   */
  public abstract void setUser(@Nullable UserModel user);

  @Nullable
  public UserModel getUser() {
    return mUser;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.account_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AccountFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.account_fragment, null, false, component);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountFragmentBinding) ViewDataBinding.bind(component, view, ResourceIds.account_fragment);
  }
}
