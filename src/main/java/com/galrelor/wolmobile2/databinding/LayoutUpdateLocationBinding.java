/*
 * Exposes the three buttons of the location update bar (cancel, follow me and update) together
 * with the LinearLayout that forms the bar. inflate builds the layout and calls bind, which looks
 * up the buttons by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galrelor.wolmobile2.R;

public final class LayoutUpdateLocationBinding implements ViewBinding {

  /**
   * The root view of this binding. May be a layout root or the view specified in
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   */
  private final LinearLayout rootView;

  public final Button buttonCancel;


  public final Button buttonFollowMe;


  public final Button buttonUpdate;


  /**
   * Refers to the same object as rootView, so this field and getRoot are interchangeable.
   */
  public final LinearLayout fragmentHistoryMenuBottom;

  private LayoutUpdateLocationBinding(LinearLayout  rootView,
      Button buttonCancel, Button buttonFollowMe, Button buttonUpdate,
      LinearLayout fragmentHistoryMenuBottom) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonFollowMe = buttonFollowMe;
    this.buttonUpdate = buttonUpdate;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
  }

  @Override
  public LinearLayout  getRoot() {
    return rootView;
  }

  public static LayoutUpdateLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutUpdateLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens by addView after inflation, so the root handed to bind is the bar and not
    // the parent.
    View root = inflater.inflate(R.layout.layout_update_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutUpdateLocationBinding bind(View rootView) {
    int id;
    missingId: {
      // Buttons are checked in cancel, follow me, update order, and the error reports the first
      // absent id.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonFollowMe;
      Button buttonFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowMe == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      // the root layout itself is the menu container
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      return new LayoutUpdateLocationBinding((LinearLayout) rootView, buttonCancel, buttonFollowMe,
          buttonUpdate, fragmentHistoryMenuBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
