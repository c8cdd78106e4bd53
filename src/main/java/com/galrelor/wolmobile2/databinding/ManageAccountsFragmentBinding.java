/*
 * Wraps the manage-accounts layout: an add-account button and a RecyclerView found under the root,
 * plus contentMain, which is the root ConstraintLayout itself. inflate builds the tree and passes
 * it to bind. If either child is absent, bind throws a NullPointerException naming the first
 * missing id.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ManageAccountsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddAccount;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final RecyclerView recyclerViewManageAccount;

  private ManageAccountsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddAccount, @NonNull ConstraintLayout contentMain,
      @NonNull RecyclerView recyclerViewManageAccount) {
    this.rootView = rootView;
    this.buttonAddAccount = buttonAddAccount;
    this.contentMain = contentMain;
    this.recyclerViewManageAccount = recyclerViewManageAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; the separate addView needs a non-null parent
    // when attachToParent is true.
    final View root = inflater.inflate(ResourceIds.manage_accounts_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAccountsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the button if it is missing, else the
    // RecyclerView.
    missingId: {
      id = ResourceIdsPrimary.buttonAddAccount;
      Button buttonAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAccount == null) {
        break missingId;
      }

      // Taken from the root, so it needs no null check; the cast throws ClassCastException for a
      // root of another type.
      ConstraintLayout contentMain = (ConstraintLayout) rootView;

      id = ResourceIdsPrimary.recyclerViewManageAccount;
      RecyclerView recyclerViewManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewManageAccount == null) {
        break missingId;
      }

      return new ManageAccountsFragmentBinding((ConstraintLayout) rootView, buttonAddAccount,
          contentMain, recyclerViewManageAccount);
    }
    // Converts the missing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
