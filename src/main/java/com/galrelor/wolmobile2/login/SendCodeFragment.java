/*
 * Drives the six-box access-code screen of the login flow. Each box gets a CodeTextWatcher, which
 * cuts input to one character, and a CodeInputChangeListener, which writes it back and moves
 * focus; a key listener steps back on delete. The codeInputs array, filled in onViewCreated, is
 * the shared list they index into. The login button joins the boxes into one code and sends it
 * through the AuthViewModel, and VerifyCodeCallback either shakes and clears the boxes on error or
 * moves on. Static flags on LoginActivity's companion choose between first login and adding
 * another account, and carry a pasted code into restoreSavedCode.
 */
package com.galrelor.wolmobile2.login;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.api.WolApiClient;

import auth.AuthViewModel;

import com.galrelor.wolmobile2.MainActivity;
import com.galrelor.wolmobile2.databinding.SendCodeFragmentBinding;
import com.galrelor.wolmobile2.helpers.PushNotificationHelper;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.HomeModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.view.component.CutCopyPasteEditText;

import dialogs.LoadingDialog;

import app.android.AndroidExtensionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import network.ServerSettings;

import app.location.AppPreferences;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.resources2.ResourceIdsPrimary;
import app.resources2.StringIds;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;

import kotlin.jvm.functions.Function2;

import delegates.FragmentViewBindingDelegate;

public final class SendCodeFragment extends ToolbarFragment implements CutCopyPasteEditText.OnCutCopyPasteListener {
    /**
     * Property reference handed to the binding delegate in getBinding; index 0 is its only entry.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(SendCodeFragment.class, "binding",
            "getBinding()Lcom/galrelor/wolmobile2/databinding/SendCodeFragmentBinding;", 0))};
    private final FragmentViewBindingDelegate bindingDelegate = new FragmentViewBindingDelegate(SendCodeFragmentBinding.class);
    /**
     * Empty until onViewCreated fills it with the six boxes in order, so every listener's index
     * lookup assumes the view has been created.
     */
    private EditText[] codeInputs = new EditText[0];
    /**
     * Terms-agreement state, flipped by the check image. onLoginClick needs it true unless an
     * account is being added.
     */
    private boolean agreed;
    /**
     * Counts logo taps from 0 to 7 before the server button is shown.
     */
    private int serverTapCount;
    private final Lazy viewModel;

    /**
     * The store owner is resolved lazily, once and without locking, and is shared by the store and
     * factory providers. The AuthViewModel therefore lives in this fragment's own ViewModelStore
     * and is built on the first getViewModel call.
     */
    public SendCodeFragment() {
        ParentFragmentProvider ownerProducer = new ParentFragmentProvider(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ViewModelStoreProvider(owner),
                new ViewModelFactoryProvider(this, owner));
    }

    /**
     * These static accessors let the helper classes and callbacks in this package reach private
     * members.
     */
    public static final SendCodeFragmentBinding bindingOf(SendCodeFragment fragment) {
        return fragment.getBinding();
    }

    public static final EditText[] codeInputsOf(SendCodeFragment fragment) {
        return fragment.codeInputs;
    }

    public static final boolean isViewDestroyedOf(SendCodeFragment fragment) {
        return fragment.isViewDestroyed();
    }

    public static final void verifyCodeFor(SendCodeFragment fragment, String code) {
        fragment.verifyCode(code);
    }

    public static final void hideKeyboardFor(SendCodeFragment fragment) {
        fragment.hideKeyboard();
    }

    public static final Editable editableOf(SendCodeFragment fragment, String text) {
        return fragment.toEditable(text);
    }

    /**
     * Shows the checked or unchecked icon to match agreed; call it after every change to that
     * field.
     */
    private final void updateCheckIcon() {
        getBinding().imageViewCheck.setImageResource(this.agreed ? StringIds.checkboxChecked : StringIds.checkboxUnchecked);
    }

    @Override
    public void onCopy() {
    }

    @Override
    public void onCut() {
    }

    /**
     * Builds the code by joining the six boxes in order, so boxes 1,2,3,4,5,6 give "123456". Empty
     * boxes add nothing, which means a partly filled set is still sent and only an all-empty set
     * does nothing. The loading dialog shown here is dismissed either by the duplicate check or by
     * VerifyCodeCallback.
     */
    private final void submitCode() {
        Editable newAddCode = this.getBinding().etCode0.getText();
        Editable editable = this.getBinding().etCode1.getText();
        Editable editable2 = this.getBinding().etCode2.getText();
        Editable editable3 = this.getBinding().etCode3.getText();
        Editable editable4 = this.getBinding().etCode4.getText();
        Editable editable5 = this.getBinding().etCode5.getText();
        String code2 = "" + newAddCode + editable + editable2 + editable3 + editable4 + editable5;
        if (!(code2.length() == 0)) {
            LoadingDialog.INSTANCE.show(getContext(), false);
            if (LoginActivity.Companion.getAddAccountFlag()) {
                // An account already stored under this code is not added twice
                List usersList = AppPreferences.INSTANCE.getAllUsers();
                UserModel userModel = null;
                if (usersList != null) {
                    Iterator it = usersList.iterator();
                    while (it.hasNext()) {
                        UserModel next = (UserModel) it.next();
                        if (Intrinsics.areEqual(next.getCode(), code2)) {
                            userModel = next;
                            break;
                        }
                    }
                }
                // A stored user with the same code ends the add-account activity at once, with no
                // server call.
                if (userModel != null) {
                    LoadingDialog.INSTANCE.dismiss();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                // For a new account the notification token is cleared and the home data is
                // requested. SubmitCallback then refreshes the token and verifies the code,
                // whatever getHome reports.
                AppPreferences.INSTANCE.setNotificationToken(null);
                WolApiClient.Companion.getInstance().getHome(new SubmitCallback(this, code2));
                return;
            }
            verifyCode(code2);
        }
    }

    /**
     * Reads the first clipboard item. itemCount stays -1 when there is no clipboard service or no
     * clip, which skips everything. Text of 1 to 6 characters is stored as LoginActivity's pending
     * code and handed to restoreSavedCode. That method fills the boxes only for exactly 6
     * characters, so a shorter paste is stored and then dropped.
     */
    @Override
    public void onPaste() {
        Object systemService;
        Activity activity = getActivity();
        CharSequence str = null;
        if (activity != null) {
            systemService = activity.getSystemService("clipboard");
        } else {
            systemService = null;
        }
        if (!(systemService instanceof ClipboardManager)) {
            systemService = null;
        }
        ClipboardManager clipboardManager = (ClipboardManager) systemService;
        ClipData clip;
        int itemCount;
        if (clipboardManager != null && (clip = clipboardManager.getPrimaryClip()) != null) {
            itemCount = clip.getItemCount();
        } else {
            itemCount = -1;
        }
        if (itemCount > 0) {
            if (clipboardManager != null) {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip != null) {
                    ClipData.Item item = primaryClip.getItemAt(0);
                    if (item != null) {
                        str = item.getText();
                    }
                }
            }
            String pastedText = String.valueOf(str);
            if (pastedText.length() > 0 && pastedText.length() <= 6) {
                LoginActivity.Companion.setNewAddCode(pastedText);
                restoreSavedCode();
            }
        }
    }

    /**
     * Spreads a pending six-character code over the boxes, one character per box. Every setText
     * goes through the watcher and listener, so focus walks forward and the keyboard hides after
     * the last box. The pending code is cleared in every case, so it is used at most once;
     * onResume and onPaste both call here.
     */
    private final void restoreSavedCode() {
        String newAddCode = LoginActivity.Companion.getNewAddCode();
        if (!(newAddCode == null || newAddCode.length() == 0) && newAddCode.length() == 6) {
            this.getBinding().etCode0.setText(String.valueOf(newAddCode.charAt(0)), TextView.BufferType.NORMAL);
            this.getBinding().etCode1.setText(String.valueOf(newAddCode.charAt(1)), TextView.BufferType.NORMAL);
            this.getBinding().etCode2.setText(String.valueOf(newAddCode.charAt(2)), TextView.BufferType.NORMAL);
            this.getBinding().etCode3.setText(String.valueOf(newAddCode.charAt(3)), TextView.BufferType.NORMAL);
            this.getBinding().etCode4.setText(String.valueOf(newAddCode.charAt(4)), TextView.BufferType.NORMAL);
            this.getBinding().etCode5.setText(String.valueOf(newAddCode.charAt(5)), TextView.BufferType.NORMAL);
        }
        LoginActivity.Companion.setNewAddCode(null);
    }

    /**
     * Read through the delegate on every call. VerifyCodeCallback checks isViewDestroyed before it
     * uses the binding.
     */
    private final SendCodeFragmentBinding getBinding() {
        return (SendCodeFragmentBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel.getValue();
    }

    /**
     * Each box gets its own watcher, which cuts its text down and forwards the result to the given
     * listener.
     */
    private final void addCodeWatcher(EditText et, Function1<? super String, Unit> function1) {
        et.addTextChangedListener(new CodeTextWatcher(et, function1));
    }

    private static final void onCheckClick(SendCodeFragment sendCodeFragment, View view) {
        sendCodeFragment.agreed = !sendCodeFragment.agreed;
        sendCodeFragment.updateCheckIcon();
    }

    /**
     * Agreement is not required in add-account mode, where the check and agree text are hidden.
     * Otherwise a toast asks for acceptance and nothing is sent.
     */
    private static final void onLoginClick(SendCodeFragment sendCodeFragment, View view) {
        if (sendCodeFragment.agreed || LoginActivity.Companion.getAddAccountFlag()) {
            sendCodeFragment.submitCode();
            return;
        }
        Context context = view.getContext();
        AndroidExtensionsKt.showToast(context, TextIds.acceptTermsRequired);
    }

    // Every eighth tap on the logo reveals the server switch
    private static final void onServerToggleClick(SendCodeFragment sendCodeFragment, View view) {
        // Taps one to seven keep the button hidden (8 is View.GONE). The eighth tap resets the
        // count, shows the button (0 is VISIBLE) and labels it by whether the base URL contains
        // "demo".
        if (sendCodeFragment.serverTapCount < 7) {
            sendCodeFragment.serverTapCount++;
            sendCodeFragment.getBinding().btnServer.setVisibility(8);
            return;
        }
        sendCodeFragment.serverTapCount = 0;
        sendCodeFragment.getBinding().btnServer.setVisibility(0);
        sendCodeFragment.getBinding().btnServer.setText(StringsKt.contains(WolApiClient.Companion.getInstance().getBaseUrl(), "demo", false) ? "Server: Demo" : "Server: Production");
    }

    /**
     * Toggles between the two API hosts. The saved demo flag, the client's base URL and
     * ServerSettings are all updated together, and the label is then reread from the new URL.
     */
    private static final void onServerSwitchClick(SendCodeFragment sendCodeFragment, View view) {
        if (StringsKt.contains(WolApiClient.Companion.getInstance().getBaseUrl(), "demo", false)) {
            AppPreferences.INSTANCE.setDemoServer(false);
            WolApiClient.Companion.getInstance().setBaseUrl("https://api.service.example/wolmobilev1");
        } else {
            AppPreferences.INSTANCE.setDemoServer(true);
            WolApiClient.Companion.getInstance().setBaseUrl("https://demoapi.service.example/wolmobilev1");
        }
        ServerSettings.Companion.getInstance().updateBaseUrl(WolApiClient.Companion.getInstance().getBaseUrl());
        sendCodeFragment.getBinding().btnServer.setText(AndroidExtensionsKt.getAppString(StringsKt.contains(WolApiClient.Companion.getInstance().getBaseUrl(), "demo", false) ? TextIds.serverDemo : TextIds.serverProduction));
    }

    /**
     * Runs for every key pressed in box index. Only a delete key (67) on key-down (action 0) moves
     * focus to the previous box, and box 0 stays where it is. It always returns false, so the key
     * still gets its normal handling.
     */
    private static final boolean onBackspaceKey(int index, SendCodeFragment fragment, View v, int keyCode, KeyEvent event) {
        if (event.getAction() != 0 || event.getKeyCode() != 67) {
            return false;
        }
        if (index > 0) {
            fragment.codeInputs[index - 1].requestFocus();
        }
        return false;
    }

    /**
     * Navigates only while the current destination is this screen, so a second tap after
     * navigation has started does not fire the action again from another destination.
     */
    private static final void onNoCodeClick(View it) {
        NavController navController = Navigation.findNavController(it);
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == ResourceIdsPrimary.sendCodeFragment) {
            navController.navigate(LoginDirections.Companion.actionDefault());
        }
    }

    /**
     * The callback dismisses the loading dialog and handles both the error case and the success
     * case.
     */
    private final void verifyCode(String str) {
        getViewModel().sendCode(str, new VerifyCodeCallback(this));
    }

    /**
     * Uses the last box's context and view to hide the soft keyboard.
     */
    private final void hideKeyboard() {
        if (getBinding().etCode5.getContext() != null) {
            Context context = getBinding().etCode5.getContext();
            CutCopyPasteEditText cutCopyPasteEditText = getBinding().etCode5;
            AndroidExtensionsKt.hideKeyboard(context, cutCopyPasteEditText);
        }
    }

    private final Editable toEditable(String text) {
        Editable newEditable = Editable.Factory.getInstance().newEditable(text);
        return newEditable;
    }

    /**
     * Clears the toolbar title and returns the binding's root; the listeners are attached later,
     * in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle bundle) {
        setToolbarTitle(this, "");
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreSavedCode();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Window window;
        super.onViewCreated(view, savedInstanceState);
        EditText[] inputs = {getBinding().etCode0, getBinding().etCode1, getBinding().etCode2, getBinding().etCode3, getBinding().etCode4, getBinding().etCode5};
        this.codeInputs = inputs;
        Activity activity = getActivity();
        if (!(activity == null || (window = activity.getWindow()) == null)) {
            // Mode 32 is SOFT_INPUT_ADJUST_RESIZE, so the layout shrinks above the keyboard
            // instead of being covered by it.
            window.setSoftInputMode(32);
        }
        int i = 0;
        int length = inputs.length;
        // index is a fresh copy on each pass, so each lambda and listener keeps its own box
        // position.
        while (i < length) {
            EditText editText = inputs[i];
            int index = i;
            i++;
            addCodeWatcher(editText, new CodeInputChangeListener(editText, this, index));
            editText.setOnKeyListener((v, keyCode, event) -> onBackspaceKey(index, this, v, keyCode, event));
        }
        // Add-account mode hides the no-code button and the terms check and text, and swaps the
        // welcome text and the logo.
        if (LoginActivity.Companion.getAddAccountFlag()) {
            getBinding().buttonNoCode.setVisibility(8);
            getBinding().tvWelcome.setText(TextIds.addAccountWelcome);
            getBinding().imageView.setImageResource(StringIds.addAccountLogo);
            getBinding().imageViewCheck.setVisibility(8);
            getBinding().textViewAgree.setVisibility(8);
        }
        getBinding().buttonNoCode.setOnClickListener(v -> onNoCodeClick(v));
        getBinding().textViewAgree.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().imageViewCheck.setOnClickListener(v -> onCheckClick(this, v));
        getBinding().btnLogin.setOnClickListener(v -> onLoginClick(this, v));
        // Each box reports pastes to this fragment, so a paste into any box goes through onPaste.
        getBinding().etCode0.setOnCutCopyPasteListener(this);
        getBinding().etCode1.setOnCutCopyPasteListener(this);
        getBinding().etCode2.setOnCutCopyPasteListener(this);
        getBinding().etCode3.setOnCutCopyPasteListener(this);
        getBinding().etCode4.setOnCutCopyPasteListener(this);
        getBinding().etCode5.setOnCutCopyPasteListener(this);
        getBinding().imageView.setOnClickListener(v -> onServerToggleClick(this, v));
        getBinding().btnServer.setOnClickListener(v -> onServerSwitchClick(this, v));
    }

    /**
     * Runs after getHome. Both arguments are ignored; the token is refreshed and the stored code
     * is sent for verification.
     */
    static final class SubmitCallback extends Lambda implements Function2 {
        final SendCodeFragment fragment;
        final String code;

        SubmitCallback(SendCodeFragment sendCodeFragment, String code) {
            super(2);
            this.fragment = sendCodeFragment;
            this.code = code;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((HomeModel) obj, (ErrorModel) obj2);
            return Unit.INSTANCE;
        }

        public final void invoke(HomeModel home, ErrorModel error) {
            PushNotificationHelper.Companion.getInstance().refreshToken();
            SendCodeFragment.verifyCodeFor(this.fragment, this.code);
        }
    }

    static final class VerifyCodeCallback extends Lambda implements Function2 {
        final SendCodeFragment fragment;

        VerifyCodeCallback(SendCodeFragment sendCodeFragment) {
            super(2);
            this.fragment = sendCodeFragment;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((String) obj, (ErrorModel) obj2);
            return Unit.INSTANCE;
        }

        public final void invoke(String result, ErrorModel error) {
            LoadingDialog.INSTANCE.dismiss();
            // The dialog is dismissed before the view check, so it closes even when the screen is
            // gone. No binding is touched after the view is destroyed.
            if (SendCodeFragment.isViewDestroyedOf(this.fragment)) {
                return;
            }
            if (error != null) {
                // Shake the code boxes and show the error
                ObjectAnimator.ofFloat(SendCodeFragment.bindingOf(this.fragment).constraintLayoutCodes, "translationX", new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f}).setDuration(500L).start();
                Integer errorCode = error.getCode();
                // -65536 is opaque red (0xFFFF0000).
                SendCodeFragment.bindingOf(this.fragment).tvSetup6digitCode.setTextColor(-65536);
                TextView textView = SendCodeFragment.bindingOf(this.fragment).tvSetup6digitCode;
                // A code of 401 shows the invalid-code string. Any other code shows the server
                // message, then a tab, then the formatted code. With no code, only the message is
                // shown.
                textView.setText((errorCode == null || errorCode.intValue() != 401) ? (errorCode != null ? error.getMessage() + ("\t " + this.fragment.getString(TextIds.errorCodeFormat, errorCode)) : error.getMessage()) : AndroidExtensionsKt.getAppString(TextIds.invalidCode));
                // Clearing each box sends an empty value through its listener, which then skips
                // the focus move, so focus is set on the first box explicitly afterwards.
                for (EditText it : SendCodeFragment.codeInputsOf(this.fragment)) {
                    it.setText(SendCodeFragment.editableOf(this.fragment, ""));
                }
                SendCodeFragment.bindingOf(this.fragment).etCode0.requestFocus();
                return;
            }
            // On success the profile is fetched. An add-account activity then finishes, while
            // first login navigates to the congrats screen with the result.
            MainActivity.Companion.fetchProfile(true, null);
            if (LoginActivity.Companion.getAddAccountFlag()) {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            ConstraintLayout constraintLayout = SendCodeFragment.bindingOf(this.fragment).rootSendCode;
            Navigation.findNavController(constraintLayout).navigate(LoginDirections.Companion.actionCongrats(result));
        }
    }
}
