/*
 * Binds the view_selector layout, exposing an EditText, a RecyclerView, an AppCompat SearchView
 * and a TextView under a ConstraintLayout root. The inflate overloads inflate the layout and then
 * delegate to bind. bind checks the four children in a fixed order and throws on the first one not
 * found, so a binding it returns always has all four.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ViewSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextCustomZone;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the androidx.appcompat SearchView; a framework android.widget.SearchView under the
   * same ID fails the type cast during bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textViewDesc;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ViewSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextCustomZone, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull TextView textViewDesc) {
    this.rootView = rootView;
    this.editTextCustomZone = editTextCustomZone;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.textViewDesc = textViewDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is left detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root even when parent is given,
    // so bind receives the view it expects.
    View root = inflater.inflate(ResourceIds.view_selector, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets each null check jump past the return with id still set to the
    // missing child's ID.
    missingId: {
      id = ResourceIdsPrimary.editTextCustomZone;
      EditText editTextCustomZone = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomZone == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSelectorBinding((ConstraintLayout) rootView, editTextCustomZone, recyclerView,
          searchView, textViewDesc);
    }
    // If searchView is absent, the message names it and textViewDesc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
