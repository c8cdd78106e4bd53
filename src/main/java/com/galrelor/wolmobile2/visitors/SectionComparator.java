/*
 * Orders visitor groups by their section value through Kotlin's compareValues, which puts a null
 * section before any non-null one and otherwise uses natural ordering.
 */
package com.galrelor.wolmobile2.visitors;

import com.galrelor.wolmobile2.models.visitors.LocalGroupVisitorSearch;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SectionComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((LocalGroupVisitorSearch) obj).getSection(), ((LocalGroupVisitorSearch) obj2).getSection());
    }
}
