/*
 * Binds the QR code screen's layout, a LinearLayout root, to typed fields for a portrait close
 * button, a landscape close button and the QR image. inflate loads the layout without attaching it
 * and passes the root to bind. bind looks up each child by id in a fixed order and fails on the
 * first one it cannot find, naming it.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ActivityQrcodeBinding implements ViewBinding {
  
  private final LinearLayout rootView;

  
  public final ImageButton imageViewClose;
  
  public final ImageButton imageViewCloseLandscape;
  
  public final ImageView imageViewQRCode;
  
  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  public final LinearLayout linearLayoutRoot;

  private ActivityQrcodeBinding(LinearLayout rootView, ImageButton imageViewClose,
      ImageButton imageViewCloseLandscape, ImageView imageViewQRCode,
      LinearLayout linearLayoutRoot) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewCloseLandscape = imageViewCloseLandscape;
    this.imageViewQRCode = imageViewQRCode;
    this.linearLayoutRoot = linearLayoutRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  
  public static ActivityQrcodeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  
  public static ActivityQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityQrcodeBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // being looked up.
    missingId: {
      id = ResourceIdsPrimary.imageViewClose;
      ImageButton imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewCloseLandscape;
      ImageButton imageViewCloseLandscape = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseLandscape == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewQRCode;
      ImageView imageViewQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQRCode == null) {
        break missingId;
      }

      // Needs no lookup because it is the root cast to its layout type, so it can never be
      // reported as missing.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      return new ActivityQrcodeBinding((LinearLayout) rootView, imageViewClose,
          imageViewCloseLandscape, imageViewQRCode, linearLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the first missing view; the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
