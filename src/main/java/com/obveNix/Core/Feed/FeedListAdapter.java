/*
 * Turns a list of Results into rows of a RecyclerView feed, all built from one feed_item layout.
 * onBindViewHolder picks which parts of the row are visible from the item's data type, and for
 * contest entries and user media also from a second type field. It loads profile and post images
 * with Glide, fills in counts, rating and date, and wires up taps. Taps are not acted on here:
 * they go to the listener objects given to the constructor, with the adapter position read at tap
 * time. Click debounce times live in the adapter and are shared by all rows, while each holder
 * tracks its own last sent clap count.
 */
package com.obveNix.Core.Feed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.ExpandableTextView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wajahatkarim3.clapfab.ClapFAB;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FeedListAdapter extends RecyclerView.Adapter<FeedListAdapter.ViewHolder> {
    /**
     * Used as the Context for Glide requests, dialogs, toasts, intents and layout inflation, so it
     * must stay valid while rows are bound.
     */
    private FragmentActivity activity;
    /**
     * Backing list indexed by adapter position. It is held by reference, so addFeedDetailsList
     * changes the caller's list too, and every bind and tap reads it at the position it is given.
     */
    private List<Results> feedDetailsList;
    /**
     * The listeners called below are invoked without a null check, so each one must be non-null by
     * the time its tap arrives.
     */
    private OnLikeClickListner onLikeClickListner;
    private OnReportAbuseClickListner reportAbuseClickListner;
    private OnItemClickListner onItemClickListner;
    private OnProfileClickListner onProfileClickListner;
    private OnDeleteClickListner onDeleteClickListner;
    private OnFeedRated onFeedRated;
    private OnShareClickedListener onShareClickedListener;
    private OnCommentClickedListener onCommentClickedListener;
    private long mLastClickTime = 0;
    /**
     * Debounce timestamps from SystemClock.elapsedRealtime: _1 guards the profile name, _2 the
     * profile picture and the comment container, and _3 the share button and the comment button.
     * Because they are adapter fields, a tap accepted on one row blocks a tap of the same group on
     * any row for 1000 ms.
     */
    private long mLastClickTime_3 = 0;
    private long mLastClickTime_2 = 0;
    private long mLastClickTime_1 = 0;

    /**
     * Stores the list and listeners as given; nothing is copied or validated.
     */
    public FeedListAdapter(FragmentActivity activity,
                           List<Results> feedDetailsList,
                           OnLikeClickListner onLikeClickListner,
                           OnReportAbuseClickListner reportAbuseClickListner,
                           OnItemClickListner onItemClickListner,
                           OnProfileClickListner onProfileClickListner,
                           OnDeleteClickListner onDeleteClickListner,
                           OnFeedRated onFeedRated, OnShareClickedListener onShareClickedListener, OnCommentClickedListener onCommentClickedListener) {

        this.activity = activity;
        this.feedDetailsList = feedDetailsList;
        this.onLikeClickListner = onLikeClickListner;
        this.reportAbuseClickListner = reportAbuseClickListner;
        this.onItemClickListner = onItemClickListner;
        this.onProfileClickListner = onProfileClickListner;
        this.onDeleteClickListner = onDeleteClickListner;
        this.onFeedRated = onFeedRated;
        this.onShareClickedListener = onShareClickedListener;
        this.onCommentClickedListener = onCommentClickedListener;
    }

    /**
     * Appends to the current list object in place and does not notify the RecyclerView, so the
     * caller must call a notify method for the new rows to appear.
     */
    public void addFeedDetailsList(List<Results> feedDetailsList) {
        this.feedDetailsList.addAll(feedDetailsList);
    }

    @Override
    public int getItemCount() {
        // Counts blog rows too, which are bound as zero-size rows rather than left out.
        return feedDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        return feedDetailsList.get(position).getActivity_id().intValue();
    }

    /**
     * True only when the user is logged in and holds at least one of the talent, audience or
     * coproducer roles. For example, a logged-in audience user gives true and a logged-out talent
     * user gives false. The result decides whether feedLikeClapFAB or clapFaB2 is shown.
     */
    public boolean isUserValid() {
        return (MyDreamMoviePref.isUserLoggedIn()) && (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }

    /**
     * Swaps the backing list reference without notifying the RecyclerView; later binds and taps
     * read the new list.
     */
    public void setFeedDetailsList(List<Results> feedDetailsList) {
        this.feedDetailsList = feedDetailsList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e("Feed LIST --- ", new Gson().toJson(feedDetailsList));
        // Hidden up front so that only a text contest entry, in the participant_update branch,
        // turns these back on for a recycled holder.
        holder.feedTextContest.setVisibility(View.GONE);
        holder.contest_item_layout.setVisibility(View.GONE);
        // clapFaB2 replaces the clap button when isUserValid is false. Any clap on it only shows a
        // dialog offering login, and no clap is sent.
        holder.clapFaB2.setClapListener(new ClapFAB.OnClapListener() {
            // Opens AuthenticationBaseActivity; it is called from the dialog's Yes button.
            private void showLoginPrompt(DialogInterface dialogInterface, int i) {
                activity.startActivity(
                        new Intent(activity, AuthenticationBaseActivity.class));
            }

            @Override
            public void onFabClapped(@NotNull ClapFAB fab, int clap, boolean isComplete) {
                // The No button gets a null listener, so it only closes the dialog.
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.kindly_login_to_proceed_with_action))
                        .setPositiveButton
                        (activity.getString(R.string.yes), (dialog, which) -> showLoginPrompt(dialog, which))
                        .setNegativeButton(activity.getString(R.string.no), null)
                        .show();
            }
        });

        // New MATCH_PARENT params on each bind make the post image fill its container, whatever
        // size a previous bind gave it.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );
        holder.postImageView.setLayoutParams(lp);
        // For any position from 0 to size minus 1 the first test already holds, so this block runs
        // for every bound row.
        if (position < feedDetailsList.size() || position > 0) {
            // The divider and the text clap button default to hidden; the branches below show them
            // where needed.
            holder.view.setVisibility(View.GONE);
            holder.text_clap.setVisibility(View.GONE);
            // Without a clap model, the main clap count is set to zero and clap_end is hidden; the
            // visibility of feedLikeClapFAB is then left to the branches below.
            if (feedDetailsList.get(position).getClapModel() == null) {
                holder.feedLikeClapFAB.setClapCount(0);
                holder.clap_end.setVisibility(View.GONE);
            } else {
                // The server's count is applied only if it is not below lastClap, the count this
                // holder last sent, so a stale value cannot roll the shown count back. Example:
                // with lastClap 7, a model count of 5 leaves both buttons unchanged, while a model
                // count of 9 sets both to 9. lastClap is zeroed when the holder is recycled.
                holder.currentClap = feedDetailsList.get(position).getClapModel().getClap();
                if (holder.currentClap >= (holder.lastClap)) {
                    holder.feedLikeClapFAB.setClapCount(feedDetailsList.get(position).getClapModel().getClap());
                    holder.clap_end.setClapCount(feedDetailsList.get(position).getClapModel().getClap());
                }
                // With a clap model, clap_end replaces feedLikeClapFAB, although several branches
                // below make feedLikeClapFAB visible again through isUserValid.
                holder.clap_end.setVisibility(View.VISIBLE);
                holder.feedLikeClapFAB.setVisibility(View.GONE);

            }


            // The formatted data and its data type must be non-null, since each branch calls
            // equalsIgnoreCase on the type. Matching ignores case, so CONTEST_UPDATE also takes
            // this branch.
            if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.videoPlayImageView.setVisibility(View.GONE);
                holder.feedMenuImageView.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                // Contest updates show a fixed poster name and the ic_dk mipmap instead of a user.
                // The contest chip is hidden, and the title goes to contestName.
                holder.feedNameTextView.setText("Filmnest");
                holder.contestItem.setVisibility(View.GONE);
                holder.contestName.setText(feedDetailsList.get(position).getFormatted_data().getTitle());
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feedMessageTextView.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.feedMessageTextView.setText(feedDetailsList.get(position).getMessage());

                // override resizes the image to the width and height given by the item model, in
                // pixels.
                Glide.with(activity).load(R.mipmap.ic_dk)
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                        .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                        .into(holder.feedProfileImageView);
                // The contest image comes from getUrl, with the placeholder shown until it loads.
                Glide.with(activity)
                        .load(feedDetailsList.get(position).getFormatted_data().getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(holder.postImageView);
            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
                // Movie updates show the message and the large thumbnail. The profile block below
                // skips this type, so the fixed name and icon set here stay.
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                holder.feedNameTextView.setText("Filmnest");
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.contestItem.setVisibility(View.GONE);
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feedMessageTextView.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.feedMessageTextView.setText(feedDetailsList.get(position).getMessage());
                holder.videoPlayImageView.setVisibility(View.GONE);

                Glide.with(activity)
                        .load(R.mipmap.ic_dk)
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                        .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                        .into(holder.feedProfileImageView);
                Glide
                        .with(activity)
                        .load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                        .into(holder.postImageView);
            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("status_update")) {
                // Status updates are text only: the image container is hidden and the brief
                // description goes into the expandable content view.
                holder.videoPlayImageView.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);

                holder.contestItem.setVisibility(View.GONE);
                holder.feedContentTextView.setVisibility(View.VISIBLE);
                holder.feedContentTextView.setText(feedDetailsList.get(position).getFormatted_data().getBrief_description());
                holder.feedMessageTextView.setVisibility(View.GONE);

            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
                // Contest entries show the action row, the comment and average containers and the
                // contest chip, with the clap button chosen by isUserValid. The contest file type
                // then decides the media part.
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                holder.feedMessageTextView.setVisibility(View.GONE);
                holder.action_container.setVisibility(View.VISIBLE);
                if (isUserValid()) {
                    holder.feedLikeClapFAB.setVisibility(View.VISIBLE);
                    holder.clapFaB2.setVisibility(View.GONE);
                } else {
                    holder.clapFaB2.setVisibility(View.VISIBLE);
                    holder.feedLikeClapFAB.setVisibility(View.GONE);
                }

                holder.commentContainer.setVisibility(View.VISIBLE);
                holder.average_container.setVisibility(View.VISIBLE);
                holder.contestItem.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);

                // The contest file type must be non-null here, since equalsIgnoreCase is called on
                // it.
                if (feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the play icon for images while keeping its space in the
                    // layout.
                    holder.videoPlayImageView.setVisibility(View.INVISIBLE);
                    holder.feed_layout.setVisibility(View.VISIBLE);
                    holder.action_container.setVisibility(View.VISIBLE);
                    holder.text_clap.setVisibility(View.GONE);
                    if (isUserValid()) {
                        holder.feedLikeClapFAB.setVisibility(View.VISIBLE);
                        holder.clapFaB2.setVisibility(View.GONE);
                    } else {
                        holder.clapFaB2.setVisibility(View.VISIBLE);
                        holder.feedLikeClapFAB.setVisibility(View.GONE);
                    }
                    holder.commentContainer.setVisibility(View.VISIBLE);
                    holder.average_container.setVisibility(View.VISIBLE);
                    holder.contestName.setText(feedDetailsList.get(position).getFormatted_data().getTitle());
                    Glide
                            .with(activity)
                            .load(feedDetailsList.get(position).getFormatted_data().getUrl())
                            .apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(holder.postImageView);
                } else if (feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                    // Density is read only for the log line below, which prints width and height
                    // scaled by it. For example, 200 by 100 at density 2.0 prints 400-----200.
                    float dpi = activity.getResources().getDisplayMetrics().density;
                    Log.e("WIDTH --------- ", (int) (dpi * (feedDetailsList.get(position).getWidth())) + "-----" + (int) (dpi * (feedDetailsList.get(position).getHeight())));
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.videoPlayImageView.setVisibility(View.VISIBLE);
                    holder.contestName.setVisibility(View.VISIBLE);
                    holder.feed_layout.setVisibility(View.VISIBLE);
                    holder.action_container.setVisibility(View.VISIBLE);
                    holder.text_clap.setVisibility(View.GONE);
                    if (isUserValid()) {
                        holder.feedLikeClapFAB.setVisibility(View.VISIBLE);
                        holder.clapFaB2.setVisibility(View.GONE);
                    } else {
                        holder.clapFaB2.setVisibility(View.VISIBLE);
                        holder.feedLikeClapFAB.setVisibility(View.GONE);
                    }
                    holder.commentContainer.setVisibility(View.VISIBLE);
                    holder.average_container.setVisibility(View.VISIBLE);
                    holder.contestName.setText(feedDetailsList.get(position).getFormatted_data().getTitle());

                    DataSpec videoDataSpec = new DataSpec(Uri.parse(feedDetailsList.get(position).getFormatted_data().getUrl()), 0, 1024 * 1024, null);
                    DefaultDataSource dataSource = new DefaultDataSource(activity, Util.getUserAgent(activity, "filmnest-android"), true);

                    // The small thumbnail is given to Glide as a thumbnail request, shown while
                    // the large one loads; the result is resized to the item's width and height.
                    Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                            .thumbnail(Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_small_thumbnail()))
                            .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                            .apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(holder.postImageView);
                } else {
                    // Any other file type: the complete description goes into feedTextContest, and
                    // only the text type shows the text contest block. For text, the clap button
                    // is made INVISIBLE so it keeps its space.
                    Log.e("POSITION IS", " ---------------------- " + position);
                    holder.action_container.setVisibility(View.VISIBLE);
                    if (feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("text")) {
                        holder.clapFaB2.setVisibility(View.GONE);
                        holder.text_clap.setVisibility(View.INVISIBLE);
                        Log.e("USER   TEXT ", feedDetailsList.get(position).getUser().getNickname() + " " + feedDetailsList.get(position).getCreated());
                        holder.feedTextContest.setVisibility(View.VISIBLE);

                        holder.contest_item_layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.feedTextContest.setVisibility(View.GONE);
                        holder.contest_item_layout.setVisibility(View.GONE);
                    }
                    // The text contest chip shows the title through text_contest_name, and
                    // contestName gets the same title below.
                    holder.text_contest_name.setText(feedDetailsList.get(position).getFormatted_data().getTitle());
                    holder.contestItem.setVisibility(View.VISIBLE);
                    // The contest id is read from the item at the tap-time position and passed
                    // under the extra key id.
                    holder.contest_item_layout.setOnClickListener(v -> {
                        Intent browse = new Intent(activity, ContestDetailsActivity.class);
                        browse.putExtra("id", feedDetailsList.get(holder.getAdapterPosition()).getFormatted_data().getContestId());
                        activity.startActivity(browse);
                    });
                    // Tapping the text forwards the tap-time position and the text view to
                    // onItemClickListner, the same way a post image tap does.
                    holder.feedTextContest.setOnClickListener(v -> {

                        onItemClickListner.onItemClick(holder.getAdapterPosition(), holder.feedTextContest);
                    });
                    holder.contestName.setText(feedDetailsList.get(position).getFormatted_data().getTitle());
                    holder.contestName.setVisibility(View.VISIBLE);

                    holder.commentContainer.setVisibility(View.VISIBLE);
                    holder.average_container.setVisibility(View.VISIBLE);
                    // These entries show no image, so the container and the play icon are hidden.
                    holder.imageContainer.setVisibility(View.GONE);
                    holder.feedContentTextView.setVisibility(View.VISIBLE);
                    holder.videoPlayImageView.setVisibility(View.GONE);
                    holder.feedTextContest.setText(feedDetailsList.get(position).getFormatted_data().getComplete_description());
                }

            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
                // An image equal to the poster's profile picture URL is treated as a profile
                // picture change and shows no action, comment, average or clap views. getImage
                // must be non-null for this equals call.
                if (feedDetailsList.get(position).getFormatted_data().getImage().equals(feedDetailsList.get(position).getUser().getProfile_pic_url())) {
                    holder.action_container.setVisibility(View.GONE);
                    holder.feedLikeClapFAB.setVisibility(View.GONE);
                    holder.commentContainer.setVisibility(View.GONE);
                    holder.average_container.setVisibility(View.GONE);
                    holder.clapFaB2.setVisibility(View.GONE);

                } else {
                    holder.action_container.setVisibility(View.VISIBLE);
                    holder.text_clap.setVisibility(View.GONE);
                    if (isUserValid()) {
                        holder.feedLikeClapFAB.setVisibility(View.VISIBLE);
                        holder.clapFaB2.setVisibility(View.GONE);
                    } else {
                        holder.clapFaB2.setVisibility(View.VISIBLE);
                        holder.feedLikeClapFAB.setVisibility(View.GONE);
                    }
                    holder.commentContainer.setVisibility(View.VISIBLE);
                    holder.average_container.setVisibility(View.VISIBLE);
                }
                holder.feed_layout.setVisibility(View.VISIBLE);
                Log.e("USER NAME", feedDetailsList.get(position).getUser().getNickname());
                // A null or empty title hides the message; otherwise the title is shown together
                // with the divider.
                if (feedDetailsList.get(position).getFormatted_data().getTitle() == null || feedDetailsList.get(position).getFormatted_data().getTitle().isEmpty()) {
                    holder.feedMessageTextView.setVisibility(View.GONE);
                } else {
                    holder.feedMessageTextView.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                    holder.feedMessageTextView.setText(feedDetailsList.get(position).getFormatted_data().getTitle());
                }
                holder.contestItem.setVisibility(View.GONE);
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                Glide
                        .with(activity)
                        .load(feedDetailsList.get(position).getFormatted_data().getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(holder.postImageView);
                holder.videoPlayImageView.setVisibility(View.GONE);
            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {
                float dpi = activity.getResources().getDisplayMetrics().density;
                // User videos always show the action row, the comment and average containers, and
                // the clap button chosen by isUserValid; the title block below repeats these
                // settings.
                holder.action_container.setVisibility(View.VISIBLE);
                holder.text_clap.setVisibility(View.GONE);
                if (isUserValid()) {
                    holder.feedLikeClapFAB.setVisibility(View.VISIBLE);
                    holder.clapFaB2.setVisibility(View.GONE);
                } else {
                    holder.clapFaB2.setVisibility(View.VISIBLE);
                    holder.feedLikeClapFAB.setVisibility(View.GONE);
                }
                holder.commentContainer.setVisibility(View.VISIBLE);
                holder.average_container.setVisibility(View.VISIBLE);
                holder.feed_layout.setVisibility(View.VISIBLE);

                if (feedDetailsList.get(position).getFormatted_data().getTitle() == null || feedDetailsList.get(position).getFormatted_data().getTitle().isEmpty()) {
                    holder.feedMessageTextView.setVisibility(View.GONE);
                } else {
                    holder.action_container.setVisibility(View.VISIBLE);
                    holder.text_clap.setVisibility(View.GONE);
                    if (isUserValid()) {
                        holder.feedLikeClapFAB.setVisibility(View.VISIBLE);
                        holder.clapFaB2.setVisibility(View.GONE);
                    } else {
                        holder.clapFaB2.setVisibility(View.VISIBLE);
                        holder.feedLikeClapFAB.setVisibility(View.GONE);
                    }
                    holder.commentContainer.setVisibility(View.VISIBLE);
                    holder.average_container.setVisibility(View.VISIBLE);
                    holder.feed_layout.setVisibility(View.VISIBLE);
                    holder.feedMessageTextView.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                    holder.feedMessageTextView.setText(feedDetailsList.get(position).getFormatted_data().getTitle());
                }
                holder.contestItem.setVisibility(View.GONE);
                DataSpec videoDataSpec = new DataSpec(Uri.parse(feedDetailsList.get(position).getFormatted_data().getUrl()), 0, 1024 * 1024, null);
                DefaultDataSource dataSource = new DefaultDataSource(activity, Util.getUserAgent(activity, "filmnest-android"), true);
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                holder.imageContainer.setVisibility(View.VISIBLE);
                // The play icon sits over the large thumbnail, which stands in for the video in
                // the row.
                holder.videoPlayImageView.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.place_holder)
                        .error(R.drawable.place_holder);
                Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                        .into(holder.postImageView);

            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
                // User media shows the menu and hides the contest chip. The media type, which must
                // be non-null, selects video or image handling.
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                holder.contestItem.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                if (feedDetailsList.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                    holder.videoPlayImageView.setVisibility(View.VISIBLE);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    // TextUtils.isEmpty treats null and empty alike, so either case falls back to
                    // the placeholder drawable at the item's size.
                    if (!TextUtils.isEmpty(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())) {
                        Glide
                                .with(activity)
                                .load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                                .apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                                .into(holder.postImageView);
                    } else {
                        Glide
                                .with(activity)
                                .load(R.drawable.place_holder)
                                .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                                .into(holder.postImageView);
                    }
                } else if (feedDetailsList.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")) {
                    holder.videoPlayImageView.setVisibility(View.GONE);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.feed_layout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())) {
                        Glide
                                .with(activity)
                                .load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                                .apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                                .into(holder.postImageView);
                    } else {
                        Glide
                                .with(activity)
                                .load(R.drawable.place_holder)
                                .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                                .into(holder.postImageView);
                    }
                }

            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("text")) {
                // Text items still show the image container, with the large thumbnail or else the
                // placeholder.
                holder.videoPlayImageView.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())) {
                    Glide
                            .with(activity)
                            .load(feedDetailsList.get(position).getFormatted_data()
                                    .getImage_large_thumbnail()).apply(new RequestOptions().placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(holder.postImageView);
                } else {
                    Glide
                            .with(activity)
                            .load(R.drawable.place_holder)
                            .into(holder.postImageView);
                }
            } else {
                // Unrecognised data types show no media.
                holder.videoPlayImageView.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.GONE);
            }
            // profile header for posts with a user; the menu is hidden on others' posts already reported by me
            if (feedDetailsList.get(position).getUser() != null && !(feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update"))) {
                // A missing or empty profile URL falls back to the ic_dk mipmap.
                if (!TextUtils.isEmpty(feedDetailsList.get(position).getUser().getProfile_pic_url())) {
                    Glide
                            .with(activity)
                            .load(feedDetailsList.get(position).getUser().getProfile_pic_url())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_dk).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(holder.feedProfileImageView);
                } else {
                    Glide
                            .with(activity)
                            .load(R.mipmap.ic_dk)
                            .into(holder.feedProfileImageView);
                }
                holder.feedNameTextView.setText(feedDetailsList.get(position).getUser().getNickname());
                holder.profileNameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps closer than 1000 ms to the last accepted one are dropped. Example:
                        // after a tap accepted at 5000 ms, a tap at 5600 is ignored, while one at
                        // 6100 goes through and resets the time.
                        if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {
                            return;
                        }
                        mLastClickTime_1 = SystemClock.elapsedRealtime();
                        onProfileClickListner.onProfileClick(holder.getAdapterPosition());
                    }
                });
                // The picture's timestamp is shared with the comment container, so a tap on one
                // within 1000 ms of an accepted tap on the other is dropped.
                holder.feedProfileImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime_2 < 1000) {
                            return;
                        }
                        mLastClickTime_2 = SystemClock.elapsedRealtime();
                        onProfileClickListner.onProfileClick(holder.getAdapterPosition());
                    }
                });
                if (feedDetailsList.get(position).getUser().getId() != MyDreamMoviePref.getUserId()) {
                    if (feedDetailsList.get(position).isReported_by_me()) {
                        holder.feedMenuImageView.setVisibility(View.GONE);
                    } else {
                        holder.feedMenuImageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.feedMenuImageView.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows without a user, and movie updates, mark the header as not clickable.
                holder.profileNameLayout.setClickable(false);
                holder.feedNameTextView.setClickable(false);
            }
            // Each clap is forwarded with the tap-time position and the count the button reports.
            // For a user who fails the login and role check, the shown count is zeroed, but onLike
            // is still called. Storing lastClap keeps the next bind from lowering the count.
            holder.feedLikeClapFAB.setClapListener(new ClapFAB.OnClapListener() {

                @Override
                public void onFabClapped(@NotNull ClapFAB fab, int clap, boolean isComplete) {
                    if (!(MyDreamMoviePref.isUserLoggedIn()) || !(MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer())) {
                        holder.feedLikeClapFAB.setClapCount(0);
                    }
                    Log.e("CLAPS", "" + clap);

                    onLikeClickListner.onLike(holder.getAdapterPosition(), clap);
                    holder.lastClap = clap;
                }
            });

            // The clap_end button also saves the count in MyDreamMoviePref and shows a toast when
            // the count is exactly 50; otherwise it behaves like the main clap button.
            holder.clap_end.setClapListener(new ClapFAB.OnClapListener() {
                @Override
                public void onFabClapped(@NotNull ClapFAB fab, int clap, boolean isComplete) {
                    MyDreamMoviePref.setClap(clap);
                    if (clap == 50) {
                        Toast.makeText(activity, "Claps Limit Over", Toast.LENGTH_SHORT).show();
                    }
                    if (!(MyDreamMoviePref.isUserLoggedIn()) || !(MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer())) {
                        holder.feedLikeClapFAB.setClapCount(0);
                    }
                    Log.e("CLAPS", "" + clap);

                    onLikeClickListner.onLike(holder.getAdapterPosition(), clap);
                    holder.lastClap = clap;
                }
            });


            // The menu reads the adapter position at tap time, so it acts on the item currently
            // in that slot.
            holder.feedMenuImageView.setOnClickListener((View view) -> showFeedMenu(holder, holder.getAdapterPosition(), view));
            // Post image taps go to onItemClickListner with the image view and the tap-time
            // position.
            holder.postImageView.setOnClickListener(v -> {
                onPostImageClick(holder, v);
            });
            RateModel rateModel = feedDetailsList.get(position).getRateModel();
            // A second pass for contest updates shows the action row, the comment and average
            // containers, and the clap button chosen by isUserValid. Because it runs after the
            // branches, these are the values contest update rows end up with.
            if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
                holder.action_container.setVisibility(View.VISIBLE);
                holder.text_clap.setVisibility(View.GONE);
                if (isUserValid()) {
                    holder.feedLikeClapFAB.setVisibility(View.VISIBLE);
                    holder.clapFaB2.setVisibility(View.GONE);
                } else {
                    holder.clapFaB2.setVisibility(View.VISIBLE);
                    holder.feedLikeClapFAB.setVisibility(View.GONE);
                }

                holder.commentContainer.setVisibility(View.VISIBLE);
                holder.average_container.setVisibility(View.VISIBLE);

            }

            // Every type except contest_update gets the main layout shown here; contest_update
            // already set it in its branch.
            if (!feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
                holder.feed_layout.setVisibility(View.VISIBLE);
            }

            // A contest id, whatever the data type, forces the chip and the action, comment and
            // average rows visible. Tapping the chip opens the contest, using the id read at tap
            // time.
            if (feedDetailsList.get(position).getFormatted_data().getContestId() == null) {
                holder.contestItem.setVisibility(View.GONE);
            } else {
                Log.e("CONTEST ID", "=====================CONTEST ID NOT NULL");
                holder.action_container.setVisibility(View.VISIBLE);
                holder.commentContainer.setVisibility(View.VISIBLE);
                holder.average_container.setVisibility(View.VISIBLE);
                holder.contestItem.setVisibility(View.VISIBLE);
                holder.contestItem.setOnClickListener(v -> {
                    Intent browse = new Intent(activity, ContestDetailsActivity.class);
                    browse.putExtra("id", feedDetailsList.get(holder.getAdapterPosition()).getFormatted_data().getContestId());
                    activity.startActivity(browse);
                });
            }

            // Blog rows stay in the list but are hidden and given 0 by 0 layout params, so they
            // take no space. Every other row gets full width and wrapped height back, since its
            // holder may have shown a blog row before.
            if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("blog")) {
                Log.e("BLOG---", "------------------------------------------------------" + feedDetailsList.get(position).getUser().getNickname());
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }

            // Comment button taps share the _3 timestamp with the share button.
            holder.feedCommentLinearLayout.setOnClickListener(view -> onCommentButtonClick(holder, view));
            holder.commentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime_2 < 1000) {
                        return;
                    }
                    mLastClickTime_2 = SystemClock.elapsedRealtime();
                    onCommentClickedListener.onCommentClicked(holder.getAdapterPosition());
                }
            });
            // The comment count is shown as plain decimal text.
            holder.comments.setText(String.valueOf(feedDetailsList.get(position).getCommentCount()));
            Log.e("Comment count", feedDetailsList.get(position).getCommentCount() + "");

            // The rating text and the creation date are shown exactly as the model gives them,
            // with no formatting here.
            holder.averageRating.setText(feedDetailsList.get(position).getAverageRatingString());
            holder.createdDate.setText(feedDetailsList.get(position).getCreated());
            holder.feedShareLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the _3 timestamp, shared with the comment button.
                    if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000) {
                        return;
                    }
                    mLastClickTime_3 = SystemClock.elapsedRealtime();
                    // The position passed and the type strings both come from the tap-time
                    // adapter position, so they refer to the same item.
                    int adapterPosition = holder.getAdapterPosition();
                    onShareClickedListener.onShareClicked(adapterPosition, feedDetailsList.get(adapterPosition).getFormatted_data().getData_type()
                            , feedDetailsList.get(adapterPosition).getFormatted_data().getContestFileType());
                }
            });
        }

        // Set for every row, outside the block above. Unlike the other clap buttons, it neither
        // stores lastClap nor touches MyDreamMoviePref, and for a user who fails the check it
        // zeroes its own count.
        holder.text_clap.setClapListener(new ClapFAB.OnClapListener() {
            @Override
            public void onFabClapped(@NotNull ClapFAB fab, int clap, boolean isComplete) {
                if (!(MyDreamMoviePref.isUserLoggedIn()) || !(MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer())) {
                    holder.text_clap.setClapCount(0);
                }
                Log.e("CLAPS", "" + clap);
                onLikeClickListner.onLike(holder.getAdapterPosition(), clap);
            }
        });

    }

    /**
     * Debounced on the _3 timestamp, then passes the tap-time position to
     * onCommentClickedListener.
     */
    private void onCommentButtonClick(ViewHolder holder, View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000) {
            return;
        }
        mLastClickTime_3 = SystemClock.elapsedRealtime();
        onCommentClickedListener.onCommentClicked(holder.getAdapterPosition());
    }

    /**
     * position is the tap-time adapter position passed in by the menu button. If the poster's id
     * equals the stored user id, Delete is shown and Report abuse hidden; otherwise, including
     * rows with no user, only Report abuse shows.
     */
    private void showFeedMenu(ViewHolder holder, int position, View view) {
        PopupMenu popUp = new PopupMenu(activity, holder.feedMenuImageView);
        popUp.getMenuInflater().inflate(R.menu.feed_menu, popUp.getMenu());
        Menu menu = popUp.getMenu();
        if (feedDetailsList.get(position).getUser() != null && feedDetailsList.get(position).getUser().getId() == MyDreamMoviePref.getUserId()) {
            menu.findItem(R.id.reportAbuse).setVisible(false);
            menu.findItem(R.id.delete).setVisible(true);
        } else {
            menu.findItem(R.id.reportAbuse).setVisible(true);
            menu.findItem(R.id.delete).setVisible(false);
        }
        // The item handler reads the holder's position again at the moment an item is chosen.
        popUp.setOnMenuItemClickListener((MenuItem menuItem) -> handleMenuItem(holder, menuItem));
        popUp.show();

    }

    private void onPostImageClick(ViewHolder holder, View v) {
        onItemClickListner.onItemClick(holder.getAdapterPosition(), holder.postImageView);
    }

    /**
     * Always returns true, marking the click as handled even for an id it does not match.
     */
    private boolean handleMenuItem(ViewHolder holder, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                onDeleteClickListner.onFeedRemove(holder.getAdapterPosition());
                break;
            case R.id.reportAbuse:
                reportAbuseClickListner.onReportAbuse(holder.getAdapterPosition());
                break;
        }
        return true;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.feed_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // The sent count belongs to the item this holder showed, not to the next one.
        holder.lastClap = 0;
    }

    /**
     * Positions passed to these listeners are read from the holder when the tap happens, and can
     * be RecyclerView.NO_POSITION if the holder has no current position.
     */
    public interface OnLikeClickListner {
        /**
         * clap is the count the clap button reports at the moment of the clap.
         */
        void onLike(int position, int clap);
    }

    public interface OnReportAbuseClickListner {
        void onReportAbuse(int position);
    }

    public interface OnItemClickListner {
        void onItemClick(int position, View view);
    }

    public interface OnProfileClickListner {
        void onProfileClick(int position);
    }

    public interface OnDeleteClickListner {
        void onFeedRemove(int position);
    }

    public interface OnFeedRated {
        void onFeedRated(RateModel rateModel, boolean isUpdate, int updatePosition);
    }

    public interface OnShareClickedListener {
        /**
         * contentType is the item's data type and contestFileType its contest file type, both read
         * at the same position.
         */
        void onShareClicked(int adapterPosition, String contentType, String contestFileType);
    }

    public interface OnCommentClickedListener {
        void onCommentClicked(int adapterPosition);
    }

    /**
     * Holds one row's views, filled in by ButterKnife through the generated binding class, plus
     * two clap counters used only by the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProfile)
        CircularImageView feedProfileImageView;
        @BindView(R.id.feedNameTextView)
        AppCompatTextView feedNameTextView;
        @BindView(R.id.feedContentTextView)
        ExpandableTextView feedContentTextView;
        @BindView(R.id.feedSeeMoreTextView)
        AppCompatTextView feedSeeMoreTextView;
        @BindView(R.id.feedImageView)
        ImageView postImageView;
        @BindView(R.id.image_container)
        ConstraintLayout imageContainer;
        @BindView(R.id.feedMenuImageView)
        ImageView feedMenuImageView;
        @BindView(R.id.feedLikeImageView)
        ImageView feedLikeImageView;
        @BindView(R.id.feedLikeTextView)
        TextView feedLikeTextView;
        @BindView(R.id.feedCommentLinearLayout)
        LinearLayout feedCommentLinearLayout;
        @BindView(R.id.feedShareLinearLayout)
        LinearLayout feedShareLinearLayout;
        @BindView(R.id.videoPlayImageView)
        ImageView videoPlayImageView;
        @BindView(R.id.profileNameLayout)
        LinearLayout profileNameLayout;
        @BindView(R.id.contest_item)
        LinearLayout contestItem;
        @BindView(R.id.contest_name)
        TextView contestName;
        @BindView(R.id.feedMessageTextView)
        ExpandableTextView feedMessageTextView;
        @BindView(R.id.avg_rating)
        TextView averageRating;
        @BindView(R.id.created_date)
        TextView createdDate;
        @BindView(R.id.comments)
        TextView comments;
        @BindView(R.id.line)
        View view;
        @BindView(R.id.commentContainer)
        View commentContainer;
        @BindView(R.id.feed_layout)
        ConstraintLayout feed_layout;
        @BindView(R.id.action_container)
        LinearLayout action_container;
        @BindView(R.id.average_container)
        LinearLayout average_container;
        @BindView(R.id.clapFAB1)
        ClapFAB feedLikeClapFAB;
        @BindView(R.id.clapFAB2)
        ClapFAB clapFaB2;
        @BindView(R.id.clapFAB)
        ClapFAB text_clap;
        @BindView(R.id.clapFAB_end)
        ClapFAB clap_end;
        @BindView(R.id.feedTextContest)
        TextView feedTextContest;
        @BindView(R.id.contest_item1)
        LinearLayout contest_item_layout;
        @BindView(R.id.contest_name1)
        TextView text_contest_name;





        /**
         * Clap count from the item's clap model at its last bind; it is set only when the model is
         * present.
         */
        int currentClap;
        /**
         * Count this holder last sent through onLike; it is compared with the model count at bind
         * and reset to 0 in onViewRecycled.
         */
        int lastClap;

        /**
         * Binding happens here, so every field is set before the first bind. Each new holder also
         * resets the clap count stored in MyDreamMoviePref to 0.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MyDreamMoviePref.setClap(0);

        }
    }

}
