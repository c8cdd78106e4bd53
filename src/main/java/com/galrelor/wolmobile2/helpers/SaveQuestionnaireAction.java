/*
 * Saves a sign-in questionnaire onto the saved user's auto-sign entry for a given location. It
 * runs on a background thread started by AutoSignManager.saveSignInQuestionnaire. The entry is
 * found in two steps: first the per-user entry by saved user id, then the auto-sign whose
 * identifier equals the one derived from the location. buildSignInQuestionnaire later reads the
 * stored model back when a sign-in request is built.
 */
package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel;
import com.galrelor.wolmobile2.models.UserBasedAutoSignModel;
import com.galrelor.wolmobile2.models.UserModel;

import app.location.AppPreferences;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 将签到问卷的问题列表存入当前用户对应位置的自动签到条目，并重新保存用户自动签到列表。
 */
final class SaveQuestionnaireAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final LocationModel location;
    final SignInQuestionnaireResponseModel questionnaire;

    SaveQuestionnaireAction(SignInQuestionnaireResponseModel signInQuestionnaireResponseModel, LocationModel locationModel) {
        super(0);
        this.questionnaire = signInQuestionnaireResponseModel;
        this.location = locationModel;
    }

    public final void saveQuestionnaire() {
        // A new model holding only the questions; its second field is null, whatever the passed
        // questionnaire held there.
        SignInQuestionnaireResponseModel signInQuestionnaireResponseModel = new SignInQuestionnaireResponseModel(questionnaire.getQuestions(), null);
        String identifier = AutoSignModel.Companion.getIdentifier(location);
        List<UserBasedAutoSignModel> userBasedAutoSign = AppPreferences.INSTANCE.getUserBasedAutoSign();
        // Nothing is saved when the location yields no identifier or no list is stored.
        if (identifier == null || userBasedAutoSign == null) {
            return;
        }
        Iterator<UserBasedAutoSignModel> it = userBasedAutoSign.iterator();
        int userIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                userIndex = -1;
                break;
            }
            UserBasedAutoSignModel next = it.next();
            UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
            // The user is matched by id, while the loop leaves userIndex at -1 when no entry
            // matches.
            if (Intrinsics.areEqual(savedUser != null ? savedUser.getId() : null, next.getUser().getId())) {
                break;
            }
            userIndex++;
        }
        if (userIndex >= 0) {
            Iterator<AutoSignModel> it2 = userBasedAutoSign.get(userIndex).getAutoSigns().iterator();
            int autoSignIndex = 0;
            while (true) {
                if (!it2.hasNext()) {
                    autoSignIndex = -1;
                    break;
                } else if (Intrinsics.areEqual(it2.next().getIdentifier(), identifier)) {
                    break;
                } else {
                    autoSignIndex++;
                }
            }
            // Only an existing entry is updated; a location without an entry is not added here.
            if (autoSignIndex >= 0) {
                userBasedAutoSign.get(userIndex).getAutoSigns().get(autoSignIndex).setSignInQuestionnaireResponseModel(signInQuestionnaireResponseModel);
                AppPreferences.INSTANCE.setUserBasedAutoSign(userBasedAutoSign);
            }
        }
    }

    @Override
    public Object invoke() {
        saveQuestionnaire();
        return Unit.INSTANCE;
    }
}
