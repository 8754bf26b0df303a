/*
 * Shows a list of SoundLocal entries as rows inflated from item_sound_layout, with each row
 * displaying only the song's name. The adapter keeps the list reference it was given, so
 * getItemCount reflects whatever that list holds when RecyclerView asks. Each bind attaches click
 * handlers that pass the clicked view, the position and the song to the OnItemClickListener
 * supplied by the owner. The favourite button is hidden and does nothing.
 */
package com.obveNix.Core.Music.LocalSounds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;

import java.util.ArrayList;

public class Local_Sound_Adapter extends RecyclerView.Adapter<Local_Sound_Adapter.CustomViewHolder> {
    public static final String TAG = "Local_Sound_Adapter";
    private Context context;
    private ArrayList<SoundLocal> _songs;
    public OnItemClickListener listener;

    public Local_Sound_Adapter(Context context, ArrayList<SoundLocal> dataList, @NonNull OnItemClickListener listener) {
        this.context = context;
        this._songs = dataList;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return _songs.size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final Local_Sound_Adapter.CustomViewHolder holder, final int position) {
        // Marking the holder non-recyclable stops RecyclerView from reusing it. Visibility changes
        // that the owner makes on a row's views therefore stay with that row's song and do not
        // show up on another item after scrolling.
        holder.setIsRecyclable(false);
        holder.songNameView.setText(_songs.get(position).getSongname());

        holder.bind(position, _songs.get(position), listener);

        String durationIntToString = "Duration " + (_songs.get(position).getDuration());
    }


    @Override
    @NonNull
    public Local_Sound_Adapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound_layout, parent, false);
        // The width is 50 less than Variables.screen_width (1080 gives a 1030-wide row), and the
        // height wraps the content.
        view.setLayoutParams(new RecyclerView.LayoutParams((Variables.screen_width - 50), RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Local_Sound_Adapter.CustomViewHolder(view);
    }


    /**
     * The view passed is the one actually clicked, either the whole row or its done button, so a
     * receiver can tell the two apart by view id.
     */
    public interface OnItemClickListener {
        void onItemClick(@NonNull View view, int position, @NonNull SoundLocal localSong);
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView songNameView;
        ImageButton favButton;
        ImageButton doneButton;

        public CustomViewHolder(View view) {
            super(view);
            songNameView = view.findViewById(R.id.sound_name);
            TextView descTxt = view.findViewById(R.id.description_txt);
            doneButton = view.findViewById(R.id.done);
            favButton = view.findViewById(R.id.fav_btn);
            favButton.setVisibility(View.GONE);
        }

        /**
         * The listeners are replaced on every bind and capture this call's position and song. The
         * row and the done button both invoke the same callback, and only the view argument
         * differs between them.
         */
        public void bind(final int position, final SoundLocal song, final OnItemClickListener listener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position, song);
                }
            });

            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position, song);
                }
            });

            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
