/*
 * RecyclerView adapter that shows FollowList entries as people rows. Each row gets a name and
 * nickname, an avatar loaded with Glide, a tap that opens the user's profile, and a follow button
 * that reports taps back through OnItemSelect. The hosting fragment replaces the whole list with
 * setSearchModel and then calls notifyDataSetChanged; the adapter never notifies itself.
 */
package com.obveNix.Core.DiscoverNew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.Model.FollowList;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class PeopleListAdapter extends RecyclerView.Adapter<PeopleListAdapter.PeopleListViewHolder> {
    private Context mContext;
    private PeopleListViewHolder mViewHolder;
    /**
     * Stays null until setSearchModel is first called; getItemCount treats null as zero rows.
     */
    private List<FollowList> users;
    private OnItemSelect mListener;
    /**
     * Only used by the follow-button tap to decide which label to show next.
     */
    private boolean isLoggedIn = false;
    /**
     * Chooses the first visibility for the follow button in each row.
     */
    private boolean fromSearch = false;

    PeopleListAdapter(Context Context, OnItemSelect mListener, boolean isLoggedIn, boolean fromSearch) {
        this.mContext = Context;
        this.mListener = mListener;
        this.isLoggedIn = isLoggedIn;
        this.fromSearch = fromSearch;
    }

    @Override
    public int getItemCount() {
        if (users == null)
            return 0;
        else
            return users.size();
    }

    public void setSearchModel(List<FollowList> users) {
        // A null list is stored as an empty list, so after this call the rows are never null.
        if (users != null) {
            this.users = users;
        } else {
            this.users = new ArrayList<>();
        }
    }

    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull PeopleListViewHolder holder, int position) {
        try {
            mViewHolder = holder;
            String userName = "";
            // Builds the full name from whichever parts are non-empty: "Ana" and "Lee" give "Ana
            // Lee", a last name alone gives " Lee", and neither gives an empty string.
            if (!TextUtils.isEmpty(users.get(position).getFirstName())) {
                userName = users.get(position).getFirstName();
            }
            Timber.e("last name " + users.get(position).getLastName());
            if (!TextUtils.isEmpty(users.get(position).getLastName())) {
                userName = userName + " " + users.get(position).getLastName();

            }
            String nickName = "";
            if (!TextUtils.isEmpty(users.get(position).getNickName())) {
                nickName = users.get(position).getNickName();
            }

            // Empty names clear the old text, so a recycled holder does not show the previous
            // user's name.
            if (!TextUtils.isEmpty(nickName)) {
                holder.nickName.setText(nickName);
            } else {
                holder.nickName.setText("");
            }

            if (!TextUtils.isEmpty(userName)) {
                holder.userName.setText(userName);

            } else {
                holder.userName.setText("");
            }


            // A null or empty URL leaves the placeholder drawable in place.
            Glide.with(mContext).load(users.get(position).getUserDp())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.place_holder)).into(holder.profileImage);


            if (fromSearch) {
                holder.follow.setVisibility(View.GONE);
            } else {
                holder.follow.setVisibility(View.VISIBLE);
            }
            // The verified icon is hidden on every row.
            holder.verifiedIcon.setVisibility(View.GONE);


            holder.follow.setVisibility(View.GONE);

            // The click listeners capture the bound position, so a tap uses the position the row
            // had at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, UserProfileActivity.class);
                    mIntent.putExtra("user_id", users.get(position).getId() + "");
                    mContext.startActivity(mIntent);
                }
            });
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label changes locally before the fragment is told; a logged-in user
                    // tapping "Follow" sees "Unfollow", and every other case shows the follow
                    // string.
                    if (isLoggedIn && holder.follow.getText().equals("Follow")) {
                        holder.follow.setText("Unfollow");
                    } else
                        holder.follow.setText(R.string.follow);
                    mListener.onDoFollowCallBack(users.get(position).getId(), position);
                }
            });
        } catch (Exception e) {
            // Any exception while binding is printed and leaves the row partly filled instead of
            // stopping the list.
            e.printStackTrace();
        }
    }

    @NotNull
    @Override
    public PeopleListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates each row with attachToRoot false, because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_people_list, parent, false);
        return new PeopleListViewHolder(view);
    }

    public static class PeopleListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.tv_follow)
        public TextView follow;
        @BindView(R.id.imgProfile)
        CircularImageView profileImage;
        @BindView(R.id.imgVerifiedIcon)
        AppCompatImageView verifiedIcon;

        PeopleListViewHolder(View itemView) {
            super(itemView);
            // Binds the row fields once, when the holder is created, so onBindViewHolder only has
            // to set their contents.
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Used as a callback to notify follow actions.
     */
    public interface OnItemSelect {
        /**
         * pos is the adapter position the row had when it was bound.
         */
        void onDoFollowCallBack(String userId, int pos);
    }

}
