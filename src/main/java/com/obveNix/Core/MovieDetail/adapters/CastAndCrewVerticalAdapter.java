/*
 * Shows a vertical list of cast-and-crew sections, each row holding a title and a horizontal list
 * of that section's people. Every bind builds a fresh CastCrewHorizontalAdapter from the section's
 * crew list and hands it the owning MovieDetailFragment, so taps on people reach that fragment.
 * The list passed in at construction is the one the adapter reads, and setList grows it in place.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.MovieDetail.MovieDetailFragment;
import com.obveNix.Core.MovieDetail.model.CastAndCrew;
import com.obveNix.Core.MovieDetail.model.CastCrewItem;
import com.obveNix.R;

import java.util.ArrayList;

import timber.log.Timber;

public
class CastAndCrewVerticalAdapter extends RecyclerView.Adapter<CastAndCrewVerticalAdapter.VerticalRecyclerViewHolder> {

    private Context mContext;
    private ArrayList<CastAndCrew> mArrayList;
    private MovieDetailFragment instence;

    public
    CastAndCrewVerticalAdapter(MovieDetailFragment mContext, ArrayList<CastAndCrew> mArrayList) {
        // getActivity() is read only once, here, so the adapter must be built while the fragment
        // is attached; that activity is the context for the layout managers and the toast.
        this.mContext = mContext.getActivity();
        this.instence = mContext;
        this.mArrayList = mArrayList;
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * Appends rather than replaces: with two sections shown, passing three more makes getItemCount
     * return five, and notifyDataSetChanged rebinds every row.
     */
    public void setList(ArrayList<CastAndCrew> mArrayList) {
        this.mArrayList.addAll(mArrayList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VerticalRecyclerViewHolder holder, int i) {

        CastAndCrew castAndCrew = mArrayList.get(i);
        String title = castAndCrew.getTitle();
        Timber.v("onBindViewHolder: String " + title);
        // The cast assumes getListCrew returns an ArrayList, because that is the type the child
        // adapter's constructor takes.
        final ArrayList<CastCrewItem> listCrew = (ArrayList<CastCrewItem>) castAndCrew.getListCrew();
        /*
         * Set the details in view holder view
         */
        holder.tvTitle.setText(title);
        holder.btnMore.setVisibility(View.GONE);

        // A new child adapter and layout manager are set on each bind, because a recycled holder
        // may come from another section and must not keep showing that section's crew.
        CastCrewHorizontalAdapter adapter = new CastCrewHorizontalAdapter(instence, listCrew);

        holder.rvHorizontal.setHasFixedSize(true);
        holder.rvHorizontal.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rvHorizontal.setAdapter(adapter);
        holder.rvHorizontal.setNestedScrollingEnabled(true);
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, castAndCrew.getTitle(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public VerticalRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vertical,viewGroup,false);
        return new VerticalRecyclerViewHolder(view);
    }

    class VerticalRecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rvHorizontal)
        RecyclerView rvHorizontal;
        @BindView(R.id.btnMore)
        TextView btnMore;

        public VerticalRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
