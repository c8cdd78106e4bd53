/*
 * Binds a TokenModel to the small token select layout in three ways. The code image comes from
 * ViewBindings.setCodeImage, the name goes to an extra TextView at slot 4, and the expiry line is
 * a resource string filled with a readable form of the token's expiry date. Views are collected
 * into a 5-slot array by tag alone, since no id map is supplied, and their tags are cleared
 * afterwards. setData and invalidateAll set bits in the lock-guarded mDirtyFlags and request a
 * rebind; executeBindings takes the bits and updates only the views tied to the bits that are set.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import app.android.AndroidExtensionsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.TextIds;

public class ItemTokenSmallWidgetSelectBindingImpl extends ItemTokenSmallWidgetSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all five views through the tags they carry in the
        // layout. This is why the constructor clears the tag of every one of them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemTokenSmallWidgetSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTokenSmallWidgetSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 go to the parent's image, expiry and name fields. Slot 0 is the root,
        // and slot 4 is the second name view kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imageViewCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textViewExpired.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that also refreshes textViewName, so only a full
                // invalidation updates that view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.profiles.TokenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.galrelor.wolmobile2.models.profiles.TokenModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 triggers the views that depend on the token; OR-ing it in preserves a
            // pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String textViewExpiredAndroidStringTextViewStringPrefixDataDate_expiresFormatIsoDateReadable = null;
        android.content.res.Resources textViewExpiredResources = null;
        com.galrelor.wolmobile2.models.profiles.TokenModel data = mData;
        java.lang.String dataDate_expires = null;
        java.lang.String textViewExpiredAndroidStringTextViewStringPrefixDataDate_expiresFormatIsoDateReadableTextViewResourcesGetStringTextViewExpired = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both fields stay null for a null token. formatIsoDateReadable and getString
                // below are still called, with that null date.
                if (data != null) {
                    // read data.date_expires
                    dataDate_expires = data.getDate_expires();
                    // read data.name
                    dataName = data.getName();
                }


                // read AndroidExtensionsKt.formatIsoDateReadable(data.date_expires)
                textViewExpiredAndroidStringTextViewStringPrefixDataDate_expiresFormatIsoDateReadable = AndroidExtensionsKt.formatIsoDateReadable(dataDate_expires);


                // The resources come from textViewExpired itself, so the string uses that view's
                // context and configuration.
                textViewExpiredResources = textViewExpired.getResources();
                // The readable date fills the expiresDateFormat resource string, and the result
                // becomes the expiry text.
                textViewExpiredAndroidStringTextViewStringPrefixDataDate_expiresFormatIsoDateReadableTextViewResourcesGetStringTextViewExpired = ((textViewExpiredResources.getString(TextIds.expiresDateFormat, textViewExpiredAndroidStringTextViewStringPrefixDataDate_expiresFormatIsoDateReadable)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setCodeImage receives the whole token, which may be null, whenever either bit is
            // set.
            ViewBindings.setCodeImage(this.imageViewCode, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewExpired, textViewExpiredAndroidStringTextViewStringPrefixDataDate_expiresFormatIsoDateReadableTextViewResourcesGetStringTextViewExpired);
        }
        // Runs only after invalidateAll, including on the first pass, because setData sets 0x1
        // alone. A new token therefore leaves textViewName as it was.
        if ((dirtyFlags & 0x2L) != 0) {

                ViewBindings.setUserName(this.textViewName, "a");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
