/*
 * Binds a list of comment records to RecyclerView rows. Each row shows the comment text, the
 * author's name and picture, and a timestamp whose format depends on the comment's age. The
 * constructor reads the stored user id once, and onBindViewHolder compares it with each author's
 * id to show a delete button on that user's own comments. Confirming the delete dialog passes the
 * comment id and the bound position to the caller's OnDeleteClickedListener, which does the actual
 * removal. The adapter keeps the caller's list reference, so the caller must notify it after
 * changing that list.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.Model.Comments;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    /**
     * Called directly by deleteComment with no null check, so it must be non-null whenever a
     * delete can be confirmed.
     */
    private OnDeleteClickedListener onDeleteClickedListener;

    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports zero
     * rows.
     */
    private List<Comments> list = new ArrayList<>();
    private Context mContext;

    /**
     * Read once at construction, so a later change to the stored id is not seen by this adapter
     * instance.
     */
    private String mUserId = "";



    public CommentListAdapter(Context ctx,
                              List<Comments> list,
                              OnDeleteClickedListener onDeleteClickedListener){
        mContext = ctx;
        this.list = list;
        this.onDeleteClickedListener = onDeleteClickedListener;
        if (MyDreamMoviePref.getUserID() != null && !MyDreamMoviePref.getUserID().equals("")) {
            mUserId = MyDreamMoviePref.getUserID();
        }
    }

    public interface OnDeleteClickedListener {

        /**
         * position is the adapter position captured when the row was bound, not re-read when the
         * user confirms.
         */
        void onDeleteClicked(String commentId,int position);
    }

    @Override
    public int getItemCount() {
        return (list == null ? 0 : list.size());
    }

    /**
     * Every view of a recycled row is set again from the comment at position, so state from the
     * row's earlier comment does not carry over.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Comments comments = list.get(position);
        SimpleDateFormat format = null;
        try {
            // Expects a three-digit fraction of seconds and an ISO offset such as Z or +05:30.
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (format == null) {
            try {
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If parsing fails, the stack trace is printed and date stays at the current time, so the
        // row is shown as about zero seconds old.
        Date date = new Date();
        try {
            date = format.parse(comments.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long currentTime = System.currentTimeMillis();
        CharSequence time;
        // 604800000 ms is seven days and 86400000 ms is one day. A comment 3 days old differs by
        // 259200000, which lies between the two bounds and shows weekday and time. A difference of
        // exactly either bound matches neither test and falls to the relative branch, as do future
        // timestamps.
        if (currentTime - date.getTime() > 604800000) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.ENGLISH);
            time = formatter.format(date);

        } else if ((currentTime - date.getTime()) > 86400000 && (currentTime - date.getTime() < 604800000)) {
            SimpleDateFormat formatter = new SimpleDateFormat("EEE 'at' hh:mm a", Locale.ENGLISH);
            time = formatter.format(date);
        } else {
            // Abbreviated relative text at one-second granularity, such as minutes or hours ago.
            time = DateUtils.getRelativeTimeSpanString(date.getTime(), currentTime,  DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
        }


        if (comments.getUser() != null) {
            // Author ids are compared ignoring case, and getId() must be non-null whenever a user
            // is present.
            if (comments.getUser().getId().equalsIgnoreCase(mUserId))
                holder.deleteButton.setVisibility(View.VISIBLE);
            else
                holder.deleteButton.setVisibility(View.GONE);
        }

        // Each bind attaches a new listener that replaces the previous one, so the captured
        // comments and position always belong to the current binding.
        holder.deleteButton.setOnClickListener(v -> {
            // Disabling the button until the Handler below re-enables it stops quick repeated taps
            // from stacking several dialogs.
            holder.deleteButton.setEnabled(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.AppCompatAlertDialogStyle);
            builder.setMessage(mContext.getResources().getString(R.string.do_you_want_to_delete));
            builder.setPositiveButton(mContext.getString(R.string.yes), (dialog, which) -> {
                deleteComment(comments,position,dialog,which);

            });
            builder.setNegativeButton(mContext.getString(R.string.cancel), (dialog, which) -> dialog.cancel());
            builder.create().show();

            // The Handler uses the main thread's Looper because click callbacks run there. After
            // 1000 ms it enables the button again, whether or not the dialog is still open.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.deleteButton.setEnabled(true);
                }
            }, 1000);
        });

        holder.timeText.setText(time);
        holder.commentText.setText(comments.getContent());
        // getUser() may be null here, as the check above allows; such rows get no name.
        String commentUserName = comments.getUser() == null ? null : comments.getUser().getFirstName();


        // First name A and last name B give "A B". An empty first name gives the last name alone,
        // and an empty last name keeps the first name alone.
        if (TextUtils.isEmpty(commentUserName) && comments.getUser() != null)
            commentUserName = comments.getUser().getLastName();
        else if (comments.getUser() != null && !TextUtils.isEmpty(comments.getUser().getLastName()))
            commentUserName += " " + comments.getUser().getLastName();

        holder.nameText.setText(commentUserName);

        if (comments.getContent().length() > 104)
            holder.seeMoreText.setVisibility(View.GONE);
        else holder.seeMoreText.setVisibility(View.GONE);

        // With a null user Glide gets a null model and shows the placeholder. into() also cancels
        // any earlier load into this recycled view.
        Glide.with(mContext)
                .load(comments.getUser() == null ? null : comments.getUser().getUserDp())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                .into(holder.commentImage);


        holder.commentImage.setOnClickListener(v -> {
        });

        // Switches between two lines and unlimited lines, depending on the comment view's current
        // max-line count.
        holder.seeMoreText.setOnClickListener(v -> {

            if (holder.commentText.getMaxLines() == 2) {
                holder.seeMoreText.setText("Less");
                holder.commentText.setMaxLines(Integer.MAX_VALUE);
            } else {
                holder.seeMoreText.setText("See less");
                holder.commentText.setMaxLines(2);
            }

        });

    }

    /**
     * Passes the comment's id and the bind-time position to the caller, then dismisses the dialog.
     */
    private void deleteComment(Comments comments, int position, DialogInterface dialog, int which) {
        onDeleteClickedListener.onDeleteClicked(comments.getId(), position);
        dialog.cancel();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item_package, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Caches the row's child views so that binding avoids repeated findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView commentText, timeText, nameText, seeMoreText;
        CircularImageView commentImage;
        ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            commentText = itemView.findViewById(R.id.comment);
            timeText = itemView.findViewById(R.id.commentTime);
            commentImage = itemView.findViewById(R.id.commentPic);
            nameText = itemView.findViewById(R.id.commentName);
            deleteButton = itemView.findViewById(R.id.deleteComment);
            seeMoreText = itemView.findViewById(R.id.seeMore);

        }
    }
}
