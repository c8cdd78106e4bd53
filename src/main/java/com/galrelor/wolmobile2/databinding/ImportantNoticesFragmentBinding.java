/*
 * Gives typed access to the important notices screen: a ConstraintLayout root holding a
 * RecyclerView of notices and an image for when there are no recent notices. inflate builds the
 * tree from the layout resource and passes it to bind. bind looks up the two children by id and
 * throws with the resource name of the first one missing.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ImportantNoticesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, because bind takes it from the root rather than
   * looking it up by id.
   */
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final ImageView imageViewNoRecentNotices;

  @NonNull
  public final RecyclerView recyclerViewImportantNotices;

  private ImportantNoticesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentMain, @NonNull ImageView imageViewNoRecentNotices,
      @NonNull RecyclerView recyclerViewImportantNotices) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.imageViewNoRecentNotices = imageViewNoRecentNotices;
    this.recyclerViewImportantNotices = recyclerViewImportantNotices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantNoticesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantNoticesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if asked for, happens before bind
    // runs, so bind sees the same tree either way.
    View root = inflater.inflate(ResourceIds.important_notices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantNoticesFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This is taken from the root before any lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view error.
      ConstraintLayout contentMain = (ConstraintLayout) rootView;

      id = ResourceIdsPrimary.imageViewNoRecentNotices;
      ImageView imageViewNoRecentNotices = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoRecentNotices == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.recyclerViewImportantNotices;
      RecyclerView recyclerViewImportantNotices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImportantNotices == null) {
        break missingId;
      }

      return new ImportantNoticesFragmentBinding((ConstraintLayout) rootView, contentMain,
          imageViewNoRecentNotices, recyclerViewImportantNotices);
    }
    // Only the first missing id is named, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
