/*
 * Orders person models by id using Kotlin's null-safe compareValues, so a person with a null id
 * sorts before any person with an id.
 */
package app.personsearch;

import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PersonIdComparator implements Comparator<CustomFieldPersonModel> {
   @Override
   public final int compare(CustomFieldPersonModel first, CustomFieldPersonModel second) {
      return ComparisonsKt.compareValues(first.getId(), second.getId());
   }
}
