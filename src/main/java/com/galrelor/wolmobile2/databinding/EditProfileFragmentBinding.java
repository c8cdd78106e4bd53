/*
 * Binds the edit_profile_fragment layout, a ConstraintLayout root holding one RecyclerView, to
 * typed fields. The inflate overloads create the tree and pass its root to bind. Because only one
 * child is required, bind checks it directly and throws a NullPointerException naming its id when
 * absent. The root is exposed both through getRoot and as constraintEditProfile.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class EditProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child: bind assigns the cast root here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintEditProfile;

  @NonNull
  public final RecyclerView recyclerViewEditProfile;

  private EditProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEditProfile,
      @NonNull RecyclerView recyclerViewEditProfile) {
    this.rootView = rootView;
    this.constraintEditProfile = constraintEditProfile;
    this.recyclerViewEditProfile = recyclerViewEditProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned. The optional addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.edit_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFragmentBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a ConstraintLayout throws a
    // ClassCastException before the RecyclerView is searched.
    ConstraintLayout constraintEditProfile = (ConstraintLayout) rootView;

    int id = ResourceIds.recyclerViewEditProfile;
    RecyclerView recyclerViewEditProfile = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labelled block: the missing case throws
    // immediately, naming recyclerViewEditProfile's resource.
    if (recyclerViewEditProfile == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EditProfileFragmentBinding((ConstraintLayout) rootView, constraintEditProfile,
        recyclerViewEditProfile);
  }
}
