/*
 * Shows blocked users in a RecyclerView, one row per BlockListRes in the list given to the
 * constructor. onCreateViewHolder inflates a row, and onBindViewHolder fills in the name and
 * picture and sets three click listeners. The unblock text reports the row position to the
 * OnItemClick listener. The picture and the name each open UserProfileActivity for that user. The
 * list is stored by reference, so the owner changes that same list and then notifies the adapter.
 */
package com.obveNix.Core.Settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.Core.Profile.Model.BlockListRes;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class BlockedListAdapter extends RecyclerView.Adapter<BlockedListAdapter.ViewHolder> {
    private AppCompatActivity activity;
    private List<BlockListRes> blockedList;
    private OnItemClick mListener;

    /**
     * The owner implements this callback to handle an unblock tap. It receives only the adapter
     * position, not the item, so the owner looks the item up in its own list.
     */
    public interface OnItemClick {
        void OnUnBlockClick(int position);
    }

    public BlockedListAdapter(AppCompatActivity activity, ArrayList<BlockListRes> blockedList, OnItemClick mListener) {
        this.activity = activity;
        this.blockedList = blockedList;
        this.mListener = mListener;
    }


    @Override
    public int getItemCount() {
        return blockedList.size();
    }

    @Override
    public void onBindViewHolder(final BlockedListAdapter.ViewHolder holder, final int position) {

        // The name falls back in order: first name, then nickname, then last name. For example, an
        // empty first name with a set nickname shows the nickname. If all three are empty, the
        // last-name value is set as it is.
        String name = blockedList.get(position).getmBlockedUsers().getFirstName();
        if (TextUtils.isEmpty(name)) {
            name = blockedList.get(position).getmBlockedUsers().getNickname();
        }
        if (TextUtils.isEmpty(name)) {
            name = blockedList.get(position).getmBlockedUsers().getLastName();
        }

        holder.blockedUserNameTextView.setText(name);


        // Loading profile image
        if (!TextUtils.isEmpty(blockedList.get(position).getmBlockedUsers().getProfilePic())) {
            Glide.with(activity)
                    .load(blockedList.get(position).getmBlockedUsers().getProfilePic())
                    .into(holder.blockedProfileImageView);
        } else {
            Glide.with(activity).clear(holder.blockedProfileImageView);
            holder.blockedProfileImageView.setImageResource(R.drawable.res_icon);
        }

        // The position is captured at bind time. It matches the row only while the list is not
        // changed without notifying the adapter.
        holder.unBlockTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.OnUnBlockClick(position);
            }
        });

        holder.blockedProfileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, UserProfileActivity.class);
                // The user id becomes a String through concatenation with the empty string, and it
                // is sent as the user_id extra.
                intent.putExtra("user_id", "" + blockedList.get(position).getmBlockedUsers().getId());
                activity.startActivity(intent);
            }
        });


        holder.blockedUserNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("user_id", "" + blockedList.get(position).getmBlockedUsers().getId());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public BlockedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View v = activity.getLayoutInflater().inflate(R.layout.blocked_list_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The field names and ids must match the generated binding class, which ButterKnife.bind uses
     * to fill these fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.unBlockTextView)
        AppCompatTextView unBlockTextView;

        @BindView(R.id.blockedUserNameTextView)
        AppCompatTextView blockedUserNameTextView;

        @BindView(R.id.blockedProfileImageView)
        CircularImageView blockedProfileImageView;

        @BindView(R.id.blockListItemLayout)
        ConstraintLayout blockListItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from this row's view.
            ButterKnife.bind(ViewHolder.this, itemView);
        }
    }
}
