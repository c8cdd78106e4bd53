/*
 * Binds a ScheduleModel to the time-editing layout: the all-day switch, the from and until time
 * labels and the tint of the two boxes around them. A call to setBindingSchedule or invalidateAll
 * stores the change as a bit in mDirtyFlags and asks the androidx data binding framework to
 * rebind. The framework later calls executeBindings, which takes and clears those bits under the
 * object's lock and pushes the model's values into the views. The model is read once per pass and
 * is not observed, so later edits inside the same ScheduleModel object only show after another set
 * or invalidate call.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewCompat;

import app.android.AndroidExtensionsKt;

import com.galrelor.wolmobile2.models.workspace.ScheduleModel;

import org.threeten.bp.ZonedDateTime;

import app.resources2.ColorIds;
import app.resources2.ResourceIdsPrimary;

public class ScheduleEditTimeFragmentBindingImpl extends ScheduleEditTimeFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two views found by layout id to slots 6 and 7 of the bindings array; slots 0 to
        // 5 hold views that mapBindings locates without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.viewLine2, 6);
        sViewsWithIds.put(ResourceIdsPrimary.btnConfirm, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ScheduleEditTimeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 through 7, which must cover every index
        // read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleEditTimeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable local fields nothing on the model is watched, which is why
        // onFieldChange can return false. Each cast picks a slot by index and must match the type
        // of the view stored there, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Tags on the bound views are cleared once the views are held in fields; setRootTag then
        // ties the root view to this binding.
        this.linearFrom.setTag(null);
        this.linearUntil.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAllDay.setTag(null);
        this.textViewFrom.setTag(null);
        this.textViewUntil.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the object's lock throughout this class, so a bit
        // set from another thread is not lost between read and write.
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings tests the
                // mask 0x3, which also covers the schedule bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled, the same id setBindingSchedule reports to notifyPropertyChanged;
        // any other id returns false and leaves state unchanged.
        if (3 == variableId) {
            setBindingSchedule((ScheduleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingSchedule(@Nullable ScheduleModel BindingSchedule) {
        // The field is written outside the lock; only the flag update is synchronized. A null
        // schedule is accepted, and executeBindings then reads no fields from it.
        this.mBindingSchedule = BindingSchedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Rebinding is deferred. requestRebind schedules executeBindings rather than running it
        // here, so several setter calls in a row can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no change events
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter called during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingScheduleStart = null;
        com.galrelor.wolmobile2.models.workspace.ScheduleModel bindingSchedule = mBindingSchedule;
        boolean bindingScheduleAll_dayInt1 = false;
        java.lang.String textViewFromText = null;
        java.lang.String textViewUntilText = null;
        int linearFromColor = 0;
        int linearUntilColor = 0;
        ZonedDateTime bindingScheduleEndParseIsoDateTime = null;
        ZonedDateTime bindingScheduleStartParseIsoDateTime = null;
        java.lang.Integer bindingScheduleAll_day = null;
        java.lang.String bindingScheduleEnd = null;

        // 0x3 covers a new schedule (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null schedule, start, end and all_day stay null and are still passed on
                // to the parsing and unboxing below.
                if (bindingSchedule != null) {
                    // read bindingSchedule.start
                    bindingScheduleStart = bindingSchedule.getStart();
                    // read bindingSchedule.end
                    bindingScheduleEnd = bindingSchedule.getEnd();
                    // read bindingSchedule.all_day
                    bindingScheduleAll_day = bindingSchedule.getAll_day();
                }


                // read app.android.AndroidExtensionsKt.parseIsoDateTime(bindingSchedule.start)
                bindingScheduleStartParseIsoDateTime = AndroidExtensionsKt.parseIsoDateTime(bindingScheduleStart);
                // read app.android.AndroidExtensionsKt.parseIsoDateTime(bindingSchedule.end)
                bindingScheduleEndParseIsoDateTime = AndroidExtensionsKt.parseIsoDateTime(bindingScheduleEnd);

                // read (bindingSchedule.all_day) == (1)
                bindingScheduleAll_dayInt1 = androidx.databinding.ViewDataBinding.safeUnbox(bindingScheduleAll_day) == 1;

                // read app.android.AndroidExtensionsKt.formatTime12Upper(app.android.AndroidExtensionsKt.parseIsoDateTime(bindingSchedule.start))
                textViewFromText = AndroidExtensionsKt.formatTime12Upper(bindingScheduleStartParseIsoDateTime);

                // read app.android.AndroidExtensionsKt.formatTime12Upper(app.android.AndroidExtensionsKt.parseIsoDateTime(bindingSchedule.end))
                textViewUntilText = AndroidExtensionsKt.formatTime12Upper(bindingScheduleEndParseIsoDateTime);

                if (bindingScheduleAll_dayInt1) {
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }

                // read (bindingSchedule.all_day) == (1) ? APP_ACCENT : APP_BORDER
                linearUntilColor = getColorFromResource(linearUntil, bindingScheduleAll_dayInt1 ? ColorIds.APP_ACCENT : ColorIds.APP_BORDER);
                // Both boxes share one rule. all_day equal to 1 tints them APP_ACCENT; anything
                // else tints them APP_BORDER, including a null all_day, which safeUnbox turns into
                // 0. For example, all_day 1 checks the switch and accents both boxes, while
                // all_day 0 or 2 leaves the switch off with the border tint.
                linearFromColor = getColorFromResource(linearFrom, bindingScheduleAll_dayInt1 ? ColorIds.APP_ACCENT : ColorIds.APP_BORDER);
        }
        // Uses the same mask as above, so the views are written only on a pass that also computed
        // their values.
        if ((dirtyFlags & 0x3L) != 0) {

            // getColorFromResource gave a plain color int, but the background tint needs a
            // ColorStateList.
            ViewCompat.setBackgroundTintList(this.linearFrom, Converters.convertColorToColorStateList(linearFromColor));
            ViewCompat.setBackgroundTintList(this.linearUntil, Converters.convertColorToColorStateList(linearUntilColor));
            // The switch state comes from the same all_day == 1 test as the tints, so the switch
            // and the tints always agree.
            CompoundButtonBindingAdapter.setChecked(this.switchAllDay, bindingScheduleAll_dayInt1);
            TextViewBindingAdapter.setText(this.textViewFrom, textViewFromText);
            TextViewBindingAdapter.setText(this.textViewUntil, textViewUntilText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingSchedule
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L), flag 4 (0x10L): bindingSchedule.all_day != 1
        flag 3 (0x8L), flag 5 (0x20L): bindingSchedule.all_day == 1
    flag mapping end*/
}
