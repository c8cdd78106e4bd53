/*
 * Holds direct references to the views of the grouped zone selector row: a close icon, a radio
 * button, an availability label and an item label under a ConstraintLayout root. Callers either
 * inflate a new row or bind a row that is already inflated. Both paths end in bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrelor.wolmobile2.R;

public final class ItemZoneSelectorGroupedBinding implements ViewBinding {

  /**
   * The root view of this binding. May be a layout root or the view specified in
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageViewClose;


  public final RadioButton radioButton;


  public final TextView textViewAvailable;


  public final TextView textViewItem;

  private ItemZoneSelectorGroupedBinding(ConstraintLayout  rootView,
      ImageView imageViewClose, RadioButton radioButton,
      TextView textViewAvailable, TextView textViewItem) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.radioButton = radioButton;
    this.textViewAvailable = textViewAvailable;
    this.textViewItem = textViewItem;
  }

  @Override
  public ConstraintLayout  getRoot() {
    return rootView;
  }

  public static ItemZoneSelectorGroupedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemZoneSelectorGroupedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent's layout params be applied, and
    // bind still receives the row itself as its root. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.item_zone_selector_grouped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemZoneSelectorGroupedBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing id, so the
    // message below names it. Lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textViewAvailable;
      TextView textViewAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailable == null) {
        break missingId;
      }

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemZoneSelectorGroupedBinding((ConstraintLayout) rootView, imageViewClose,
          radioButton, textViewAvailable, textViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
