/*
 * Drives a list of answer options for a custom question, keeping the chosen answers as adapter
 * state and redrawing each row from that state. The adapter creates AnswerViewHolder rows. Each
 * row's bind sets its background and icon by comparing its option id with the stored selection,
 * then installs a click listener that calls onItemClicked. onItemClicked updates the selection and
 * asks the adapter to rebind every row. When the multiSelect flag is true, one selectedOption is
 * kept; when false, the selectedOptions list is toggled, and options marked unique exclude all
 * others.
 */
package app.customquestion;

import app.android.AndroidExtensionsKt;
import app.android.BindingAdapter.BaseBindingViewHolder;
import app.android.BaseNoticeAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerOptionModel;
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionOptionModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.resources2.IconIds;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.StringIds;

public final class CustomQuestionAnswerAdapter extends BaseNoticeAdapter {
    /**
     * Holds the single answer used when multiSelect is true; it starts null, so no row shows as
     * selected until a click.
     */
    private CustomQuestionAnswerOptionModel selectedOption;
    private final boolean multiSelect;
    /**
     * Answers tracked when multiSelect is false, matched to rows by id; it starts as an empty
     * mutable list because onItemClicked adds and removes in place.
     */
    private List<CustomQuestionAnswerOptionModel> selectedOptions;

    public CustomQuestionAnswerAdapter(boolean multiSelect) {
        super(ResourceIds.resIdM);
        this.multiSelect = multiSelect;
        this.selectedOptions = new ArrayList();
    }

    public final CustomQuestionAnswerOptionModel getSelectedOption() {
        return this.selectedOption;
    }

    public final void setSelectedOption(CustomQuestionAnswerOptionModel customQuestionAnswerOptionModel) {
        this.selectedOption = customQuestionAnswerOptionModel;
    }

    /**
     * Returns the live list, so callers that change it also change what bind draws.
     */
    public final List<CustomQuestionAnswerOptionModel> getSelectedOptions() {
        return this.selectedOptions;
    }

    /**
     * Replaces the list reference; onItemClicked relies on this to clear all answers when a unique
     * option is chosen.
     */
    public final void setSelectedOptions(List<CustomQuestionAnswerOptionModel> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.selectedOptions = list;
    }

    @Override
    protected BaseBindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, kotlin.jvm.functions.Function1 callback) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        // The holder is an inner class, so bind can read this adapter's flag and selections.
        return new AnswerViewHolder(viewDataBinding, callback);
    }

    public final class AnswerViewHolder extends BaseBindingViewHolder {
        private final ViewDataBinding binding;
        private final kotlin.jvm.functions.Function1 callback;

        public AnswerViewHolder(ViewDataBinding viewDataBinding, kotlin.jvm.functions.Function1 callback) {
            super(viewDataBinding, callback);
            Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
            this.binding = viewDataBinding;
            this.callback = callback;
        }

        /**
         * Takes the adapter explicitly, as captured by the listener in bind; the view argument is
         * not read. A null option is accepted and yields an answer with null id and text.
         */
        private static final void onItemClicked(CustomQuestionAnswerAdapter customQuestionAnswerAdapter, CustomQuestionOptionModel customQuestionOptionModel, View view) {
            List uniqueIds;
            boolean isUnique;
            CustomQuestionOptionModel candidate;
            CustomQuestionOptionModel uniqueOption;
            Intrinsics.checkNotNullParameter(customQuestionAnswerAdapter, "this$0");
            if (customQuestionAnswerAdapter.multiSelect) {
                // Flag true: the clicked option replaces the one stored answer, so clicking it
                // again keeps it selected rather than clearing it.
                customQuestionAnswerAdapter.setSelectedOption(new CustomQuestionAnswerOptionModel(customQuestionOptionModel == null ? null : customQuestionOptionModel.getId(), customQuestionOptionModel == null ? null : customQuestionOptionModel.getOption()));
            } else if (customQuestionOptionModel == null || !Intrinsics.areEqual(customQuestionOptionModel.getUnique(), Boolean.TRUE)) {
                // Picking a regular option drops any selected unique option
                List items = customQuestionAnswerAdapter.getItems();
                // Without items there are no unique ids, so no existing answers are dropped.
                if (items == null) {
                    uniqueIds = null;
                } else {
                    Iterable iterable = (Iterable) items;
                    Collection uniqueOptions = new ArrayList();
                    // Keeps only items that are CustomQuestionOptionModel with unique exactly
                    // TRUE; a null or FALSE unique counts as a regular option.
                    for (Object obj : iterable) {
                        if (obj instanceof CustomQuestionOptionModel) {
                            candidate = (CustomQuestionOptionModel) obj;
                        } else {
                            candidate = null;
                        }
                        if (candidate == null) {
                            isUnique = false;
                        } else {
                            isUnique = Intrinsics.areEqual(candidate.getUnique(), Boolean.TRUE);
                        }
                        if (isUnique) {
                            uniqueOptions.add(obj);
                        }
                    }
                    Iterable uniqueIterable = (Iterable) uniqueOptions;
                    Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueIterable, 10));
                    Iterator it = uniqueIterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof CustomQuestionOptionModel) {
                            uniqueOption = (CustomQuestionOptionModel) next;
                        } else {
                            uniqueOption = null;
                        }
                        ids.add((uniqueOption == null ? null : uniqueOption.getId()));
                    }
                    uniqueIds = (List) ids;
                }
                // Matching answers are collected first and removed afterwards, since removing from
                // the list while iterating it would throw ConcurrentModificationException.
                Iterable selectedIterable = (Iterable) customQuestionAnswerAdapter.getSelectedOptions();
                Collection toRemove = new ArrayList();
                for (Object selected : selectedIterable) {
                    CustomQuestionAnswerOptionModel selectedModel = (CustomQuestionAnswerOptionModel) selected;
                    if (uniqueIds != null) {
                        if (uniqueIds.contains(selectedModel.getId())) {
                            toRemove.add(selected);
                        }
                    }
                }
                List staleSelections = (List) toRemove;
                if (!staleSelections.isEmpty()) {
                    customQuestionAnswerAdapter.getSelectedOptions().removeAll(staleSelections);
                }
                // Toggle the clicked option
                Iterator selectedIterator = customQuestionAnswerAdapter.getSelectedOptions().iterator();
                // Linear search for the clicked option's id; index ends at -1 when it is absent.
                // Example: items A(1), B(2), U(3, unique) with answers [U]. Clicking A first drops
                // U, then finds no id 1, so the answers become [A]. Clicking A again finds index 0
                // and removes it, leaving [].
                int index = 0;
                while (true) {
                    if (selectedIterator.hasNext()) {
                        if (Intrinsics.areEqual(((CustomQuestionAnswerOptionModel) selectedIterator.next()).getId(), (customQuestionOptionModel == null ? null : customQuestionOptionModel.getId()))) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                if (index >= 0) {
                    // index is a primitive int, so this removes by position rather than by object.
                    customQuestionAnswerAdapter.getSelectedOptions().remove(index);
                } else {
                    customQuestionAnswerAdapter.getSelectedOptions().add(new CustomQuestionAnswerOptionModel(customQuestionOptionModel == null ? null : customQuestionOptionModel.getId(), customQuestionOptionModel == null ? null : customQuestionOptionModel.getOption()));
                }
            } else {
                // A unique option replaces every other selection
                customQuestionAnswerAdapter.setSelectedOptions(new ArrayList());
                // Unlike regular options this does not toggle: clicking a selected unique option
                // leaves it as the only answer.
                customQuestionAnswerAdapter.getSelectedOptions().add(new CustomQuestionAnswerOptionModel(customQuestionOptionModel.getId(), customQuestionOptionModel.getOption()));
            }
            // Every row is rebound, not just the clicked one, because a click can deselect other
            // rows.
            customQuestionAnswerAdapter.notifyDataSetChanged();
        }

        @Override
        public void bind(Object obj) {
            boolean isSelected;
            Intrinsics.checkNotNullParameter(obj, "data");
            super.bind(obj);
            CustomQuestionOptionModel customQuestionOptionModel = null;
            if (obj instanceof CustomQuestionOptionModel) {
                customQuestionOptionModel = (CustomQuestionOptionModel) obj;
            }
            // Views are looked up on each bind, since a recycled row can hold a different option.
            ImageView imageView = (ImageView) this.itemView.findViewById(ResourceIdsPrimary.resIdC2);
            ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(ResourceIdsPrimary.resIdG1);
            if (!CustomQuestionAnswerAdapter.this.multiSelect) {
                // obj is reused as the search result: it ends as the matching answer, or null when
                // no answer has this row's id.
                Iterator it = CustomQuestionAnswerAdapter.this.getSelectedOptions().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    CustomQuestionAnswerOptionModel customQuestionAnswerOptionModel = (CustomQuestionAnswerOptionModel) obj;
                    Integer id = customQuestionAnswerOptionModel.getId();
                    if (Intrinsics.areEqual(id, customQuestionOptionModel == null ? null : customQuestionOptionModel.getId())) {
                        break;
                    }
                }
                if (obj != null) {
                    constraintLayout.setBackgroundColor(AndroidExtensionsKt.getAppColor(LayoutIds.selectedBackground));
                    imageView.setImageResource(StringIds.iconChecked);
                } else {
                    constraintLayout.setBackgroundColor(AndroidExtensionsKt.getAppColor(LayoutIds.defaultBackground));
                    imageView.setImageResource(StringIds.iconUnchecked);
                }
            } else {
                // Flag true: a row is marked when its id equals the stored answer's id.
                Integer id2 = customQuestionOptionModel == null ? null : customQuestionOptionModel.getId();
                CustomQuestionAnswerOptionModel selectedOption = CustomQuestionAnswerAdapter.this.getSelectedOption();
                isSelected = Intrinsics.areEqual(id2, selectedOption != null ? selectedOption.getId() : null);
                if (isSelected) {
                    constraintLayout.setBackgroundColor(AndroidExtensionsKt.getAppColor(LayoutIds.selectedBackground));
                    imageView.setImageResource(IconIds.iconSelected);
                } else {
                    constraintLayout.setBackgroundColor(AndroidExtensionsKt.getAppColor(LayoutIds.defaultBackground));
                    // Clearing the drawable leaves unselected rows with no icon, unlike the
                    // unchecked icon drawn when the flag is false.
                    imageView.setImageDrawable(null);
                }
            }
            View view = this.itemView;
            final CustomQuestionAnswerAdapter customQuestionAnswerAdapter = CustomQuestionAnswerAdapter.this;
            final CustomQuestionOptionModel clickedOption = customQuestionOptionModel;
            // The listener is reset on every bind, so a recycled row always reports the option it
            // currently shows.
            view.setOnClickListener(clickedView -> onItemClicked(customQuestionAnswerAdapter, clickedOption, clickedView));
        }
    }
}
