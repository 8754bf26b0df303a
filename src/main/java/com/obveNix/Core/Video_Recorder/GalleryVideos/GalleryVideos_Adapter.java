/*
 * Feeds a RecyclerView with one row per gallery video, showing the item's label and a Glide-loaded
 * frame from the local video file. The adapter keeps the caller's list by reference, so changes to
 * it appear only after the caller notifies the adapter. Each bound row forwards taps to the
 * supplied listener with its position and item.
 */
package com.obveNix.Core.Video_Recorder.GalleryVideos;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obveNix.R;

import java.io.File;
import java.util.ArrayList;

public class GalleryVideos_Adapter extends RecyclerView.Adapter<GalleryVideos_Adapter.CustomViewHolder> {

    public Context context;

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly on each
     * call.
     */
    private ArrayList<GalleryVideo_Get_Set> dataList;
    private OnItemClickListener listener;

    public GalleryVideos_Adapter(Context context, ArrayList<GalleryVideo_Get_Set> dataList, OnItemClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        GalleryVideo_Get_Set item = dataList.get(position);
        holder.titleText.setText(item.label);

        // Glide gets a file URI built from the stored path, so videoPath must be a filesystem
        // path; a frame of that video becomes the thumbnail.
        Glide.with(context)
                .load(Uri.fromFile(new File(item.videoPath)))
                .into(holder.thumbImage);
        // Rebinding replaces the row's click listener, so a recycled view reports the item it now
        // shows.
        holder.bind(position, item, listener);

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own params, so explicit ones are
        // set next: full width, height from content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_galleryvideo_layout, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new CustomViewHolder(view);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbImage;
        TextView titleText;

        public CustomViewHolder(View view) {
            super(view);
            thumbImage = (ImageView) view.findViewById(R.id.thumb_image);
            titleText = (TextView) view.findViewById(R.id.view_txt);

        }

        public void bind(final int position, final GalleryVideo_Get_Set item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time, not read again when the tap
                    // happens.
                    listener.onItemClick(position, item, view);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, GalleryVideo_Get_Set item, View view);
    }
}
