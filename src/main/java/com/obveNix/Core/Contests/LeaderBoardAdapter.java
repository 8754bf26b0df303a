/*
 * Binds each leader of a list owned by LeaderBoardActivity to a row that shows rank, picture, name
 * and points. The adapter keeps the list it is given, not a copy, so the activity appends to that
 * list and reports the inserted range, and getItemCount reads its live size.
 */
package com.obveNix.Core.Contests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

/**
 * Rows of the leader board: rank, picture, name and points of each user.
 */
public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<LeaderModel.Leader> leaders;

    public LeaderBoardAdapter(Context context, ArrayList<LeaderModel.Leader> leaders) {
        this.context = context;
        this.leaders = leaders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_board_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LeaderModel.Leader leader = leaders.get(position);
        // Uses the server's position when present, and otherwise the row number counted from 1: a
        // first row with no position shows 1.
        holder.rank.setText(String.valueOf(leader.getPosition() == null ? position + 1 : leader.getPosition()));
        // total_points arrives as a string and is put into the leader_points format string.
        holder.points.setText(context.getString(R.string.leader_points, leader.getTotalPoints()));
        // Name and picture are set only when a user is attached; the picture shows place_holder
        // until Glide loads the small thumbnail.
        if (leader.getUser() != null) {
            holder.name.setText(leader.getUser().getFullName());
            Glide.with(context).load(leader.getUser().getProfilePicUrlSmallThumbnail()).placeholder(R.drawable.place_holder).into(holder.picture);
        }
    }

    @Override
    public int getItemCount() {
        return leaders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rank;
        CircularImageView picture;
        TextView name;
        TextView points;

        ViewHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.leaderRank);
            picture = view.findViewById(R.id.leaderPicture);
            name = view.findViewById(R.id.leaderName);
            points = view.findViewById(R.id.leaderPoints);
        }
    }
}
