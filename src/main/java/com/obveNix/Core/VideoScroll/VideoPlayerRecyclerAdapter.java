/*
 * Shows a list of Participant items as full-screen video rows, building one VideoPlayerViewHolder
 * per row and wiring its controls on every bind. Taps leave the adapter through the listeners
 * given to the constructor, carrying either the item's activity id or a row position. The comment
 * and share handlers of all rows share two timestamps, so a tap on one row blocks the same action
 * on every row for one second. The back button assumes the context is a VideoScrollActivity.
 */
package com.obveNix.Core.VideoScroll;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int PLAY_PAYLOAD;
    Context context;
    OnCommentClickedListener commentListener;
    OnFollowClickListener followListener;
    OnLikeClickListner likeListener;
    private List<Participant> mediaObjects;
    OnProfileClickListner profileListener;
    OnReportAbuseClickListner reportAbuseListener;
    private RequestManager requestManager;
    OnShareClickedListener shareListener;
    /**
     * Time of the last accepted comment tap in SystemClock.elapsedRealtime milliseconds; starting
     * at 0 lets the first tap through.
     */
    private long mLastClickTime_1 = 0;
    /**
     * Same as mLastClickTime_1 but for share taps, so comment and share are throttled
     * independently.
     */
    private long mLastClickTime_2 = 0;
    OnPlay playListener;

    /**
     * Receives the item's activity id first and the row position second.
     */
    public interface OnCommentClickedListener {
        void onCommentClicked(int i, int i2);
    }

    public interface OnDeleteClickListner {
        void onFeedRemove(int i);
    }

    public interface OnFollowClickListener {
        void onFollowClicked(int i);
    }

    /**
     * Receives a row position and a count; the like handler below always passes 1 as the count.
     */
    public interface OnLikeClickListner {
        void onLike(int i, int i2);
    }

    /**
     * Receives the holder itself so the listener can drive playback in that row's views.
     */
    public interface OnPlay {
        void onVideoPlay(VideoPlayerViewHolder videoPlayerViewHolder, int i);
    }

    public interface OnProfileClickListner {
        void onProfileClick(int i);
    }

    public interface OnReportAbuseClickListner {
        void onReportAbuse(int i);
    }

    public interface OnShareClickedListener {
        void onShareClicked(int i);
    }

    /**
     * Only stores the arguments; type is accepted but kept nowhere.
     */
    public VideoPlayerRecyclerAdapter(Context context, List<Participant> mediaObjects, RequestManager requestManager, OnProfileClickListner profileListener, OnLikeClickListner likeListener, OnCommentClickedListener commentListener, OnShareClickedListener shareListener, OnPlay playListener, OnFollowClickListener followListener2, int type) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
        this.profileListener = profileListener;
        this.likeListener = likeListener;
        this.commentListener = commentListener;
        this.shareListener = shareListener;
        this.followListener = followListener2;
        this.playListener = playListener;
        this.context = context;
    }

    public int getItemCount() {
        return this.mediaObjects.size();
    }

    /**
     * Each position gets its own view type, so RecyclerView keeps recycled holders apart by
     * position and never rebinds a holder made for one position to another.
     */
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The position serves as the id; ids only take effect when stable ids are switched on for the
     * adapter.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * True only when someone is logged in and holds at least one of the three roles checked.
     */
    public boolean isUserValid() {
        return MyDreamMoviePref.isUserLoggedIn() && (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }

    /**
     * Binds the item, then sets a fresh listener on each control. Comment, share and menu handlers
     * use the position captured here, while like, follow and play ask the holder for its adapter
     * position at tap time. Example: if an item is inserted above row 3 without a rebind, a share
     * tap on that row still sends 3 while a like tap sends 4.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((VideoPlayerViewHolder) holder).onBind(this.mediaObjects.get(position), this.requestManager);
        ((VideoPlayerViewHolder) holder).backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((VideoScrollActivity) VideoPlayerRecyclerAdapter.this.context).onBackPressed();
            }
        });
        ((VideoPlayerViewHolder) holder).profileImage.setOnClickListener(new View.OnClickListener() {
            // Empty handler: taps on the image are taken by the view and do nothing.
            public void onClick(View v) {
            }
        });
        final RecyclerView.ViewHolder viewHolder = holder;
        ((VideoPlayerViewHolder) holder).likeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String TAG = EventBus.TAG;
                // Every tap reports a count of exactly 1 for the row's current position.
                VideoPlayerRecyclerAdapter.this.likeListener.onLike(viewHolder.getAdapterPosition(), 1);
            }
        });
        final RecyclerView.ViewHolder viewHolder2 = holder;
        ((VideoPlayerViewHolder) holder).followText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String TAG = EventBus.TAG;
                VideoPlayerRecyclerAdapter.this.followListener.onFollowClicked(viewHolder2.getAdapterPosition());
            }
        });
        ((VideoPlayerViewHolder) holder).profileNameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        final RecyclerView.ViewHolder viewHolder3 = holder;
        ((VideoPlayerViewHolder) holder).commentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Drops a tap that comes within 1000 ms of the last accepted one. Example: a tap
                // at 5000 ms is stamped, a tap at 5600 ms gives 600 and is ignored, a tap at 6100
                // ms gives 1100 and goes through.
                if (SystemClock.elapsedRealtime() - VideoPlayerRecyclerAdapter.this.mLastClickTime_1 < 1000) {
                    return;
                }
                VideoPlayerRecyclerAdapter.this.mLastClickTime_1 = SystemClock.elapsedRealtime();
                VideoPlayerRecyclerAdapter.this.commentListener.onCommentClicked(VideoPlayerRecyclerAdapter.this.mediaObjects.get(position).getActivityId(), position);
                if (VideoPlayerRecyclerAdapter.this.isUserValid()) {
                ((VideoPlayerViewHolder) viewHolder3).pauseButton.setVisibility(View.VISIBLE);
                } else {
                ((VideoPlayerViewHolder) viewHolder3).pauseButton.setVisibility(View.GONE);
                }
            }
        });
        ((VideoPlayerViewHolder) holder).commentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String position1 = "" + VideoPlayerRecyclerAdapter.this.mediaObjects.get(position).getActivityId();
                if (SystemClock.elapsedRealtime() - VideoPlayerRecyclerAdapter.this.mLastClickTime_1 < 1000) {
                    return;
                }
                VideoPlayerRecyclerAdapter.this.mLastClickTime_1 = SystemClock.elapsedRealtime();
                // Static field on VideoPlayerViewHolder, shared by all holders, so it always
                // points at the count view of the row whose comment button was accepted most
                // recently.
                VideoPlayerViewHolder.txt_tot_comment = ((VideoPlayerViewHolder) holder).commentCountText;
                VideoPlayerRecyclerAdapter.this.commentListener.onCommentClicked(VideoPlayerRecyclerAdapter.this.mediaObjects.get(position).getActivityId(), position);
            }
        });
        ((VideoPlayerViewHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses its own timestamp, so a recent comment tap does not hold back a share tap.
                if (SystemClock.elapsedRealtime() - VideoPlayerRecyclerAdapter.this.mLastClickTime_2 < 1000) {
                    return;
                }
                VideoPlayerRecyclerAdapter.this.mLastClickTime_2 = SystemClock.elapsedRealtime();
                VideoPlayerRecyclerAdapter.this.shareListener.onShareClicked(position);
            }
        });
        final RecyclerView.ViewHolder viewHolder4 = holder;
        ((VideoPlayerViewHolder) holder).menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Anchors the popup to this row's menu button so it opens beside it.
                PopupMenu popup = new PopupMenu(VideoPlayerRecyclerAdapter.this.context, ((VideoPlayerViewHolder) viewHolder4).menuButton);
                popup.getMenuInflater().inflate(R.menu.feed_menu, popup.getMenu());
                Menu menu = popup.getMenu();
                // The report entry is hidden when the item's user id matches the signed-in user,
                // and shown otherwise, including when the item has no user; delete is hidden in
                // both cases.
                if (VideoPlayerRecyclerAdapter.this.mediaObjects.get(position).getUser() != null && VideoPlayerRecyclerAdapter.this.mediaObjects.get(position).getUser().getId() == MyDreamMoviePref.getUserId()) {
                    menu.findItem(R.id.reportAbuse).setVisible(false);
                    menu.findItem(R.id.delete).setVisible(false);
                } else {
                    menu.findItem(R.id.reportAbuse).setVisible(true);
                    menu.findItem(R.id.delete).setVisible(false);
                }
                // Returns true for every item, so any menu click counts as handled.
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.reportAbuse) {
                        // Passes the position captured at bind time, not an item id.
                        VideoPlayerRecyclerAdapter.this.reportAbuseListener.onReportAbuse(position);
                    }
                    return true;
                });
                popup.show();
            }
        });
        final RecyclerView.ViewHolder viewHolder5 = holder;
        ((VideoPlayerViewHolder) holder).mediaContainer2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sends the holder and its position at tap time to the play listener.
                VideoPlayerRecyclerAdapter.this.playListener.onVideoPlay((VideoPlayerViewHolder) viewHolder5, ((VideoPlayerViewHolder) viewHolder5).getAdapterPosition());
            }
        });
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout whatever the view type; attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        return new VideoPlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_discover_fullscreen_item, parent, false));
    }
}
