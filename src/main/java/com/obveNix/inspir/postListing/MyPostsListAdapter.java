/*
 * Shows a user's posts as a RecyclerView list, one card per MonthList item. onCreateViewHolder
 * inflates the card, and onBindViewHolder fills in the thumbnail, title, HTML body, like state,
 * media icon and date, then wires the clicks. Row actions go back to the host through the
 * ClickAction callbacks. The adapter changes an item only to fill in a missing attachment mime
 * type. setData swaps the whole list, and each item needs at least one attachment, since the first
 * one is read directly.
 */
package com.obveNix.inspir.postListing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.Model.Attachment;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

//              Adapter
public class MyPostsListAdapter extends RecyclerView.Adapter<MyPostsListAdapter.ViewHolder> {

    /**
     * The fragment is the Glide lifecycle owner, so thumbnail loads follow its lifecycle.
     */
    private final MyPostsListingFragment mContext;
    /**
     * Used as the Context for loading the video icon drawable.
     */
    private final FragmentActivity activity;
    ClickAction clickAction;
    /**
     * Held by reference, from the constructor or from setData.
     */
    List<MonthList> postList = new ArrayList<>();

    //              constructor

    public MyPostsListAdapter(
            MyPostsListingFragment context,
            FragmentActivity activity,
            ClickAction clickAction,
            List<MonthList> postList
    ) {
        this.mContext = context;
        this.activity = activity;
        this.clickAction = clickAction;
        this.postList = postList;
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<MonthList> data) {
        // Replaces the list reference and redraws every row, with no per-item diff.
        this.postList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        //         Set Data
        Glide.with(mContext)
                .load(postList.get(position).getAttachment().get(0).getThumb())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                .into(holder.mThumb);
        holder.mTitle.setText(postList.get(position).getPostTitle());
        // The post body is HTML; compact mode renders it as styled text with less spacing between
        // blocks.
        holder.mDescription.setText(HtmlCompat.fromHtml(postList.get(position).getPostContent(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        holder.mLikeCount.setText(String.valueOf("" + postList.get(position).getLikeCount()));
        // A null liked flag counts as not liked.
        holder.iconLike.setLiked(postList.get(position).getLiked() != null && postList.get(position).getLiked());

        // Also decides whether the media icon is shown and which drawable it uses.
        setMimeType(position, holder);

        holder.mShare.setOnClickListener(view -> share(position, view));

        // The title, thumbnail, date and card background all open the post through doTransaction
        // with the position captured at bind time.
        holder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction.doTransaction(position);

            }
        });
        holder.mThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction.doTransaction(position);

            }
        });

        holder.TVdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction.doTransaction(position);

            }
        });
        holder.layParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction.doTransaction(position);

            }
        });

        // Both callbacks send the same arguments: the post id, the holder's current adapter
        // position, and the liked flag and count stored in the model rather than the button's new
        // state. The receiver must therefore work out from the stored flag which way to toggle.
        holder.iconLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                clickAction.doLike(
                        postList.get(holder.getAbsoluteAdapterPosition()).getId(),
                        holder.getAbsoluteAdapterPosition(),
                        Boolean.TRUE.equals(postList
                                .get(position)
                                .getLiked()),
                        postList
                                .get(position)
                                .getLikeCount()
                );
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                clickAction.doLike(
                        postList.get(holder.getAbsoluteAdapterPosition()).getId(),
                        holder.getAbsoluteAdapterPosition(),
                        Boolean.TRUE.equals(postList
                                .get(position)
                                .getLiked()),
                        postList
                                .get(position)
                                .getLikeCount()
                );
            }
        });


        holder.mMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(holder.mMenu, position);

            }
        });

        // The edit/delete menu appears only when the global Variables.isSelf flag is set.
        if (Variables.isSelf) {
            holder.mMenu.setVisibility(View.VISIBLE);
        } else {
            holder.mMenu.setVisibility(View.GONE);

        }




        // Formats and sets the date last, after the click wiring.
        setDate(postList.get(position), holder);
    }

    private void share(int pos, View view) {
        clickAction.doShare(pos);
    }

    /**
     * Parses the server timestamp and picks a format by age. Older than a week shows day, month
     * and time; older than a day shows weekday and time; anything newer shows a relative span from
     * DateUtils.
     */
    private void setDate(MonthList myPosts, ViewHolder holder) {
        SimpleDateFormat sdf;
        String output = "";

        try {
            // ISO-8601 with milliseconds and an offset such as +05:30 or Z. The second pattern is
            // used only if building this one throws.
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH);

        } catch (Exception e) {
            e.printStackTrace();
            sdf = null;
        }


        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Starts as the current time, so if parsing fails the post falls into the newest, relative
        // format.
        Date d = new Date();

        try {
            d = sdf.parse(myPosts.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long now = System.currentTimeMillis();


        // 604800000 ms is seven days and 86400000 ms is one day. Example: a post three days old
        // exceeds one day but not seven, so it shows like "Mon at 04:30 PM".
        if (now - d.getTime() > 604800000) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.ENGLISH);
            output = sdf1.format(d);
        } else if (now - d.getTime() > 86400000 && now - d.getTime() < 604800000) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("EEE 'at' hh:mm a", Locale.ENGLISH);
            output = sdf2.format(d);
        } else {
            // For posts under a day old, DateUtils builds an abbreviated relative span measured
            // down to seconds.
            CharSequence relavetime1 = DateUtils.getRelativeTimeSpanString(d.getTime(), now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            output = relavetime1.toString();
        }
        Timber.tag("DATE").v(output);
        Timber.tag("DATE").v(" Date Server " + myPosts.getDate());
        holder.TVdate.setText(output);


    }

    private void setMimeType(int position, ViewHolder holder) {
        if (TextUtils.isEmpty(postList.get(position).getAttachment().get(0).getMimeType())
                ||
                postList.get(position).getAttachment().get(0).getMimeType().equalsIgnoreCase("file/*")
        ) {
            String imageUrl = postList.get(position).getAttachment().get(0).getUrl();
            String mType = imageUrl.substring(imageUrl.lastIndexOf(".") + 1);
            postList.get(position).getAttachment().get(0).setMimeType(mType);
        }
        switch (postList.get(position).getAttachment().get(0).getMimeType()) {
            // Only the video types set a drawable; every other branch hides the icon.
            case "video/mp4":
            case "video/m3u8":
            case "m3u8":
            case "mp4":
                holder.mIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_video_icon));
                break;
            case "image/JPEG":
            case "image/PNG":
            case "image/jpeg":
            case "jpg":
            case "image/png":
            case "PNG":
            case "JPEG":
            case "jpeg":

            case "image/jpg":
            case "png":
                holder.mIcon.setVisibility(View.GONE);
                break;
            case "audio/mp3":
            case "file/*":
                holder.mIcon.setVisibility(View.GONE);
                break;

            default:
                holder.mIcon.setVisibility(View.GONE);
                break;
        }
    }



    //                                      Menu

    @SuppressLint("SetTextI18n")
    private void showMenu(ImageView iv_menu, int position) {

        Timber.e(" Menu ");
        LayoutInflater layoutInflater =
                (LayoutInflater) iv_menu
                        .getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's WRAP_CONTENT sizes decide how big it is.
        View popupView = layoutInflater.inflate(R.layout.menu_edit_delete, null);

        // The last argument makes the popup focusable, so a tap outside it or the back key
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Anchored just below the menu icon of the row.
        popupWindow.showAsDropDown(iv_menu);

        TextView TVedit = popupView.findViewById(R.id.TVedit);
        TextView TVdelete = popupView.findViewById(R.id.TVdelete);


        TVedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.e("edit  ");
                // Edit hands over the whole item, while delete passes the id, the bind-time
                // position and the tapped view; both then close the popup.
                clickAction.doMenu(postList.get(position));
                popupWindow.dismiss();
                return;
            }
        });

        TVdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Timber.e("delete  ");
                clickAction.doDelete(postList.get(position).getId(), position, v);
                popupWindow.dismiss();
                return;
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTpe) {

        // Inflated against the parent to get its layout params but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypostlist, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The host implements this to carry out every row action; the adapter only reports which post
     * and position were acted on.
     */
    public interface ClickAction {

        void doLike(String likedId, int position, boolean liked, int likeCount);

        void doComment();

        void doTransaction(int pos);

        void doDelete(String post_id, int position, View view);

        void doMenu(MonthList monthList);

        void doShare(int pos);

    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.description)
        TextView mDescription;
        @BindView(R.id.likeCount)
        TextView mLikeCount;
        @BindView(R.id.TVdate)
        TextView TVdate;
        @BindView(R.id.layLike)
        LinearLayout mLike;
        @BindView(R.id.iv_menu)
        ImageView mMenu;
        @BindView(R.id.banner)
        ImageView mThumb;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.like)
        LikeButton iconLike;
        @BindView(R.id.layParent)
        FrameLayout layParent;
        @BindView(R.id.share)
        ImageView mShare;


        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class, which throws if any
            // of those ids is missing from item_mypostlist.
            ButterKnife.bind(this, view);
            // onBindViewHolder sets a new click listener on layParent at every bind, which
            // replaces this one.
            layParent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.menu) {
                Timber.e("getAbsoluteAdapterPosition ");
            }

        }


    }
}
