/*
 * Binds the token widget selection screen to typed fields: a ConstraintLayout root, an included
 * toolbar, a RecyclerView and a text view. inflate loads the layout unattached and passes the root
 * to bind. bind looks up each child by id in order and throws, naming the first view that is
 * missing.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ActivityTokenWidgetSelectBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;

  
  /**
   * Holds a nested binding for the included toolbar layout rather than a raw view.
   */
  public final LayoutToolbarBinding appbar;
  
  public final RecyclerView recyclerViewTokenWidget;
  
  public final TextView textViewNoToken;

  private ActivityTokenWidgetSelectBinding(ConstraintLayout rootView, LayoutToolbarBinding appbar,
      RecyclerView recyclerViewTokenWidget, TextView textViewNoToken) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerViewTokenWidget = recyclerViewTokenWidget;
    this.textViewNoToken = textViewNoToken;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  
  public static ActivityTokenWidgetSelectBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  
  public static ActivityTokenWidgetSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false always returns the layout root; addView attaches it only when
    // requested.
    View root = inflater.inflate(ResourceIds.activity_token_widget_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityTokenWidgetSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIdsPrimary.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included root is passed to LayoutToolbarBinding.bind before the next lookups run, so
      // that call happens even if a later view here turns out to be missing.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = ResourceIdsPrimary.recyclerViewTokenWidget;
      RecyclerView recyclerViewTokenWidget = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTokenWidget == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewNoToken;
      TextView textViewNoToken = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoToken == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityTokenWidgetSelectBinding((ConstraintLayout) rootView, binding_appbar,
          recyclerViewTokenWidget, textViewNoToken);
    }
    // getResourceName turns the numeric id into its resource name for the message. The error is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
