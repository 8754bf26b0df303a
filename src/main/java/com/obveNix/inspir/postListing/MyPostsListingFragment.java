/*
 * Shows one user's posts in a paged, pull-to-refresh list and handles the adapter's like, delete,
 * share, edit and detail actions. onCreate reads the user id from the arguments, and onCreateView
 * binds the views, builds the adapter over postList and requests page 1. After that, scrolling
 * near the end requests nextPage until a response reports no next page. Every network callback
 * changes the shared postList, then notifies the adapter and shows or hides the empty-state
 * container. From onStart to onDestroy the fragment listens on EventBus, so other screens can make
 * it reload page 1 or patch a post in place.
 */
package com.obveNix.inspir.postListing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Profile.Model.DeletePostResponse;
import com.obveNix.Core.Profile.Model.LikeResponseModel;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.MonthlySubResponseModel;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.Core.SubscriptionFilePost.SubscriptionFilePostActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.inspir.postListing.Model.EventPost;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The fragment is both the swipe-to-refresh listener and the adapter's click callback, which is
 * why setRV passes it to the adapter twice.
 */
public class MyPostsListingFragment extends AbstractBaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyPostsListAdapter.ClickAction {
    private final String TAG = "SubscriptionList";
    @BindView(com.obveNix.R.id.no_item_container)
    LinearLayout noItemsAvailable;
    @BindView(com.obveNix.R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(com.obveNix.R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(com.obveNix.R.id.no_item_text)
    TextView noItemText;
    LinearLayoutManager layoutManager;
    /**
     * This is the one list the adapter shows, and positions reported by the adapter index into it.
     * Page 1 replaces it with a new list, which is then handed to the adapter again through
     * setData. Later pages append to it.
     */
    List<MonthList> postList = new ArrayList<>();
    /**
     * The page to request on the next scroll load. It moves only when a response reports a
     * positive next value, and onRefresh resets it to 1.
     */
    int nextPage = 1;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the share target until
     * it loads or fails.
     */
    Target shareTarget = null;
    /**
     * doShare casts this to AbstractBaseActivity to show and hide the progress dialog, so it must
     * be such an activity.
     */
    private Context mContext;
    private Dialog mProgressDialog;
    private String userid;
    private MyPostsListAdapter mAdapter;
    /**
     * Written by doTransaction with the position of the opened post.
     */
    private int mPosition = 0;
    /**
     * Set before a page request and cleared in both callbacks, so scroll events cannot stack
     * requests for the same page.
     */
    private boolean isLoading = false;
    /**
     * Starts true, so scrolling loads nothing until the first response reports a next page.
     */
    private boolean isLastPage = true;
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // findFirstVisibleItemPosition gives -1 when no row is laid out, and the check below
            // excludes that case.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // Load the next page once the user is within 20 items of the end
            if (!isLoading && !isLastPage) {
                // Example: with 10 rows visible, the first visible at 15 and 40 items in total, 10
                // + 15 = 25 and 25 >= 40 - 20 = 20, so the next page loads. With the first visible
                // row at 5 the sum is 15, which is below 20, so nothing happens.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 20
                        && firstVisibleItemPosition >= 0 && totalItemCount >= mAdapter.getItemCount()) {
                    loadPosts(nextPage);
                }
            }
        }
    };


    public MyPostsListingFragment() {
    }

    /**
     * Removes the row at the index captured when delete was tapped, and only when the body's
     * status field is 200. Any other status leaves the list as it is. A failed call shows the
     * error message in a toast.
     */
    private void deletePost(String postId, int position) {
        RetroClientService.getPackageService().doDelete(postId).enqueue(new Callback<DeletePostResponse>() {
            @Override
            public void onResponse(Call<DeletePostResponse> call, Response<DeletePostResponse> response) {
                if (response.body() != null && response.body().getStatus() == 200) {
                    postList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (postList == null || postList.size() == 0) {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    } else {
                        noItemsAvailable.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Call<DeletePostResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Timber.tag("deletePost Error").e("%s", t.getMessage());
            }
        });
    }

    /**
     * Writes the bitmap as a PNG to a file named with the current time in the app's external
     * Pictures folder. It then returns a content Uri from the FileProvider whose authority is the
     * package name plus ".provider". The quality value 90 has no effect, because PNG is lossless.
     * On an IOException it returns null, and the share intent then carries a null stream.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(this.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(this.mContext, this.mContext.getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Compares each entry's id with postObj's id, ignoring case, and returns the position found
     * for a match, or -1 when no entry matches.
     */
    private int getPostPosition(MonthList postObj) {
        int pos = -1;
        try {
            for (MonthList o : postList) {
                String postId = o.getId();
                if (TextUtils.isEmpty(postId)) {
                    postId = o.getId();
                }
                if (postObj.getId().equalsIgnoreCase(postId)) {
                    pos = postList.indexOf(o);
                }
            }
        } catch (JsonSyntaxException jsonE) {
            jsonE.printStackTrace();
        }


        if (postObj == null) {
            String postId;
            for (MonthList o : postList) {
                postId = o.getId();
                if (TextUtils.isEmpty(postId)) {
                    postId = o.getId();
                }
                if (new Gson().toJson(postObj).equalsIgnoreCase(postId)) {
                    pos = postList.indexOf(o);
                }
            }
        }
        return pos;
    }

    /**
     * Fetches one page of this user's posts. isLoading and the refresh spinner are cleared after
     * every outcome, success or failure.
     */
    private void getSubscriptionList(int nextPageNum) {

        String tag_json_obj = " MyPostsListingFragment " + userid;

        RetroClientService.getNewService().getUserPosts(userid, nextPageNum).enqueue(new Callback<MonthlySubResponseModel>() {
            @Override
            public void onResponse(Call<MonthlySubResponseModel> call, Response<MonthlySubResponseModel> response) {
                isLoading = false;
                if (response.isSuccessful() && response.body() != null) {

                    // A response with next 3 sets isLastPage to false and nextPage to 3. A
                    // response with next 0 sets isLastPage to true and leaves nextPage unchanged.
                    isLastPage = response.body().getData().getNext() == 0;

                    if (response.body().getData().getNext() > 0) {
                        nextPage = response.body().getData().getNext();
                    }
                    // Copies the response's self flag into the static Variables.isSelf.
                    Variables.isSelf = response.body().getData().isSelf();
                    if (response.body().getData().getList().size() == 0) {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    } else {
                        noItemsAvailable.setVisibility(View.GONE);
                    }

                    // Starting a fresh list for page 1 means a refresh or event reload drops the
                    // old rows instead of appending a second copy.
                    if (nextPageNum == 1) {
                        postList = new ArrayList<>();
                    }
                    postList.addAll(response.body().getData().getList());
                    mAdapter.setData(postList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // When the call is unsuccessful the list is kept, and the empty view depends
                    // only on whether any rows are already loaded.
                    if (postList == null || postList.size() == 0) {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    } else {
                        noItemsAvailable.setVisibility(View.GONE);
                    }
                }
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<MonthlySubResponseModel> call, Throwable t) {
                isLoading = false;
                Timber.e(t.getMessage());
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Sends the like toggle to the server. On any successful response it flips the local flag and
     * adjusts the count the adapter passed in; the body is not read. Liked with 5 becomes unliked
     * with 4, and unliked with 5 becomes liked with 6.
     */
    private void likePost(String postId, int pos, boolean isliked, int currentLikeCount) {
        RetroClientService.getPackageService().doLike(postId).enqueue(new Callback<LikeResponseModel>() {
            @Override
            public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (isliked) {
                        postList.get(pos).setLiked(false);
                        postList.get(pos).setLikeCount(currentLikeCount - 1);
                    } else {
                        postList.get(pos).setLiked(true);
                        postList.get(pos).setLikeCount(currentLikeCount + 1);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LikeResponseModel> call, Throwable t) {
                Toast.makeText(getActivity(), "failed " + t.getMessage(), Toast.LENGTH_SHORT).show();
                Timber.tag("Like Error").e("%s", t.getMessage());
            }
        });
    }

    @Override
    protected void initViews2() {
    }

    /**
     * mContext is set here. A fragment recreated by the system through the no-argument constructor
     * has no mContext, so onCreate falls back to the host activity, which getLocalBitmapUri and
     * doShare then use.
     */
    public static MyPostsListingFragment newInstance(String param1, String param2, Context mContext) {
        MyPostsListingFragment fragment = new MyPostsListingFragment();
        Bundle args = new Bundle();
        args.putString("from", param1);
        // onCreate reads this userId back from the arguments.
        args.putString("userId", param2);
        fragment.setArguments(args);
        fragment.mContext = mContext;
        return fragment;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Runs from the dialog's positive button. Without a network it only shows a toast. The dialog
     * is cancelled in both cases.
     */
    private void confirmDelete(String postId, int pos, DialogInterface dialog, int which) {
        if (isNetworkAvailable()) {
            deletePost(postId, pos);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
        dialog.cancel();
    }

    @Override
    public void doComment() {
        Toast.makeText(getActivity(), "comment", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletion goes through a confirmation dialog first; see subscribeDelete.
     */
    @Override
    public void doDelete(String postId, int pos, View view) {
        subscribeDelete(postId, pos, view);
    }

    @Override
    public void doLike(String postId, int pos, boolean isliked, int currentLikeCount) {
        likePost(postId, pos, isliked, currentLikeCount);
    }

    /**
     * Opens the post editor in edit mode, filled in from the item. The item must have at least one
     * attachment, or get(0) throws.
     */
    @Override
    public void doMenu(MonthList item) {
        Intent intent = new Intent(getActivity(), SubscriptionFilePostActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("fromProfile", true);
        intent.putExtra("post_id", item.getId());
        intent.putExtra("package_id", item.getPackage());
        intent.putExtra("title", item.getPostTitle());
        intent.putExtra("description", item.getPostContent());
        intent.putExtra("tags", "amoungUs");
        intent.putExtra("attachmentUrl", item.getAttachment().get(0).getThumb());
        intent.putExtra("status", item.getPostStatus());
        startActivity(intent);
    }

    /**
     * Loads the first attachment thumbnail of the post at this position with Picasso. When the
     * bitmap arrives, it saves it to a file and opens a share chooser with the title and share URL
     * as text and the image as the stream.
     */
    @Override
    public void doShare(int position) {

        // Only one target exists at a time, and it is cleared once loading ends. A second share
        // that starts while one is loading cancels the first target and builds one for its own
        // position.
        if (shareTarget != null) {
            Picasso.get().cancelRequest(shareTarget);
            shareTarget = null;
        }
        if (shareTarget == null) {
            shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    ((AbstractBaseActivity) mContext).showDialog();
                    Timber.tag("SHARE").v("SHARE");
                    // Logs an analytics screen view that carries the shared post's title.
                    setPageTracker(postList.get(position), true);
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, postList.get(position).getPostTitle() + "\n" + postList.get(position).getShareUrl());
                    Timber.tag("SHARE").v(postList.get(position).getShareUrl());
                    sendIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                    sendIntent.setType("image/*");
                    // The receiving app needs read permission on the FileProvider Uri to open the
                    // image.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mContext.startActivity(Intent.createChooser(sendIntent, "Share images..."));
                    Timber.tag("SHARE***").v("SHARE Position " + position);
                    Timber.tag("SHARE***").v("SHARE Title " + postList.get(position).getPostTitle());
                    Timber.tag("SHARE***").v("SHARE URL " + postList.get(position).getShareUrl());
                    ((AbstractBaseActivity) mContext).hideDialog();
                    shareTarget = null;
                }

                @Override
                public void onBitmapFailed(Exception due_to, Drawable res) {
                    Timber.tag("SHARE").v("BitMap Error " + due_to.getMessage());
                    ((AbstractBaseActivity) mContext).hideDialog();
                    shareTarget = null;
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    ((AbstractBaseActivity) mContext).showDialog();
                    Timber.tag("SHARE").v("BitMap onPrepareLoad");
                    Timber.tag("SHARE").v("IMAGE :" + postList.get(position).getAttachment());
                }

            };
        }

        // Errors while building the request, such as a post without attachments, are only logged,
        // and no share happens.
        try {
            Picasso.get()
                    .load(postList.get(position).getAttachment().get(0).getThumb())
                    .into(shareTarget);

        } catch (Exception e) {
            Timber.tag("SHARE CRASH ").v(e);
        }
    }

    /**
     * Only a valid user opens the detail screen, with the post passed as Gson JSON under "data".
     * Any other user goes through redirectUser.
     */
    @Override
    public void doTransaction(int position) {
        if (isUserValid()) {
            Timber.e(" -------------------- doTransaction ----------------------- ");
            mPosition = position;
            Intent intent = new Intent(getActivity(), SubscriptionDetailActivity.class);
            String data = new Gson().toJson(postList.get(position));
            intent.putExtra("fromProfile", true);
            intent.putExtra("data", data);
            startActivity(intent);
        } else {
            redirectUser();
        }
    }

    /**
     * Requests a page only when the network is available. It sets isLoading before the call so the
     * scroll listener cannot fire another request, and it shows the spinner only for page 1. When
     * offline it hides the list and clears the loading and refresh state.
     */
    void loadPosts(int page) {
        if (isNetworkAvailable()) {
            isLoading = true;
            getSubscriptionList(page);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                swipeRefresh.setRefreshing(true);
            }
        } else {
            isLoading = false;
            swipeRefresh.setRefreshing(false);
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext == null) {
            mContext = getActivity();
        }
        // getArguments must not be null; newInstance supplies the arguments.
        userid = getArguments().getString("userId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass's view is replaced by this layout. Binding must happen before setRV,
        // which uses the bound views.
        view = inflater.inflate(com.obveNix.R.layout.fragment_mypost_list, container, false);
        ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);

        setRV();

        // Page 1 is requested directly, not through loadPosts, so there is no network check, no
        // spinner and isLoading stays false.
        getSubscriptionList(1);
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here to match the registration in onStart, so events still arrive while the
        // fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventString) {
        // Unknown strings are ignored.
        switch (eventString) {
            case "post_delete":
            case "post_updated":
            case "post_like":
                // Page 1 replaces the whole list, so the changed post is fetched again wherever
                // it sits once the later pages load.
                getSubscriptionList(1);
                break;
            case "post_reload":
                // This goes through onRefresh, which also resets nextPage and shows the spinner.
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Logs a screen_view analytics event and adds the post title when a post is given. The "" +
     * prefix turns a null title into the text "null".
     */
    private void setPageTracker(MonthList post, boolean isPost) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Post listing Page");
        bundle.putString("screen_class", "MyPostsListingFragment");
        if (post != null) {
            bundle.putString("package_name", "" + post.getPostTitle());
        }

        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("screen_view", bundle);

    }

    private void setRV() {
        swipeRefresh.setEnabled(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the current postList object; setData later hands over any replacement
        // list.
        mAdapter = new MyPostsListAdapter(this, getActivity(), this, postList);
        mRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Disables the tapped view for one second to absorb repeated taps while the dialog opens. The
     * Handler is created on the calling main thread and re-enables the view whatever the user
     * chooses.
     */
    private void subscribeDelete(String postId, int pos, View view) {
        view.setEnabled(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getString(R.string.do_you_want_to_delete_post));
        builder.setPositiveButton(getString(R.string.delete), (dialog, which) -> confirmDelete(postId, pos, dialog, which));
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }


    @Override
    public void onRefresh() {
        nextPage = 1;
        loadPosts(nextPage);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPost event) {
        Timber.tag("EventPost").v("onEvent " + event.getData());

        // update_post patches the tags, title and content of the matching row in place and redraws
        // only that row. create_post inserts the parsed post at the top. Any other type is
        // ignored.
        switch (event.getType()) {

            case "update_post": {
                Timber.tag("EventPost").v("update_post");
                MonthList item = new Gson().fromJson(event.getData(), MonthList.class);
                // If the updated post is not in the list, the index is -1 and there is nothing to update.
                int index = getPostPosition(item);
                if (index < 0) {
                    break;
                }
                MonthList itemS = new MonthList();
                itemS = postList.get(index);
                itemS.setTags(item.getTags());
                itemS.setPostTitle(item.getPostTitle());
                itemS.setPostContent(item.getPostContent());
                postList.set(index, itemS);
                mAdapter.notifyItemChanged(index);
                if (postList == null || postList.size() == 0) {
                    noItemsAvailable.setVisibility(View.VISIBLE);
                } else {
                    noItemsAvailable.setVisibility(View.GONE);
                }
                break;
            }
            case "create_post": {
                // The event data is parsed with Gson into a full post and shown first, whatever
                // page the list is on.
                postList.add(0, new Gson().fromJson(event.getData(), MonthList.class));
                mAdapter.notifyItemInserted(0);
                if (postList == null || postList.size() == 0) {
                    noItemsAvailable.setVisibility(View.VISIBLE);
                } else {
                    noItemsAvailable.setVisibility(View.GONE);
                }
                Timber.tag("EventPost").v("create_post");
                break;
            }
            default:
                break;
        }
    }

}
