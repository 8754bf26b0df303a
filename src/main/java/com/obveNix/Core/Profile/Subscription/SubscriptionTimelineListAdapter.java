/*
 * Shows a list of posts as rows with a thumbnail, a title, an HTML-rendered description, a like
 * state and count, and a media-type icon. Likes, thumbnail taps and menu choices go to a
 * ClickAction callback that the caller supplies. onBindViewHolder fills a row from the item at its
 * position. The listeners it attaches look the item up again at click time through the holder's
 * current position. The edit/delete popup is visible only on posts whose author id equals the
 * stored user id, and its choices pass through handleMenuItem to the callback.
 */
package com.obveNix.Core.Profile.Subscription;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.Model.Attachment;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionTimelineListAdapter extends RecyclerView.Adapter<SubscriptionTimelineListAdapter.ViewHolder> {

    private final FragmentActivity activity;
    private final Context mContext;
    /**
     * Holds the caller's list object itself, as assigned in setData. setData does not notify the
     * RecyclerView, so the caller must trigger the redraw.
     */
    List<MonthList> monthList = new ArrayList<>();
    ClickAction clickAction;

    public SubscriptionTimelineListAdapter(Context mContext, FragmentActivity activity, ClickAction clickAction) {
        this.mContext = mContext;
        this.activity = activity;
        this.clickAction = clickAction;
    }

    /**
     * Maps the chosen menu id to a callback using the item at the holder's current position. Any
     * other id is ignored, and true is returned for every item so the popup counts the click as
     * handled.
     */
    private boolean handleMenuItem(final ViewHolder holder, @NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit: {
                clickAction.doMenu(monthList.get(holder.getAbsoluteAdapterPosition()));
                break;
            }
            case R.id.delete: {
                clickAction.doDelete(monthList.get(holder.getAbsoluteAdapterPosition()).getId(), holder.getAbsoluteAdapterPosition());
                break;
            }
        }
        return true;
    }

    /**
     * Anchors the popup to the row's menu icon rather than to the clicked view argument, and
     * inflates the post menu afresh each time it opens.
     */
    private void showPopupMenu(final ViewHolder holder, View view) {
        PopupMenu popup = new PopupMenu(activity, holder.mMenu);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.post_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> handleMenuItem(holder, item));
        popup.show();
    }

    /**
     * Reads only the first attachment, so every item needs at least one attachment.
     */
    private void setMimeType(int position, ViewHolder holder) {
        // Fall back to the URL's file extension when the type is missing or generic
        if (TextUtils.isEmpty(monthList.get(position).getAttachment().get(0).getMimeType()) || monthList.get(position).getAttachment().get(0).getMimeType().equalsIgnoreCase("file/*")) {
            // The derived type is written back into the model, so later binds of this item skip
            // the fallback. For example, a URL ending in clip.mp4 gets type mp4 and the video
            // icon. A URL with no dot yields the whole URL, since lastIndexOf gives -1 and
            // substring starts at 0, and that value matches no case.
            String logo = monthList.get(position).getAttachment().get(0).getUrl();
            String fileExtension = logo.substring(logo.lastIndexOf(".") + 1);
            monthList.get(position).getAttachment().get(0).setMimeType(fileExtension);
        }
        // Image-like types hide the icon and video types show the video icon. Any other type
        // leaves the icon in whatever state the row last had.
        switch (monthList.get(position).getAttachment().get(0).getMimeType()) {
            case "image/jpeg":
            case "image/PNG":
            case "jpeg":
            case "png":
            case "image/JPEG":
            case "jpg":
            case "audio/mp3":
            case "image/png":
            case "PNG":
            case "JPEG":
            case "file/*":
                holder.mIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_picture_icon));
                holder.mIcon.setVisibility(View.GONE);
                break;
            case "video/mp4":
            case "mp4":
            case "m3u8":
            case "video/m3u8":
                holder.mIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_video_icon));
                holder.mIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }

    public void setData(List<MonthList> monthList) {
        this.monthList = monthList;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Loads the first attachment's thumbnail and shows the placeholder drawable until it
        // arrives.
        Glide.with(mContext)
                .load(monthList.get(position).getAttachment().get(0).getThumb())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.place_holder))
                .into(holder.mThumb);

        holder.mTitle.setText(monthList.get(position).getPostTitle());
        holder.mDescription.setText(HtmlCompat.fromHtml(monthList.get(position).getPostContent(), HtmlCompat.FROM_HTML_MODE_COMPACT));

        // A count of zero or less shows blank text instead of 0, while for example 3 shows "3".
        if (monthList.get(position).getLikeCount() > 0) {
            holder.mLikeCount.setText("" + monthList.get(position).getLikeCount() + "");
        } else {
            holder.mLikeCount.setText("");
        }

        // The liked state is set both ways on every bind because the holder is reused and would
        // otherwise keep the previous post's state.
        if (monthList.get(position).getLiked()) {
            holder.iconLike.setLiked(true);
        } else {
            holder.iconLike.setLiked(false);
        }


        setMimeType(position, holder);

        // The id, position, liked flag and count all come from the holder's position at click
        // time, so they belong to the item now shown even if the list shifted without a rebind.
        holder.iconLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Both liked and unLiked make the same call with the liked flag and count as
                // stored in the model, not the button's new state, so the receiver decides what
                // changed.
                clickAction.doLike(monthList.get(holder.getAbsoluteAdapterPosition()).getId(), holder.getAbsoluteAdapterPosition(), monthList.get(holder.getAbsoluteAdapterPosition()).getLiked(), monthList.get(holder.getAbsoluteAdapterPosition()).getLikeCount());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                clickAction.doLike(monthList.get(holder.getAbsoluteAdapterPosition()).getId(), holder.getAbsoluteAdapterPosition(), monthList.get(holder.getAbsoluteAdapterPosition()).getLiked(), monthList.get(holder.getAbsoluteAdapterPosition()).getLikeCount());
            }
        });

        // Only the thumbnail opens the item, and doTransaction gets the holder's position at click
        // time.
        holder.mThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction.doTransaction(holder.getAbsoluteAdapterPosition());
            }
        });

        // Visibility is set both ways so a recycled row never keeps the menu from another author's
        // post.
        if (!monthList.get(position).getPostAuthor().getId().equals(MyDreamMoviePref.getUserId())) {
            holder.mMenu.setVisibility(View.GONE);
        } else {
            holder.mMenu.setVisibility(View.VISIBLE);
        }

        // The lambda captures the holder, not the position, so the menu action resolves its item
        // only when a choice is made.
        holder.mMenu.setOnClickListener(view -> showPopupMenu(holder, view));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the parent for layout parameters but does not attach the view, because the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_subscription, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Receives row actions. Positions passed are the holder's absolute adapter position at the
     * moment of the click.
     */
    public interface ClickAction {
        void doTransaction(int adapterPosition);

        void doComment();

        void doShare();

        void doLike(String id, int absoluteAdapterPosition, boolean liked, int count);

        void doDelete(String id, int absoluteAdapterPosition);

        void doMenu(MonthList monthList);
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills from the BindView ids when the holder is
     * constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title)
        TextView mTitle;

        @BindView(R.id.description)
        TextView mDescription;

        @BindView(R.id.likeCount)
        TextView mLikeCount;

        @BindView(R.id.itemView)
        TextView mItemView;

        @BindView(R.id.layLike)
        LinearLayout mLike;

        @BindView(R.id.layShare)
        LinearLayout mShare;

        @BindView(R.id.layComment)
        LinearLayout mComment;

        @BindView(R.id.play)
        ImageView mPlay;

        @BindView(R.id.menu)
        ImageView mMenu;

        @BindView(R.id.banner)
        ImageView mThumb;

        @BindView(R.id.icon)
        ImageView mIcon;

        @BindView(R.id.like)
        LikeButton iconLike;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void onClick(View view) {
        }
    }

}
