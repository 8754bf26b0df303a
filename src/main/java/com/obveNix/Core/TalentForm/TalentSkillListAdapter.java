/*
 * Shows skill rows in a RecyclerView, each with a capitalised title and a checkbox mirroring the
 * skill's selected flag, and narrows the rows to titles containing a search text. The adapter
 * keeps the full list it was given and a shown list, and the filter replaces only the shown list,
 * so row positions and full-list positions can differ. Every tick or row tap is turned back into a
 * full-list index before the listener hears of it, and storing the new selection is left to the
 * listener.
 */
package com.obveNix.Core.TalentForm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.TalentForm.TalentFormModel.TalentSkillModel;
import com.obveNix.R;

import java.util.ArrayList;
import java.util.List;

public class TalentSkillListAdapter extends RecyclerView.Adapter<TalentSkillListAdapter.ViewHolder> implements Filterable {

    private AppCompatActivity activity;
    /**
     * The list given at construction; it is never replaced here, and the filter reads it to build
     * each new shown list.
     */
    private List<TalentSkillModel> talentSkillsList;
    /**
     * What the rows display; it starts as the very same list object as talentSkillsList and is
     * swapped by setTimelineData.
     */
    private List<TalentSkillModel> talentSkillsListFiltered;
    private OnItemSelect mListener;

    public TalentSkillListAdapter(AppCompatActivity activity, List<TalentSkillModel> talentSkillsList,
                                  OnItemSelect listener) {

        this.activity = activity;
        this.talentSkillsList = talentSkillsList;
        this.talentSkillsListFiltered = talentSkillsList;
        this.mListener = listener;
    }

    /**
     * Told of every checkbox change, with the position of the skill in the list the adapter was
     * given, whatever the filter shows.
     */
    public interface OnItemSelect {
        void onItemSelectionCallBack(int position, boolean isTrue);
    }

    /**
     * Lower-cases the text, splits on single spaces and upper-cases the first letter of each
     * non-empty word, so runs of spaces collapse to one: "hello  WORLD" splits to ["hello", "",
     * "world"] and returns "Hello World", and an empty title returns an empty string.
     */
    @NonNull
    public static String capitalizeWord(@NonNull final String string) {
        final String words[] = string.toLowerCase().split(" ");
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < words.length; i++) {
            final String word = words[i];

            if (i > 0 && word.length() > 0) {
                sb.append(" ");
            }

            // Empty words come from repeated spaces or an empty title
            if (word.length() > 0) {
                final String cap = word.substring(0, 1).toUpperCase() + word.substring(1);
                sb.append(cap);
            }
        }

        return sb.toString();
    }

    /**
     * Reports the checkbox's state after the click; pos is already a full-list index worked out by
     * the caller.
     */
    private void onOptionCheckBoxClicked(ViewHolder holder, int pos, View v) {
        if (holder.optionCheckBox.isChecked()) {
            mListener.onItemSelectionCallBack(pos, true);
        } else {
            mListener.onItemSelectionCallBack(pos, false);
        }
    }

    /**
     * A tap anywhere on the row toggles the checkbox by hand; setChecked does not fire the
     * checkbox's click listener, so the listener hears of the change once, from here.
     */
    private void onItemClicked(ViewHolder holder, View v) {
        if (holder.optionCheckBox.isChecked()) {
            holder.optionCheckBox.setChecked(false);
            mListener.onItemSelectionCallBack(skillIndex(holder.getAdapterPosition()), false);
        } else {
            holder.optionCheckBox.setChecked(true);
            mListener.onItemSelectionCallBack(skillIndex(holder.getAdapterPosition()), true);
        }
    }

    /** The place in the full list of the skill shown at this position, whatever the filter shows. */
    private int skillIndex(int shownPosition) {
        // indexOf compares with equals and returns the first match, so among equal entries the
        // first one's index is reported.
        return talentSkillsList.indexOf(talentSkillsListFiltered.get(shownPosition));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread; an empty query gives back the full list
                // object itself, otherwise a new list of the entries whose title contains the
                // query, ignoring case, in full-list order.
                String charString = charSequence.toString();
                List<TalentSkillModel> resultList;
                if (charString.isEmpty()) {
                    resultList = new ArrayList<>();
                    resultList = talentSkillsList;
                } else {
                    resultList = new ArrayList<>();
                    List<TalentSkillModel> filteredList = new ArrayList<>();
                    for (TalentSkillModel row : talentSkillsList) {
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, where swapping the shown list and notifying the
                // RecyclerView is allowed.
                setTimelineData((List<TalentSkillModel>) filterResults.values);
            }
        };
    }

    @Override
    public int getItemCount() {
        return talentSkillsListFiltered.size();
    }

    /**
     * Replaces the shown list and redraws every row; the full list is untouched, so indexes passed
     * to the listener keep their meaning.
     */
    public void setTimelineData(List<TalentSkillModel> talentList) {
        this.talentSkillsListFiltered = talentList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.talentSkillTitleTextView.setText(capitalizeWord(talentSkillsListFiltered.get(position).getTitle()));

        // Rows are recycled, so the checkbox is set both ways on each bind; leaving one branch out
        // would carry a tick over from an earlier row.
        if (talentSkillsListFiltered.get(position).isSelected()) {

            holder.optionCheckBox.setChecked(true);
        } else {

            holder.optionCheckBox.setChecked(false);
        }

        holder.optionCheckBox.setOnClickListener((View v) -> {

            onOptionCheckBoxClicked(holder, skillIndex(position), v);
        });
        holder.itemView.setOnClickListener((View v) -> {

            onItemClicked(holder, v);
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optionCheckBox)
        CheckBox optionCheckBox;
        @BindView(R.id.container)
        ConstraintLayout container;
        @BindView(R.id.talentSkillTitleTextView)
        AppCompatTextView talentSkillTitleTextView;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public TalentSkillListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = activity.getLayoutInflater().inflate(R.layout.custom_talent_applying_for_list_item, parent, false);
        return new ViewHolder(view);
    }
}
