/*
 * Provides typed references into the toolbar layout. Its AppBarLayout root holds a toolbar, a
 * title text, a right-hand text button and a right-hand image button. inflate creates the layout
 * and delegates to bind, which finds each child by id and builds the binding only when all four
 * are present.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import com.galrelor.wolmobile2.R;

public final class LayoutToolbarBinding implements ViewBinding {

  /**
   * The root view of this binding. May be a layout root or the view specified in
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   */
  private final AppBarLayout rootView;

  public final Button btnRight;


  public final ImageButton imageButtonRight;

  /**
   * Found through the my_toolbar id. The field name differs from the id, so search the layout for
   * my_toolbar when renaming.
   */
  public final Toolbar myToolbar;

  public final TextView tvTitle;

  private LayoutToolbarBinding(AppBarLayout rootView, Button btnRight,
      ImageButton imageButtonRight, Toolbar myToolbar,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.imageButtonRight = imageButtonRight;
    this.myToolbar = myToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView after inflation, so bind receives the toolbar layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutToolbarBinding bind(View rootView) {
    int id;
    // Ids are tried in the order btnRight, imageButtonRight, my_toolbar, tvTitle, and the first
    // one missing is the one reported.
    missingId: {
      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.imageButtonRight;
      ImageButton imageButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRight == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be an AppBarLayout; any other root type fails at this cast.
      return new LayoutToolbarBinding((AppBarLayout) rootView, btnRight, imageButtonRight, myToolbar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
