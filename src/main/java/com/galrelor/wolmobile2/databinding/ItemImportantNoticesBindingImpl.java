/*
 * Fills a notice row from one NoticeModel. The created date, location name, message title and body
 * go into text views, the dot is tinted with the notice's dot colour, and the rounded view gets
 * one of two backgrounds chosen by the read flag. setData sets dirty bit 1 and asks for a rebind.
 * executeBindings takes and clears the bits under the lock and, when bit 1 or 2 is set, rewrites
 * all six bound views together. The constructor queues a full pass, so the row is filled once even
 * before any data arrives.
 */
package com.galrelor.wolmobile2.databinding;

import app.binding.ViewBindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.galrelor.wolmobile2.models.NoticeMessageBodyModel;
import com.galrelor.wolmobile2.models.NoticeMessageModel;
import com.galrelor.wolmobile2.models.NoticeModel;

import app.resources2.IconIds;
import app.resources2.ResourceIdsPrimary;

public class ItemImportantNoticesBindingImpl extends ItemImportantNoticesBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Makes mapBindings put the view with id resIdLowerV3 in slot 7, which the private constructor
	 * passes up as linearBottom.
	 */
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	private final ConstraintLayout mboundView0;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		ItemImportantNoticesBindingImpl.sViewsWithIds.put(
				ResourceIdsPrimary.resIdLowerV3, 7);
	}

	public ItemImportantNoticesBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Eight slots, 0 to 7, are mapped from the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
				ItemImportantNoticesBindingImpl.sIncludes,
				ItemImportantNoticesBindingImpl.sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copying and clearing the bits together means a setData call during this pass sets a
		// fresh bit and gets its own later pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		NoticeModel data = this.mData;
		// flag 1: data changed, flag 2: full rebind
		long dataDirty = dirtyFlags & 3;
		String content = null;
		String title;
		String dotColour;
		String locationName;
		String created;
		Drawable background;
		if(dataDirty != 0) {
			NoticeMessageModel message;
			Boolean isRead;
			// A null notice leaves every text and the read flag null, and the flag then unboxes to
			// false.
			if(data != null) {
				dotColour = data.getDot_colour();
				locationName = data.getLocation_name();
				message = data.getMessage();
				created = data.getCreated();
				isRead = data.is_read();
			}
			else {
				isRead = null;
				dotColour = null;
				locationName = null;
				message = null;
				created = null;
			}

			// Title and content sit two levels down, in the message and then its body; a null at
			// either level leaves both null.
			NoticeMessageBodyModel body = message != null ? message.getBody() : null;
			boolean read = ViewDataBinding.safeUnbox(isRead);
			if(dataDirty != 0) {
				if(read) {
					dirtyFlags |= 8;
				}
				else {
					dirtyFlags |= 4;
				}
			}

			if(body != null) {
				title = body.getTitle();
				content = body.getMessage();
			}
			else {
				title = null;
			}

			Context context;
			int backgroundId;
			// Example: is_read() true picks IconIds.resIdN, while false or null picks
			// IconIds.resIdM; both are loaded with the context of viewRadius.
			if(read) {
				context = this.viewRadius.getContext();
				backgroundId = IconIds.resIdN;
			}
			else {
				context = this.viewRadius.getContext();
				backgroundId = IconIds.resIdM;
			}

			background = AppCompatResources.getDrawable(context, backgroundId);
		}
		else {
			// These are placeholders only: the updates below test the same mask and skip the
			// views.
			title = null;
			dotColour = null;
			locationName = null;
			background = null;
			created = null;
		}

		// All six views are written together, so there is no partial update; a null text clears
		// the view it is set on.
		if((dirtyFlags & 3) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNoticeContent, content);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNoticeDate, created);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNoticeLocation, locationName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNoticeTitle, title);
			// dotColour is passed as a string, possibly null, to the app's
			// ViewBindings.setTintColor.
			ViewBindings.setTintColor(this.viewDot, dotColour);
			ViewBindingAdapter.setBackground(this.viewRadius, background);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(this.mDirtyFlags != 0) {
				return true;
			}

			return false;
		}

	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the mask with bit 2, and the views update on mask 3, so a full pass and a
			// data change do the same work.
			this.mDirtyFlags = 2;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so a NoticeModel changed in place is not redrawn
		// until setData is called again.
		return false;
	}

	@Override
	public void setData(NoticeModel data) {
		this.mData = data;
		synchronized(this) {
			this.mDirtyFlags |= 1;
		}

		// Id 7 is the same id that setVariable routes back to setData.
		this.notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any other id returns false, telling the caller the variable is not part of this layout;
		// a value that is not a NoticeModel throws ClassCastException.
		if(7 == variableId) {
			this.setData(((NoticeModel)variable));
			return true;
		}

		return false;
	}

	private ItemImportantNoticesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots: 0 root, 1 viewRadius, 2 title, 3 content, 4 dot, 5 date, 6 location, 7
		// linearBottom.
		super(bindingComponent, root, 0, (LinearLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[5],
				(TextView) bindings[6], (TextView) bindings[2], (View) bindings[4], (View) bindings[1]);
		// The -1 is replaced by bit 2 when invalidateAll runs at the end of this constructor.
		this.mDirtyFlags = -1;
		this.mboundView0 = ((ConstraintLayout)bindings[0]);
		this.mboundView0.setTag(null);
		this.textViewNoticeContent.setTag(null);
		this.textViewNoticeDate.setTag(null);
		this.textViewNoticeLocation.setTag(null);
		this.textViewNoticeTitle.setTag(null);
		this.viewDot.setTag(null);
		this.viewRadius.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
}
