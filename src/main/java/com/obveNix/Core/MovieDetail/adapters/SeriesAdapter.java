/*
 * Binds each Series in the list to an inflated item_series row that shows its title. Each row's
 * tap goes to the OnSeriesClick listener given at construction.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.MovieDetail.model.Series;
import com.obveNix.R;

import java.util.ArrayList;

/**
 * Vertical list of a title's series, one row with its title each; a tap hands the series to the
 * listener.
 */
public
class SeriesAdapter
		extends
		RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {

	private final OnSeriesClick onSeriesClick;
	/**
	 * The list is held by reference, so the caller's later changes show once the adapter is
	 * notified.
	 */
	private ArrayList<Series> list;

	public
	SeriesAdapter(OnSeriesClick onSeriesClick, ArrayList<Series> list) {
		this.onSeriesClick = onSeriesClick;
		this.list = list;
	}

	@Override
	public
	int getItemCount() {
		return list.size();
	}

	@Override
	public
	void onBindViewHolder(SeriesViewHolder holder, int position) {
		Series item = list.get(position);
		holder.txtSeries.setText(item.getTitle());
		// The click listener is set again on every bind, so a recycled row reports the series at
		// its current position, not the one it showed before.
		holder.itemView.setOnClickListener(v -> onSeriesClick.onSeriseClick(item));
	}

	@Override
	public
	SeriesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext())
								  .inflate(R.layout.item_series, viewGroup, false);
		return new SeriesViewHolder(view);
	}

	class SeriesViewHolder extends RecyclerView.ViewHolder {

		TextView txtSeries;

		SeriesViewHolder(View itemView) {
			super(itemView);
			txtSeries = itemView.findViewById(R.id.txtSeries);
		}
	}

	public
	interface OnSeriesClick {
		/**
		 * Receives the series of the tapped row.
		 */
		void onSeriseClick(Series series);
	}
}
