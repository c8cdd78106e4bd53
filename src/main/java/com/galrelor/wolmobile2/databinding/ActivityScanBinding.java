/*
 * Binds the scan screen layout, a FrameLayout root holding one CodeScannerView, to a typed field.
 * inflate loads the layout unattached, adds it to the parent only on request, and hands the root
 * to bind. bind throws with the view's resource name if the scanner view is not found.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.budiyev.android.codescanner.CodeScannerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ActivityScanBinding implements ViewBinding {
  
  private final FrameLayout rootView;

  
  public final CodeScannerView scannerView;

  private ActivityScanBinding(FrameLayout rootView, CodeScannerView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  
  public static ActivityScanBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  
  public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; attachToParent only decides whether addView is called,
    // and that call needs a non-null parent.
    View root = inflater.inflate(ResourceIds.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityScanBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIdsPrimary.scannerView;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityScanBinding((FrameLayout) rootView, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
