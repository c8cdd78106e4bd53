/*
 * Declares the view references and the TokenModel data slot for the big token select layout, plus
 * the static factories that create the binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with ResourceIds.itemTokenBigWidgetSelect, the short forms with
 * no parent and no attachment. bind casts ViewDataBinding's bind result for the same layout id. A
 * subclass supplies the views through the protected constructor and decides in setData how a new
 * token is applied; getData returns whatever was stored last.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.TokenModel;

import app.resources2.ResourceIds;

public abstract class ItemTokenBigWidgetSelectBinding extends ViewDataBinding {
  public final ImageView imageViewCode;

  public final LinearLayout linearMain;

  public final TextView textViewExpired;

  public final TextView textViewIssued;

  public final TextView textViewLocation;

  public final TextView textViewName;

  public final TextView textViewOrganization;

  public final TextView textViewTokenIDNumber;

  public final TextView textViewType;

  public final ImageView viewLine;

  /**
   * Token being displayed; it is null until setData runs, and subclasses read it when binding
   * views.
   */
  protected TokenModel mData;

  /**
   * Each view argument lands in the final field of the same name, so the subclass must supply them
   * in exactly this order.
   */
  protected ItemTokenBigWidgetSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewCode, LinearLayout linearMain,
      TextView textViewExpired, TextView textViewIssued, TextView textViewLocation,
      TextView textViewName, TextView textViewOrganization, TextView textViewTokenIDNumber,
      TextView textViewType, ImageView viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCode = imageViewCode;
    this.linearMain = linearMain;
    this.textViewExpired = textViewExpired;
    this.textViewIssued = textViewIssued;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
    this.textViewOrganization = textViewOrganization;
    this.textViewTokenIDNumber = textViewTokenIDNumber;
    this.textViewType = textViewType;
    this.viewLine = viewLine;
  }

  /**
   * Contract for replacing the token; the concrete subclass below also marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setData(TokenModel data);

  public TokenModel getData() {
    return this.mData;
  }

  @NonNull
  public static ItemTokenBigWidgetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The chain ends in the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenBigWidgetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTokenBigWidgetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenBigWidgetSelectBinding>inflateInternal(inflater, ResourceIds.itemTokenBigWidgetSelect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTokenBigWidgetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout detached, leaving the caller responsible for adding the root to a parent.
    return ViewDataBinding.<ItemTokenBigWidgetSelectBinding>inflateInternal(inflater, ResourceIds.itemTokenBigWidgetSelect, null, false, component);
  }

  public static ItemTokenBigWidgetSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTokenBigWidgetSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout, since the library result is cast to this type.
    return (ItemTokenBigWidgetSelectBinding)bind(component, view, ResourceIds.itemTokenBigWidgetSelect);
  }
}
