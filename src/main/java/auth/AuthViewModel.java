package auth;

import app.api.WolApiClient;
import app.location.AppPreferences;

import androidx.lifecycle.ViewModel;

import com.galrelor.wolmobile2.login.LoginActivity;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.SendCodeModel;
import com.galrelor.wolmobile2.models.UserModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * @brief   AuthViewModel is a [ViewModel] subclass.
 */
public final class AuthViewModel extends ViewModel {

    /**
     * @brief   A helper function over the class instance for calling [addUser].
     *
     * @param   viewModel The instance of this class.
     * @param   userModel The [com.galrelor.wolmobile2.models.UserModel]? instance to be added.
     */
    public static void delegateAddUser(AuthViewModel viewModel, UserModel userModel) {
        // Static entry point used by the send-code callback; a null user is ignored inside
        // addUser.
        viewModel.addUser(userModel);
    }

    /**
     * @brief   Add an entry to the [AppPreferences.setAllUsers] list.
     *
     * @param   userModel The [com.galrelor.wolmobile2.models.UserModel]? instance to be added. The passed value can be null.
     */
    private void addUser(UserModel userModel) {
        if (userModel != null) {
            AppPreferences preferences = AppPreferences.INSTANCE;
            List<UserModel> allUsers = preferences.getAllUsers();
            // The stored list may be immutable (getAllUsers can hand back a listOf), so it is
            // copied before adding; with no stored list the user starts a new list of one.
            allUsers = allUsers == null ? new ArrayList<>() : new ArrayList<>(allUsers);
            // There is no duplicate check, so adding the same user twice stores two entries.
            allUsers.add(userModel);
            // The whole list is written back, replacing the stored one.
            preferences.setAllUsers(allUsers);
        }
    }

    /**
     * @brief   To perform [sendCode] API request.
     *
     * @param   text The target text as verification code.
     * @param   callback The callback to be notified with.
     */
    public void sendCode(final String text, final Function2 callback) {
        // Stores the returned user, reloads the home data and forwards the welcoming text.
        final class SendCodeCallback extends Lambda implements Function2 {
            SendCodeCallback() {
                super(2);
            }

            public final void onSendCode(SendCodeModel model, ErrorModel error) {
                if (model != null) {
                    // While adding an account the user is appended to the saved list; otherwise it
                    // replaces the current user.
                    if (LoginActivity.Companion.getAddAccountFlag()) {
                        delegateAddUser(AuthViewModel.this, model.getUser());
                    } else {
                        AppPreferences.INSTANCE.setSavedUser(model.getUser());
                    }
                    // The home result is discarded by EmptyHomeCallback.
                    WolApiClient.Companion.getInstance().getHome(EmptyHomeCallback.INSTANCE);
                    callback.invoke(model.getWelcoming(), error);
                } else {
                    // Without a model the callback still fires, with null text and the error.
                    callback.invoke(null, error);
                }
            }

            @Override
            public Object invoke(Object first, Object second) {
                onSendCode((SendCodeModel) first, (ErrorModel) second);
                return Unit.INSTANCE;
            }
        }
        WolApiClient.Companion.getInstance().sendCode(text, new SendCodeCallback());
    }

    /**
     * @brief   To perform [requestForgotCode] API request.
     *
     * @param   callback The callback to be notified with.
     */
    public void requestCode(String text1, String text2, Function2 callback) {
        WolApiClient.Companion.getInstance().requestForgotCode(text1, text2, new RequestCodeCallback(callback));
    }
}
