/*
 * Shows a list of Results feed items as video rows, each a VideoPlayerViewHolderFeed whose
 * controls are rewired on every bind. The clap button shows the item's stored clap count and
 * reports new claps through the like listener, resetting to zero when isUserValid fails. Likes and
 * comments are sent with the item's activity id; share and report are sent with the row position
 * captured at bind time. These handlers have no tap throttling.
 */
package com.obveNix.Core.VideoScroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.wajahatkarim3.clapfab.ClapFAB;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Uses the default single view type, so holders are recycled between positions and every bind must
 * set every value the row shows.
 */
public class VideoPlayerRecyclerFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    OnCommentClickedListener commentListener;
    OnLikeClickListner likeListener;
    private List<Results> mediaObjects;
    OnProfileClickListner profileListener;
    OnReportAbuseClickListner reportAbuseListener;
    private RequestManager requestManager;
    OnShareClickedListener shareListener;

    public interface OnCommentClickedListener {
        void onCommentClicked(int i);
    }

    public interface OnDeleteClickListner {
        void onFeedRemove(int i);
    }

    public interface OnLikeClickListner {
        void onLike(int i, int i2);
    }

    public interface OnProfileClickListner {
        void onProfileClick(int i);
    }

    public interface OnReportAbuseClickListner {
         /**
          * Called with the row position from the popup menu below.
          */
         void onReportAbuse(int eventId);
    }

    public interface OnShareClickedListener {
        void onShareClicked(int i);
    }

    /**
     * Stores the arguments; the list is kept as the same reference, and getItemCount reads its
     * size directly.
     */
    public VideoPlayerRecyclerFeedAdapter(Context context, List<Results> mediaObjects, RequestManager requestManager, OnProfileClickListner profileListener, OnLikeClickListner likeListener, OnCommentClickedListener commentListener, OnShareClickedListener shareListener) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
        this.profileListener = profileListener;
        this.likeListener = likeListener;
        this.commentListener = commentListener;
        this.shareListener = shareListener;
        this.context = context;
        String TAG = "" + mediaObjects.size();
    }

    public int getItemCount() {
        return this.mediaObjects.size();
    }

    /**
     * True only when someone is logged in and holds at least one of the three roles checked.
     */
    public boolean isUserValid() {
        return MyDreamMoviePref.isUserLoggedIn() && (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((VideoPlayerViewHolderFeed) holder).onBind(this.mediaObjects.get(position), this.requestManager);
        ((VideoPlayerViewHolderFeed) holder).profileImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String position1 = "" + VideoPlayerRecyclerFeedAdapter.this.mediaObjects.get(position).getUser().getId();
            }
        });
        // Both the FAB and the count text are reset for every bind, since a recycled holder would
        // otherwise keep the previous item's count. A null clap model shows 0; otherwise a getClap
        // of 12 shows "12" and sets the FAB to 12.
        if (this.mediaObjects.get(position).getClapModel() == null) {
            ((VideoPlayerViewHolderFeed) holder).clapFAB.setClapCount(0);
            ((VideoPlayerViewHolderFeed) holder).likeCountText.setText("0");
        } else {
            String position1 = "" + this.mediaObjects.get(position).getClapModel().getClap();
            ((VideoPlayerViewHolderFeed) holder).likeCountText.setText("" + this.mediaObjects.get(position).getClapModel().getClap());
            ((VideoPlayerViewHolderFeed) holder).clapFAB.setClapCount(this.mediaObjects.get(position).getClapModel().getClap());
        }
        final RecyclerView.ViewHolder viewHolder = holder;
        // Each row's own clap button reports for the position bound to it.
        ((VideoPlayerViewHolderFeed) holder).clapFAB.setClapListener(new ClapFAB.OnClapListener() {
            // A user who fails isUserValid gets the FAB reset to 0 and nothing reported. Otherwise
            // the item's activity id and the FAB's clickCount go to the like listener, and the
            // text shows that same clickCount.
            public void onFabClapped(@NotNull ClapFAB view, int clickCount, boolean isUnClap) {
                if (!VideoPlayerRecyclerFeedAdapter.this.isUserValid()) {
                    view.setClapCount(0);
                    return;
                }
                VideoPlayerRecyclerFeedAdapter.this.likeListener.onLike(VideoPlayerRecyclerFeedAdapter.this.mediaObjects.get(position).getActivity_id(), clickCount);
                ((VideoPlayerViewHolderFeed) viewHolder).likeCountText.setText("" + clickCount);
            }
        });
        ((VideoPlayerViewHolderFeed) holder).commentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sends the item's activity id; the comment listener gets no position here.
                VideoPlayerRecyclerFeedAdapter.this.commentListener.onCommentClicked(VideoPlayerRecyclerFeedAdapter.this.mediaObjects.get(position).getActivity_id());
            }
        });
        ((VideoPlayerViewHolderFeed) holder).shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sends the position captured at bind time.
                VideoPlayerRecyclerFeedAdapter.this.shareListener.onShareClicked(position);
            }
        });
        final RecyclerView.ViewHolder viewHolder2 = holder;
        ((VideoPlayerViewHolderFeed) holder).menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Anchors the popup to this row's menu button.
                PopupMenu popup = new PopupMenu(VideoPlayerRecyclerFeedAdapter.this.context, ((VideoPlayerViewHolderFeed) viewHolder2).menuButton);
                popup.getMenuInflater().inflate(R.menu.feed_menu, popup.getMenu());
                Menu menu = popup.getMenu();
                // The report entry is hidden when the item's user id matches the signed-in user,
                // and shown otherwise, including when the item has no user; delete is hidden in
                // both cases.
                if (VideoPlayerRecyclerFeedAdapter.this.mediaObjects.get(position).getUser() != null && VideoPlayerRecyclerFeedAdapter.this.mediaObjects.get(position).getUser().getId() == MyDreamMoviePref.getUserId()) {
                    menu.findItem(R.id.reportAbuse).setVisible(false);
                    menu.findItem(R.id.delete).setVisible(false);
                } else {
                    menu.findItem(R.id.reportAbuse).setVisible(true);
                    menu.findItem(R.id.delete).setVisible(false);
                }
                // Returns true for every item, so any menu click counts as handled; only the
                // report entry triggers a callback.
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.reportAbuse) {
                        VideoPlayerRecyclerFeedAdapter.this.reportAbuseListener.onReportAbuse(position);
                    }
                    return true;
                });
                popup.show();
            }
        });
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row layout with attachToRoot false, leaving RecyclerView to add it to the
        // parent.
        return new VideoPlayerViewHolderFeed(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_list_item, parent, false));
    }
}
