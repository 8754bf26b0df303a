/*
 * Shows the comments of one activity in a bottom sheet and lets the user page through them, post a
 * new comment and delete one. newInstance reuses a single static instance and stores the activity
 * id in a static field, which every request reads. onCreateView builds the views and calls
 * setUpData, which loads page 1. Scrolling up runs loadNextPageLogic, then loadNextFeedPage, then
 * getCommentDetails. Posting or deleting clears the list, reloads page 1 and posts an EventComment
 * on the default EventBus. All requests share the results list, the page counter, the isLoading1,
 * isLastPage1 and canLoadNext flags, and the pendingCall reference.
 */
package com.obveNix.Core.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.Feed.CommentListAdapter;
import com.obveNix.Core.Feed.Model.Comment;
import com.obveNix.Core.Feed.Model.PostComment;
import com.obveNix.Core.Feed.Model.Result;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.FeedNew.EventComment;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.BaseFragment;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentCommentDialog extends BottomSheetDialogFragment implements CommentListAdapter.OnDeleteClickedListener {

    private View rootView = null;
    /**
     * Every newInstance call after the first returns this same object, so its fields carry over
     * between showings.
     */
    static FragmentCommentDialog instance;
    /**
     * Static, so all dialogs share it. newInstance overwrites it, and each request reads it as the
     * object id.
     */
    private static int activityId;
    private CommentListAdapter adapter;
    private RecyclerView recyclerView;
    private TextView commentText,postbtn,retryTV;
    private OnBottomDialogCloseListener onBottomDialogCloseListener;
    private OnDeleteListener onDeleteClickedListener;
    /**
     * isLastPage1 starts true, so the scroll listener loads nothing until the first response sets
     * it from getNext().
     */
    private boolean isLoading1 = false, isLastPage1 = true;
    /**
     * The adapter is built on this same list object, so clearing or adding to it and then
     * notifying the adapter changes what is shown.
     */
    ArrayList<Result> results = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private LinearLayout commentContainer;
    private RelativeLayout commentLayout;
    private ProgressBar progress_circular;
    /**
     * One-based page number sent with getComment. It is reset to 1 before every full reload and
     * advanced by loadNextFeedPage.
     */
    private int page=1;
    private ImageView backButton;
    private ConstraintLayout noInternetLayout;
    private BottomSheetDialog dialog;
    private int viewpagerPosition;
    /**
     * Set false while a next-page request is running. A response sets it back to !isLastPage1, and
     * an error or failure sets it to true.
     */
    private boolean canLoadNext = true;
    /**
     * Only the most recently enqueued get, post or delete call is kept here. onDestroyView cancels
     * it, and the callbacks return early when their call was cancelled.
     */
    Call<Comment> pendingCall;
    Comment lastCommentResponse;


    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The layout is reversed, so position 0 sits at the bottom and older comments have
            // higher positions further up.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if(!isLoading1 && !isLastPage1) {
                if (dy < 0) {
                    //dy<0 means scrolling up
                    if(canLoadNext) {


                        System.out.println("@EE+ visibleItemCount "+visibleItemCount+" firstVisibleItemPosition "+firstVisibleItemPosition+"  "+totalItemCount);
                        // This holds when the topmost item is on screen. For example, 10 items,
                        // first visible 4 and 6 visible gives 4 + 6 = 10 >= 10, so the next page
                        // is requested.
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0
                                                && totalItemCount >= adapter.getItemCount()) {
                       loadNextPageLogic(firstVisibleItemPosition);
                        }
                    }
                }
            }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with the bottom sheet theme applied to the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept so getCommentDetails can expand the sheet through getBehavior() once enough
        // comments arrive.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.tag("CommentsDialoge").v( " onStop ");


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling makes the callback's onFailure see isCanceled() and return before it touches
        // views that no longer exist.
        if (pendingCall != null) pendingCall.cancel();
        // The results field survives, but the next onCreateView builds a new adapter and layout
        // manager over it.
        adapter = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        commentContainer = rootView.findViewById(R.id.commentContainer);
        commentLayout = rootView.findViewById(R.id.commentLayout);
        commentText = rootView.findViewById(R.id.commentText);
        postbtn = rootView.findViewById(R.id.postbtn);
        backButton = rootView.findViewById(R.id.backButton);
        recyclerView = rootView.findViewById(R.id.commentRecyclerView);
        retryTV = rootView.findViewById(R.id.retryTV);
        // The adapter, layout manager and reverse order are set up only when no adapter exists.
        // After onDestroyView this always holds, because onDestroyView clears it.
        if(adapter==null) {
            adapter = new CommentListAdapter(getActivity(),results,this);
            adapter.setHasStableIds(true);
            layoutManager = new LinearLayoutManager( getActivity(), RecyclerView.VERTICAL,true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // With a reverse layout that stacks from the end, the list fills from the bottom, and
            // position 0 is the item nearest the input area.
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
        }
        progress_circular = rootView.findViewById(R.id.progressBar);

        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        noInternetLayout = rootView.findViewById(R.id.noInternet);
        postbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored, and the button and views stay as they are.
                if(!TextUtils.isEmpty(commentText.getText().toString())){
                    // Disabled to stop double posting. With a network it is re-enabled 5 seconds
                    // later whether or not the post has finished. Without one it is re-enabled at once.
                    postbtn.setEnabled(false);
                    progress_circular.setVisibility(View.VISIBLE);
                    commentLayout.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.GONE);
                    // The request is enqueued only when a network is available.
                    if (BaseFragment.isNetworkAvailable()) {
                        postComment();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                postbtn.setEnabled(true);
                            }
                        }, 5000);
                    } else {
                        postbtn.setEnabled(true);
                        progress_circular.setVisibility(View.GONE);
                        noInternetLayout.setVisibility(View.VISIBLE);
                        commentContainer.setVisibility(View.GONE);
                        commentLayout.setVisibility(View.GONE);
                    }

                }
            }
        });

        retryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts again from page 1. The success handler in getCommentDetails hides
                // the offline panel.
                page=1;
                getCommentDetails(activityId);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is left to the listener. If none is set, the back button does nothing.
                if(onBottomDialogCloseListener!=null)
                    onBottomDialogCloseListener.OnBottomDialogCloseListener();
            }
        });
        setUpData();
        return rootView;
    }


    /**
     * Creates the instance only once. Each later call swaps in the new object id and view pager
     * position on that shared instance.
     */
    public static FragmentCommentDialog newInstance(Context context, int objectId,int viewpagerPosition) {
        if (instance == null)
            instance = new FragmentCommentDialog();

        activityId = objectId;
        instance.viewpagerPosition = viewpagerPosition;
        return instance;
    }

    /**
     * Picks between loading page 1 with a spinner and showing the offline panel, based on the
     * network check at the time of the call.
     */
    private void setUpData(){
        if (BaseFragment.isNetworkAvailable()) {

            progress_circular.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.GONE);
            page=1;
            getCommentDetails(activityId);
            noInternetLayout.setVisibility(View.GONE);

        } else {
            progress_circular.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Sends the typed text with content type 77 and the current activity id. isLoading1 stays true
     * until the response or failure arrives.
     */
    private void postComment(){
        progress_circular.setVisibility(View.VISIBLE);
        isLoading1 = true;
        PostComment postComment = new PostComment();
        postComment.setComment(commentText.getText().toString());
        postComment.setContentType(77);
        postComment.setObjectId(activityId);
        pendingCall = RetroClientService.getService().postComment(postComment);
        pendingCall.enqueue(new Callback<com.obveNix.Core.Feed.Model.Comment>() {
            @Override
            public void onResponse(Call<com.obveNix.Core.Feed.Model.Comment> call, Response<com.obveNix.Core.Feed.Model.Comment> response) {
                if(response.isSuccessful()){
                    progress_circular.setVisibility(View.GONE);
                    isLoading1 = false;

                    // On success the input is cleared and the list is emptied before page 1 is
                    // fetched again, so the new comment comes back from the server and is not
                    // added locally.
                    commentText.setText("");
                    results.clear();
                    // The adapter is null once the view has been destroyed, so the notify is
                    // skipped in that case.
                    if (adapter != null) adapter.notifyDataSetChanged();
                    EventComment commentLikeEvent = new EventComment();
                    commentLikeEvent.setActivityId(activityId);
                    commentLikeEvent.setType("comment");
                    commentLikeEvent.setCommented(true);
                    // The listening side receives the activity id, a commented flag of true and
                    // the pager position this sheet was opened for.
                    commentLikeEvent.setPosition(viewpagerPosition);
                    EventBus.getDefault().post(commentLikeEvent);
                    page=1;
                    getCommentDetails(activityId);

                }else{
                    progress_circular.setVisibility(View.GONE);
                    isLoading1 = false;
                    try {
                        // The error body is read as JSON, and its "detail" string becomes the
                        // snackbar text. Parse or read errors are only printed, and no snackbar is
                        // shown.
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        AbstractBaseActivity.showAlertSnackbar(requireActivity(),errorObject.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


            }

            @Override
            public void onFailure(@NonNull Call<com.obveNix.Core.Feed.Model.Comment> call, @NonNull Throwable t) {
                if (call.isCanceled()) return;
                progress_circular.setVisibility(View.GONE);
                isLoading1 = false;
                AbstractBaseActivity.showAlertSnackbar(requireActivity(),"No internet connection.");
            }
        });
    }
    public void setOnBottomDialogCloseListener(OnBottomDialogCloseListener listener) {
        this.onBottomDialogCloseListener = listener;
    }



    /**
     * Fetches one page of comments for itemId, using the page field. A count of 0 shows the empty
     * layout. Page 1 replaces the list, and any later page is appended. The flags are set from
     * whether the response has a next link.
     */
    private void getCommentDetails(int itemId) {

        System.out.println("@DATA"+page);
        isLoading1 = true;
        pendingCall = RetroClientService.getService().getComment(itemId,page);
        pendingCall.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(@NonNull Call<Comment> call, @NonNull Response<Comment> response) {

                if (response.isSuccessful()) {
                    progress_circular.setVisibility(View.GONE);
                    if (response.body()!= null) {
                        // The zero comparison uses equals, so the total count is compared as a
                        // boxed value. A zero total hides the list container and shows
                        // commentLayout.
                        if(response.body().getCount().equals(0)) {
                            commentContainer.setVisibility(View.GONE);
                            progress_circular.setVisibility(View.GONE);
                            commentLayout.setVisibility(View.VISIBLE);
                            noInternetLayout.setVisibility(View.GONE);

                        }else{
                            noInternetLayout.setVisibility(View.GONE);
                            commentLayout.setVisibility(View.GONE);
                            commentContainer.setVisibility(View.VISIBLE);
                            lastCommentResponse = response.body();
                            if(results==null){
                                results = response.body().getResults();
                                Collections.reverse(results);
                            }else{
                                // Page 1 replaces the current contents, which also removes items
                                // left over from before a post, delete or retry.
                                if(page==1){
                                    results.clear();
                                    results.addAll(response.body().getResults());
                                    adapter.notifyDataSetChanged();
                                    // After one second the list scrolls to position 0, which in
                                    // this reversed layout is the bottom edge.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            recyclerView.scrollToPosition(0);
                                            Timber.tag("ScrollTo").v( " recyclerView.scrollToPosition 0");
                                        }
                                    },1000);
                                }else {
                                    int previosSize = results.size();

                                    ArrayList<Result> newList = response.body().getResults();
                                    // New pages go on the end of the list, which the reversed
                                    // layout draws above the comments already shown.
                                    results.addAll(newList);
                                    int newSize = results.size();
                                    adapter.notifyDataSetChanged();

                                }
                            }

                            Timber.tag("CommentsDialoge").v( " LIST SIZE "+results.size());


                            // More than 6 comments expands the sheet fully. For example, 7 results
                            // expands it and 6 leaves it at its current state.
                            if(results.size()>6){
                                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                            }

                            // A null next link marks the last page, which also stops canLoadNext
                            // so scrolling requests nothing more.
                            isLastPage1 = response.body().getNext() == null;
                            canLoadNext = !isLastPage1;
                        }

                    }
                    // Cleared even when the body is null or the count is 0, so later scroll checks
                    // are not blocked.
                    isLoading1 = false;
                } else {
                    progress_circular.setVisibility(View.GONE);
                    JSONObject errorObject;
                    try {
                        errorObject = new JSONObject(response.errorBody().string());

                        AbstractBaseActivity.showAlertSnackbar(requireActivity(), errorObject.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AbstractBaseActivity.showAlertSnackbar(requireActivity(), "Something went wrong. Try again.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        AbstractBaseActivity.showAlertSnackbar(requireActivity(), "Something went wrong. Try again.");
                    }
                    isLoading1 = false;
                    // canLoadNext is reset after an error so a later scroll can request again,
                    // using the page number already set.
                    canLoadNext=true;
                }
            }


            @Override
            public void onFailure(@NonNull Call<Comment> call, @NonNull Throwable t) {
                // A cancelled call comes from onDestroyView, so the views are left alone.
                if (call.isCanceled()) return;
                progress_circular.setVisibility(View.GONE);
                AbstractBaseActivity.showAlertSnackbar(requireActivity(),"No internet connection.");
                isLoading1 = false;
                canLoadNext = true;
            }
        });
    }

    @Override
    public void onDeleteClicked(int commentId) {
        System.out.println("@DESYESNO");
        if (BaseFragment.isNetworkAvailable()) {

            progress_circular.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.GONE);
            onDelete(commentId);
            noInternetLayout.setVisibility(View.GONE);

        } else {
            System.out.println("@DESYES");
            progress_circular.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Deletes by comment id. A successful response with a non-null body reloads page 1 and posts
     * two events. An error response shows the "detail" message or a generic one.
     */
    public void onDelete(int commentId){
        progress_circular.setVisibility(View.VISIBLE);
        pendingCall = RetroClientService.getService().deleteComment(commentId);
        pendingCall.enqueue(new Callback<com.obveNix.Core.Feed.Model.Comment>() {
            @Override
            public void onResponse(@NonNull Call<com.obveNix.Core.Feed.Model.Comment> call, @NonNull Response<com.obveNix.Core.Feed.Model.Comment> response) {

                if(response.isSuccessful()){
                    progress_circular.setVisibility(View.GONE);

                    isLoading1 = false;
                    // The reload and the events happen only when the response has a body. A
                    // successful empty response only hides the spinner.
                    if(response.body()!=null){

                        results.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        page=1;
                        getCommentDetails(activityId);
                        EventComment commentLikeEvent = new EventComment();
                        commentLikeEvent.setActivityId(activityId);
                        commentLikeEvent.setType("comment");
                        // commented is false here, which separates a delete from the post event,
                        // whose flag is true.
                        commentLikeEvent.setCommented(false);
                        commentLikeEvent.setPosition(viewpagerPosition);
                        EventBus.getDefault().post(commentLikeEvent);

                        // A plain String event, so only subscribers that take a String parameter
                        // receive it.
                        EventBus.getDefault().post("commetsuccessfullySubmitted");
                    }


                }else{

                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());

                        AbstractBaseActivity.showAlertSnackbar(requireActivity(), errorObject.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AbstractBaseActivity.showAlertSnackbar(requireActivity(), "Something went wrong. Try again.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        AbstractBaseActivity.showAlertSnackbar(requireActivity(), "Something went wrong. Try again.");
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<com.obveNix.Core.Feed.Model.Comment> call, @NonNull Throwable t) {
                if (call.isCanceled()) return;
                progress_circular.setVisibility(View.GONE);

                AbstractBaseActivity.showAlertSnackbar(requireActivity(),"No internet connection.");

            }
        });
    }

    /**
     * Requests the next page when the list has fewer than 35 items or the top visible position is
     * within 35 of the end. For example, with 50 items, first position 15 matches 50 - 35 = 15,
     * and position 20 gives 50 - 20 = 30 < 35, so both load. Position 10 gives 40, so nothing
     * loads.
     */
    private void loadNextPageLogic(int firstVisibleItemPosition) {

        if(results.size()<35){

            loadNextFeedPage(page);

        }else if(firstVisibleItemPosition==results.size()-35){

            loadNextFeedPage(page);
        } else if(results.size() - firstVisibleItemPosition<35){
            loadNextFeedPage(page);
        }
    }

    /**
     * The argument is the current page, and the field becomes that value plus one. Calls are
     * ignored while canLoadNext is false, which stops overlapping next-page requests.
     */
    public void loadNextFeedPage(int page){
        if(canLoadNext) {
             this.page = page + 1;
            System.out.println("@ENTERyes3");

            if (BaseFragment.isNetworkAvailable()) {
                canLoadNext = false;
                getCommentDetails(activityId);

            } else {
                progress_circular.setVisibility(View.GONE);
                isLoading1 = false;
                // The page field already holds the advanced number here, so no request is made for
                // it in this branch.
                noInternetLayout.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Fetches the rated activity details for the current id and posts the body on the default
     * EventBus when the response succeeds. Failures are ignored.
     */
    private void getFeedDetail(){

        Call<Results> call =   RetroClientService.getService().getRatedActivityDetails(activityId);
        call.enqueue(new Callback<Results>() {
            @Override
            public void onResponse(Call<Results> call, Response<Results> response) {
                if(response.isSuccessful()){

                    EventBus.getDefault().post(response.body());
                }
            }

            @Override
            public void onFailure(Call<Results> call, Throwable t) {

            }
        });


    }
    public void setOnDeleteClickedListener(OnDeleteListener listener) {
        this.onDeleteClickedListener = listener;
    }
}
