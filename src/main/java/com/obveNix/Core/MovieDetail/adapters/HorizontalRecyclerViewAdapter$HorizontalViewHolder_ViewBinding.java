/*
 * Links a poster holder's single image field to its view when a card is created and sets it back
 * to null on unbind, after which a second unbind throws.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public
class HorizontalRecyclerViewAdapter$HorizontalViewHolder_ViewBinding
		implements
		Unbinder {
	private HorizontalRecyclerViewAdapter.HorizontalViewHolder target;

	@UiThread
	public
	HorizontalRecyclerViewAdapter$HorizontalViewHolder_ViewBinding(
			HorizontalRecyclerViewAdapter.HorizontalViewHolder target,
			View source) {
		this.target = target;

		// Throws, naming iv_image, if the card layout lacks a view with id movie of image type.
		target.iv_image = Utils.findRequiredViewAsType(source,
				R.id.movie, "field 'iv_image'", ImageView.class);
	}

	@Override
	@CallSuper
	public
	void unbind() {
		HorizontalRecyclerViewAdapter.HorizontalViewHolder target = this.target;
		if ( target == null ) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.iv_image = null;
	}
}
