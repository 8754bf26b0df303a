/*
 * Binds the sounds of one category as fixed-width cards showing name, description, fav icon and
 * thumbnail. Taps on the card, its done button and its fav button all go to the same
 * OnItemClickListener with the card's position and sound, and the listener tells them apart by the
 * view's id.
 */
package com.obveNix.Core.Music.DiscoverSound;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

class Sound_Items_Adapter extends RecyclerView.Adapter<Sound_Items_Adapter.CustomViewHolder> {
    ArrayList<Sounds_GetSet> sounds;
    public Context context;
    public OnItemClickListener listener;


    public Sound_Items_Adapter(Context context, ArrayList<Sounds_GetSet> sounds, OnItemClickListener listener) {
        this.context = context;
        this.sounds = sounds;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return sounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        // Holders are marked non-recyclable, so each bound card keeps its own views and click
        // listeners instead of being reused for another sound.
        holder.setIsRecyclable(false);

        Sounds_GetSet s = sounds.get(position);

        // Any exception while binding, for example from a null field, is printed, and the rest of
        // the card stays as inflated.
        try {
            // Listeners are attached first, so a failure later in binding still leaves the card
            // clickable.
            holder.bind(position, sounds.get(position), listener);

            holder.soundNameView.setText(s.sound_name);
            holder.soundNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.soundNameView.setSingleLine(true);
            holder.soundNameView.setMarqueeRepeatLimit(5);
            // Name and description scroll as a single-line marquee up to 5 times;
            // setSelected(true) is what starts the scroll.
            holder.soundNameView.setSelected(true);
            holder.descriptionView.setText(s.description);
            holder.descriptionView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.descriptionView.setSingleLine(true);
            holder.descriptionView.setMarqueeRepeatLimit(5);
            holder.descriptionView.setSelected(true);

            // Only the exact text "true" shows the enabled save icon; anything else, including "",
            // shows the disabled one.
            if (s.fav.equals("true")) {
                holder.favButton.setImageDrawable(context.getDrawable(R.drawable.ic_save_enable));
            } else {
                holder.favButton.setImageDrawable(context.getDrawable(R.drawable.ic_save_disable));
            }


            // A thum of "false" is replaced by the text "Null" before the check below.
            if (s.thum.equals("false")) {
                s.thum = "Null";
            }

            if (s.thum != null && !s.thum.equals("")) {
                Glide.with(context).load(s.thum)
                        .placeholder(R.drawable.ic_placeholder_music).into(holder.imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public Sound_Items_Adapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sound_layout, parent, false);


        // Card width is screen_width minus 70 pixels, so a width of 1080 gives 1010.
        view.setLayoutParams(new RecyclerView.LayoutParams(Variables.screen_width - 70, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new CustomViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Sounds_GetSet s);
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView soundNameView;
        TextView descriptionView;
        ImageButton favButton;
        ImageButton doneButton;
        SimpleDraweeView imageView;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            doneButton = itemView.findViewById(R.id.done);
            favButton = itemView.findViewById(R.id.fav_btn);
            soundNameView = itemView.findViewById(R.id.sound_name);
            descriptionView = itemView.findViewById(R.id.description_txt);

            imageView = itemView.findViewById(R.id.sound_image);
        }

        /**
         * pos is the position within this category's sound list, not in the outer category list.
         */
        public void bind(final int pos, final Sounds_GetSet s, final OnItemClickListener listener) {

            itemView.setOnClickListener(view -> listener.onItemClick(view, pos, s));
            doneButton.setOnClickListener(view -> listener.onItemClick(view, pos, s));
            favButton.setOnClickListener(view -> listener.onItemClick(view, pos, s));

        }


    }

}
