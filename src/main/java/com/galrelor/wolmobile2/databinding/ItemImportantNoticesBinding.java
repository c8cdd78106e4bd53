/*
 * Holds typed references to the views of a notice row and the NoticeModel shown in it. The views
 * are title, content, date and location text, a dot, a rounded background view and a bottom
 * layout. The static overloads either wrap an existing view or inflate a new one from
 * ResourceIds.resIdR through ViewDataBinding, and those without a component pass
 * DataBindingUtil.getDefaultComponent(). Setting the notice is left to a subclass.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.NoticeModel;

import app.resources2.ResourceIds;

public abstract class ItemImportantNoticesBinding extends ViewDataBinding {

	/**
	 * Exposed for callers only; ItemImportantNoticesBindingImpl never writes to it.
	 */
	public final LinearLayout linearBottom;

	public final TextView textViewNoticeContent;

	public final TextView textViewNoticeDate;

	public final TextView textViewNoticeLocation;

	public final TextView textViewNoticeTitle;

	/**
	 * ItemImportantNoticesBindingImpl tints viewDot with the notice's dot colour and gives
	 * viewRadius a background chosen by the read flag.
	 */
	public final View viewDot;

	public final View viewRadius;

	/**
	 * Nullable; ItemImportantNoticesBindingImpl shows a null notice as blank text with the unread
	 * background.
	 */
	protected NoticeModel mData;

	protected ItemImportantNoticesBinding(Object bindingComponent, View view, int localFieldCount,
			LinearLayout linearBottom, TextView textViewNoticeContent, TextView textViewNoticeDate,
			TextView textViewNoticeLocation, TextView textViewNoticeTitle, View viewDot, View viewRadius) {
		super(bindingComponent, view, localFieldCount);
		this.linearBottom = linearBottom;
		this.textViewNoticeContent = textViewNoticeContent;
		this.textViewNoticeDate = textViewNoticeDate;
		this.textViewNoticeLocation = textViewNoticeLocation;
		this.textViewNoticeTitle = textViewNoticeTitle;
		this.viewDot = viewDot;
		this.viewRadius = viewRadius;
	}

	public static ItemImportantNoticesBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemImportantNoticesBinding bind(View view, Object component) {
		// The cast holds only if the binding registered for resIdR is this class or a subclass of
		// it.
		return (ItemImportantNoticesBinding) ViewDataBinding.bind(
				component, view, ResourceIds.resIdR);
	}

	public static ItemImportantNoticesBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemImportantNoticesBinding inflate(LayoutInflater inflater,
			Object component) {
		return (ItemImportantNoticesBinding) ViewDataBinding.inflateInternal(
				inflater, ResourceIds.resIdR, null, false, component);
	}

	public static ItemImportantNoticesBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemImportantNoticesBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object component) {
		// Passing a parent lets the new root take layout parameters from it, even when
		// attachToParent is false.
		return (ItemImportantNoticesBinding) ViewDataBinding.inflateInternal(
				inflater, ResourceIds.resIdR, parent, attachToParent, component);
	}

	public NoticeModel getData() {
		return this.mData;
	}

	/**
	 * ItemImportantNoticesBindingImpl stores the notice, sets dirty bit 1 and requests a rebind.
	 */
	public abstract void setData(NoticeModel data);
}
