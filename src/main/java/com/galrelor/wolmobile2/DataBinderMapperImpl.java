/*
 * Maps each of the app's 82 data-bound layouts to its binding class and back, as the androidx
 * DataBinderMapper contract expects. A layout resource id is first turned into a small positive
 * index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that index, checks the root
 * view's tag against the one exact tag string for that layout, and either constructs the matching
 * binding or throws. getLayoutId runs the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString turns a binding-variable id into its name through
 * InnerBrLookup. All three tables are filled once in static initializers, and no code here changes
 * them afterwards; collectDependencies names two further mappers for layouts this class does not
 * list.
 */
package com.galrelor.wolmobile2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.databinding.AccountFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ActivityArrivalBindingImpl;
import com.galrelor.wolmobile2.databinding.ActivityCameraBindingImpl;
import com.galrelor.wolmobile2.databinding.ActivityPushNotificationBindingImpl;
import com.galrelor.wolmobile2.databinding.ActivitySosBindingImpl;
import com.galrelor.wolmobile2.databinding.ConfirmLocationFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ConfirmPeopleTypeFilterFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.HomeFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.HomePageFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.InformationLabelBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemConfirmLocationBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemConfirmLocationFilterBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemConfirmOrganisationBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemConfirmPeopleTypeFilterBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemCustomQuestionOptionBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemEditProfileNewHeaderBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemEditProfileNewRowBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemHomeLocationBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemHomeRemoteWorkBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemImportantNoticesBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemManageAccountBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemMyTeamBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemMyTeamHeaderBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemPeoplePresenceReportBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemPeopleTypeInfoBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemPersonSearchBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemPersonSearchSelectedBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemProfileBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemProfileInductionBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemProfileLocationBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemProfileNewHeaderBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemProfileNewRowBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemProfileNewSectionBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemProfileQualificationBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemReportProfileInductionBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemReportProfileQualificationBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemReportProfileTokenBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemScannedWorkspaceBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemScheduleCalendarDateBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemScheduleCalendarListBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemScheduleDetailBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemScheduleListBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemScheduleSignInBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemSignedInItemsBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemSplashBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemTokenBigWidgetSelectBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemTokenSmallWidgetSelectBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemUserProfileLocationAccessBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoBasicQuestionBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoCustomQuestionHeaderBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoProfileInfoBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemVisitorInfoSectionHeaderBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemVisitorProfileHeaderBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemVisitorSearchResultBindingImpl;
import com.galrelor.wolmobile2.databinding.ItemWorkspaceSelectorBindingImpl;
import com.galrelor.wolmobile2.databinding.LayoutReportingFieldBindingImpl;
import com.galrelor.wolmobile2.databinding.LocationDetailFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.MyTeamFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.MyVisitorsFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.OnSiteInsightsFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.PeoplePresenceReportsFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.PhotoCaptureViewBindingImpl;
import com.galrelor.wolmobile2.databinding.ProfileInductionBindingImpl;
import com.galrelor.wolmobile2.databinding.ProfileInfoBindingImpl;
import com.galrelor.wolmobile2.databinding.ProfileLocationBindingImpl;
import com.galrelor.wolmobile2.databinding.ProfileQualificationBindingImpl;
import com.galrelor.wolmobile2.databinding.ProfileTokenBindingImpl;
import com.galrelor.wolmobile2.databinding.ProfileTopCommonBindingImpl;
import com.galrelor.wolmobile2.databinding.ReportUserProfileFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ScannedWorkspaceFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ScheduleCalendarFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ScheduleDetailsFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ScheduleEditTimeFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ScheduleNewFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ScheduleSelectWorkspaceFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ScheduleSelectZoneFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.ScheduleSignInFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.SignFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.SignInTopLayoutBindingImpl;
import com.galrelor.wolmobile2.databinding.SignOutTopLayoutBindingImpl;
import com.galrelor.wolmobile2.databinding.VisitorInfoFragmentBindingImpl;
import com.galrelor.wolmobile2.databinding.VisitorSearchNameFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources2.ResourceIds;

/**
 * No override reads or writes instance fields, so any number of instances answer alike. The three
 * tables must agree with one another. A layout added to INTERNAL_LAYOUT_ID_LOOKUP needs a case in
 * getDataBinder with the same index and the same tag string that InnerLayoutIdLookup maps back to
 * its resource id. Otherwise binding that layout either throws or returns no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indexes handled by getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Indexes start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
    // hold. getDataBinder treats 0 as "not one of these layouts", so a layout stored with index 0
    // could never be bound. SparseIntArray keeps its keys sorted and finds them by binary search,
    // so the order of these puts does not matter for lookup; only the index each key receives
    // matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.account_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.activity_arrival, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.activity_camera, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.activity_push_notification, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.activity_sos, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.confirm_location_fragment, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.confirm_people_type_filter_fragment, 7);
    // Worked example: getDataBinder(component, view, ResourceIds.home_fragment) reads 8 here and
    // jumps to case 8. It builds HomeFragmentBindingImpl only if the view's tag equals
    // "layout/home_fragment_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.home_fragment, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.home_page_fragment, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.information_label, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_confirm_location, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_confirm_location_filter, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_confirm_organisation, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_confirm_people_type_filter, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_custom_question_option, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_edit_profile_new_header, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_edit_profile_new_row, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_home_location, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_home_remote_work, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_important_notices, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_manage_account, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_my_team, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_my_team_header, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_people_presence_report, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_people_type_info, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_person_search, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_person_search_selected, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_profile, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_profile_induction, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_profile_location, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_profile_new_header, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_profile_new_row, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_profile_new_section, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_profile_qualification, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_report_profile_induction, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_report_profile_qualification, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_report_profile_token, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_scanned_workspace, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_schedule_calendar_date, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_schedule_calendar_list, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_schedule_detail, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_schedule_list, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_schedule_sign_in, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_signed_in_items, 44);
    // If two ResourceIds fields ever held the same value, the later put in this block would
    // replace the earlier index. Views of the earlier layout would then be checked against the
    // later layout's tag and rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_splash, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_token_big_widget_select, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_token_small_widget_select, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_user_profile_location_access, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_visitor_info_basic_question, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_visitor_info_custom_question_header, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_visitor_info_profile_info, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_visitor_info_section_header, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_visitor_profile_header, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_visitor_search_result, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.item_workspace_selector, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout_reporting_field, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.location_detail_fragment, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.my_team_fragment, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.my_visitors_fragment, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.on_site_insights_fragment, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.people_presence_reports_fragment, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.photo_capture_view, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.profile_induction, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.profile_info, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.profile_location, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.profile_qualification, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.profile_token, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.profile_top_common, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.report_user_profile_fragment, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.scanned_workspace_fragment, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.schedule_calendar_fragment, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.schedule_details_fragment, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.schedule_edit_time_fragment, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.schedule_new_fragment, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.schedule_select_workspace_fragment, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.schedule_select_zone_fragment, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.schedule_sign_in_fragment, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.sign_fragment, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.sign_in_top_layout, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.sign_out_top_layout, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.visitor_info_fragment, 81);
    // Index 82 is the last one and equals the capacity passed to the SparseIntArray, so the table
    // holds one entry per case in getDataBinder. A capacity smaller than the entry count would
    // only make the array grow, not lose entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.visitor_search_name_fragment, 82);
  }

  /**
   * Returns a fresh two-element list on each call, naming the mapper of the androidx base adapters
   * and that of the signature pad library. Layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP
   * get null from this class, so the data binding library can ask these mappers instead.
   */
  @Override
  public List collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call constructs new instances of both dependency mappers rather than keeping them in a
    // field.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in three steps: translate layoutId to a local index,
   * insist that the view carries a tag, then compare that tag with the one string the index
   * accepts. It returns null only for layout ids this class does not list. A listed layout with a
   * missing or wrong tag throws instead of returning, so a caller never gets a binding of the
   * wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put. Any layout outside the 82 listed,
    // including 0 or a negative id, therefore lands on 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indexes enter the switch. Index 0 skips straight to the final return null, and
    // in that case the view is never touched at all.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed. It is kept in a final local
      // so the null check and the chosen case inspect the same value.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a RuntimeException rather than an
      // IllegalArgumentException. Callers therefore see a different exception type for a missing
      // tag than for a mismatched one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so an index greater than 0 without a matching case would fall
      // through to return null. The cases cover 1 to 82 with no gaps, matching every index the
      // static block assigns.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, never matches. Such a tag reaches the throw below rather than causing a
          // ClassCastException.
          if ("layout/account_fragment_0".equals(tag)) {
            // The binding receives the component passed in and the tagged root view. Each case
            // builds exactly one binding class and returns or throws at once, so no case falls
            // into the next.
            return new AccountFragmentBindingImpl(component, view);
          }
          // Thrown when the view belongs to a listed layout but carries another tag; the message
          // repeats the received tag. For example, case 1 with the tag "layout/sign_fragment_0"
          // throws here with that tag in the message, pointing at a view inflated from a different
          // layout.
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_arrival_0".equals(tag)) {
            return new ActivityArrivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_arrival is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_push_notification_0".equals(tag)) {
            return new ActivityPushNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_notification is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_sos_0".equals(tag)) {
            return new ActivitySosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sos is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/confirm_location_fragment_0".equals(tag)) {
            return new ConfirmLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_location_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/confirm_people_type_filter_fragment_0".equals(tag)) {
            return new ConfirmPeopleTypeFilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_people_type_filter_fragment is invalid. Received: " + tag);
        }
        case  8: {
          // Only the tag ending in _0 is accepted for each layout. Any other suffix, or the bare
          // layout name, fails the equals and throws below.
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/home_page_fragment_0".equals(tag)) {
            return new HomePageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/information_label_0".equals(tag)) {
            return new InformationLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_label is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_confirm_location_0".equals(tag)) {
            return new ItemConfirmLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_location is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_confirm_location_filter_0".equals(tag)) {
            return new ItemConfirmLocationFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_location_filter is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_confirm_organisation_0".equals(tag)) {
            return new ItemConfirmOrganisationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_organisation is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_confirm_people_type_filter_0".equals(tag)) {
            return new ItemConfirmPeopleTypeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_people_type_filter is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_custom_question_option_0".equals(tag)) {
            return new ItemCustomQuestionOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_question_option is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_edit_profile_new_header_0".equals(tag)) {
            return new ItemEditProfileNewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_profile_new_header is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_edit_profile_new_row_0".equals(tag)) {
            return new ItemEditProfileNewRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_profile_new_row is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_home_location_0".equals(tag)) {
            return new ItemHomeLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_location is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_home_remote_work_0".equals(tag)) {
            return new ItemHomeRemoteWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_remote_work is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_important_notices_0".equals(tag)) {
            return new ItemImportantNoticesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_important_notices is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_manage_account_0".equals(tag)) {
            return new ItemManageAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_account is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_my_team_0".equals(tag)) {
            return new ItemMyTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_team is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_my_team_header_0".equals(tag)) {
            return new ItemMyTeamHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_team_header is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_people_presence_report_0".equals(tag)) {
            return new ItemPeoplePresenceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_people_presence_report is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_people_type_info_0".equals(tag)) {
            return new ItemPeopleTypeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_people_type_info is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_person_search_0".equals(tag)) {
            return new ItemPersonSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_search is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_person_search_selected_0".equals(tag)) {
            return new ItemPersonSearchSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_search_selected is invalid. Received: " + tag);
        }
        // Index 28 must stay equal to the value stored for ResourceIds.item_profile in the static
        // block. Renumbering either side alone would send item_profile views to another case,
        // whose tag check would then reject them.
        case  28: {
          if ("layout/item_profile_0".equals(tag)) {
            return new ItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_profile_induction_0".equals(tag)) {
            return new ItemProfileInductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_induction is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_profile_location_0".equals(tag)) {
            return new ItemProfileLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_location is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_profile_new_header_0".equals(tag)) {
            return new ItemProfileNewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_new_header is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_profile_new_row_0".equals(tag)) {
            return new ItemProfileNewRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_new_row is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_profile_new_section_0".equals(tag)) {
            return new ItemProfileNewSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_new_section is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_profile_qualification_0".equals(tag)) {
            return new ItemProfileQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_qualification is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_report_profile_induction_0".equals(tag)) {
            return new ItemReportProfileInductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_profile_induction is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_report_profile_qualification_0".equals(tag)) {
            return new ItemReportProfileQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_profile_qualification is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_report_profile_token_0".equals(tag)) {
            return new ItemReportProfileTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_profile_token is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_scanned_workspace_0".equals(tag)) {
            return new ItemScannedWorkspaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scanned_workspace is invalid. Received: " + tag);
        }
        case  39: {
          // This tag must also be a key in InnerLayoutIdLookup mapped to
          // ResourceIds.item_schedule_calendar_date, so getLayoutId and this case stay inverses.
          // getLayoutId("layout/item_schedule_calendar_date_0") returns that resource id, and that
          // id leads back to this case.
          if ("layout/item_schedule_calendar_date_0".equals(tag)) {
            return new ItemScheduleCalendarDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_calendar_date is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_schedule_calendar_list_0".equals(tag)) {
            return new ItemScheduleCalendarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_calendar_list is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_schedule_detail_0".equals(tag)) {
            return new ItemScheduleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_detail is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_schedule_list_0".equals(tag)) {
            return new ItemScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_list is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_schedule_sign_in_0".equals(tag)) {
            return new ItemScheduleSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_sign_in is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_signed_in_items_0".equals(tag)) {
            return new ItemSignedInItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_signed_in_items is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_splash_0".equals(tag)) {
            return new ItemSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_splash is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_token_big_widget_select_0".equals(tag)) {
            return new ItemTokenBigWidgetSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_big_widget_select is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_token_small_widget_select_0".equals(tag)) {
            return new ItemTokenSmallWidgetSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_small_widget_select is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_user_profile_location_access_0".equals(tag)) {
            return new ItemUserProfileLocationAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_profile_location_access is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_visitor_info_basic_question_0".equals(tag)) {
            return new ItemVisitorInfoBasicQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_info_basic_question is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/item_visitor_info_custom_question_header_0".equals(tag)) {
            return new ItemVisitorInfoCustomQuestionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_info_custom_question_header is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/item_visitor_info_profile_info_0".equals(tag)) {
            return new ItemVisitorInfoProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_info_profile_info is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_visitor_info_section_header_0".equals(tag)) {
            return new ItemVisitorInfoSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_info_section_header is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_visitor_profile_header_0".equals(tag)) {
            return new ItemVisitorProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_profile_header is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_visitor_search_result_0".equals(tag)) {
            return new ItemVisitorSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_search_result is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_workspace_selector_0".equals(tag)) {
            return new ItemWorkspaceSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workspace_selector is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/layout_reporting_field_0".equals(tag)) {
            return new LayoutReportingFieldBindingImpl(component, view);
          }
          // Each exception names its own layout in the message text, so a failure from case 56
          // mentions layout_reporting_field even though one switch serves all 82 layouts.
          throw new IllegalArgumentException("The tag for layout_reporting_field is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/location_detail_fragment_0".equals(tag)) {
            return new LocationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_detail_fragment is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/my_team_fragment_0".equals(tag)) {
            return new MyTeamFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_team_fragment is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/my_visitors_fragment_0".equals(tag)) {
            return new MyVisitorsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_visitors_fragment is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/on_site_insights_fragment_0".equals(tag)) {
            return new OnSiteInsightsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_site_insights_fragment is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/people_presence_reports_fragment_0".equals(tag)) {
            return new PeoplePresenceReportsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for people_presence_reports_fragment is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/photo_capture_view_0".equals(tag)) {
            // Like every case, this one passes only the component and the root view; the binding
            // class is given no layout id. Choosing the right class therefore rests entirely on
            // this switch and its tag check.
            return new PhotoCaptureViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_capture_view is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/profile_induction_0".equals(tag)) {
            return new ProfileInductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_induction is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/profile_info_0".equals(tag)) {
            return new ProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_info is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/profile_location_0".equals(tag)) {
            return new ProfileLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_location is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/profile_qualification_0".equals(tag)) {
            return new ProfileQualificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_qualification is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/profile_token_0".equals(tag)) {
            return new ProfileTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_token is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/profile_top_common_0".equals(tag)) {
            return new ProfileTopCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_top_common is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/report_user_profile_fragment_0".equals(tag)) {
            return new ReportUserProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_user_profile_fragment is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/scanned_workspace_fragment_0".equals(tag)) {
            return new ScannedWorkspaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scanned_workspace_fragment is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/schedule_calendar_fragment_0".equals(tag)) {
            return new ScheduleCalendarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_calendar_fragment is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/schedule_details_fragment_0".equals(tag)) {
            return new ScheduleDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_details_fragment is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/schedule_edit_time_fragment_0".equals(tag)) {
            return new ScheduleEditTimeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_edit_time_fragment is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/schedule_new_fragment_0".equals(tag)) {
            return new ScheduleNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_new_fragment is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/schedule_select_workspace_fragment_0".equals(tag)) {
            return new ScheduleSelectWorkspaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_select_workspace_fragment is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/schedule_select_zone_fragment_0".equals(tag)) {
            return new ScheduleSelectZoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_select_zone_fragment is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/schedule_sign_in_fragment_0".equals(tag)) {
            return new ScheduleSignInFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_sign_in_fragment is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/sign_fragment_0".equals(tag)) {
            return new SignFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_fragment is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/sign_in_top_layout_0".equals(tag)) {
            return new SignInTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_top_layout is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/sign_out_top_layout_0".equals(tag)) {
            return new SignOutTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_out_top_layout is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/visitor_info_fragment_0".equals(tag)) {
            return new VisitorInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visitor_info_fragment is invalid. Received: " + tag);
        }
        // Case 82 is the highest index. A layout appended to the tables would take 83 here, in the
        // static block and alongside a new tag in InnerLayoutIdLookup, all together.
        case  82: {
          if ("layout/visitor_search_name_fragment_0".equals(tag)) {
            return new VisitorSearchNameFragmentBindingImpl(component, view);
          }
          // Last throw in the switch. Every listed index ends in a return or a throw inside its
          // own case, so none leaves the switch normally.
          throw new IllegalArgumentException("The tag for visitor_search_name_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not listed, since every listed index either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Counterpart for layouts bound from several root views. It returns null for every input that
   * does not throw: a null or empty array, an unlisted layout, and also a listed layout whose
   * first view has a tag, because no branch here constructs a binding from multiple views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array; zero views give null
    // rather than an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, where 0 means the layout is not one
    // of the 82 listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout whose first view lacks a tag fails with the same exception type and
        // message as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // A listed layout with a tagged first view and an unlisted layout both end here with null.
    return null;
  }

  /**
   * Turns a binding-variable id into its name by a direct SparseArray lookup. Ids 0 to 41 give
   * names, and any other id gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, localId 17 yields "isSignedIn", while localId 42 yields null because the table
    // stops at 41.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned unchanged, so a caller passing an unlisted id must handle null.
    return tmpVal;
  }

  /**
   * Inverse of the tag check in getDataBinder. Given a tag string, it returns the layout resource
   * id, and it returns 0 when the tag is null or is not one of the 82 known strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and return null, giving 0 as well. The early return,
    // however, also keeps InnerLayoutIdLookup from being loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive. "layout/home_fragment_0" gives
    // ResourceIds.home_fragment, while "layout/Home_fragment_0" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key is mapped to 0 before unboxing; unboxing the null directly would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in its own nested class so that the Java runtime fills this table only when
   * convertBrIdToString first touches sKeys, not when DataBinderMapperImpl itself is loaded. Class
   * initialisation runs the static block once, before any read.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 42 equals the number of puts, keys 0 through 41.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Key 0 is "_all". Keys 1 to 41 follow the names in alphabetical order, so the numbering and
      // the alphabetical order agree throughout this block.
      sKeys.put(0, "_all");
      sKeys.put(1, "arrival");
      sKeys.put(2, "basicInfo");
      sKeys.put(3, "bindingSchedule");
      sKeys.put(4, "color");
      sKeys.put(5, "content");
      sKeys.put(6, "customQuestionnaire");
      sKeys.put(7, "data");
      sKeys.put(8, "element");
      sKeys.put(9, "fromTime");
      sKeys.put(10, "homeModel");
      sKeys.put(11, "imgUrl");
      sKeys.put(12, "isExpired");
      sKeys.put(13, "isItFirstItem");
      sKeys.put(14, "isRemoteSign");
      sKeys.put(15, "isRemoteSignFlag");
      sKeys.put(16, "isSameLocation");
      sKeys.put(17, "isSignedIn");
      sKeys.put(18, "isSignedInAsRemote");
      sKeys.put(19, "location");
      sKeys.put(20, "locationFilter");
      sKeys.put(21, "locationModel");
      sKeys.put(22, "locationName");
      sKeys.put(23, "name");
      sKeys.put(24, "onlineStatus");
      sKeys.put(25, "organ");
      sKeys.put(26, "organisation");
      sKeys.put(27, "photoUrl");
      sKeys.put(28, "scheduleModel");
      sKeys.put(29, "selectedLocationModel");
      sKeys.put(30, "showRemoteLocation");
      sKeys.put(31, "signedIn");
      sKeys.put(32, "signedInTimeStr");
      sKeys.put(33, "sosHtml");
      sKeys.put(34, "tab");
      sKeys.put(35, "title");
      sKeys.put(36, "tokenModel");
      sKeys.put(37, "untilTime");
      sKeys.put(38, "user");
      sKeys.put(39, "userType");
      sKeys.put(40, "value");
      // The highest key is 41; no id from 42 upward is stored.
      sKeys.put(41, "workspaceInfo");
    }
  }

  /**
   * Loaded lazily like InnerBrLookup, the first time getLayoutId reaches sKeys with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With initial capacity 82, the HashMap rounds its table up to 128 buckets, whose resize
     * threshold at the default load factor 0.75 is 96. The 82 entries below stay under that
     * threshold, so the map never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Keys are the exact tag strings that getDataBinder compares against. Values are the same
      // ResourceIds fields used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so each entry closes a round
      // trip: tag to resource id here, resource id to local index there, and local index back to
      // this tag in the switch.
      sKeys.put("layout/account_fragment_0", ResourceIds.account_fragment);
      sKeys.put("layout/activity_arrival_0", ResourceIds.activity_arrival);
      sKeys.put("layout/activity_camera_0", ResourceIds.activity_camera);
      sKeys.put("layout/activity_push_notification_0", ResourceIds.activity_push_notification);
      sKeys.put("layout/activity_sos_0", ResourceIds.activity_sos);
      sKeys.put("layout/confirm_location_fragment_0", ResourceIds.confirm_location_fragment);
      sKeys.put("layout/confirm_people_type_filter_fragment_0", ResourceIds.confirm_people_type_filter_fragment);
      // Worked example: getLayoutId("layout/home_fragment_0") returns ResourceIds.home_fragment.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that id into 8, and case 8 accepts exactly this tag.
      sKeys.put("layout/home_fragment_0", ResourceIds.home_fragment);
      sKeys.put("layout/home_page_fragment_0", ResourceIds.home_page_fragment);
      sKeys.put("layout/information_label_0", ResourceIds.information_label);
      sKeys.put("layout/item_confirm_location_0", ResourceIds.item_confirm_location);
      sKeys.put("layout/item_confirm_location_filter_0", ResourceIds.item_confirm_location_filter);
      sKeys.put("layout/item_confirm_organisation_0", ResourceIds.item_confirm_organisation);
      sKeys.put("layout/item_confirm_people_type_filter_0", ResourceIds.item_confirm_people_type_filter);
      sKeys.put("layout/item_custom_question_option_0", ResourceIds.item_custom_question_option);
      sKeys.put("layout/item_edit_profile_new_header_0", ResourceIds.item_edit_profile_new_header);
      sKeys.put("layout/item_edit_profile_new_row_0", ResourceIds.item_edit_profile_new_row);
      sKeys.put("layout/item_home_location_0", ResourceIds.item_home_location);
      sKeys.put("layout/item_home_remote_work_0", ResourceIds.item_home_remote_work);
      sKeys.put("layout/item_important_notices_0", ResourceIds.item_important_notices);
      sKeys.put("layout/item_manage_account_0", ResourceIds.item_manage_account);
      sKeys.put("layout/item_my_team_0", ResourceIds.item_my_team);
      sKeys.put("layout/item_my_team_header_0", ResourceIds.item_my_team_header);
      sKeys.put("layout/item_people_presence_report_0", ResourceIds.item_people_presence_report);
      sKeys.put("layout/item_people_type_info_0", ResourceIds.item_people_type_info);
      sKeys.put("layout/item_person_search_0", ResourceIds.item_person_search);
      sKeys.put("layout/item_person_search_selected_0", ResourceIds.item_person_search_selected);
      sKeys.put("layout/item_profile_0", ResourceIds.item_profile);
      sKeys.put("layout/item_profile_induction_0", ResourceIds.item_profile_induction);
      sKeys.put("layout/item_profile_location_0", ResourceIds.item_profile_location);
      sKeys.put("layout/item_profile_new_header_0", ResourceIds.item_profile_new_header);
      sKeys.put("layout/item_profile_new_row_0", ResourceIds.item_profile_new_row);
      sKeys.put("layout/item_profile_new_section_0", ResourceIds.item_profile_new_section);
      sKeys.put("layout/item_profile_qualification_0", ResourceIds.item_profile_qualification);
      sKeys.put("layout/item_report_profile_induction_0", ResourceIds.item_report_profile_induction);
      sKeys.put("layout/item_report_profile_qualification_0", ResourceIds.item_report_profile_qualification);
      sKeys.put("layout/item_report_profile_token_0", ResourceIds.item_report_profile_token);
      sKeys.put("layout/item_scanned_workspace_0", ResourceIds.item_scanned_workspace);
      sKeys.put("layout/item_schedule_calendar_date_0", ResourceIds.item_schedule_calendar_date);
      sKeys.put("layout/item_schedule_calendar_list_0", ResourceIds.item_schedule_calendar_list);
      sKeys.put("layout/item_schedule_detail_0", ResourceIds.item_schedule_detail);
      sKeys.put("layout/item_schedule_list_0", ResourceIds.item_schedule_list);
      sKeys.put("layout/item_schedule_sign_in_0", ResourceIds.item_schedule_sign_in);
      sKeys.put("layout/item_signed_in_items_0", ResourceIds.item_signed_in_items);
      sKeys.put("layout/item_splash_0", ResourceIds.item_splash);
      sKeys.put("layout/item_token_big_widget_select_0", ResourceIds.item_token_big_widget_select);
      sKeys.put("layout/item_token_small_widget_select_0", ResourceIds.item_token_small_widget_select);
      sKeys.put("layout/item_user_profile_location_access_0", ResourceIds.item_user_profile_location_access);
      sKeys.put("layout/item_visitor_info_basic_question_0", ResourceIds.item_visitor_info_basic_question);
      sKeys.put("layout/item_visitor_info_custom_question_header_0", ResourceIds.item_visitor_info_custom_question_header);
      sKeys.put("layout/item_visitor_info_profile_info_0", ResourceIds.item_visitor_info_profile_info);
      sKeys.put("layout/item_visitor_info_section_header_0", ResourceIds.item_visitor_info_section_header);
      sKeys.put("layout/item_visitor_profile_header_0", ResourceIds.item_visitor_profile_header);
      sKeys.put("layout/item_visitor_search_result_0", ResourceIds.item_visitor_search_result);
      sKeys.put("layout/item_workspace_selector_0", ResourceIds.item_workspace_selector);
      sKeys.put("layout/layout_reporting_field_0", ResourceIds.layout_reporting_field);
      sKeys.put("layout/location_detail_fragment_0", ResourceIds.location_detail_fragment);
      sKeys.put("layout/my_team_fragment_0", ResourceIds.my_team_fragment);
      sKeys.put("layout/my_visitors_fragment_0", ResourceIds.my_visitors_fragment);
      sKeys.put("layout/on_site_insights_fragment_0", ResourceIds.on_site_insights_fragment);
      // The same tag string appears as a literal in case 61 of getDataBinder. Editing one copy
      // without the other breaks either binding or getLayoutId for that layout.
      sKeys.put("layout/people_presence_reports_fragment_0", ResourceIds.people_presence_reports_fragment);
      sKeys.put("layout/photo_capture_view_0", ResourceIds.photo_capture_view);
      sKeys.put("layout/profile_induction_0", ResourceIds.profile_induction);
      sKeys.put("layout/profile_info_0", ResourceIds.profile_info);
      sKeys.put("layout/profile_location_0", ResourceIds.profile_location);
      sKeys.put("layout/profile_qualification_0", ResourceIds.profile_qualification);
      sKeys.put("layout/profile_token_0", ResourceIds.profile_token);
      sKeys.put("layout/profile_top_common_0", ResourceIds.profile_top_common);
      sKeys.put("layout/report_user_profile_fragment_0", ResourceIds.report_user_profile_fragment);
      sKeys.put("layout/scanned_workspace_fragment_0", ResourceIds.scanned_workspace_fragment);
      sKeys.put("layout/schedule_calendar_fragment_0", ResourceIds.schedule_calendar_fragment);
      sKeys.put("layout/schedule_details_fragment_0", ResourceIds.schedule_details_fragment);
      sKeys.put("layout/schedule_edit_time_fragment_0", ResourceIds.schedule_edit_time_fragment);
      sKeys.put("layout/schedule_new_fragment_0", ResourceIds.schedule_new_fragment);
      sKeys.put("layout/schedule_select_workspace_fragment_0", ResourceIds.schedule_select_workspace_fragment);
      sKeys.put("layout/schedule_select_zone_fragment_0", ResourceIds.schedule_select_zone_fragment);
      sKeys.put("layout/schedule_sign_in_fragment_0", ResourceIds.schedule_sign_in_fragment);
      sKeys.put("layout/sign_fragment_0", ResourceIds.sign_fragment);
      sKeys.put("layout/sign_in_top_layout_0", ResourceIds.sign_in_top_layout);
      sKeys.put("layout/sign_out_top_layout_0", ResourceIds.sign_out_top_layout);
      sKeys.put("layout/visitor_info_fragment_0", ResourceIds.visitor_info_fragment);
      // Last of the 82 entries, paired with index 82 and case 82. A duplicated key string would
      // make the later put replace the earlier one, leaving the map with fewer entries than
      // layouts.
      sKeys.put("layout/visitor_search_name_fragment_0", ResourceIds.visitor_search_name_fragment);
    }
  }
}
