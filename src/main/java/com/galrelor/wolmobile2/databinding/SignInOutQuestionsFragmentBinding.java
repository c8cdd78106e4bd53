/*
 * Gives typed access to the questions fragment layout, a ConstraintLayout root holding a
 * ViewPager2, either by inflating it or by binding a view already inflated. bind finds the pager
 * by id under the root and throws rather than return a binding with a null pager.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class SignInOutQuestionsFragmentBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 questionTypeViewPager;
    @NonNull
    private final ConstraintLayout rootView;

    private SignInOutQuestionsFragmentBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ViewPager2 questionTypeViewPager) {
        this.rootView = rootView;
        this.questionTypeViewPager = questionTypeViewPager;
    }

    /**
     * The root is cast without a check, so it must be the layout's ConstraintLayout; another root
     * type throws ClassCastException.
     */
    @NonNull
    public static SignInOutQuestionsFragmentBinding bind(@NonNull View rootView) {
        // a missing view breaks out of the block and is reported by its id
        int id;
missingId: {
            id = ResourceIdsPrimary.questionTypeViewPager;
            ViewPager2 questionTypeViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (questionTypeViewPager == null) {
                break missingId;
            }

            return new SignInOutQuestionsFragmentBinding((ConstraintLayout) rootView,
                    questionTypeViewPager);
        }
        // id still holds the failed lookup, so the message names that resource, here the pager's
        // id name.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SignInOutQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignInOutQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Attaching is done separately so bind always receives the inflated root; parent still
        // supplies layout params, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(ResourceIds.signInOutQuestionsFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
