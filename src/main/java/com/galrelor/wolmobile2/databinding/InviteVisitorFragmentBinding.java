/*
 * Inflates or binds the invite-visitor layout and keeps typed references to its RelativeLayout
 * root and its twenty-nine child views, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up every child by resource id in a fixed order and
 * calls the private constructor only after all of them are found, so no instance exists with a
 * missing view. If a lookup returns null, bind stops at that view and throws a
 * NullPointerException that names its resource. The object holds no other state; each reference is
 * final and set once.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class InviteVisitorFragmentBinding implements ViewBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout constraintLayoutCompany;

  @NonNull
  public final ConstraintLayout constraintLayoutEmail;

  @NonNull
  public final ConstraintLayout constraintLayoutEnd;

  @NonNull
  public final ConstraintLayout constraintLayoutName;

  @NonNull
  public final ConstraintLayout constraintLayoutOrgan;

  @NonNull
  public final ConstraintLayout constraintLayoutStart;

  @NonNull
  public final EditText editTextCompany;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final ImageView imageViewCompany;

  @NonNull
  public final ImageView imageViewEmail;

  @NonNull
  public final ImageView imageViewEnd;

  @NonNull
  public final ImageView imageViewNameArrow;

  @NonNull
  public final ImageView imageViewOrgan;

  @NonNull
  public final ImageView imageViewOrganArrow;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final ImageView imageViewStart;

  @NonNull
  public final TextView organ0;

  @NonNull
  public final TextView textViewEnd;

  @NonNull
  public final TextView textViewLocationName;

  @NonNull
  public final TextView textViewProfileName;

  @NonNull
  public final TextView textViewStart;

  /**
   * The seven viewLine fields are typed as plain View, so whatever view class sits at these ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  private InviteVisitorFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout constraintLayoutCompany,
      @NonNull ConstraintLayout constraintLayoutEmail,
      @NonNull ConstraintLayout constraintLayoutEnd,
      @NonNull ConstraintLayout constraintLayoutName,
      @NonNull ConstraintLayout constraintLayoutOrgan,
      @NonNull ConstraintLayout constraintLayoutStart, @NonNull EditText editTextCompany,
      @NonNull EditText editTextEmail, @NonNull ImageView imageViewCompany,
      @NonNull ImageView imageViewEmail, @NonNull ImageView imageViewEnd,
      @NonNull ImageView imageViewNameArrow, @NonNull ImageView imageViewOrgan,
      @NonNull ImageView imageViewOrganArrow, @NonNull ImageView imageViewProfile,
      @NonNull ImageView imageViewStart, @NonNull TextView organ0, @NonNull TextView textViewEnd,
      @NonNull TextView textViewLocationName, @NonNull TextView textViewProfileName,
      @NonNull TextView textViewStart, @NonNull View viewLine0, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.constraintLayoutCompany = constraintLayoutCompany;
    this.constraintLayoutEmail = constraintLayoutEmail;
    this.constraintLayoutEnd = constraintLayoutEnd;
    this.constraintLayoutName = constraintLayoutName;
    this.constraintLayoutOrgan = constraintLayoutOrgan;
    this.constraintLayoutStart = constraintLayoutStart;
    this.editTextCompany = editTextCompany;
    this.editTextEmail = editTextEmail;
    this.imageViewCompany = imageViewCompany;
    this.imageViewEmail = imageViewEmail;
    this.imageViewEnd = imageViewEnd;
    this.imageViewNameArrow = imageViewNameArrow;
    this.imageViewOrgan = imageViewOrgan;
    this.imageViewOrganArrow = imageViewOrganArrow;
    this.imageViewProfile = imageViewProfile;
    this.imageViewStart = imageViewStart;
    this.organ0 = organ0;
    this.textViewEnd = textViewEnd;
    this.textViewLocationName = textViewLocationName;
    this.textViewProfileName = textViewProfileName;
    this.textViewStart = textViewStart;
    this.viewLine0 = viewLine0;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  /**
   * Returns the exact view that bind received, typed as the RelativeLayout it was cast to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the constructor but, being final, still assigned exactly once there, and
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inflates with no parent and without attaching, so the root has no container layout params
   * until someone adds it to a parent.
   */
  @NonNull
  public static InviteVisitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static InviteVisitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout's own root and not the
    // parent. Passing parent still lets the root's layout params be built from it.
    View root = inflater.inflate(ResourceIds.invite_visitor_fragment, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view, which is the
    // view bind has to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the exception leaves inflate after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Example: if viewLine3 were absent, the lookups for btnConfirm through viewLine2 succeed. At
   * the break, id holds ResourceIdsPrimary.viewLine3, and the thrown message names that resource.
   */
  @NonNull
  public static InviteVisitorFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    // The labeled block lets each failed check jump to the error path with a plain break. Falling
    // out of the block normally cannot happen, because its last statement returns.
    missingId: {
      // id is updated before every lookup so that, after a break, it still identifies the view
      // that was not found.
      id = ResourceIdsPrimary.btnConfirm;
      // findChildViewById takes its result type from the assignment, so a view of another class at
      // this id raises ClassCastException here and not the missing-view error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters, and this order decides which
      // view is reported when several are missing.
      id = ResourceIdsPrimary.constraintLayoutCompany;
      ConstraintLayout constraintLayoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCompany == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.constraintLayoutEmail;
      ConstraintLayout constraintLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEmail == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.constraintLayoutEnd;
      ConstraintLayout constraintLayoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEnd == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.constraintLayoutName;
      ConstraintLayout constraintLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutName == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.constraintLayoutOrgan;
      ConstraintLayout constraintLayoutOrgan = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOrgan == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.constraintLayoutStart;
      ConstraintLayout constraintLayoutStart = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutStart == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.editTextCompany;
      EditText editTextCompany = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompany == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewCompany;
      ImageView imageViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompany == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewEmail;
      ImageView imageViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmail == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewEnd;
      ImageView imageViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnd == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewNameArrow;
      ImageView imageViewNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNameArrow == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewOrgan;
      ImageView imageViewOrgan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrgan == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewOrganArrow;
      ImageView imageViewOrganArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrganArrow == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.imageViewStart;
      ImageView imageViewStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.organ0;
      TextView organ0 = ViewBindings.findChildViewById(rootView, id);
      if (organ0 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewEnd;
      TextView textViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnd == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewLocationName;
      TextView textViewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationName == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewProfileName;
      TextView textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.textViewStart;
      TextView textViewStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewStart == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewLine0;
      View viewLine0 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine0 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.viewLine6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new InviteVisitorFragmentBinding((RelativeLayout) rootView, btnConfirm,
          constraintLayoutCompany, constraintLayoutEmail, constraintLayoutEnd,
          constraintLayoutName, constraintLayoutOrgan, constraintLayoutStart, editTextCompany,
          editTextEmail, imageViewCompany, imageViewEmail, imageViewEnd, imageViewNameArrow,
          imageViewOrgan, imageViewOrganArrow, imageViewProfile, imageViewStart, organ0, textViewEnd,
          textViewLocationName, textViewProfileName, textViewStart, viewLine0, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a caller that wants to survive a layout mismatch has
    // to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
