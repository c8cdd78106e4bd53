/*
 * Wraps a layout whose only view is an ImageView, exposing that one view both as the root and as
 * photoView.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIds;

public final class ImageSliderCellViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same object as rootView, because bind sets both from one view.
   */
  @NonNull
  public final ImageView photoView;

  private ImageSliderCellViewBinding(@NonNull ImageView rootView, @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.image_slider_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderCellViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because no id lookup runs here that would report a missing view; a null
    // root fails with the parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an ImageView.
    ImageView photoView = (ImageView) rootView;

    return new ImageSliderCellViewBinding((ImageView) rootView, photoView);
  }
}
