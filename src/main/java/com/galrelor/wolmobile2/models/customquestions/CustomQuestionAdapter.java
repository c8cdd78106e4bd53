/*
 * Moshi adapter converting between the flat CustomQuestionJson shape and the CustomQuestion
 * subclasses. toJson picks a branch by instanceof and fills only that subclass's slots of the
 * nineteen-argument CustomQuestionJson, passing null for the rest; fromJson picks a subclass by
 * the type field and reads only that subclass's fields. The two methods must agree on which slot
 * holds which field, and a new question kind needs a branch in each.
 */
package com.galrelor.wolmobile2.models.customquestions;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class CustomQuestionAdapter {

   
   /**
    * Each branch copies the seven shared fields, id through answer, then the fields its subclass
    * owns; any subclass without a branch reaches the final throw.
    */
   @ToJson
   public final CustomQuestionJson toJson(CustomQuestion cq) {
      Intrinsics.checkNotNullParameter(cq, "cq");
      if (cq instanceof CustomQuestionTextModel) {
         // Text, paragraph and date questions share this layout: the shared fields plus
         // answer_length in the eighth slot.
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), ((CustomQuestionTextModel) cq).getAnswer_length(), null, null, null, null, null, null,
                 null, null, null, null, null);
      } else if (cq instanceof CustomQuestionParagraphModel) {
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), ((CustomQuestionParagraphModel) cq).getAnswer_length(), null, null, null, null, null, null,
                 null, null, null, null, null);
      } else if (cq instanceof CustomQuestionMultiModel) {
         // Multi and single questions carry only options; video adds video, waiver adds signature
         // and waiver, and image waiver adds signature and image.
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), null, ((CustomQuestionMultiModel) cq).getOptions(), null, null, null, null, null,
                 null, null, null, null, null);
      } else if (cq instanceof CustomQuestionWaiverModel) {
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), null, ((CustomQuestionWaiverModel) cq).getOptions(), null, ((CustomQuestionWaiverModel) cq).getSignature(),
                 null, ((CustomQuestionWaiverModel) cq).getWaiver(), null, null, null, null, null, null);
      } else if (cq instanceof CustomQuestionImageWaiverModel) {
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), null, ((CustomQuestionImageWaiverModel) cq).getOptions(), null, ((CustomQuestionImageWaiverModel) cq).getSignature(),
                 ((CustomQuestionImageWaiverModel) cq).getImage(), null, null, null, null, null, null, null);
      } else if (cq instanceof CustomQuestionVideoModel) {
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), null, ((CustomQuestionVideoModel) cq).getOptions(), ((CustomQuestionVideoModel) cq).getVideo(), null,
                 null, null, null, null, null, null, null, null);
      } else if (cq instanceof CustomQuestionSingleModel) {
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), null, ((CustomQuestionSingleModel) cq).getOptions(), null, null, null, null, null,
                 null, null, null, null, null);
      } else if (cq instanceof CustomQuestionDateModel) {
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), ((CustomQuestionDateModel) cq).getAnswer_length(), null, null, null, null, null, null,
                 null, null, null, null, null);
      } else if (cq instanceof CustomQuestionDocModel) {
         // Doc questions carry only their extra instructions; no options slot is filled.
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(),
                 cq.getAnswer(), null, null, null, null, null, null, ((CustomQuestionDocModel) cq).getDoc_additional_instructions(),
                 null, null, null, null, null);
      } else if (cq instanceof CustomQuestionCertificationModel) {
         // Certification fills the last five slots: number, valid_from, valid_to, file_upload and
         // additional_instructions, with all eight before them null.
         return new CustomQuestionJson(cq.getId(), cq.getQuestion(), cq.getCompulsory(), cq.getTimeout(), cq.getPause_time(), cq.getType(), cq.getAnswer(), null, null, null, null, null, null, null,
                 ((CustomQuestionCertificationModel) cq).getNumber(), ((CustomQuestionCertificationModel) cq).getValid_from(), ((CustomQuestionCertificationModel) cq).getValid_to(),
                 ((CustomQuestionCertificationModel) cq).getFile_upload(), ((CustomQuestionCertificationModel) cq).getAdditional_instructions());
      } else {
         // The exception propagates out of the serialization call, so an unhandled subclass fails
         // the whole write rather than emitting partial JSON.
         throw new RuntimeException("Not support data type");
      }
   }

   /**
    * Fields not owned by the chosen subclass are discarded. For example, options sent on a text
    * question do not reach the text model.
    */
   @FromJson
   public final CustomQuestion fromJson(CustomQuestionJson json) {
      Intrinsics.checkNotNullParameter(json, "json");
      CustomQuestionType type = json.getType();
      // A missing type is read as a plain text question
      if (type == null) {
         // json.getType() is passed through unchanged, so this text model keeps a null type rather
         // than text.
         return new CustomQuestionTextModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getAnswer_length());
      }
      // All ten CustomQuestionType constants have a case, so the default is reached only if a
      // constant is added without a matching case.
      switch (type) {
         case certification:
            return new CustomQuestionCertificationModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getNumber(), json.getValid_from(), json.getValid_to(), json.getFile_upload(), json.getAdditional_instructions());
         case doc:
            return new CustomQuestionDocModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getDoc_additional_instructions());
         case date:
            // Dates are read with answer_length, matching the slot toJson writes for them.
            return new CustomQuestionDateModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getAnswer_length());
         case single:
            return new CustomQuestionSingleModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getOptions());
         case video:
            return new CustomQuestionVideoModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getOptions(), json.getVideo());
         case imagewaiver:
            return new CustomQuestionImageWaiverModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getOptions(), json.getSignature(), json.getImage());
         case waiver:
            return new CustomQuestionWaiverModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getOptions(), json.getSignature(), json.getWaiver());
         case multi:
            return new CustomQuestionMultiModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getOptions());
         case paragraph:
            return new CustomQuestionParagraphModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getAnswer_length());
         case text:
            return new CustomQuestionTextModel(json.getId(), json.getQuestion(), json.getCompulsory(), json.getTimeout(), json.getPause_time(), json.getType(), json.getAnswer(), json.getAnswer_length());
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
