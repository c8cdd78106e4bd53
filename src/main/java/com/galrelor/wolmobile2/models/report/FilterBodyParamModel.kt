/*
 * Pairs one location filter with one people-type filter in a single value.
 */
package com.galrelor.wolmobile2.models.report

data class FilterBodyParamModel(
    val location: LocationReportFilterModel,
    val people_type: PeopleTypeReportFilterModel
)
