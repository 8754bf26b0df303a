/*
 * Shows and pages through the comments of one activity, lets the user post or delete a comment,
 * and shows the user's profile picture beside the input. onCreate reads the activity id and a
 * numeric source from the intent, builds the adapter over the shared results list and requests
 * page one; the scroll listener requests later pages while isLoading and isLastPage are both
 * false. Each page response is appended to results, or replaces it when results was set to null,
 * and is pushed to the adapter. After a successful post or delete, results is nulled, page one is
 * reloaded, and the activity's comment count is fetched, stored in the static tot, sent over
 * EventBus and written into the counter view of the screen named by source.
 */
package com.obveNix.Core.Feed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.Model.Comment;
import com.obveNix.Core.Feed.Model.PostComment;
import com.obveNix.Core.Feed.Model.Result;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.TextActivity;
import com.obveNix.Core.VideoScroll.VideoPlayerViewHolder;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CommentActivity extends AbstractBaseActivity implements View.OnClickListener, CommentListAdapter.OnDeleteClickedListener {
    /**
     * Static fields are shared by every instance of this screen and outlive it; tot is set to the
     * server's comment count after each successful post or delete.
     */
    public static boolean isComment = false;
    public static int tot = 0;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.commentText)
    TextView commentText;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.postbtn)
    TextView postbtn;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.commentRecyclerView)
    RecyclerView commentRecyclerView;
    @BindView(R.id.commentContainer)
    LinearLayout commentContainer;
    @BindView(R.id.no_comments)
    TextView noComments;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.retryTV)
    AppCompatTextView retryTV;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.userPic)
    CircularImageView userPic;
    /**
     * Backing list for the adapter; pages are appended to it, and post and delete set it to null
     * so the next page-one response replaces it instead of being appended to the comments already
     * shown.
     */
    ArrayList<Result> results = new ArrayList<>();

    private long mLastClickTime_1 = 0;
    private CommentListAdapter commentListAdapter;
    private ArrayList<String> array = new ArrayList<>();
    private String activityId;
    private LinearLayoutManager layoutManager;
    /**
     * isLastPage starts true, so scrolling requests nothing until the first page response reports
     * whether a next page exists.
     */
    private boolean isLoading = false, isLastPage = true;
    /**
     * Holds the most recent non-empty page response.
     */
    Comment lastComment;
    /**
     * Read from the "from" extra; values 1 to 4 pick which other screen's static comment counter
     * is updated after a change.
     */
    int source;
    /**
     * The last request enqueued by getCommentDetails, postComment or onDeleteClicked; the profile
     * and count requests are not stored here.
     */
    Call<Comment> currentCall;
    /**
     * The list uses a reversed layout, so position 0 sits at the bottom and reaching the end of
     * the adapter means the user has scrolled to the top.
     */
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (!isLoading && !isLastPage) {
                System.out.println("@EE+ visibleItemCount " + visibleItemCount + " firstVisibleItemPosition " + firstVisibleItemPosition + "  " + totalItemCount);
                // Fires when the last adapter position is visible, that is, when the first visible
                // position plus the visible count reaches the item count; a negative first
                // position, meaning no laid-out children, is excluded.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= commentListAdapter.getItemCount()) {
                    // pages hold 20 comments each
                    int cmd = 20;
                    // The next page number comes from how many comments are loaded: 40 comments
                    // give 40 / 20 + 1 = 3, and with integer division 45 comments also give 3.
                    getComment((commentListAdapter.getItemCount() / cmd) + 1);
                }

            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * cmd is a page number starting at 1. Offline, page one swaps the comment list for the
     * full-screen no-internet layout, while later pages only show a snackbar and keep the list
     * already loaded.
     */
    private void getComment(int cmd) {
        if (isNetworkAvailable()) {
            System.out.println("@ERRcmd" + cmd);
            progressBar.setVisibility(View.VISIBLE);
            noComments.setVisibility(View.GONE);
            // The request is only enqueued here, so hiding the no-internet layout afterwards still
            // happens before any response arrives.
            getCommentDetails(cmd);

            noInternetLayout.setVisibility(View.GONE);
        } else if (cmd == 1) {
            progressBar.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.GONE);
        } else {
            AbstractBaseActivity.showAlertSnackbar(this, getString(R.string.no_internet_connection));

        }
    }

    @Override
    protected void initContent() {

    }

    /**
     * isLoading blocks the scroll listener from requesting again. A success or a network failure
     * clears it.
     */
    private void getCommentDetails(int cmd) {
        System.out.println("@ERR" + cmd);
        isLoading = true;
        // Integer.valueOf throws NumberFormatException unless activityId is a decimal integer
        // string, so the intent's "activityId" extra must hold one.
        Call<Comment> call = RetroClientService.getService().getComment(Integer.valueOf(activityId), cmd);
        currentCall = call;
        call.enqueue(new Callback<Comment>() {
                         @Override
                         public void onFailure(@NonNull Call<Comment> call, @NonNull Throwable t) {
                             progressBar.setVisibility(View.GONE);
                             isLoading = false;
                             AbstractBaseActivity.showAlertSnackbar(CommentActivity.this, getString(R.string.no_internet_connection));

                         }

                         @Override
                         public void onResponse(@NonNull Call<Comment> call, @NonNull Response<Comment> response) {
                             if (response.isSuccessful()) {
                                 progressBar.setVisibility(View.GONE);
                                 isLoading = false;
                                 if (response.body() != null) {
                                     // A count of zero shows the empty-state text and hides the
                                     // list; isLastPage is left as it was.
                                     if (response.body().getCount().equals(0)) {
                                         commentContainer.setVisibility(View.GONE);
                                         progressBar.setVisibility(View.GONE);
                                         noComments.setVisibility(View.VISIBLE);
                                         noInternetLayout.setVisibility(View.GONE);
                                     } else {
                                         noComments.setVisibility(View.GONE);
                                         commentContainer.setVisibility(View.VISIBLE);
                                         lastComment = response.body();
                                         // results is null after a post or delete, so the first
                                         // page then becomes the new list; otherwise the page is
                                         // appended after those already loaded.
                                         if (results == null) {
                                             results = response.body().getResults();
                                         } else {
                                             results.addAll(response.body().getResults());
                                         }
                                         // The adapter is handed the list again because results
                                         // may now be a different object from the one it was built
                                         // with.
                                         commentListAdapter.setComments(results);
                                         commentListAdapter.notifyDataSetChanged();
                                         isLastPage = response.body().getNext() == null; // whether this is the last page
                                     }
                                 }
                             } else {
                                 try {
                                     // On an HTTP error the server's JSON body is read for its
                                     // "detail" message; a body that is not JSON or lacks that key
                                     // falls through to the generic message.
                                     JSONObject jObjError = new JSONObject(response.errorBody().string());
                                     AbstractBaseActivity.showAlertSnackbar(CommentActivity.this, jObjError.getString("detail"));
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                     AbstractBaseActivity.showAlertSnackbar(CommentActivity.this,
                                             getString(R.string.something_went_wrong));
                                 } catch (IOException e) {
                                     e.printStackTrace();
                                     AbstractBaseActivity.showAlertSnackbar(CommentActivity.this,
                                             getString(R.string.something_went_wrong));
                                 }
                             }
                         }
                     }
        );
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must come before every view access below, including the progress and layout
        // changes that getComment(1) makes synchronously.
        ButterKnife.bind(this);
        getUserDetails();
        title.setText(getString(R.string.comments));
        threeDot.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        postbtn.setOnClickListener(this);
        search.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);
        retryTV.setVisibility(View.GONE);

        // Both extras are required: getExtras() returns null for an intent without extras, and a
        // missing "from" reads as 0, which matches none of the source branches that update a
        // counter.
        activityId = getIntent().getExtras().getString("activityId");
        source = getIntent().getExtras().getInt("from");
        System.out.println("@ERR-->" + source);
        // Stable ids must be set before setAdapter registers an observer; setting them afterwards
        // throws.
        commentListAdapter = new CommentListAdapter(this,results,this);
        commentListAdapter.setHasStableIds(true);

        // Page one is requested before the layout manager exists; this works because Retrofit
        // delivers the callback on the main thread after onCreate returns, and the scroll listener
        // that reads layoutManager is attached only afterwards.
        getComment(1);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.setAdapter(commentListAdapter);
        commentRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Fetches user details with no arguments only to show the profile's large thumbnail in
     * userPic; offline it shows a snackbar instead.
     */
    private void getUserDetails() {
        if (isNetworkAvailable()) {
            Call<JsonObject> call = RetroClientService.getService().getUserDetails();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // The user may have left the screen; Glide starts no load for a destroyed one.
                    if (isDestroyed()) return;
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        ProfileModel profileModel = new ProfileModel();
                        // Gson maps the top-level response object, not its "data" member, onto
                        // ProfileModel.
                        profileModel = gson.fromJson(response.body(), ProfileModel.class);
                        Timber.tag("PROFILE").v(" DATA CHECK CommentActivity n\n\n\n ********** n\\n\n\n" + response.body().getAsJsonObject("data"));

                        // Glide shows the placeholder until the thumbnail loads, and keeps it if
                        // the URL is null or the load fails.
                        Glide.with(CommentActivity.this).load(profileModel.getProfile_pic_url_large_thumbnail()).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(userPic);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                }
            });
        } else {
            AbstractBaseActivity.showAlertSnackbar(this, getString(R.string.pls_check_connection_provider));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.postbtn:
                // Taps within 1000 ms of the last accepted tap are ignored, measured with
                // elapsedRealtime, which ignores wall-clock changes; taps at 5000 ms and 5600 ms
                // post once, and a third at 6100 ms posts again.
                if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {
                    return;
                }
                mLastClickTime_1 = SystemClock.elapsedRealtime();
                String commentTextedit = commentText.getText().toString().trim();
                // Blank or whitespace-only input is not sent, but postComment sends the untrimmed
                // text.
                if (!commentTextedit.isEmpty()) {
                    postComment();
                }
                break;
        }
    }

    /**
     * Sets isLoading before enqueuing so the scroll listener does not request a page while the
     * post is in flight.
     */
    private void postComment() {
        progressBar.setVisibility(View.VISIBLE);
        isLoading = true;
        PostComment comment = new PostComment();
        comment.setComment(commentText.getText().toString());
        comment.setContentType(77);
        comment.setObjectId(Integer.valueOf(activityId));
        Call<Comment> call = RetroClientService.getService().postComment(comment);

        currentCall = call;
        call.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(@NonNull Call<Comment> call, @NonNull Response<Comment> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    commentText.setText("");
                    // Nulling results before reloading page one makes the fresh first page replace
                    // the list, so the new comment appears without duplicating the comments
                    // already loaded.
                    results = null;
                    // The count refresh and the page-one reload run as independent requests, and
                    // either may finish first.
                    Call<Results> call1 = RetroClientService.getService().getRatedActivityDetails(Integer.valueOf(activityId));
                    call1.enqueue(new Callback<Results>() {
                        @Override
                        public void onResponse(Call<Results> call, Response<Results> response) {
                            if (response.isSuccessful()) {
                                // Subscribers of Results on the default EventBus receive the
                                // refreshed activity; each source value writes the count into a
                                // static text view owned by another screen.
                                EventBus.getDefault().post(response.body());
                                CommentActivity.tot = response.body().getCommentCount();
                                if (source == 1) {
                                    FeedVideoActivityNew.txt_tot_comment.setText("" + response.body().getCommentCount());
                                } else if (source == 2) {
                                    VideoPlayerViewHolder.txt_tot_comment.setText("" + response.body().getCommentCount());
                                } else if (source == 3) {
                                    FeedImageFullScreenActivity.txt_tot_comment.setText("" + response.body().getCommentCount());
                                } else if (source == 4) {
                                    TextActivity.txt_tot_comment.setText("" + response.body().getCommentCount());
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<Results> call, Throwable t) {
                        }
                    });
                    // If the device is offline at this point, the no-internet layout is shown
                    // because cmd is 1.
                    getComment(1);

                } else {
                    // A rejected post only shows the server's "detail" text; a body that cannot be
                    // read or parsed shows nothing.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        AbstractBaseActivity.showAlertSnackbar(CommentActivity.this, jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<Comment> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                AbstractBaseActivity.showAlertSnackbar(CommentActivity.this, getString(R.string.no_internet_connection));
            }
        });
    }

    /**
     * pos is sent to deleteComment as is and is not used to index results here; on success the
     * list is rebuilt from page one rather than by removing one row.
     */
    @Override
    public void onDeleteClicked(int pos) {
        progressBar.setVisibility(View.VISIBLE);
        Call<Comment> call = RetroClientService.getService().deleteComment(pos);
        currentCall = call;
        call.enqueue(new Callback<Comment>() {
            @Override
            public void onFailure(@NonNull Call<Comment> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                AbstractBaseActivity.showAlertSnackbar(CommentActivity.this, getString(R.string.no_internet_connection));

            }

            @Override
            public void onResponse(@NonNull Call<Comment> call, @NonNull Response<Comment> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    // The reload and count refresh run only when the delete response has a body;
                    // after a delete only sources 1 and 3 get their counter updated.
                    if (response.body() != null) {
                        results = null;
                        getComment(1);
                        Call<Results> call1 = RetroClientService.getService().getRatedActivityDetails(Integer.valueOf(activityId));
                        call1.enqueue(new Callback<Results>() {
                            @Override
                            public void onResponse(Call<Results> call, Response<Results> response) {
                                if (response.isSuccessful()) {
                                    EventBus.getDefault().post(response.body());
                                    CommentActivity.tot = response.body().getCommentCount();
                                    if (source == 1) {
                                        FeedVideoActivityNew.txt_tot_comment.setText("" + response.body().getCommentCount());
                                    } else if (source == 3) {
                                        FeedImageFullScreenActivity.txt_tot_comment.setText("" + response.body().getCommentCount());
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<Results> call, Throwable t) {
                            }
                        });

                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        AbstractBaseActivity.showAlertSnackbar(CommentActivity.this, jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AbstractBaseActivity.showAlertSnackbar(CommentActivity.this, getString(R.string.something_went_wrong));
                    } catch (IOException e) {
                        e.printStackTrace();
                        AbstractBaseActivity.showAlertSnackbar(CommentActivity.this, getString(R.string.something_went_wrong));
                    }
                }
            }

        });

    }
}
