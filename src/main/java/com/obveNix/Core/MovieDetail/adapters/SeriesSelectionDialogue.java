/*
 * Shows a full-screen dialog listing a title's series so the user can pick one. instance
 * serializes the MovieDetailData to JSON in the arguments and stores the caller as the listener;
 * onCreate parses it back, onCreateView binds the views, and onViewCreated fills the list and
 * title. A tap on a series arrives through SeriesAdapter and is passed on to the parent fragment
 * if it implements OnSeriesClick, otherwise to the stored listener.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.MovieDetail.MovieDetailFragment;
import com.obveNix.Core.MovieDetail.model.MovieDetailData;
import com.obveNix.Core.MovieDetail.model.Series;
import com.obveNix.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import timber.log.Timber;

public
class SeriesSelectionDialogue
		extends
		DialogFragment
		implements
		SeriesAdapter.OnSeriesClick {
	/**
	 * Static, so it outlives any one dialog and is still set if the dialog is recreated in the
	 * same process; the most recent instance call decides its value.
	 */
	static OnSeriesClick seriesClickListener;

	@BindView(R.id.txtTitle) TextView txtTitle;
	@BindView(R.id.rvSerial) RecyclerView rvSerial;
	String title = "";
	SeriesAdapter seriesAdapter;
	ArrayList<Series> seriesList = new ArrayList<>();

	public static
	SeriesSelectionDialogue instance(MovieDetailFragment context, MovieDetailData movieDetailData) {
		SeriesSelectionDialogue seasonsDialogue = new SeriesSelectionDialogue();
		Bundle bundle = new Bundle();
		// The data is stored as JSON in the arguments, which the fragment keeps in its saved state
		// and restores when the dialog is recreated.
		bundle.putString("value", new Gson().toJson(movieDetailData));
		seasonsDialogue.setArguments(bundle);
		seriesClickListener = context;
		return seasonsDialogue;
	}

	private
	OnSeriesClick currentListener() {
		if ( getParentFragment() instanceof OnSeriesClick ) return (OnSeriesClick) getParentFragment();
		return seriesClickListener;
	}

	private
	void setAdapter() {
		// An empty list, including the initial one left in place by a failed parse in onCreate,
		// leaves the RecyclerView without an adapter.
		if ( !seriesList.isEmpty() ) {
			seriesAdapter = new SeriesAdapter(this, seriesList);
			rvSerial.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
			rvSerial.setAdapter(seriesAdapter);
		}
	}

	@Override
	public
	void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Any exception here, from absent arguments to malformed JSON, is only logged, and
			// title then stays empty.
			MovieDetailData value = new Gson().fromJson(getArguments().getString("value", ""), MovieDetailData.class);
			seriesList = (ArrayList<Series>) value.getSeries();
			title = value.getName();
		} catch ( Exception e ) {
			Timber.v(" " + e.getMessage());
		}
	}

	@Nullable
	@Override
	public
	View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.fragment_seasons, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public
	void onSeriseClick(Series series) {
		Timber.v(new Gson().toJson(series));
		// This throws NullPointerException if no listener can be found in this process.
		currentListener().onSeriseClick(series);
	}

	public
	interface OnSeriesClick {
		 void onSeriseClick(Series series);
	}

	@Override
	public
	void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setAdapter();
		txtTitle.setText(title);
	}

	@Override
	public
	int getTheme() {
		return R.style.FullScreenDialogTheme;
	}
}
