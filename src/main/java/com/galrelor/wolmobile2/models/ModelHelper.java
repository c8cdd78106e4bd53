/*
 * Stateless singleton converting lists of SignedInItemDataProviderDataModel into questions,
 * acknowledgement notices or schedule counts, and a NoticeMessageBodyModel into location, instant
 * or arrival notices. The list converters return null for a null list and otherwise build a new
 * ArrayList in input order. The question and acknowledgement converters drop items lacking a key;
 * the schedule converter keeps every item. The notice converters reject a null body with an
 * exception rather than returning null.
 */
package com.galrelor.wolmobile2.models;

import com.galrelor.wolmobile2.models.workspace.ScheduleNumberModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ModelHelper {

   /**
    * The only instance, since the constructor is private; it holds no state, so calls through it
    * never affect one another.
    */
   public static final ModelHelper INSTANCE = new ModelHelper();



   /**
    * Items whose identifier is null are skipped, so the result can be shorter than the input:
    * items with identifiers "a", null and "b" yield two questions, for "a" then "b".
    */
   public final List<BasicQuestionModel> turnToQuestions(List<SignedInItemDataProviderDataModel> model) {
      if (model == null) {
         return null;
      }
      Iterable<SignedInItemDataProviderDataModel> items = model;
      Collection<BasicQuestionModel> destination = new ArrayList<>();
      Iterator<SignedInItemDataProviderDataModel> it = items.iterator();
      while (it.hasNext()) {
         SignedInItemDataProviderDataModel item = it.next();
         BasicQuestionModel question = item.getIdentifier() == null ? null : new BasicQuestionModel(item.getIdentifier(), item.getPage_type(), item.getPage_title(), item.getPage_subtitle(), item.getRequired(), item.getQuestion_options(), item.getShow_zone_other(), item.getGroup_selector_list(), item.getAnswer());
         if (question != null) {
            destination.add(question);
         }
      }
      return (List<BasicQuestionModel>) destination;
   }

   /**
    * Same filtering as turnToQuestions, keyed on getId(): an item with a null id is dropped, and
    * each kept item has nine fields copied in the order the notice constructor takes them.
    */
   public final List<AcknowledgementNoticeModel> turnToAcknowledgements(List<SignedInItemDataProviderDataModel> model) {
      if (model == null) {
         return null;
      }
      Iterable<SignedInItemDataProviderDataModel> items = model;
      Collection<AcknowledgementNoticeModel> destination = new ArrayList<>();
      Iterator<SignedInItemDataProviderDataModel> it = items.iterator();
      while (it.hasNext()) {
         SignedInItemDataProviderDataModel item = it.next();
         AcknowledgementNoticeModel notice = item.getId() == null ? null : new AcknowledgementNoticeModel(item.getId(), item.getName(), item.getMessage(), item.getFontsize(), item.getAcknowledge_name(), item.getNotacknowledge_name(), item.getResponse_acknowledge(), item.getResponse_notacknowledge(), item.getAcknowledged());
         if (notice != null) {
            destination.add(notice);
         }
      }
      return (List<AcknowledgementNoticeModel>) destination;
   }

   public final List<ScheduleNumberModel> turnToSchedules(List<SignedInItemDataProviderDataModel> model) {
      if (model == null) {
         return null;
      }
      Iterable<SignedInItemDataProviderDataModel> items = model;
      // Every item is mapped here, so the output always has the input's size;
      // collectionSizeOrDefault presizes the list to that size because a List is a Collection.
      Collection<ScheduleNumberModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      Iterator<SignedInItemDataProviderDataModel> it = items.iterator();
      while (it.hasNext()) {
         SignedInItemDataProviderDataModel item = it.next();
         destination.add(new ScheduleNumberModel(item.getTotal()));
      }
      return (List<ScheduleNumberModel>) destination;
   }

   /**
    * Location and instant notices take only the title and message from the body.
    */
   public final NoticeLocationModel turnToNotificationLocation(NoticeMessageBodyModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      return new NoticeLocationModel(model.getTitle(), model.getMessage());
   }

   public final NoticeInstantModel turnToNotificationInstant(NoticeMessageBodyModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      return new NoticeInstantModel(model.getTitle(), model.getMessage());
   }

   public final NoticeArrivalModel turnToNotificationArrival(NoticeMessageBodyModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      // Twelve body fields are passed by position, so a change to either constructor's parameter
      // order would silently swap values of the same type.
      return new NoticeArrivalModel(model.getTitle(), model.getMessage(), model.getName(), model.getPhoto(), model.getArrived_on_desc(), model.getSigned_in_from_desc(), model.getSigned_in_from_name(), model.getFrom(), model.getSender(), model.getExtra_info(), model.getActions(), model.getAnswer_share_visitor());
   }

   private ModelHelper() {
   }
}
