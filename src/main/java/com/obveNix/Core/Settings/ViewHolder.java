/*
 * Caches the contest name and amount TextViews of one RecyclerView row, so binding a row does not
 * search its views again.
 */
package com.obveNix.Core.Settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.R;

class ViewHolder extends RecyclerView.ViewHolder {

    TextView contestName;
    TextView contestAmount;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null if the row layout lacks these ids.
        contestName = itemView.findViewById(R.id.contest_name);
        contestAmount = itemView.findViewById(R.id.contest_amount);
        LinearLayout prizeLayout = (LinearLayout) itemView.findViewById(R.id.prize_layout);
    }
}
