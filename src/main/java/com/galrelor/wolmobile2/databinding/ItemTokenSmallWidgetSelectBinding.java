/*
 * Exposes the code image, expiry text and name views of the small token select layout along with a
 * TokenModel data slot. It provides factories that inflate or bind
 * ResourceIds.itemTokenSmallWidgetSelect. Each inflate overload ends at
 * ViewDataBinding.inflateInternal, the short ones with no parent and no attachment, and bind casts
 * ViewDataBinding's bind result for the same layout id. The subclass fills the three view fields
 * in its constructor and implements setData.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.profiles.TokenModel;

import app.resources2.ResourceIds;

public abstract class ItemTokenSmallWidgetSelectBinding extends ViewDataBinding {
  public final ImageView imageViewCode;

  public final TextView textViewExpired;

  public final TextView textViewName;

  /**
   * Current token; getData returns it as stored, and it is null before the first setData.
   */
  protected TokenModel mData;

  /**
   * Views arrive in the order code image, expiry text, name, matching the three final fields.
   */
  protected ItemTokenSmallWidgetSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewCode, TextView textViewExpired,
      TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCode = imageViewCode;
    this.textViewExpired = textViewExpired;
    this.textViewName = textViewName;
  }

  public abstract void setData(TokenModel data);

  public TokenModel getData() {
    return this.mData;
  }

  @NonNull
  public static ItemTokenSmallWidgetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This ends in the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenSmallWidgetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTokenSmallWidgetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenSmallWidgetSelectBinding>inflateInternal(inflater, ResourceIds.itemTokenSmallWidgetSelect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTokenSmallWidgetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached root that the caller must place in a hierarchy.
    return ViewDataBinding.<ItemTokenSmallWidgetSelectBinding>inflateInternal(inflater, ResourceIds.itemTokenSmallWidgetSelect, null, false, component);
  }

  public static ItemTokenSmallWidgetSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTokenSmallWidgetSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result, so the view must come from this layout.
    return (ItemTokenSmallWidgetSelectBinding)bind(component, view, ResourceIds.itemTokenSmallWidgetSelect);
  }
}
