/*
 * Gives typed access to the grouped zone header row. bind finds the availability label and the
 * header label under the ConstraintLayout root. Both inflate overloads inflate the header layout
 * and hand the row to bind. If a view is missing, binding stops with a NullPointerException whose
 * message carries the missing resource name.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrelor.wolmobile2.R;

public final class ItemZoneSelectorHeaderGroupedBinding implements ViewBinding {

  /**
   * The root view of this binding. May be a layout root or the view specified in
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   */
  private final ConstraintLayout rootView;

  public final TextView textViewAvailable;


  public final TextView textViewHeader;

  private ItemZoneSelectorHeaderGroupedBinding(ConstraintLayout  rootView,
      TextView textViewAvailable, TextView textViewHeader) {
    this.rootView = rootView;
    this.textViewAvailable = textViewAvailable;
    this.textViewHeader = textViewHeader;
  }

  @Override
  public ConstraintLayout  getRoot() {
    return rootView;
  }

  public static ItemZoneSelectorHeaderGroupedBinding inflate(LayoutInflater inflater) {
    // Without a parent the row is inflated detached, so the layout attributes on its root are not
    // turned into params for any container.
    return inflate(inflater, null, false);
  }

  public static ItemZoneSelectorHeaderGroupedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zone_selector_header_grouped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemZoneSelectorHeaderGroupedBinding bind(View rootView) {
    int id;
    // The availability label is looked up first, so if both views are absent the error names
    // textViewAvailable.
    missingId: {
      id = R.id.textViewAvailable;
      TextView textViewAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailable == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      return new ItemZoneSelectorHeaderGroupedBinding((ConstraintLayout) rootView,
          textViewAvailable, textViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
