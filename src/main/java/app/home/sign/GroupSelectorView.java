/*
 * A compound view that lets the user pick one row from titled groups of selectors, narrow the
 * groups with a search query, or type a free custom zone instead. setGroupModels and
 * onQueryTextChange both rebuild the sectioned list through populateGroups, which is fed either
 * the full groupModels or the filteredGroups built by filterGroups. A row tap in a SelectorSection
 * stores its group and row index and calls updateSelection, which turns those indices into
 * selectRowIdStr and clears the custom text. Typing in the custom field works the other way,
 * dropping the row id and the indices, so a picked row and custom text exclude each other.
 * setAnswer must come before setGroupModels, because the answer is only read while the sections
 * are built.
 */
package app.home.sign;

import app.android.AndroidExtensionsKt;
import app.resources2.TextIds;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelor.wolmobile2.databinding.ViewSelectorBinding;
import com.galrelor.wolmobile2.models.GroupSelectorModel;
import com.galrelor.wolmobile2.models.SelectorModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class GroupSelectorView
  extends ConstraintLayout
  implements SearchView.OnQueryTextListener
{
  /**
   * Id of the stored answer. Each section is given it to preselect, and when no row in groupModels
   * has this id, it is shown as custom text instead.
   */
  private String answer;
  
  private ViewSelectorBinding binding;
  
  private final SectionedRecyclerViewAdapter adapter;
  
  /**
   * True while a non-empty query is active; it tells updateSelection that the indices refer to
   * filteredGroups rather than groupModels.
   */
  private boolean filtering;
  
  private List<GroupSelectorModel> groupModels;
  
  private String subTitle;
  
  /**
   * Index of the picked group within the list last passed to populateGroups, or -1 for none;
   * selectedSelectorIndex is the row inside that group.
   */
  private int selectedGroupIndex;
  
  private int selectedSelectorIndex;
  
  /**
   * Id of the picked row: null when no row is picked, or empty when updateSelection ran but the
   * indices fell outside the list.
   */
  private String selectRowIdStr;
  
  private boolean showZoneOther;
  
  private ArrayList<GroupSelectorModel> filteredGroups;
  
  /**
   * Sections kept in the same order as in the adapter, so a list position equals the group index
   * passed to that section's callback.
   */
  private ArrayList<SelectorSection> groupItems;
  
  public GroupSelectorView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    ViewSelectorBinding viewSelectorBinding = ViewSelectorBinding.inflate(LayoutInflater.from(paramContext), this, true);
    this.binding = viewSelectorBinding;
    this.filteredGroups = new ArrayList<GroupSelectorModel>();
    this.groupItems = new ArrayList<SelectorSection>();
    this.adapter = new SectionedRecyclerViewAdapter();
    viewSelectorBinding.editTextCustomZone.setOnEditorActionListener((view, actionId, event) -> {
          // 6 is EditorInfo.IME_ACTION_DONE: the typed custom zone replaces any selected row
          if (actionId == 6) {
            this.selectRowIdStr = null;
            this.selectedGroupIndex = -1;
            this.selectedSelectorIndex = -1;
            RecyclerView.Adapter recyclerAdapter = this.binding.recyclerView.getAdapter();
            if (recyclerAdapter != null)
              recyclerAdapter.notifyDataSetChanged(); 
            return true;
          } 
          return false;
        });
    TextView textView = this.binding.editTextCustomZone;
    textView.addTextChangedListener(new TextWatcher() {
          @Override
          public void afterTextChanged(Editable param1Editable) {}
          
          @Override
          public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {}
          
          @Override
          public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            // Any non-empty custom text cancels a picked row id.
            if (GroupSelectorView.this.binding.editTextCustomZone.getText().toString().length() > 0)
              GroupSelectorView.this.setSelectRowIdStr(null); 
            // The indices are reset and the list redrawn only when a row is highlighted, which
            // removes that highlight.
            if (GroupSelectorView.this.selectedGroupIndex != -1 && GroupSelectorView.this.selectedSelectorIndex != -1) {
              GroupSelectorView.this.selectedGroupIndex = -1;
              GroupSelectorView.this.selectedSelectorIndex = -1;
              RecyclerView.Adapter recyclerAdapter = GroupSelectorView.this.binding.recyclerView.getAdapter();
              if (recyclerAdapter != null)
                recyclerAdapter.notifyDataSetChanged(); 
            } 
          }
        });
    this.binding.searchView.setOnQueryTextListener(this);
    // Set last so that no row is highlighted at start; the listeners above read these fields only
    // once the user acts.
    this.selectedGroupIndex = -1;
    this.selectedSelectorIndex = -1;
  }
  
  /**
   * Rebuilds filteredGroups from paramList for the query, dropping any group whose row list is
   * null or empty. Row titles and the query are both lowercased in the default locale. If any row
   * matches, the group keeps just those rows; otherwise it keeps all its rows when its own title
   * contains the query ignoring case, and else it is dropped. Example: query "No" against group
   * "North" with rows "A" and "B": no row matches but the title does, so both rows stay.
   */
  private final void filterGroups(List<GroupSelectorModel> paramList, String paramString) {
    Locale locale = Locale.getDefault();
    String str = paramString.toLowerCase(locale);
    this.filteredGroups = new ArrayList<GroupSelectorModel>();
    for (GroupSelectorModel groupSelectorModel : paramList) {
      GroupSelectorModel groupSelectorModel1 = new GroupSelectorModel(groupSelectorModel
          .getTitle(), groupSelectorModel.getSelector_list());
      if (groupSelectorModel.getSelector_list() != null) {
        List<SelectorModel> list = groupSelectorModel.getSelector_list();
        // The condition is true when the list is empty, so empty groups are skipped.
        if (!(list.isEmpty() ^ true))
          continue; 
        ArrayList<SelectorModel> arrayList = new ArrayList();
        list = groupSelectorModel.getSelector_list();
        for (SelectorModel selectorModel : list) {
          String str1 = selectorModel.getTitle();
          if (str1 != null) {
            Locale locale1 = Locale.getDefault();
            str1 = str1.toLowerCase(locale1);
          } else {
            str1 = null;
          } 
          // ignoreCase is false here because both sides are already lowercased.
          if (str1 != null && 
            kotlin.text.StringsKt.contains(str1, str, false))
            arrayList.add(selectorModel); 
        } 
        if (arrayList.size() > 0) {
          groupSelectorModel1.setSelector_list(arrayList);
        } else {
          String str1 = groupSelectorModel.getTitle();
          if (str1 != null && kotlin.text.StringsKt.contains(str1, str, true)) {
            groupSelectorModel1.setSelector_list(groupSelectorModel.getSelector_list());
          } else {
            groupSelectorModel1.setSelector_list(null);
          } 
        } 
        // A group left with a null or empty list is not added.
        if (groupSelectorModel1.getSelector_list() != null) {
          List<SelectorModel> list1 = groupSelectorModel1.getSelector_list();
          if (!(list1.isEmpty() ^ true))
            continue; 
          this.filteredGroups.add(groupSelectorModel1);
        } 
      } 
    } 
  }
  
  /**
   * Clears all sections first, so a null list leaves nothing on screen. Each group becomes one
   * SelectorSection whose index is its position in paramList, whichever list that is.
   */
  private final void populateGroups(List<GroupSelectorModel> paramList) {
    this.adapter.removeAllSections();
    if (paramList != null) {
      this.groupItems = new ArrayList<SelectorSection>();
      // A rebuild forgets any picked row id.
      this.selectRowIdStr = null;
      int i = 0;
      for (GroupSelectorModel groupSelectorModel : paramList) {
        SelectorSection groupItem = new SelectorSection(i, this.adapter, (groupIndex, selectorIndex) -> {
              this.selectedGroupIndex = ((Number) groupIndex).intValue();
              this.selectedSelectorIndex = ((Number) selectorIndex).intValue();
              updateSelection();
              return Unit.INSTANCE;
            });
        CharSequence charSequence = groupSelectorModel.getTitle();
        // Groups with a null or empty title get no header.
        if (charSequence == null || charSequence.length() == 0) {
          groupItem.setHasHeader(false);
        } else {
          groupItem.setHeaderTitle(groupSelectorModel.getTitle());
        } 
        groupItem.setSelectedId(this.answer);
        if (groupSelectorModel.getSelector_list() != null)
          groupItem.setItems(groupSelectorModel.getSelector_list()); 
        this.groupItems.add(groupItem);
        this.adapter.addSection(groupItem);
        i++;
      } 
      RecyclerView recyclerView = this.binding.recyclerView;
      boolean blnFoundCurrentAnswer = false;
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
      recyclerView.setAdapter(this.adapter);
      // The answer is looked up in the full groupModels rather than in paramList, so an answer
      // that the filter hides still counts as found.
      List<GroupSelectorModel> list = this.groupModels;
      if (list != null) {
        for (GroupSelectorModel groupSelectorModel : list) {
          if (groupSelectorModel.getSelector_list() != null) {
            List<SelectorModel> list1 = groupSelectorModel.getSelector_list();
            for (SelectorModel selectorModel : list1) {
              if (Objects.equals(selectorModel.getId(), this.answer)) {
                blnFoundCurrentAnswer = true;
                break;
              } 
            } 
          } 
          if (blnFoundCurrentAnswer)
            break; 
        } 
        // An answer that matches no selector row is shown as custom zone text when the field is empty
        if (!blnFoundCurrentAnswer && this.binding.editTextCustomZone.getText().toString().length() == 0)
          this.binding.editTextCustomZone.setText(this.answer); 
      } 
    } 
    this.adapter.notifyDataSetChanged();
  }
  
  /**
   * Turns the picked indices into a row id, and flags only the section at selectedGroupIndex as
   * selected. The id is read from filteredGroups while filtering, or from groupModels otherwise,
   * because the indices come from the list last shown. Each size check leaves the id empty instead
   * of throwing when an index is too large. Example: indices 1 and 0 read the id of the first row
   * of the second group.
   */
  private final void updateSelection() {
    this.selectRowIdStr = "";
    int i = 0;
    for (SelectorSection selectorAdapter : this.groupItems) {
      selectorAdapter.setSelected(false);
      if (i == this.selectedGroupIndex)
        selectorAdapter.setSelected(true); 
      i++;
    } 
    if (this.filtering) {
      if (this.filteredGroups.size() > this.selectedGroupIndex && ((GroupSelectorModel)this.filteredGroups
        .get(this.selectedGroupIndex)).getSelector_list() != null) {
        List<SelectorModel> list = ((GroupSelectorModel)this.filteredGroups
          .get(this.selectedGroupIndex)).getSelector_list();
        if (list.size() > this.selectedSelectorIndex) {
          List<SelectorModel> list1 = ((GroupSelectorModel)this.filteredGroups
            .get(this.selectedGroupIndex))
            .getSelector_list();
          this.selectRowIdStr = String.valueOf(((SelectorModel)list1
              .get(this.selectedSelectorIndex))
              .getId());
        } 
      } 
    } else {
      List<GroupSelectorModel> list = this.groupModels;
      if (list != null) {
        if (list.size() > this.selectedGroupIndex) {
          list = this.groupModels;
          if (((GroupSelectorModel)list.get(this.selectedGroupIndex)).getSelector_list() != null) {
            list = this.groupModels;
            List<SelectorModel> list1 = ((GroupSelectorModel)list.get(this.selectedGroupIndex)).getSelector_list();
            if (list1.size() > this.selectedSelectorIndex) {
              list = this.groupModels;
              list1 = ((GroupSelectorModel)list.get(this.selectedGroupIndex)).getSelector_list();
              this.selectRowIdStr = String.valueOf(((SelectorModel)list1
                  .get(this.selectedSelectorIndex))
                  .getId());
            } 
          } 
        } 
      } 
    } 
    // After a row is picked, the custom zone field is emptied and shows the app's customZoneText
    // as its hint, so the picked row id is the answer. Emptying it fires onTextChanged, which
    // resets the indices to -1 but keeps the row id, since the text is empty.
    this.binding.editTextCustomZone.setText(null);
    this.binding.editTextCustomZone.setHint(AndroidExtensionsKt.getAppString(TextIds.customZoneText));
    this.adapter.notifyDataSetChanged();
    // The keyboard is hidden, with the search view as its anchor.
    Context context = getContext();
    SearchView searchView = this.binding.searchView;
    AndroidExtensionsKt.hideKeyboard(context, searchView);
  }
  
  public final String getAnswer() {
    return this.answer;
  }
  
  /**
   * Always prefixed with "custom:", so an empty field gives just "custom:".
   */
  public final String getCustomZoneStr() {
    return "custom:" + this.binding.editTextCustomZone.getText();
  }
  
  public final List<GroupSelectorModel> getGroupModels() {
    return this.groupModels;
  }
  
  public final String getSelectRowIdStr() {
    return this.selectRowIdStr;
  }
  
  public final boolean getShowZoneOther() {
    return this.showZoneOther;
  }
  
  public final String getSubTitle() {
    return this.subTitle;
  }
  
  @Override
  public boolean onQueryTextChange(String paramString) {
    // A null model list or an empty query leaves filter mode and shows the full list. Otherwise
    // filteredGroups is rebuilt and shown, and the indices that updateSelection reads then refer
    // to it.
    if (this.groupModels == null || paramString == null || paramString.length() == 0) {
      this.filtering = false;
      populateGroups(this.groupModels);
    } else {
      this.filtering = true;
      List<GroupSelectorModel> list = this.groupModels;
      filterGroups(list, paramString);
      populateGroups(this.filteredGroups);
      this.adapter.notifyDataSetChanged();
    } 
    // Returning true marks the query change as handled.
    return true;
  }
  
  @Override
  public boolean onQueryTextSubmit(String paramString) {
    // Submitting runs the same filter as typing.
    return onQueryTextChange(paramString);
  }
  
  public final void setAnswer(String paramString) {
    // Only stored here; it takes effect at the next populateGroups.
    this.answer = paramString;
  }
  
  public final void setCustomZoneStr(String paramString) {
    this.binding.editTextCustomZone.setText(paramString);
  }
  
  /**
   * Stores the list, clears the search query without submitting, then builds the full unfiltered
   * list.
   */
  public final void setGroupModels(List<GroupSelectorModel> paramList) {
    this.groupModels = paramList;
    this.binding.searchView.setQuery("", false);
    populateGroups(this.groupModels);
  }
  
  public final void setSelectRowIdStr(String paramString) {
    this.selectRowIdStr = paramString;
  }
  
  /**
   * A hidden field uses GONE, so it takes no layout space.
   */
  public final void setShowZoneOther(boolean paramBoolean) {
    this.showZoneOther = paramBoolean;
    TextView textView = this.binding.editTextCustomZone;
    textView.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
  }
  
  public final void setSubTitle(String paramString) {
    // The subtitle is shown in textViewDesc.
    this.subTitle = paramString;
    this.binding.textViewDesc.setText(paramString);
  }
}
