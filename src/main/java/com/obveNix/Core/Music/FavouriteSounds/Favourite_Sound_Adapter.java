/*
 * Shows a list of saved sounds as rows of item_sound_layout, filling each row with the sound's
 * name, description and thumbnail, and always showing the saved-state icon on the favourite
 * button. Tapping the row, its done button or its favourite button calls the same
 * OnItemClickListener with the tapped view, the row position and the sound. The caller tells the
 * three actions apart by the view's id. The adapter reads the caller's list directly, so the rows
 * reflect whatever that list holds when they are bound.
 */
package com.obveNix.Core.Music.FavouriteSounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obveNix.Core.Music.DiscoverSound.Sounds_GetSet;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

class Favourite_Sound_Adapter extends RecyclerView.Adapter<Favourite_Sound_Adapter.CustomViewHolder> {

    public Context context;
    public OnItemClickListener listener;
    /**
     * Stored as passed in, not copied, so getItemCount and onBindViewHolder read the caller's
     * list.
     */
    ArrayList<Sounds_GetSet> sounds;

    public Favourite_Sound_Adapter(Context context, ArrayList<Sounds_GetSet> sounds, OnItemClickListener listener) {
        this.context = context;
        this.sounds = sounds;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }


    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Holders are not recycled, so visibility changes the fragment makes on one row's play,
        // pause, loading and done views stay with that row and never show up on another position.
        holder.setIsRecyclable(false);
        Sounds_GetSet dataArray = sounds.get(position);

        // Any exception while binding is swallowed, so a failing row is left partly filled rather
        // than stopping the list.
        try {

            //set Sound Name and its description
            holder.soundNameText.setText(dataArray.sound_name);
            holder.descriptionText.setText(dataArray.description);


            //Sound Icons
            if (dataArray.thum != null && !dataArray.thum.equals("")){
                Glide.with(context)
                        .load(dataArray.thum)
                        .placeholder(R.drawable.ic_placeholder_music)
                        .into(holder.soundImage);
            }

            // every sound in this list is a favourite
            holder.favBtn.setImageDrawable(context.getDrawable(R.drawable.ic_save_enable));

            // The listeners capture the position and item at bind time; because holders are not
            // recycled, this pairing does not go stale through reuse.
            holder.bind(position, sounds.get(position), listener);

        } catch (Exception ignored) {
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound_layout, parent, false);
        // Each row is sized 50 less than Variables.screen_width and as tall as its content,
        // replacing the layout params the inflater set.
        view.setLayoutParams(new RecyclerView.LayoutParams(Variables.screen_width - 50, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CustomViewHolder(view);
    }


    /**
     * A single callback serves all three clickable views; the view argument carries the id that
     * tells the handler which one was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Sounds_GetSet sound);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageButton doneBtn;
        ImageButton favBtn;
        TextView soundNameText;
        TextView descriptionText;
        SimpleDraweeView soundImage;

        public CustomViewHolder(View view) {
            super(view);
            doneBtn = view.findViewById(R.id.done);
            favBtn = view.findViewById(R.id.fav_btn);
            soundNameText = view.findViewById(R.id.sound_name);
            descriptionText = view.findViewById(R.id.description_txt);
            soundImage = view.findViewById(R.id.sound_image);
        }

        /**
         * All three listeners forward to the same callback, so the only difference the receiver
         * sees is the view passed in.
         */
        public void bind(final int pos, final Sounds_GetSet selected_sound, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, pos, selected_sound);
                }
            });
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, pos, selected_sound);
                }
            });
            favBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, pos, selected_sound);
                }
            });
        }
    }

}
