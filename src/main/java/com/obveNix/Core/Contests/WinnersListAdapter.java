/*
 * Shows a list of Winners in a RecyclerView, one winner_item row per winner with the winner's
 * nickname and round profile picture. Tapping a row opens UserProfileActivity for that winner. The
 * adapter keeps the list it is given by reference, and getItemCount reads its size on each call.
 */
package com.obveNix.Core.Contests;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Contests.Model.Winners;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

public class WinnersListAdapter extends RecyclerView.Adapter<WinnersListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Winners> winners;

    public WinnersListAdapter(Context mContext, ArrayList<Winners> winners) {
        this.mContext = mContext;
        this.winners = winners;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return winners == null ? 0 : winners.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.nicknameView.setText(winners.get(position).getUser().getNickname());
        // Glide loads the picture into the row and shows the placeholder mipmap while it loads.
        Glide.with(mContext)
                .load(winners.get(position).getUser().getProfilePicUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                .into(holder.profileImageView);

        // The listener is set again on every bind, which replaces the one left on a recycled row;
        // it uses the position captured when this bind ran.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent userProfileIntent = new Intent(mContext, UserProfileActivity.class);
                // Adding "" turns the user id into a String extra, so the receiving activity has
                // to read user_id as a string.
                userProfileIntent.putExtra("user_id", winners.get(position).getUser().getId()+"");
                mContext.startActivity(userProfileIntent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.winner_item, parent, false);
        return new WinnersListAdapter.ViewHolder(view);
    }

    /**
     * Finds the row's views once per holder, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CircularImageView profileImageView;
        TextView nicknameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nicknameView = itemView.findViewById(R.id.name);
            profileImageView = itemView.findViewById(R.id.imgProfile);
        }
    }
}
