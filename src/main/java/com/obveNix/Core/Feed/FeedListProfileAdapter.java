/*
 * Supplies a RecyclerView with rows built from a list of Results items, each inflated from
 * feed_profileitem and bound through the ButterKnife ViewHolder. onBindViewHolder fills the texts,
 * loads a thumbnail with Glide, sets the like icon and wires click listeners. Most listeners hand
 * the holder's live adapter position to one of the callback interfaces passed to the constructor.
 * The list is the caller's own ArrayList, kept by reference rather than copied. Comment and share
 * taps are debounced with timestamps stored on the adapter itself, so one debounce window covers
 * every row at once.
 */
package com.obveNix.Core.Feed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.ExpandableTextView;
import com.google.android.exoplayer2.util.Log;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

public class FeedListProfileAdapter extends RecyclerView.Adapter<FeedListProfileAdapter.ViewHolder> {
    private long mLastClickTime = 0;
    /**
     * Shared by the comment button and the "more comments" text, so a tap on either blocks both,
     * on every row, for 1000 ms.
     */
    private long mLastClickTime_3 = 0;
    private long mLastClickTime_2 = 0;
    /**
     * Last accepted share tap, in SystemClock.elapsedRealtime milliseconds.
     */
    private long mLastClickTime_1 = 0;
    private FragmentActivity activity;
    /**
     * This empty list is replaced by the constructor argument, so getItemCount reflects the
     * caller's list from then on.
     */
    private ArrayList<Results> list = new ArrayList<>();
    private FeedListProfileAdapter.OnLikeClickListner onLikeClickListner;
    private FeedListProfileAdapter.OnItemClickListner onItemClickListner;

    private FeedListProfileAdapter.OnProfileClickListner onProfileClickListner;
    private FeedListProfileAdapter.OnReportAbuseClickListner reportAbuseClickListner;
    private FeedListProfileAdapter.OnDeleteClickListner onDeleteClickListner;
    private FeedListProfileAdapter.OnFeedRated onFeedRated;
    private FeedListProfileAdapter.OnShareClickedListener onShareClickedListener;
    private FeedListProfileAdapter.OnCommentClickedListener onCommentClickedListener;

    /**
     * None of the listeners is checked for null, so a null one fails only when its action is
     * tapped.
     */
    public FeedListProfileAdapter(FragmentActivity activity, ArrayList<Results> list, FeedListProfileAdapter.OnLikeClickListner onLikeClickListner, FeedListProfileAdapter.OnReportAbuseClickListner reportAbuseClickListnerTemp, FeedListProfileAdapter.OnItemClickListner onItemClickListnerTemp, FeedListProfileAdapter.OnProfileClickListner onProfileClickListner, FeedListProfileAdapter.OnDeleteClickListner onDeleteClickListnerTemp, FeedListProfileAdapter.OnFeedRated onFeedRated, FeedListProfileAdapter.OnShareClickedListener onShareClickedListener, FeedListProfileAdapter.OnCommentClickedListener onCommentClickedListener) {
        this.activity = activity;
        this.list = list;
        this.onLikeClickListner = onLikeClickListner;
        this.reportAbuseClickListner = reportAbuseClickListnerTemp;
        this.onItemClickListner = onItemClickListnerTemp;
        this.onProfileClickListner = onProfileClickListner;
        this.onDeleteClickListner = onDeleteClickListnerTemp;
        this.onFeedRated = onFeedRated;
        this.onShareClickedListener = onShareClickedListener;
        this.onCommentClickedListener = onCommentClickedListener;
    }


    /**
     * Dispatches a popup menu choice to report or delete, using the holder's position at the
     * moment of the click; it returns true for every item, so the menu treats any click as
     * handled.
     */
    private boolean handleMenuItemClick(FeedListProfileAdapter.ViewHolder holder, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.reportAbuse:
                reportAbuseClickListner.onReportAbuse(holder.getAdapterPosition());
                break;
            case R.id.delete:
                onDeleteClickListner.onFeedRemove(holder.getAdapterPosition());
                break;

        }
        return true;
    }

    /**
     * Only one of delete or report is shown: delete for the signed-in user's own post, report for
     * anyone else's. The owner check uses the holder's current adapter position.
     */
    private void showFeedMenu(FeedListProfileAdapter.ViewHolder holder, int position, View v) {
        int currentPosition = holder.getAdapterPosition();
        // A holder with no adapter position, for example during a removal animation, would make
        // list.get fail, so the menu is not shown.
        if (currentPosition == RecyclerView.NO_POSITION) {
            return;
        }
        PopupMenu menu;
        menu = new PopupMenu(activity, holder.feedMenuImageView);
        menu.getMenuInflater().inflate(R.menu.feed_menu, menu.getMenu());
        Menu popupMenu = menu.getMenu();
        // A post with a null user falls into the else branch and shows report rather than delete.
        if (list.get(currentPosition).getUser() != null && list.get(currentPosition).getUser().getId() == MyDreamMoviePref.getUserId()) {
            popupMenu.findItem(R.id.reportAbuse).setVisible(false);
            popupMenu.findItem(R.id.delete).setVisible(true);
        } else {
            popupMenu.findItem(R.id.reportAbuse).setVisible(true);
            popupMenu.findItem(R.id.delete).setVisible(false);
        }
        // The lambda captures the holder, not an index, so handleMenuItemClick reads the position
        // again when the item is clicked.
        menu.setOnMenuItemClickListener(item -> {
            return handleMenuItemClick(holder, item);
        });
        menu.show();
    }

    /**
     * Passes the tapped image view together with the current position, so the listener receives
     * the view itself.
     */
    private void onPostImageClick(FeedListProfileAdapter.ViewHolder holder, View v) {
        onItemClickListner.onItemClick(holder.getAdapterPosition(), holder.postImageView);
    }

    private void onCommentButtonClick(FeedListProfileAdapter.ViewHolder holder, View v) {
        // Example: if taps arrive at 5000 ms and 5600 ms, the gap of 600 is under 1000 and the
        // second is dropped; a tap at 6100 ms gives 1100 and goes through. elapsedRealtime counts
        // from boot and does not change with the wall clock.
        if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000){
            return;
        }
        mLastClickTime_3 = SystemClock.elapsedRealtime();
        onCommentClickedListener.onCommentClicked(holder.getAdapterPosition());

    }

    /**
     * Same check and same timestamp as the comment button, so the two entry points cannot both
     * fire within one second.
     */
    private void onCommentMoreClick(FeedListProfileAdapter.ViewHolder holder, View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000){
            return;
        }
        mLastClickTime_3 = SystemClock.elapsedRealtime();
        onCommentClickedListener.onCommentClicked(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Uses the item's activity_id as its ID; RecyclerView uses this only when stable IDs are
     * enabled on the adapter.
     */
    @Override
    public long getItemId(int position) {
        return list.get(position).getActivity_id();
    }

    /**
     * True only when a user is logged in and at least one of the talent, audience or co-producer
     * flags is set.
     */
    public boolean isUserValid() {
        return MyDreamMoviePref.isUserLoggedIn() &&
                (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }

    @Override
    public void onBindViewHolder(FeedListProfileAdapter.ViewHolder holder, int position) {
        // Hidden on every bind, so a recycled row never keeps a contest label from an earlier
        // item.
        holder.feedTextContest.setVisibility(View.GONE);

        // Logs the list size at error level on every bind.
        Log.e("My Activity Feed LIST ----- ", list.size() + "");
        String msg = "";
        msg = list.get(position).getMessage();
        if (!TextUtils.isEmpty(msg)) {
            holder.feedMessageTextView.setText(msg);
        }

        // Title takes precedence, then the user's nickname, then the message itself
        if (!TextUtils.isEmpty(list.get(position).getFormatted_data().getTitle())) {
            msg = list.get(position).getFormatted_data().getTitle();
        } else if (!TextUtils.isEmpty(list.get(position).getUser().getNickname())) {
            msg = list.get(position).getUser().getNickname();
        }
        // Example: title "", nickname "sam", message "hi" gives "sam"; with an empty title and an
        // empty nickname, the message "hi" is shown.
        holder.feedMessageTextView.setText(msg);
        // Glide.with(activity) ties the load to the activity's lifecycle; the small thumbnail URL
        // comes from formatted_data.
        Glide.with(activity).load(list.get(position).getFormatted_data().getImage_small_thumbnail()).into(holder.postImageView);
        // position < list.size() holds for any position RecyclerView binds, so this block runs on
        // every bind and replaces all the listeners below.
        if (position < list.size() || position > 0) {
            holder.likeConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like listener gets the holder's current position with type 1, like the
                    // other actions.
                    onLikeClickListner.onLike(holder.getAdapterPosition(), 1);
                }
            });
            // The bound position is passed as well, but showFeedMenu looks up the post by the
            // holder's live position.
            holder.feedMenuImageView.setOnClickListener(v -> {
                showFeedMenu(holder, position, v);
            });
            holder.postImageView.setOnClickListener(v -> {
                onPostImageClick(holder, v);
            });
            holder.comment_constraint.setOnClickListener(v -> {
                onCommentButtonClick(holder, v);
            });
            holder.txtCommentMore.setOnClickListener(v -> {
                onCommentMoreClick(holder, v);
            });
            // The comment count, like count and created text are taken from the item as they are
            // on each bind.
            holder.comments.setText(String.valueOf(list.get(position).getCommentCount()));
            holder.averageRating.setText(list.get(position).getLike_count() + "");
            holder.createdDate.setText(list.get(position).getCreated());

            holder.share_constraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share has its own 1000 ms debounce. The file type and the reported index
                    // both come from the live position.
                    if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000){
                        return;
                    }
                    mLastClickTime_1 = SystemClock.elapsedRealtime();
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onShareClickedListener.onShareClicked(currentPosition, list.get(currentPosition).getFormatted_data().getContestFileType());

                }
            });



        }

        // Both branches set a drawable, so a recycled row always shows the like state of its
        // current item.
        if (list.get(position).getIs_liked()) {
            holder.feedLikeImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_like_positive));
        } else {
            holder.feedLikeImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_like_negative));
        }


    }




    @NonNull
    @Override
    public FeedListProfileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row; viewType is not consulted.
        int viewId = R.layout.feed_profileitem;

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = layoutInflater.inflate(viewId, parent, false);

        return new FeedListProfileAdapter.ViewHolder(view);
    }

    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProfile)
        CircularImageView feedProfileImageView;
        @BindView(R.id.feedTextContest)
        TextView feedTextContest;
        @BindView(R.id.feedNameTextView)
        AppCompatTextView feedNameTextView;
        @BindView(R.id.feedContentTextView)
        ExpandableTextView feedContentTextView;
        @BindView(R.id.feedImageView)
        ImageView postImageView;
        @BindView(R.id.image_container)
        ConstraintLayout imageContainer;
        @BindView(R.id.feedMenuImageView)
        ImageView feedMenuImageView;
        @BindView(R.id.feedLikeImageView)
        ImageView feedLikeImageView;
        @BindView(R.id.comment_constraint)
        ConstraintLayout comment_constraint;
        @BindView(R.id.share_constraint)
        ConstraintLayout share_constraint;
        @BindView(R.id.videoPlayImageView)
        ImageView videoPlayImageView;
        @BindView(R.id.profileNameLayout)
        LinearLayout profileNameLayout;
        @BindView(R.id.contest_item)
        LinearLayout contestItem;
        @BindView(R.id.feedMessageTextView)
        ExpandableTextView feedMessageTextView;
        @BindView(R.id.avg_rating)
        TextView averageRating;
        @BindView(R.id.created_date)
        TextView createdDate;
        @BindView(R.id.comments)
        TextView comments;
        @BindView(R.id.txtCommentMore)
        TextView txtCommentMore;
        @BindView(R.id.txtLikeMore)
        TextView txtLikeMore;
        @BindView(R.id.line)
        View view;
        @BindView(R.id.feed_layout)
        LinearLayout feed_layout;
        @BindView(R.id.action_container)
        LinearLayout action_container;
        @BindView(R.id.like_constraint)
        ConstraintLayout likeConstraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; it must run after super so the holder is
            // built before its fields are set.
            ButterKnife.bind(this, itemView);
            // Resets the clap preference to 0 each time a new holder is created.
            MyDreamMoviePref.setClap(0);
        }
    }


    public interface OnShareClickedListener {
        /**
         * Receives the row's current position and the contest file type of its formatted_data.
         */
        void onShareClicked(int position, String ContestFileType);
    }

    public interface OnCommentClickedListener {
        /**
         * Fired from both the comment button and the more-comments text, after the shared
         * debounce.
         */
        void onCommentClicked(int position);
    }


    public interface OnLikeClickListner {
        /**
         * This adapter always passes 1 as type.
         */
        void onLike(int position, int type);
    }


    public interface OnItemClickListner {
        /**
         * Gets the current position and the post image view that was tapped.
         */
        void onItemClick(int position, View view);
    }

    public interface OnDeleteClickListner {
        /**
         * Called with the position of a post whose user ID equals the signed-in user's ID.
         */
        void onFeedRemove(int position);
    }

    public interface OnReportAbuseClickListner {
        /**
         * Called for posts that are not the signed-in user's own.
         */
        void onReportAbuse(int position);
    }

    public interface OnProfileClickListner {
        void onProfileClick(int position);
    }

    public interface OnFeedRated {
        void onFeedRated(RateModel rateModel, boolean like, int position);
    }


}
