/*
 * Holds typed references to the ConstraintLayout root of the view_cq_video layout and to the five
 * child views that the code using this layout needs, among them a RecyclerView and a WebView. Both
 * inflate overloads end by handing the root to bind, and bind can also be called directly on a
 * view inflated elsewhere, so every path runs the same ID lookups. Once built, the object does not
 * change, and reading a field needs no search of the view tree.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ViewCqVideoBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewSelectionAnOption;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ConstraintLayout videoRoot;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private ViewCqVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewSelectionAnOption,
      @NonNull TextView textViewTitle, @NonNull ConstraintLayout videoRoot,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewSelectionAnOption = textViewSelectionAnOption;
    this.textViewTitle = textViewTitle;
    this.videoRoot = videoRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCqVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCqVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // inflate still returns the layout's own root, which is what bind needs; attaching here would
    // return parent instead.
    View root = inflater.inflate(ResourceIds.view_cq_video, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCqVideoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id lives outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    missingId: {
      id = ResourceIdsPrimary.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSelectionAnOption;
      TextView textViewSelectionAnOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectionAnOption == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.videoRoot;
      ConstraintLayout videoRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRoot == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewCqVideoBinding((ConstraintLayout) rootView, recyclerView,
          textViewSelectionAnOption, textViewTitle, videoRoot, webView);
    }
    // getResourceName turns the numeric ID into a readable name for the message; if recyclerView
    // and webView are both absent, only recyclerView is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
