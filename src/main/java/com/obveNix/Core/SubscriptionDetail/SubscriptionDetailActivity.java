/*
 * Shows a single post and keeps its like state, comment count and attachment viewer in step with
 * the server. onCreate binds the views, wires one click handler and a YouTube readiness listener,
 * then renders the post from the intent or fetches it first. showPost in turn drives
 * showAttachment and loadComments. Shared state is the post object, the attachment index, a local
 * comment counter and a lazily built ExoPlayer that each attachment switch and onDestroy release.
 * The network callbacks write back into that state and refresh the matching views.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obveNix.Core.Profile.Model.Attachment;
import com.obveNix.Core.Profile.Model.BaseResponseComment;
import com.obveNix.Core.Profile.Model.Comments;
import com.obveNix.Core.Profile.Model.DeleteCommentResponse;
import com.obveNix.Core.Profile.Model.DeletePostResponse;
import com.obveNix.Core.Profile.Model.LikeResponseModel;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.PostComments;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SubscriptionFilePost.SubscriptionFilePostActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.ExpandableTextView;
import com.obveNix.helper.YouTubeHelper;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * One post (extra "data" = MonthList JSON; with "fromShare" only its id is known and the post is
 * fetched): author, title, hashtags, text, its attachments (image, video, YouTube or web page, one
 * at a time with previous and next), likes, the first page of comments with add and delete, the
 * full comment list in FragmentPostCommentDialog, full-screen image and video, share, and edit or
 * delete for the author. Changes are told to the lists through EventBus ("post_like",
 * "comment_updated", "post_delete").
 */
public class SubscriptionDetailActivity extends AbstractBaseActivity implements CommentListAdapterNew.OnDeleteClickedListener {

    private static final String TAG = "SubscriptionDetail";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.IMGthumb)
    ImageView IMGthumb;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.profileImageView)
    CircularImageView profileImageView;
    @BindView(R.id.lay_name)
    LinearLayout lay_name;
    @BindView(R.id.TVName)
    TextView TVName;
    @BindView(R.id.TVdate)
    TextView TVdate;
    @BindView(R.id.TVtitle)
    TextView TVtitle;
    @BindView(R.id.TVHashTags)
    TextView TVHashTags;
    @BindView(R.id.likeCount)
    TextView likeCount;
    @BindView(R.id.commentCount)
    TextView commentCount;
    @BindView(R.id.layLike)
    LinearLayout layLike;
    @BindView(R.id.layComment)
    LinearLayout layComment;
    @BindView(R.id.IMGshare)
    ImageView IMGshare;
    @BindView(R.id.TVdescription)
    ExpandableTextView TVdescription;
    @BindView(R.id.tv_descriptionFull)
    AppCompatTextView tv_descriptionFull;
    @BindView(R.id.TVcommentsLabel)
    TextView TVcommentsLabel;
    @BindView(R.id.commentContainer)
    ConstraintLayout commentContainer;
    @BindView(R.id.noCommentLayout)
    RelativeLayout noCommentLayout;
    @BindView(R.id.EDTcomment)
    EditText EDTcomment;
    @BindView(R.id.IMGsend)
    ImageView IMGsend;
    @BindView(R.id.IMGmenu)
    ImageView IMGmenu;
    @BindView(R.id.IMGplay)
    ImageView IMGplay;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.video_loader)
    ProgressBar video_loader;
    @BindView(R.id.videoTimer)
    DefaultTimeBar videoTimer;
    @BindView(R.id.LAYprevious)
    LinearLayout LAYprevious;
    @BindView(R.id.LAYNext)
    LinearLayout LAYNext;
    @BindView(R.id.IMGPrevious)
    ImageView IMGPrevious;
    @BindView(R.id.IMGnext)
    ImageView IMGnext;
    @BindView(R.id.IMGfullscreen)
    ImageView IMGfullscreen;
    @BindView(R.id.imgVerifiedIcon)
    AppCompatImageView imgVerifiedIcon;
    @BindView(R.id.PBcomment)
    ProgressBar PBcomment;
    @BindView(R.id.mediaContainer)
    FrameLayout mediaContainer;
    @BindView(R.id.like)
    LikeButton iconLike;
    @BindView(R.id.youtubePlayerView)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.LAYvideoContainer)
    ConstraintLayout LAYvideoContainer;
    @BindView(R.id.topLay)
    LinearLayout topLay;
    @BindView(R.id.baseLay)
    LinearLayout baseLay;
    @BindView(R.id.profile)
    LinearLayout profileLay;
    @BindView(R.id.cardVideo)
    CardView cardVideo;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Parsed from the intent in onCreate and replaced by the server copy when loadPost succeeds.
     */
    MonthList post;
    /**
     * Position in the post's attachment list. The previous and next buttons move it by one and are
     * hidden at the ends, which keeps it in range.
     */
    int attachmentIndex = 0;
    /**
     * Local comment total. It starts at the server's count and is moved by sends, deletes and
     * dialog events. It is not recounted from commentList, which holds only the first page.
     */
    int comments = 0;
    /**
     * Null until the first play tap; playVideo builds it and releasePlayer sets it back to null.
     */
    SimpleExoPlayer exoPlayer;
    /**
     * Set only once the YouTube view reports ready.
     */
    YouTubePlayer youTubePlayer;
    /**
     * Remembers the last YouTube id so onReady can cue it if the player arrives after
     * showAttachment ran.
     */
    String youTubeId;
    List<Comments> commentList = new ArrayList<>();
    CommentListAdapterNew commentAdapter;

    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_detail);
        ButterKnife.bind(this);
        // All clickable views route to the single onClick switch, which dispatches on view id.
        imgBack.setOnClickListener(this);
        profileLay.setOnClickListener(this);
        IMGshare.setOnClickListener(this);
        IMGmenu.setOnClickListener(this);
        IMGsend.setOnClickListener(this);
        IMGplay.setOnClickListener(this);
        IMGfullscreen.setOnClickListener(this);
        IMGthumb.setOnClickListener(this);
        LAYprevious.setOnClickListener(this);
        LAYNext.setOnClickListener(this);
        layComment.setOnClickListener(this);
        TVcommentsLabel.setOnClickListener(this);
        // A plain WebViewClient keeps link navigation inside this web view instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentListAdapterNew(this, commentList, this);
        mRecyclerView.setAdapter(commentAdapter);
        // Ties the YouTube view to the activity lifecycle so it follows pause and destroy.
        getLifecycle().addObserver(youtubePlayerView);
        youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                youTubePlayer = player;
                // The player can become ready after a YouTube attachment was already chosen, so
                // any saved id is cued here.
                if (youTubeId != null) player.cueVideo(youTubeId, 0);
            }
        });

        post = new Gson().fromJson(getIntent().getStringExtra("data"), MonthList.class);
        // A shared link carries only the id, and an intent copy with a null attachment list is
        // also refetched. Otherwise the intent copy is shown at once without a request.
        if (getIntent().getBooleanExtra("fromShare", false) || post.getAttachment() == null) {
            loadPost(post.getId());
        } else {
            showPost();
        }
    }

    /**
     * On no network, an empty body or a failure, nothing is rendered but post still holds the
     * intent copy, so onClick keeps acting on it.
     */
    private void loadPost(String postId) {
        if (!isNetworkAvailable()) {
            showAlertSnackbar(this, getString(R.string.no_internet));
            return;
        }
        showDialog();
        RetroClientService.getPackageService().getPostDetail(postId).enqueue(new Callback<BaseResponse<MonthList>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<MonthList>> call, @NonNull Response<BaseResponse<MonthList>> response) {
                hideDialog();
                if (response.body() != null && response.body().getData() != null) {
                    post = response.body().getData();
                    showPost();
                } else {
                    showAlertSnackbar(SubscriptionDetailActivity.this, getString(R.string.post_not_found));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<MonthList>> call, @NonNull Throwable t) {
                hideDialog();
                showAlertSnackbar(SubscriptionDetailActivity.this, getString(R.string.post_not_found));
            }
        });
    }

    private void showPost() {
        if (post.getPostAuthor() != null) {
            TVName.setText(getString(R.string.post_author_name, post.getPostAuthor().getFirstName(), post.getPostAuthor().getLastName()));
            Glide.with(this).load(post.getPostAuthor().getUserDp()).placeholder(R.drawable.place_holder).into(profileImageView);
            imgVerifiedIcon.setVisibility(post.getPostAuthor().isAccountVerified() ? View.VISIBLE : View.INVISIBLE);
            // The edit/delete menu appears only for the signed-in user's own post; without an
            // author it is always hidden.
            IMGmenu.setVisibility(isOwnPost() ? View.VISIBLE : View.GONE);
        } else {
            IMGmenu.setVisibility(View.GONE);
        }
        TVdate.setText(post.getDate());
        TVtitle.setText(post.getPostTitle());
        StringBuilder tags = new StringBuilder();
        if (post.getTags() != null) {
            for (String tag : post.getTags()) {
                if (tags.length() > 0) tags.append(' ');
                // Tags are joined with single spaces and given a leading # when they lack one. For
                // example, ["#a", "b"] becomes "#a #b"; no tags hides the view.
                tags.append(tag.startsWith("#") ? tag : "#" + tag);
            }
        }
        TVHashTags.setText(tags.toString());
        TVHashTags.setVisibility(tags.length() == 0 ? View.GONE : View.VISIBLE);
        TVdescription.setText(post.getPostContent());
        tv_descriptionFull.setVisibility(View.GONE);
        // A null liked flag counts as not liked.
        iconLike.setLiked(Boolean.TRUE.equals(post.getLiked()));
        likeCount.setText(String.valueOf(post.getLikeCount()));
        comments = post.getCommentCount();
        commentCount.setText(String.valueOf(comments));
        // Both directions call doLike, which toggles on the server. The button has already flipped
        // by then, and the callback resets it from post.
        iconLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                doLike();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                doLike();
            }
        });
        // Always starts at the first attachment, which also releases any player left from an
        // earlier render.
        showAttachment(0);
        loadComments();
    }

    private boolean isOwnPost() {
        // False when the author or either id is missing.
        return post.getPostAuthor() != null && post.getPostAuthor().getId() != null
                && post.getPostAuthor().getId().equals(MyDreamMoviePref.getUserId());
    }

    private Attachment attachment() {
        // Null when the post has no attachments. Otherwise this is the entry at attachmentIndex,
        // which the navigation keeps in range.
        if (post.getAttachment() == null || post.getAttachment().isEmpty()) return null;
        return post.getAttachment().get(attachmentIndex);
    }

    private static String url(Attachment attachment) {
        // Prefers url and falls back to file_url when url is null or empty.
        return !TextUtils.isEmpty(attachment.getUrl()) ? attachment.getUrl() : attachment.getFile_url();
    }

    /**
     * Shows the attachment at index: an image in the thumbnail, a video in the player, a YouTube
     * link in the YouTube player, a web page in the web view.
     */
    private void showAttachment(int index) {
        attachmentIndex = index;
        // Stops the previous media before the next one is shown: the ExoPlayer is dropped and
        // YouTube is paused.
        releasePlayer();
        if (youTubePlayer != null) youTubePlayer.pause();
        int count = post.getAttachment() == null ? 0 : post.getAttachment().size();
        LAYprevious.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        // With 3 attachments, index 0 hides previous and shows next, and index 2 shows previous
        // and hides next. A single attachment hides both.
        LAYNext.setVisibility(index < count - 1 ? View.VISIBLE : View.GONE);
        Attachment attachment = attachment();
        // Every viewer is hidden first so that only the matching branch below makes one visible
        // again. With no attachment the whole card is hidden.
        cardVideo.setVisibility(attachment == null ? View.GONE : View.VISIBLE);
        youtubePlayerView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        LAYvideoContainer.setVisibility(View.GONE);
        IMGthumb.setVisibility(View.GONE);
        if (attachment == null) return;
        // Matching ignores case. A null mime type becomes "" and falls through to the image
        // branch.
        String type = attachment.getMimeType() == null ? "" : attachment.getMimeType().toLowerCase();
        String url = url(attachment);
        if (type.equals("youtube")) {
            youTubeId = new YouTubeHelper().extractVideoIdFromUrl(url);
            youtubePlayerView.setVisibility(View.VISIBLE);
            // If the player is not ready yet, onReady cues the saved id later.
            if (youTubePlayer != null) youTubePlayer.cueVideo(youTubeId, 0);
        } else if (type.equals("web") || type.equals("text/html") || type.equals("link")) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else if (isVideoType(type)) {
            // Videos show only the thumbnail and play button; the player is built on the first tap
            // by playVideo.
            LAYvideoContainer.setVisibility(View.VISIBLE);
            IMGthumb.setVisibility(View.VISIBLE);
            Glide.with(this).load(attachment.getThumb()).placeholder(R.drawable.place_holder).into(IMGthumb);
            IMGplay.setVisibility(View.VISIBLE);
            IMGfullscreen.setVisibility(View.VISIBLE);
            video_loader.setVisibility(View.GONE);
        } else {
            IMGthumb.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).placeholder(R.drawable.place_holder).into(IMGthumb);
        }
    }

    private boolean isVideo() {
        Attachment attachment = attachment();
        return attachment != null && attachment.getMimeType() != null
                && isVideoType(attachment.getMimeType().toLowerCase());
    }

    private static boolean isVideoType(String type) {
        // Accepts any "video…" type, plus bare "mp4" and "m3u8".
        return type.startsWith("video") || type.equals("mp4") || type.equals("m3u8");
    }

    private void playVideo() {
        if (exoPlayer != null) {
            // When a player exists, a tap toggles play and pause. After playback ends, a tap
            // rewinds to 0 and plays again. The play icon shows whenever playback is off.
            if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                exoPlayer.seekTo(0);
                exoPlayer.setPlayWhenReady(true);
            } else {
                exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
            }
            IMGplay.setVisibility(exoPlayer.getPlayWhenReady() ? View.GONE : View.VISIBLE);
            return;
        }
        String url = url(attachment());
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this, getString(R.string.app_name));
        // The HLS source is chosen only when the URL ends in .m3u8, not from the mime type; every
        // other URL gets a progressive source.
        MediaSource source = url.endsWith(".m3u8")
                ? new HlsMediaSource.Factory(factory).createMediaSource(Uri.parse(url))
                : new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(url));
        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The spinner shows only while buffering, the thumbnail goes once frames are
                // ready, and the play icon comes back at the end.
                video_loader.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                if (playbackState == Player.STATE_READY) IMGthumb.setVisibility(View.GONE);
                if (playbackState == Player.STATE_ENDED) IMGplay.setVisibility(View.VISIBLE);
            }
        });
        playerView.setPlayer(exoPlayer);
        exoPlayer.prepare(source);
        exoPlayer.setPlayWhenReady(true);
        IMGplay.setVisibility(View.GONE);
    }

    private void releasePlayer() {
        // Does nothing when no player exists. The view is detached so it keeps no released player.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            playerView.setPlayer(null);
        }
    }

    private void doLike() {
        if (!isNetworkAvailable()) return;
        // The state before the request decides the toggle. On success, post flips and the count
        // moves by one: liked with 5 becomes not liked with 4.
        boolean wasLiked = Boolean.TRUE.equals(post.getLiked());
        RetroClientService.getPackageService().doLike(post.getId()).enqueue(new Callback<LikeResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<LikeResponseModel> call, @NonNull Response<LikeResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    post.setLiked(!wasLiked);
                    post.setLikeCount(post.getLikeCount() + (wasLiked ? -1 : 1));
                    EventBus.getDefault().post("post_like");
                }
                // A non-successful answer leaves post unchanged, so these lines return the button
                // and count to their earlier state.
                iconLike.setLiked(Boolean.TRUE.equals(post.getLiked()));
                likeCount.setText(String.valueOf(post.getLikeCount()));
            }

            @Override
            public void onFailure(@NonNull Call<LikeResponseModel> call, @NonNull Throwable t) {
                // Only the button is reset here because the count was never changed.
                iconLike.setLiked(wasLiked);
                Timber.tag(TAG).e("like failed %s", t.getMessage());
            }
        });
    }

    private void loadComments() {
        if (!isNetworkAvailable()) return;
        PBcomment.setVisibility(View.VISIBLE);
        // Fetches only page 1; the full list lives in the comment dialog.
        RetroClientService.getPackageService().getCommentsOfPost(post.getId(), 1).enqueue(new Callback<BaseResponseComment>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseComment> call, @NonNull Response<BaseResponseComment> response) {
                PBcomment.setVisibility(View.GONE);
                // The list is replaced wholesale on each answer. A failure keeps the old list.
                commentList.clear();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getCommentList() != null) {
                    commentList.addAll(response.body().getData().getCommentList());
                }
                commentAdapter.notifyDataSetChanged();
                checkComments();
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseComment> call, @NonNull Throwable t) {
                PBcomment.setVisibility(View.GONE);
                checkComments();
            }
        });
    }

    private void checkComments() {
        noCommentLayout.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
        // The shown total comes from the counter, not the list size, since the list holds only one
        // page.
        commentCount.setText(String.valueOf(comments));
    }

    private void sendComment() {
        String text = EDTcomment.getText().toString().trim();
        if (TextUtils.isEmpty(text) || !isNetworkAvailable()) return;
        // Disabled while the request runs, so repeated taps cannot send twice; both callbacks
        // enable it again.
        IMGsend.setEnabled(false);
        RetroClientService.getPackageService().postCommentForSubscription(post.getId(), text).enqueue(new Callback<BaseResponse<PostComments>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<PostComments>> call, @NonNull Response<BaseResponse<PostComments>> response) {
                IMGsend.setEnabled(true);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The new comment is placed at the top and scrolled into view.
                    commentList.add(0, response.body().getData().getComment());
                    commentAdapter.notifyItemInserted(0);
                    mRecyclerView.scrollToPosition(0);
                    EDTcomment.setText("");
                    hideKeyboard();
                    comments++;
                    checkComments();
                    EventBus.getDefault().post("comment_updated");
                } else if (response.body() != null) {
                    showAlertSnackbar(SubscriptionDetailActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<PostComments>> call, @NonNull Throwable t) {
                IMGsend.setEnabled(true);
            }
        });
    }

    @Override
    public void onDeleteClicked(String commentId, int position) {
        if (!isNetworkAvailable()) return;
        RetroClientService.getPackageService().deleteCommentForSubscription(post.getId(), commentId).enqueue(new Callback<DeleteCommentResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeleteCommentResponse> call, @NonNull Response<DeleteCommentResponse> response) {
                // The position is checked against the size because the list may have been reloaded
                // while the request ran.
                if (response.code() == 200 && position < commentList.size()) {
                    commentList.remove(position);
                    commentAdapter.notifyItemRemoved(position);
                    // Rebinds the rows after the removed one, since their positions have shifted
                    // down by one.
                    commentAdapter.notifyItemRangeChanged(position, commentList.size());
                    comments--;
                    checkComments();
                    EventBus.getDefault().post("comment_updated");
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeleteCommentResponse> call, @NonNull Throwable t) {
                Timber.tag(TAG).e("delete comment failed %s", t.getMessage());
            }
        });
    }

    /**
     * Comments added or deleted in the comment dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("add_comment".equals(event) || "delete_comment".equals(event)) {
            // The counter moves by one and the first page is reloaded because the dialog changed
            // the server list. The event is passed on as "comment_updated" for the lists.
            comments += "add_comment".equals(event) ? 1 : -1;
            loadComments();
            EventBus.getDefault().post("comment_updated");
        }
    }

    private void openComments() {
        FragmentPostCommentDialog dialog = FragmentPostCommentDialog.newInstance(this, post.getId());
        // Closing from inside the dialog just dismisses it.
        dialog.setOnBottomDialogCloseListener(dialog::dismiss);
        if (!dialog.isAdded()) dialog.show(getSupportFragmentManager(), "comments");
    }

    private void share() {
        // Without a share URL, the title is shared as the text.
        String link = TextUtils.isEmpty(post.getShareUrl()) ? post.getPostTitle() : post.getShareUrl();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, post.getPostTitle());
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, getString(R.string.share_post)));
    }

    private void showMenu() {
        PopupMenu menu = new PopupMenu(this, IMGmenu);
        // Ids 1 and 2 identify the items in the listener; any id other than 1 takes the delete
        // path.
        menu.getMenu().add(0, 1, 0, R.string.edit_post);
        menu.getMenu().add(0, 2, 1, R.string.delete);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                editPost();
            } else {
                // Deleting needs confirmation; cancel just closes the dialog.
                new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                        .setMessage(getString(R.string.do_you_want_to_delete_post))
                        .setPositiveButton(getString(R.string.delete), (d, w) -> deletePost())
                        .setNegativeButton(getString(R.string.cancel), (d, w) -> d.cancel())
                        .show();
            }
            return true;
        });
        menu.show();
    }

    private void editPost() {
        Intent intent = new Intent(this, SubscriptionFilePostActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("post_id", post.getId());
        intent.putExtra("title", post.getPostTitle());
        intent.putExtra("description", post.getPostContent());
        intent.putExtra("status", post.getPostStatus());
        // Only the thumbnail of the currently shown attachment is passed.
        if (attachment() != null) intent.putExtra("attachmentUrl", attachment().getThumb());
        startActivity(intent);
        // This screen finishes, so it is not on the back stack when the form closes.
        finish();
    }

    private void deletePost() {
        if (!isNetworkAvailable()) return;
        showDialog();
        RetroClientService.getPackageService().doDelete(post.getId()).enqueue(new Callback<DeletePostResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeletePostResponse> call, @NonNull Response<DeletePostResponse> response) {
                hideDialog();
                // After an unsuccessful answer the dialog hides and the screen stays open.
                if (response.isSuccessful() && response.body() != null) {
                    EventBus.getDefault().post("post_delete");
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeletePostResponse> call, @NonNull Throwable t) {
                hideDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while there is no post.
        if (post == null) return;
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.profile:
                if (post.getPostAuthor() != null) {
                    startActivity(new Intent(this, UserProfileActivity.class).putExtra("user_id", post.getPostAuthor().getId()));
                }
                break;
            case R.id.IMGshare:
                share();
                break;
            case R.id.IMGmenu:
                showMenu();
                break;
            case R.id.IMGsend:
                sendComment();
                break;
            case R.id.IMGplay:
                playVideo();
                break;
            case R.id.IMGthumb:
                // A thumbnail tap plays a video attachment inline or opens an image full screen.
                if (isVideo()) {
                    playVideo();
                } else {
                    openFullscreen(ImageFullscreenActivity.class);
                }
                break;
            case R.id.IMGfullscreen:
                // Inline playback is paused before the full-screen screen opens.
                if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
                openFullscreen(VideoFullscreenActivity.class);
                break;
            case R.id.LAYprevious:
                showAttachment(attachmentIndex - 1);
                break;
            case R.id.LAYNext:
                showAttachment(attachmentIndex + 1);
                break;
            case R.id.layComment:
            case R.id.TVcommentsLabel:
                openComments();
                break;
        }
    }

    /**
     * The full-screen screens show the first attachment of the post they get, so they get the
     * post with the shown attachment only.
     */
    private void openFullscreen(Class<?> screen) {
        // The JSON round trip makes a separate copy, so clearing its list leaves this screen's
        // post intact. A post showing index 1 of 3 attachments sends a copy holding only that one.
        MonthList shown = new Gson().fromJson(new Gson().toJson(post), MonthList.class);
        shown.getAttachment().clear();
        shown.getAttachment().add(attachment());
        startActivity(new Intent(this, screen).putExtra("data", new Gson().toJson(shown)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart but unregistered only in onDestroy, so events still arrive after
        // onStop. The check prevents a second registration on each restart.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen is left. The play icon is shown so a tap resumes through
        // playVideo's toggle.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            IMGplay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down.
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
