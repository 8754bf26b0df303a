/*
 * Shows one row per order: the buyer's name and picture, the order status and the creation date.
 * The list passed in is kept by reference, so the owner's in-place changes appear after it calls
 * notifyDataSetChanged. A tap on a row passes that row's order to the listener.
 */
package com.obveNix.Core.CuratorPackage.OrderList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obveNix.Core.CuratorPackage.OrderList.model.ListItem;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

/**
 * Rows of a package's orders: the buyer, the order's status and date; a tap goes to the listener.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    public interface OnOrderClickListener {
        void onOrderClicked(ListItem order);
    }

    private final Context context;
    /**
     * This is the caller's list, not a copy, and it is read on every bind and count.
     */
    private final List<ListItem> orders;
    private final OnOrderClickListener listener;

    public OrderListAdapter(Context context, List<ListItem> orders, OnOrderClickListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListItem order = orders.get(position);
        // The name and picture are set only when the order has a user. The status and date are set
        // in every case.
        if (order.getUser() != null) {
            // The string resource is given the first name and then the last name as its format
            // arguments.
            holder.name.setText(context.getString(R.string.order_buyer_name, order.getUser().getFirstName(), order.getUser().getLastName()));
            // The placeholder drawable shows until the picture loads, or stays if it cannot load.
            Glide.with(context).load(order.getUser().getUserDp()).placeholder(R.drawable.place_holder).into(holder.picture);
        }
        holder.status.setText(order.getOrderStatus());
        holder.date.setText(order.getCreatedAt());
        // The lambda holds the order bound here, and it is replaced on each bind, so a recycled
        // row reports its current order.
        holder.itemView.setOnClickListener(v -> listener.onOrderClicked(order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircularImageView picture;
        TextView name;
        TextView status;
        TextView date;

        /**
         * The four row views are found once per holder, so binding does not look them up again.
         */
        ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.orderUserPicture);
            name = view.findViewById(R.id.orderUserName);
            status = view.findViewById(R.id.orderStatus);
            date = view.findViewById(R.id.orderDate);
        }
    }
}
