/*
 * Shows a bottom-sheet list of comments on one post, loads it page by page from the web service,
 * and lets the user post and delete comments. A single static instance is reused by newInstance,
 * which sets postId, and is dropped in onStop. onCreateView binds the views, builds the adapter
 * and then calls setUpData, which loads page 1; further pages come from the scroll listener. All
 * network callbacks update the shared comments list that the adapter displays. Posting and
 * deleting also post a string event on the default EventBus.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Profile.Model.BaseResponseComment;
import com.obveNix.Core.Profile.Model.Comments;
import com.obveNix.Core.Profile.Model.DeleteCommentResponse;
import com.obveNix.Core.Profile.Model.PostComments;
import com.obveNix.Core.bottomsheet.OnBottomDialogCloseListener;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.BaseFragment;
import com.obveNix.app.model.BaseResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FragmentPostCommentDialog extends BottomSheetDialogFragment implements CommentListAdapterNew.OnDeleteClickedListener{
    public FragmentPostCommentDialog() {
    }

    private View rootView=null;
    ConstraintLayout noInternetLayout;
    private boolean isLoading1 = false;
    /**
     * Shared by newInstance and cleared in onStop, so newInstance calls made before the dialog
     * stops return the same object with its postId replaced.
     */
    static FragmentPostCommentDialog instance;

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.commentContainer)
    LinearLayout commentContainer;
    @BindView(R.id.commentLayout)
    RelativeLayout commentLayout;
    @BindView(R.id.commentRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postbtn)
    TextView postbtn;
    @BindView(R.id.commentText)
    TextView commentText;
    LinearLayoutManager layoutManager;

    CommentListAdapterNew commentAdapter;
    /**
     * Backing list handed to the adapter. Page loads append to it, posts insert at index 0 and
     * deletes remove by position, and each change is followed by an adapter notify.
     */
    List<Comments> comments = new ArrayList<>();
    /**
     * Number of the last page that loaded successfully; setUpData resets it to 1.
     */
    private int page=1;
    private boolean canLoadNext=true;
    private final String TAG = "PostCommentDialog";
    private BottomSheetDialog dialog;
    String postId;
    private OnBottomDialogCloseListener onBottomDialogCloseListener;
    private ProgressBar progress_circular;


    /**
     * Shows the empty-state layout only when no comments are held, for example after the last one
     * is deleted.
     */
    private void checkList() {
        if (comments.size() == 0) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
    }
    /**
     * isLoading blocks a second page request while one is in flight; isLastPage stops paging once
     * the server reports that there is no next page.
     */
    private boolean isLoading=false,isLastPage=false;
    /**
     * The null check keeps the adapter and scroll listener from being set up twice; onDestroyView nulls
     * the adapter so the next view creation builds a fresh one.
     */
    private void initComment() {
        if (commentAdapter == null) {
            commentAdapter = new CommentListAdapterNew(getContext(), comments,this);
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            commentAdapter.setHasStableIds(true);
            recyclerView.setAdapter(commentAdapter);
            recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        }
    }

    // Loads the next page (20 comments per page) once the end of the list is reached
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // The last item is visible when the first visible position plus the visible count
                // reaches the total: with 20 comments loaded, 14 + 6 >= 20 triggers a load.
                // pastVisiblesItems is -1 when nothing is laid out, and the second check excludes
                // that case.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems >= 0 && totalItemCount >= commentAdapter.getItemCount()) {
                    // The next page number follows the last page loaded, so posting or deleting
                    // comments does not shift it.
                    loadComments(postId, page + 1);
                }
            }
        }
    };

    /**
     * Hides the keyboard using the window token of the focused view in the dialog, normally the
     * comment field; with nothing focused it does nothing.
     */
    private void hideKeybord() {
        View view = getDialog().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * context is not used. postId is stored on the field rather than in the arguments, which is
     * why onSaveInstanceState saves it.
     */
    public static FragmentPostCommentDialog newInstance(Context context, String postId) {
        if (instance == null) {
            instance = new FragmentPostCommentDialog();
        }
        instance.postId = postId;
        return instance;
    }

    /**
     * Does nothing when offline and leaves isLoading unchanged. Otherwise it sets isLoading before
     * the asynchronous call, so scroll events during the request don't start another one.
     */
    private void loadComments(String post_id, int pageno) {
        if (BaseFragment.isNetworkAvailable()) {
            isLoading = true;
            RetroClientService.getPackageService().getCommentsOfPost(post_id, pageno).enqueue(new Callback<BaseResponseComment>() {
                @Override
                public void onResponse(Call<BaseResponseComment> call, Response<BaseResponseComment> response) {
                    // The adapter is nulled in onDestroyView, so this return drops replies that
                    // arrive after the view is gone instead of touching released views.
                    if (commentAdapter == null) return;
                    // An unusable reply to the first page empties the list and shows the empty
                    // state; for a later page the loaded comments stay and paging can retry.
                    if (!response.isSuccessful() || response.body() == null || (response.body().getStatus() != 200) || (response.body().getData() == null) || response.body().getData().getCommentList() == null) {
                        isLoading = false;
                        if (pageno == 1) {
                            commentLayout.setVisibility(View.VISIBLE);
                            comments.clear();
                            commentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        isLoading = false;
                        page = pageno;
                        // A next value of 0 marks the final page, after which the scroll listener
                        // stops requesting more.
                        if (response.body().getData().getNext() == 0) {
                            isLastPage = true;
                        }
                        // Appends the page in server order below what is already shown.
                        comments.addAll(response.body().getData().getCommentList());
                        checkList();
                        commentAdapter.notifyDataSetChanged();
                    }
                    progress_circular.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<BaseResponseComment> call, Throwable t) {
                    isLoading = false;
                    progress_circular.setVisibility(View.GONE);
                    // After a failed request the empty state is shown only if nothing was loaded
                    // before, so a failed later page keeps the existing list visible.
                    if (comments == null || comments.isEmpty() || comments.size() == 0) {
                        commentLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }


    /**
     * Blank or whitespace-only text, or no network, sends nothing. The button stays disabled
     * during the request so a second tap cannot post the same text again.
     */
    private void sendComment() {
        if (!TextUtils.isEmpty(commentText.getText().toString().trim()) && BaseFragment.isNetworkAvailable()) {
            postbtn.setEnabled(false);
            RetroClientService.getPackageService().postCommentForSubscription(postId, commentText.getText().toString().trim()).enqueue(new Callback<BaseResponse<PostComments>>() {
                @Override
                public void onResponse(Call<BaseResponse<PostComments>> call, Response<BaseResponse<PostComments>> response) {
                    if (commentAdapter == null) return;

                    // Any reply enables the button again.
                    postbtn.setEnabled(true);
                    if (response.isSuccessful() && response.code() == 200) {
                        hideKeybord();
                        EventBus.getDefault().post("add_comment");
                        // The new comment goes to index 0 and the list scrolls to it, so it
                        // appears at the top. The field is cleared only on success, so the text is
                        // kept if posting fails.
                        Comments comment = response.body().getData().getComment();
                        comments.add(0, comment);

                        commentAdapter.notifyItemInserted(0);
                        layoutManager.scrollToPosition(0);
                        commentText.setText("");
                        checkList();
                    } else if (response.body() != null) {
                        // On an unsuccessful reply the server message is shown when a body is
                        // present; otherwise the user sees nothing.
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<PostComments>> call, Throwable t) {
                    Timber.tag(TAG).v(" Comment Diloge : failure " + t.getMessage());
                    postbtn.setEnabled(true);
                    progress_circular.setVisibility(View.GONE);

                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottom-sheet theme without a frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
        // Restores postId after recreation, since newInstance keeps it only in a field.
        if (savedInstanceState != null) {
            postId = savedInstanceState.getString("postId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("postId", postId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps the BottomSheetDialog that the superclass creates.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // Binding must come before initComment, which uses recyclerView.
        ButterKnife.bind(this, rootView);
        initComment();
        // progress_circular and noInternetLayout are looked up before setUpData because setUpData
        // changes their visibility.
        progress_circular = rootView.findViewById(R.id.progressBar);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        noInternetLayout = rootView.findViewById(R.id.noInternet);
        postbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        // The back button only notifies the registered listener, which is left to close the sheet;
        // with no listener set, the tap does nothing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomDialogCloseListener != null)
                    onBottomDialogCloseListener.OnBottomDialogCloseListener();
            }
        });
        setUpData();
        return rootView;
    }

    /**
     * When online, resets to page 1, shows the spinner and the comment area, and hides the empty
     * state until the first reply decides it. When offline, shows only the no-internet layout.
     */
    private void setUpData() {
        if (BaseFragment.isNetworkAvailable()) {
            progress_circular.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.GONE);
            page = 1;
            loadComments(postId, 1);
            noInternetLayout.setVisibility(View.GONE);
            commentContainer.setVisibility(View.VISIBLE);
        } else {
            progress_circular.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * position is the adapter position reported for the tapped row. The list changes only after
     * the server answers with HTTP 200.
     */
    @Override
    public void onDeleteClicked(String commentId, int position) {
        if (BaseFragment.isNetworkAvailable()) {
            RetroClientService.getPackageService().deleteCommentForSubscription(postId, commentId).enqueue(new Callback<DeleteCommentResponse>() {
                @Override
                public void onResponse(Call<DeleteCommentResponse> call, Response<DeleteCommentResponse> response) {
                    if (commentAdapter == null) return;
                    if (response.code() == 200) {
                        try {
                            EventBus.getDefault().post("delete_comment");
                            // Removing one row and then notifying the range after it lets the
                            // following rows rebind with their new positions. Any exception here,
                            // such as a position out of range, is printed and otherwise ignored.
                            comments.remove(position);
                            commentAdapter.notifyItemRemoved(position);
                            commentAdapter.notifyItemRangeChanged(position, comments.size());
                            checkList();
                            Timber.tag("COMMENT****").v("onDeleteClicked Position " + position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The spinner is hidden whatever the status code.
                    progress_circular.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<DeleteCommentResponse> call, Throwable t) {
                    Timber.tag(TAG).v(" Comment Diloge : failure %s", t.getMessage());
                    progress_circular.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the shared instance means the next open builds a new one.
        Timber.tag("CommentsDialoge").v(" onStop ");
        instance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter means the next view creation rebuilds it from scratch.
        commentAdapter = null;
    }

    /**
     * Sets the listener that the back button calls.
     */
    public void setOnBottomDialogCloseListener(OnBottomDialogCloseListener onBottomDialogCloseListener) {
        this.onBottomDialogCloseListener = onBottomDialogCloseListener;
    }

}
