/*
 * Attaches an episode card holder's image and title fields to the views of an inflated card, and
 * nulls them on unbind so the holder stops referencing them.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public
class EpisodesAdapter$HorizontalViewHolder_ViewBinding
		implements
		Unbinder {
	private EpisodesAdapter.HorizontalViewHolder target;

	@UiThread
	public
	EpisodesAdapter$HorizontalViewHolder_ViewBinding(
			EpisodesAdapter.HorizontalViewHolder target,
			View source) {
		this.target = target;

		// These are the same ids the cast card uses; either lookup throws, naming the field, if
		// its view is missing or of another type.
		target.iv_image = Utils.findRequiredViewAsType(source,
				R.id.movie, "field 'iv_image'", ImageView.class);
		target.txtName = Utils.findRequiredViewAsType(source,
				R.id.txtName, "field 'txtName'", TextView.class);
	}

	@Override
	@CallSuper
	public
	void unbind() {
		EpisodesAdapter.HorizontalViewHolder target = this.target;
		if ( target == null ) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.iv_image = null;
		target.txtName = null;
	}
}
