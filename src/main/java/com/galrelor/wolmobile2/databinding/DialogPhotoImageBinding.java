/*
 * Binds the dialog_photo_image layout to typed fields: a PhotoView from the photoview library, two
 * TextViews and the ConstraintLayout root. Either inflate method produces the view tree and passes
 * its root to bind. bind requires three children by id and throws a NullPointerException naming
 * the first absent one. The root itself is also stored as viewRoot, so viewRoot and getRoot refer
 * to one object.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class DialogPhotoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PhotoView, bound by id like the plain widgets.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView textViewLocationName;

  @NonNull
  public final TextView textViewWorkspace;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private DialogPhotoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView, @NonNull TextView textViewLocationName,
      @NonNull TextView textViewWorkspace, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.textViewLocationName = textViewLocationName;
    this.textViewWorkspace = textViewWorkspace;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the layout root. Attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_photo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break skips to the error code with id holding the child that failed. For example, if
    // photoView is present but textViewLocationName is missing, the message names
    // textViewLocationName and textViewWorkspace is not searched.
    missingId: {
      id = ResourceIds.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ResourceIds.textViewLocationName;
      TextView textViewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationName == null) {
        break missingId;
      }

      id = ResourceIds.textViewWorkspace;
      TextView textViewWorkspace = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkspace == null) {
        break missingId;
      }

      // viewRoot is the root itself, so it is taken by a cast rather than a lookup and needs no
      // missing check. The cast throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new DialogPhotoImageBinding((ConstraintLayout) rootView, photoView,
          textViewLocationName, textViewWorkspace, viewRoot);
    }
    // Resolves the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
