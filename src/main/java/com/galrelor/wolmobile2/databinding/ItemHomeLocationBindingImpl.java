/*
 * Fills a location row from two values: the name and a formatted distance go into text views, the
 * favourite icon shows only for favourites, and a separate view is hidden when showRemoteLocation
 * is true. Each setter sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views whose inputs changed. The
 * constructor queues a full pass, so the first pass sets every bound view.
 */
package com.galrelor.wolmobile2.databinding;

import app.location.LocationHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelor.wolmobile2.models.CoordsModel;
import com.galrelor.wolmobile2.models.LocationModel;

import app.resources2.ResourceIdsPrimary;

public class ItemHomeLocationBindingImpl extends ItemHomeLocationBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Makes mapBindings put the view with id resIdLowerB3 in slot 5, which the private constructor
	 * passes up as the signed-in pin.
	 */
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	private final ConstraintLayout mboundView0;
	private final View mboundView4;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		ItemHomeLocationBindingImpl.sViewsWithIds.put(
				ResourceIdsPrimary.resIdLowerB3, 5);
	}

	public ItemHomeLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings returns six slots, 0 to 5, which the private constructor casts to their view
		// types.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
				ItemHomeLocationBindingImpl.sIncludes,
				ItemHomeLocationBindingImpl.sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		int remoteVisibility;
		long dirtyFlags;
		// Copying and clearing the bits in one locked step means a setter that runs during this
		// pass sets a fresh bit and gets its own later pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		Boolean showRemoteLocation = this.mShowRemoteLocation;
		LocationModel location = this.mLocation;
		// flag 1: showRemoteLocation changed, flag 2: location changed, flag 4: full rebind
		if((dirtyFlags & 5) != 0) {
			if((dirtyFlags & 5) != 0) {
				if(ViewDataBinding.safeUnbox(showRemoteLocation)) {
					dirtyFlags |= 64;
					remoteVisibility = 8;
				}
				else {
					dirtyFlags |= 32;
					remoteVisibility = 0;
				}
			}
			else if(ViewDataBinding.safeUnbox(showRemoteLocation)) {
				remoteVisibility = 8;
			}
			else {
				remoteVisibility = 0;
			}
		}
		else {
			remoteVisibility = 0;
		}

		Boolean isFavourite = null;
		String distance = null;
		String name;
		int favoriteVisibility;
		// Mask 6 covers flags 2 and 4, so a change to showRemoteLocation alone leaves the name,
		// distance and favourite icon as they were.
		if((dirtyFlags & 6) != 0) {
			CoordsModel coords;
			// With a null location, the name, coordinates and isFavourite all stay null, and
			// isFavourite then unboxes to false.
			if(location != null) {
				isFavourite = location.is_favourite();
				coords = location.getCoords();
				name = location.getName();
			}
			else {
				name = null;
				coords = null;
			}

			int favourite = ViewDataBinding.safeUnbox(isFavourite) ? 1 : 0;
			distance = LocationHelper.formatDistanceFromLastLocation(coords);
			if((dirtyFlags & 6) != 0) {
				if(favourite != 0) {
					dirtyFlags |= 16;
				}
				else {
					dirtyFlags |= 8;
				}
			}

			// A favourite shows the icon (0, VISIBLE); anything else, including a null flag, hides
			// it (8, GONE).
			if(favourite != 0) {
				favoriteVisibility = 0;
			}
			else {
				favoriteVisibility = 8;
			}
		}
		else {
			// These are placeholders only: the updates below test the same mask and skip these
			// views.
			name = null;
			favoriteVisibility = 0;
		}

		if((dirtyFlags & 6) != 0) {
			this.imageViewFavorite.setVisibility(favoriteVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationDistance, distance);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, name);
		}

		if((dirtyFlags & 5) != 0) {
			// Slot 4 is the view hidden while remote locations are to be shown.
			this.mboundView4.setVisibility(remoteVisibility);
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
			// Replaces the mask rather than adding to it; bit 4 falls in both masks 5 and 6, so
			// one full pass rewrites every bound view.
			this.mDirtyFlags = 4;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (the count passed up is 0), so only the setters ever
		// mark the row dirty; a changed LocationModel needs another setLocation call.
		return false;
	}

	@Override
	public void setLocation(LocationModel location) {
		// The field is written before the bit is set, so the pass that requestRebind starts reads
		// the new model.
		this.mLocation = location;
		synchronized(this) {
			this.mDirtyFlags |= 2;
		}

		// Id 19 is the same id that setVariable routes back to setLocation.
		this.notifyPropertyChanged(19);
		super.requestRebind();
	}

	@Override
	public void setShowRemoteLocation(Boolean showRemoteLocation) {
		this.mShowRemoteLocation = showRemoteLocation;
		synchronized(this) {
			this.mDirtyFlags |= 1;
		}

		this.notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 30 and 19 match those passed to notifyPropertyChanged. Any other id returns false,
		// telling the caller the variable is not part of this layout, and a value of the wrong
		// type throws ClassCastException.
		if(30 == variableId) {
			this.setShowRemoteLocation(((Boolean)variable));
		}
		else {
			if(19 != variableId) {
				return false;
			}

			this.setLocation(((LocationModel)variable));
		}

		return true;
	}

	private ItemHomeLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[5],
				(TextView) bindings[3], (TextView) bindings[1]);
		// The -1 is replaced by flag 4 when invalidateAll runs at the end of this constructor.
		this.mDirtyFlags = -1;
		super.imageViewFavorite.setTag(null);
		this.mboundView0 = (ConstraintLayout)bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView4 = (View)bindings[4];
		this.mboundView4.setTag(null);
		super.tvLocationDistance.setTag(null);
		super.tvLocationName.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
}
