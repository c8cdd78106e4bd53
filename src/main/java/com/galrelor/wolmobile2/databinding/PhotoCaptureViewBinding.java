/*
 * Abstract data binding for the photo capture layout that exposes its two buttons, an image view
 * and an info text as final fields. It also offers static inflate and bind entry points. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the photo_capture_view layout id and cast the result to this type.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public abstract class PhotoCaptureViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetakePhoto;

  @NonNull
  public final Button btnSnapPhoto;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvInfo;

  /**
   * The views come from a concrete subclass that has already looked them up. _localFieldCount is
   * the number of observed fields the base class tracks.
   */
  protected PhotoCaptureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetakePhoto, Button btnSnapPhoto, ImageView ivImage, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetakePhoto = btnRetakePhoto;
    this.btnSnapPhoto = btnSnapPhoto;
    this.ivImage = ivImage;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static PhotoCaptureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and passed on as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhotoCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no container supplies layout params to the
    // returned root.
    return (PhotoCaptureViewBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.photo_capture_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PhotoCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the library builds a binding of this type for the layout id.
    return (PhotoCaptureViewBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.photo_capture_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PhotoCaptureViewBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoCaptureViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated. The layout id tells the library which binding class
    // to build.
    return (PhotoCaptureViewBinding)ViewDataBinding.bind(bindingComponent, view, ResourceIds.photo_capture_view);
  }
}
