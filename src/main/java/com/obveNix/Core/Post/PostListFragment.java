/*
 * Shows a paged, pull-to-refresh list of posts from either the personal feed or the trending feed,
 * chosen by the forMe flag. onCreateView binds the views, builds the RecyclerView and loads page
 * 1. After that, the scroll listener and onRefresh call loadPage, which picks the feed call. Each
 * response fills the shared posts list that the adapter shows, and page, isLoading and isLastPage
 * decide when the next fetch may start. Row actions from the adapter check the user first, and
 * opening a row's detail records mPosition so that later EventBus string events refresh or remove
 * that one row.
 */
package com.obveNix.Core.Post;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Notification.Model.Results;
import com.obveNix.Core.Profile.Model.LikeResponseModel;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.MonthlySubResponseModel;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as its own swipe listener and as the adapter's click handler, so every row action comes
 * back here carrying the row position into posts.
 */
public class PostListFragment extends AbstractBaseFragment implements SwipeRefreshLayout.OnRefreshListener, PostListAdapter.PostClickAction {

    private final List<Results> results = new ArrayList<>();

    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.notificationRV)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Next page to request. The feed callbacks set it to the page just loaded and then add one,
     * and onCreateView and onRefresh reset it to 1.
     */
    int page = 1;
    @BindView(R.id.video_progress)
    ProgressBar video_progress;
    @BindView(R.id.no_item_container)
    LinearLayout noItemsAvailable;
    @BindView(R.id.no_posts_rated)
    ConstraintLayout noPostsRated;

    Context context;
    PostListAdapter adapter;

    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.tv_title_appbar)
    TextView tv_title_appbar;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    /**
     * Rows the adapter shows, in adapter order; like, profile, share, detail and event handling
     * all index into it by row position.
     */
    List<MonthList> posts = new ArrayList<>();
    LinearLayoutManager layoutManager;
    Target shareTarget = null;
    /**
     * Set while the login dialog is open so a second call does not stack another one; both dialog
     * buttons clear it.
     */
    boolean loginPromptShown;
    /**
     * Set when the personal feed was asked for without a valid user, so onResume can show the
     * prompt again.
     */
    boolean pendingLoginPrompt = false;
    /**
     * True while a feed request is out; the scroll listener starts no load while it is set.
     */
    private boolean isLoading = false;
    /**
     * Starts true, so scrolling loads nothing until a response reports a next page other than 0.
     */
    private boolean isLastPage = true;
    private boolean canLoadNext = true;
    private boolean forMe = false;
    /**
     * Row last opened through doTransaction; onEvent uses it to pick which row to refresh or
     * delete.
     */
    private int mPosition = 0;

    /**
     * Loads one page of the personal feed. Page 1 replaces the list and later pages append. A
     * failure clears isLoading and hides the spinners.
     */
    private void getFeedForMe(int pageNumber) {
        RetroClientService.getPackageService().getFeedForMe(pageNumber).enqueue(new Callback<MonthlySubResponseModel>() {
            @Override
            public void onResponse(Call<MonthlySubResponseModel> call, Response<MonthlySubResponseModel> response) {
                // Loading state is reset before the status check so that both success and error
                // responses allow paging again.
                isLoading = false;
                video_progress.setVisibility(View.INVISIBLE);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // A next value of 0 marks the last page, and any other value lets the scroll
                    // listener ask for more.
                    canLoadNext = response.body().getData().getNext() != 0;
                    isLastPage = response.body().getData().getNext() == 0;
                    if (response.body().getData().getList().size() == 0) {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    } else {
                        noItemsAvailable.setVisibility(View.GONE);
                    }
                    // Records the page that arrived; page 1, as after a refresh, replaces all
                    // rows, while page 3 appends to the rows of pages 1 and 2.
                    if ((page = pageNumber) == 1) {
                        posts.clear();
                    }
                    posts.addAll(response.body().getData().getList());
                    adapter.notifyDataSetChanged();
                    adapter.setData(posts);
                    // After the increment, page names the next page to fetch, so loading page 2
                    // leaves 3 for the scroll listener.
                    page++;
                } else {
                    // On an error status the empty view depends on rows already held, so a failed
                    // later page keeps the existing list showing.
                    if (posts != null && posts.size() != 0) {
                        noItemsAvailable.setVisibility(View.GONE);
                    } else {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<MonthlySubResponseModel> call, Throwable t) {
                Timber.e(t.getMessage());
                isLoading = false;
                video_progress.setVisibility(View.INVISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Same paging rules as getFeedForMe, against the trending feed; loadPage calls it without
     * checking the user.
     */
    private void getFeedTrends(int pageNumber) {
        RetroClientService.getPackageService().getFeedTrend(pageNumber).enqueue(new Callback<MonthlySubResponseModel>() {
            @Override
            public void onResponse(Call<MonthlySubResponseModel> call, Response<MonthlySubResponseModel> response) {
                isLoading = false;
                video_progress.setVisibility(View.INVISIBLE);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    canLoadNext = response.body().getData().getNext() != 0;
                    isLastPage = response.body().getData().getNext() == 0;
                    if (response.body().getData().getList().size() == 0) {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    } else {
                        noItemsAvailable.setVisibility(View.GONE);
                    }
                    if ((page = pageNumber) == 1) {
                        posts.clear();
                    }
                    posts.addAll(response.body().getData().getList());
                    adapter.notifyDataSetChanged();
                    adapter.setData(posts);
                    page++;
                } else {
                    if (response.body() != null) {
                        canLoadNext = response.body().getData().getNext() != 0;
                    }
                    if (posts != null && posts.size() != 0) {
                        noItemsAvailable.setVisibility(View.GONE);
                    } else {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<MonthlySubResponseModel> call, Throwable t) {
                Timber.e(t.getMessage());
                isLoading = false;
                video_progress.setVisibility(View.INVISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Writes the bitmap as a PNG into the app's external pictures folder and returns a content URI
     * from the FileProvider registered at the package name plus ".provider". The millisecond
     * timestamp gives each share its own file. It returns null when writing fails.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Toggles the like on the server, then flips the local flag and adjusts the count from the
     * values the row had when tapped. For example, a liked row with 5 likes becomes unliked with
     * 4. On an error status nothing changes locally.
     */
    private void likePost(String postId, int position, boolean isLiked, int likeCount) {
        RetroClientService.getPackageService().doLike(postId).enqueue(new Callback<LikeResponseModel>() {
            @Override
            public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (isLiked) {
                        posts.get(position).setLiked(false);
                        posts.get(position).setLikeCount(likeCount - 1);
                    } else {
                        posts.get(position).setLiked(true);
                        posts.get(position).setLikeCount(likeCount + 1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LikeResponseModel> call, Throwable t) {
                // Failures surface to the user as a toast and are also logged.
                Toast.makeText(context, "failed " + t.getMessage(), Toast.LENGTH_SHORT).show();
                Timber.tag("Like Error").e("%s", t.getMessage());
            }
        });
    }


    /**
     * Reuses the withdrawal alert layout as a two-button login dialog by hiding its status and
     * amount views. It cannot be cancelled by the back key or an outside touch, so only its
     * buttons close it and clear loginPromptShown.
     */
    private void loginPrompt() {
        if (!loginPromptShown) {
            loginPromptShown = true;
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.alert_custom_withdrawal);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView tv_description = dialog.findViewById(R.id.tv_description);
            TextView tv_amount = dialog.findViewById(R.id.tv_amount);
            TextView tv_status = dialog.findViewById(R.id.tv_status);
            Button alertButton = dialog.findViewById(R.id.alert_button);
            Button btCancel = dialog.findViewById(R.id.bt_cancel);
            tv_status.setVisibility(View.GONE);
            alertButton.setText(R.string.login_prompt_positive);
            btCancel.setVisibility(View.VISIBLE);
            btCancel.setText(R.string.login_prompt_negative);
            tv_amount.setVisibility(View.GONE);
            tv_description.setText(R.string.login_prompt);
            alertButton.setOnClickListener(view -> onLoginClicked(dialog, view));
            btCancel.setOnClickListener(view -> onCancelClicked(dialog, view));
            dialog.show();
        }
    }

    /**
     * Arguments carry forMe, so the system restores it if it recreates the fragment. context is
     * set as a plain field and taken from the host activity when it is missing.
     */
    public static PostListFragment newInstance(Context context, boolean forMe) {
        PostListFragment fragment = new PostListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forMe", forMe);
        fragment.setArguments(bundle);
        fragment.context = context;
        fragment.forMe = forMe;
        return fragment;
    }

    /**
     * Clears the guard before leaving so the prompt can show again when the user returns.
     */
    private void onLoginClicked(Dialog dialog, View view) {
        loginPromptShown = false;
        startActivity(new Intent(getContext(), AuthenticationBaseActivity.class));
        dialog.dismiss();
    }

    private void onCancelClicked(Dialog dialog, View view) {
        loginPromptShown = false;
        dialog.dismiss();
    }

    /**
     * Logs a Firebase Analytics share event with fixed screen name and class, adding the post
     * title only when the post and its title are present.
     */
    private void setPageTracker(MonthList list, boolean isShare) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "PostList Page");
        bundle.putString("screen_class", "PostListFragment");
        if (list != null && list.getPostTitle() != null) {
            bundle.putString("package_name", list.getPostTitle());
        }
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }

    /**
     * Reloads one page and swaps in the row at mPosition. It indexes posts with mPosition and the
     * response list with the row's offset within its 20-row page.
     */
    private void updateFeedForMe(int pageNumber) {
        RetroClientService.getPackageService().getFeedForMe(pageNumber).enqueue(new Callback<MonthlySubResponseModel>() {
            @Override
            public void onResponse(Call<MonthlySubResponseModel> call, Response<MonthlySubResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        posts.set(mPosition, response.body().getData().getList().get(mPosition % 20));
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MonthlySubResponseModel> call, Throwable t) {
                Timber.e(t.getMessage());
                isLoading = false;
            }
        });
    }

    /**
     * Same single-row swap as updateFeedForMe, fetched from the trending feed.
     */
    private void updateFeedTrends(int pageNumber) {
        RetroClientService.getPackageService().getFeedTrend(pageNumber).enqueue(new Callback<MonthlySubResponseModel>() {
            @Override
            public void onResponse(Call<MonthlySubResponseModel> call, Response<MonthlySubResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // An index past the end of a short page throws; the catch logs it and the
                        // row keeps its old data.
                        posts.set(mPosition, response.body().getData().getList().get(mPosition % 20));
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MonthlySubResponseModel> call, Throwable t) {
                Timber.e(t.getMessage());
                isLoading = false;
            }
        });
    }

    /**
     * A user who fails isUserValid is passed to redirectUser and no like request is sent.
     */
    @Override
    public void doLike(String postId, int position, boolean isLiked, int likeCount) {
        if (!isUserValid()) {
            redirectUser();
        } else {
            likePost(postId, position, isLiked, likeCount);
        }
    }

    /**
     * Opens the author's profile; the author id is turned into a string before it goes into the
     * user_id extra.
     */
    @Override
    public void doProfile(int position) {
        if (!isUserValid()) {
            redirectUser();
        } else {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("user_id", posts.get(position).getPostAuthor().getId() + "");
            context.startActivity(intent);
        }
    }

    /**
     * Only one share load runs at a time. A new share cancels a pending one and builds a target
     * for its own position; the callbacks reset the field to null. The field also holds the target
     * strongly, because Picasso keeps targets weakly.
     */
    @Override
    public void doShare(final int position) {
        if (shareTarget != null) {
            Picasso.get().cancelRequest(shareTarget);
            shareTarget = null;
        }
        if (shareTarget == null) {
            shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    ((AbstractBaseActivity) context).showDialog();

                    // Login is checked again here because the image arrives asynchronously after
                    // doShare returned.
                    if (MyDreamMoviePref.isUserLoggedIn()) {
                        Timber.tag("SHARE").v("SHARE");
                        setPageTracker(posts.get(position), true);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, posts.get(position).getPostTitle() + "\n" + posts.get(position).getShareUrl());
                        Timber.tag("SHARE").v(posts.get(position).getShareUrl());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                        shareIntent.setType("image/*");
                        // Lets the chosen app read the FileProvider URI attached as the stream.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(shareIntent, "Share images..."));
                    } else {
                        Timber.tag("SHARE").v("BitMap not logged in");
                    }
                    Timber.tag("SHARE***").v("SHARE Position " + position);
                    Timber.tag("SHARE***").v("SHARE Title " + posts.get(position).getPostTitle());
                    Timber.tag("SHARE***").v("SHARE URL " + posts.get(position).getShareUrl());
                    ((AbstractBaseActivity) context).hideDialog();
                    shareTarget = null;
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Timber.tag("SHARE").v("BitMap Error " + e.getMessage());
                    ((AbstractBaseActivity) context).hideDialog();
                    shareTarget = null;
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    ((AbstractBaseActivity) context).showDialog();
                    Timber.tag("SHARE").v("BitMap onPrepareLoad");
                    Timber.tag("SHARE").v("IMAGE :" + posts.get(position).getAttachment());
                }
            };
        }
        // Only logged-in users start the thumbnail load, which uses the first attachment's thumb,
        // so the post needs at least one attachment.
        if (MyDreamMoviePref.isUserLoggedIn()) {
            Picasso.get().load(posts.get(position).getAttachment().get(0).getThumb()).into(shareTarget);
        } else {
            redirectUser();
        }
    }

    /**
     * Stores the row as mPosition before opening the detail screen, so events sent back over
     * EventBus act on this row. The post travels as Gson JSON in the data extra.
     */
    @Override
    public void doTransaction(int position) {
        if (!isUserValid()) {
            redirectUser();
        } else {
            mPosition = position;
            Intent intent = new Intent(context, SubscriptionDetailActivity.class);
            intent.putExtra("data", new Gson().toJson(posts.get(position)));
            startActivity(intent);
        }

    }

    /**
     * Builds the list with its paging scroll listener. It must run after binding and before
     * loadPage, because the feed callbacks call adapter.
     */
    public void initRV() {
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PostListAdapter(getActivity(), this);
        mRecyclerView.setAdapter(adapter);
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The three counts compare how far the user has scrolled with the rows loaded so
                // far.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Loads once the last visible row is within 20 rows of the end. With 40 rows
                    // and rows 15 to 24 on screen, 10 + 15 = 25 reaches 40 - 20 = 20, so the next
                    // page loads. A first position of -1 means no row is laid out, and that case
                    // is skipped.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 20
                            && pastVisibleItems >= 0
                            && totalItemCount >= adapter.getItemCount()) {
                        loadPage(page);
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Starts a load of the given page for the active feed, or hides the list when there is no
     * network.
     */
    void loadPage(int page) {
        if (isNetworkAvailable()) {
            // The bottom spinner shows only for later pages; page 1 uses the swipe indicator or
            // loads at start.
            if (page != 1) {
                video_progress.setVisibility(View.VISIBLE);
            }
            // Set before the call so scroll events that arrive meanwhile do not fire a second
            // request.
            isLoading = true;
            if(forMe) {
                if (isUserValid()) {
                    getFeedForMe(page);
                } else {
                    // Without a valid user the personal feed is not requested; the prompt shows
                    // now and is flagged for onResume.
                    Timber.e("user check 1");
                    pendingLoginPrompt = true;
                    loginPrompt();
                }
            } else {
                getFeedTrends(page);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // With no network, the refresh indicator stops and the list is hidden instead of being
            // loaded.
            isLoading = false;
            swipeRefresh.setRefreshing(false);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews2() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_post_list, container, false);
        ButterKnife.bind(this, view);
        // Arguments win over the field, so a fragment the system recreated without newInstance
        // still knows its feed.
        if (getArguments() != null) {
            forMe = getArguments().getBoolean("forMe", forMe);
        }
        // After recreation context is not set, so the host activity fills it.
        if (context == null) {
            context = requireActivity();
        }
        threeDot.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);

        leaderBoard.setVisibility(View.GONE);
        search.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the host activity's back stack.
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // page must be reset and initRV must run before loadPage(1), since the feed callbacks use
        // both adapter and page.
        page = 1;
        initRV();
        loadPage(1);
        return view;
    }

    @Override
    public void onClick(View v) {

    }



    /**
     * Unregisters from EventBus to match the registration in onStart; the isRegistered check skips
     * the call when this fragment is not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles string events on the main thread. The three update events reload the row at
     * mPosition from its page, post_delete drops that row, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        int pageNumber = 1;
        switch (event) {
            case "comment_updated":
            case "post_updated":
            case "post_like":
                // Assumes 20 rows per page, matching the 20-row paging margin. For example,
                // mPosition 40 gives page 3, and 19 stays on page 1.
                int quotient = mPosition / 20;
                // Pages start at 1, so rows 0 to 19 use the first page
                pageNumber = quotient + 1;
                if (forMe) {
                    updateFeedForMe(pageNumber);  //pass page number
                } else {
                    updateFeedTrends(pageNumber);  //pass page number
                }
                break;
            case "post_delete":
                // Removes the row last opened through doTransaction.
                posts.remove(mPosition);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Empties the rows at once and reloads page 1. isLoading is set first so the emptied list
     * cannot trigger the scroll listener in the meantime.
     */
    @Override
    public void onRefresh() {
        isLoading = true;
        swipeRefresh.setRefreshing(true);
        posts.clear();
        adapter.notifyDataSetChanged();
        canLoadNext = false;
        page=1;
        loadPage(1);

    }

    /**
     * Shows the login prompt again when a personal feed load was blocked and the user is still not
     * valid, for example after leaving the login screen without signing in.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.e("user check 2");
        if(!isUserValid() && pendingLoginPrompt) {
            Timber.e("show");
            loginPrompt();
        }
    }

    /**
     * Registers on each start so onEvent receives the post events while the fragment is running.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
