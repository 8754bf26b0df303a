/*
 * Shows a list of hashtag strings in a RecyclerView, one row per tag, and opens
 * DiscoverListActivity when a tag is tapped. The list comes in through setSearchModel, and the
 * caller must then call notifyDataSetChanged itself to redraw.
 */
package com.obveNix.Core.DiscoverNew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Discover.DiscoverListActivity;
import com.obveNix.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HashTagListAdapter extends RecyclerView.Adapter<HashTagListAdapter.PeopleListViewHolder> {

    private List<String> hashTags;
    private Context mContext;

    HashTagListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {

        // Until setSearchModel is first called the list is null, which counts as zero rows.
        if (hashTags == null) return 0;
        else return hashTags.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and replaces null with a new empty list
     * so that later size and get calls never see null.
     */
    public void setSearchModel(List<String> hashTags) {
        if (hashTags != null)
            this.hashTags = hashTags;
        else
            this.hashTags = new ArrayList<>();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull PeopleListViewHolder holder, int position) {
        try {
            holder.tagName.setText(hashTags.get(position));

            // Passes the row's tag to DiscoverListActivity under the "tag" extra. The pink and
            // white colour changes both run inside this one click handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.tagName.setTextColor(mContext.getResources().getColor(R.color.color_dark_pink));

                    Intent intent = new Intent(mContext, DiscoverListActivity.class);
                    intent.putExtra("tag", hashTags.get(position));
                    mContext.startActivity(intent);

                    holder.tagName.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NotNull
    @Override
    public PeopleListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hashtag_list, parent, false);
        return new PeopleListViewHolder(view);
    }

    static class PeopleListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_name)
        TextView tagName;

        PeopleListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
