/*
 * Shows posts in a RecyclerView, one row_post row for each MonthList entry, and passes taps back
 * to a PostClickAction supplied by the owner. onCreateViewHolder inflates a row and the ViewHolder
 * binds its views. onBindViewHolder then fills the author name, avatar, verified badge, thumbnail,
 * title, content, counts, like state and media badge from the entry at that position, and attaches
 * the click listeners. setData swaps the backing list without notifying the adapter, so the caller
 * must trigger a refresh. Listeners read the holder's position at tap time rather than the bound
 * one.
 */
package com.obveNix.Core.Post;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.R;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData; setData stores the caller's list
     * itself, so later changes to that list show up here.
     */
    List<MonthList> data = new ArrayList<>();

    /**
     * Receives every row tap; each listener calls it without a null check.
     */
    PostClickAction clickAction;
    private final Context mContext;

    public PostListAdapter(Context mContext, PostClickAction clickAction) {
        this.mContext = mContext;
        this.clickAction = clickAction;
    }

    /**
     * Picks a badge from the attachment's type string by exact, case-sensitive match: "png", "PNG"
     * and "image/png" match, but "Png" or "image/webp" fall to default and hide the badge.
     * mimeType must not be null, since switching on a null String throws. The badge is made
     * visible first so a recycled holder hidden by the default branch shows again.
     */
    private void setMimeType(ViewHolder holder, String mimeType) {
        holder.mType.setVisibility(View.VISIBLE);
        switch (mimeType) {
            case "mp4":
            case "video/mp4":
            case "m3u8":
            case "video/m3u8":
            case "file/*":
                Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_play_feed)).into(holder.mType);
                break;
            case "jpg":
            case "jpeg":
            case "png":
            case "JPG":
            case "JPEG":
            case "PNG":
            case "image/JPG":
            case "image/JPEG":
            case "image/PNG":
            case "image/jpg":
            case "image/jpeg":
            case "image/png":
                Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_image_feed)).into(holder.mType);
                break;
            case "youtube":
                Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_youtube)).into(holder.mType);
                break;
            default:
                holder.mType.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Does not call any notify method, so the list on screen changes only after the caller
     * notifies the adapter.
     */
    public void setData(List<MonthList> data) {
        this.data = data;
    }


    /**
     * Views are bound by ButterKnife.bind in the constructor; this holder's own onClick does
     * nothing, and the row listeners are attached in onBindViewHolder instead.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.profileImageView)
        CircularImageView profileImageView;
        @BindView(R.id.imgVerifiedIcon)
        ImageView verified_icon;
        @BindView(R.id.nameTextView)
        TextView mUserName;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.description)
        TextView mDescription;
        @BindView(R.id.likeCount)
        TextView mLikeCount;
        @BindView(R.id.commentCount)
        TextView mComment;
        @BindView(R.id.layComment)
        LinearLayout layComment;
        @BindView(R.id.banner)
        ImageView mThumb;
        @BindView(R.id.imgLike)
        LikeButton iconLike;
        @BindView(R.id.const_profile_icon)
        ConstraintLayout mProfile;
        @BindView(R.id.IMGshare)
        ImageView mShare;
        @BindView(R.id.type)
        ImageView mType;
        @BindView(R.id.title_layout)
        LinearLayout mTitleLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {

        }
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Builds the display name: first "Ann" and last "Lee" give "Ann Lee", an empty first name
        // gives just the last name, an empty last name gives just "Ann", and a missing author
        // leaves it null.
        String post_Author = null;
        if(data.get(position).getPostAuthor() != null) {
            post_Author = data.get(position).getPostAuthor().getFirstName();
            if (TextUtils.isEmpty(post_Author))
                post_Author = data.get(position).getPostAuthor().getLastName();
            else if (!TextUtils.isEmpty(data.get(position).getPostAuthor().getLastName()))
                post_Author = post_Author + " " + data.get(position).getPostAuthor().getLastName() ;
        }

        // Text is set in every case, even to "", so a recycled row never keeps the previous post's
        // author.
        if (!TextUtils.isEmpty(post_Author))
            holder.mUserName.setText(post_Author);
        else
            holder.mUserName.setText("");

        // Only the first attachment is used, for both the thumbnail and the media badge; each post
        // needs at least one, or get(0) throws.
        Glide.with(mContext).load(data.get(position).getAttachment().get(0).getThumb())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.mThumb);
        holder.mTitle.setText(data.get(position).getPostTitle());
        holder.mDescription.setText(data.get(position).getPostContent());

        // Both branches show the count; any value of zero or below is shown as "0", e.g. -1 shows
        // "0".
        if(data.get(position).getLikeCount() >0){
            holder.mLikeCount.setText(data.get(position).getLikeCount()+"");
            holder.mLikeCount.setVisibility(View.VISIBLE);
        } else {
            holder.mLikeCount.setVisibility(View.VISIBLE);
            holder.mLikeCount.setText("0");
        }
        if(data.get(position).getCommentCount() >0 ){
            holder.mComment.setText(data.get(position).getCommentCount()+"");
            holder.mComment.setVisibility(View.VISIBLE);
        }else {
            holder.mComment.setVisibility(View.VISIBLE);
            holder.mComment.setText("0");
        }
        // With an author, the avatar loads from getUserDp with the same placeholder as the
        // thumbnail.
        if (data.get(position).getPostAuthor() != null) {
            Glide.with(mContext).load(data.get(position).getPostAuthor().getUserDp())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                    .into(holder.profileImageView);

            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            if(data.get(position).getPostAuthor().isAccountVerified())
                holder.verified_icon.setVisibility(View.VISIBLE);
            else
                holder.verified_icon.setVisibility(View.INVISIBLE);
        } else {
            // Post without an author: show the placeholder avatar and no badge
            holder.profileImageView.setImageResource(R.drawable.place_holder);
            holder.verified_icon.setVisibility(View.INVISIBLE);
        }

        // Set on every bind so a recycled row shows this post's like state, not the last one's.
        holder.iconLike.setLiked(data.get(position).getLiked());

        setMimeType(holder, data.get(position).getAttachment().get(0).getMimeType());


        // Listeners are recreated on every bind and look up the position only when tapped, so a
        // row that moved reports its new place; the thumbnail, comment area and title area all
        // lead to doTransaction.
        holder.mThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               clickAction.doTransaction(holder.getAbsoluteAdapterPosition());
            }
        });

        // The name and the avatar container both lead to doProfile.
        holder.mUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAction.doProfile(holder.getAbsoluteAdapterPosition());
            }
        });

        holder.mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAction.doProfile(holder.getAbsoluteAdapterPosition());
            }
        });

        holder.layComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAction.doTransaction(holder.getAbsoluteAdapterPosition());
            }
        });

        holder.mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAction.doTransaction(holder.getAbsoluteAdapterPosition());
            }
        });

        // Share reports only the position; the owner looks up the post.
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAction.doShare(holder.getAbsoluteAdapterPosition());
            }
        });

        holder.iconLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The id, the reported position, the liked flag and the count all come from the
                // live holder position. A tap while the row is being removed is ignored. The liked
                // value is read from data, not from likeButton.
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                clickAction.doLike(data.get(pos).getId(), pos,data.get(pos).getLiked(),data.get(pos).getLikeCount());
            }

            // Makes the same call as liked; the flag passed is data's liked value, which this
            // adapter never updates, so it is the state from before the tap unless the owner
            // changed the list.
            @Override
            public void unLiked(LikeButton likeButton) {
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                clickAction.doLike(data.get(pos).getId(), pos,data.get(pos).getLiked(), data.get(pos).getLikeCount());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot is false, because RecyclerView
        // attaches the row itself; viewType is ignored, so every row uses row_post.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_post, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Each callback gets an adapter position for the owner to look up in its own list; doLike also
     * gets the post id, liked flag and count read from data at that position.
     */
    public interface PostClickAction{
        void doTransaction(int position);
        void doProfile(int position);
        void doLike(String pos_Id, int position,boolean liked,int count);
        void doShare(int position);
    }
}
