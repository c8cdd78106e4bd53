/*
 * Lists the ten custom-question kinds, each holding a string value equal to its constant name;
 * CustomQuestionAdapter's fromJson switches on these constants to choose a model class.
 */
package com.galrelor.wolmobile2.models.customquestions;

public enum CustomQuestionType {
   text("text"),
   paragraph("paragraph"),
   multi("multi"),
   waiver("waiver"),
   imagewaiver("imagewaiver"),
   video("video"),
   single("single"),
   date("date"),
   doc("doc"),
   certification("certification");

   private final String value;
   public final String getValue() {
      return value;
   }

   CustomQuestionType(String value) {
      this.value = value;
   }

}
