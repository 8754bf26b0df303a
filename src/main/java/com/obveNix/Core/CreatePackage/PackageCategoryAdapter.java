/*
 * Lists package categories as buttons, with one selection at a time. A tap stores the row index in
 * selectedPosition, passes the index and category to the listener, and then refreshes every row so
 * that only that index is drawn as selected. selectedPosition starts at -1, so no button is
 * selected until the first tap. The activity argument is not stored.
 */
package com.obveNix.Core.CreatePackage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CreatePackage.model.PackageCategory;
import com.obveNix.R;

import java.util.ArrayList;

public class PackageCategoryAdapter extends RecyclerView.Adapter<PackageCategoryAdapter.ViewHolder> {
    ArrayList<PackageCategory> categories;
    PackageCategoryClick clickListener;
    int selectedPosition = -1;

    public PackageCategoryAdapter(CreatePackageActivity activity, ArrayList<PackageCategory> categories, PackageCategoryClick clickListener) {
        this.categories = categories;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind sets the selected state explicitly, true or false, so a recycled button cannot
        // carry over the selected look of the row it showed before.
        if (position == selectedPosition) {
            holder.BTNitem.setSelected(true);
        } else
            holder.BTNitem.setSelected(false);
        holder.BTNitem.setText(categories.get(position).getTitle());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packagecategory, parent, false);
        return new ViewHolder(view);
    }

    interface PackageCategoryClick {
        void onClick(int pos, PackageCategory category);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.BTNitem)
        Button BTNitem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            BTNitem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            // Skips taps on a row that currently has no adapter position, so -1 is never stored as
            // the selection or passed on.
            if (position == RecyclerView.NO_POSITION) return;
            selectedPosition = position;
            clickListener.onClick(selectedPosition, categories.get(getAbsoluteAdapterPosition()));
            // Rebinds every row, and that is what clears the old selection. For example, moving
            // the selection from 2 to 5 redraws row 2 as unselected and row 5 as selected.
            notifyDataSetChanged();
        }
    }
}
