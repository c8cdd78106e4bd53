/*
 * Finds the views of the visitor arrival big notification layout and exposes them as final fields,
 * using plain view lookup with no data binding state. Both inflate overloads end in bind, which
 * looks up each of the seven required child views in a fixed order. It then either builds the
 * binding or throws, naming the first id that was not found. The root is cast to RelativeLayout,
 * so the layout's top view has to be one, and getRoot returns that same view.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class NotificationVisitorArrivalBigContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private and typed as RelativeLayout because bind casts the root
   * view to that type.
   */
  private final RelativeLayout rootView;

  public final ImageView notificationAvatar;

  public final TextView notificationTitle;

  public final TextView textViewFrom;

  public final TextView textViewFromName;

  public final TextView textViewHasArrivedOnSite;

  public final TextView textViewHasSignedInFrom;

  public final TextView textViewSignedInName;

  private NotificationVisitorArrivalBigContentBinding(RelativeLayout rootView,
      ImageView notificationAvatar, TextView notificationTitle,
      TextView textViewFrom, TextView textViewFromName,
      TextView textViewHasArrivedOnSite, TextView textViewHasSignedInFrom,
      TextView textViewSignedInName) {
    this.rootView = rootView;
    this.notificationAvatar = notificationAvatar;
    this.notificationTitle = notificationTitle;
    this.textViewFrom = textViewFrom;
    this.textViewFromName = textViewFromName;
    this.textViewHasArrivedOnSite = textViewHasArrivedOnSite;
    this.textViewHasSignedInFrom = textViewHasSignedInFrom;
    this.textViewSignedInName = textViewSignedInName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NotificationVisitorArrivalBigContentBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against one and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static NotificationVisitorArrivalBigContentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return the parent
    // instead of the layout's root. The root is added afterwards, and parent must be non-null in
    // that case or addView throws.
    View root = inflater.inflate(ResourceIds.notificationVisitorArrivalBigContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationVisitorArrivalBigContentBinding bind(View rootView) {
    // id is assigned before every lookup so that, when a lookup fails, it still holds the id of
    // the view that was not found.
    int id;
    // A break out of this labelled block skips the constructor call and lands on the exception;
    // reaching the return means all seven views were found.
    missingId: {
      id = ResourceIdsPrimary.notificationAvatar;
      ImageView notificationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notificationAvatar == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewFrom;
      TextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewFromName;
      TextView textViewFromName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromName == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewHasArrivedOnSite;
      TextView textViewHasArrivedOnSite = ViewBindings.findChildViewById(rootView, id);
      if (textViewHasArrivedOnSite == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewHasSignedInFrom;
      TextView textViewHasSignedInFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewHasSignedInFrom == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewSignedInName;
      TextView textViewSignedInName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignedInName == null) {
        break missingId;
      }

      return new NotificationVisitorArrivalBigContentBinding((RelativeLayout) rootView,
          notificationAvatar, notificationTitle, textViewFrom, textViewFromName,
          textViewHasArrivedOnSite, textViewHasSignedInFrom, textViewSignedInName);
    }
    // For example, if textViewFrom is absent, the first two lookups succeed, id holds
    // textViewFrom's id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unfilled
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
