/*
 * Binds a grouped location row without data expressions. bind looks up four child views by id, and
 * only when all are found does it wrap them together with the root, which must be a
 * ConstraintLayout. inflate creates the layout from ResourceIds.resIdS and then calls bind on the
 * new root. The binding only holds references, so callers set text and visibility themselves.
 */
package com.galrelor.wolmobile2.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

public final class ItemLocationGroupedBinding implements ViewBinding {

	private final ConstraintLayout rootView;
	public final ImageView imageViewFavorite;
	public final ImageView imageViewSignedInPin;
	public final TextView textViewLocationDistance;
	public final TextView textViewLocationName;

	private ItemLocationGroupedBinding(ConstraintLayout rootView,
			ImageView imageViewFavorite, ImageView imageViewSignedInPin, TextView textViewLocationDistance,
			TextView textViewLocationName) {
		super();
		this.rootView = rootView;
		this.imageViewFavorite = imageViewFavorite;
		this.imageViewSignedInPin = imageViewSignedInPin;
		this.textViewLocationDistance = textViewLocationDistance;
		this.textViewLocationName = textViewLocationName;
	}

	public static ItemLocationGroupedBinding bind(View view) {
		// id always holds the id last looked up, so when a lookup fails, the exception names that
		// missing view.
		int id = ResourceIdsPrimary.resIdJ2;
		ImageView imageViewFavorite = (ImageView) ViewBindings.findChildViewById(view, id);
		// The lookups run in a fixed order (favourite, pin, distance, name), and the first null
		// ends the chain.
		if(imageViewFavorite != null) {
			id = ResourceIdsPrimary.resIdLowerB3;
			ImageView imageViewSignedInPin = (ImageView) ViewBindings.findChildViewById(view, 
					id);
			if(imageViewSignedInPin != null) {
				id = ResourceIdsPrimary.resIdK6;
				TextView textViewLocationDistance = (TextView) ViewBindings.findChildViewById(view, id);
				if(textViewLocationDistance != null) {
					id = ResourceIdsPrimary.resIdM6;
					TextView textViewLocationName = (TextView) ViewBindings.findChildViewById(view, 
							id);
					if(textViewLocationName != null) {
						// The cast throws ClassCastException if the root is not a
						// ConstraintLayout.
						return new ItemLocationGroupedBinding(((ConstraintLayout)view), imageViewFavorite, 
								imageViewSignedInPin, textViewLocationDistance, textViewLocationName);
					}
				}
			}
		}

		// Reached only after a lookup returned null; getResourceName turns the numeric id into a
		// readable resource name for the message.
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}

	public static ItemLocationGroupedBinding inflate(LayoutInflater inflater) {
		return ItemLocationGroupedBinding.inflate(inflater, null, false);
	}

	public static ItemLocationGroupedBinding inflate(LayoutInflater inflater, 
			ViewGroup parent, boolean attachToParent) {
		// The root is always inflated unattached and added afterwards. A given parent still
		// supplies layout parameters, but attachToParent true calls addView on parent, so it needs
		// a non-null parent.
		View root = inflater.inflate(ResourceIds.resIdS, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}

		return ItemLocationGroupedBinding.bind(root);
	}

	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
}
