/*
 * Shows a list of feed entries in a RecyclerView, one inflated row per entry, and fills each row
 * according to its formatted data type. onCreateViewHolder inflates the row layout, and the holder
 * binds its views when it is built. onBindViewHolder then chooses the headline, loads avatar and
 * post images through Glide, sets which parts of the row are visible, and wires the click
 * handlers. Taps become calls on the listener interfaces passed to the constructor, using the
 * holder's adapter position read at tap time. Contest taps are the exception: they start
 * ContestDetailsActivity directly.
 */
package com.obveNix.Core.Feed;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.ExpandableTextView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

/**
 * Adapter to bind a List of Results in to a list.
 */

public class FeedListAdapter2 extends RecyclerView.Adapter<FeedListAdapter2.ViewHolder> {

    /**
     * Backing list, indexed by adapter position. The constructor keeps the caller's list object
     * itself, so addFeedDetailsList also changes the caller's list.
     */
    private List<Results> feedDetailsList;
    private FragmentActivity activity;
    private FeedListAdapter2.OnLikeClickListner onLikeClickListner;
    private FeedListAdapter2.OnDeleteClickListner onDeleteClickListner;
    private FeedListAdapter2.OnFeedRated onFeedRated;
    private FeedListAdapter2.OnShareClickedListener onShareClickedListener;
    private OnItemClickListner onItemClickListner;
    private FeedListAdapter2.OnReportAbuseClickListner reportAbuseClickListner;
    private FeedListAdapter2.OnProfileClickListner onProfileClickListner;
    private FeedListAdapter2.OnCommentClickedListener onCommentClickedListener;
    /**
     * Tap times from SystemClock.elapsedRealtime, in milliseconds. They live on the adapter, so
     * one debounce window covers every row, and mLastClickTime_3 is shared by both comment
     * targets.
     */
    private long mLastClickTime = 0,mLastClickTime_3 = 0,mLastClickTime_2 = 0,mLastClickTime_1 = 0;
    /**
     * Radius in pixels for Glide's RoundedCorners transform, applied to post images.
     */
    int cornerRadius=15;

    /**
     * Only stores references. The click handlers call the listeners directly, so every listener
     * that a bound row can trigger must be non-null.
     */
    public FeedListAdapter2(FragmentActivity activity, List<Results> feedDetailsList,
                            FeedListAdapter2.OnLikeClickListner onLikeClickListner,
                            FeedListAdapter2.OnReportAbuseClickListner reportAbuseClickListner,
                            OnItemClickListner onItemClickListner,
                            FeedListAdapter2.OnProfileClickListner onProfileClickListner,
                            FeedListAdapter2.OnDeleteClickListner onDeleteClickListner,
                            FeedListAdapter2.OnFeedRated onFeedRated,
                            FeedListAdapter2.OnShareClickedListener onShareClickedListener,
                            FeedListAdapter2.OnCommentClickedListener onCommentClickedListener
    ) {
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
     * Appends in place and sends no change notification. The caller must then call a notify
     * method, such as notifyItemRangeInserted, before the new rows appear.
     */
    public void addFeedDetailsList(List<Results> feedDetailsList) {
        this.feedDetailsList.addAll(feedDetailsList);
    }

    @Override
    public int getItemCount() {
        return feedDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The activity id goes through intValue, so only its low 32 bits reach the returned long.
        return feedDetailsList.get(position).getActivity_id().intValue();
    }

    /**
     * True only for a logged-in user who holds at least one of the talent, audience or coproducer
     * roles. Each of these is read from MyDreamMoviePref.
     */
    public boolean isUserValid() {
        return MyDreamMoviePref.isUserLoggedIn() && (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }

    /**
     * Replaces the list reference. Like addFeedDetailsList, it sends no notification.
     */
    public void setFeedDetailsList(List<Results> feedDetailsList) {
        this.feedDetailsList = feedDetailsList;
    }

    /**
     * Holders are reused for other entries, so the contest text and contest row are hidden first.
     * Only the branches that need them turn them back on.
     */
    @Override
    public void onBindViewHolder(final FeedListAdapter2.ViewHolder holder, final int position) {
        holder.feedTextContest.setVisibility(View.GONE);
        holder.contestItem.setVisibility(View.GONE);
        Log.e("My Activity Feed LIST ----- ",""+feedDetailsList.size());
        String Title = feedDetailsList.get(position).getMessage();
        if (!TextUtils.isEmpty(Title)){

            holder.feedMessageTextView.setText(Title);
        }

        // The headline prefers the formatted title, then the user's nickname, then the raw
        // message. For example, with message "Hi", an empty title and nickname "ann", Title
        // becomes "ann", and that is what the next setText shows. getFormatted_data() and
        // getUser() must return non-null here.
        if (!TextUtils.isEmpty(feedDetailsList.get(position).getFormatted_data().getTitle())){
            Title = feedDetailsList.get(position).getFormatted_data().getTitle();
        }else if (!TextUtils.isEmpty(feedDetailsList.get(position).getUser().getNickname())){

            Title = feedDetailsList.get(position).getUser().getNickname();
        }

        holder.feedMessageTextView.setText(Title);

        if (position < feedDetailsList.size() || position > 0) {
            holder.view.setVisibility(View.GONE);
            if (!isUserValid()) {
            }
            // Data types are compared ignoring case, and the first matching branch wins. A contest
            // update shows the fixed app name and icon instead of the poster's, with its picture
            // taken from the formatted data's url.
            if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                holder.feedNameTextView.setText("Obvenix");
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feedMessageTextView.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.ic_dk).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight()).into(holder.feedProfileImageView);
                Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getUrl())
                        .transform(new RoundedCorners(cornerRadius))
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(holder.postImageView);
            } else  if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
                // Movie updates also use the fixed name and icon, but they load the large
                // thumbnail, resized to the entry's own width and height in pixels.
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                holder.feedNameTextView.setText("Obvenix");
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feedMessageTextView.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.ic_dk).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight()).into(holder.feedProfileImageView);
                Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                        .transform(new RoundedCorners(cornerRadius))
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                        .into(holder.postImageView);
            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("status_update")) {
                // Status updates are text only: the image area is hidden and the brief description
                // fills the content text.
                holder.imageContainer.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                holder.feedContentTextView.setVisibility(View.VISIBLE);
                holder.feedContentTextView.setText(feedDetailsList.get(position).getFormatted_data().getBrief_description());
            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
                // Participant updates show the contest row, the actions and the menu, then choose
                // how to show media by the contest file type, ignoring case.
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                holder.action_container.setVisibility(View.VISIBLE);
                if (isUserValid()) {
                }
                holder.contestItem.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                if (feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                    // Image entries get the camera badge over a picture loaded from the url.
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.videoPlayImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_camera_circle));
                    holder.feed_layout.setVisibility(View.VISIBLE);
                    holder.action_container.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getUrl())
                            .transform(new RoundedCorners(cornerRadius))
                            .apply(new RequestOptions().placeholder(R.drawable.place_holder)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(holder.postImageView);
                } else if (feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                    holder.videoPlayImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_video_circle));
                    float scale = activity.getResources().getDisplayMetrics().density;
                    int w = feedDetailsList.get(position).getWidth();
                    int h = feedDetailsList.get(position).getHeight();
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.videoPlayImageView.setVisibility(View.VISIBLE);
                    holder.feed_layout.setVisibility(View.VISIBLE);
                    holder.action_container.setVisibility(View.VISIBLE);
                    if (isUserValid()) {
                    }
                    DataSpec dataSpec = new DataSpec(Uri.parse(feedDetailsList.get(position).getFormatted_data().getUrl()), 0, 1048576L, null);
                    DefaultDataSource defaultDataSource = new DefaultDataSource(activity, Util.getUserAgent(activity, "obvenix-android"), true);

                    // Video entries get the video badge over a still. Glide loads the small
                    // thumbnail alongside the main request and shows it until the large thumbnail,
                    // resized to the entry's size, has finished loading.
                    Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                            .transform(new RoundedCorners(cornerRadius))
                            .thumbnail( Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_small_thumbnail()) )
                            .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                            .apply(new RequestOptions().placeholder(R.drawable.place_holder)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(holder.postImageView);

                } else {
                    // For any other file type the image area is hidden. Only text entries reveal
                    // the contest text, which shows the complete description and passes taps to
                    // the item listener together with that text view.
                    if (feedDetailsList.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("text")) {
                        Log.e("USER   TEXT ", feedDetailsList.get(position).getUser().getNickname()+" " +feedDetailsList.get(position).getCreated());

                        holder.feedTextContest.setVisibility(View.VISIBLE);
                    } else {
                        holder.feedTextContest.setVisibility(View.GONE);
                    }
                    holder.contestItem.setVisibility(View.VISIBLE);
                    holder.postImageView.setOnClickListener(v -> openContestDetails(holder, v));
                    holder.feedTextContest.setOnClickListener(v -> onFeedTextClick(holder, v));
                    holder.action_container.setVisibility(View.VISIBLE);
                    holder.imageContainer.setVisibility(View.GONE);
                    holder.feedContentTextView.setVisibility(View.VISIBLE);
                    holder.feedTextContest.setText(feedDetailsList.get(position).getFormatted_data().getComplete_description());
                }

            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
                holder.videoPlayImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_camera_circle));
                // The action row is shown only when the posted image URL differs from the poster's
                // profile picture URL, and getImage must be non-null for this comparison.
                if (!feedDetailsList.get(position).getFormatted_data().getImage().equals(feedDetailsList.get(position).getUser().getProfile_pic_url())) {
                    holder.action_container.setVisibility(View.VISIBLE);
                    if (isUserValid()) {
                    }
                }
                holder.feed_layout.setVisibility(View.VISIBLE);
                Log.e("USER NAME", feedDetailsList.get(position).getUser().getNickname());
                // The headline and divider line are shown only when the formatted title is
                // non-empty.
                if (feedDetailsList.get(position).getFormatted_data().getTitle() != null && !feedDetailsList.get(position).getFormatted_data().getTitle().isEmpty()) {
                    holder.feedMessageTextView.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                }
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getUrl())
                        .transform(new RoundedCorners(cornerRadius))
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(holder.postImageView);
            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {
                float scale = activity.getResources().getDisplayMetrics().density;
                int w = feedDetailsList.get(position).getWidth();
                int h = feedDetailsList.get(position).getHeight();
                holder.action_container.setVisibility(View.VISIBLE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                // As for user images, the headline and divider line are shown only when the
                // formatted title is non-empty.
                if (feedDetailsList.get(position).getFormatted_data().getTitle() != null && !feedDetailsList.get(position).getFormatted_data().getTitle().isEmpty()) {
                    holder.action_container.setVisibility(View.VISIBLE);
                    holder.feed_layout.setVisibility(View.VISIBLE);
                    holder.feedMessageTextView.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                }
                DataSpec dataSpec = new DataSpec(Uri.parse(feedDetailsList.get(position).getFormatted_data().getUrl()), 0, 1048576L, null);
                DefaultDataSource defaultDataSource = new DefaultDataSource(activity, Util.getUserAgent(activity, "obvenix-android"), true);
                holder.feedContentTextView.setVisibility(View.GONE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.videoPlayImageView.setVisibility(View.VISIBLE);

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.place_holder)
                        .error(R.drawable.place_holder);

                // The play badge is already visible, and the large thumbnail, resized to the
                // entry's width and height, fills the post image.
                Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                        .transform(new RoundedCorners(cornerRadius))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.place_holder)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                        .into(holder.postImageView);
            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                // User media branches on user_media_type, ignoring case. When the large thumbnail
                // is empty, the placeholder drawable is loaded instead, still with rounded corners
                // and the entry's size.
                if (feedDetailsList.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                    holder.videoPlayImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_video_circle));
                    holder.videoPlayImageView.setVisibility(View.VISIBLE);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())){
                        Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                                .transform(new RoundedCorners(cornerRadius))
                                .apply(new RequestOptions().placeholder(R.drawable.place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                                .into(holder.postImageView);
                    }else{
                        Glide.with(activity).load(R.drawable.place_holder)
                                .transform(new RoundedCorners(cornerRadius))
                                .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                                .into(holder.postImageView);
                    }

                } else if (feedDetailsList.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")) {
                    holder.videoPlayImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_camera_circle));
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    holder.feed_layout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())){
                        Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                                .transform(new RoundedCorners(cornerRadius))
                                .apply(new RequestOptions().placeholder(R.drawable.place_holder)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                                .into(holder.postImageView);
                    }else{

                        Glide.with(activity).load(R.drawable.place_holder)
                                .transform(new RoundedCorners(cornerRadius))
                                .override(feedDetailsList.get(position).getWidth(), feedDetailsList.get(position).getHeight())
                                .into(holder.postImageView);
                    }

                }
            } else if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("text")) {
                // Text posts still show the image area: the large thumbnail when there is one,
                // otherwise the placeholder.
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.feedMenuImageView.setVisibility(View.VISIBLE);
                holder.feed_layout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())){
                    Glide.with(activity).load(feedDetailsList.get(position).getFormatted_data().getImage_large_thumbnail())
                            .transform(new RoundedCorners(cornerRadius))
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.place_holder)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(holder.postImageView);
                }else {
                    Glide.with(activity).load(R.drawable.place_holder)
                            .transform(new RoundedCorners(cornerRadius))
                            .into(holder.postImageView);

                }


            } else {
                // For a data type that matches no branch, only the image area is hidden.
                holder.imageContainer.setVisibility(View.GONE);
            }
            // Rows with a user show that user's avatar and nickname. Movie updates are excluded
            // because they keep the fixed identity set above. An empty picture URL falls back to
            // the default icon.
            if (feedDetailsList.get(position).getUser() != null && !feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
                if (!TextUtils.isEmpty(feedDetailsList.get(position).getUser().getProfile_pic_url())) {
                    Glide.with(activity).load(feedDetailsList.get(position).getUser().getProfile_pic_url()).apply(new RequestOptions().placeholder(R.mipmap.ic_dk).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(holder.feedProfileImageView);
                } else {
                    Glide.with(activity).load(R.mipmap.ic_dk).into(holder.feedProfileImageView);
                }
                holder.feedNameTextView.setText(feedDetailsList.get(position).getUser().getNickname());
                // The menu stays visible on the viewer's own posts. On other people's posts it is
                // hidden once the viewer has reported them, because reporting is the only item the
                // menu offers there.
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
                // With no user, the name area is made non-clickable.
                holder.profileNameLayout.setClickable(false);
                holder.feedNameTextView.setClickable(false);
            }

            holder.likeConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's current adapter position, with a fixed value of 1.
                    int currentPosition = holder.getAdapterPosition();
                    // A holder reports NO_POSITION while it is detached or after its item was
                    // removed. Returning here keeps a late tap from passing -1 to the listener.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onLikeClickListner.onLike(currentPosition,1);

                }
            });

            // The menu and post image taps read the adapter position when tapped, not the bound
            // position, so they follow any inserts or removals made after binding.
            holder.feedMenuImageView.setOnClickListener(v -> showFeedMenu(holder, holder.getAdapterPosition(), v));
            holder.postImageView.setOnClickListener(v -> onPostImageClick(holder, v));

            RateModel rateModel = feedDetailsList.get(position).getRateModel();

            // Contest updates always show the action row, and every other type always shows the
            // feed body.
            if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
                holder.action_container.setVisibility(View.VISIBLE);

            }

            if (!feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
                holder.feed_layout.setVisibility(View.VISIBLE);

            }
            // Any entry that carries a contest id shows the contest row, and tapping that row
            // opens the contest details screen.
            if (feedDetailsList.get(position).getFormatted_data().getContestId() != null) {
                holder.action_container.setVisibility(View.VISIBLE);
                holder.contestItem.setVisibility(View.VISIBLE);
                holder.contestItem.setOnClickListener(v -> openContestFromItem(holder, v));
            }

            // Blog entries are hidden and also collapsed to zero size, so they take no space in
            // the list. The other branch restores full-width, wrap-content params because a reused
            // holder may have been collapsed earlier.
            if (feedDetailsList.get(position).getFormatted_data().getData_type().equalsIgnoreCase("blog")){
                Log.e("BLOG---","------------------------------------------------------"+feedDetailsList.get(position).getUser().getNickname());
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            holder.comment_constraint.setOnClickListener(v -> onCommentClick(holder, v));
            holder.txtCommentMore.setOnClickListener(v -> onCommentMoreClick(holder, v));
            // The comment count, like count and created value are written as given, with no
            // formatting applied.
            holder.comments.setText(String.valueOf(feedDetailsList.get(position).getCommentCount()));
            holder.likeCount.setText(""+feedDetailsList.get(position).getLike_count());
            holder.createdDate.setText(feedDetailsList.get(position).getCreated());
            holder.share_constraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A share tap within 1000 ms of the last accepted share tap, on any row, is
                    // dropped. For example, after a tap accepted at 5000 ms, a tap at 5600 ms is
                    // ignored (600 < 1000) and one at 6100 ms goes through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {
                        return;
                    }
                    mLastClickTime_1 = SystemClock.elapsedRealtime();
                    // The callback and the file type both use the current adapter position.
                    int adapterPosition = holder.getAdapterPosition();
                    onShareClickedListener.onShareClicked(adapterPosition,feedDetailsList.get(adapterPosition).getFormatted_data().getContestFileType());
                }
            });
        }

        // The like icon is set outside the type handling for every row, so a recycled holder never
        // keeps the previous entry's icon.
        if (feedDetailsList.get(position).getIs_liked()){
            holder.feedLikeImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_like_positive));

        }else {
            holder.feedLikeImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_like_negative));

        }
    }

    /**
     * Both actions report the holder's position at the moment the item is chosen. Returning true
     * marks the click as handled.
     */
    private boolean onMenuItemSelected(ViewHolder holder, MenuItem item) {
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
     * Puts the entry's contest id under the extra key "id". The holder's position must still be
     * valid when the tap happens.
     */
    private void openContestDetails(ViewHolder holder, View v) {
        Intent intent = new Intent(activity, ContestDetailsActivity.class);
        intent.putExtra("id", feedDetailsList.get(holder.getAdapterPosition()).getFormatted_data().getContestId());
        activity.startActivity(intent);
    }

    /**
     * Passes the text view so that the listener can tell this tap apart from a tap on the post
     * image.
     */
    private void onFeedTextClick(ViewHolder holder, View v) {
        onItemClickListner.onItemClick(holder.getAdapterPosition(), holder.feedTextContest);
    }


    /**
     * Own posts get only Delete and other posts only Report. A post counts as the viewer's own
     * when its user id matches the stored user id. An entry with no user is treated as someone
     * else's.
     */
    private void showFeedMenu(ViewHolder holder, int position, View v) {
        PopupMenu popup = new PopupMenu(activity, holder.feedMenuImageView);
        popup.getMenuInflater()
                .inflate(R.menu.feed_menu, popup.getMenu());
        Menu mMenu = popup.getMenu();
        if (feedDetailsList.get(position).getUser() != null && feedDetailsList.get(position).getUser().getId() == MyDreamMoviePref.getUserId()) {
            mMenu.findItem(R.id.reportAbuse).setVisible(false);
            mMenu.findItem(R.id.delete).setVisible(true);
        } else {
            mMenu.findItem(R.id.reportAbuse).setVisible(true);
            mMenu.findItem(R.id.delete).setVisible(false);
        }

        popup.setOnMenuItemClickListener(item -> onMenuItemSelected(holder,item));
        popup.show();
    }

    /**
     * Passes the post image view along with the holder's current position.
     */
    private void onPostImageClick(ViewHolder holder, View v) {
        onItemClickListner.onItemClick(holder.getAdapterPosition(), holder.postImageView);
    }


    /**
     * Shares its 1000 ms window with onCommentMoreClick through mLastClickTime_3, so a tap on
     * either comment target soon after the other is ignored.
     */
    private void onCommentClick(FeedListAdapter2.ViewHolder holder, View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000) {
            return;
        }
        mLastClickTime_3 = SystemClock.elapsedRealtime();
        onCommentClickedListener.onCommentClicked(holder.getAdapterPosition());

    }


    /**
     * Does the same as onCommentClick, so both comment targets reach the same callback.
     */
    private void onCommentMoreClick(FeedListAdapter2.ViewHolder holder, View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000) {
            return;
        }
        mLastClickTime_3 = SystemClock.elapsedRealtime();
        onCommentClickedListener.onCommentClicked(holder.getAdapterPosition());

    }


    /**
     * Same as openContestDetails, but reached from the contest row.
     */
    private void openContestFromItem(ViewHolder holder, View v) {
        Intent intent = new Intent(activity, ContestDetailsActivity.class);
        intent.putExtra("id", feedDetailsList.get(holder.getAdapterPosition()).getFormatted_data().getContestId());
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public FeedListAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the root element's layout params are resolved.
        View view = activity.getLayoutInflater().inflate(R.layout.feed_item2, parent, false);

        return new FeedListAdapter2.ViewHolder(view);
    }


    /**
     * Holds a row's views, which ButterKnife fills from the BindView ids when the holder is built.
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
        TextView likeCount;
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


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
            // Every holder creation also resets the stored clap value to 0.
            MyDreamMoviePref.setClap(0);
        }
    }

    /**
     * The like tap handler always passes 1 as the second argument.
     */
    public interface OnLikeClickListner {
        void onLike(int position,int i);
    }

    public interface OnReportAbuseClickListner {
        void onReportAbuse(int position);
    }

    public interface OnItemClickListner {
        void onItemClick(int position, View v);
    }

    public interface OnProfileClickListner {
        void onProfileClick(int position);
    }

    public interface OnDeleteClickListner {
        void onFeedRemove(int position);
    }

    public interface OnFeedRated {
        void onFeedRated(RateModel rateModel, boolean rated, int position);
    }

    /**
     * The string argument is the entry's contest file type.
     */
    public interface OnShareClickedListener {
        void onShareClicked(int position,String s);
    }

    /**
     * Called from both comment targets with the holder's current adapter position.
     */
    public interface OnCommentClickedListener{
        void onCommentClicked(int position);
    }
}
