/*
 * Fills a cast-and-crew row holder's title, horizontal list and more-button fields from its
 * inflated row, and empties them again on unbind so the holder no longer points at those views.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public
class CastAndCrewVerticalAdapter$VerticalRecyclerViewHolder_ViewBinding
		implements
		Unbinder {
	private CastAndCrewVerticalAdapter.VerticalRecyclerViewHolder target;

	@UiThread
	public
	CastAndCrewVerticalAdapter$VerticalRecyclerViewHolder_ViewBinding(
			CastAndCrewVerticalAdapter.VerticalRecyclerViewHolder target,
			View source) {
		this.target = target;

		// Each lookup throws, naming the field, if the id is absent from the row or its view has
		// another type.
		target.tvTitle = Utils.findRequiredViewAsType(source,
				R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.rvHorizontal = Utils.findRequiredViewAsType(source,
				R.id.rvHorizontal, "field 'rvHorizontal'", RecyclerView.class);
		target.btnMore = Utils.findRequiredViewAsType(source,
				R.id.btnMore, "field 'btnMore'", TextView.class);
	}

	@Override
	@CallSuper
	public
	void unbind() {
		CastAndCrewVerticalAdapter.VerticalRecyclerViewHolder target = this.target;
		// Only the first unbind succeeds; target is nulled below, so a repeat call lands here and
		// throws.
		if ( target == null ) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tvTitle = null;
		target.rvHorizontal = null;
		target.btnMore = null;
	}
}
