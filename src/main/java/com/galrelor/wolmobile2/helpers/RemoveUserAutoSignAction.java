/*
 * Removes one user's per-user auto-sign entry from the stored list. It runs on a background thread
 * started by AutoSignManager.removeUserAutoSigns, and it matches the user by code rather than id.
 */
package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.UserBasedAutoSignModel;
import com.galrelor.wolmobile2.models.UserModel;

import app.location.AppPreferences;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 按用户 code 从已保存的用户自动签到列表中移除该用户的条目。
 */
final class RemoveUserAutoSignAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final UserModel user;

    RemoveUserAutoSignAction(UserModel userModel) {
        super(0);
        this.user = userModel;
    }

    public final void removeUserAutoSign() {
        List<UserBasedAutoSignModel> userBasedAutoSign = AppPreferences.INSTANCE.getUserBasedAutoSign();
        Object result = null;
        if (userBasedAutoSign != null) {
            Iterator<UserBasedAutoSignModel> it = userBasedAutoSign.iterator();
            while (it.hasNext()) {
                UserBasedAutoSignModel next = it.next();
                // Only the first entry with an equal code is removed; a null code matches an entry
                // whose code is also null.
                if (Intrinsics.areEqual(user.getCode(), next.getUser().getCode())) {
                    result = next;
                    break;
                }
            }
        }
        if (result != null) {
            // Removal works on a mutable copy, and the copy is what gets stored; nothing is stored
            // when no entry matched.
            List mutableList = kotlin.collections.CollectionsKt.toMutableList((Collection) userBasedAutoSign);
            mutableList.remove(result);
            AppPreferences.INSTANCE.setUserBasedAutoSign(mutableList);
        }
    }

    @Override
    public Object invoke() {
        removeUserAutoSign();
        return Unit.INSTANCE;
    }
}
