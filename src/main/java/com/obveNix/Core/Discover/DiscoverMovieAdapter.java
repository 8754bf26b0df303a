/*
 * Shows a list of movie thumbnails and opens a project detail screen when a row is tapped. The
 * adapter holds the caller's list and reads it by position for both binding and clicks. Each
 * thumbnail is loaded into the row's image with Glide.
 */
package com.obveNix.Core.Discover;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.Core.CoProducer.CoProducerProjectDetailActivity;
import com.obveNix.Core.Discover.Model.Movie;
import com.obveNix.R;

import java.util.ArrayList;

public class DiscoverMovieAdapter extends RecyclerView.Adapter<DiscoverMovieAdapter.ViewHolder> {

    ArrayList<Movie> movies;
    Context context;

    public DiscoverMovieAdapter(ArrayList<Movie> data, Context context) {
        System.out.println("@DATAshjffgdhjfghdfhjghj");
        this.movies = data;
        this.context = context;
    }

    private void openProjectDetail(int position, View view) {
        Intent intent = new Intent(context, CoProducerProjectDetailActivity.class);
        // Passes the movie's id under the "id" extra; the position must still be valid in movies
        // when the tap happens.
        intent.putExtra("id", movies.get(position).getId());
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (movies == null) {
            return 0;
        }
        return movies.size();


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getThumbnailImage() must be non-null for every movie, or binding that row throws.
        Glide.with(context).load(movies.get(position).getThumbnailImage().getImage())
                .into(holder.movie);

        // The listener captures the position at bind time, so it opens that index even if the list
        // changes without the row being rebound.
        holder.itemView.setOnClickListener(view -> openProjectDetail(position, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_movie, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie)
        ImageView movie;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
