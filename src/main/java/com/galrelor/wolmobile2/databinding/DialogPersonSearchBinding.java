/*
 * Exposes the views of the dialog_person_search layout as typed fields: a Button, an ImageButton,
 * an EditText, two RecyclerViews and two TextViews under a ConstraintLayout root. The inflate
 * overloads create the view tree and hand its root to bind. bind looks up each of the seven
 * children by id in a fixed order. It builds the binding only when all are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Construction goes only through bind, so all seven view fields are guaranteed non-null.
 */
public final class DialogPersonSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Typed as ImageButton, while btnDone is a Button. The lookup in bind assigns to this type, so
   * the layout must supply a matching view.
   */
  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText editTextSearch;

  /**
   * This and selectedResultRecyclerView are two distinct RecyclerViews, and bind requires both.
   */
  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final RecyclerView selectedResultRecyclerView;

  @NonNull
  public final TextView textViewSearchResult;

  @NonNull
  public final TextView textViewSelectedList;

  private DialogPersonSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull ImageButton btnSearch, @NonNull EditText editTextSearch,
      @NonNull RecyclerView searchResultRecyclerView,
      @NonNull RecyclerView selectedResultRecyclerView, @NonNull TextView textViewSearchResult,
      @NonNull TextView textViewSelectedList) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSearch = btnSearch;
    this.editTextSearch = editTextSearch;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.selectedResultRecyclerView = selectedResultRecyclerView;
    this.textViewSearchResult = textViewSearchResult;
    this.textViewSelectedList = textViewSelectedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply while attach stays false, and the explicit addView below
    // does the attaching. This way bind always gets the layout root, not the parent.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_person_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in declaration order, and any break exits with id set to the failing child. For
    // example, if btnDone, btnSearch and editTextSearch exist but searchResultRecyclerView does
    // not, the two result lists and the text views after it are never searched.
    missingId: {
      id = ResourceIds.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = ResourceIds.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = ResourceIds.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = ResourceIds.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.selectedResultRecyclerView;
      RecyclerView selectedResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedResultRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.textViewSearchResult;
      TextView textViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchResult == null) {
        break missingId;
      }

      id = ResourceIds.textViewSelectedList;
      TextView textViewSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedList == null) {
        break missingId;
      }

      // All seven children were found, and only now is the root cast. A root of another type
      // throws a ClassCastException here.
      return new DialogPersonSearchBinding((ConstraintLayout) rootView, btnDone, btnSearch,
          editTextSearch, searchResultRecyclerView, selectedResultRecyclerView,
          textViewSearchResult, textViewSelectedList);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
