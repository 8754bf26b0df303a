/*
 * Builds a legend of expenses: one row per expense with its capitalised name, its percentage, and
 * a swatch tinted with the colour at the same index. colors is indexed by the same position as
 * expensesList, so it needs at least as many entries. Both lists and the activity that inflates
 * project_pie_chart_item rows are held by reference.
 */
package com.obveNix.Core.CoProducer;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.Expenses_list;
import com.obveNix.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class CoProducerProjectPieChartAdapter extends RecyclerView.Adapter<CoProducerProjectPieChartAdapter.ViewHolder> {

    private AppCompatActivity activity;

    /**
     * These empty lists are replaced by the constructor's arguments, so a null passed there is
     * stored as null.
     */
    private ArrayList<Expenses_list> expensesList = new ArrayList<>();

    private ArrayList<Integer> colors = new ArrayList<>();

    public CoProducerProjectPieChartAdapter(AppCompatActivity activity, ArrayList<Expenses_list> expensesList, ArrayList<Integer> colors) {
        this.activity = activity;
        this.expensesList = expensesList;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return expensesList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // capitalize uppercases only the first character, so "travel costs" becomes "Travel
        // costs"; a null name stays null.
        holder.pieChartTextView.setText(StringUtils.capitalize(expensesList.get(position).getName()));
        holder.pieChartPercentageTextView.setText(expensesList.get(position).getPercent()+"%");
        // Alpha is forced to 255 while the RGB parts are kept, so a colour of 0x80FF0000 tints the
        // swatch 0xFFFF0000, fully opaque.
        holder.pieChartImageView.setColorFilter(Color.argb(255, Color.red(colors.get(position)),
                Color.green(colors.get(position)), Color.blue(colors.get(position))));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.project_pie_chart_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pieChartTextView)
        AppCompatTextView pieChartTextView;

        @BindView(R.id.pieChartPercentageTextView)
        AppCompatTextView pieChartPercentageTextView;

        @BindView(R.id.pieChartImageView)
        ImageView pieChartImageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
