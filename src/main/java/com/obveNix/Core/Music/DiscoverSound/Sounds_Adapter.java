/*
 * Shows one row per category: a titled header above a horizontal grid of its sounds, driven by a
 * new Sound_Items_Adapter. Clicks from that inner adapter pass through notifyItemClick to this
 * adapter's listener unchanged.
 */
package com.obveNix.Core.Music.DiscoverSound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.obveNix.R;

import java.util.ArrayList;

public class Sounds_Adapter extends RecyclerView.Adapter<Sounds_Adapter.CustomViewHolder> {
    ArrayList<Sound_catagory_Get_Set> categories;
    public Context context;
    public OnItemClickListener listener;

    public Sounds_Adapter(Context context, ArrayList<Sound_catagory_Get_Set> categories, OnItemClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        // Non-recyclable holders mean each category row keeps its own inner list, adapter and snap
        // helper.
        holder.setIsRecyclable(false);

        Sound_catagory_Get_Set category = categories.get(position);

        holder.titleView.setText(category.catagory);

        Sound_Items_Adapter adapter = new Sound_Items_Adapter(context, category.sounds, this::notifyItemClick);


        LinearLayoutManager layoutManager;

        // In horizontal orientation the span count is the number of grid rows: 1 sound gives 1
        // row, 2 give 2, and 0 or 3 and more give 3, so 7 sounds fill columns of 3, 3 and 1.
        if (category.sounds.size() == 1) {
            layoutManager = new GridLayoutManager(context, 1);

        } else if (category.sounds.size() == 2) {
            layoutManager = new GridLayoutManager(context, 2);

        } else {
            layoutManager = new GridLayoutManager(context, 3);
        }

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.listView.setLayoutManager(layoutManager);

        holder.listView.setAdapter(adapter);

        SnapHelper helper = new LinearSnapHelper();
        helper.findSnapView(layoutManager);
        // The snap helper settles the horizontal scroll on the item closest to the centre after a
        // fling.
        helper.attachToRecyclerView(holder.listView);

    }

    @NonNull
    @Override
    public Sounds_Adapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_sound_layout, parent, false);
        return new CustomViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Sounds_GetSet s);
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView titleView;
        RecyclerView listView;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            // Puts the music icon at the start of each title.
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_music_for_text, 0, 0, 0);
            listView = itemView.findViewById(R.id.horizontal_recylerview);
        }


    }

    /**
     * The position passed on counts sounds within the category, not categories.
     */
    private void notifyItemClick(View view, int position, Sounds_GetSet s) {

        listener.onItemClick(view, position, s);

    }


}
