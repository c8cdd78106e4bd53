/*
 * Lets the user search visitors by name within one location and return either a chosen visitor or
 * the typed name to the previous navigation destination. Typing, debounced through a Timer, or the
 * keyboard's search action leads to performSearch, which calls the API client. Its callback groups
 * the results by type into titled sections, sorts them and rebuilds the sectioned adapter. A tap
 * on a visitor, or the back action, runs saveSelection, which writes two keys into the previous
 * back-stack entry's saved state and pops this screen. The location and initial name come from
 * navigation arguments read in onCreateView.
 */
package com.galrelor.wolmobile2.visitors;

import app.android.AndroidExtensionsKt;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.WolApiClient;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;
import app.visitor.SearchVisitorGroupSection;
import delegates.FragmentViewBindingDelegate;

import com.galrelor.wolmobile2.MainActivity;
import com.galrelor.wolmobile2.databinding.VisitorSearchNameFragmentBinding;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.visitors.LocalGroupVisitorSearch;
import com.galrelor.wolmobile2.models.visitors.VisitorSearchListModel;
import com.galrelor.wolmobile2.models.visitors.VisitorSearchModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class VisitorSearchNameFragment extends ToolbarFragment {
    /**
     * Holds a single property reference, passed with this fragment to the binding delegate's
     * getValue on every getBinding call.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(VisitorSearchNameFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/VisitorSearchNameFragmentBinding;", 0))};
    private final FragmentViewBindingDelegate bindingDelegate = new FragmentViewBindingDelegate(VisitorSearchNameFragmentBinding.class);
    /**
     * One adapter lives as long as the fragment; rebuildAdapter clears and refills its sections
     * instead of replacing it, so the RecyclerView set up in onViewCreated keeps pointing at it.
     */
    private final SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
    /**
     * Kept parallel to the adapter's sections in the same order, so a section index from a click
     * can find the matching section object; replaced on every rebuild.
     */
    private ArrayList adapterItems = new ArrayList();
    /**
     * Grouped search results; null until the first non-empty result arrives, and left unchanged
     * when a later search returns nothing.
     */
    private List localGroups;
    private LocationModel locationModel;
    private String searchName;
    /**
     * Set only by a tap on a visitor; while null, saveSelection returns the typed name instead.
     */
    private VisitorSearchModel selectedVisitor;

    // Lets the debounce timer task start a search
    public static final void triggerSearch(VisitorSearchNameFragment fragment) {
        // performSearch is private, so this static entry point is what SearchUiTask calls once it
        // is on the UI thread.
        fragment.performSearch();
    }

    private final VisitorSearchNameFragmentBinding getBinding() {
        return (VisitorSearchNameFragmentBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private static final boolean onEditorAction(VisitorSearchNameFragment fragment, TextView v, int actionId, KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false so the field
        // keeps its default handling.
        if (actionId != 3) {
            return false;
        }
        Context requireContext = fragment.requireContext();
        EditText editTextSearchName = fragment.getBinding().editTextSearchName;
        AndroidExtensionsKt.hideKeyboard(requireContext, editTextSearchName);
        // Searches at once without waiting for the debounce timer, and returns true to mark the
        // action as consumed.
        fragment.performSearch();
        return true;
    }

    // Hands the chosen visitor, or else the typed name, back to the previous screen and closes this one
    private final void saveSelection() {
        NavController navigator = FragmentKt.findNavController(this);
        SavedStateHandle handle;
        // Each branch writes both keys, one with a value and the other set to null, so a value
        // stored under the other key earlier is overwritten.
        if (this.selectedVisitor != null) {
            NavBackStackEntry previousEntry = navigator.getPreviousBackStackEntry();
            if (previousEntry != null && (handle = previousEntry.getSavedStateHandle()) != null) {
                handle.set("VisitorSearchModel", this.selectedVisitor);
            }
            NavBackStackEntry previousEntry2 = navigator.getPreviousBackStackEntry();
            if (previousEntry2 != null && (handle = previousEntry2.getSavedStateHandle()) != null) {
                handle.set("FullName", null);
            }
        } else {
            NavBackStackEntry previousEntry3 = navigator.getPreviousBackStackEntry();
            if (previousEntry3 != null && (handle = previousEntry3.getSavedStateHandle()) != null) {
                handle.set("VisitorSearchModel", null);
            }
            NavBackStackEntry previousEntry4 = navigator.getPreviousBackStackEntry();
            if (previousEntry4 != null) {
                SavedStateHandle handle4 = previousEntry4.getSavedStateHandle();
                if (handle4 != null) {
                    // The name is trimmed first, so " abc " is stored as "abc".
                    handle4.set("FullName", StringsKt.trim(getBinding().editTextSearchName.getText().toString()).toString());
                }
            }
        }
        // Pops even when no previous entry existed, so this screen closes even if nothing could be
        // stored.
        navigator.popBackStack();
    }

    private final void performSearch() {
        // Both the timer path and the keyboard path can reach this, so it checks isViewDestroyed
        // before touching the binding.
        if (isViewDestroyed()) {
            return;
        }
        // Without a location id there is nothing to search against, so no request is made.
        if ((this.locationModel != null ? this.locationModel.getId() : null) == null) {
            return;
        }
        WolApiClient apiClient = WolApiClient.Companion.getInstance();
        LocationModel locationModel2 = this.locationModel;
        Intrinsics.checkNotNull(locationModel2);
        Integer locationId = locationModel2.getId();
        Intrinsics.checkNotNull(locationId);
        final class SearchCallback extends Lambda implements Function2 {

            SearchCallback() {
                super(2);
            }

            public final void onResult(VisitorSearchListModel visitorSearchListModel, ErrorModel errorModel) {
                // Checked again because the view may be gone by the time the result is delivered.
                if (VisitorSearchNameFragment.this.isViewDestroyed()) {
                    return;
                }
                Map groupByType = null;
                Object visitors = visitorSearchListModel != null ? visitorSearchListModel.getVisitors() : null;
                Collection collection = (Collection) visitors;
                // A null model, null list or empty list all fall through to hiding the list (4 is
                // View.INVISIBLE), leaving the previous groups as they were.
                if (collection != null && !collection.isEmpty()) {
                    if (visitorSearchListModel != null) {
                        List visitors2 = visitorSearchListModel.getVisitors();
                        if (visitors2 != null) {
                            // LinkedHashMap keeps types in first-seen order: results typed saved,
                            // visitor, saved give two groups, saved then visitor, before any
                            // sorting.
                            groupByType = new LinkedHashMap();
                            for (Object obj : visitors2) {
                                Object key = ((VisitorSearchModel) obj).getType();
                                Object group = groupByType.get(key);
                                if (group == null) {
                                    group = new ArrayList();
                                    groupByType.put(key, group);
                                }
                                ((List) group).add(obj);
                            }
                        }
                    }
                    // Replaced rather than cleared, so a new search never appends to the old
                    // groups.
                    VisitorSearchNameFragment.this.localGroups = new ArrayList();
                    if (groupByType != null) {
                        VisitorSearchNameFragment visitorSearchNameFragment = VisitorSearchNameFragment.this;
                        for (Map.Entry entry : (Set<Map.Entry>) groupByType.entrySet()) {
                            String key = (String) entry.getKey();
                            // The title defaults to the raw type string, so an unknown type is
                            // shown as it arrives.
                            String title = "";
                            if (key != null) {
                                title = key;
                            }
                            String type = (String) entry.getKey();
                            if (type != null) {
                                // A switch on the string's hash with an equals check per case; the
                                // three known types get localized section titles.
                                switch (type.hashCode()) {
                                    case -1869930878:
                                        if (!type.equals("registered")) {
                                            break;
                                        } else {
                                            title = AndroidExtensionsKt.getAppString(TextIds.registeredSection);
                                            break;
                                        }
                                    case 109211271:
                                        if (!type.equals("saved")) {
                                            break;
                                        } else {
                                            title = AndroidExtensionsKt.getAppString(TextIds.savedSection);
                                            break;
                                        }
                                    case 466760814:
                                        if (!type.equals("visitor")) {
                                            break;
                                        } else {
                                            title = AndroidExtensionsKt.getAppString(TextIds.visitorSection);
                                            break;
                                        }
                                }
                            }
                            List<LocalGroupVisitorSearch> localGroups = visitorSearchNameFragment.localGroups;
                            if (localGroups != null) {
                                localGroups.add(new LocalGroupVisitorSearch(title, (List) entry.getValue()));
                            }
                        }
                    }
                    List<LocalGroupVisitorSearch> localGroups2 = VisitorSearchNameFragment.this.localGroups;
                    boolean shouldSort = false;
                    if (localGroups2 != null && localGroups2.size() > 1) {
                        shouldSort = true;
                    }
                    // Only lists with at least two groups are sorted, by each group's section
                    // value.
                    if (shouldSort) {
                        CollectionsKt.sortWith(localGroups2, new SectionComparator());
                    }
                    // 0 is View.VISIBLE, undoing a hide left by an earlier empty result.
                    VisitorSearchNameFragment.this.getBinding().recyclerViewVisitorInfo.setVisibility(0);
                    VisitorSearchNameFragment.this.rebuildAdapter();
                    return;
                }
                VisitorSearchNameFragment.this.getBinding().recyclerViewVisitorInfo.setVisibility(4);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                onResult((VisitorSearchListModel) obj, (ErrorModel) obj2);
                return Unit.INSTANCE;
            }
        }
        SearchCallback searchCallback = new SearchCallback();
        String searchText = StringsKt.trim(this.getBinding().editTextSearchName.getText().toString()).toString();
        apiClient.searchVisitors(locationId, searchText, searchCallback);
    }

    private final void rebuildAdapter() {
        // Sections and the parallel list are reset together so their indices stay aligned.
        this.adapter.removeAllSections();
        this.adapterItems = new ArrayList<>();
        Collection collection = (Collection) this.localGroups;
        if (collection != null && !collection.isEmpty()) {
            List<LocalGroupVisitorSearch> list = this.localGroups;
            Intrinsics.checkNotNull(list);
            // Counts from 0 in list order and is handed to each section, matching that section's
            // position in adapterItems.
            int index = 0;
            for (LocalGroupVisitorSearch localGroupVisitorSearch : list) {
                final class ItemClickHandler extends Lambda implements Function2 {

                    ItemClickHandler() {
                        super(2);
                    }

                    public final void onVisitorClick(int sectionIndex, int visitorIndex) {
                        List<VisitorSearchModel> visitors;
                        VisitorSearchModel visitorSearchModel = null;
                        // sectionIndex is used as a position in adapterItems and visitorIndex as a
                        // position in that group's visitors; (1, 2) picks the third visitor of the
                        // second group.
                        LocalGroupVisitorSearch searchGroup = ((SearchVisitorGroupSection) VisitorSearchNameFragment.this.adapterItems.get(sectionIndex)).getSearchGroup();
                        if (!(searchGroup == null || (visitors = searchGroup.getVisitors()) == null)) {
                            visitorSearchModel = visitors.get(visitorIndex);
                        }
                        if (visitorSearchModel != null) {
                            VisitorSearchNameFragment visitorSearchNameFragment = VisitorSearchNameFragment.this;
                            // Storing the visitor first makes saveSelection take its visitor
                            // branch.
                            visitorSearchNameFragment.selectedVisitor = visitorSearchModel;
                            visitorSearchNameFragment.saveSelection();
                        }
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        onVisitorClick(((Number) obj).intValue(), ((Number) obj2).intValue());
                        return Unit.INSTANCE;
                    }
                }
                SearchVisitorGroupSection searchVisitorGroupSection = new SearchVisitorGroupSection(index, this.adapter, new ItemClickHandler());
                searchVisitorGroupSection.setSearchGroup(localGroupVisitorSearch);
                this.adapterItems.add(searchVisitorGroupSection);
                this.adapter.addSection(searchVisitorGroupSection);
                index++;
            }
        }
        // Refreshes the whole list at once, since every section was removed and re-added.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here, before the view exists, because onViewCreated and performSearch
        // use locationModel and searchName.
        setToolbarTitle(this, AndroidExtensionsKt.getAppString(TextIds.visitorSearchTitle));
        VisitorSearchNameFragmentArgs.Companion companion = VisitorSearchNameFragmentArgs.Companion;
        Bundle requireArguments = requireArguments();
        this.locationModel = companion.fromBundle(requireArguments).getSelectedLocation();
        Bundle requireArguments2 = requireArguments();
        this.searchName = companion.fromBundle(requireArguments2).getVisitorName();
        // Ties data-binding updates to the view's lifecycle rather than the fragment's.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity mainActivity;
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // The back action is installed only under MainActivity; it routes back through
        // saveSelection, so going back returns the current name the same way a selection does.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            final class BackActionHandler extends Lambda implements Function0 {

                BackActionHandler() {
                    super(0);
                }

                public final void onBack() {
                    VisitorSearchNameFragment.this.saveSelection();
                }

                @Override
                public Object invoke() {
                    onBack();
                    return Unit.INSTANCE;
                }
            }
            mainActivity.setBackAction(new BackActionHandler());
        }
        RecyclerView recyclerView = getBinding().recyclerViewVisitorInfo;
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is vertical, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(this.adapter);
        String str = this.searchName;
        if (!(str == null || str.length() == 0)) {
            // The prefill happens before the text watcher is attached below, so it does not start
            // a debounced search.
            getBinding().editTextSearchName.setText(this.searchName);
        }
        final VisitorSearchNameFragment visitorSearchNameFragment = this;
        getBinding().editTextSearchName.setOnEditorActionListener((textView, actionId, event) -> VisitorSearchNameFragment.onEditorAction(visitorSearchNameFragment, textView, actionId, event));
        getBinding().editTextSearchName.addTextChangedListener(new TextWatcher() {
            // Length of the typing pause, in milliseconds, before a search runs.
            private final long debounceMillis = 1000;
            private Timer searchTimer = new Timer();

            // Searches once at least three characters are typed and typing has paused
            @Override
            public void afterTextChanged(Editable s) {
                // Every change cancels the pending search, and a cancelled Timer cannot schedule
                // again, hence a new Timer each time. Typing "abcd" quickly schedules after "abc",
                // cancels on "d", reschedules, and searches once, one second after the last
                // keystroke. Deleting down to two characters cancels without rescheduling.
                this.searchTimer.cancel();
                if ((s != null ? s.length() : 0) >= 3) {
                    this.searchTimer = new Timer();
                    // The task runs on the timer thread and hands the search over to the UI thread
                    // through SearchUiTask.
                    this.searchTimer.schedule(new SearchTimerTask(visitorSearchNameFragment), this.debounceMillis);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Focus and keyboard open right away so the user can type without tapping the field.
        getBinding().editTextSearchName.requestFocus();
        Context requireContext = requireContext();
        EditText editTextSearchName = this.getBinding().editTextSearchName;
        AndroidExtensionsKt.showKeyboard(requireContext, editTextSearchName);
    }
}
