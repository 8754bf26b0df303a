/*
 * Binds a list of comment records to RecyclerView rows. Each row shows the text, the author's name
 * and picture, and a timestamp whose format depends on age, and signed-in users can delete their
 * own comments. The stored user id is read once at construction and compared with each comment's
 * author in onBindViewHolder to show or hide the delete button. Each ViewHolder installs one click
 * listener on that button when it is created. On a click it reads the row's current adapter
 * position, asks for confirmation, and passes the comment id at that position to the caller's
 * OnDeleteClickedListener, which does the removal.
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

import timber.log.Timber;

public class CommentListAdapterNew extends RecyclerView.Adapter<CommentListAdapterNew.ViewHolder> {

    /**
     * Invoked from the holder's deleteComment with no null check, so it must be set before any
     * delete can be confirmed.
     */
    private OnDeleteClickedListener onDeleteClickedListener;

    /**
     * The constructor replaces this with the caller's list, which may be null; getItemCount then
     * returns zero.
     */
    private List<Comments> list = new ArrayList<>();
    private Context mContext;

    /**
     * Captured at construction only, and left empty when the preference holds null or an empty id.
     */
    private String mUserId = "";



    public CommentListAdapterNew(Context ctx,
                                 List<Comments> list,
                                 OnDeleteClickedListener onDeleteClickedListener){
        mContext = ctx;
        this.list = list;
        this.onDeleteClickedListener = onDeleteClickedListener;
        if(MyDreamMoviePref.getUserID() != null && !MyDreamMoviePref.getUserID().equals("")){
            mUserId = MyDreamMoviePref.getUserID();
        }
    }

    public interface OnDeleteClickedListener{
        /**
         * position is the holder's absolute adapter position read when the delete button was
         * clicked.
         */
        void onDeleteClicked(String commentId,int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder for it.
        return (list == null ? 0 : list.size());
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses these ids only after setHasStableIds(true) is called on the adapter.
        // Two comments with equal hash codes would share an id.
        return list.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Verbose logs under a single tag trace each bind by position and comment text.
        Timber.tag("COMMENT****").v("onBindViewHolder Position "+position);
        final Comments comments = list.get(position);
        Timber.tag("COMMENT****").v("onBindViewHolder Title "+ comments.getContent());

        SimpleDateFormat format = null;
        try {
            // Expects milliseconds and an ISO offset such as Z or +05:30.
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
        // If parsing fails, date stays at the current time and the row falls into the relative
        // branch as roughly zero seconds old.
        Date date = new Date();
        try {
            date = format.parse(comments.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long currentTime = System.currentTimeMillis();
        CharSequence time;
        // A comment 30 hours old differs by 108000000 ms. That exceeds one day (86400000) but not
        // seven days (604800000), so it shows weekday and time. Anything newer than a day, or in
        // the future, uses relative text.
        if (currentTime - date.getTime() > 604800000) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.ENGLISH);
            time = formatter.format(date);

        } else if ((currentTime - date.getTime()) > 86400000 && (currentTime - date.getTime() < 604800000)) {
            SimpleDateFormat formatter = new SimpleDateFormat("EEE 'at' hh:mm a", Locale.ENGLISH);
            time = formatter.format(date);
        } else {
            time = DateUtils.getRelativeTimeSpanString(date.getTime(), currentTime, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
        }


        // Set in every branch because recycled rows keep their earlier visibility. A null user
        // hides it and leaves the name empty.
        if (comments.getUser() != null) {
            // Author ids are compared ignoring case, so ids that differ only in letter case still
            // show the button.
            if(comments.getUser().getId().equalsIgnoreCase(mUserId))
                holder.deleteButton.setVisibility(View.VISIBLE);
            else
                holder.deleteButton.setVisibility(View.GONE);
        } else
            holder.deleteButton.setVisibility(View.GONE);

        holder.timeText.setText(time);
        holder.commentText.setText(comments.getContent());
        // A null user starts with an empty name instead of null.
        String commentUserName = comments.getUser() != null ? comments.getUser().getFirstName() : "";


        // First name A and last name B give "A B". An empty first name gives the last name alone,
        // even if that is also empty, and a null user gives an empty name.
        if(comments.getUser() == null)
            commentUserName = "";
        else if(TextUtils.isEmpty(commentUserName))
            commentUserName = comments.getUser().getLastName();
        else if(!TextUtils.isEmpty(comments.getUser().getLastName()))
            commentUserName += " " + comments.getUser().getLastName();

        holder.nameText.setText(commentUserName);

        if (comments.getContent().length() > 104)
            holder.seeMoreText.setVisibility(View.GONE);
        else holder.seeMoreText.setVisibility(View.GONE);

        // A null model shows the placeholder. into() cancels any pending load from this holder's
        // earlier binding.
        Glide
            .with(mContext)
            .load(comments.getUser() != null ? comments.getUser().getUserDp() : null)
            .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
            .into(holder.commentImage);


        holder.commentImage.setOnClickListener(v -> {
        });

        // Switches between a two-line limit and no limit, keyed on the comment view's current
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


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Logged once per holder RecyclerView creates, so the count shows how many rows are
        // recycled instead of inflated.
        Timber.tag("COMMENT****").v("onCreateViewHolder");
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item_package, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Acting as its own click listener lets one listener per holder last across every rebinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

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

            // Set once here instead of in onBindViewHolder, so the row is identified from the
            // holder's position at click time.
            deleteButton.setOnClickListener(this);

        }


        /**
         * The list is indexed only when Yes is pressed, so the list must still hold an item at
         * that index.
         */
        private void deleteComment(int position, DialogInterface dialog, int which) {
            onDeleteClickedListener.onDeleteClicked(list.get(position).getId(), position);
            dialog.cancel();
        }
        @Override
        public void onClick(View view) {

            // The position is read at click time. It can be RecyclerView.NO_POSITION (-1) while
            // the item is being removed, and the click is then ignored.
            int position = getAbsoluteAdapterPosition();
            Timber.tag("COMMENT****").v(" Position "+position);
            if (position == RecyclerView.NO_POSITION) return;
            if(view.getId() == R.id.deleteComment){
                // The clicked view stays disabled for one second so that quick repeated taps
                // cannot open several dialogs.
                view.setEnabled(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.AppCompatAlertDialogStyle);
                builder.setMessage(mContext.getResources().getString(R.string.do_you_want_to_delete));
                builder.setPositiveButton(mContext.getString(R.string.yes), (dialog, which) -> {
                    deleteComment(position,dialog,which);

                });
                builder.setNegativeButton(mContext.getString(R.string.cancel), (dialog, which) -> dialog.cancel());
                builder.create().show();

                // Re-enables the same view after 1000 ms on the main thread, whether or not the
                // dialog is still showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 1000);
            }
        }
    }
}
