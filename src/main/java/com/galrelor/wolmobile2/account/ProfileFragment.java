/*
 * Shows the signed-in staff member's profile as a RecyclerView list: a header for the saved user,
 * then, for each tab, a section row followed by one row per visible custom field. On every resume,
 * loadProfile shows a loading dialog and asks the API client for the staff profile. The callback
 * drops fields whose is_visible is not 1, and buildItems then rebuilds the shared items list and
 * notifies the adapter. The adapter reads items by position and maps view type 0 to the header, 1
 * to a section and any other type to a field row, whose bind formats the value by its type string.
 * When the saved user's home location allows profile editing, resume also adds a toolbar edit
 * button whose action opens the editor with the current items as an array.
 */
package com.galrelor.wolmobile2.account;

import app.android.AndroidExtensionsKt;
import app.android.PhotoDialog;
import app.api.WolApiClient;
import app.location.AppLogger;
import app.location.AppPreferences;
import app.resources2.ResourceIdsPrimary;
import app.resources2.StyleIds;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.LoadingDialog;

import com.galrelor.wolmobile2.MainActivity;
import com.galrelor.wolmobile2.databinding.ItemProfileNewHeaderBinding;
import com.galrelor.wolmobile2.databinding.ItemProfileNewRowBinding;
import com.galrelor.wolmobile2.databinding.ItemProfileNewSectionBinding;
import com.galrelor.wolmobile2.databinding.ProfileFragmentBinding;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.LocationSettingsModel;
import com.galrelor.wolmobile2.models.StaffPermissionsModel;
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
import com.galrelor.wolmobile2.models.profiles.CustomFieldRecordModel;
import com.galrelor.wolmobile2.models.profiles.CustomFieldTabModel;
import com.galrelor.wolmobile2.models.profiles.HeaderItem;
import com.galrelor.wolmobile2.models.profiles.ListItem;
import com.galrelor.wolmobile2.models.profiles.RowElementItem;
import com.galrelor.wolmobile2.models.profiles.SectionTabItem;
import com.galrelor.wolmobile2.models.profiles.StaffProfileModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import delegates.FragmentViewBindingDelegate;

public final class ProfileFragment extends ToolbarFragment {
    // Property metadata handed to the view-binding delegate
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(ProfileFragment.class, "binding",
            "getBinding()Lcom/galrelor/wolmobile2/databinding/ProfileFragmentBinding;", 0))};

    /**
     * The list of ListItem objects the adapter and the edit action both read. It starts empty, so
     * the list shows no rows until a load succeeds. buildItems replaces it with a new list rather
     * than clearing it.
     */
    private List items;
    /**
     * Created once in the constructor for ProfileFragmentBinding, and read only through
     * getBinding.
     */
    private final FragmentViewBindingDelegate bindingDelegate;
    /**
     * One adapter per fragment instance: it is attached in onViewCreated and refreshed by
     * buildItems. As an inner class it reads this fragment's items field directly.
     */
    private ProfileAdapter adapter;

    /**
     * Non-static so that its click handler can reach ProfileFragment.this.requireContext().
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
       private final ItemProfileNewHeaderBinding binding;

       public HeaderViewHolder(ItemProfileNewHeaderBinding itemProfileNewHeaderBinding) {
           super(itemProfileNewHeaderBinding.getRoot());
           this.binding = itemProfileNewHeaderBinding;
       }

       /**
        * Puts the saved user on the layout binding each time the row is bound, so a changed saved
        * user shows on the next rebind.
        */
       public final void bind() {
           this.binding.setUser(AppPreferences.INSTANCE.getSavedUser());
           ImageView imageView = (ImageView) this.itemView.findViewById(ResourceIdsPrimary.imageViewAvatar);
           Intrinsics.checkNotNullExpressionValue(imageView, "imageViewAvatar");
           // Tapping the avatar shows the full photo when the user has one
           AndroidExtensionsKt.setOnClick(imageView, it -> {
                UserModel currentUserModel = AppPreferences.INSTANCE.getSavedUser();
                String photoUrl = currentUserModel != null ? currentUserModel.getPhoto_url() : null;
                // A null or empty photo URL means the tap does nothing.
                if (photoUrl != null && photoUrl.length() != 0) {
                    Context requireContext = ProfileFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    new PhotoDialog(requireContext, photoUrl, null, null).show();
                }
                return Unit.INSTANCE;
           });
       }
   }

    /**
     * Static: it needs nothing from the fragment, only its own binding.
     */
    public static final class RowViewHolder extends RecyclerView.ViewHolder {
       private final ItemProfileNewRowBinding binding;

       public RowViewHolder(ItemProfileNewRowBinding itemProfileNewRowBinding) {
           super(itemProfileNewRowBinding.getRoot());
           this.binding = itemProfileNewRowBinding;
       }

       /**
        * Sets the element on the layout binding, then writes the subtitle text according to the
        * element's type string. A null element, a null type or a type with no case here leaves the
        * subtitle untouched by this method. In every case the value is cast with instanceof, so a
        * value of the wrong model class gives null text rather than an exception.
        */
       public final void bind(CustomFieldElementModel customFieldElementModel) {
           this.binding.setElement(customFieldElementModel);
           TextView textView = (TextView) itemView.findViewById(ResourceIdsPrimary.textViewSubtitle);
           String type = customFieldElementModel != null ? customFieldElementModel.getType() : null;
           if (type != null) {
               switch (type) {
                   case "person":
                        // Shows the names of all listed people, joined by commas; a missing value
                        // or list sets null text.
                        CustomFieldElementValueModel value = customFieldElementModel.getValue();
                        CustomFieldElementValuePersonModel customFieldElementValuePersonModel = value instanceof CustomFieldElementValuePersonModel ? (CustomFieldElementValuePersonModel) value : null;
                        List<CustomFieldPersonModel> list = customFieldElementValuePersonModel != null ? customFieldElementValuePersonModel.getList() : null;
                        String names;
                        if (list != null) {
                            List<CustomFieldPersonModel> list2 = list;
                            // collectionSizeOrDefault presizes the list to the source list's size,
                            // since the source is a collection.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                            Iterator<CustomFieldPersonModel> it = list2.iterator();
                            while (it.hasNext()) {
                                arrayList.add(it.next().getName());
                            }
                            // The arguments are separator, prefix, postfix, a limit of -1 meaning
                            // no truncation, the truncation marker and no transform. For example,
                            // names Ann and Bo give "Ann, Bo", and an empty list gives "".
                            names = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
                        } else {
                            names = null;
                        }
                        textView.setText(names);
                        break;
                   case "number":
                        CustomFieldElementValueModel value2 = customFieldElementModel.getValue();
                        CustomFieldElementValueNumberModel customFieldElementValueNumberModel = value2 instanceof CustomFieldElementValueNumberModel ? (CustomFieldElementValueNumberModel) value2 : null;
                        textView.setText(customFieldElementValueNumberModel != null ? customFieldElementValueNumberModel.getValue() : null);
                        break;
                   case "options":
                        CustomFieldElementValueModel value3 = customFieldElementModel.getValue();
                        CustomFieldElementValueOptionsModel customFieldElementValueOptionsModel = value3 instanceof CustomFieldElementValueOptionsModel ? (CustomFieldElementValueOptionsModel) value3 : null;
                        // Collects display labels in selection order. A missing options value
                        // leaves this empty, which is joined to "".
                        ArrayList selectedValues = new ArrayList();
                        if (customFieldElementValueOptionsModel != null) {
                            List<String> selected = customFieldElementValueOptionsModel.getSelected();
                            if (selected != null) {
                                // Resolve each selected key to the label of its option
                                for (String str : selected) {
                                    // The options are fetched again for every selected key, and
                                    // each key is matched by a linear scan.
                                    List<CustomFieldOptionModel> options = customFieldElementValueOptionsModel.getOptions();
                                    String value4 = null;
                                    if (options != null) {
                                        CustomFieldOptionModel match = null;
                                        Iterator<CustomFieldOptionModel> it2 = options.iterator();
                                        while (it2.hasNext()) {
                                            CustomFieldOptionModel next = it2.next();
                                            // The first option whose key equals the selected key
                                            // wins; later duplicates are ignored.
                                            if (Intrinsics.areEqual(next.getKey(), str)) {
                                                match = next;
                                                break;
                                            }
                                        }
                                        if (match != null) {
                                            value4 = match.getValue();
                                        }
                                    }
                                    // Keys with no matching option, or whose option has a null or
                                    // empty value, are dropped. For example, selected a and c,
                                    // with options a to "Red" and b to "Blue", display as "Red".
                                    if (value4 != null && value4.length() != 0) {
                                        selectedValues.add(value4);
                                    }
                                }
                            }
                        }
                        textView.setText(CollectionsKt.joinToString(selectedValues, ", ", "", "", -1, "...", null));
                        break;
                   case "short-text":
                        CustomFieldElementValueModel value5 = customFieldElementModel.getValue();
                        CustomFieldElementValueShortTextModel customFieldElementValueShortTextModel = value5 instanceof CustomFieldElementValueShortTextModel ? (CustomFieldElementValueShortTextModel) value5 : null;
                        textView.setText(customFieldElementValueShortTextModel != null ? customFieldElementValueShortTextModel.getValue() : null);
                        break;
                   case "address":
                        CustomFieldElementValueModel value6 = customFieldElementModel.getValue();
                        CustomFieldElementValueAddressModel customFieldElementValueAddressModel = value6 instanceof CustomFieldElementValueAddressModel ? (CustomFieldElementValueAddressModel) value6 : null;
                        textView.setText(customFieldElementValueAddressModel != null ? customFieldElementValueAddressModel.getValue() : null);
                        break;
                   case "phone":
                        CustomFieldElementValueModel value7 = customFieldElementModel.getValue();
                        CustomFieldElementValuePhoneModel customFieldElementValuePhoneModel = value7 instanceof CustomFieldElementValuePhoneModel ? (CustomFieldElementValuePhoneModel) value7 : null;
                        textView.setText(customFieldElementValuePhoneModel != null ? customFieldElementValuePhoneModel.getValue() : null);
                        break;
                   case "email":
                        CustomFieldElementValueModel value8 = customFieldElementModel.getValue();
                        CustomFieldElementValueEmailModel customFieldElementValueEmailModel = value8 instanceof CustomFieldElementValueEmailModel ? (CustomFieldElementValueEmailModel) value8 : null;
                        textView.setText(customFieldElementValueEmailModel != null ? customFieldElementValueEmailModel.getValue() : null);
                        break;
                   case "time":
                        CustomFieldElementValueModel value9 = customFieldElementModel.getValue();
                        CustomFieldElementValueTimeModel customFieldElementValueTimeModel = value9 instanceof CustomFieldElementValueTimeModel ? (CustomFieldElementValueTimeModel) value9 : null;
                        // A "single" time shows its value. A "time_range" shows start and end, as
                        // in "09:00 - 17:00". Any other sub-type, or a value that is not a time
                        // model, breaks out without setting text.
                        if (Intrinsics.areEqual(customFieldElementValueTimeModel != null ? customFieldElementValueTimeModel.getType() : null, "single")) {
                            textView.setText(customFieldElementValueTimeModel.getValue());
                            break;
                        } else if (Intrinsics.areEqual(customFieldElementValueTimeModel != null ? customFieldElementValueTimeModel.getType() : null, "time_range")) {
                            textView.setText(customFieldElementValueTimeModel.getStart() + " - " + customFieldElementValueTimeModel.getEnd());
                            break;
                        }
                        break;
                   case "date":
                        CustomFieldElementValueModel value10 = customFieldElementModel.getValue();
                        CustomFieldElementValueDateModel customFieldElementValueDateModel = value10 instanceof CustomFieldElementValueDateModel ? (CustomFieldElementValueDateModel) value10 : null;
                        // Same scheme as time: "single" shows the value, "date_range" shows "start
                        // - end", and anything else leaves the text unchanged.
                        if (Intrinsics.areEqual(customFieldElementValueDateModel != null ? customFieldElementValueDateModel.getType() : null, "single")) {
                            textView.setText(customFieldElementValueDateModel.getValue());
                            break;
                        } else if (Intrinsics.areEqual(customFieldElementValueDateModel != null ? customFieldElementValueDateModel.getType() : null, "date_range")) {
                            textView.setText(customFieldElementValueDateModel.getStart() + " - " + customFieldElementValueDateModel.getEnd());
                            break;
                        }
                        break;
                   case "long-text":
                        CustomFieldElementValueModel value11 = customFieldElementModel.getValue();
                        CustomFieldElementValueLongTextModel customFieldElementValueLongTextModel = value11 instanceof CustomFieldElementValueLongTextModel ? (CustomFieldElementValueLongTextModel) value11 : null;
                        textView.setText(customFieldElementValueLongTextModel != null ? customFieldElementValueLongTextModel.getValue() : null);
                        break;
                   case "checkbox":
                        CustomFieldElementValueModel value12 = customFieldElementModel.getValue();
                        CustomFieldElementValueCheckboxModel customFieldElementValueCheckboxModel = value12 instanceof CustomFieldElementValueCheckboxModel ? (CustomFieldElementValueCheckboxModel) value12 : null;
                        // Only the exact string "1" reads as yes; null, a wrong model class or any
                        // other string shows no.
                        textView.setText(AndroidExtensionsKt.getAppString(Intrinsics.areEqual(customFieldElementValueCheckboxModel != null ? customFieldElementValueCheckboxModel.getValue() : null, "1") ? TextIds.yes : TextIds.no));
                        break;
               }
           }
       }
   }

   /**
    * Only hands the tab model to the layout binding; the layout decides what to display.
    */
   public static final class SectionViewHolder extends RecyclerView.ViewHolder {
       private final ItemProfileNewSectionBinding binding;

       public SectionViewHolder(ItemProfileNewSectionBinding itemProfileNewSectionBinding) {
           super(itemProfileNewSectionBinding.getRoot());
           this.binding = itemProfileNewSectionBinding;
       }

       /**
        * A null tab reaches here when the item at the position is not a SectionTabItem.
        */
       public final void bind(CustomFieldTabModel customFieldTabModel) {
           this.binding.setTab(customFieldTabModel);
       }
   }

    /**
     * Sets all three fields before any lifecycle callback runs, so the adapter can be attached and
     * counted as soon as the view exists.
     */
    public ProfileFragment() {
        this.items = new ArrayList();
        this.adapter = new ProfileAdapter();
        this.bindingDelegate = new FragmentViewBindingDelegate(ProfileFragmentBinding.class);
    }

    /**
     * Looks up the binding through the delegate using the sole bindingProperties entry.
     */
    private final ProfileFragmentBinding getBinding() {
        return (ProfileFragmentBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private final void loadProfile() {
        LoadingDialog.INSTANCE.show(requireContext(), false);
        // The callback receives a result and an error. The result is cast to StaffProfileModel,
        // and a null result means there is no model to show.
        WolApiClient.Companion.getInstance().getStaffProfile((Object result, ErrorModel error) -> {
            StaffProfileModel model = (StaffProfileModel) result;
            if (model != null) {
                CustomFieldRecordModel profile = model.getProfile();
                if (profile != null) {
                    List<CustomFieldTabModel> tabs = profile.getTabs();
                    if (tabs != null) {
                        // Keep only the fields marked as visible
                        for (CustomFieldTabModel tab : tabs) {
                            List<CustomFieldElementModel> elements = tab.getElements();
                            ArrayList visibleElements;
                            if (elements != null) {
                                visibleElements = new ArrayList();
                                for (CustomFieldElementModel element : elements) {
                                    // Only an is_visible of exactly 1 keeps a field; for example,
                                    // fields with 1, 0 and null keep only the first.
                                    Integer visible = element.is_visible();
                                    if (visible == null || visible.intValue() != 1) {
                                        continue;
                                    }
                                    visibleElements.add(element);
                                }
                            } else {
                                visibleElements = null;
                            }
                            // Writes the filtered list back into the tab in place, so both
                            // buildItems and the editor later see only the visible fields. A tab
                            // with null elements stays null.
                            tab.setElements(visibleElements);
                        }
                    }
                }
            }
            // Reads the tabs again after filtering. A null model or profile gives null, which
            // buildItems ignores.
            List<CustomFieldTabModel> loadedTabs = null;
            if (model != null) {
                CustomFieldRecordModel profile = model.getProfile();
                if (profile != null) {
                    loadedTabs = profile.getTabs();
                }
            }
            // The list is built before the dialog is hidden, so the rows are already updated when
            // the dialog closes. With no tabs, buildItems changes nothing and the earlier rows
            // stay on screen.
            buildItems(loadedTabs);
            LoadingDialog.INSTANCE.hide();
            // An error is only logged: the dialog is already hidden and no message is shown to the
            // user.
            if (error != null) {
                AppLogger.INSTANCE.log("error");
            }
            if (model != null) {
                AppLogger logger = AppLogger.INSTANCE;
                logger.log("yes");
                logger.log(model.toString());
            }
            return Unit.INSTANCE;
        });
    }

   /**
    * A null or empty tab list returns at once, leaving items and the adapter as they were.
    * Otherwise the list is rebuilt as a header, then each tab's section followed by its field
    * rows. For example, tab A with two fields and tab B with none give five items: header, A, two
    * rows of A, then B.
    */
   private final void buildItems(List list) {
       if (!(list == null || list.isEmpty())) {
           // A fresh list is assigned rather than the old one cleared, so later reads by the
           // adapter and the edit action see only the new contents.
           this.items = new ArrayList();
           HeaderItem headerItem = new HeaderItem();
           this.items.add(headerItem);
           for (CustomFieldTabModel customFieldTabModel : (List<CustomFieldTabModel>) list) {
               SectionTabItem sectionTabItem = new SectionTabItem();
               sectionTabItem.setTab(customFieldTabModel);
               this.items.add(sectionTabItem);
               List<CustomFieldElementModel> elements = customFieldTabModel.getElements();
               List arrayList = null;
               if (elements != null) {
                   List<CustomFieldElementModel> list2 = elements;
                   arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                   for (CustomFieldElementModel customFieldElementModel : list2) {
                       RowElementItem rowElementItem = new RowElementItem();
                       rowElementItem.setElement(customFieldElementModel);
                       arrayList.add(rowElementItem);
                   }
               }
               // A tab with null or no fields still gets its section row, just no field rows under
               // it.
               if (!(arrayList == null || arrayList.isEmpty())) {
                   this.items.addAll(arrayList);
               }
           }
           // The whole list was replaced, so the adapter is told that everything changed instead
           // of receiving per-item updates.
           this.adapter.notifyDataSetChanged();
       }
   }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        String string = getString(TextIds.page_profile);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.page_profile)");
        setToolbarTitle(this, string);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

   @Override
   public void onResume() {
       // Reloads the profile on every resume, so returning from the editor shows fresh server
       // data.
       super.onResume();
       loadProfile();
       UserModel user = AppPreferences.INSTANCE.getSavedUser();
       // Each link from the saved user to allow_edit_profile may be null. Any null link, or a
       // value other than 1, skips the edit button setup entirely. This method then does nothing
       // to remove a button.
       if (user != null) {
           LocationModel home_location = user.getHome_location();
           if (home_location != null) {
               LocationSettingsModel prefs = home_location.getPrefs();
               if (prefs != null) {
                   StaffPermissionsModel staff_permissions = prefs.getStaff_permissions();
                   if (staff_permissions != null) {
                       Integer allow_edit_profile = staff_permissions.getAllow_edit_profile();
                       if (allow_edit_profile != null && allow_edit_profile.intValue() == 1) {
                           String string = getString(TextIds.edit);
                           Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.edit)");
                           // Shows the edit string as a toolbar button using the shared button
                           // style.
                           setToolbarButton(this, string, StyleIds.buttonStyle);
                           FragmentActivity activity = getActivity();
                           // If the host activity is not MainActivity, the button is shown but no
                           // action is registered for it.
                           MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                           if (mainActivity != null) {
                                // The edit button opens the editor with the current profile items
                                mainActivity.setBackAction(() -> {
                                NavController navController = FragmentKt.findNavController(this);
                                // The items are copied into a ListItem array when the action runs,
                                // not when it is registered. A tap before the first load finishes
                                // therefore passes whatever items holds at that moment, possibly
                                // an empty array.
                                Object[] array = this.items.toArray(new ListItem[0]);
                                navController.navigate(EditProfileDirections.Companion.actionEditProfile((ListItem[]) array));
                                return Unit.INSTANCE;
                           });
                           }
                       }
                   }
               }
           }
       }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
       Intrinsics.checkNotNullParameter(view, "view");
       super.onViewCreated(view, bundle);
       getBinding().recyclerViewProfile.setHasFixedSize(true);
       getBinding().recyclerViewProfile.setAdapter(this.adapter);
   }

    /**
     * Reads the enclosing fragment's items on every call, so after buildItems swaps the list, the
     * next notification picks up the new one.
     */
    public final class ProfileAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item's own type drives holder creation. 0 is taken as header, 1 as section, and
            // any other value as a field row.
            return ((ListItem) items.get(position)).getType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Uses the holder's recorded view type, and checks each holder's class before casting.
            // An item that does not match the expected item class is bound as null.
            int itemViewType = holder.getItemViewType();
            if (itemViewType == 0) {
                if (holder instanceof HeaderViewHolder) {
                    ((HeaderViewHolder) holder).bind();
                }
            } else if (itemViewType == 1) {
                if (holder instanceof SectionViewHolder) {
                    Object item = items.get(position);
                    SectionTabItem sectionTabItem = item instanceof SectionTabItem ? (SectionTabItem) item : null;
                    ((SectionViewHolder) holder).bind(sectionTabItem != null ? sectionTabItem.getTab() : null);
                }
            } else if (holder instanceof RowViewHolder) {
                Object item = items.get(position);
                RowElementItem rowElementItem = item instanceof RowElementItem ? (RowElementItem) item : null;
                ((RowViewHolder) holder).bind(rowElementItem != null ? rowElementItem.getElement() : null);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each binding is inflated with attachToParent false because RecyclerView attaches
            // item views itself.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder;
            if (viewType == 0) {
                ItemProfileNewHeaderBinding binding = ItemProfileNewHeaderBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                viewHolder = new HeaderViewHolder(binding);
            } else if (viewType == 1) {
                ItemProfileNewSectionBinding binding = ItemProfileNewSectionBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                viewHolder = new SectionViewHolder(binding);
            } else {
                ItemProfileNewRowBinding binding = ItemProfileNewRowBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                viewHolder = new RowViewHolder(binding);
            }
            return viewHolder;
        }
    }
}
