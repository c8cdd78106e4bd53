/*
 * Declares a binding with no view fields and three nullable Boolean values: isRemoteSign,
 * isSameLocation and isSignedInAsRemote, for the layout ResourceIds.resIdQ. The bind and inflate
 * overloads go through ViewDataBinding, which returns the concrete binding, and a subclass
 * supplies the three setters. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public abstract class ItemHomeRemoteWorkBinding extends ViewDataBinding {

	/**
	 * Each getter returns its field as stored, so null means the value was never set or was set to
	 * null.
	 */
	protected Boolean mIsRemoteSign;

	protected Boolean mIsSameLocation;

	protected Boolean mIsSignedInAsRemote;

	/**
	 * No views are passed up, so this class gives callers no direct view references.
	 */
	protected ItemHomeRemoteWorkBinding(Object bindingComponent, View view, int localFieldCount) {
		super(bindingComponent, view, localFieldCount);
	}

	public static ItemHomeRemoteWorkBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemHomeRemoteWorkBinding bind(View view, Object component) {
		// The cast holds only if the binding registered for resIdQ is this class or a subclass of
		// it.
		return (ItemHomeRemoteWorkBinding) ViewDataBinding.bind(component,
				view, ResourceIds.resIdQ);
	}

	public static ItemHomeRemoteWorkBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemHomeRemoteWorkBinding inflate(LayoutInflater inflater,
			Object component) {
		return (ItemHomeRemoteWorkBinding) ViewDataBinding.inflateInternal(
				inflater, ResourceIds.resIdQ, null, false, component);
	}

	public static ItemHomeRemoteWorkBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemHomeRemoteWorkBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object component) {
		// Passing a parent lets the new root take layout parameters from it, even when
		// attachToParent is false.
		return (ItemHomeRemoteWorkBinding) ViewDataBinding.inflateInternal(
				inflater, ResourceIds.resIdQ, parent, attachToParent, component);
	}

	public Boolean getIsRemoteSign() {
		return this.mIsRemoteSign;
	}

	public Boolean getIsSameLocation() {
		return this.mIsSameLocation;
	}

	public Boolean getIsSignedInAsRemote() {
		return this.mIsSignedInAsRemote;
	}

	public abstract void setIsRemoteSign(Boolean isRemoteSign);

	public abstract void setIsSameLocation(Boolean isSameLocation);

	public abstract void setIsSignedInAsRemote(Boolean isSignedInAsRemote);
}
