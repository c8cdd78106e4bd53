/*
 * Two-argument Kotlin function that receives the result of the sign-in questionnaire request made
 * when auto sign setup is confirmed. It always dismisses the loading dialog first. If the request
 * failed it stops there. If questions exist it navigates to the questions page with the new
 * AutoSignModel, the location and the questions. Otherwise it clears the model's questionnaire
 * response, saves the model through AutoSignManager and pops back.
 */
package com.galrelor.wolmobile2.account.autosign;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galrelor.wolmobile2.helpers.AutoSignManager;
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment;
import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.BasicQuestionModel;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.SignInQuestionnaireModel;

import app.resources2.ResourceIdsPrimary;

import dialogs.LoadingDialog;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AutoSignInSetupQuestionnaireCallback extends Lambda implements Function2 {
   final View view;
   final AutoSignInSetupModeFragment fragment;

   AutoSignInSetupQuestionnaireCallback(View view, AutoSignInSetupModeFragment fragment) {
      super(2);
      this.view = view;
      this.fragment = fragment;
   }

   public final void onSignInQuestionnaire(SignInQuestionnaireModel questionnaire, ErrorModel error) {
      LoadingDialog.INSTANCE.dismiss();
      if (questionnaire == null && error != null) {
         // Nothing is saved when the request fails; the screen stays open.
         return;
      }
      // A null questionnaire without an error, or one that is entirely empty, is handled like
      // having no questions.
      if (questionnaire != null && !questionnaire.isAllEmpty()) {
         // The question list is turned into an array for the navigation arguments, with
         // questions_back_destination passed as the back target.
         NavController navController = Navigation.findNavController(this.view);
         ActionSignInOutQuestionsDirections.Companion factory = ActionSignInOutQuestionsDirections.Companion;
         String pageType = SignInOutQuestionsFragment.PageType.SignInRequires.getValue();
         AutoSignModel autoSignModel = AutoSignInSetupModeFragment.getAutoSignModel(this.fragment);
         LocationModel locationModel = AutoSignInSetupModeFragment.getLocationModel(this.fragment);
         List questions = questionnaire.getQuestions();
         navController.navigate(factory.create(pageType, autoSignModel, locationModel, questions != null ? (BasicQuestionModel[])questions.toArray(new BasicQuestionModel[0]) : null, null, null, null, null, ResourceIdsPrimary.questions_back_destination, null));
      } else {
         AutoSignModel currentModel = AutoSignInSetupModeFragment.getAutoSignModel(this.fragment);
         if (currentModel != null) {
            // Clears any earlier questionnaire response so the saved model carries none.
            currentModel.setSignInQuestionnaireResponseModel(null);
         }

         AutoSignManager autoSignHelper = AutoSignManager.INSTANCE;
         AutoSignModel modelToSave = AutoSignInSetupModeFragment.getAutoSignModel(this.fragment);
         // onConfirmClick assigns the model before it sends the request, so it is set by the time
         // this runs.
         Intrinsics.checkNotNull(modelToSave);
         // Mask 4 marks the third parameter as defaulted, so only the first false is used and the
         // second flag takes updateAutoSign's default.
         AutoSignManager.updateAutoSign$default(autoSignHelper, modelToSave, false, false, 4, null);
         Navigation.findNavController(this.view).popBackStack(ResourceIdsPrimary.back_destination, false);
      }

   }

   @Override
   public Object invoke(Object o, Object o1) {
      // Casts the two untyped arguments to their models; the result is always Unit.
      onSignInQuestionnaire((SignInQuestionnaireModel) o, (ErrorModel) o1);
      return Unit.INSTANCE;
   }
}
