/*
 * Binds a list of comment Results into rows that show the author's name and picture, the comment
 * text and a posting time worked out from the Result's created timestamp. The list is held by
 * reference and can be swapped through setComments, after which the caller has to notify the
 * adapter itself. A delete control is shown on rows whose author id equals the stored user id.
 * Tapping it opens a confirmation dialog, and a confirmed delete is passed by id to the
 * OnDeleteClickedListener given at construction, which owns the actual removal. Tapping the
 * picture opens the author's profile screen.
 */
package com.obveNix.Core.Feed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.Model.Result;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Result> results;
    private OnDeleteClickedListener onDeleteClickedListener;

    public CommentListAdapter(Context mContext, ArrayList<Result> results, OnDeleteClickedListener onDeleteClickedListener) {
        this.mContext = mContext;
        this.results = results;
        this.onDeleteClickedListener = onDeleteClickedListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows until setComments
        // supplies data.
        int count = 0;
        if (results != null) {
            count = results.size();
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        // The comment's id serves as the row id, which RecyclerView uses when stable ids are
        // turned on.
        return results.get(position).getId();
    }

    /**
     * Only the reference is replaced and no notify call is made here, so rows refresh only once
     * the caller notifies the adapter.
     */
    public void setComments(ArrayList<Result> results) {
        this.results = results;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Result result = results.get(position);
        long miliis;
        SimpleDateFormat format = null;
        // If building the first pattern throws, the second pattern is tried, so format ends up
        // holding whichever pattern this platform accepts.
        try {
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (format == null) {
            try {
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Date d = new Date();
        try {
            // The regex keeps the first three fraction digits and drops the rest, so ".123456"
            // followed by an offset becomes ".123", because SimpleDateFormat reads the fraction as
            // a count of milliseconds. If parsing fails, d keeps the current time set above, so
            // the comment is labelled as posted now.
            d = format.parse(result.getCreated().replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        miliis = d.getTime();

        long now = System.currentTimeMillis();

        // Age picks the label. Over a week gives day, month and clock time. Between a day and a
        // week gives weekday and clock time, so a three-day-old comment shows its weekday "at" the
        // time. Anything newer, including an age of exactly one day or exactly one week, gets a
        // relative span such as minutes ago, at one-second resolution.
        String string;
        if (now - miliis > DateUtils.WEEK_IN_MILLIS) {
            SimpleDateFormat df = new SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.getDefault());
            string = df.format(d);
        } else if ((now - miliis > DateUtils.DAY_IN_MILLIS) && (now - miliis < DateUtils.WEEK_IN_MILLIS)) {
            SimpleDateFormat df = new SimpleDateFormat("EEE 'at' hh:mm a", Locale.getDefault());
            string = df.format(d);
        } else {
            string = DateUtils.getRelativeTimeSpanString(miliis, now, 1000, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
        }
        if (result.getUser() != null) {
            // Ids are compared with Objects.equals, so a null id on either side doesn't throw, and
            // two nulls count as equal.
            if (java.util.Objects.equals(result.getUser().getId(), MyDreamMoviePref.getUserId())) {
                holder.deleteComment.setVisibility(View.VISIBLE);
            } else {
                holder.deleteComment.setVisibility(View.GONE);
            }
        }
        // The listener captures this row's Result, so the dialog acts on the comment that was
        // bound here.
        holder.deleteComment.setOnClickListener(v -> {
            showDeleteDialog(result, v);
        });
        holder.commentTime.setText(string);
        holder.commentText.setText(result.getComment());
        // A null user shows an empty name.
        holder.commentName.setText(result.getUser() != null ? result.getUser().getNickname() : "");
        if (result.getComment().length() > 104) {
            holder.seeMore.setVisibility(View.GONE);
        } else {
            holder.seeMore.setVisibility(View.GONE);
        }
        // Glide shows the placeholder while the author's picture loads; a null user gives Glide a
        // null source.
        Glide.with(mContext).load(result.getUser() != null ? result.getUser().getProfile_pic_url() : null).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(holder.commentPic);
        holder.commentPic.setOnClickListener(v -> {
            // The position captured at bind time picks which entry of results supplies the author
            // for the profile screen.
            openUserProfile(position, v);
        });
        holder.seeMore.setOnClickListener(v -> {
            // Toggles the comment between a two-line limit and no line limit, changing the button
            // label each time.
            if (holder.commentText.getMaxLines() ==2) {
                holder.seeMore.setText("Less");
                holder.commentText.setMaxLines(Integer.MAX_VALUE);
            } else {
                holder.seeMore.setText("See less");
                holder.commentText.setMaxLines(2);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.content_item_new, viewGroup,
                false);
        return new ViewHolder(view);
    }


    public interface OnDeleteClickedListener {
        /**
         * Receives the id of the comment whose deletion the user confirmed.
         */
        void onDeleteClicked(int id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder so each binding avoids repeated findViewById calls.
         */
        TextView commentText, commentTime, commentName, seeMore;
        CircularImageView commentPic;
        TextView deleteComment;

        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            commentText = convertView.findViewById(R.id.comment);
            commentTime = convertView.findViewById(R.id.commentTime);
            commentPic = convertView.findViewById(R.id.commentPic);
            commentName = convertView.findViewById(R.id.commentName);
            deleteComment = convertView.findViewById(R.id.deleteComment);
            seeMore = convertView.findViewById(R.id.seeMore);
        }
    }

    /**
     * This method shows dialog box for confirmation to delete this comment
     */
    private void showDeleteDialog(Result result, View v) {

        // Only the positive button reaches confirmDelete; the negative button just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(mContext.getResources().getString(R.string.do_you_want_to_delete));
        builder.setPositiveButton(mContext.getString(R.string.yes), (dialogInterface, i) -> {
            confirmDelete(result, dialogInterface, i);
        });
        builder.setNegativeButton(mContext.getString(R.string.cancel), (dialogInterface, i1) -> dialogInterface.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void confirmDelete(Result result, DialogInterface dialogInterface, int i) {
        // The listener gets only the id and this adapter's list is not changed here, so the row
        // stays until new data is set and the adapter is notified.
        onDeleteClickedListener.onDeleteClicked(result.getId());
        dialogInterface.cancel();
    }


    /**
     * Opens {@link UserProfileActivity} for the author of the comment at the given position
     */
    private void openUserProfile(final int position, View v) {
        Intent intent = new Intent(mContext, UserProfileActivity.class);
        // The author id is turned into a String by concatenation and passed under the key
        // "user_id".
        intent.putExtra("user_id", "" + results.get(position).getUser().getId());
        mContext.startActivity(intent);
    }

}
