/*
 * Shows wallet transactions as rows in a RecyclerView. onCreateViewHolder inflates the row layout,
 * and CustomViewHolder looks up its four text views. onBindViewHolder fills the title, the rupee
 * amount, a reformatted timestamp and a debit/credit label, and colors the amount and label by
 * transaction type. Each bind also attaches a click handler that passes the view, position and
 * item to the listener given to the constructor.
 */
package com.obveNix.Core.Wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.Wallet.model.ListWalletItem;
import com.obveNix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.CustomViewHolder> {

    public Context context;
    List<ListWalletItem> walletItems;
    /**
     * The activity passed as listener is stored in an OnItemClickListener field, so it must
     * implement that interface. The list is kept by reference, and getItemCount and
     * onBindViewHolder read it directly.
     */
    public WalletAdapter(Context context, List<ListWalletItem> walletItems,MyWalletActivity onItemClickListener) {
        this.context = context;
        this.walletItems = walletItems;
        this.listener = onItemClickListener;
    }
    /**
     * Parses an ISO-8601 timestamp with milliseconds and a zone offset or Z. It reformats the
     * timestamp as month-abbreviation, day, year and, when wantTime is true, a 12-hour time with
     * AM/PM. The output formatters set no time zone, so the device's default zone is shown.
     */
    public String convertTime(String inputDate, boolean wantTime){
        String outputDateStr = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(inputDate);

            if(wantTime) {
                SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd yyyy, hh:mm aa", Locale.US);
                outputDateStr = outputFormat.format(date);
            } else {
                SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd yyyy", Locale.US);
                outputDateStr = outputFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }
    @Override
    public int getItemCount() {
        return walletItems.size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position)
    {
        // The click handler captures this position and item, so a tap reports the row as it was at
        // its last bind.
        holder.bind(position,walletItems.get(position),listener);
        ListWalletItem item = walletItems.get(position);
        holder.title.setText(item.getTitle());

        // Only the exact lowercase strings "debit" and "credit" match. Any other type sets no
        // price, so a recycled row keeps the text and color from its previous item.
        if (item.getTransactionType().equals("debit")) {
            holder.price.setTextColor(ContextCompat.getColor(context, R.color.pink));
            holder.price.setText("₹" + item.getPrice());
        } else if (item.getTransactionType().equals("credit")) {
            holder.price.setTextColor(ContextCompat.getColor(context, R.color.in_progress));
            holder.price.setText("₹" + item.getPrice());
        }
        // Rows always show the time as well as the date.
        holder.date.setText(convertTime(item.getDate(),true));



        // The same two-way check picks the localized label and gives it the same color as the
        // amount.
        if (item.getTransactionType().equals("debit")) {
            holder.type.setText(context.getString(R.string.debit));
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.pink));
        } else if (item.getTransactionType().equals("credit")) {
            holder.type.setText(context.getString(R.string.credit));
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.in_progress));
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // With attachToRoot false, the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_transactions, parent, false);
        return new CustomViewHolder(view);
    }

    public WalletAdapter.OnItemClickListener listener;

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position,ListWalletItem item);
    }
    /**
     * Looks up the row's views once per holder so rebinding only sets text, color and the click
     * handler.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder
    {
        TextView title,type,price,date;

        public CustomViewHolder(@NonNull View itemView)
        {
            super(itemView);
            title = itemView.findViewById(R.id.TVtitle);
            type = itemView.findViewById(R.id.TVtype);
            price = itemView.findViewById(R.id.TVprice);
            date = itemView.findViewById(R.id.TVdate);
        }
        public void bind(final int position,final ListWalletItem item, final OnItemClickListener clickListener)
        {
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    clickListener.onItemClick(v,position,item);
                }
            });
        }
    }
}
