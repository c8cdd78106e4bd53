/*
 * Holds typed references to the four views of a location row, along with the two values shown in
 * it: a LocationModel and a Boolean flag for the remote marker. The static bind and inflate
 * overloads all go through ViewDataBinding with the same layout id, ResourceIds.resIdP, so a
 * caller can either wrap an existing view or create a new one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Storing the values and refreshing the views is left to a
 * subclass.
 */
package com.galrelor.wolmobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.LocationModel;

import app.resources2.ResourceIds;

public abstract class ItemHomeLocationBinding extends ViewDataBinding {

	public final ImageView imageViewFavorite;

	public final ImageView imageViewSignedInPin;

	public final TextView tvLocationDistance;

	public final TextView tvLocationName;

	protected LocationModel mLocation;

	/**
	 * Nullable, and the getter returns it as stored, so a caller sees null until a value has been
	 * set.
	 */
	protected Boolean mShowRemoteLocation;

	/**
	 * Keeps the views the subclass has already located; localFieldCount goes straight to
	 * ViewDataBinding.
	 */
	protected ItemHomeLocationBinding(Object bindingComponent, View view, int localFieldCount,
			ImageView imageViewFavorite, ImageView imageViewSignedInPin, TextView tvLocationDistance,
			TextView tvLocationName) {
		super(bindingComponent, view, localFieldCount);
		this.imageViewFavorite = imageViewFavorite;
		this.imageViewSignedInPin = imageViewSignedInPin;
		this.tvLocationDistance = tvLocationDistance;
		this.tvLocationName = tvLocationName;
	}

	public static ItemHomeLocationBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Kept for callers that pass their own binding component.
	 */
	@Deprecated
	public static ItemHomeLocationBinding bind(View view, Object component) {
		// The cast holds only if the binding registered for resIdP is this class or a subclass of
		// it.
		return (ItemHomeLocationBinding) ViewDataBinding.bind(component,
				view, ResourceIds.resIdP);
	}

	public static ItemHomeLocationBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemHomeLocationBinding inflate(LayoutInflater inflater,
			Object component) {
		// With a null parent and no attach, the new root belongs to no view group, and the caller
		// must add it itself.
		return (ItemHomeLocationBinding) ViewDataBinding.inflateInternal(inflater,
				ResourceIds.resIdP, null, false, component);
	}

	public static ItemHomeLocationBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemHomeLocationBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object component) {
		return (ItemHomeLocationBinding) ViewDataBinding.inflateInternal(inflater,
				ResourceIds.resIdP, parent, attachToParent, component);
	}

	public LocationModel getLocation() {
		return this.mLocation;
	}

	public Boolean getShowRemoteLocation() {
		return this.mShowRemoteLocation;
	}

	/**
	 * ItemHomeLocationBindingImpl stores the model, sets its dirty bit and requests a rebind
	 * rather than touching the views here.
	 */
	public abstract void setLocation(LocationModel location);

	public abstract void setShowRemoteLocation(Boolean showRemoteLocation);
}
