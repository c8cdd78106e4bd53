/*
 * Wraps the loading layout, a ConstraintLayout root that holds one progress bar, so callers can
 * show or host it without looking up views themselves. inflate always ends in bind, which throws a
 * NullPointerException naming the progress bar id if that child is not found.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrelor.wolmobile2.R;

public final class LayoutLoadingBinding implements ViewBinding {

  /**
   * The root view of this binding. May be a layout root or the view specified in
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   */
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  private LayoutLoadingBinding(ConstraintLayout  rootView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout  getRoot() {
    return rootView;
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done afterwards by addView, so the
    // returned root is the loading layout itself.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
