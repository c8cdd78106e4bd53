/*
 * Binds the sign fragment's views to four observed LiveData sources and a stored home model, and
 * passes them on to two included top-layout bindings. Each setter registers its LiveData in a
 * numbered local field slot and ORs a matching bit into mDirtyFlags. Change callbacks return
 * through onFieldChange, which maps the slot to that same bit. executeBindings takes and clears
 * the bits, restyles the button and pulsator, shows one top layout from the sign-in value, hands
 * the LiveData objects to the included bindings, then runs their passes.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.SignedInModel;
import com.galrelor.wolmobile2.view.component.Pulsator;

import app.resources2.ColorIds;
import app.resources2.IconIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.TextIds;

public class SignFragmentBindingImpl extends SignFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per input: 0x1 isSignedIn, 0x2 homeModel slot, 0x4 sign-out top layout, 0x8
     * signedIn, 0x10 isSignedInAsRemote, 0x20 selectedLocationModel, 0x40 sign-in top layout, and
     * 0x80 full invalidation. It starts as all ones, and the constructor's invalidateAll narrows
     * it to 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are seven binding slots in all; the two included layouts sit inside the view at
        // slot 1, the LinearLayout, and land in slots 4 and 5.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"sign_in_top_layout", "sign_out_top_layout"},
                new int[]{4, 5},
                new int[]{ResourceIds.signInTopLayout, ResourceIds.signOutTopLayout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.signFragmentButton, 6);
    }

    /**
     * mapBindings walks the inflated tree once into a seven-entry array, whose indices must match
     * the casts in the private constructor.
     */
    public SignFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private SignFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 the LinearLayout, 2 the Pulsator, 3 btnSign, 4
        // and 5 the included bindings, and 6 the button found by id; the 7 passed here sizes the
        // local field slots 0 to 6 that onFieldChange handles.
        super(bindingComponent, root, 7
                , (Button) bindings[6]
                , (Button) bindings[3]
                , (LinearLayout) bindings[1]
                , (Pulsator) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (SignInTopLayoutBinding) bindings[4]
                , (SignOutTopLayoutBinding) bindings[5]
        );
        this.btnSign.setTag(null);
        this.linearLayout.setTag(null);
        this.pulsator.setTag(null);
        this.rootSignFragment.setTag(null);
        setContainedBinding(this.signInTopLayout);
        setContainedBinding(this.signOutTopLayout);
        setRootTag(root);
        // Called last, after every field is set, so the first pass covers all views even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, while the included bindings are asked outside it, so
        // pending work in either child also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signInTopLayout.hasPendingBindings()) {
            return true;
        }
        if (signOutTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x80 alone matches every mask executeBindings tests (0x81,
            // 0x88, 0x90, 0xA0), so the next pass recomputes every view, and the children are
            // invalidated because their passes are driven from here.
            mDirtyFlags = 0x80L;
        }
        signInTopLayout.invalidateAll();
        signOutTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signInTopLayout.setLifecycleOwner(lifecycleOwner);
        signOutTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged; an unknown id returns
        // false and changes nothing, and a non-null argument that is not LiveData throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setIsSignedIn((LiveData) variable);
        } else if (10 == variableId) {
            setHomeModel((LiveData) variable);
        } else if (31 == variableId) {
            setSignedIn((LiveData) variable);
        } else if (18 == variableId) {
            setIsSignedInAsRemote((LiveData) variable);
        } else if (29 == variableId) {
            setSelectedLocationModel((LiveData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeModel(@Nullable LiveData HomeModel) {
        this.mHomeModel = HomeModel;
    }

    @Override
    public void setIsSignedIn(@Nullable LiveData IsSignedIn) {
        // Slot 0 pairs with onFieldChange case 0, which sets the same 0x1 bit; the bit is set
        // before requestRebind so the scheduled pass sees it. The other registering setters follow
        // the same pattern with slot 3 and 0x8, slot 4 and 0x10, and slot 5 and 0x20.
        updateLiveDataRegistration(0, (LiveData<?>) IsSignedIn);
        this.mIsSignedIn = IsSignedIn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIsSignedInAsRemote(@Nullable LiveData IsSignedInAsRemote) {
        updateLiveDataRegistration(4, (LiveData<?>) IsSignedInAsRemote);
        this.mIsSignedInAsRemote = IsSignedInAsRemote;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelectedLocationModel(@Nullable LiveData SelectedLocationModel) {
        updateLiveDataRegistration(5, (LiveData<?>) SelectedLocationModel);
        this.mSelectedLocationModel = SelectedLocationModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSignedIn(@Nullable LiveData SignedIn) {
        updateLiveDataRegistration(3, (LiveData<?>) SignedIn);
        this.mSignedIn = SignedIn;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under, with slots 2 and 6 being the
        // included bindings and the rest LiveData; a true result marks the binding for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsSignedIn((LiveData) object, fieldId);
            case 1:
                return onChangeHomeModel((LiveData) object, fieldId);
            case 2:
                return onChangeSignOutTopLayout((SignOutTopLayoutBinding) object, fieldId);
            case 3:
                return onChangeSignedIn((LiveData) object, fieldId);
            case 4:
                return onChangeIsSignedInAsRemote((LiveData) object, fieldId);
            case 5:
                return onChangeSelectedLocationModel((LiveData) object, fieldId);
            case 6:
                return onChangeSignInTopLayout((SignInTopLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange helper ORs its own bit and returns true only for fieldId 0; any other fieldId
     * leaves the flags alone and returns false.
     */
    private boolean onChangeIsSignedIn(LiveData IsSignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomeModel(LiveData HomeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSignOutTopLayout(SignOutTopLayoutBinding SignOutTopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSignedIn(LiveData SignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsSignedInAsRemote(LiveData IsSignedInAsRemote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedLocationModel(LiveData SelectedLocationModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSignInTopLayout(SignInTopLayoutBinding SignInTopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change arriving mid-pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once, so a setter running during the pass cannot swap an object between
        // computing and applying.
        LiveData isSignedIn = mIsSignedIn;
        LiveData signedIn = mSignedIn;
        LiveData isSignedInAsRemote = mIsSignedInAsRemote;
        LiveData selectedLocationModel = mSelectedLocationModel;
        boolean isSignedInValue = false;
        Drawable btnSignBackground = null;
        int btnSignTextColor = 0;
        String btnSignText = null;
        int signInTopLayoutVisibility = 0;
        int signOutTopLayoutVisibility = 0;
        boolean pulsing = false;

        // 0x81 is the isSignedIn bit plus the full-invalidation bit.
        if ((dirtyFlags & 0x81L) != 0) {
            // safeUnbox maps a null LiveData or a null value to false, so an unset state renders
            // as signed out: signed-out colour, background and text, sign-in top layout VISIBLE,
            // sign-out top layout GONE, and pulsing true.
            isSignedInValue = ViewDataBinding.safeUnbox(isSignedIn != null ? (Boolean) isSignedIn.getValue() : null);
            if ((dirtyFlags & 0x81L) != 0) {
                if (isSignedInValue) {
                    dirtyFlags |= 0x2AA00L;
                } else {
                    dirtyFlags |= 0x15500L;
                }
            }

            // A true value instead picks the signed-in colour, background and, below, text, hides
            // the sign-in top layout, shows the sign-out one and stops pulsing.
            btnSignTextColor = ViewDataBinding.getColorFromResource(btnSign, isSignedInValue ? ColorIds.signedInTextColor : ColorIds.signedOutTextColor);
            btnSignBackground = AppCompatResources.getDrawable(btnSign.getContext(), isSignedInValue ? IconIds.signedInBackground : IconIds.signedOutBackground);

            // only one of the two top layouts is shown, depending on the sign-in state
            signInTopLayoutVisibility = isSignedInValue ? View.GONE : View.VISIBLE;
            signOutTopLayoutVisibility = isSignedInValue ? View.VISIBLE : View.GONE;
            // the pulsator runs while signed out
            pulsing = ViewDataBinding.safeUnbox(!isSignedInValue);
            btnSignText = isSignedInValue ? btnSign.getResources().getString(TextIds.signedInButtonText) : btnSign.getResources().getString(TextIds.signedOutButtonText);
        }
        if ((dirtyFlags & 0x88L) != 0 && signedIn != null) {
            SignedInModel signedInValue = (SignedInModel) signedIn.getValue();
        }
        if ((dirtyFlags & 0x90L) != 0 && isSignedInAsRemote != null) {
            Boolean isSignedInAsRemoteValue = (Boolean) isSignedInAsRemote.getValue();
        }
        if ((dirtyFlags & 0xA0L) != 0 && selectedLocationModel != null) {
            LocationModel selectedLocationModelValue = (LocationModel) selectedLocationModel.getValue();
        }

        // Views are written only under the same mask the values were computed under, so a pass
        // with only 0x8 set leaves the button as it was rather than applying the defaults above.
        if ((dirtyFlags & 0x81L) != 0) {
            ViewBindingAdapter.setBackground(this.btnSign, btnSignBackground);
            TextViewBindingAdapter.setText(this.btnSign, btnSignText);
            this.btnSign.setTextColor(btnSignTextColor);
            ViewBindings.setPulsing(this.pulsator, pulsing);

            this.signInTopLayout.getRoot().setVisibility(signInTopLayoutVisibility);
            // Each child receives the LiveData object itself, not its current value.
            this.signInTopLayout.setIsSignedIn(isSignedIn);

            this.signOutTopLayout.getRoot().setVisibility(signOutTopLayoutVisibility);
            this.signOutTopLayout.setIsSignedIn(isSignedIn);
        }
        // 0x88 means signedIn changed or a full invalidation; 0xA0 and 0x90 below follow the same
        // pattern for the selected location and the remote flag.
        if ((dirtyFlags & 0x88L) != 0) {
            this.signInTopLayout.setSignedIn(signedIn);
            this.signOutTopLayout.setSignedIn(signedIn);
        }
        if ((dirtyFlags & 0xA0L) != 0) {
            this.signInTopLayout.setSelectedLocationModel(selectedLocationModel);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.signOutTopLayout.setIsSignedInAsRemote(isSignedInAsRemote);
        }
        // Children run after their variables are pushed, so their passes see the objects just
        // passed down.
        ViewDataBinding.executeBindingsOn(signInTopLayout);
        ViewDataBinding.executeBindingsOn(signOutTopLayout);
    }
}
