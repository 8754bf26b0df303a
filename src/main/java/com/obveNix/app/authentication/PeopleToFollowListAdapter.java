/*
 * Shows a list of users to follow as RecyclerView rows, each with a name, nickname, profile image,
 * verified badge and follow checkbox. Binding reads the user at the row's position. Toggling the
 * checkbox reports the user id and new state to the OnItemSelect listener and stores that state on
 * the user object, so later binds restore it. Tapping a row opens that user's profile. The list
 * reference is kept as given and can be swapped through setSearchModel.
 */
package com.obveNix.app.authentication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.Core.DiscoverNew.Model.User_;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PeopleToFollowListAdapter extends RecyclerView.Adapter<PeopleToFollowListAdapter.PeopleListViewHolder> {

    private List<User_> users;
    private Context mContext;
    private OnItemSelect mListener;
    private PeopleListViewHolder mViewHolder;

    PeopleToFollowListAdapter(Context context, OnItemSelect onItemSelect, List<User_> users) {
        mContext = context;
        this.mListener = onItemSelect;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown until a list is set.
        return (users == null) ? 0 : users.size();
    }

    /**
     * A null argument becomes a new empty list, so this path never leaves users null; it only
     * swaps the reference and does not itself notify the view.
     */
    public void setSearchModel(List<User_> searchModel) {
        if (searchModel != null)
            this.users = searchModel;
        else {
            this.users = new ArrayList<>();
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull final PeopleListViewHolder holder, final int position) {
        try {
            mViewHolder = holder;
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // position while it is held.
            holder.setIsRecyclable(false);
            holder.nickName.setText(users.get(position).getFullName());
            holder.userName.setText(users.get(position).getNickname());
            Glide.with(mContext).load(users.get(position).getProfilePicUrl()).into(holder.profileImage);

            // Verified users show the badge; others hide it with GONE so it takes no layout space.
            if (users.get(position).getAccountVerified()) {
                holder.verifiedIcon.setVisibility(View.VISIBLE);
            } else
                holder.verifiedIcon.setVisibility(View.GONE);

            // The checked state is restored before the listener is attached, so setChecked here
            // does not call the follow callback on bind.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (users.get(position).isChecked())
                holder.checkBox.setChecked(true);
            else
                holder.checkBox.setChecked(false);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener is told first; the model flag is then set from the box's
                    // current state, so a later bind of this position shows the same check.
                    mListener.onDoFollowCallBack(users.get(position).get_id(), isChecked);
                    if (holder.checkBox.isChecked())
                        users.get(position).setChecked(true);
                    else
                        users.get(position).setChecked(false);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, UserProfileActivity.class);
                    // Prefixing an empty string turns the id into a String extra under the user_id
                    // key for the profile screen.
                    i.putExtra("user_id", "" + users.get(position).get_id());
                    mContext.startActivity(i);
                }
            });

        } catch (Exception e) {
            // Any exception while binding is only printed, and the row keeps whatever was set
            // before the failure.
            e.printStackTrace();
        }
    }

    @NotNull
    @Override
    public PeopleListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.row_people_to_follow_list, viewGroup, false);
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        return new PeopleListViewHolder(itemView);
    }


    /**
     * Receives each follow toggle as the user's id and whether the box is now checked.
     */
    public interface OnItemSelect {
        void onDoFollowCallBack(String _id, boolean isChecked);
    }


    public static class PeopleListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkBox)
        CheckBox checkBox;

        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.imgProfile)
        CircularImageView profileImage;
        @BindView(R.id.imgVerifiedIcon)
        AppCompatImageView verifiedIcon;

        PeopleListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; the generated binding throws if any of
            // the five ids is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
