/*
 * Holds typed references to the 25 child views of the feedback layout, plus its ConstraintLayout
 * root. The inflate overloads inflate activity_feedback without attaching it, add it to the parent
 * only when asked, and then call bind, so both entry paths go through the same lookup. bind finds
 * each child by id in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it turns the id of the first missing view into a resource name and throws a
 * NullPointerException, so a binding never holds a null view.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;

public final class ActivityFeedbackBinding implements ViewBinding {
    public final Button btnGoBack;
    public final Button btnIncludeLogFile;
    public final Button btnSubmit;
    public final FrameLayout frameLayout0;
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    /**
     * imageBtn0, imageBtn1 and imageBtn2 are typed as ImageView, not ImageButton, to match the
     * casts in bind.
     */
    public final ImageView imageBtn0;
    public final ImageView imageBtn1;
    public final ImageView imageBtn2;
    public final ImageView imageView0;
    public final ImageView imageView1;
    public final ImageView imageView2;
    /**
     * Unlike the imageBtn fields, this one is an ImageButton.
     */
    public final ImageButton imgBtnClose;
    public final TextInputEditText inputEditTextContent;
    public final TextInputEditText inputEditTextEmail;
    public final TextInputEditText inputEditTextName;
    public final TextInputEditText inputEditTextSubject;
    public final LinearLayout linearMessageReceived;
    /**
     * Private; the root is reached only through getRoot, which returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ScrollView scrollViewFeedback;
    public final TextInputLayout textInputLayoutContent;
    public final TextInputLayout textInputLayoutEmail;
    public final TextInputLayout textInputLayoutName;
    public final TextInputLayout textInputLayoutSubject;
    public final TextView textViewSendUsAMessage;
    public final TextView textViewSendUsAMessageDesc;

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after every view has been found non-null. The order of the arguments
     * must match the call at the end of bind, because many of them share a type and a swap would
     * still compile.
     */
    private ActivityFeedbackBinding(ConstraintLayout rootView, Button btnGoBack, Button btnIncludeLogFile, Button btnSubmit, FrameLayout frameLayout0, FrameLayout frameLayout1, FrameLayout frameLayout2, ImageView imageBtn0, ImageView imageBtn1, ImageView imageBtn2, ImageView imageView0, ImageView imageView1, ImageView imageView2, ImageButton imgBtnClose, TextInputEditText inputEditTextContent, TextInputEditText inputEditTextEmail, TextInputEditText inputEditTextName, TextInputEditText inputEditTextSubject, LinearLayout linearMessageReceived, ScrollView scrollViewFeedback, TextInputLayout textInputLayoutContent, TextInputLayout textInputLayoutEmail, TextInputLayout textInputLayoutName, TextInputLayout textInputLayoutSubject, TextView textViewSendUsAMessage, TextView textViewSendUsAMessageDesc) {
        this.rootView = rootView;
        this.btnGoBack = btnGoBack;
        this.btnIncludeLogFile = btnIncludeLogFile;
        this.btnSubmit = btnSubmit;
        this.frameLayout0 = frameLayout0;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.imageBtn0 = imageBtn0;
        this.imageBtn1 = imageBtn1;
        this.imageBtn2 = imageBtn2;
        this.imageView0 = imageView0;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imgBtnClose = imgBtnClose;
        this.inputEditTextContent = inputEditTextContent;
        this.inputEditTextEmail = inputEditTextEmail;
        this.inputEditTextName = inputEditTextName;
        this.inputEditTextSubject = inputEditTextSubject;
        this.linearMessageReceived = linearMessageReceived;
        this.scrollViewFeedback = scrollViewFeedback;
        this.textInputLayoutContent = textInputLayoutContent;
        this.textInputLayoutEmail = textInputLayoutEmail;
        this.textInputLayoutName = textInputLayoutName;
        this.textInputLayoutSubject = textInputLayoutSubject;
        this.textViewSendUsAMessage = textViewSendUsAMessage;
        this.textViewSendUsAMessageDesc = textViewSendUsAMessageDesc;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the inflater can build layout params for it, but
        // attachToRoot is always false here. That way inflate returns the layout's own root, which
        // bind can cast, rather than the parent.
        View root = inflater.inflate(ResourceIds.activity_feedback, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        String missingId;
        // Each lookup first stores its id in i. A failed null check skips the rest of the nest and
        // reaches the throw at the end with i unchanged, so the error names the first missing
        // view. For example, if btnSubmit is absent, i was set to btnSubmit just before that
        // lookup and that name is reported.
        int i = ResourceIdsPrimary.btnGoBack;
        // ViewBindings.findChildViewById searches the children of rootView. If a view with the id
        // exists but has another class, the cast throws ClassCastException instead of the
        // missing-view error.
        Button button = (Button) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = ResourceIdsPrimary.btnIncludeLogFile;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button2 != null) {
                i = ResourceIdsPrimary.btnSubmit;
                Button button3 = (Button) ViewBindings.findChildViewById(rootView, i);
                if (button3 != null) {
                    // The three frame layouts are found in the order 0, 1, 2 and stored in the
                    // locals frameLayout, frameLayout2 and frameLayout3. The local names are
                    // therefore off by one from the ids.
                    i = ResourceIdsPrimary.frameLayout0;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                    if (frameLayout != null) {
                        i = ResourceIdsPrimary.frameLayout1;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (frameLayout2 != null) {
                            i = ResourceIdsPrimary.frameLayout2;
                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                            if (frameLayout3 != null) {
                                // The locals imageView, imageView2 and imageView3 hold imageBtn0
                                // to imageBtn2. The next three lookups put imageView0 to
                                // imageView2 into imageView4 to imageView6.
                                i = ResourceIdsPrimary.imageBtn0;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (imageView != null) {
                                    i = ResourceIdsPrimary.imageBtn1;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (imageView2 != null) {
                                        i = ResourceIdsPrimary.imageBtn2;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                        if (imageView3 != null) {
                                            // The second set of three images, still of type
                                            // ImageView, passed after the imageBtn views in the
                                            // constructor call.
                                            i = ResourceIdsPrimary.imageView0;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (imageView4 != null) {
                                                i = ResourceIdsPrimary.imageView1;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (imageView5 != null) {
                                                    i = ResourceIdsPrimary.imageView2;
                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (imageView6 != null) {
                                                        // This is the only lookup that casts to ImageButton.
                                                        i = ResourceIdsPrimary.imgBtnClose;
                                                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                                        if (imageButton != null) {
                                                            // The four text inputs are found in the order
                                                            // content, email, name, subject, which is also their
                                                            // order in the constructor and in the fields.
                                                            i = ResourceIdsPrimary.inputEditTextContent;
                                                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                            if (textInputEditText != null) {
                                                                i = ResourceIdsPrimary.inputEditTextEmail;
                                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                if (textInputEditText2 != null) {
                                                                    i = ResourceIdsPrimary.inputEditTextName;
                                                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                    if (textInputEditText3 != null) {
                                                                        i = ResourceIdsPrimary.inputEditTextSubject;
                                                                        TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                                                                        if (textInputEditText4 != null) {
                                                                            // These two container lookups come between the text
                                                                            // inputs and their TextInputLayouts; their order
                                                                            // here matches the constructor parameters.
                                                                            i = ResourceIdsPrimary.linearMessageReceived;
                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                            if (linearLayout != null) {
                                                                                i = ResourceIdsPrimary.scrollViewFeedback;
                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (scrollView != null) {
                                                                                    // The TextInputLayouts follow the same content,
                                                                                    // email, name, subject order as the inputs above.
                                                                                    i = ResourceIdsPrimary.textInputLayoutContent;
                                                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (textInputLayout != null) {
                                                                                        i = ResourceIdsPrimary.textInputLayoutEmail;
                                                                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (textInputLayout2 != null) {
                                                                                            i = ResourceIdsPrimary.textInputLayoutName;
                                                                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (textInputLayout3 != null) {
                                                                                                i = ResourceIdsPrimary.textInputLayoutSubject;
                                                                                                TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (textInputLayout4 != null) {
                                                                                                    // The last two lookups; the binding is built only
                                                                                                    // after textViewSendUsAMessageDesc is also found.
                                                                                                    i = ResourceIdsPrimary.textViewSendUsAMessage;
                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (textView != null) {
                                                                                                        i = ResourceIdsPrimary.textViewSendUsAMessageDesc;
                                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (textView2 != null) {
                                                                                                            // rootView itself is cast to ConstraintLayout here.
                                                                                                            // A root of another type would throw
                                                                                                            // ClassCastException even after all 25 children were
                                                                                                            // found.
                                                                                                            return new ActivityFeedbackBinding((ConstraintLayout) rootView, button, button2, button3, frameLayout, frameLayout2, frameLayout3, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageButton, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, linearLayout, scrollView, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textView, textView2);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name, in package:type/entry form, for the
        // error message.
        missingId = rootView.getResources().getResourceName(i);
        // Throws rather than returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
