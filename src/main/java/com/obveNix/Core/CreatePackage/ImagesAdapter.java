/*
 * Shows a list of local image file paths as thumbnails, with an entry equal to "more" drawn as a
 * gallery icon tile instead. When each row holder is created, it records the row's own background,
 * image padding and alpha. onBindViewHolder restores those values for ordinary paths, because a
 * recycled row may last have shown the "more" tile. Taps on the image go to the ImageClick
 * listener with the row position and the string at that position. The list is held by reference,
 * and the adapter has no methods of its own to change it.
 */
package com.obveNix.Core.CreatePackage;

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

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    CreatePackageActivity activity;
    ArrayList<String> imagePaths;
    ImageClick listener;

    public ImagesAdapter(CreatePackageActivity activity, ArrayList<String> imagePaths, ImageClick listener) {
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
        Timber.e(imagePaths.get(position));
        // The match ignores case, so "More" or "MORE" also produce the gallery tile rather than an
        // attempt to load a file.
        if (imagePaths.get(position).equalsIgnoreCase("more")) {
            Timber.e("More");
            holder.itemView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_curve_negative_darkbutton));
            holder.IMGimages.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_search_gallery));
            // The same dimension is read for all four sides, which gives equal padding around the
            // icon and shrinks it inside the tile.
            holder.IMGimages.setPadding((int) activity.getResources().getDimension(R.dimen._15sdp),
                    (int) activity.getResources().getDimension(R.dimen._15sdp),
                    (int) activity.getResources().getDimension(R.dimen._15sdp),
                    (int) activity.getResources().getDimension(R.dimen._15sdp));
            holder.IMGimages.setAlpha(0.8f);
        } else if (activity != null) {
            Timber.e("More 1");
            // Restores the values captured in the ViewHolder constructor, which undoes the "more"
            // styling if this holder showed that tile before.
            holder.itemView.setBackground(holder.defaultBackground);
            holder.IMGimages.setPadding(holder.defaultPadding[0], holder.defaultPadding[1],
                    holder.defaultPadding[2], holder.defaultPadding[3]);
            holder.IMGimages.setAlpha(holder.defaultAlpha);
            // The string is taken as a local file path and turned into a file Uri. Glide loads it
            // asynchronously into the view and ties the request to the activity's lifecycle.
            Glide.with(activity)
                    .load(Uri.fromFile(new File(imagePaths.get(position))))
                    .into(holder.IMGimages);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageadapter, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.IMGimages)
        ImageView IMGimages;
        Drawable defaultBackground;
        int[] defaultPadding;
        float defaultAlpha;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured once at creation, before any binding, so these are the layout's own values;
            // every ordinary row reverts to them.
            defaultBackground = itemView.getBackground();
            defaultPadding = new int[]{IMGimages.getPaddingLeft(), IMGimages.getPaddingTop(),
                    IMGimages.getPaddingRight(), IMGimages.getPaddingBottom()};
            defaultAlpha = IMGimages.getAlpha();
            IMGimages.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Fires for every row, including the "more" tile, whose path argument is the marker
            // string itself.
            listener.onClick(getAbsoluteAdapterPosition(), imagePaths.get(getAbsoluteAdapterPosition()));
        }
    }

    /**
     * Receives the tapped row's position and the string stored at that position.
     */
    public interface ImageClick {
        void onClick(int pos, String imagePath);
    }
}
