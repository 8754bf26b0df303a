/*
 * Lists payment types as buttons, with one selection at a time, in the same way as the category
 * list. A tap records the row index, tells the listener the index and the payment type, and
 * refreshes all rows so only the recorded index appears selected. With the starting value of -1,
 * nothing is selected until the first tap. The constructor's activity argument is not kept.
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

import com.obveNix.Core.CreatePackage.model.PaymentType;
import com.obveNix.R;

import java.util.ArrayList;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.ViewHolder> {

    ArrayList<com.obveNix.Core.CreatePackage.model.PaymentType> paymentTypes;
    PaymentTypeClick clickListener;
    int selectedPosition = -1;


    public PaymentTypeAdapter(CreatePackageActivity activity, ArrayList<PaymentType> paymentTypes, PaymentTypeClick clickListener) {
        this.paymentTypes = paymentTypes;
        this.clickListener = clickListener;

    }

    @Override
    public int getItemCount() {
        return paymentTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Setting both true and false on every bind keeps recycled buttons from showing a stale
        // selection.
        if (position == selectedPosition) {
            holder.BTNitem.setSelected(true);
        } else
            holder.BTNitem.setSelected(false);
        holder.BTNitem.setText(paymentTypes.get(position).getTitle());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the category list's row layout, so both lists share the button look and the BTNitem
        // id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packagecategory, parent, false);
        return new ViewHolder(view);
    }

    interface PaymentTypeClick {
        void onClick(int pos, PaymentType paymentType);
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
            // Whatever the binding position returns is stored as the selection and passed to the
            // listener. The payment type is then looked up by absolute position, and the full
            // refresh that follows redraws the previously selected row as unselected.
            selectedPosition = getBindingAdapterPosition();
            clickListener.onClick(selectedPosition, paymentTypes.get(getAbsoluteAdapterPosition()));
            notifyDataSetChanged();
        }
    }
}
