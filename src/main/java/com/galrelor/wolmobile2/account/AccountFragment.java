/*
 * Shows the signed-in user's account screen: a greeting with the organisation name, a QR code
 * image, and tiles and buttons that navigate elsewhere or open help and feedback. onCreateView
 * sets the toolbar title and returns the bound root, onViewCreated binds the saved user and
 * attaches click handlers, and onResume rebuilds the greeting and QR image from AppPreferences
 * each time the screen resumes. The qrCodeValue field is written in onResume and read later by the
 * QR image's click handler, so that screen opens with the value last drawn. Most handlers are
 * shared stateless objects; the feedback and QR handlers are local classes because they reach into
 * this fragment.
 */
package com.galrelor.wolmobile2.account;

import delegates.FragmentViewBindingDelegate;

import app.android.AndroidExtensionsKt;
import app.location.AppPreferences;
import com.galrelor.wolmobile2.R;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.EncodeHintType;
import net.glxn.qrgen.android.QRCode;
import com.galrelor.wolmobile2.databinding.AccountFragmentBinding;
import com.galrelor.wolmobile2.models.AdminContactModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.LocationSettingsModel;
import com.galrelor.wolmobile2.models.OrganisationModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.view.component.SquaredConstraintLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import zendesk.configurations.Configuration;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;

public final class AccountFragment extends ToolbarFragment {
    /**
     * Holds the one property reference handed to the binding delegate; getBinding reads index 0,
     * so this array and the binding field must stay in step.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(AccountFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/AccountFragmentBinding;", 0))};
    /**
     * Supplies the AccountFragmentBinding; every view access below goes through getBinding rather
     * than this field directly.
     */
    private final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(AccountFragmentBinding.class);
    // Value shown in the account's QR code
    private String qrCodeValue;

    /**
     * Resolves the binding through the delegate, passing this fragment and the stored property
     * reference.
     */
    private final AccountFragmentBinding getBinding() {
        return (AccountFragmentBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Tells the user no e-mail route is available; its only button runs NoOpAction, so dismissing
     * the dialog does nothing more. The feedback handler calls it when there is no admin address
     * or no app can send the mail.
     */
    private final void showEmailUnavailableDialog() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AndroidExtensionsKt.showAlertDialog(requireContext, AndroidExtensionsKt.getAppString(TextIds.emailUnavailableTitle), AndroidExtensionsKt.getAppString(TextIds.emailUnavailableMessage), AndroidExtensionsKt.getAppString(TextIds.ok), NoOpAction.INSTANCE, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Setting the title here reapplies it each time the view is recreated, for example on
        // return from the back stack.
        String string = getString(TextIds.pageAccount);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.page_account)");
        setToolbarTitle(this, string);
        // Making the fragment the lifecycle owner lets any LiveData used in the layout's binding
        // expressions update the views only while the fragment is active.
        getBinding().setLifecycleOwner(this);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        UserModel savedUser = appPreferences.getSavedUser();
        // With no saved user, the greeting and QR image keep whatever they showed before.
        if (savedUser != null) {
            // The name is HTML-escaped because the whole line is parsed as HTML below, so a name
            // containing markup is shown as text; String.valueOf turns a null name into text
            // instead of passing null.
            String greeting = "Hi " + TextUtils.htmlEncode(String.valueOf(savedUser.getName()));
            String string = getString(TextIds.organisationPrefix);
            UserModel savedUser2 = appPreferences.getSavedUser();
            OrganisationModel organisation;
            // Re-reads the saved user and walks user, organisation, name, giving null at the first
            // missing link.
            String organisationName = savedUser2 != null && (organisation = savedUser2.getOrganisation()) != null ? organisation.getName() : null;
            // Builds a line such as "<b>Hi NAME</b>, PREFIX <b>ORG</b>" and renders it with
            // fromHtmlText so the name and organisation appear bold.
            getBinding().textViewAccountDesc.setText(AndroidExtensionsKt.fromHtmlText("<b>" + greeting + "</b>, " + string + " <b>" + TextUtils.htmlEncode(String.valueOf(organisationName)) + "</b>", 0));
            // The stored QR string takes priority; the user's own qrcode is the fallback only when
            // the stored one is null or empty.
            String qrCodeString = appPreferences.getQrCodeString();
            this.qrCodeValue = qrCodeString;
            if (qrCodeString == null || qrCodeString.length() == 0) {
                this.qrCodeValue = savedUser.getQrcode();
            }
            String qrCode = this.qrCodeValue;
            // Only a non-empty value is encoded; otherwise the image view is left unchanged.
            if (!(qrCode == null || qrCode.length() == 0)) {
                // Encodes a square bitmap 300 dp per side converted to pixels, with the MARGIN
                // hint at 0 so the code fills the image with no blank border.
                Bitmap bitmap = QRCode.from(this.qrCodeValue).withSize(AndroidExtensionsKt.dpToPx(300), AndroidExtensionsKt.dpToPx(300)).withHint(EncodeHintType.MARGIN, 0).bitmap();
                getBinding().imageViewQRCode.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
        if (savedUser != null) {
            // Hands the saved user to the layout's data binding under variable id 38; with no
            // saved user nothing is bound.
            getBinding().setVariable(38, savedUser);
        }
        Button buttonManageAccount = getBinding().buttonManageAccount;
        Intrinsics.checkNotNullExpressionValue(buttonManageAccount, "binding.buttonManageAccount");
        // Each handler passed to setOnClick is a Kotlin Function1 whose invoke receives the
        // clicked view.
        AndroidExtensionsKt.setOnClick(buttonManageAccount, ManageAccountClick.INSTANCE);
        Button buttonSetupPin = getBinding().buttonSetupPin;
        Intrinsics.checkNotNullExpressionValue(buttonSetupPin, "binding.buttonSetupPin");
        AndroidExtensionsKt.setOnClick(buttonSetupPin, SetupPinClick.INSTANCE);
        SquaredConstraintLayout squaredConstraintLayoutProfile = getBinding().squaredConstraintLayoutProfile;
        Intrinsics.checkNotNullExpressionValue(squaredConstraintLayoutProfile, "binding.squaredConstraintLayoutProfile");
        AndroidExtensionsKt.setOnClick(squaredConstraintLayoutProfile, ProfileClick.INSTANCE);
        SquaredConstraintLayout squaredConstraintLayoutAutoSignIn = getBinding().squaredConstraintLayoutAutoSignIn;
        Intrinsics.checkNotNullExpressionValue(squaredConstraintLayoutAutoSignIn, "binding.squaredConstraintLayoutAutoSignIn");
        AndroidExtensionsKt.setOnClick(squaredConstraintLayoutAutoSignIn, AutoSignInClick.INSTANCE);
        SquaredConstraintLayout squaredConstraintLayoutFeedback = getBinding().squaredConstraintLayoutFeedback;
        Intrinsics.checkNotNullExpressionValue(squaredConstraintLayoutFeedback, "binding.squaredConstraintLayoutFeedback");
        // Offers help centre, e-mail to the location admin, or a problem report
        final class FeedbackClick extends Lambda implements Function1 {
            FeedbackClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            /**
             * Sets the support SDK identity from the saved user before the list appears, so help
             * screens opened from it carry that name and e-mail; without a saved user the previous
             * identity stays.
             */
            public final void onClick(final View clickedView) {
                Intrinsics.checkNotNullParameter(clickedView, "it");
                UserModel savedUser2 = AppPreferences.INSTANCE.getSavedUser();
                if (savedUser2 != null) {
                    Identity identity = new AnonymousIdentity.Builder().withNameIdentifier(savedUser2.getName()).withEmailIdentifier(savedUser2.getEmail()).build();
                    Zendesk.INSTANCE.setIdentity(identity);
                }
                // The dialog uses the clicked view's context; the final copies let the listener
                // below reach that view and this fragment.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(clickedView.getContext());
                final AccountFragment accountFragment = AccountFragment.this;
                // List positions map to actions in onFeedbackOptionSelected: 0 opens the help
                // centre, 1 e-mails the admin, 2 opens the problem report.
                dialogBuilder.setItems(R.array.feedbackOptions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        onFeedbackOptionSelected(clickedView, accountFragment, dialogInterface, which);
                    }
                });
                dialogBuilder.show();
            }

            /**
             * Dispatches on the chosen list position; any position other than 0, 1 or 2 returns
             * without acting.
             */
            public final void onFeedbackOptionSelected(View clickedView, final AccountFragment accountFragment, DialogInterface dialogInterface, int which) {
                Intrinsics.checkNotNullParameter(clickedView, "$it");
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                if (which == 0) {
                    // This article config is passed to show, so articles opened from the help
                    // centre also hide the contact-us button.
                    Configuration config = ViewArticleActivity.builder().withContactUsButtonVisible(false).config();
                    Intrinsics.checkNotNullExpressionValue(config, "builder()\n              \u2026                .config()");
                    // Limits the help centre to articles from one fixed section id and hides its
                    // contact and conversations buttons.
                    HelpCenterActivity.builder().withArticlesForSectionIds(360005844933L).withContactUsButtonVisible(false).withShowConversationsMenuButton(false).show(clickedView.getContext(), config);
                } else if (which != 1) {
                    if (which != 2) {
                        return;
                    }
                    FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                    Context context = clickedView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    // Starts the feedback screen with the literal string "Report a problem".
                    companion.start(context, "Report a problem");
                } else {
                    String userEmail = null;
                    UserModel savedUser2 = AppPreferences.INSTANCE.getSavedUser();
                    LocationModel home_location = savedUser2 != null ? savedUser2.getHome_location() : null;
                    LocationSettingsModel prefs;
                    AdminContactModel admin_contact;
                    // Reads the admin e-mail through user, home_location, prefs, admin_contact,
                    // giving null at the first missing link.
                    String email = (home_location == null || (prefs = home_location.getPrefs()) == null || (admin_contact = prefs.getAdmin_contact()) == null) ? null : admin_contact.getEmail();
                    // A null or empty admin address skips the mail intent and shows the
                    // unavailable dialog.
                    if (!(email == null || email.length() == 0)) {
                        // ACTION_SENDTO with a bare mailto: URI targets e-mail apps only, and the
                        // admin goes in EXTRA_EMAIL as a one-element array.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                        UserModel savedUser3 = AppPreferences.INSTANCE.getSavedUser();
                        if (savedUser3 != null) {
                            userEmail = savedUser3.getEmail();
                        }
                        // The user's own address is copied in only when known and non-empty.
                        if (!(userEmail == null || userEmail.length() == 0)) {
                            intent.putExtra("android.intent.extra.CC", new String[]{userEmail});
                        }
                        intent.putExtra("android.intent.extra.SUBJECT", AndroidExtensionsKt.getAppString(TextIds.feedbackSubject));
                        Context activity = accountFragment.getActivity();
                        Object packageManager = null;
                        // The intent starts only if the activity has a package manager and some
                        // app resolves it; otherwise the unavailable dialog explains why nothing
                        // opened. If the activity is gone when starting, the method returns
                        // without starting anything.
                        if ((activity != null ? activity.getPackageManager() : null) != null) {
                            Context activity2 = accountFragment.getActivity();
                            if (activity2 != null) {
                                packageManager = activity2.getPackageManager();
                            }
                            Intrinsics.checkNotNull(packageManager);
                            if (intent.resolveActivity((PackageManager) packageManager) != null) {
                                Context activity3 = accountFragment.getActivity();
                                if (activity3 != null) {
                                    activity3.startActivity(intent);
                                    return;
                                }
                                return;
                            }
                        }
                        accountFragment.showEmailUnavailableDialog();
                        return;
                    }
                    accountFragment.showEmailUnavailableDialog();
                }
            }
        }
        AndroidExtensionsKt.setOnClick(squaredConstraintLayoutFeedback, new FeedbackClick());
        SquaredConstraintLayout squaredConstraintLayoutPreferences = getBinding().squaredConstraintLayoutPreferences;
        Intrinsics.checkNotNullExpressionValue(squaredConstraintLayoutPreferences, "binding.squaredConstraintLayoutPreferences");
        AndroidExtensionsKt.setOnClick(squaredConstraintLayoutPreferences, PreferencesClick.INSTANCE);
        Button buttonLegal = getBinding().buttonLegal;
        Intrinsics.checkNotNullExpressionValue(buttonLegal, "binding.buttonLegal");
        AndroidExtensionsKt.setOnClick(buttonLegal, LegalClick.INSTANCE);
        Button buttonPrivacyPolicy = getBinding().buttonPrivacyPolicy;
        Intrinsics.checkNotNullExpressionValue(buttonPrivacyPolicy, "binding.buttonPrivacyPolicy");
        AndroidExtensionsKt.setOnClick(buttonPrivacyPolicy, PrivacyPolicyClick.INSTANCE);
        ImageView imageViewQRCode = getBinding().imageViewQRCode;
        Intrinsics.checkNotNullExpressionValue(imageViewQRCode, "binding.imageViewQRCode");
        // Opens the QR code screen with the current value
        final class QrCodeClick extends Lambda implements Function1 {
            QrCodeClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View clickedView) {
                Intrinsics.checkNotNullParameter(clickedView, "it");
                QRCodeActivity.Launcher launcher = QRCodeActivity.Launcher;
                Context context = clickedView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Reads qrCodeValue at click time, so it passes the value set by the latest
                // onResume, which is null if neither source had one; the last two arguments are
                // fixed at null and false.
                launcher.start(context, AccountFragment.this.qrCodeValue, null, false);
            }
        }
        AndroidExtensionsKt.setOnClick(imageViewQRCode, new QrCodeClick());
    }
}
