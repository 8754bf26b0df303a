/*
 * Feeds a prize list into a RecyclerView: each cell shows a contest title and an amount, and a tap
 * opens the detail screen with that prize's title, banner image and amount. The list arrives
 * through setMyPrizes and is displayed by reference.
 */
package com.obveNix.Core.Settings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.Profile.MyPrizeDetail.MyPrizeDetailActivity;
import com.obveNix.Core.Settings.Model.PrizeResult;
import com.obveNix.R;

import java.util.ArrayList;

public class MyPrizeListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list itself; it stays null until setMyPrizes is called.
     */
    private ArrayList<PrizeResult> array;

    public MyPrizeListAdapter(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Reports 0 before any list is set, so the grid can be attached before data arrives.
        return array == null ? 0 : array.size();
    }

    public void setMyPrizes(ArrayList<PrizeResult> jsonArray)
    {
        // Only swaps the reference; callers must call a notify method for the grid to redraw.
        array = jsonArray;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrizeResult myPrizeResult = array.get(position);

        holder.contestName.setText(myPrizeResult.getContest().getTitle());
        holder.contestAmount.setText(" ₹ "+ myPrizeResult.getMoney());
        // A tap opens the prize's detail.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, MyPrizeDetailActivity.class)
                .putExtra("contest_name", myPrizeResult.getContest().getTitle())
                .putExtra("image_url", myPrizeResult.getBanner_image())
                .putExtra("money", myPrizeResult.getMoney().intValue())));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout params from the item layout apply.
        View v = LayoutInflater.from(mContext).inflate(R.layout.my_prize_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
}
