/*
 * Binds the dialog_splash layout, whose root is a RelativeLayout, to a Button, a CircleIndicator3
 * from the circleindicator library and a ViewPager2. The inflate overloads build the tree and pass
 * its root to bind. bind requires all three children by id and throws a NullPointerException
 * naming the first one missing. Unlike the other bindings here, the root type is RelativeLayout,
 * and both the cast in bind and getRoot depend on that.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Instances are created only through bind, so btnContinue, pagerDots and viewPager2Splash are
 * never null.
 */
public final class DialogSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CircleIndicator3 pagerDots;

  @NonNull
  public final ViewPager2 viewPager2Splash;

  private DialogSplashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull CircleIndicator3 pagerDots, @NonNull ViewPager2 viewPager2Splash) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.pagerDots = pagerDots;
    this.viewPager2Splash = viewPager2Splash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, and addView attaches it
    // afterwards only if asked. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break jumps to the error code with id holding the failed lookup. For example, if
    // btnContinue exists but pagerDots does not, the message names pagerDots and viewPager2Splash
    // is never searched.
    missingId: {
      id = ResourceIds.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ResourceIds.pagerDots;
      CircleIndicator3 pagerDots = ViewBindings.findChildViewById(rootView, id);
      if (pagerDots == null) {
        break missingId;
      }

      id = ResourceIds.viewPager2Splash;
      ViewPager2 viewPager2Splash = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Splash == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups. A root that is not a RelativeLayout
      // throws a ClassCastException here.
      return new DialogSplashBinding((RelativeLayout) rootView, btnContinue, pagerDots,
          viewPager2Splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
