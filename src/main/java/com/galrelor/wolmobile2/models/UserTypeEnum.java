/*
 * Enumerates two user type constants, staff and sp.
 */
package com.galrelor.wolmobile2.models;

public enum UserTypeEnum {
    staff,sp
}
