/*
 * Wraps the navigation drawer header layout in a typed holder: inflate builds the view tree from
 * the layout resource, and bind walks it, looking up the avatar image and the two text views by id
 * and using the root LinearLayout itself as linearProfile. The fields are set only in the private
 * constructor, which only bind calls, and only after every lookup has succeeded.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class HeaderNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  /**
   * This is the same object as the root view, because bind takes it from the root rather than
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOrganisationName;

  private HeaderNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageViewAvatar, @NonNull LinearLayout linearProfile,
      @NonNull TextView textViewName, @NonNull TextView textViewOrganisationName) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.linearProfile = linearProfile;
    this.textViewName = textViewName;
    this.textViewOrganisationName = textViewOrganisationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but
    // attaching is a separate step, so bind sees the same tree either way.
    View root = inflater.inflate(ResourceIds.header_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.imageViewAvatar;
      ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout; no id
      // lookup is done for this view.
      LinearLayout linearProfile = (LinearLayout) rootView;

      id = ResourceIdsPrimary.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewOrganisationName;
      TextView textViewOrganisationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrganisationName == null) {
        break missingId;
      }

      return new HeaderNavigationDrawerBinding((LinearLayout) rootView, imageViewAvatar,
          linearProfile, textViewName, textViewOrganisationName);
    }
    // The id of the first missing view is turned into its resource name for the message. The
    // lookups stop at the first null, so only one missing view is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
