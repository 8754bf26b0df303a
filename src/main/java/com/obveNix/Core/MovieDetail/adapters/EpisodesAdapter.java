/*
 * Lists a series' episodes as cards, each with a banner image loaded by Glide and the episode
 * title. It is built like the cast card list but has its own click interface, whose callback
 * receives the tapped Episode and its position. The fragment passed in is both the image-loading
 * scope and the listener.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.MovieDetail.MovieDetailFragment;
import com.obveNix.Core.MovieDetail.model.Episode;
import com.obveNix.R;

import java.util.ArrayList;

public
class EpisodesAdapter
		extends
		RecyclerView.Adapter<EpisodesAdapter.HorizontalViewHolder> {

	private final OnCastCrewClick OnCastCrewClick;
	private MovieDetailFragment mContext;
	private ArrayList<Episode> list = new ArrayList<>();

	public
	EpisodesAdapter(MovieDetailFragment mContext, ArrayList<Episode> list) {
		this.mContext = mContext;
		// This is an explicit cast checked at run time, so construction throws ClassCastException
		// unless the fragment implements EpisodesAdapter.OnCastCrewClick.
		this.OnCastCrewClick = (OnCastCrewClick) mContext;
		this.list = list;
	}

	@Override
	public
	int getItemCount() {
		return list.size();
	}

	@Override
	public
	void onBindViewHolder(EpisodesAdapter.HorizontalViewHolder holder, final int position) {

		Episode item = list.get(position);
		Glide.with(mContext)
			 .load(item.getBanner())
			 .apply(new RequestOptions().placeholder(R.drawable.black)
										.centerCrop()
										.optionalFitCenter())
			 .into(holder.iv_image);
		holder.txtName.setText(item.getTitle());

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public
			void onClick(View v) {
				// Reports the position captured at bind time together with the episode, e.g. 0 for
				// the first card.
				OnCastCrewClick.onCastClick(position, item);
			}
		});
	}

	@Override
	public
	EpisodesAdapter.HorizontalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext())
								  .inflate(R.layout.item_episodes, viewGroup, false);
		return new HorizontalViewHolder(view);
	}

	class HorizontalViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.movie)
		ImageView iv_image;
		@BindView(R.id.txtName)
		TextView txtName;

		public HorizontalViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public
	interface OnCastCrewClick {
		void onCastClick(int position, Episode item);
	}
}
