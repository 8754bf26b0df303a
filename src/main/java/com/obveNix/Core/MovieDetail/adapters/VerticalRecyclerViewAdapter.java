/*
 * Shows a vertical list of titled rows, each holding its own horizontal list built from one
 * FullListItem. onCreateViewHolder inflates the row layout, and the holder's constructor binds its
 * views through ButterKnife. onBindViewHolder then sets the title, gives the inner list a new
 * HorizontalRecyclerViewAdapter that receives the row's items and the same fragment, and wires the
 * more button. The constructor keeps the caller's list itself, and setList appends to it.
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

import com.obveNix.Core.Movie.models.FullListItem;
import com.obveNix.Core.Movie.models.ListItem;
import com.obveNix.Core.MovieDetail.MovieDetailFragment;
import com.obveNix.R;

import java.util.ArrayList;

import timber.log.Timber;

public class VerticalRecyclerViewAdapter extends RecyclerView.Adapter<VerticalRecyclerViewAdapter.VerticalRecyclerViewHolder> {

    private Context mContext;
    private ArrayList<FullListItem> mArrayList;
    private MovieDetailFragment instence;

    public VerticalRecyclerViewAdapter(MovieDetailFragment instence, ArrayList<FullListItem> ArrayList) {
        // The context comes from the fragment's activity at construction time, so the fragment
        // needs to be attached by then; the context is reused for the layout manager and the
        // toasts.
        mContext = instence.getActivity();
        this.instence = instence;
        mArrayList = ArrayList;
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public void setList(ArrayList<FullListItem> list) {
        // Appends rather than replaces, so passing the same list twice shows every entry twice;
        // the whole list is then redrawn.
        this.mArrayList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VerticalRecyclerViewHolder holder, int position) {

        FullListItem item = mArrayList.get(position);

        String title = item.getTitle();
        Timber.v("onBindViewHolder: " + "String " + title);
        // The cast assumes getList returns an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<ListItem> SingleItemArray = (ArrayList<ListItem>) item.getList();

        holder.tvTitle.setText(title);

        // A new inner adapter and layout manager are created on every bind, including when a
        // recycled row is bound again.
        HorizontalRecyclerViewAdapter adapter = new HorizontalRecyclerViewAdapter(this.instence, SingleItemArray);

        holder.rvHorizontal.setHasFixedSize(true);
        holder.rvHorizontal.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rvHorizontal.setAdapter(adapter);
        holder.rvHorizontal.setNestedScrollingEnabled(true);
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this row's item, and a later bind replaces it, so the
                // toast always shows the title of the row currently shown.
                Toast.makeText(mContext, item.getTitle(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public VerticalRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vertical, viewGroup, false);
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
            ButterKnife.bind(this, itemView);
        }
    }
}
