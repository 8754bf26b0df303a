/*
 * Attaches a person card holder's image and name fields to the views of an inflated card, and
 * clears both on unbind so the holder stops referencing them.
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
class CastCrewHorizontalAdapter$HorizontalViewHolder_ViewBinding
		implements
		Unbinder {
	private CastCrewHorizontalAdapter.HorizontalViewHolder target;

	@UiThread
	public
	CastCrewHorizontalAdapter$HorizontalViewHolder_ViewBinding(
			CastCrewHorizontalAdapter.HorizontalViewHolder target,
			View source) {
		this.target = target;

		// The image field reads the view with id movie; a missing or wrongly typed view throws,
		// naming the field.
		target.iv_image = Utils.findRequiredViewAsType(source,
				R.id.movie, "field 'iv_image'", ImageView.class);
		target.txtName = Utils.findRequiredViewAsType(source,
				R.id.txtName, "field 'txtName'", TextView.class);
	}

	@Override
	@CallSuper
	public
	void unbind() {
		CastCrewHorizontalAdapter.HorizontalViewHolder target = this.target;
		// A second unbind finds target null and throws.
		if ( target == null ) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.iv_image = null;
		target.txtName = null;
	}
}
