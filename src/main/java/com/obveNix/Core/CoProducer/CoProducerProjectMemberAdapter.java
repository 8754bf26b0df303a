/*
 * Fills a RecyclerView with one row per cast entry, taking the name and picture URL from each
 * entry's nested user. It uses the same project_member_item layout and the same two bound views as
 * the lead-producer adapter. Unlike that adapter, it loads images with Glide and falls back to a
 * placeholder drawable. Holders get their fields from ButterKnife when built, and the list is held
 * by reference, so its current size is the row count.
 */
package com.obveNix.Core.CoProducer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Cast;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

public class CoProducerProjectMemberAdapter extends RecyclerView.Adapter<CoProducerProjectMemberAdapter.ViewHolder> {

    private AppCompatActivity activity;

    private ArrayList<Cast> castList;

    public CoProducerProjectMemberAdapter(AppCompatActivity activity, ArrayList<Cast> castList) {
        this.activity = activity;
        this.castList = castList;
    }

    @Override
    public int getItemCount() {
        return castList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each Cast must carry a non-null user; otherwise this line and the URL check below throw.
        holder.memberNameTextView.setText(castList.get(position).getUser().getFull_name());
        if (!TextUtils.isEmpty(castList.get(position).getUser().getProfile_pic_url()))
        {
            // The placeholder shows while the image loads, so a recycled row doesn't keep the
            // previous member's picture in the meantime.
            Glide.with(holder.itemView.getContext())
                    .load(castList.get(position).getUser().getProfile_pic_url())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                    .into(holder.memberProfileImageView);
        }
        else
        {
            // Clearing first stops an earlier request for this recycled view from landing after
            // the placeholder is set.
            Glide.with(holder.itemView.getContext()).clear(holder.memberProfileImageView);
            holder.memberProfileImageView.setImageResource(R.drawable.place_holder);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.project_member_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.memberNameTextView)
        AppCompatTextView memberNameTextView;

        @BindView(R.id.memberProfileImageView)
        CircularImageView memberProfileImageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
