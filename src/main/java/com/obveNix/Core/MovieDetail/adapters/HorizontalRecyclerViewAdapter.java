/*
 * Shows movie posters in a row, loading each item's thumbnail with Glide and sending a tap on a
 * poster to the MovieClick listener. The MovieDetailFragment handed to the constructor is that
 * listener and also supplies the activity used as context.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Movie.models.ListItem;
import com.obveNix.Core.MovieDetail.MovieDetailFragment;
import com.obveNix.R;

import java.util.ArrayList;

public
class HorizontalRecyclerViewAdapter
		extends
		RecyclerView.Adapter<HorizontalRecyclerViewAdapter.HorizontalViewHolder> {

	private Context mContext;
	private ArrayList<ListItem> mArrayList = new ArrayList<>();
	private MovieClick movieClick;

	public
	HorizontalRecyclerViewAdapter(MovieDetailFragment movieClick, ArrayList<ListItem> mArrayList) {
		this.movieClick = movieClick;
		// The activity is read once, at construction, so the fragment must already be attached;
		// the Glide requests below are then scoped to the activity rather than the fragment.
		this.mContext = movieClick.getActivity();
		this.mArrayList = mArrayList;
	}

	@Override
	public
	int getItemCount() {
		return mArrayList.size();
	}

	@Override
	public
	void onBindViewHolder(HorizontalViewHolder holder, int i) {

		final ListItem item = mArrayList.get(i);
		Glide.with(mContext)
			 .load(item.getThumbnail())
			 .apply(new RequestOptions().placeholder(R.drawable.black)
										.centerCrop()
										.optionalFitCenter())
			 .into(holder.iv_image);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public
			void onClick(View v) {
				// Only the item is passed, with no position, so the listener must identify the
				// movie from the ListItem itself.
				movieClick.onMovieClick(item);
			}
		});
	}

	@Override
	public
	HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// attachToRoot is false because RecyclerView adds the card view to the parent itself.
		View view = LayoutInflater.from(parent.getContext())
								  .inflate(R.layout.item_horizontal,parent,false);
		return new HorizontalViewHolder(view);
	}

	class HorizontalViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.movie)
		ImageView iv_image;


		public HorizontalViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

		}
	}

	public
	interface MovieClick {
		void onMovieClick(ListItem item);
	}
}
