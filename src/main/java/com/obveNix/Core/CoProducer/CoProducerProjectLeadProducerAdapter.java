/*
 * Fills a RecyclerView with one row per producer, showing the producer's full name and profile
 * picture. Rows come from the project_member_item layout through the activity's inflater. Each new
 * holder has its view fields filled by ButterKnife in its constructor, before any bind. The list
 * is kept as the caller's own reference, so the row count follows its current size, and changes
 * made elsewhere appear only after the adapter is notified.
 */
package com.obveNix.Core.CoProducer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.Producers;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CoProducerProjectLeadProducerAdapter extends RecyclerView.Adapter<CoProducerProjectLeadProducerAdapter.ViewHolder> {

        private FragmentActivity activity;

        private ArrayList<Producers> producersList;

        public CoProducerProjectLeadProducerAdapter(FragmentActivity activity, ArrayList<Producers> producersList) {
            this.activity = activity;
            this.producersList = producersList;
        }

        @Override
        public int getItemCount() {
            // A null list given to the constructor makes this throw.
            return producersList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.memberNameTextView.setText(producersList.get(position).getFull_name());
            // Picasso is asked to load only when a URL is present. An empty or null URL cancels any
            // pending load for this view and clears the image.
            if (!TextUtils.isEmpty(producersList.get(position).getProfile_pic_url()))
            {
                Picasso.get().load(producersList.get(position).getProfile_pic_url()).into(holder.memberProfileImageView);
            }
            else
            {
                Picasso.get().cancelRequest(holder.memberProfileImageView);
                holder.memberProfileImageView.setImageDrawable(null);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
            // passed only so the root's layout params are applied.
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
                // ButterKnife finds the matching generated ViewHolder binding by class name and
                // assigns both view fields from itemView.
                ButterKnife.bind(this, itemView);
            }
        }
    }
