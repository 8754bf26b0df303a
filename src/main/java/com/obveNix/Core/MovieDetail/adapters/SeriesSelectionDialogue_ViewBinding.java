/*
 * Looks up the dialog's title text and series list views in its inflated layout and assigns them
 * to its fields, then nulls both on unbind, which can succeed only once.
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
class SeriesSelectionDialogue_ViewBinding
		implements
		Unbinder {
	private SeriesSelectionDialogue target;

	@UiThread
	public
	SeriesSelectionDialogue_ViewBinding(
			SeriesSelectionDialogue target,
			View source) {
		this.target = target;

		// Each lookup throws, naming the field, if its id is missing from the layout or the view
		// has another type.
		target.txtTitle = Utils.findRequiredViewAsType(source,
				R.id.txtTitle, "field 'txtTitle'", TextView.class);
		target.rvSerial = Utils.findRequiredViewAsType(source,
				R.id.rvSerial, "field 'rvSerial'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public
	void unbind() {
		SeriesSelectionDialogue target = this.target;
		if ( target == null ) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.txtTitle = null;
		target.rvSerial = null;
	}
}
