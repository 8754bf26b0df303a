/*
 * Feeds a RecyclerView of image tiles from a list of file paths, with one special entry. An entry
 * equal to "more", ignoring case, is drawn as a gallery-icon tile with its own background, padding
 * and alpha, and every other entry is loaded from disk by Glide. Each ViewHolder records its
 * view's starting background, padding and alpha when it is created, so a holder reused after the
 * special tile is reset before it shows a file. A tap on the image reports the current position
 * and the raw list entry to the DataClick given at construction.
 */
package com.obveNix.Core.SubscriptionFilePost;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.R;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    SubscriptionFilePostActivity activity;
    /**
     * Held by reference, not copied: size and click lookups read the caller's list as it is now,
     * so the caller must report changes through the usual notify calls.
     */
    ArrayList<String> imagePaths;
    DataClick listener;

    public DataAdapter(SubscriptionFilePostActivity activity, ArrayList<String> imagePaths, DataClick listener) {
        Timber.e("CALLED");
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // For example, an entry "More" or "MORE" also matches here and is never treated as a file
        // path.
        if (imagePaths.get(position).equalsIgnoreCase("more")) {
            Timber.e("More");
            // Every styling call here sets a value outright, and the file branch below restores
            // the holder's original background, padding and alpha.
            holder.itemView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_curve_negative_darkbutton));
            holder.IMGimages.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_search_gallery));
            // getDimension returns pixels as a float, and the int cast drops any fraction.
            holder.IMGimages.setPadding((int) activity.getResources().getDimension(R.dimen._15sdp), (int) activity.getResources().getDimension(R.dimen._15sdp), (int) activity.getResources().getDimension(R.dimen._15sdp), (int) activity.getResources().getDimension(R.dimen._15sdp));
            holder.IMGimages.setAlpha((float) 0.8);

        } else {
            holder.itemView.setBackground(holder.defaultBackground);
            holder.IMGimages.setPadding(holder.defaultPadLeft, holder.defaultPadTop, holder.defaultPadRight, holder.defaultPadBottom);
            holder.IMGimages.setAlpha(holder.defaultAlpha);
            if (activity != null) {
                // The path becomes a file Uri, and Glide ties the load to the activity's lifecycle
                // and fills the view when the image is ready.
                Glide.with(activity).load(Uri.fromFile(new File(this.imagePaths.get(position)))).into(holder.IMGimages);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageadapter, parent, false);
        return new ViewHolder(view);
    }

    public interface DataClick {
        void onClick(int pos, String path);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.IMGimages)
        ImageView IMGimages;
        final Drawable defaultBackground;
        final int defaultPadLeft, defaultPadTop, defaultPadRight, defaultPadBottom;
        final float defaultAlpha;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These are read right after binding, before onBindViewHolder has styled anything, so
            // they are the layout's own values.
            defaultBackground = itemView.getBackground();
            defaultPadLeft = IMGimages.getPaddingLeft();
            defaultPadTop = IMGimages.getPaddingTop();
            defaultPadRight = IMGimages.getPaddingRight();
            defaultPadBottom = IMGimages.getPaddingBottom();
            defaultAlpha = IMGimages.getAlpha();
            IMGimages.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position is read at click time rather than captured at bind, so it follows later
            // inserts and removals; it can be NO_POSITION (-1) while a layout change is pending,
            // and such clicks are ignored.
            int pos = getAbsoluteAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // For the special tile the listener receives the entry itself, such as "more", as the
            // path.
            listener.onClick(pos, imagePaths.get(pos));
        }
    }
}
