/*
 * Lists the options of one form question as either radio buttons or check boxes. A choice mode of
 * 1 shows a radio button per row and keeps a single selectedPosition. Any other value shows check
 * boxes and tracks ticks per position in checkedPositions. When selection is enabled, the boolean
 * array given at construction seeds which rows show as chosen, indexed by position. Each tap is
 * reported to the OnOptionSelect listener with the option and its position.
 */
package com.obveNix.Core.TalentForm;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.TalentForm.TalentFormModel.Options;
import com.obveNix.R;

import java.util.List;

public class TalentFormOptionsAdapter extends RecyclerView.Adapter<TalentFormOptionsAdapter.ViewHolder> {
    private AppCompatActivity activity;
    private List<Options> talentObjectiveList;
    private OnOptionSelect mListener;
    int choiceMode = 1;
    /**
     * -1 matches no position, so every radio button binds unchecked until a row is chosen.
     */
    int selectedPosition = -1;// no selection;
    boolean selectionEnabled =false;
    /**
     * This is read by position on every bind while selection is enabled, so it must be at least as
     * long as the option list.
     */
    boolean[] selectedStates;
    /**
     * Positions that were never clicked read as false.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public TalentFormOptionsAdapter(AppCompatActivity activity, List<Options> talentObjectiveList, int choiceModeType, boolean selectionEnabled, boolean[] selectedStates, OnOptionSelect selectLeagueListener) {
        this.activity = activity;
        this.talentObjectiveList = talentObjectiveList;
        this.choiceMode = choiceModeType;
        this.mListener = selectLeagueListener;
        this.selectionEnabled = selectionEnabled;
        this.selectedStates = selectedStates;
    }


    @Override
    public int getItemCount() {
        return talentObjectiveList.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (choiceMode == 1) {
            // A row whose preset flag is true takes over selectedPosition when it is bound.
            if(selectionEnabled && selectedStates[position]){
                selectedPosition = position;
            }
            holder.optionCheckBox.setVisibility(View.GONE);
            holder.optionRadioButton.setVisibility(View.VISIBLE);
            holder.optionRadioButton.setText(talentObjectiveList.get(position).getTitle());


            holder.optionRadioButton.setChecked(position == selectedPosition);
            holder.optionRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at this bind; notifyDataSetChanged rebinds
                    // every row, so all radio buttons redraw against the new selection.
                    selectedPosition = position;
                    mListener.onOptionRadioSelectionCallBack(talentObjectiveList.get(position) , position);
                    notifyDataSetChanged();
                }
            });

        } else {
            // With selection disabled the checkbox state comes from the checks made in this
            // adapter, so a recycled holder shows the state of its new row.
            if(selectionEnabled){
                if(selectedStates[position]){
                    holder.optionCheckBox.setChecked(true);
                }else{
                    holder.optionCheckBox.setChecked(false);
                }
            }else{
                holder.optionCheckBox.setChecked(checkedPositions.get(position));
            }
            holder.optionRadioButton.setVisibility(View.GONE);
            holder.optionCheckBox.setVisibility(View.VISIBLE);
            holder.optionCheckBox.setText(talentObjectiveList.get(position).getTitle());

            holder.optionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });

            holder.optionCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click has already toggled the box, so isChecked gives the new state,
                    // which is stored before the listener is told.
                    checkedPositions.put(position, holder.optionCheckBox.isChecked());
                    if(holder.optionCheckBox.isChecked()){
                        mListener.onItemCheck(talentObjectiveList.get(position) , position);
                    }else{

                        mListener.onItemUncheck(talentObjectiveList.get(position) , position);
                    }
                }
            });

        }
    }

    @Override
    public TalentFormOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the activity's inflater, using the parent for layout params but without
        // attaching to it.
        View view = activity.getLayoutInflater().inflate(R.layout.talent_form_option_item, parent, false);
        return new TalentFormOptionsAdapter.ViewHolder(view);
    }


    public interface OnOptionSelect {
        void onOptionRadioSelectionCallBack(Options obj , int pos);
        void onItemCheck(Options obj , int pos);
        void onItemUncheck(Options obj , int pos);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optionCheckBox)
        AppCompatCheckBox optionCheckBox;

        @BindView(R.id.optionRadioButton)
        AppCompatRadioButton optionRadioButton;

        public ViewHolder(View view) {
            super(view);
            // Binds against itemView, which is the same view passed to super.
            ButterKnife.bind(this, itemView);
        }
    }
}
