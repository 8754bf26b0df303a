/*
 * Binds a list of Results feed entries into feed_item rows for a RecyclerView, choosing which
 * views to show from each entry's data type and, for participant and user media entries, from a
 * file or media type. onBindViewHolder hides a few views first, then branches on the type to fill
 * text and load images with Glide, then sets up the author area, clap button, menu, comment and
 * share controls. Click handlers read holder.getAdapterPosition() when they fire, not the
 * bind-time position, and either pass it to the FeedListAdapter listener interfaces given to the
 * constructor or open ContestDetailsActivity with the entry's contest id. Comment and share clicks
 * are throttled to one per second by timestamp fields that every row of the adapter shares. The
 * backing list can be replaced or appended to, and no change notification is sent from here.
 */
package com.obveNix.Core.Profile.Likes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.FeedListAdapter;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.wajahatkarim3.clapfab.ClapFAB;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The list passed to the constructor is stored as given, not copied, so addFeedDetailsList appends
 * to that same list object.
 */
public class LikesAdapter extends RecyclerView.Adapter<LikesViewHolder> {

    private Context context;
    /**
     * getItemCount treats a null list as empty, but every other method indexes it directly, so it
     * must be non-null whenever rows are bound or clicked.
     */
    List<Results> feedDetailsList;
    /**
     * Each callback receives the adapter position read at click time; none is checked for null
     * before use, so any callback whose control can be clicked must be supplied.
     */
    private FeedListAdapter.OnReportAbuseClickListner reportAbuseClickListner;
    private FeedListAdapter.OnItemClickListner onItemClickListner;
    private FeedListAdapter.OnProfileClickListner onProfileClickListner;
    private FeedListAdapter.OnDeleteClickListner onDeleteClickListner;
    private FeedListAdapter.OnShareClickedListener onShareClickedListener;
    private FeedListAdapter.OnCommentClickedListener onCommentClickedListener;
    private FeedListAdapter.OnLikeClickListner onLikeClickListner;


    public LikesAdapter(Context context, List<Results> feedDetailsList, FeedListAdapter.OnReportAbuseClickListner reportAbuseClickListner, FeedListAdapter.OnItemClickListner onItemClickListner, FeedListAdapter.OnProfileClickListner onProfileClickListner, FeedListAdapter.OnDeleteClickListner onDeleteClickListner, FeedListAdapter.OnShareClickedListener onShareClickedListener, FeedListAdapter.OnCommentClickedListener onCommentClickedListener , FeedListAdapter.OnLikeClickListner onLikeClickListner) {
        this.context = context;
        this.feedDetailsList = feedDetailsList;
        this.reportAbuseClickListner = reportAbuseClickListner;
        this.onItemClickListner = onItemClickListner;
        this.onProfileClickListner = onProfileClickListner;
        this.onDeleteClickListner = onDeleteClickListner;
        this.onShareClickedListener = onShareClickedListener;
        this.onCommentClickedListener = onCommentClickedListener;
        this.onLikeClickListner = onLikeClickListner;
    }

    @NonNull
    @Override
    public LikesViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {


        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself; viewType is ignored, so every row inflates the same layout.
        View v = LayoutInflater.from(context).inflate(R.layout.feed_item, parent, false);

        return new LikesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final LikesViewHolder holder, final int position) {
        // Holders are recycled, so these views are hidden first to stop a row previously bound to
        // a text contest or a titled entry from still showing them; the branches below show again
        // only what they need. clap_done is the visible clap button on every row.
        holder.feedTextContest.setVisibility(View.GONE);
        holder.contest_item_layout.setVisibility(View.GONE);
        holder.view.setVisibility(View.GONE);
        holder.feedLikeClapFAB.setVisibility(View.GONE);
        holder.clap_done.setVisibility(View.VISIBLE);

        // The seed is the average rating truncated toward zero, e.g. 12.7 becomes 12; the clap
        // listener below increments this value once per accepted clap.
        holder.clapCount =  (int) feedDetailsList.get(position).getAverageRating() ;

        Log.e("COUNT"," "+ holder.clapCount);
        // When the entry has a clap model, its clap count is put on clap_done, the button the user
        // actually sees.
        if (this.feedDetailsList.get(position).getClapModel()==null){
            holder.feedLikeClapFAB.setClapCount(0);
        }else {
            holder.clap_done.setClapCount(this.feedDetailsList.get(position).getClapModel().getClap());
        }
        // Branches are tested in order and the first case-insensitive match wins;
        // getFormatted_data() and getData_type() must be non-null for every entry because each
        // condition dereferences them. A type that matches nothing reaches the last else, which
        // hides the media area.
        if (this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
            // A contest update shows a fixed display name, the app icon as avatar, the message
            // text and the image at getUrl(); no menu or play icon.
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.videoPlayImageView.setVisibility(View.GONE);
            holder.feedMenuImageView.setVisibility(View.GONE);
            holder.feedNameTextView.setText("Nightloom");
            holder.feedContentTextView.setVisibility(View.GONE);
            holder.feedMessageTextView.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.feedMessageTextView.setText(this.feedDetailsList.get(position).getMessage());
            Glide.with(context).load(R.mipmap.ic_dk).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(holder.feedProfileImageView);
            Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getUrl()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.postImageView);

        } else if (this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
            // Same layout as a contest update, but the post image comes from getImage(); this type
            // also keeps the author area non-clickable further down.
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.feedMenuImageView.setVisibility(View.GONE);
            holder.feedNameTextView.setText("Nightloom");
            holder.feedContentTextView.setVisibility(View.GONE);
            holder.feedMessageTextView.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.feedMessageTextView.setText(this.feedDetailsList.get(position).getMessage());
            holder.videoPlayImageView.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.ic_dk).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(holder.feedProfileImageView);
            Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getImage()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.postImageView);

        } else if (this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("status_update")) {
            // A status update is text only: the brief description is shown and the image area
            // hidden. Name and avatar come from the user block after the branches.
            holder.videoPlayImageView.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.GONE);
            holder.feedMenuImageView.setVisibility(View.VISIBLE);
            holder.feedContentTextView.setVisibility(View.VISIBLE);
            holder.feedContentTextView.setText(this.feedDetailsList.get(position).getFormatted_data().getBrief_description());
            holder.feedMessageTextView.setVisibility(View.GONE);


        } else if (this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
            // Participant entries branch again on getContestFileType(), which must be non-null
            // here; the menu is shown, though the user block below may hide it again.
            holder.feedContentTextView.setVisibility(View.GONE);
            holder.feedMessageTextView.setVisibility(View.GONE);
            holder.feedMenuImageView.setVisibility(View.VISIBLE);

            if (this.feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                // An image entry shows the contest title and the image at getUrl(), with the play
                // icon INVISIBLE so it still takes up its space.
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.videoPlayImageView.setVisibility(View.INVISIBLE);
                holder.contestName.setText(this.feedDetailsList.get(position).getFormatted_data().getTitle());
                Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getUrl()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.postImageView);
            } else if (this.feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                // A video entry shows the large thumbnail with the play icon over it; the
                // thumbnail, not the video url, is what Glide loads.
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.videoPlayImageView.setVisibility(View.VISIBLE);
                holder.contestName.setVisibility(View.VISIBLE);
                holder.contestName.setText(this.feedDetailsList.get(position).getFormatted_data().getTitle());
                DataSpec dataSpec = new DataSpec(Uri.parse(this.feedDetailsList.get(position).getFormatted_data().getUrl()), 0L, 1048576L, null);
                DefaultDataSource defaultDataSource = new DefaultDataSource(context, Util.getUserAgent(context, "nightloom-android"), true);
                Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.postImageView);

            } else if (this.feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("text")) {
                // A text contest needs a non-null getUser() here, since the log line dereferences
                // it before any null check.
                holder.feedLikeClapFAB.setVisibility(View.INVISIBLE);
                 Log.e("USER   TEXT ", this.feedDetailsList.get(position).getUser().getNickname() + " " + this.feedDetailsList.get(position).getCreated());

                // Shows the contest title and the full description as text, with the image area
                // hidden.
                holder.feedTextContest.setVisibility(View.VISIBLE);
                holder.contest_item_layout.setVisibility(View.VISIBLE);
                holder.text_contest_name.setText(this.feedDetailsList.get(position).getFormatted_data().getTitle());
                holder.contestItem.setVisibility(View.VISIBLE);

                // The contest id is read at click time from the current adapter position, so it
                // stays correct after rows move.
                holder.contest_item_layout.setOnClickListener(view -> {

                    Intent intent = new Intent(context, ContestDetailsActivity.class);
                    intent.putExtra("id", feedDetailsList.get(holder.getAdapterPosition()).getFormatted_data().getContestId());
                    context.startActivity(intent);

                });
                holder.feedTextContest.setOnClickListener(view -> onTextContestClick(holder, view));
                holder.imageContainer.setVisibility(View.GONE);
                holder.feedContentTextView.setVisibility(View.VISIBLE);

                holder.videoPlayImageView.setVisibility(View.GONE);
                holder.feedTextContest.setText(this.feedDetailsList.get(position).getFormatted_data().getComplete_description());
            } else {
                // Any other file type fills in the same title, description and click handlers as
                // the text case but keeps feedTextContest and contest_item_layout hidden;
                // openContestDetails does the same work as the inline listener above.
                holder.feedLikeClapFAB.setVisibility(View.GONE);
                holder.feedTextContest.setVisibility(View.GONE);
                holder.contest_item_layout.setVisibility(View.GONE);
                holder.text_contest_name.setText(this.feedDetailsList.get(position).getFormatted_data().getTitle());
                holder.contestItem.setVisibility(View.VISIBLE);

                holder.contest_item_layout.setOnClickListener(view -> openContestDetails(holder, view));
                holder.feedTextContest.setOnClickListener(view -> onTextContestClick(holder, view));
                holder.imageContainer.setVisibility(View.GONE);
                holder.feedContentTextView.setVisibility(View.VISIBLE);

                holder.videoPlayImageView.setVisibility(View.GONE);
                holder.feedTextContest.setText(this.feedDetailsList.get(position).getFormatted_data().getComplete_description());


            }

        } else if (this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
            // The title is shown, together with the divider view, only when it is non-null and
            // non-empty; otherwise the message view is hidden.
            if (this.feedDetailsList.get(position).getFormatted_data().getTitle() != null && !this.feedDetailsList.get(position).getFormatted_data().getTitle().isEmpty()) {

                holder.feedMessageTextView.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.feedMessageTextView.setText(this.feedDetailsList.get(position).getFormatted_data().getTitle());

            } else {
                holder.feedMessageTextView.setVisibility(View.GONE);
            }
            holder.feedContentTextView.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.feedMenuImageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                    .into(holder.postImageView);
            holder.videoPlayImageView.setVisibility(View.GONE);

        } else if (this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {
            // Same title rule as user_image; a null or empty title hides the message view.
            if (this.feedDetailsList.get(position).getFormatted_data().getTitle() != null && !this.feedDetailsList.get(position).getFormatted_data().getTitle().isEmpty()) {
                holder.feedMessageTextView.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.feedMessageTextView.setText(this.feedDetailsList.get(position).getFormatted_data().getTitle());
            } else {
                holder.feedMessageTextView.setVisibility(View.GONE);
            }
            DataSpec dataSpec = new DataSpec(Uri.parse(this.feedDetailsList.get(position).getFormatted_data().getUrl()), 0L, 1048576L, null);
            DefaultDataSource defaultDataSource = new DefaultDataSource(context, Util.getUserAgent(context, "nightloom-android"), true);

            holder.feedContentTextView.setVisibility(View.GONE);
            holder.feedMenuImageView.setVisibility(View.VISIBLE);

            // User videos show the large thumbnail with the play icon and hide the contest name.
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.videoPlayImageView.setVisibility(View.VISIBLE);
            holder.contestName.setVisibility(View.GONE);

             RequestOptions options= new RequestOptions()
                            .placeholder(R.drawable.place_holder)
                            .error(R.drawable.place_holder);

            Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                    .into(holder.postImageView);

        } else if (this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
            // User media branches on getUser_media_type(), which must be non-null; the media views
            // are set only for the values video and image.
            holder.feedMenuImageView.setVisibility(View.VISIBLE);

            if (this.feedDetailsList.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                holder.videoPlayImageView.setVisibility(View.VISIBLE);
                holder.imageContainer.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty is true for both null and empty strings, so a missing
                // thumbnail loads the placeholder drawable instead.
                if (!TextUtils.isEmpty(this.feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())) {
                    Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail()).
                            apply(new RequestOptions().placeholder(R.drawable.place_holder)).
                            into(holder.postImageView);
                } else {
                    Glide.with(context)
                            .load(R.drawable.place_holder)
                            .into(holder.postImageView);
                }

            } else if (this.feedDetailsList.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")) {
                holder.videoPlayImageView.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.VISIBLE);
                // Emptiness is tested on getImage() while the load uses
                // getImage_large_thumbnail(); when getImage() is null or empty the placeholder
                // drawable is loaded instead.
                if (!TextUtils.isEmpty(this.feedDetailsList.get(position).getFormatted_data().getImage())) {
                    Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail()).
                            apply(new RequestOptions().placeholder(R.drawable.place_holder)).
                            into(holder.postImageView);
                } else {
                    Glide.with(context)
                            .load(R.drawable.place_holder)
                            .into(holder.postImageView);
                }
            }

        } else if (this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("text")) {
            holder.videoPlayImageView.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.feedMenuImageView.setVisibility(View.VISIBLE);
            // Same test as the user_media image case, but this load sets no placeholder while the
            // image is in flight.
            if (!TextUtils.isEmpty(this.feedDetailsList.get(position).getFormatted_data().getImage()))
                Glide.with(context).load(this.feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail()).into(holder.postImageView);

            else {
                Glide.with(context)
                        .load(R.drawable.place_holder)
                        .into(holder.postImageView);
            }
        } else {
            // Unknown data types show no media at all.
            holder.videoPlayImageView.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.GONE);
        }
        // With no user, or for a movie update, the name and avatar stay as the branch above left
        // them and the author area is not clickable; otherwise the user's avatar, nickname and
        // profile handlers are set.
        if (this.feedDetailsList.get(position).getUser() == null || this.feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {

            holder.profileNameLayout.setClickable(false);
            holder.feedNameTextView.setClickable(false);
        } else {

            // A null or empty profile picture url falls back to the app icon.
            if (!TextUtils.isEmpty(this.feedDetailsList.get(position).getUser().getProfile_pic_url())) {
                Glide.with(context)
                        .load(this.feedDetailsList.get(position).getUser().getProfile_pic_url())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                        .into(holder.feedProfileImageView);
            } else {
                Glide.with(context)
                        .load(R.mipmap.ic_dk)
                        .into(holder.feedProfileImageView);
            }
            holder.feedNameTextView.setText(this.feedDetailsList.get(position).getUser().getNickname());
            // The name area and the avatar both lead to the same profile callback.
            holder.profileNameLayout.setOnClickListener(view -> onProfileNameClick(holder, view));
            holder.feedProfileImageView.setOnClickListener(view -> onProfileImageClick(holder, view));

            // This runs after the branches and overrides their menu visibility: on another user's
            // entry the menu is hidden once this user has reported it, and on their own entry it
            // is always shown. Example: entry by user 7, current user 3, already reported, so the
            // menu is hidden.
            if (this.feedDetailsList.get(position).getUser().getId() != MyDreamMoviePref.getUserId()) {
                if (this.feedDetailsList.get(position).isReported_by_me()) {
                    holder.feedMenuImageView.setVisibility(View.GONE);
                } else {
                    holder.feedMenuImageView.setVisibility(View.VISIBLE);

                }
            } else {
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
            }
        }

        // The listener on the hidden feedLikeClapFAB does nothing; claps are handled on clap_done.
        holder.feedLikeClapFAB.setClapListener(new ClapFAB.OnClapListener() {
            @Override
            public void onFabClapped(@NotNull ClapFAB fab, int clap_count, boolean fromUser) {
            }
        });

        // Each clap stores clap_count in preferences and always reports it to onLikeClickListner
        // with the current position. At exactly 50 the limit toast replaces the local increment;
        // otherwise clapCount goes up by one and is shown, e.g. a seed of 12 shows 13 after one
        // clap.
        holder.clap_done.setClapListener(new ClapFAB.OnClapListener() {
            @Override
            public void onFabClapped(@NotNull ClapFAB fab, int clap_count, boolean fromUser) {

                MyDreamMoviePref.setClap(clap_count);

                if (clap_count == 50) {
                    Toast.makeText(context, "Claps Limit Over", Toast.LENGTH_SHORT).show();
                } else {
                    holder.clapCount++;
                    Log.e("Text set clap", "" + holder.clapCount);
                    holder.averageRating.setText("" + holder.clapCount);
                }
                onLikeClickListner.onLike(holder.getAdapterPosition(), clap_count);
            }
        });

        // The menu, like the other handlers, reads the position when clicked.
        holder.feedMenuImageView.setOnClickListener(view -> showFeedMenu(holder, holder.getAdapterPosition(), view));

        // Tapping the post image reports postImageView as the clicked view to the item callback.
        holder.postImageView.setOnClickListener(view -> onPostImageClick(holder, view));


        // This check runs last, so it overrides the contestItem visibility set in the participant
        // branches: an entry without a contest id ends up with the contest link hidden, whatever
        // its type.
        if (this.feedDetailsList.get(position).getFormatted_data().getContestId() == null) {
            holder.contestItem.setVisibility(View.GONE);
        } else {
            holder.contestItem.setVisibility(View.VISIBLE);
            holder.contestItem.setOnClickListener(view -> onContestItemClick(holder, view));
        }
        holder.feedLikeClapFAB.setBackgroundColor(Color.parseColor("#ffffff"));

        // mLastClickTime_2 is shared by the comment row of every row in the list, so a tap within
        // 1000 ms of the last accepted one is dropped. Example: accepted at 5000 ms, tap at 5800
        // ignored, tap at 6000 accepted because 6000 - 5000 is not below 1000.
        holder.feedCommentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime_2 < 1000) {
                    return;
                }
                mLastClickTime_2 = SystemClock.elapsedRealtime();
                onCommentClickedListener.onCommentClicked(holder.getAdapterPosition());

            }
        });

        // The comment container uses its own timestamp, mLastClickTime_1, so it and the comment
        // row do not block each other.
        holder.commentContainer.setOnClickListener(view -> onCommentContainerClick(holder, view));
        holder.comments.setText(String.valueOf(this.feedDetailsList.get(position).getCommentCount()));

        Log.e("CLAPS ------ LIKESPAGE", "" + (int) this.feedDetailsList.get(position).getAverageRating());
        // Each bind sets the count back to the truncated average rating from the list, so
        // increments held only in holder.clapCount are lost once the row is bound again.
        holder.averageRating.setText(("" + (int) this.feedDetailsList.get(position).getAverageRating()));
        holder.createdDate.setText(this.feedDetailsList.get(position).getCreated());

        // Share clicks are throttled the same way as comments, through mLastClickTime_3.
        holder.feedShareLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000) {
                    return;
                }
                mLastClickTime_3 = SystemClock.elapsedRealtime();
                // The index, the data type and the file type all come from the current adapter
                // position.
                int adapterPosition = holder.getAdapterPosition();
                // For entries that are not participant updates, getContestFileType() is passed on
                // as whatever the model holds for them.
                onShareClickedListener.onShareClicked(adapterPosition, feedDetailsList.get(adapterPosition).getFormatted_data().getData_type(), feedDetailsList.get(adapterPosition).getFormatted_data().getContestFileType());
            }
        });
    }

    /**
     * Timestamps from SystemClock.elapsedRealtime() in milliseconds, one per throttled control and
     * shared by all rows; starting at 0 lets the first click pass once more than a second has
     * passed since boot.
     */
    private long mLastClickTime_3 = 0;
    private long mLastClickTime_2 = 0;
    private long mLastClickTime_1 = 0;

    /*
     *
     * Feed Menu Item Selection Handler
     */
    private boolean onFeedMenuItemSelected(@NotNull LikesViewHolder holder, MenuItem item) {
        // The position is read when the menu item is chosen, not when the menu was opened; true is
        // returned for every item, including ids not handled here, so the event always counts as
        // consumed.
        switch (item.getItemId()) {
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
     * Opens contest details from the adapter's context, passing the contest id of the clicked row
     * in the "id" extra.
     */
    private void openContestDetails(final LikesViewHolder holder, View view) {

        Intent intent = new Intent(context, ContestDetailsActivity.class);
        intent.putExtra("id", feedDetailsList.get(holder.getAdapterPosition()).getFormatted_data().getContestId());
        context.startActivity(intent);

    }


    /**
     * Passes feedTextContest as the clicked view, where onPostImageClick passes postImageView, so
     * the same item callback gets a different view for each.
     */
    private void onTextContestClick(@NotNull LikesViewHolder holder, View view) {
        onItemClickListner.onItemClick(holder.getAdapterPosition(), holder.feedTextContest);
    }


    /**
     * The name area and the avatar handler both send only the position, so the callback cannot
     * tell which of the two was tapped.
     */
    private void onProfileNameClick(@NotNull final LikesViewHolder holder, View view) {
        onProfileClickListner.onProfileClick(holder.getAdapterPosition());
    }


    private void onProfileImageClick(@NotNull final LikesViewHolder holder, View view) {
        onProfileClickListner.onProfileClick(holder.getAdapterPosition());
    }

    /*
     *
     * Show Feed Menu Popup
     */
    private void showFeedMenu(@NotNull final LikesViewHolder holder, final int position, View view) {
        // position is the adapter position read when the menu icon was clicked. The menu is
        // inflated again on each click and anchored to the menu icon; own entries get only delete,
        // while other users' entries and entries without a user get only report abuse.
        PopupMenu popupMenu = new PopupMenu(context, holder.feedMenuImageView);
        popupMenu.getMenuInflater().inflate(R.menu.feed_menu, popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();
        if (this.feedDetailsList.get(position).getUser() != null && this.feedDetailsList.get(position).getUser().getId() == MyDreamMoviePref.getUserId()) {
            menu.findItem(R.id.reportAbuse).setVisible(false);
            menu.findItem(R.id.delete).setVisible(true);

        } else {
            menu.findItem(R.id.reportAbuse).setVisible(true);
            menu.findItem(R.id.delete).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(item -> onFeedMenuItemSelected(holder, item));
        popupMenu.show();
    }


    /**
     * Reports the post image as the clicked view for the row's current position.
     */
    private void onPostImageClick(@NotNull LikesViewHolder holder, View view) {
        onItemClickListner.onItemClick(holder.getAdapterPosition(), holder.postImageView);
    }


    /**
     * Does the same work as openContestDetails, for taps on the contest link view.
     */
    private void onContestItemClick(@NotNull LikesViewHolder holder, View view) {

        Intent intent = new Intent(context, ContestDetailsActivity.class);
        intent.putExtra("id", feedDetailsList.get(holder.getAdapterPosition()).getFormatted_data().getContestId());
        context.startActivity(intent);
    }


    private void onCommentContainerClick(@NotNull LikesViewHolder holder, View view) {
        // Drops a tap that comes within 1000 ms of the last accepted one on any row's comment
        // container.
        if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {

            return;
        }
        mLastClickTime_1 = SystemClock.elapsedRealtime();
        onCommentClickedListener.onCommentClicked(holder.getAdapterPosition());
    }


    /** Add Feeds */
    public void addFeedDetailsList(List<Results> feedDetailsList) {
        // Appends to the list object currently held, which must be non-null; no notify call is
        // made, so the caller must tell the adapter the range that was inserted.
        this.feedDetailsList.addAll(feedDetailsList);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return feedDetailsList == null ? 0 : feedDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The activity id must be non-null because intValue() is called on it; the int result is
        // widened to long.
        return feedDetailsList.get(position).getActivity_id().intValue();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools recycled holders by view type, so a holder is reused only among
        // entries with the same activity id, even though every type inflates the same layout.
        return feedDetailsList.get(position).getActivity_id();
    }


    public void setFeedDetailsList(List<Results> feedDetailsList) {
        // Replaces the list reference without notifying, so the caller must call a notify method
        // afterwards; a null list makes getItemCount report zero rows.
        this.feedDetailsList = feedDetailsList;
    }


}
