/*
 * Shows a thank-you message after a successful login, filling a format string with the saved
 * user's name and organisation name, each defaulting to an empty string. The view comes from a
 * view-binding delegate, and tapping the continue button shows a splash dialog whose dismissal
 * navigates to the login navigation target.
 */
package com.galrelor.wolmobile2.login;

import app.android.SplashDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrelor.wolmobile2.databinding.LoginCongratsFragmentBinding;
import com.galrelor.wolmobile2.models.OrganisationModel;
import com.galrelor.wolmobile2.models.UserModel;

import java.util.Arrays;

import app.location.AppPreferences;
import app.resources2.TextIds;
import app.resources2.ToolbarFragment;
import delegates.FragmentViewBindingDelegate;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import androidx.navigation.Navigation;

/**
 * Initial prompt after login success.
 */
public final class CongratsFragment extends ToolbarFragment {
   private final FragmentViewBindingDelegate binding$delegate;
    /**
     * Holds the one property reference the binding delegate needs; getBinding passes element 0 so
     * the delegate can resolve the binding for this fragment.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(CongratsFragment.class, "binding", "getBinding()Lcom/galrelor/wolmobile2/databinding/LoginCongratsFragmentBinding;", 0))};

    public CongratsFragment() {
        super();
        this.binding$delegate = new FragmentViewBindingDelegate(LoginCongratsFragmentBinding.class);
    }

    private final LoginCongratsFragmentBinding getBinding() {
        return (LoginCongratsFragmentBinding) binding$delegate.getValue(this, delegatedProperties[0]);
    }

    private static final void onContinueClicked(CongratsFragment fragment, View view) {
        // Navigation is tied to the dialog's dismiss listener, so the next screen is opened only
        // after the splash closes; the dialog is shown with its class simple name as tag.
        SplashDialogFragment dialogFragment = SplashDialogFragment.Factory.create(false);
        dialogFragment.setDismissListener(() -> navigateToNext(view));
        dialogFragment.show(fragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(SplashDialogFragment.class).getSimpleName());
    }

    private static final void navigateToNext(View view) {
        Navigation.findNavController(view).navigate(LoginNavigation.Companion.getLoginNavigation());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar title is cleared before the binding root is returned as this fragment's
        // view.
        setToolbarTitle(this, "");
        ConstraintLayout root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textViewThanks = this.getBinding().textViewThanks;
        String format = this.getString(TextIds.login_thanks_user);
        AppPreferences preferences = AppPreferences.INSTANCE;
        UserModel user = preferences.getSavedUser();
        String userName;
        // A missing user or name becomes an empty string, so the format always gets two strings; a
        // user with no organisation yields the name and "".
        if (user == null || (userName = user.getName()) == null) {
            userName = "";
        }

        String organisationName = "";
        user = preferences.getSavedUser();
        if (user != null) {
            OrganisationModel organisation = user.getOrganisation();
            if (organisation != null) {
                String name = organisation.getName();
                if (name != null) {
                    organisationName = name;
                }
            }
        }

        Object[] arguments = new Object[]{userName, organisationName};
        // The two values are passed as format arguments in order, user name first and organisation
        // name second.
        String text = String.format(format, Arrays.copyOf(arguments, 2));
        textViewThanks.setText(text);
        final CongratsFragment self = this;
        // The listener gets the clicked view, which navigateToNext later uses to find the
        // navigation controller.
        this.getBinding().btnContinue.setOnClickListener(clicked -> {
            onContinueClicked(self, clicked);
        });
    }
}
