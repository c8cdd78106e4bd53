/*
 * Declares the typed handle for the activity_arrival layout: final fields for each view with an
 * id, and a bindable NoticeArrivalModel slot whose setter is left to a subclass. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates the concrete
 * binding and returns it cast to this type. The constructor only stores views. Values reach them
 * after setArrival runs and the rebind it schedules executes.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.NoticeArrivalModel;

import app.resources2.ResourceIds;

public abstract class ActivityArrivalBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor from the subclass's mapped array and is
   * never reassigned.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final LinearLayout linearLayoutAdditionalDetails;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textFromText;

  @NonNull
  public final TextView textViewArrivedOnDesc;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewMobile;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewSignedInFromDesc;

  @NonNull
  public final TextView textViewSignedInName;

  @NonNull
  public final TextView textViewTitle;

  @Bindable
  protected NoticeArrivalModel mArrival;

  /**
   * Ten parameters are TextViews, so argument order alone ties each one to its field. A swap in
   * the subclass call would compile and put text in the wrong view.
   */
  protected ActivityArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, ImageButton imageButtonClose, ShapeableImageView imageViewAvatar,
      LinearLayout linearLayoutAdditionalDetails, TextView textFrom, TextView textFromText,
      TextView textViewArrivedOnDesc, TextView textViewEmail, TextView textViewMobile,
      TextView textViewName, TextView textViewPhone, TextView textViewSignedInFromDesc,
      TextView textViewSignedInName, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.imageButtonClose = imageButtonClose;
    this.imageViewAvatar = imageViewAvatar;
    this.linearLayoutAdditionalDetails = linearLayoutAdditionalDetails;
    this.textFrom = textFrom;
    this.textFromText = textFromText;
    this.textViewArrivedOnDesc = textViewArrivedOnDesc;
    this.textViewEmail = textViewEmail;
    this.textViewMobile = textViewMobile;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.textViewSignedInFromDesc = textViewSignedInFromDesc;
    this.textViewSignedInName = textViewSignedInName;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implemented by the subclass to store the model, mark it dirty and schedule a rebind. Passing
   * null leads the next bind to hide the avatar, the from texts, the sign-in description and the
   * visitor sections.
   */
  public abstract void setArrival(@Nullable NoticeArrivalModel arrival);

  @Nullable
  public NoticeArrivalModel getArrival() {
    return mArrival;
  }

  @NonNull
  public static ActivityArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityArrivalBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.activity_arrival, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityArrivalBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.activity_arrival, null, false, component);
  }

  @NonNull
  public static ActivityArrivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArrivalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArrivalBinding) ViewDataBinding.bind(component, view, ResourceIds.activity_arrival);
  }
}
