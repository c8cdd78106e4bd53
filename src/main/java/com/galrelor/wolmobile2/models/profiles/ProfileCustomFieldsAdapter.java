/*
 * Converts custom profile fields between their flat JSON form and typed value models through a
 * pair of Moshi adapter methods. fromJson copies the element's metadata into a
 * CustomFieldElementModel, picks a value model class by the element's type string and fills it
 * from the parts of the JSON value that kind uses, falling back to short text. toJson goes the
 * other way by instanceof checks on the value model and builds a JSON value from the matching
 * fields. The two directions are not symmetric: toJson keeps less element metadata than fromJson
 * reads.
 */
package com.galrelor.wolmobile2.models.profiles;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class ProfileCustomFieldsAdapter {
    @FromJson
    public final CustomFieldElementModel fromJson(CustomFieldElementModelJSON customFieldElementModelJSON) {
        Intrinsics.checkNotNullParameter(customFieldElementModelJSON, "element");
        // The last argument leaves the value empty; setValue below fills it once the type has been
        // resolved.
        CustomFieldElementModel customFieldElementModel = new CustomFieldElementModel(customFieldElementModelJSON.getId(), customFieldElementModelJSON.getTitle(), customFieldElementModelJSON.is_unique(), customFieldElementModelJSON.is_mandatory(), customFieldElementModelJSON.is_visible(), customFieldElementModelJSON.is_readonly(), customFieldElementModelJSON.getType(), customFieldElementModelJSON.getPointer_type(), customFieldElementModelJSON.getKey(), null);
        CustomFieldElementValueModelJson value = customFieldElementModelJSON.getValue();
        String type = customFieldElementModelJSON.getType();
        CustomFieldElementValueModel customFieldElementValueModel = null;
        // A null type skips the switch entirely and falls through to the short-text fallback
        // below.
        if (type != null) {
            switch (type) {
                // The case labels are the same strings as the CustomFieldElementType values; a
                // label that does not match sends that kind to the default branch and so to short
                // text.
                case "address":
                    customFieldElementValueModel = new CustomFieldElementValueAddressModel(value != null ? value.getValue() : null);
                    break;
                case "number":
                    customFieldElementValueModel = new CustomFieldElementValueNumberModel(value != null ? value.getValue() : null);
                    break;
                case "short-text":
                    customFieldElementValueModel = new CustomFieldElementValueShortTextModel(value != null ? value.getValue() : null);
                    break;
                case "person":
                    // Person values keep the JSON type and list and ignore the plain value field.
                    customFieldElementValueModel = new CustomFieldElementValuePersonModel(value != null ? value.getType() : null, value != null ? value.getList() : null);
                    break;
                case "time":
                    // Time and date share one shape: type, start, end and the plain value, all
                    // copied from the JSON value object.
                    customFieldElementValueModel = new CustomFieldElementValueTimeModel(value != null ? value.getType() : null, value != null ? value.getStart() : null, value != null ? value.getEnd() : null, value != null ? value.getValue() : null);
                    break;
                case "date":
                    customFieldElementValueModel = new CustomFieldElementValueDateModel(value != null ? value.getType() : null, value != null ? value.getStart() : null, value != null ? value.getEnd() : null, value != null ? value.getValue() : null);
                    break;
                case "long-text":
                    customFieldElementValueModel = new CustomFieldElementValueLongTextModel(value != null ? value.getValue() : null);
                    break;
                case "email":
                    customFieldElementValueModel = new CustomFieldElementValueEmailModel(value != null ? value.getValue() : null);
                    break;
                case "phone":
                    customFieldElementValueModel = new CustomFieldElementValuePhoneModel(value != null ? value.getValue() : null);
                    break;
                case "options":
                    // Options read three fields: the option list, the selected entry and the type.
                    customFieldElementValueModel = new CustomFieldElementValueOptionsModel(value != null ? value.getOptions() : null, value != null ? value.getSelected() : null, value != null ? value.getType() : null);
                    break;
                case "checkbox":
                    customFieldElementValueModel = new CustomFieldElementValueCheckboxModel(value != null ? value.getValue() : null);
                    break;
                default:
                    break;
            }
        }
        // Unknown or missing types are treated as short text
        if (customFieldElementValueModel == null) {
            customFieldElementValueModel = new CustomFieldElementValueShortTextModel(value != null ? value.getValue() : null);
        }
        customFieldElementModel.setValue(customFieldElementValueModel);
        return customFieldElementModel;
    }

    @ToJson
    public final CustomFieldElementModelJSON toJson(CustomFieldElementModel customFieldElementModel) {
        CustomFieldElementValueModelJson customFieldElementValueModelJson;
        Intrinsics.checkNotNullParameter(customFieldElementModel, "element");
        CustomFieldElementModelJSON customFieldElementModelJSON = new CustomFieldElementModelJSON(customFieldElementModel.getId(), null, null, null, null, null, customFieldElementModel.getType(), null, customFieldElementModel.getKey(), null);
        CustomFieldElementValueModel value = customFieldElementModel.getValue();
        // Each branch copies the value model's fields into fixed slots of the JSON value: first
        // the plain value, third selected, fourth type, fifth list, sixth and seventh start and
        // end.
        if (value instanceof CustomFieldElementValueShortTextModel) {
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(((CustomFieldElementValueShortTextModel) value).getValue(), null, null, null, null, null, null);
        } else if (value instanceof CustomFieldElementValueLongTextModel) {
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(((CustomFieldElementValueLongTextModel) value).getValue(), null, null, null, null, null, null);
        } else if (value instanceof CustomFieldElementValueEmailModel) {
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(((CustomFieldElementValueEmailModel) value).getValue(), null, null, null, null, null, null);
        } else if (value instanceof CustomFieldElementValueNumberModel) {
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(((CustomFieldElementValueNumberModel) value).getValue(), null, null, null, null, null, null);
        } else if (value instanceof CustomFieldElementValueOptionsModel) {
            // Options write back the selection and type but not the option list that fromJson
            // read, so the list is absent in the output.
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(null, null, ((CustomFieldElementValueOptionsModel) value).getSelected(), ((CustomFieldElementValueOptionsModel) value).getType(), null, null, null);
        } else if (value instanceof CustomFieldElementValuePersonModel) {
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(null, null, null, ((CustomFieldElementValuePersonModel) value).getType(), ((CustomFieldElementValuePersonModel) value).getList(), null, null);
        } else if (value instanceof CustomFieldElementValuePhoneModel) {
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(((CustomFieldElementValuePhoneModel) value).getValue(), null, null, null, null, null, null);
        } else if (value instanceof CustomFieldElementValueDateModel) {
            CustomFieldElementValueDateModel customFieldElementValueDateModel = (CustomFieldElementValueDateModel) value;
            String type = customFieldElementValueDateModel.getType();
            String start = customFieldElementValueDateModel.getStart();
            String end = customFieldElementValueDateModel.getEnd();
            String value2 = customFieldElementValueDateModel.getValue();
            // Example: a date value with type, start, end and value lands in slots four, six,
            // seven and one, the same fields fromJson reads, so date and time values come back
            // whole on a round trip.
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(value2, null, null, type, null, start, end);
        } else if (value instanceof CustomFieldElementValueTimeModel) {
            CustomFieldElementValueTimeModel customFieldElementValueTimeModel = (CustomFieldElementValueTimeModel) value;
            String type2 = customFieldElementValueTimeModel.getType();
            String start2 = customFieldElementValueTimeModel.getStart();
            String end2 = customFieldElementValueTimeModel.getEnd();
            String value3 = customFieldElementValueTimeModel.getValue();
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(value3, null, null, type2, null, start2, end2);
        } else if (value instanceof CustomFieldElementValueAddressModel) {
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(((CustomFieldElementValueAddressModel) value).getValue(), null, null, null, null, null, null);
        } else {
            // A null value or any model class not listed above reaches this throw, since
            // instanceof is false for null.
            if (!(value instanceof CustomFieldElementValueCheckboxModel)) {
                throw new RuntimeException("Not support data type");
            }
            customFieldElementValueModelJson = new CustomFieldElementValueModelJson(((CustomFieldElementValueCheckboxModel) value).getValue(), null, null, null, null, null, null);
        }
        // The value is attached last, mirroring fromJson, because the element was constructed with
        // an empty value slot.
        customFieldElementModelJSON.setValue(customFieldElementValueModelJson);
        return customFieldElementModelJSON;
    }
}
