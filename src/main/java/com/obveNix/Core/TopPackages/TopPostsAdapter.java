/*
 * RecyclerView adapter that turns a list of PackageList posts into fixed-size cards: each row
 * shows the first attachment's thumbnail, the post title, the author's full name, picture and
 * verified badge, and a play icon for video attachments. onCreateViewHolder inflates a card and
 * sizes it from the saved screen width, onBindViewHolder fills it from the item at that position,
 * and a tap hands the item to the OnClickListener supplied by the caller. The list is held by
 * reference, not copied.
 */
package com.obveNix.Core.TopPackages;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.Model.Attachment;
import com.obveNix.Core.TopPackages.Model.PackageList;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class TopPostsAdapter extends RecyclerView.Adapter<TopPostsAdapter.ViewHolder> {

    private final Context mContext;
    private List<PackageList> list = null;
    private OnClickListener mListener;

    public TopPostsAdapter(Context mContext, List<PackageList> list, OnClickListener mListener) {
        this.mContext = mContext;
        this.list = list;
        this.mListener = mListener;
    }

    /**
     * Shows the play icon only for the listed video and stream types and hides it for the listed
     * image, file and audio types, going by the first attachment's mime type; any other value
     * leaves the icon's visibility as it was.
     */
    private void setMimeType(int position, ViewHolder holder) {
        String mimeType = this.list.get(position).getAttachment().get(0).getMimeType();

        switch (mimeType) {
            case "video/m3u8":
            case "mp4":
            case "video/mp4":
            case "youtube":
            case "m3u8":
                holder.icon.setVisibility(View.VISIBLE);
                break;
            case "JPG":
            case "PNG":
            case "jpg":
            case "png":
            case "JPEG":
            case "jpeg":
            case "image/JPEG":
            case "image/jpeg":
            case "image/JPG":
            case "image/PNG":
            case "image/jpg":
            case "image/png":
                holder.icon.setVisibility(View.GONE);
                break;
            case "file/*":
                holder.icon.setVisibility(View.GONE);
                break;
            case "audio/mp3":
                holder.icon.setVisibility(View.GONE);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards the same null and empty cases as getItemCount before any indexing.
        if (list != null && list.size() != 0) {
            Glide.with(mContext).load(list.get(position).getAttachment().get(0).getThumb()).into(holder.mBanner);
            holder.mTitle.setText(list.get(position).getPostTitle());

            // Joins whichever name parts are non-empty; for example first "Ann" and last "Lee"
            // give "Ann Lee", and both empty leave the label blank.
            String name = "";
            if (!TextUtils.isEmpty(list.get(position).getPostAuthor().getFirstName())) {
                name = list.get(position).getPostAuthor().getFirstName();
            }

            if (!TextUtils.isEmpty(list.get(position).getPostAuthor().getLastName())) {
                name += " " + list.get(position).getPostAuthor().getLastName();
            }
            holder.mName.setText(name);

            if (list.get(position).getPostAuthor().getAccountVerified()) {
                holder.imgVerifiedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.imgVerifiedIcon.setVisibility(View.GONE);
            }

            setMimeType(position, holder);

            // The placeholder icon shows while the author picture loads.
            Glide.with(mContext)
                    .load(list.get(position).getPostAuthor().getUserDp())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                    .into(holder.profileImageView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the item at the position captured when this row was bound.
                    mListener.onViewPackage(list.get(position));
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_posts, parent, false);

        // Cards are 68% of the screen width wide and 50% of it high, with integer division
        // truncating: a width of 720 gives 489 by 360. When the stored width is 0 the fixed 734 by
        // 540 is used, the same size a width of 1080 yields.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MyDreamMoviePref.getScreenWidth() == 0 ? 734 : (MyDreamMoviePref.getScreenWidth() * 68 / 100), MyDreamMoviePref.getScreenWidth() == 0 ? 540 : (MyDreamMoviePref.getScreenWidth() * 50 / 100));
        // The right margin of 25 pixels separates neighbouring cards.
        layoutParams.setMargins(0, 0, 25, 0);
        v.setLayoutParams(layoutParams);

        return new ViewHolder(v);
    }

    /**
     * Receives the PackageList of the tapped card.
     */
    public interface OnClickListener {
        void onViewPackage(PackageList item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        ImageView mBanner;
        @BindView(R.id.card_view)
        LinearLayout mCardView;
        @BindView(R.id.TVtitle)
        TextView mTitle;
        @BindView(R.id.TVName)
        TextView mName;
        @BindView(R.id.profileImageView)
        CircularImageView profileImageView;
        @BindView(R.id.imgVerifiedIcon)
        AppCompatImageView imgVerifiedIcon;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // TopPostsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}
