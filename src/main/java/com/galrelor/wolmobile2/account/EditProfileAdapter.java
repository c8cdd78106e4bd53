/*
 * Drives an editable profile list made of three kinds of rows: a header for the user's photo,
 * section title rows, and one row per custom field whose editor depends on the field's type
 * string. onCreateViewHolder and onBindViewHolder pick a holder class from each item's type
 * number, and FieldViewHolder.bind resets the shared row views before wiring listeners that write
 * edits straight into the bound CustomFieldElementModel. Text-like fields save when they lose
 * focus and the checkbox saves on every toggle. The options, date, time, person and address fields
 * save when a dialog or the Places screen returns, and most of these then call
 * notifyDataSetChanged to redraw. The address flow alone relies on adapter state: the launcher
 * registered in the constructor and the pendingElement field carry the target field across the
 * activity round trip, while the header reads the saved user from AppPreferences and sends photo
 * deletes through WolApiClient.
 */
package com.galrelor.wolmobile2.account;

import app.api.WolApiClient;
import app.binding.ViewBindings;
import app.android.AndroidExtensionsKt;
import dialogs.LoadingDialog;
import app.location.AppPreferences;
import app.personsearch.PersonSearchDialog;
import app.resources2.IconIds;
import app.resources2.TextIds;
import com.galrelor.wolmobile2.R;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.databinding.ItemEditProfileNewHeaderBinding;
import com.galrelor.wolmobile2.databinding.ItemEditProfileNewRowBinding;
import com.galrelor.wolmobile2.databinding.ItemProfileNewSectionBinding;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueAddressModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueCheckboxModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueDateModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueEmailModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueLongTextModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueNumberModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueOptionsModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValuePersonModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValuePhoneModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueShortTextModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementValueTimeModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldOptionModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonModel;
import com.galrelor.wolmobile2.models.profiles.ListItem;
import com.galrelor.wolmobile2.models.profiles.RowElementItem;
import com.galrelor.wolmobile2.models.profiles.SectionTabItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * RecyclerView adapter that binds [ListItem] rows for the edit-profile screen.
 *
 * It supports:
 * 1) Header item (view type 0: profile photo + avatar upload/delete actions)
 * 2) Section headers for custom-field tabs (view type 1)
 * 3) Dynamic custom-field rows based on field type (any other view type)
 *
 * Each dynamic row keeps a reference to its backing [CustomFieldElementModel], so user interaction
 * updates the local model directly; picker results also trigger a full list refresh.
 */
public final class EditProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The array is used as given, so its length is the row count and each entry's getType() is the
     * view type; no method here adds, removes or reorders entries, and a refresh only rebinds rows
     * from these same objects.
     */
    private final ListItem[] items;
    /**
     * Owner of the address launcher registration, and the source of the context that the Places
     * intent is built with in launchAddressPicker.
     */
    private final EditProfileFragment fragment;
    /**
     * Read by the header's update-photo tap at the moment of the tap, so a callback set after the
     * header was bound still takes effect; when it is null the tap does nothing.
     */
    private Function0<Unit> photoClickCallback;
    /**
     * When non-null, bindHeader shows this bitmap instead of loading the saved user's photo URL.
     * Setting it does not redraw anything by itself; it only shows on the next bind of the header
     * row.
     */
    private Bitmap avatarBitmap;

    /**
     * Address picker result callback.
     *
     * This launcher is registered once and reused by all address rows. The currently edited field
     * is remembered in [pendingElement]. Result handling only updates the pending element's value
     * object, then forces a list refresh.
     */
    private final ActivityResultLauncher<Intent> launcherAddress;
    /**
     * Set by launchAddressPicker and read by handleAddressResult. Nothing resets it after a
     * result, so it keeps pointing at the last address field that opened the picker.
     */
    private CustomFieldElementModel pendingElement = null;
    /**
     * Creates the adapter for the already-built [EditProfileFragment] item list.
     */
    public EditProfileAdapter(EditProfileFragment editProfileFragment, ListItem[] mList) {
        this.fragment = editProfileFragment;
        this.items = mList;

        // The AndroidX result API requires registration before the fragment reaches the STARTED
        // state, so this adapter has to be constructed early in the fragment's lifecycle, not
        // lazily after the screen is showing. The method reference routes every result to
        // handleAddressResult.
        launcherAddress =
                editProfileFragment.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        this::handleAddressResult
                );
    }

    /**
     * Only a result code of -1 that carries a data intent is processed; any other outcome, such as
     * the user backing out, returns early, leaving the model untouched and skipping the refresh.
     */
    private void handleAddressResult(ActivityResult result) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        // Only the ADDRESS field was requested in launchAddressPicker, so getAddress() is the only
        // part of the returned Place that is read.
        Place place = Autocomplete.getPlaceFromIntent(intent);
        if (pendingElement != null) {
            // A field with no value gets a new address value. A field that already holds an
            // address value has its text replaced; a value of any other type fails the instanceof
            // check and is left as it is, though the list is still refreshed below.
            if (pendingElement.getValue() == null) {
                pendingElement.setValue(
                        new CustomFieldElementValueAddressModel(place.getAddress())
                );
            } else {
                CustomFieldElementValueModel value = pendingElement.getValue();
                if (value instanceof CustomFieldElementValueAddressModel) {
                    ((CustomFieldElementValueAddressModel) value).setValue(place.getAddress());
                }
            }
        }
        // Rebinding every row makes the address row read its text back from the updated model,
        // since the result arrives outside any row's listeners.
        notifyDataSetChanged();
    }

    /** Formats hours and minutes as an upper-cased "HH:mm" string. */
    private final String formatTime(int hourOfDay, int minute) {
        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Formatting in UTC keeps the device zone from shifting the hours; without it, a device at
        // UTC+2 would print 14:05 as 16:05.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The time is encoded as milliseconds since the epoch and formatted back. Example: hour
        // 14, minute 5 gives (14*60+5) = 845 minutes, 845*60*1000 = 50,700,000 ms, which formats
        // as "14:05".
        String formatted = simpleDateFormat.format(new Date((hourOfDay * 60 + minute) * 60 * 1000L));
        return formatted.toUpperCase(Locale.getDefault());
    }


    @Override
    public int getItemCount() {
        return items.length;
    }


    @Override
    public int getItemViewType(int position) {
        // The stored type drives both switches below: 0 becomes the header, 1 a section row, and
        // every other value a custom-field row.
        return items[position].getType();
    }

    public final Bitmap getAvatarBitmap() {
        return avatarBitmap;
    }

    public final Function0<Unit> getPhotoClickCallback() {
        return photoClickCallback;
    }

    /**
     * The caller has to trigger a rebind of the header (for example through notifyDataSetChanged)
     * for the new bitmap to appear.
     */
    public final void setAvatarBitmap(Bitmap bitmap) {
        avatarBitmap = bitmap;
    }

    public final void setPhotoClickCallback(Function0<Unit> callback) {
        photoClickCallback = callback;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's own view type, which is the type passed to
        // onCreateViewHolder, so each case normally receives the holder class created for it; the
        // instanceof checks only skip binding if that ever fails.
        switch (holder.getItemViewType()) {
            case 0 -> {
                if (holder instanceof HeaderViewHolder) {
                    ((HeaderViewHolder) holder).bindHeader();
                }
            }
            case 1 -> {
                if (holder instanceof ProfileFragment.SectionViewHolder) {
                    ((ProfileFragment.SectionViewHolder) holder).bind(
                            (items[position] instanceof SectionTabItem) ? ((SectionTabItem) items[position]).getTab() : null
                    );
                }
            }
            default -> {
                // Any type other than 0 and 1 lands here, matching the default branch of
                // onCreateViewHolder.
                FieldViewHolder holder1 = (holder instanceof FieldViewHolder) ? (FieldViewHolder) holder : null;
                if (holder1 != null) {
                    // A non-RowElementItem yields null, and bind(null) leaves the row with its
                    // editor and checkbox hidden and no listeners installed, because the type
                    // switch is skipped.
                    holder1.bind((items[position] instanceof RowElementItem) ? ((RowElementItem) items[position]).getElement() : null);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context gives the rows the same theme as the list they sit
        // in.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0 -> {
                // attachToParent is false because RecyclerView attaches and detaches item views
                // itself; attaching here would add the view twice.
                ItemEditProfileNewHeaderBinding itemEditProfileNewHeaderBinding = ItemEditProfileNewHeaderBinding.inflate(layoutInflater, parent, false);
                return new HeaderViewHolder(itemEditProfileNewHeaderBinding);
            }
            case 1 -> {
                ItemProfileNewSectionBinding itemProfileNewSectionBinding = ItemProfileNewSectionBinding.inflate(layoutInflater, parent, false);
                return new ProfileFragment.SectionViewHolder(itemProfileNewSectionBinding);
            }
            // Every unrecognized type number, not only the custom-field types, gets the generic
            // field row.
            default -> {
                ItemEditProfileNewRowBinding itemEditProfileNewRowBinding = ItemEditProfileNewRowBinding.inflate(layoutInflater, parent, false);
                return new FieldViewHolder(itemEditProfileNewRowBinding);
            }
        }
    }

    /**
     * Binds one custom field row from `item_edit_profile_new_row.xml`, sets the type-specific UI
     * (edit text, options list, address/date/time/person pickers, checkbox, etc.), and writes user
     * changes into the field model.
     */
    public final class FieldViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for the field row; bind passes the current element to it so the
         * layout's own expressions can read it.
         */
        private final ItemEditProfileNewRowBinding binding;

        public FieldViewHolder(ItemEditProfileNewRowBinding itemEditProfileNewRowBinding) {
            super(itemEditProfileNewRowBinding.getRoot());
            this.binding = itemEditProfileNewRowBinding;
        }

        /**
         * Opens the Places autocomplete screen and remembers which field receives the picked address.
         */
        private final void launchAddressPicker(CustomFieldElementModel element) {
            // Requesting only ADDRESS keeps the returned Place down to the one value
            // handleAddressResult reads.
            List<Place.Field> fields = CollectionsKt.listOf(Place.Field.ADDRESS);

            // requireContext() throws if the fragment is no longer attached, so this only works
            // while the row is on screen inside its fragment.
            Intent intent =
                    new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).build(fragment.requireContext()
                    );

            launcherAddress.launch(intent);

            // The result is delivered later, after the picker screen closes, so this assignment is
            // in place before handleAddressResult reads it even though it follows launch().
            pendingElement = element;
        }

        /**
         * Date-picker result to value mutation.
         *
         * A tapped single date writes a simple value, while a tapped range opens a chained
         * start/end picker and writes `start`/`end` on the existing model.
         */
        private final void showDatePicker(EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueDateModel model) {
            // Captured so the nested listeners can refresh the whole list after writing into the
            // model.
            EditProfileAdapter editProfileAdapter = EditProfileAdapter.this;
            // The outer picker opens on today's date from ThreeTenBP; its month is zero-based, so
            // getMonthValue() - 1 is passed in and monthOfYear + 1 is written back. Example: day 7
            // of the third month arrives as monthOfYear 2 and is stored as "7/3/" followed by the
            // year, with no zero padding.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    editTextCustomField.getContext(), (view, year, monthOfYear, dayOfMonth) -> {
                // A missing value is created with type "single" before branching. The branch
                // follows the type of the field's current value.
                if (element.getValue() == null) {
                    element.setValue(new CustomFieldElementValueDateModel("single", null, null, null));
                }
                CustomFieldElementValueModel currentDate = element.getValue();
                // The branch follows the stored value's type, not the model captured at bind: only
                // a date value typed "single" takes the single path, while any other type, or a
                // value that is not a date model, takes the range path.
                if (Intrinsics.areEqual(currentDate instanceof CustomFieldElementValueDateModel ? ((CustomFieldElementValueDateModel) currentDate).getType() : null, "single")) {
                    CustomFieldElementValueModel value = element.getValue();
                    CustomFieldElementValueDateModel singleDate = value instanceof CustomFieldElementValueDateModel ? (CustomFieldElementValueDateModel) value : null;
                    if (singleDate != null) {
                        singleDate.setValue(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                    editProfileAdapter.notifyDataSetChanged();
                    return;
                }
                // In range mode the first pick becomes the start (through the outer listener's
                // captured day, month and year) and the second pick becomes the end. Both are
                // written only when the second dialog is confirmed, so cancelling it leaves the
                // start and end unchanged.
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(
                        view.getContext(), (view1, year1, monthOfYear1, dayOfMonth1) -> {
                    CustomFieldElementValueModel value = element.getValue();
                    CustomFieldElementValueDateModel dateRangeValue = value instanceof CustomFieldElementValueDateModel ? (CustomFieldElementValueDateModel) value : null;
                    if (dateRangeValue != null) {
                        dateRangeValue.setStart(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                    CustomFieldElementValueModel value2 = element.getValue();
                    CustomFieldElementValueDateModel dateRangeEndValue = value2 instanceof CustomFieldElementValueDateModel ? (CustomFieldElementValueDateModel) value2 : null;
                    if (dateRangeEndValue != null) {
                        dateRangeEndValue.setEnd(dayOfMonth1 + "/" + (monthOfYear1 + 1) + "/" + year1);
                    }
                    editProfileAdapter.notifyDataSetChanged();
                }, org.threeten.bp.ZonedDateTime.now().getYear(), org.threeten.bp.ZonedDateTime.now().getMonthValue() - 1, org.threeten.bp.ZonedDateTime.now().getDayOfMonth()
                );
                datePickerDialog2.setMessage(AndroidExtensionsKt.getAppString(TextIds.DATE_RANGE_MESSAGE));
                datePickerDialog2.show();
            }, org.threeten.bp.ZonedDateTime.now().getYear(), org.threeten.bp.ZonedDateTime.now().getMonthValue() - 1, org.threeten.bp.ZonedDateTime.now().getDayOfMonth()
            );
            // The message uses the model captured at bind time. A field with no value yet
            // therefore gets the range-style message here, even though the listener above will
            // create a "single" value for it.
            if (!Intrinsics.areEqual(model != null ? model.getType() : null, "single")) {
                datePickerDialog.setMessage(AndroidExtensionsKt.getAppString(TextIds.DATE_MESSAGE));
            }
            datePickerDialog.show();
        }

        /**
         * Options picker result to model writes.
         *
         * Selected option keys are written into `CustomFieldElementValueOptionsModel.selected`, and
         * the labels are joined into the visible text field. Single selection requires index
         * validation; multi-selection toggles the option in the chosen list and persists the resulting keys.
         */
        private final void showOptionsPicker(EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueOptionsModel model) {
            // The option list lives inside the value model, so when the field had no options value
            // at bind time no dialog opens at all.
            if (model != null) {
                // Holds the currently selected option objects. Ref.ObjectRef lets the dialog
                // lambdas replace or mutate the list that the builder code set up before the
                // dialog opened.
                Ref.ObjectRef<List<CustomFieldOptionModel>> objectRef = new Ref.ObjectRef<>();
                objectRef.element = new ArrayList<>();
                List<CustomFieldOptionModel> optionsList = model.getOptions();
                List<String> array;
                // The dialog labels come from each option's value text; options whose value is
                // null are dropped from the labels.
                if (optionsList != null) {
                    array = new ArrayList<>();
                    for (CustomFieldOptionModel option : optionsList) {
                        String optionValue = option.getValue();
                        if (optionValue != null) {
                            array.add(optionValue);
                        }
                    }
                } else {
                    array = CollectionsKt.emptyList();
                }
                // One flag per option, true when its key is among the selected keys; the flags
                // stay empty unless both the selected keys and the options are non-empty. Example:
                // option keys [a, b, c] with selected [c] give flags [false, false, true] and a
                // starting selection of [c].
                List<Boolean> checkedFlags = new ArrayList<>();
                List<String> selectedKeys = model.getSelected();
                if (selectedKeys != null && !selectedKeys.isEmpty()) {
                    List<CustomFieldOptionModel> optionsForSelection = model.getOptions();
                    if (optionsForSelection != null && !optionsForSelection.isEmpty()) {
                        List<CustomFieldOptionModel> optionsById = model.getOptions();
                        Collection<CustomFieldOptionModel> sourceCollection = new ArrayList<>();
                        Iterator<CustomFieldOptionModel> iterator = optionsById.iterator();
                        while (iterator.hasNext()) {
                            CustomFieldOptionModel opt = iterator.next();
                            boolean notFound = true;
                            Iterator<String> k = model.getSelected().iterator();
                            while (k.hasNext()) {
                                if (Intrinsics.areEqual(k.next(), opt.getKey())) {
                                    checkedFlags.add(true);
                                    sourceCollection.add(opt);
                                    notFound = false;
                                    break;
                                }
                            }
                            if (notFound) {
                                checkedFlags.add(false);
                            }
                        }
                        // The selection is copied into a mutable list because the multi-choice
                        // handler adds and removes entries from it.
                        objectRef.element = CollectionsKt.toMutableList(sourceCollection);
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(editTextCustomField.getContext());
                builder.setTitle(element.getTitle());
                // The value's type decides the dialog: exactly "single" gives a radio list, and
                // anything else, including null, gives a checkbox list.
                if (Intrinsics.areEqual(model.getType(), "single")) {
                    // Index of the first pre-selected option, or -1 when nothing is selected.
                    int checkedIndex = 0;
                    // Example: flags [false, false, true] stop at index 2, so the third radio is
                    // pre-checked; empty flags or all false end with -1, so none is.
                    Iterator<Boolean> it = checkedFlags.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            checkedIndex = -1;
                            break;
                        }
                        if (it.next()) {
                            break;
                        }
                        checkedIndex++;
                    }
                    // Each tap replaces the selection with just the tapped option, then writes its
                    // key and label straight away; the radio list does not close on a tap, so the
                    // dialog stays open until it is dismissed.
                    builder.setSingleChoiceItems((CharSequence[]) array.toArray(new String[0]), checkedIndex, (dialog, which) -> {
                        objectRef.element = new ArrayList<>();
                        List<CustomFieldOptionModel> optionsById1 = model.getOptions();
                        // The bounds check means an index outside the options list clears the
                        // selection instead of throwing.
                        if (optionsById1 != null && !optionsById1.isEmpty() && which < model.getOptions().size() && which >= 0) {
                            objectRef.element.add(model.getOptions().get(which));
                        }
                        List<CustomFieldOptionModel> list2 = objectRef.element;
                        ArrayList<String> keyArray = new ArrayList<>();
                        Iterator<CustomFieldOptionModel> iterator = list2.iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next().getKey();
                            if (key != null) {
                                keyArray.add(key);
                            }
                        }

                        // The null branch creates a value without an options list; the normal path
                        // overwrites the selected keys on the existing options value, and a value
                        // of another type is left untouched.
                        CustomFieldElementValueModel value = element.getValue();
                        if (value == null) {
                            element.setValue(new CustomFieldElementValueOptionsModel(null, keyArray, "single"));
                        } else {
                            CustomFieldElementValueModel value2 = element.getValue();
                            CustomFieldElementValueOptionsModel optionsInSelectionBranch = value2 instanceof CustomFieldElementValueOptionsModel ? (CustomFieldElementValueOptionsModel) value2 : null;
                            if (optionsInSelectionBranch != null) {
                                optionsInSelectionBranch.setSelected(keyArray);
                            }
                        }

                        // The visible text is refreshed directly on this EditText instead of by a
                        // list refresh. The arguments join labels with ", ", with no prefix or
                        // suffix and no limit (-1), so "Red" and "Blue" become "Red, Blue".
                        editTextCustomField.setText(
                                CollectionsKt.joinToString(
                                        CollectionsKt.mapNotNull(objectRef.element, CustomFieldOptionModel::getValue),
                                        ", ", "", "", -1, "...", null
                                )
                        );
                    });
                } else {
                    // The initial checks come from checkedFlags; null is passed when the flags are
                    // empty, which leaves every box unchecked.
                    builder.setMultiChoiceItems((CharSequence[]) array.toArray(new String[0]), checkedFlags.isEmpty() ? null : CollectionsKt.toBooleanArray(checkedFlags), (dialog, which, isChecked) -> {
                        List<CustomFieldOptionModel> list = model.getOptions();
                        if (list != null && !list.isEmpty()) {
                            if (which < model.getOptions().size() && which >= 0) {
                                CustomFieldOptionModel singleSelectedOption = model.getOptions().get(which);
                                // The tapped option is looked up in the current selection by its
                                // label, not its key, and toggled: found means removed, missing
                                // means appended. isChecked is never read. Example: selection [b];
                                // tapping b gives [], then tapping c gives [c], so keys are
                                // written in tap order, not option order.
                                Iterator<CustomFieldOptionModel> it = objectRef.element.iterator();
                                int itemIndex = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        itemIndex = -1;
                                        break;
                                    } else {
                                        if (Intrinsics.areEqual(it.next().getValue(), singleSelectedOption.getValue())) {
                                            break;
                                        }
                                        itemIndex++;
                                    }
                                }
                                if (itemIndex >= 0) {
                                    objectRef.element.remove(itemIndex);
                                } else {
                                    objectRef.element.add(singleSelectedOption);
                                }
                            }

                            Iterable<CustomFieldOptionModel> selectedOptions = objectRef.element;
                            ArrayList<String> multiKeys = new ArrayList<>();
                            Iterator<CustomFieldOptionModel> iterator = selectedOptions.iterator();
                            while (iterator.hasNext()) {
                                CustomFieldOptionModel selectedOption = iterator.next();
                                String key = selectedOption.getKey();
                                if (key != null) {
                                    multiKeys.add(key);
                                }
                            }

                            CustomFieldElementValueModel value = element.getValue();
                            if (value == null) {
                                // A value created from a multi-choice pick is typed "multiple", so
                                // the next bind opens the checkbox list again.
                                element.setValue(new CustomFieldElementValueOptionsModel(null, multiKeys, "multiple"));
                            } else {
                                CustomFieldElementValueModel value2 = element.getValue();
                                CustomFieldElementValueOptionsModel opt = value2 instanceof CustomFieldElementValueOptionsModel ? (CustomFieldElementValueOptionsModel) value2 : null;
                                if (opt != null) {
                                    opt.setSelected(multiKeys);
                                }
                            }

                            editTextCustomField.setText(CollectionsKt.joinToString(CollectionsKt.mapNotNull(objectRef.element, CustomFieldOptionModel::getValue), ", ", "", "", -1, "...", null));
                        }
                    });
                }
                // Every tap has already been written into the model, so the only button just
                // closes the dialog and keeps those edits.
                builder.setNegativeButton(AndroidExtensionsKt.getAppString(TextIds.DISMISS), (dialog, which) -> {
                });
                builder.show();
            }
        }

        /**
         * Opens the person search dialog; the chosen people are stored as the field's person list
         * and the list is refreshed.
         */
        private final void showPersonPicker(EditText editTextCustomField, CustomFieldElementModel element) {
            Context context = editTextCustomField.getContext();
            EditProfileAdapter editProfileAdapter = EditProfileAdapter.this;
            // Receives the people chosen in the search dialog. With no value, a new "single"
            // person value is created; an existing person value gets its list replaced; any other
            // value type is left alone, and the list is refreshed in every case.
            Function1<List, Unit> function1 = selectedPersonList -> {
                if (element.getValue() == null) {
                    element.setValue(new CustomFieldElementValuePersonModel("single", selectedPersonList));
                } else {
                    CustomFieldElementValueModel value = element.getValue();
                    CustomFieldElementValuePersonModel personSelection = value instanceof CustomFieldElementValuePersonModel ? (CustomFieldElementValuePersonModel) value : null;
                    if (personSelection != null) {
                        personSelection.setList(selectedPersonList);
                    }
                }
                editProfileAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            };
            // The dialog also receives the element, which lets it see the field it is editing.
            PersonSearchDialog searchDialog = new PersonSearchDialog(context, element, function1);
            searchDialog.show();
            // The window exists only once show() has run, so the flags are cleared afterwards; a
            // null window skips this step.
            Window window = searchDialog.getWindow();
            if (window != null) {
                window.clearFlags(131080);
            }
        }

        /**
         * Time-picker result to value mutation.
         *
         * Same contract as [showDatePicker], but stores `HH:mm` strings into the time model.
         */
        private final void showTimePicker(EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueTimeModel model) {
            EditProfileAdapter editProfileAdapter = EditProfileAdapter.this;
            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    editTextCustomField.getContext(), (view, hourOfDay, minute) -> {
                // This mirrors showDatePicker. A missing value is created as "single", and the
                // type of the field's current value decides the branch.
                if (element.getValue() == null) {
                    element.setValue(new CustomFieldElementValueTimeModel("single", null, null, null));
                }
                CustomFieldElementValueModel currentTime = element.getValue();
                if (Intrinsics.areEqual(currentTime instanceof CustomFieldElementValueTimeModel ? ((CustomFieldElementValueTimeModel) currentTime).getType() : null, "single")) {
                    CustomFieldElementValueModel value = element.getValue();
                    CustomFieldElementValueTimeModel singleTime = value instanceof CustomFieldElementValueTimeModel ? (CustomFieldElementValueTimeModel) value : null;
                    if (singleTime != null) {
                        singleTime.setValue(editProfileAdapter.formatTime(hourOfDay, minute));
                    }
                    editProfileAdapter.notifyDataSetChanged();
                    return;
                }
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(
                        view.getContext(), (view1, hourOfDay1, minute1) -> {
                    CustomFieldElementValueModel value = element.getValue();
                    CustomFieldElementValueTimeModel timeRange = value instanceof CustomFieldElementValueTimeModel ? (CustomFieldElementValueTimeModel) value : null;
                    if (timeRange != null) {
                        timeRange.setStart(editProfileAdapter.formatTime(hourOfDay, minute));
                    }
                    CustomFieldElementValueModel value2 = element.getValue();
                    CustomFieldElementValueTimeModel timeRangeEnd = value2 instanceof CustomFieldElementValueTimeModel ? (CustomFieldElementValueTimeModel) value2 : null;
                    if (timeRangeEnd != null) {
                        timeRangeEnd.setEnd(editProfileAdapter.formatTime(hourOfDay1, minute1));
                    }
                    editProfileAdapter.notifyDataSetChanged();
                }, org.threeten.bp.ZonedDateTime.now().getHour(), org.threeten.bp.ZonedDateTime.now().getMinute(), false
                );
                timePickerDialog2.setMessage(AndroidExtensionsKt.getAppString(TextIds.TIME_RANGE_MESSAGE));
                timePickerDialog2.show();
            }, org.threeten.bp.ZonedDateTime.now().getHour(), org.threeten.bp.ZonedDateTime.now().getMinute(), false);
            if (!Intrinsics.areEqual(model != null ? model.getType() : null, "single")) {
                timePickerDialog.setMessage(AndroidExtensionsKt.getAppString(TextIds.TIME_MESSAGE));
            }
            timePickerDialog.show();
        }

        /**
         * Only gaining focus opens the picker, after hiding the soft keyboard; losing focus does
         * nothing because the picker's callback writes the model.
         */
        private static final void onPersonFocusChanged(FieldViewHolder holder, EditText editTextCustomField, CustomFieldElementModel element, View view, boolean z) {
            if (z) {
                Context context = view.getContext();
                AndroidExtensionsKt.hideKeyboard(context, view);
                holder.showPersonPicker(editTextCustomField, element);
            }
        }

        /**
         * Only action value 1 opens the picker and consumes the event. Other actions return false,
         * so the EditText's own handling, including taking focus, still runs.
         */
        private static final boolean onPersonTouch(FieldViewHolder holder, EditText editTextCustomField, CustomFieldElementModel element, View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            if (1 == action) {
                holder.showPersonPicker(editTextCustomField, element);
                return true;
            }
            return false;
        }

        /**
         * Saves on focus loss only. Any text, including an empty string, is stored as typed, with
         * no format check here.
         */
        private static final void onPhoneFocusChanged(CustomFieldElementModel element, EditText editTextCustomField, View view, boolean z) {
            if (!z) {
                if (element.getValue() == null) {
                    element.setValue(new CustomFieldElementValuePhoneModel(editTextCustomField.getText().toString()));
                } else {
                    CustomFieldElementValueModel value = element.getValue();
                    CustomFieldElementValuePhoneModel phoneUpdateFromValue = value instanceof CustomFieldElementValuePhoneModel ? (CustomFieldElementValuePhoneModel) value : null;
                    if (phoneUpdateFromValue != null) {
                        phoneUpdateFromValue.setValue(editTextCustomField.getText().toString());
                    }
                }
            }
        }

        /**
         * Same pattern as the person focus handler, but passes along the date model captured at
         * bind time so showDatePicker can choose its message.
         */
        private static final void onDateFocusChanged(FieldViewHolder holder, EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueDateModel customFieldElementValueDateModel, View view, boolean z) {
            if (z) {
                Context context = view.getContext();
                AndroidExtensionsKt.hideKeyboard(context, view);
                holder.showDatePicker(editTextCustomField, element, customFieldElementValueDateModel);
            }
        }

        /**
         * Consuming action 1 opens the date picker on finger release; other actions fall through
         * to the EditText.
         */
        private static final boolean onDateTouch(FieldViewHolder holder, EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueDateModel customFieldElementValueDateModel, View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            if (1 == action) {
                holder.showDatePicker(editTextCustomField, element, customFieldElementValueDateModel);
                return true;
            }
            return false;
        }

        /**
         * Same as onDateFocusChanged, but opening the time picker.
         */
        private static final void onTimeFocusChanged(FieldViewHolder holder, EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueTimeModel customFieldElementValueTimeModel, View view, boolean z) {
            if (z) {
                Context context = view.getContext();
                AndroidExtensionsKt.hideKeyboard(context, view);
                holder.showTimePicker(editTextCustomField, element, customFieldElementValueTimeModel);
            }
        }

        /**
         * Consuming action 1 opens the time picker; other touch actions are left to the EditText.
         */
        private static final boolean onTimeTouch(FieldViewHolder holder, EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueTimeModel customFieldElementValueTimeModel, View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            if (1 == action) {
                holder.showTimePicker(editTextCustomField, element, customFieldElementValueTimeModel);
                return true;
            }
            return false;
        }

        /**
         * Opens the Places screen when the row gains focus, after hiding the keyboard.
         */
        private static final void onAddressFocusChanged(FieldViewHolder holder, CustomFieldElementModel element, View view, boolean z) {
            if (z) {
                Context context = view.getContext();
                AndroidExtensionsKt.hideKeyboard(context, view);
                holder.launchAddressPicker(element);
            }
        }

        /**
         * Opens the Places screen on action 1 and consumes it; other actions return false.
         */
        private static final boolean onAddressTouch(FieldViewHolder holder, CustomFieldElementModel element, View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            if (1 == action) {
                holder.launchAddressPicker(element);
                return true;
            }
            return false;
        }

        /**
         * The checkbox is stored as the string "1" or "0"; bind treats exactly "1" as checked, and
         * a value of another type is left untouched.
         */
        private static final void onCheckboxChanged(CustomFieldElementModel element, CompoundButton buttonView, boolean isChecked) {
            CustomFieldElementValueModel value = element.getValue();
            if (value == null) {
                element.setValue(new CustomFieldElementValueCheckboxModel(isChecked ? "1" : "0"));
                return;
            }
            CustomFieldElementValueModel value2 = element.getValue();
            CustomFieldElementValueCheckboxModel checkboxValue = value2 instanceof CustomFieldElementValueCheckboxModel ? (CustomFieldElementValueCheckboxModel) value2 : null;
            if (checkboxValue != null) {
                checkboxValue.setValue(isChecked ? "1" : "0");
            }
        }

        /**
         * Saves on focus loss, creating a long-text value when none exists; typing alone does not
         * update the model.
         */
        private static final void onLongTextFocusChanged(CustomFieldElementModel element, EditText editTextCustomField, View view, boolean z) {
            if (z) return;
            if (element.getValue() == null) {
                element.setValue(new CustomFieldElementValueLongTextModel(editTextCustomField.getText().toString()));
            } else {
                CustomFieldElementValueModel value = element.getValue();
                CustomFieldElementValueLongTextModel editedLongText = value instanceof CustomFieldElementValueLongTextModel ? (CustomFieldElementValueLongTextModel) value : null;
                if (editedLongText != null) {
                    editedLongText.setValue(editTextCustomField.getText().toString());
                }
            }
        }

        /**
         * Saves on focus loss; the email input type only shapes the keyboard, and the text is
         * stored without any address check.
         */
        private static final void onEmailFocusChanged(CustomFieldElementModel element, EditText editTextCustomField, View view, boolean z) {
            if (z) return;
            if (element.getValue() == null) {
                element.setValue(new CustomFieldElementValueEmailModel(editTextCustomField.getText().toString()));
            } else {
                CustomFieldElementValueModel value = element.getValue();
                CustomFieldElementValueEmailModel editedEmail = value instanceof CustomFieldElementValueEmailModel ? (CustomFieldElementValueEmailModel) value : null;
                if (editedEmail != null) {
                    editedEmail.setValue(editTextCustomField.getText().toString());
                }
            }
        }

        /**
         * Saves on focus loss as a string, so an empty number field stores "" rather than clearing
         * the value.
         */
        private static final void onNumberFocusChanged(CustomFieldElementModel element, EditText editTextCustomField, View view, boolean z) {
            if (z) return;
            if (element.getValue() == null) {
                element.setValue(new CustomFieldElementValueNumberModel(editTextCustomField.getText().toString()));
            } else {
                CustomFieldElementValueModel value = element.getValue();
                CustomFieldElementValueNumberModel editedNumber = value instanceof CustomFieldElementValueNumberModel ? (CustomFieldElementValueNumberModel) value : null;
                if (editedNumber != null) {
                    editedNumber.setValue(editTextCustomField.getText().toString());
                }
            }
        }

        /**
         * Passes the options model captured at bind time, so the picker works from the options and
         * selection the row was bound with.
         */
        private static final void onOptionsFocusChanged(FieldViewHolder holder, EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueOptionsModel options, View view, boolean z) {
            if (z) {
                Context contextOptions = view.getContext();
                AndroidExtensionsKt.hideKeyboard(contextOptions, view);
                holder.showOptionsPicker(editTextCustomField, element, options);
            }
        }

        /**
         * Opens the options dialog on action 1 and consumes it; other actions return false.
         */
        private static final boolean onOptionsTouch(FieldViewHolder holder, EditText editTextCustomField, CustomFieldElementModel element, CustomFieldElementValueOptionsModel options, View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            if (1 == action) {
                holder.showOptionsPicker(editTextCustomField, element, options);
                return true;
            }
            return false;
        }

        /**
         * The text is read once and used in both branches; as with the other text handlers, a
         * value of a different type is ignored.
         */
        private static final void onShortTextFocusChanged(EditText editTextCustomField, CustomFieldElementModel element, View view, boolean z) {
            if (z) return;

            String text = editTextCustomField.getText().toString();
            if (element.getValue() == null) {
                element.setValue(new CustomFieldElementValueShortTextModel(text));
                return;
            }
            CustomFieldElementValueModel value = element.getValue();
            CustomFieldElementValueShortTextModel textModel = value instanceof CustomFieldElementValueShortTextModel ? (CustomFieldElementValueShortTextModel) value : null;
            if (textModel != null) {
                textModel.setValue(text);
            }
        }
        /**
         * Renders the current field row from its custom-field model.
         *
         * The same list binding is reused across all field types, so this method always resets the
         * shared views first and then selectively rebuilds the row UI for the active model type.
         * The bound model is mutated from the listeners installed here; this method does not cache
         * edited values outside that model object.
         *
         * @param element The current field model to bind. Its [CustomFieldElementModel.getType] value
         *   determines the specialized handling and cast target for [CustomFieldElementModel.getValue].
         */
        public final void bind(CustomFieldElementModel element) {
            // Gives the element to the generated binding so the layout's own expressions see the
            // current field; null is passed through as is.
            ItemEditProfileNewRowBinding binding = this.binding;
            binding.setElement(element);

            View editTextCustomField = itemView.findViewById(R.id.editTextCustomField);
            EditText editText = (EditText) editTextCustomField;

            View textViewCounter = itemView.findViewById(R.id.textViewMaxLength);
            TextView textView = (TextView) textViewCounter;

            View checkBoxCustomField = itemView.findViewById(R.id.checkboxCustomField);
            CheckBox checkBox = (CheckBox) checkBoxCustomField;

            // Holders are recycled across field types, so each bind starts from a neutral state;
            // without this, a row that last showed a checkbox, a number keyboard or a picker touch
            // handler would carry it into the next field type.
            editText.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);

            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTypeface(Typeface.DEFAULT);
            // Picker fields install touch listeners and short-text adds a length filter; both are
            // cleared here so they don't leak into other field types.
            editText.setOnTouchListener((View.OnTouchListener) null);
            editText.setFilters(new InputFilter[0]);

            // Placeholder text that each type case overwrites; rows with no element or an unknown
            // type keep it, but their editor stays hidden.
            editText.setText(AndroidExtensionsKt.getAppString(TextIds.DEFAULT_VALUE));
            textView.setVisibility(View.GONE);

            // A field is editable unless is_readonly is set to something other than 0.
            boolean isEditable = true;
            if (element != null && element.is_readonly() != null) {
                Integer isRO = element.is_readonly();
                isEditable = isRO != null && isRO == 0;
            }

            editText.setEnabled(isEditable);
            // The same read-only rule is applied again for the checkbox, so a field with
            // is_readonly of 1 shows a disabled editor or checkbox, while null or 0 leaves it
            // enabled.
            boolean isEditable1 = true;
            if (element != null && element.is_readonly() != null) {
                Integer isRO1 = element.is_readonly();
                isEditable1 = isRO1 != null && isRO1 == 0;
            }
            checkBox.setEnabled(isEditable1);

            String sel;
            if (element != null) {
                sel = element.getType();
            }
            else
                sel = null;
            // A null type skips the switch, and unknown types reach the empty default, so either
            // way the row shows neither editor.
            if (sel != null)
            switch (sel) {
                case "checkbox":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValueCheckboxModel templateCheckbox = currentValue instanceof CustomFieldElementValueCheckboxModel ? (CustomFieldElementValueCheckboxModel) currentValue : null;
                        editText.setVisibility(View.GONE);
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setText(element.getTitle());
                        // Removing the old listener before setChecked stops restoring the saved
                        // state from firing onCheckboxChanged, which would otherwise write into
                        // this element, or into the element a recycled holder was last bound to.
                        checkBox.setOnCheckedChangeListener(null);
                        checkBox.setChecked(Intrinsics.areEqual(templateCheckbox != null ? templateCheckbox.getValue() : null, "1"));
                        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckboxChanged(element, buttonView, isChecked));
                    } break;
                case "short-text":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValueShortTextModel templateText = currentValue instanceof CustomFieldElementValueShortTextModel ? (CustomFieldElementValueShortTextModel) currentValue : null;
                        editText.setText(templateText != null ? templateText.getValue() : null);
                        InputFilter[] inputFilters = editText.getFilters();
                        // plus() returns a new array with the 255-character filter appended; since
                        // the filters were emptied during the reset, this filter is the only one.
                        InputFilter[] boundedFilters = (InputFilter[]) ArraysKt.plus(inputFilters, new InputFilter.LengthFilter(255));
                        editText.setFilters(boundedFilters);
                        editText.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        String selFilter = templateText != null ? templateText.getValue() : null;
                        int currentLength = selFilter != null ? selFilter.length() : 0;
                        Object[] counterArgs = new Object[]{Integer.valueOf(currentLength), Integer.valueOf(255)};
                        // The counter starts from the stored text, so a saved value of "Hello"
                        // shows "5/255" and an empty field shows "0/255".
                        String counterInit = String.format("%s/%s", Arrays.copyOf(counterArgs, 2));
                        textView.setText(counterInit);
                        // Keeps the "current/255" counter in sync while typing.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                TextView characterCounter = textView;
                                int lengthNow = s != null ? s.length() : 0;
                                Object[] charLimitUpdates = new Object[]{Integer.valueOf(lengthNow), Integer.valueOf(255)};
                                String counterUpdate = String.format("%s/%s", Arrays.copyOf(charLimitUpdates, 2));
                                characterCounter.setText(counterUpdate);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                            }
                        });
                        // The model is updated only when focus leaves the field, so text typed and
                        // then left while the row is rebound is not saved.
                        editText.setOnFocusChangeListener((v, hasFocus) -> onShortTextFocusChanged(editText, element, v, hasFocus));
                    } break;
                case "options":
                {
                    CustomFieldElementValueModel currentValue = element.getValue();
                    CustomFieldElementValueOptionsModel optionsData = currentValue instanceof CustomFieldElementValueOptionsModel ? (CustomFieldElementValueOptionsModel) currentValue : null;
                    if (optionsData != null) {
                        optionsData.getOptions();
                    }
                    if (optionsData != null) {
                        optionsData.getSelected();
                    }

                    Collection<String> resolvedOptions = optionsData != null ? optionsData.getSelected() : null;
                    // The shown text lists the labels of the selected keys in option order, not
                    // selection order. Example: options a/"Red", b/"Green", c/"Blue" with selected
                    // [c, a] display "Red, Blue".
                    if (resolvedOptions != null && !resolvedOptions.isEmpty()) {
                        Collection<CustomFieldOptionModel> tempOptions = optionsData != null ? optionsData.getOptions() : null;
                        if (tempOptions != null && !tempOptions.isEmpty()) {
                            Iterable<CustomFieldOptionModel> outerCandidates = optionsData.getOptions();
                            List<CustomFieldOptionModel> optionValueTemplate = new ArrayList<>();

                            // Keep only the options whose key is among the selected keys.
                            for (CustomFieldOptionModel option : outerCandidates) {
                                List<String> selectedKeysLoop = optionsData.getSelected();
                                for (String selKey : selectedKeysLoop) {
                                    if (Intrinsics.areEqual(selKey, option.getKey())) {
                                        optionValueTemplate.add(option);
                                        break;
                                    }
                                }
                            }

                            Collection<String> optionText = new ArrayList<>();
                            Iterator<CustomFieldOptionModel> oIter = optionValueTemplate.iterator();
                            while (oIter.hasNext()) {
                                CustomFieldOptionModel item = oIter.next();
                                String valueT = item.getValue();
                                if (valueT != null) {
                                    optionText.add(valueT);
                                }
                            }

                            editText.setText(CollectionsKt.joinToString(optionText, ", ", "", "", -1, "...", null));
                        }
                    }
                    editText.setOnFocusChangeListener((v, hasFocus) -> onOptionsFocusChanged(this, editText, element, optionsData, v, hasFocus));
                    editText.setVisibility(View.VISIBLE);
                    // TYPE_NULL keeps the soft keyboard from opening, so the field acts as a
                    // button that opens the options dialog through the focus and touch listeners.
                    editText.setInputType(EditorInfo.TYPE_NULL);
                    editText.setOnTouchListener((v, event) -> onOptionsTouch(this, editText, element, optionsData, v, event));
                } break;
                case "number":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValueNumberModel numberData = currentValue instanceof CustomFieldElementValueNumberModel ? (CustomFieldElementValueNumberModel) currentValue : null;
                        editText.setText(numberData != null ? numberData.getValue() : null);
                        // Only the keyboard changes; nothing here rejects non-numeric text.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setVisibility(View.VISIBLE);
                        editText.setOnFocusChangeListener((v, hasFocus) -> onNumberFocusChanged(element, editText, v, hasFocus));
                    } break;
                case "long-text":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValueLongTextModel longTextData = currentValue instanceof CustomFieldElementValueLongTextModel ? (CustomFieldElementValueLongTextModel) currentValue : null;
                        editText.setText(longTextData != null ? longTextData.getValue() : null);
                        editText.setVisibility(View.VISIBLE);
                        editText.setOnFocusChangeListener((v, hasFocus) -> onLongTextFocusChanged(element, editText, v, hasFocus));
                    } break;
                case "phone":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValuePhoneModel phoneData = currentValue instanceof CustomFieldElementValuePhoneModel ? (CustomFieldElementValuePhoneModel) currentValue : null;
                        editText.setVisibility(View.VISIBLE);
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        editText.setText(phoneData != null ? phoneData.getValue() : null);
                        editText.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(element, editText, v, hasFocus));
                    } break;
                case "email":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValueEmailModel emailData = currentValue instanceof CustomFieldElementValueEmailModel ? (CustomFieldElementValueEmailModel) currentValue : null;
                        editText.setText(emailData != null ? emailData.getValue() : null);
                        // The class and variation flags are combined, so the field stays plain
                        // text with an email-friendly keyboard.
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        editText.setVisibility(View.VISIBLE);
                        editText.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(element, editText, v, hasFocus));
                    } break;
                case "address":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValueAddressModel addressData = currentValue instanceof CustomFieldElementValueAddressModel ? (CustomFieldElementValueAddressModel) currentValue : null;
                        editText.setText(addressData != null ? addressData.getValue() : null);
                        editText.setVisibility(View.VISIBLE);
                        // The address is never typed; TYPE_NULL plus the listeners below route
                        // every interaction to the Places screen.
                        editText.setInputType(EditorInfo.TYPE_NULL);
                        editText.setOnFocusChangeListener((v, hasFocus) -> onAddressFocusChanged(this, element, v, hasFocus));
                        editText.setOnTouchListener((v, event) -> onAddressTouch(this, element, v, event));
                    } break;
                case "date":
                {
                    CustomFieldElementValueModel currentValue = element.getValue();
                    CustomFieldElementValueDateModel dateData = currentValue instanceof CustomFieldElementValueDateModel ? (CustomFieldElementValueDateModel) currentValue : null;
                    editText.setVisibility(View.VISIBLE);
                    String displayText;
                    // The display mirrors the picker's branches: a date value typed "single" shows
                    // its one value, while anything else shows start and end joined by " - ".
                    if (Intrinsics.areEqual(dateData != null ? dateData.getType() : null, "single")) {
                        displayText = dateData.getValue();
                    } else {
                        String start = dateData != null ? dateData.getStart() : null;
                        String end = dateData != null ? dateData.getEnd() : null;
                        displayText = start + " - " + end;
                    }
                    editText.setText(displayText);
                    editText.setOnFocusChangeListener((v, hasFocus) -> onDateFocusChanged(this, editText, element, dateData, v, hasFocus));
                    editText.setOnTouchListener((v, event) -> onDateTouch(this, editText, element, dateData, v, event));
                } break;
                case "time":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValueTimeModel timeData = currentValue instanceof CustomFieldElementValueTimeModel ? (CustomFieldElementValueTimeModel) currentValue : null;
                        editText.setVisibility(View.VISIBLE);
                        String displayText;
                        // Same display rule as the date field: a "single" time shows its value,
                        // while anything else shows start and end joined by " - ".
                        if (Intrinsics.areEqual(timeData != null ? timeData.getType() : null, "single")) {
                            displayText = timeData.getValue();
                        } else {
                            String start = timeData != null ? timeData.getStart() : null;
                            String end = timeData != null ? timeData.getEnd() : null;
                            displayText = start + " - " + end;
                        }
                        editText.setText(displayText);
                        editText.setOnFocusChangeListener((v, hasFocus) -> onTimeFocusChanged(this, editText, element, timeData, v, hasFocus));
                        editText.setOnTouchListener((v, event) -> onTimeTouch(this, editText, element, timeData, v, event));
                    } break;
                case "person":
                    {
                        CustomFieldElementValueModel currentValue = element.getValue();
                        CustomFieldElementValuePersonModel personData = currentValue instanceof CustomFieldElementValuePersonModel ? (CustomFieldElementValuePersonModel) currentValue : null;
                        List personIDList = null;

                        // Null when the field has no person value or the value holds no list; the
                        // text is then set to null.
                        List<CustomFieldPersonModel> personList = personData != null ? personData.getList() : null;
                        if (personList != null) {
                            // Map the selected people to their names.
                            Iterable<CustomFieldPersonModel> personIterable = personList;
                            // Presized from the list size (10 when the size isn't known) and
                            // filled with each person's name in list order.
                            Collection personNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(personIterable, 10));
                            Iterator<CustomFieldPersonModel> personIterator = personIterable.iterator();
                            while (personIterator.hasNext()) {
                                CustomFieldPersonModel person = personIterator.next();
                                personNames.add(person.getName());
                            }
                            personIDList = (List) personNames;
                        }
                        editText.setVisibility(View.VISIBLE);

                        // Names are joined with ", " and no limit, so two people named "Ann" and
                        // "Bo" display "Ann, Bo".
                        String peopleText = personIDList != null ?
                                CollectionsKt.joinToString(personIDList, ", ", "", "", -1, "...", null) : null;
                        editText.setText(peopleText);
                        editText.setOnFocusChangeListener((v, hasFocus) -> onPersonFocusChanged(this, editText, element, v, hasFocus));
                        editText.setOnTouchListener((v, event) -> onPersonTouch(this, editText, element, v, event));
                    } break;
                default:
                    break;
            }
        }
    }

    /**
     * Header row from `item_edit_profile_new_header.xml`: shows the user's photo (the picked
     * bitmap, or else the saved user's photo URL) with actions to update or delete it.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemEditProfileNewHeaderBinding binding;
        public HeaderViewHolder(ItemEditProfileNewHeaderBinding itemEditProfileNewHeaderBinding) {
            super(itemEditProfileNewHeaderBinding.getRoot());
            this.binding = itemEditProfileNewHeaderBinding;
        }

        public final void bindHeader() {
            ItemEditProfileNewHeaderBinding binding = this.binding;
            AppPreferences preferences = AppPreferences.INSTANCE;
            // The layout's own expressions read the saved user; the avatar image itself is set at
            // the end of this method.
            binding.setUser(preferences.getSavedUser());

            View linearUpdatePhoto = itemView.findViewById(R.id.textViewUploadImage);
            TextView textView = (TextView) linearUpdatePhoto;

            View imagineViewAvatar = itemView.findViewById(R.id.imageViewAvatar);
            ShapeableImageView shapeableImageView = (ShapeableImageView) imagineViewAvatar;

            View imgBtnDelete = itemView.findViewById(R.id.imgBtnDelete);
            ImageButton imageButton = (ImageButton) imgBtnDelete;

            // Update-photo is handled by the callback set on the adapter.
            AndroidExtensionsKt.setOnClick(textView, (view1) -> {
                // The callback is looked up on each tap, not captured at bind, so replacing it on
                // the adapter takes effect without a rebind.
                Function0 callback = EditProfileAdapter.this.getPhotoClickCallback();
                if (callback != null) {
                    callback.invoke();
                }

                return Unit.INSTANCE;
            });
            // Delete-photo asks for confirmation, then removes the photo on the server.
            AndroidExtensionsKt.setOnClick(imageButton, (deleteButtonView) -> {
                Context contextDel = deleteButtonView.getContext();
                AndroidExtensionsKt.showAlertDialog(
                        contextDel,
                        null,
                        AndroidExtensionsKt.getAppString(TextIds.DELETE_PHOTO_MESSAGE),
                        AndroidExtensionsKt.getAppString(TextIds.DELETE),
                        () -> {
                            // The loading dialog is shown before the request and hidden first
                            // thing in its callback, so it closes whether or not the request
                            // failed.
                            LoadingDialog.INSTANCE.show(deleteButtonView.getContext(), true);
                            WolApiClient.Companion.getInstance().updateStaffProfilePhoto(true, null, (error) -> {
                                LoadingDialog.INSTANCE.hide();
                                // Only a null error counts as success: the avatar switches to the
                                // default icon and a toast confirms it. On failure the loading
                                // dialog simply closes and the image stays as it was.
                                if (error == null) {
                                    shapeableImageView.setImageResource(IconIds.DEFAULT_AVATAR);

                                    Context contextToast = deleteButtonView.getContext();
                                    AndroidExtensionsKt.showToastIfEnabled(contextToast, AndroidExtensionsKt.getAppString(
                                            TextIds.PHOTO_DELETED)
                                    );
                                }

                                return Unit.INSTANCE;
                            });

                            return Unit.INSTANCE;
                        },
                        AndroidExtensionsKt.getAppString(TextIds.CANCEL),
                        () -> Unit.INSTANCE
                );

                return Unit.INSTANCE;
            });

            // A bitmap picked on the device takes precedence over the saved user's photo URL; with
            // no saved user the URL passed along is null.
            if (EditProfileAdapter.this.getAvatarBitmap() != null) {
                Bitmap bitmap = EditProfileAdapter.this.getAvatarBitmap();
                shapeableImageView.setImageBitmap(bitmap);
            } else {
                UserModel saved = preferences.getSavedUser();
                String photoUrl = saved != null ? saved.getPhoto_url() : null;
                ViewBindings.setImageOrPlaceholder(shapeableImageView, photoUrl);
            }
        }
    }
}
