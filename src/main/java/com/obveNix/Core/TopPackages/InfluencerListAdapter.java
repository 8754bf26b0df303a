/*
 * Shows creator cards in a RecyclerView from a list of PackageList entries: name, description,
 * verified badge, hashtags and an avatar loaded with Glide. The card width is chosen by mType and
 * the screen width stored in MyDreamMoviePref. A tap anywhere on a row opens UserProfileActivity
 * for that entry. The adapter keeps the caller's list by reference, so when the caller clears or
 * extends it and calls notifyDataSetChanged, the rows follow.
 */
package com.obveNix.Core.TopPackages;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.TopPackages.Model.PackageList;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;

import java.util.List;

import timber.log.Timber;

public class InfluencerListAdapter extends RecyclerView.Adapter<InfluencerListAdapter.ViewHolder> {
    private final Context mContext;
    private List<PackageList> contests;
    /**
     * Chooses the card width: 0 gives 40% of the stored screen width, 1 gives 45%, and any other
     * value leaves the inflated layout params untouched.
     */
    private int mType;

    public InfluencerListAdapter(Context context, FragmentActivity activity, List<PackageList> extraPackages, int type) {
        mContext = context;
        contests = extraPackages;
        mType = type;
    }


    @Override
    public int getItemCount() {
        if (contests == null)
            return 0;
        return contests.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InfluencerListAdapter.ViewHolder holder, int position) {
        // A null or empty list binds nothing, so the holder keeps whatever it showed before.
        if (contests != null && contests.size() != 0) {

            // Integer math truncates, e.g. a 1080-pixel width gives 1080*40/100 = 432 for type 0
            // and 1080*45/100 = 486 for type 1; the fixed widths used when the width is 0 are
            // these same values.
            switch (mType) {
                case 0:
                    if (MyDreamMoviePref.getScreenWidth() == 0)
                        holder.mCardView.setLayoutParams(new LinearLayout.LayoutParams(432, ViewGroup.LayoutParams.WRAP_CONTENT));
                    else
                        holder.mCardView.setLayoutParams(new LinearLayout.LayoutParams((MyDreamMoviePref.getScreenWidth() * 40) / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;

                case 1:
                    if (MyDreamMoviePref.getScreenWidth() == 0)
                        holder.mCardView.setLayoutParams(new LinearLayout.LayoutParams(486, ViewGroup.LayoutParams.WRAP_CONTENT));
                    else
                        holder.mCardView.setLayoutParams(new LinearLayout.LayoutParams((MyDreamMoviePref.getScreenWidth() * 45) / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
            }

            holder.mName.setText(contests.get(position).getUserTitle());
            holder.mDescription.setText(contests.get(position).getUserDesc());

            if (contests.get(position).getAccountVerified()) {
                holder.mVerified.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the name does not shift
                // between verified and unverified rows.
                holder.mVerified.setVisibility(View.INVISIBLE);
            }


            // Tags ["music", "art"] become "#music #art " with a trailing space; null or empty
            // tags hide the view but keep its space.
            if (contests.get(position).getTags() != null && contests.get(position).getTags().size() != 0) {
                StringBuilder text = new StringBuilder();
                for (String tag : contests.get(position).getTags()) {
                    text.append("#").append(tag).append(" ");
                }
                holder.mHashTag.setVisibility(View.VISIBLE);
                holder.mHashTag.setText(text);
            } else {
                holder.mHashTag.setVisibility(View.INVISIBLE);
            }

            // The placeholder drawable shows while the avatar loads.
            Glide.with(mContext).load(contests.get(position).getUserAvthar()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.mProfileDp);
        }
    }


    @NonNull
    @Override
    public InfluencerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trending_influencers, parent, false);
        return new ViewHolder(view);
    }


    /**
     * As an inner class, the holder reads the adapter's mContext and contests directly when
     * clicked.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.card_view)
        CardView mCardView;

        @BindView(R.id.profileImageView)
        ImageView mProfileDp;

        @BindView(R.id.nameTextView)
        TextView mName;

        @BindView(R.id.description)
        TextView mDescription;

        @BindView(R.id.hashtag)
        TextView mHashTag;

        @BindView(R.id.imgVerifiedIcon)
        ImageView mVerified;

        @BindView(R.id.layParent)
        LinearLayout layParent;

        @BindView(R.id.layParent1)
        ConstraintLayout layParent1;

        @BindView(R.id.btn_support)
        TextView btn_support;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same listener is set on the row and on each child view so a tap on any of them
            // opens the profile instead of being consumed by the child.
            itemView.setOnClickListener(this);

            mCardView.setOnClickListener(this);

            mName.setOnClickListener(this);
            mHashTag.setOnClickListener(this);
            mDescription.setOnClickListener(this);
            mProfileDp.setOnClickListener(this);

            layParent.setOnClickListener(this);
            layParent1.setOnClickListener(this);
            btn_support.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Timber.tag("CLICK").v("InfluencerListAdapter Position " + getAbsoluteAdapterPosition());

            Intent intent = new Intent(mContext, UserProfileActivity.class);
            // The position is read at click time, so it matches the current list even after
            // earlier rows were added or removed; the string concatenation turns the id into a
            // String extra whatever its type.
            intent.putExtra("user_id", "" + contests.get(getAbsoluteAdapterPosition()).get_id());
            mContext.startActivity(intent);
        }
    }
}
