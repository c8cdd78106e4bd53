/*
 * Draws one schedule-calendar cell from a LocalCalendarModel. The background marks today, the text
 * shows either a week title or the day of month, and a dot appears when a schedules list is
 * present. setData sets bit 0x1 and invalidateAll sets 0x2. executeBindings reads the model once
 * per pass, records each decision as a bit in a local copy of the flags, and uses those bits to
 * skip work, such as working out the day number or the past colour only when no week title is
 * shown. All three views are written together whenever either bit is set.
 */
package com.galrelor.wolmobile2.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleModel;

import org.threeten.bp.ZonedDateTime;

import app.android.AndroidExtensionsKt;

import java.util.List;

import app.resources2.ColorIds;
import app.resources2.IconIds;

public class ItemScheduleCalendarDateBindingImpl extends ItemScheduleCalendarDateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no id-only views: mapBindings finds all three views, the root included, from
        // the layout itself.
        sViewsWithIds = null;
    }

    public ItemScheduleCalendarDateBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the container at 0, which is also the root, the day text at 1 and the dot
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemScheduleCalendarDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.constraintDay.setTag(null);
        this.textViewDay.setTag(null);
        this.viewDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the next pass rewrites every view.
                mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is known, and any other id returns false.
        if (7 == variableId) {
            setData((com.galrelor.wolmobile2.models.workspace.LocalCalendarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.galrelor.wolmobile2.models.workspace.LocalCalendarModel Data) {
        // A null model leaves the week title, schedules and date null and isToday false, so the
        // text and the dot are both hidden on the plain day background.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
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
            // Copying and clearing under the lock keeps a concurrent setData bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalCalendarModel dataModel = mData;
        java.lang.String dataModelWeekTitle = null;
        ZonedDateTime dataModelDate = null;
        boolean dataModelWeekTitleNull = false;
        boolean dataModelDateNotNull = false;
        Drawable constraintDayBackground = null;
        Typeface textViewDayTypeface = null;
        int viewDotVisibility = 0;

        if ((dirtyFlags & 0x3l) != 0) {
            List<ScheduleModel> dataModelSchedules = null;
            boolean dataModelIsToday = false;
            if (dataModel != null) {
                dataModelWeekTitle = dataModel.getWeekTitle();
                dataModelSchedules = dataModel.getSchedules();
                dataModelDate = dataModel.getDate();
                dataModelIsToday = dataModel.isToday();
            }
            if((dirtyFlags & 0x3l) != 0) {
                if(dataModelIsToday) {
                        dirtyFlags |= 0x80l;
                }
                else {
                        dirtyFlags |= 0x40l;
                }
            }

            dataModelWeekTitleNull = dataModelWeekTitle == null;
            boolean dataModelSchedulesNull = dataModelSchedules == null;
            dataModelDateNotNull = dataModelDate != null;
            // Today uses calendar_today_background and any other day uses calendar_day_background;
            // the drawable is resolved from the container's context.
            constraintDayBackground = AppCompatResources.getDrawable(this.constraintDay.getContext(), ((dataModelIsToday) ? (IconIds.calendar_today_background) : (IconIds.calendar_day_background)));
            if((dirtyFlags & 0x3l) != 0) {
                // A null week title sets 0x2000 (work out the day number), 0x20000 (test the date
                // for null) and 0x800 (pick the day-number colour), among other bits. A present
                // title sets a different group, so those steps are skipped.
                if(dataModelWeekTitleNull) {
                        dirtyFlags |= 0x22a00l;
                }
                else {
                        dirtyFlags |= 0x11500l;
                }
            }
            if((dirtyFlags & 0x3l) != 0) {
                if(dataModelSchedulesNull) {
                        dirtyFlags |= 0x200000l;
                }
                else {
                        dirtyFlags |= 0x100000l;
                }
            }
            if((dirtyFlags & 0x803l) != 0) {
                // 0x8 turns on the past-date check; the 0x803 mask holds whenever 0x3 does.
                if(dataModelDateNotNull) {
                        dirtyFlags |= 0x8l;
                }
                else {
                        dirtyFlags |= 0x4l;
                }
            }

            // the week title is shown in bold, a plain day number in the default typeface
            textViewDayTypeface = ((dataModelWeekTitleNull) ? (Typeface.DEFAULT) : (Typeface.DEFAULT_BOLD));
            // The dot depends on whether a schedules list exists, not on its size, so an empty
            // list still shows the dot.
            viewDotVisibility = ((dataModelSchedulesNull) ? (View.GONE) : (View.VISIBLE));
        }
        boolean dataModelDateIsPast = false;
        java.lang.String dataModelDateDayOfMonthString = null;
        boolean dataModelDateNull = false;
        // Entered only when an earlier bit asks for it: 0x8 for a present date, or 0x2000 or
        // 0x20000 for a missing week title.
        if((dirtyFlags & 0x22008l) != 0) {
            if (dataModel != null) {
                dataModelDate = dataModel.getDate();
            }
            if((dirtyFlags & 0x8l) != 0) {
                // The past check runs only for a present date, so isPastDate is not called with
                // null here.
                dataModelDateIsPast = AndroidExtensionsKt.isPastDate(dataModelDate);
            }
            if((dirtyFlags & 0x2000l) != 0) {
                // Example: a date on the 14th gives "14". With no date this gives "0", but the
                // text view is then hidden further down.
                dataModelDateDayOfMonthString = java.lang.String.valueOf(dataModelDate != null ? dataModelDate.getDayOfMonth() : 0);
            }
            dataModelDateNull = ((dirtyFlags & 0x20000l) != 0) && dataModelDate == null;
        }
        Drawable viewDotBackground = null;
        int dayNumberColor = 0;
        // Always entered when 0x3 is set, because 0x803 includes it.
        if((dirtyFlags & 0x803l) != 0) {
            // a date only counts as past when there is one
            if (!dataModelDateNotNull) {
                dataModelDateIsPast = false;
            }
            if((dirtyFlags & 0x3l) != 0) {
                dirtyFlags |= dataModelDateIsPast ? 0x20l : 0x10l;
            }
            if((dirtyFlags & 0x800l) != 0) {
                dirtyFlags |= dataModelDateIsPast ? 0x8000l : 0x4000l;
            }
            if((dirtyFlags & 0x3l) != 0) {
                // Past dates get calendar_dot_past and other dates get calendar_dot. The
                // background is set even when the dot is hidden.
                viewDotBackground = dataModelDateIsPast
                        ? AppCompatResources.getDrawable(this.viewDot.getContext(), IconIds.calendar_dot_past)
                        : AppCompatResources.getDrawable(this.viewDot.getContext(), IconIds.calendar_dot);
            }
            if((dirtyFlags & 0x800l) != 0) {
                // The day-number colour is resolved only when there is no week title (bit 0x800):
                // past_date_text for past days, primary_text otherwise. With a title it stays 0
                // and the title colour is used instead.
                dayNumberColor = ViewDataBinding.getColorFromResource(this.textViewDay, dataModelDateIsPast ? ColorIds.past_date_text : ColorIds.primary_text);
            }
        }
        java.lang.String textViewDayText = null;
        int textViewDayVisibility = 0;
        if((dirtyFlags & 0x3l) != 0) {
            // With a week title the cell shows that title in bold in the week_title_text colour;
            // without one it shows the day number in the default typeface and the day-number
            // colour.
            textViewDayText = dataModelWeekTitleNull ? dataModelDateDayOfMonthString : dataModelWeekTitle;
            // A week title keeps the text visible even when there is no date, so the null-date
            // flag is cleared.
            if (!dataModelWeekTitleNull) {
                dataModelDateNull = false;
            }
            if((dirtyFlags & 0x3l) != 0) {
                dirtyFlags |= dataModelDateNull ? 0x80000l : 0x40000l;
            }
            // The day text is hidden only when both the week title and the date are missing.
            textViewDayVisibility = ((dataModelDateNull) ? (View.GONE) : (View.VISIBLE));
        }
        int textViewDayColor = 0;
        if((dirtyFlags & 0x3l) != 0) {
            // getColorFromResource resolves the colour id with the text view's context.
            textViewDayColor = !dataModelWeekTitleNull ? ViewDataBinding.getColorFromResource(this.textViewDay, ColorIds.week_title_text) : dayNumberColor;
        }
        // The container, text and dot are rewritten together on any data change or full refresh.
        if((dirtyFlags & 0x3l) != 0) {
            ViewBindingAdapter.setBackground(this.constraintDay, constraintDayBackground);

            this.textViewDay.setTextColor(textViewDayColor);
            this.textViewDay.setTypeface(textViewDayTypeface);
            TextViewBindingAdapter.setText(this.textViewDay, textViewDayText);
            this.textViewDay.setVisibility(textViewDayVisibility);

            this.viewDot.setVisibility(viewDotVisibility);
            ViewBindingAdapter.setBackground(this.viewDot, viewDotBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
