/*
 * Lets the user search people for one custom field element and build a list of chosen people,
 * handed to the callback when Done is pressed. onCreate inflates the binding and wires the
 * keyboard search action and the search button to performSearch, which sends the typed text and
 * the element id to the API client and loads the returned items into the search adapter. Tapping a
 * result toggles that person in selectedItems, either replacing the list (single mode) or adding
 * to it and sorting by id. Tapping a selected entry removes it. selectedItems is shared state: the
 * result holders read it to show a check icon. Both adapters are refreshed and the labels updated
 * after every change.
 */
package app.personsearch;

import app.android.AndroidExtensionsKt;
import app.android.BindingAdapter;
import app.android.BaseNoticeAdapter;
import app.api.WolApiClient;
import dialogs.LoadingDialog;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.databinding.DialogPersonSearchBinding;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValuePersonModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonSearchItemModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonSearchListModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class PersonSearchDialog extends androidx.appcompat.app.AlertDialog {
   /**
    * Set only in onCreate; performSearch and updateVisibility throw
    * UninitializedPropertyAccessException if run before the dialog is created.
    */
   private DialogPersonSearchBinding binding;
   /**
    * Supplies the id sent with each search and, through its value, the selection mode.
    */
   private final CustomFieldElementModel element;
   /**
    * Receives the selected list once, when Done is pressed.
    */
   private final Function1<? super List<CustomFieldPersonModel>, Unit> callback;
   private final PersonSearchDialog.SearchResultAdapter searchAdapter;
   private final PersonSearchDialog.SelectedResultAdapter selectedAdapter;
   /**
    * Read only by updateVisibility to decide whether the results label shows; null until a search
    * returns items.
    */
   private List<CustomFieldPersonSearchItemModel> searchResults;
   /**
    * Fixed in onCreate from the element value's type.
    */
   private boolean singleSelect;
   /**
    * May be swapped for a new list in single mode, so code reaching it from the nested classes
    * reads it through the getter on each use instead of keeping a reference.
    */
   private List<CustomFieldPersonModel> selectedItems;

   public PersonSearchDialog(Context context, CustomFieldElementModel element, Function1<? super List<CustomFieldPersonModel>, Unit> callback) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(element, "element");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.element = element;
      this.callback = callback;
      this.searchAdapter = new PersonSearchDialog.SearchResultAdapter();
      this.selectedAdapter = new PersonSearchDialog.SelectedResultAdapter();
      // Starts empty; the element's current value is not used to preselect anyone.
      this.selectedItems = (List)(new ArrayList());
   }

   /**
    * These static accessors let the anonymous listeners and the nested holder read and change the
    * dialog's private state.
    */
   public static final Function1 access$getCallback$p(PersonSearchDialog dialog) {
      return dialog.callback;
   }

   public static final PersonSearchDialog.SearchResultAdapter access$getSearchAdapter$p(PersonSearchDialog dialog) {
      return dialog.searchAdapter;
   }

   public static final PersonSearchDialog.SelectedResultAdapter access$getSelectedAdapter$p(PersonSearchDialog dialog) {
      return dialog.selectedAdapter;
   }

   public static final List access$getSelectedItems$p(PersonSearchDialog dialog) {
      return dialog.selectedItems;
   }

   public static final boolean access$isSingleSelect$p(PersonSearchDialog dialog) {
      return dialog.singleSelect;
   }

   public static final void access$performSearch(PersonSearchDialog dialog) {
      dialog.performSearch();
   }

   public static final void access$setSearchResults$p(PersonSearchDialog dialog, List results) {
      dialog.searchResults = results;
   }

   public static final void access$setSelectedItems$p(PersonSearchDialog dialog, List items) {
      dialog.selectedItems = items;
   }

   public static final void access$updateVisibility(PersonSearchDialog dialog) {
      dialog.updateVisibility();
   }

   /**
    * Does nothing when the element has no id, so no loading dialog appears in that case.
    */
   private final void performSearch() {
      DialogPersonSearchBinding currentBinding = this.binding;
      // throwUninitializedPropertyAccessException always throws, so the null assignment below it
      // never takes effect.
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      String query = currentBinding.editTextSearch.getText().toString();
      Integer id = this.element.getId();
      if (id != null) {
         final int elementId = id;
         LoadingDialog.INSTANCE.show(this.getContext());
         // The reply arrives through the Function2 with either a result or an error; the loading
         // dialog shown just before stays up until that reply.
         WolApiClient.Companion.getInstance().searchCustomFieldPersons(elementId, query, (Function2)(new Function2<CustomFieldPersonSearchListModel, ErrorModel, Unit>() {
            public Unit invoke(CustomFieldPersonSearchListModel result, ErrorModel error) {
               // Hidden first so that it also closes when the call fails.
               LoadingDialog.INSTANCE.hide();
               // On a null result the error is not shown and the previous results and labels stay
               // as they were.
               if (result != null) {
                  PersonSearchDialog dialog = PersonSearchDialog.this;
                  List items = result.getItems();
                  // searchResults and the adapter each get their own mutable copy, so later
                  // changes to one list do not show in the other; a null items list makes both
                  // null.
                  PersonSearchDialog.access$setSearchResults$p(dialog, items != null ? CollectionsKt.toMutableList((Collection)items) : null);
                  PersonSearchDialog.SearchResultAdapter adapter = PersonSearchDialog.access$getSearchAdapter$p(dialog);
                  items = result.getItems();
                  adapter.setItems(items != null ? CollectionsKt.toMutableList((Collection)items) : null);
                  // The whole list is redrawn because the set of results may change completely
                  // with each search.
                  PersonSearchDialog.access$getSearchAdapter$p(dialog).notifyDataSetChanged();
                  PersonSearchDialog.access$updateVisibility(dialog);
               }

               return Unit.INSTANCE;
            }
         }));
      }

   }

   /**
    * Uses View.VISIBLE (0) and View.GONE (8): each label shows only while its list has entries,
    * e.g. zero results plus two selected people hides the results label and shows the selected
    * label.
    */
   private final void updateVisibility() {
      DialogPersonSearchBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      View searchResultLabel = currentBinding.textViewSearchResult;
      Collection results = (Collection)this.searchResults;
      byte searchResultVisibility;
      if (results != null && !results.isEmpty()) {
         searchResultVisibility = 0;
      } else {
         searchResultVisibility = 8;
      }

      searchResultLabel.setVisibility(searchResultVisibility);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      View selectedLabel = currentBinding.textViewSelectedList;
      byte selectedVisibility;
      if (this.selectedItems.isEmpty()) {
         selectedVisibility = 8;
      } else {
         selectedVisibility = 0;
      }

      selectedLabel.setVisibility(selectedVisibility);
   }

   /**
    * Returning true consumes the search action; any other action returns false and keeps the
    * editor's default handling.
    */
   private static final boolean onSearchEditorAction$lambda$0(PersonSearchDialog dialog, TextView view, int actionId, KeyEvent event) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      boolean handled;
      // 3 is the IME "search" action
      if (actionId == 3) {
         access$performSearch(dialog);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding is stored before any listener is attached, because performSearch and
      // updateVisibility read it from the field.
      DialogPersonSearchBinding currentBinding = DialogPersonSearchBinding.inflate(LayoutInflater.from(this.getContext()));
      Intrinsics.checkNotNullExpressionValue(currentBinding, "inflate(LayoutInflater.from(context))");
      this.binding = currentBinding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      this.setContentView(currentBinding.getRoot());
      // A cancelled dialog closes without calling the callback, since only the Done handler
      // invokes it.
      this.setCancelable(true);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.editTextSearch.setOnEditorActionListener((view, actionId, event) -> {
         return onSearchEditorAction$lambda$0(this, view, actionId, event);
      });
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      ImageButton btnSearch = currentBinding.btnSearch;
      Intrinsics.checkNotNullExpressionValue(btnSearch, "binding.btnSearch");
      AndroidExtensionsKt.setOnClick((View)btnSearch, (Function1)(new Function1<View, Unit>() {
         public Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            PersonSearchDialog.access$performSearch(PersonSearchDialog.this);
            return Unit.INSTANCE;
         }
      }));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      // Fixed size lets RecyclerView skip remeasuring itself when the item list changes.
      currentBinding.searchResultRecyclerView.setHasFixedSize(true);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.searchResultRecyclerView.setAdapter(this.searchAdapter);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.selectedResultRecyclerView.setHasFixedSize(true);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.selectedResultRecyclerView.setAdapter(this.selectedAdapter);
      // A value that is not a person value gives a null type.
      Object value = this.element.getValue();
      value = value instanceof CustomFieldElementValuePersonModel ? value : null;
      String type;
      if (value != null) {
         type = ((CustomFieldElementValuePersonModel)value).getType();
      } else {
         type = null;
      }

      // areEqual is null-safe: only the type "single" turns on single mode; null or any other type
      // allows several people.
      this.singleSelect = Intrinsics.areEqual(type, "single");
      // Taps on anything other than a search result item are ignored.
      this.searchAdapter.setClickListener((Function1)(new Function1<Object, Unit>() {
         public Unit invoke(Object item) {
            Intrinsics.checkNotNullParameter(item, "i");
            CustomFieldPersonSearchItemModel searchItem;
            if (item instanceof CustomFieldPersonSearchItemModel) {
               searchItem = (CustomFieldPersonSearchItemModel)item;
            } else {
               searchItem = null;
            }

            if (searchItem != null) {
               PersonSearchDialog dialog = PersonSearchDialog.this;
               // Linear search for the tapped person's id; index stays at the match or becomes -1.
               // Example: selected ids [2, 5], tap id 5, index is 1.
               int index = 0;
               Iterator iterator = PersonSearchDialog.access$getSelectedItems$p(dialog).iterator();

               while(true) {
                  if (iterator.hasNext()) {
                     if (Intrinsics.areEqual(((CustomFieldPersonModel)iterator.next()).getId(), searchItem.getId())) {
                        break;
                     }

                     ++index;
                     continue;
                  }

                  index = -1;
                  break;
               }

               // Tapping an already selected person deselects it
               if (index >= 0) {
                  // Removing by index drops exactly the matched entry, so in single mode tapping
                  // the chosen person leaves nobody selected.
                  PersonSearchDialog.access$getSelectedItems$p(dialog).remove(index);
               } else {
                  // The new model carries only the id and display text of the result.
                  CustomFieldPersonModel person = new CustomFieldPersonModel(searchItem.getId(), searchItem.getText());
                  if (PersonSearchDialog.access$isSingleSelect$p(dialog)) {
                     // Replaces the list instead of clearing it, dropping any earlier choice:
                     // selected [2], tap 3, selected becomes [3].
                     PersonSearchDialog.access$setSelectedItems$p(dialog, CollectionsKt.mutableListOf(new CustomFieldPersonModel[]{person}));
                  } else {
                     PersonSearchDialog.access$getSelectedItems$p(dialog).add(person);
                     List selected = PersonSearchDialog.access$getSelectedItems$p(dialog);
                     if (selected.size() > 1) {
                        // Keeps the list ordered by id: [2, 5] plus 3 gives [2, 5, 3], which sorts
                        // to [2, 3, 5]; with a single entry no sort is needed.
                        CollectionsKt.sortWith(selected, new PersonIdComparator());
                     }
                  }
               }

               // The selected adapter receives a copy of the list, so it must be given a fresh
               // copy after every change to selectedItems.
               PersonSearchDialog.access$getSelectedAdapter$p(dialog).setItems(CollectionsKt.toMutableList((Collection)PersonSearchDialog.access$getSelectedItems$p(dialog)));
               // The search list is redrawn so each row's check icon matches the new selection.
               PersonSearchDialog.access$getSearchAdapter$p(dialog).notifyDataSetChanged();
               PersonSearchDialog.access$getSelectedAdapter$p(dialog).notifyDataSetChanged();
               PersonSearchDialog.access$updateVisibility(dialog);
            }

            return Unit.INSTANCE;
         }
      }));
      // Taps on anything that is not a person model are ignored.
      this.selectedAdapter.setClickListener((Function1)(new Function1<Object, Unit>() {
         public Unit invoke(Object item) {
            Intrinsics.checkNotNullParameter(item, "i");
            CustomFieldPersonModel person;
            if (item instanceof CustomFieldPersonModel) {
               person = (CustomFieldPersonModel)item;
            } else {
               person = null;
            }

            if (person != null) {
               PersonSearchDialog dialog = PersonSearchDialog.this;
               // remove(Object) matches with equals; if nothing matches the list stays the same
               // but the views are still refreshed.
               PersonSearchDialog.access$getSelectedItems$p(dialog).remove(person);
               PersonSearchDialog.access$getSelectedAdapter$p(dialog).setItems(CollectionsKt.toMutableList((Collection)PersonSearchDialog.access$getSelectedItems$p(dialog)));
               PersonSearchDialog.access$getSearchAdapter$p(dialog).notifyDataSetChanged();
               PersonSearchDialog.access$getSelectedAdapter$p(dialog).notifyDataSetChanged();
               PersonSearchDialog.access$updateVisibility(dialog);
            }

            return Unit.INSTANCE;
         }
      }));
      DialogPersonSearchBinding latestBinding = this.binding;
      currentBinding = latestBinding;
      if (latestBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      // Completes the dialog: hands over the selection and closes.
      final Button btnDone = currentBinding.btnDone;
      Intrinsics.checkNotNullExpressionValue(btnDone, "binding.btnDone");
      AndroidExtensionsKt.setOnClick((View)btnDone, (Function1)(new Function1<View, Unit>() {
         public Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The callback gets the dialog's own selectedItems list, not a copy.
            PersonSearchDialog.access$getCallback$p(PersonSearchDialog.this).invoke(PersonSearchDialog.access$getSelectedItems$p(PersonSearchDialog.this));
            PersonSearchDialog.this.dismiss();
            return Unit.INSTANCE;
         }
      }));
   }

   /**
    * Uses the base holder with the selected-person layout; it has no extra binding logic.
    */
   public final class SelectedResultAdapter extends BaseNoticeAdapter {
      public SelectedResultAdapter() {
         super(ResourceIds.itemPersonSelected);
      }
   }

   /**
    * Differs from the selected adapter only in creating SearchResultHolder, which adds the
    * selection check icon.
    */
   public final class SearchResultAdapter extends BaseNoticeAdapter {
      @Override
      protected BindingAdapter.BaseBindingViewHolder createViewHolder(ViewDataBinding binding, Function1 onClick) {
         Intrinsics.checkNotNullParameter(binding, "binding");
         return new PersonSearchDialog.SearchResultHolder(binding, onClick);
      }

      public SearchResultAdapter() {
         super(ResourceIds.itemPersonSearchResult);
      }
   }

   /**
    * Inner class, so bind can read the enclosing dialog's current selection.
    */
   public final class SearchResultHolder extends BindingAdapter.BaseBindingViewHolder {
      public SearchResultHolder(ViewDataBinding binding, Function1 onClick) {
         super(binding, onClick);
         Intrinsics.checkNotNullParameter(binding, "binding");
      }

      /**
       * The base class binds the data first; this method then sets only the icon's visibility.
       */
      public void bind(Object data) {
         Intrinsics.checkNotNullParameter(data, "data");
         super.bind(data);
         ImageView selectedIcon = (ImageView)this.itemView.findViewById(ResourceIdsPrimary.imageViewPersonSelected);
         CustomFieldPersonSearchItemModel searchItem;
         if (data instanceof CustomFieldPersonSearchItemModel) {
            searchItem = (CustomFieldPersonSearchItemModel)data;
         } else {
            searchItem = null;
         }

         // Scans the dialog's current selection for an entry with the same id; match ends null
         // when none is found.
         Iterator iterator = PersonSearchDialog.access$getSelectedItems$p(PersonSearchDialog.this).iterator();

         // Look for this result among the selected people
         CustomFieldPersonModel match;
         while(true) {
            if (iterator.hasNext()) {
               match = (CustomFieldPersonModel)iterator.next();
               // When data is not a search item its id counts as null, so a selected person with a
               // null id would still match and show the icon.
               if (!Intrinsics.areEqual(match.getId(), searchItem != null ? searchItem.getId() : null)) {
                  continue;
               }
               break;
            }

            match = null;
            break;
         }

         // Visible (0) when the person is selected, gone (8) otherwise; rows are redrawn after
         // each selection change so this stays current.
         if (match != null) {
            selectedIcon.setVisibility(0);
         } else {
            selectedIcon.setVisibility(8);
         }

      }
   }
}
