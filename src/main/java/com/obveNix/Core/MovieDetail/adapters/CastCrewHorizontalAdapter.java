/*
 * Lists the people of one cast or crew section side by side, each card showing a photo loaded by
 * Glide and a name. Taps go to the OnCastCrewClick listener, which is the MovieDetailFragment
 * supplied by the row that creates this adapter.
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
import com.obveNix.Core.MovieDetail.model.CastCrewItem;
import com.obveNix.R;

import java.util.ArrayList;

public
class CastCrewHorizontalAdapter
		extends
		RecyclerView.Adapter<CastCrewHorizontalAdapter.HorizontalViewHolder> {

	private final OnCastCrewClick OnCastCrewClick;
	private MovieDetailFragment mContext;
	private ArrayList<CastCrewItem> list = new ArrayList<>();

	public
	CastCrewHorizontalAdapter(MovieDetailFragment mContext, ArrayList<CastCrewItem> list) {
		this.mContext = mContext;
		// The plain assignment compiles only because MovieDetailFragment implements this
		// OnCastCrewClick, so one fragment is both the image-loading scope and the tap receiver.
		this.OnCastCrewClick = mContext;
		this.list = list;
	}

	@Override
	public
	int getItemCount() {
		return list.size();
	}

	@Override
	public
	void onBindViewHolder(CastCrewHorizontalAdapter.HorizontalViewHolder holder, final int position) {

		CastCrewItem item = list.get(position);
		// Glide.with a fragment ties the request to that fragment's lifecycle; the black drawable
		// shows until the image arrives.
		Glide.with(mContext)
			 .load(item.getImage())
			 .apply(new RequestOptions().placeholder(R.drawable.black)
										.centerCrop()
										.optionalFitCenter())
			 .into(holder.iv_image);
		holder.txtName.setText(item.getName());

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public
			void onClick(View v) {
				// The position sent is the one captured at bind time together with the item, for
				// example 2 for the third card.
				OnCastCrewClick.onCastClick(position, item);
			}
		});
	}

	@Override
	public
	CastCrewHorizontalAdapter.HorizontalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext())
								  .inflate(R.layout.item_actor, viewGroup, false);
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
		void onCastClick(int position, CastCrewItem item);
	}
}
