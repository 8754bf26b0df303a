/*
 * Shows the shared list of feed results as full-screen pages in a ViewPager2 that swipes
 * vertically, starting at the index passed in the launching intent. A nested RecyclerView adapter
 * sorts each result into an image, video or text page by its data type strings, then inflates the
 * matching layout. Its holders bind their child views through ButterKnife in their constructors.
 * Two page transformers derive each page's alpha, scale and translation from its offset to the
 * current page.
 */
package com.obveNix.swipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.helper.MyDreamMovieApplication;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class SwipeViewActivity extends AppCompatActivity {
    /**
     * ButterKnife.bind in onCreate fills this field through SwipeViewActivity_ViewBinding, which
     * assigns it directly. That is why it is not private.
     */
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    /**
     * Replaced in onCreate by the list held by the application instance.
     */
    private List<Results> results = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, because binding searches the window's decor
        // view for view_pager and throws if it is absent.
        setContentView(R.layout.activity_swipable_view);
        ButterKnife.bind(this);
        results = MyDreamMovieApplication.getInstance().getResults();
        // Vertical orientation means neighbouring pages sit above and below, so page offsets are
        // measured in page heights.
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(new SwipeAdapter(this));
        // If the intent has no position extra, the pager starts at page 0. Passing true animates
        // to the page instead of jumping there.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), true);
    }
    /**
     * Leaves the page above the current one sliding normally, while the page below fades in and
     * grows from MIN_SCALE. position is the page's offset from the current page: 0 when centred, 1
     * one page below.
     */
    public class DepthPageTransformer implements ViewPager2.PageTransformer {

        /**
         * Scale reached by a page a full page below the current one, at position 1.
         */
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            // Height is used because the pager is vertical, so the default slide runs along y.
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen.
                view.setAlpha(0f);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition for the outgoing page
                view.setAlpha(1f);
                // The transform is reset here because the same view may still hold values set
                // earlier in the (0,1] branch.
                view.setTranslationY(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationY(pageHeight * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // Example: at position 0.5 the page has alpha 0.5, is moved up by half its height,
                // and is scaled to 0.75 + 0.25 * 0.5 = 0.875.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen.
                view.setAlpha(0f);
            }
        }
    }
    /**
     * Shrinks and fades pages on both sides of the current one. The scale is 1 - |position| but
     * never below MIN_SCALE, and alpha rises linearly from MIN_ALPHA at MIN_SCALE to 1 at full
     * size.
     */
    public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
        /**
         * Floor for the scale. Any page at |position| of 0.15 or more sits exactly at this size.
         */
        private static final float MIN_SCALE = 0.85f;
        /**
         * Alpha of a page shrunk to MIN_SCALE.
         */
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {
            // Both dimensions are read because margins are computed for each axis.
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen.
                view.setAlpha(0f);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Each margin is half the space freed by the shrink along that axis. At scale 0.85
                // each one is 0.075 of the page size.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // The sign flips with the side the page is on. Example: position 0.5 gives scale
                // 0.85, so translationX = -0.075 * width + 0.0375 * height.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // Alpha example: position 0.1 gives scale 0.9 and alpha 0.5 + (0.05 / 0.15) * 0.5
                // ≈ 0.67. Position 0 gives scale 1 and alpha 1.
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen.
                view.setAlpha(0f);
            }
        }
    }
    // Shows feed results as full-screen image, video or text pages
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The constructor and setResults keep the caller's list itself, so later changes to that
         * list show up here. Callers must notify the adapter themselves after changing it.
         */
        private List<Results> results = new ArrayList<>();
        /**
         * View type codes returned by getItemViewType, which returns -1 for unrecognised data
         * types.
         */
        private static final int IMAGE_TYPE = 0;
        private static final int VIDEO_TYPE = 1;
        private static final int TEXT_TYPE = 2;
        private Context context;

        public RecyclerViewAdapter(Context context, List<Results> results) {
            this.context = context;
            this.results = results;
        }

        @Override
        public int getItemCount() {
            // The list must be non-null, or this throws.
            return results.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Matching ignores case. formatted_data and the type strings it is tested against must
            // be non-null, or a NullPointerException is thrown.
            if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image"))
                return IMAGE_TYPE;
            else if (results.get(position).getFormatted_data().getData_type()
                    .equalsIgnoreCase("user_media")) {
                // user_media is split by its media type. Any value other than video or image
                // leaves this branch and falls through to the -1 at the end.
                if (results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                    return VIDEO_TYPE;
                } else if (results.get(position).getFormatted_data().getUser_media_type()
                        .equalsIgnoreCase("image")) {
                    return IMAGE_TYPE;
                }
            } else if (results.get(position).getFormatted_data().getData_type()
                    .equalsIgnoreCase("blog")) {
                return TEXT_TYPE;
            } else if (results.get(position).getFormatted_data().getData_type()
                    .equalsIgnoreCase("participant_update")) {
                // participant_update is split by its contest file type. Unlike user_media,
                // anything other than image or video becomes a text page.
                if (results.get(position).getFormatted_data().getContestFileType()
                        .equalsIgnoreCase("image")) {
                    return IMAGE_TYPE;
                } else if (results.get(position).getFormatted_data().getContestFileType()
                        .equalsIgnoreCase("video")) {
                    return VIDEO_TYPE;
                }
                return TEXT_TYPE;
            }else if (results.get(position).getFormatted_data().getData_type()
                    .equalsIgnoreCase("movie_update")) {

                // movie_update and contest_update are always image pages and user_video is always
                // a video page, with no media type check.
                return IMAGE_TYPE;
            }else if (results.get(position).getFormatted_data().getData_type()
                    .equalsIgnoreCase("user_video")) {

                return VIDEO_TYPE;
            }else if (results.get(position).getFormatted_data().getData_type()
                    .equalsIgnoreCase("contest_update")) {

                return IMAGE_TYPE;
            }
            // Returned for any other data type. onCreateViewHolder sends this value to the text
            // layout.
            return -1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Results result = results.get(position);
            // These branches repeat the data type and media type tests from getItemViewType. A new
            // data type must therefore be added to both methods before it reaches a case here.
            if (getItemViewType(position) == IMAGE_TYPE) {

                if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("user_image")) {
                } else if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("user_media") && results.get(position).getFormatted_data().getUser_media_type()
                        .equalsIgnoreCase("image")) {
                } else if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("participant_update") && results.get(position).getFormatted_data().getContestFileType()
                        .equalsIgnoreCase("image")) {
                } else if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("movie_update")) {
                } else if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("contest_update")) {
                }

            } else if (getItemViewType(position) == VIDEO_TYPE) {

                if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("user_media") && results.get(position).getFormatted_data().getUser_media_type()
                        .equalsIgnoreCase("video")) {
                } else if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("participant_update") && results.get(position).getFormatted_data().getContestFileType()
                        .equalsIgnoreCase("video")) {
                } else if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("user_video")) {
                }
            } else {

                if (results.get(position).getFormatted_data().getData_type()
                        .equalsIgnoreCase("participant_update")) {
                }
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout is picked by view type: the full-screen image layout for IMAGE_TYPE, the
            // video layout for VIDEO_TYPE, and the full-screen text layout for everything else,
            // including -1. attachToRoot is false because RecyclerView attaches item views itself.
            return viewType == IMAGE_TYPE ? new ViewHolderImageView(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feed_image_fullscreen,
                    parent, false)) : viewType == VIDEO_TYPE ? new ViewHolderImageView(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feed_video_new,
                    parent, false)) : new ViewHolderImageView(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_text_full_screen_view,
                    parent, false));

        }

        /**
         * Only swaps the reference. The pager is not redrawn until the adapter is notified.
         */
        public void setResults(List<Results> results) {
            this.results = results;
        }

        /**
         * Holder for image pages. Its constructor's bind call creates the matching _ViewBinding
         * class, which assigns these fields directly, so they stay non-private and every id must
         * exist in the inflated layout.
         */
        class ViewHolderImageView extends RecyclerView.ViewHolder {
            @BindView(R.id.feedImageView)
            PhotoView feedImageView;
//    Toolbar setup
            @BindView(R.id.backButton)
            AppCompatImageView backButton;
            @BindView(R.id.imgProfile)
            CircularImageView feedProfileImageView;
            @BindView(R.id.feedNameTextView)
            AppCompatTextView feedNameTextView;
            @BindView(R.id.created_date)
            AppCompatTextView createdDate;
//feed details
            @BindView(R.id.feedTitle)
            AppCompatTextView feedTitle;
            @BindView(R.id.feedLikeLinearLayout)
            LinearLayout feedLikeLinearLayout;
            @BindView(R.id.feedCommentLinearLayout)
            LinearLayout feedCommentLinearLayout;
            @BindView(R.id.feedShareLinearLayout)
            LinearLayout feedShareLinearLayout;


            public ViewHolderImageView(@NonNull View itemView) {
                super(itemView);
                // Binding in the constructor looks views up once per holder, rather than on every
                // bind to a new position.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holder for video pages. It has the same toolbar and action views as the image holder,
         * plus a player view, and its layout must also contain feedImageView.
         */
        class ViewHolderVideoView extends RecyclerView.ViewHolder {

            @BindView(R.id.video_view)
            PlayerView videoView;
            @BindView(R.id.feedImageView)
            PhotoView feedImageView;
            //    Toolbar setup
            @BindView(R.id.backButton)
            AppCompatImageView backButton;
            @BindView(R.id.imgProfile)
            CircularImageView feedProfileImageView;
            @BindView(R.id.feedNameTextView)
            AppCompatTextView feedNameTextView;
            @BindView(R.id.created_date)
            AppCompatTextView createdDate;
            //feed details
            @BindView(R.id.feedTitle)
            AppCompatTextView feedTitle;
            @BindView(R.id.feedLikeLinearLayout)
            LinearLayout feedLikeLinearLayout;
            @BindView(R.id.feedCommentLinearLayout)
            LinearLayout feedCommentLinearLayout;
            @BindView(R.id.feedShareLinearLayout)
            LinearLayout feedShareLinearLayout;

            public ViewHolderVideoView(@NonNull View itemView) {
                super(itemView);
                // Fills the fields through the video holder's _ViewBinding, which throws if any of
                // the ten ids is missing.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holder for text pages. It shows feedText in place of an image and binds the same toolbar
         * and action views as the other holders.
         */
        class ViewHolderTextView extends RecyclerView.ViewHolder {
            @BindView(R.id.feedText)
            AppCompatTextView feedText;
            @BindView(R.id.feedNameTextView)
            AppCompatTextView feedNameTextView;
            @BindView(R.id.created_date)
            AppCompatTextView createdDate;
    //    Toolbar setup
            @BindView(R.id.backButton)
            AppCompatImageView backButton;
            @BindView(R.id.imgProfile)
            CircularImageView feedProfileImageView;


    //feed details
            @BindView(R.id.feedTitle)
            AppCompatTextView feedTitle;
            @BindView(R.id.feedLikeLinearLayout)
            LinearLayout feedLikeLinearLayout;
            @BindView(R.id.feedCommentLinearLayout)
            LinearLayout feedCommentLinearLayout;
            @BindView(R.id.feedShareLinearLayout)
            LinearLayout feedShareLinearLayout;

            public ViewHolderTextView(@NonNull View itemView) {
                super(itemView);
                // Fills the fields through the text holder's _ViewBinding, which throws if any of
                // the nine ids is missing.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
