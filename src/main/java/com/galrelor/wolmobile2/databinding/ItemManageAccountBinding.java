/*
 * Holds typed references to the avatar, radio button, description and name views of an account
 * row, along with the UserModel shown in it. The static overloads wrap an existing view or inflate
 * a new one from ResourceIds.resIdT through ViewDataBinding. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). Filling the views from the user is left to a subclass
 * that implements setData.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galrelor.wolmobile2.models.UserModel;

import app.resources2.ResourceIds;

public abstract class ItemManageAccountBinding extends ViewDataBinding {

	public final ShapeableImageView imageViewAvatar;
	public final RadioButton radioButtonAccount;
	public final TextView textViewDesc;
	public final TextView textViewName;
	/**
	 * Nullable, and getData returns it as stored, so it reads null until setData has stored a
	 * user.
	 */
	protected UserModel mData;

	protected ItemManageAccountBinding(Object bindingComponent, View view, int localFieldCount,
			ShapeableImageView imageViewAvatar, RadioButton radioButtonAccount,
			TextView textViewDesc, TextView textViewName) {
		super(bindingComponent, view, localFieldCount);
		this.imageViewAvatar = imageViewAvatar;
		this.radioButtonAccount = radioButtonAccount;
		this.textViewDesc = textViewDesc;
		this.textViewName = textViewName;
	}

	public static ItemManageAccountBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemManageAccountBinding bind(View view, Object component) {
		// The cast holds only if the binding registered for resIdT is this class or a subclass of
		// it.
		return (ItemManageAccountBinding) ViewDataBinding.bind(component,
				view, ResourceIds.resIdT);
	}

	public static ItemManageAccountBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemManageAccountBinding inflate(LayoutInflater inflater,
			Object component) {
		// With a null parent and no attach, the new root belongs to no view group, and the caller
		// must add it itself.
		return (ItemManageAccountBinding) ViewDataBinding.inflateInternal(
				inflater, ResourceIds.resIdT, null, false, component);
	}

	public static ItemManageAccountBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemManageAccountBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object component) {
		// Passing a parent lets the new root take layout parameters from it, even when
		// attachToParent is false.
		return (ItemManageAccountBinding) ViewDataBinding.inflateInternal(
				inflater, ResourceIds.resIdT, parent, attachToParent, component);
	}

	public UserModel getData() {
		return this.mData;
	}

	/**
	 * Abstract, so the concrete binding returned by ViewDataBinding decides how the user is stored
	 * and shown.
	 */
	public abstract void setData(UserModel data);
}
