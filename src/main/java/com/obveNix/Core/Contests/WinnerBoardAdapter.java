/*
 * Builds the winner board rows from a WinnerModel. Row 0 is the critique winner, and rows 1 to 3
 * show the first, second and third prize groups, each with its own horizontal list of winners.
 * Rows from 4 on show one winner each from a flattened list. updateData stores the model and fills
 * that list from the result groups at index 3 and beyond, and getItemCount counts those groups the
 * same way. getItemViewType maps positions to the three row kinds that onCreateViewHolder inflates
 * and onBindViewHolder fills.
 */
package com.obveNix.Core.Contests;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Contests.Model.WinnerModel;
import com.obveNix.Core.Contests.Model.Winners;
import com.obveNix.Core.Contests.Model.WinnersResults;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

public class WinnerBoardAdapter extends RecyclerView.Adapter<WinnerBoardAdapter.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; the values only need to differ from each other.
     */
    private static final int CRITIQUE_SECTION = 100;
    private static final int FIRST_SECTION = 200;
    private static final int FORTH_SECTION = 300;

    /**
     * Replaced on each updateData; while it is null, getItemCount returns 0.
     */
    WinnerModel winnerModel;
    Context context;
    /**
     * Winners from result groups at index 3 and later, flattened in order; row p from 4 on shows
     * winners.get(p - 4).
     */
    ArrayList<Winners> winners = new ArrayList<>();

    public WinnerBoardAdapter(WinnerModel winnerModel, Context context) {
        this.winnerModel = winnerModel;
        this.context = context;

    }

    private void openCritiqueProfile(View v) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        // The user id is passed as a string extra, so id 17 becomes "17".
        intent.putExtra("user_id", winnerModel.getCritique().getUser().getId() + "");
        context.startActivity(intent);
    }

    private void openWinnerProfile(Winners winners, View v) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("user_id", winners.getUser().getId() + "");
        context.startActivity(intent);
    }

    void updateData(WinnerModel winnerModel) {
        Gson gson = new Gson();
        String winnerString = winnerModel.getResults().size() + " count " + winnerModel.getCount() + gson.toJson(winnerModel) + "  *************** ";
        // Cleared first so that updating again with the accumulated model rebuilds the list
        // instead of adding duplicates.
        winners.clear();
        this.winnerModel = winnerModel;
        if (winnerModel != null) {
            // Groups 0 to 2 are drawn as prize rows 1 to 3, so only groups from index 3 feed the
            // flattened list, and only when count is above 3.
            if (winnerModel.getCount() > 3) {
                for (int i = 3; i < winnerModel.getResults().size(); i++) {
                    winners.addAll(winnerModel.getResults().get(i).getWinners());
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        if (winnerModel != null) {
            // A count of 0 with a critique present does not return here; it gives 1 row through
            // the next check.
            if (winnerModel.getCount() == 0 && winnerModel.getCritique() == null)
                return 0;
            // Below 3 the row count is one critique row plus count rows; for example, count 2
            // gives 3 rows.
            if (winnerModel.getCount() < 3)
                return winnerModel.getCount() + 1;
            else {
                Gson gson = new Gson();
                String winnerString = gson.toJson(winnerModel) + "  *************** ";
                // The starting 4 covers the critique row and the three prize rows, and each group
                // from index 3 adds one row per winner; for example, groups 3 and 4 with 2 and 1
                // winners give 4 + 2 + 1 = 7.
                int count = 4;
                for (int i = 3; i < winnerModel.getResults().size(); i++) {
                    count += winnerModel.getResults().get(i).getWinners().size();
                }
                return count;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cases follow the same positions as getItemViewType, so each cast matches the holder
        // created for that position's type.
        switch (position) {
            case 0:
                CritiqueViewHolder critiqueViewHolder = (CritiqueViewHolder) holder;
                // Only a critique that has a position is shown as announced, with its name,
                // picture, amount and a tap that opens the profile.
                if (winnerModel.getCritique() != null && winnerModel.getCritique().getPosition() != null) {
                    critiqueViewHolder.notAnnouncedText.setVisibility(View.GONE);
                    critiqueViewHolder.itemView.setVisibility(View.VISIBLE);
                    critiqueViewHolder.itemView.setLayoutParams(critiqueViewHolder.originalParams);
                    critiqueViewHolder.winnerName.setVisibility(View.VISIBLE);
                    critiqueViewHolder.profileImage.setVisibility(View.VISIBLE);
                    critiqueViewHolder.winnerName.setText(winnerModel.getCritique().getUser().getNickname());
                    critiqueViewHolder.prizeAmount.setText(" ₹ " + winnerModel.getCritique().getMoney());
                    Glide.with(context).load(winnerModel.getCritique().getUser().getProfilePicUrl()).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(critiqueViewHolder.profileImage);
                    critiqueViewHolder.itemView.setOnClickListener(v -> openCritiqueProfile(v));
                } else {
                    critiqueViewHolder.notAnnouncedText.setVisibility(View.VISIBLE);
                    critiqueViewHolder.winnerName.setVisibility(View.GONE);
                    critiqueViewHolder.profileImage.setVisibility(View.GONE);
                    critiqueViewHolder.prizeAmount.setText(" ₹ " + 0);
                    // An unannounced critique row is hidden and sized to 0x0 so it takes no space;
                    // the announced branch restores the row's visibility and its original layout
                    // parameters when this holder is bound again.
                    critiqueViewHolder.itemView.setVisibility(View.GONE);
                    critiqueViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                break;
            case 1:
            case 2:
            case 3:
                FirstPrizeViewHolder firstViewHolder = (FirstPrizeViewHolder) holder;
                // Prize row p shows result group p - 1, so rows 1, 2 and 3 use groups 0, 1 and 2.
                WinnersResults results = winnerModel.getResults().get(position - 1);
                // A new horizontal layout manager and a new adapter are created for the nested
                // winners list on every bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                firstViewHolder.winnersList.setLayoutManager(layoutManager);
                WinnersListAdapter winnersListAdapter = new WinnersListAdapter(context, results.getWinners());
                firstViewHolder.winnersList.setAdapter(winnersListAdapter);
                // The amount comes from the group's first winner and is formatted with no
                // decimals, so 1500.0 shows as "1500".
                String price = String.format("%.0f", results.getWinners().get(0).getMoney());
                String prize = " ₹ " + price;
                firstViewHolder.prizeAmount.setText(" ₹ " + price);

                // The title and background gradient follow the row: 1 is first, 2 is second, and
                // the remaining case here, 3, is third.
                if (position == 1) {
                    firstViewHolder.prizeTitle.setText("FIRST PRIZE");
                    firstViewHolder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.first_prize_bg_gradient));
                } else if (position == 2) {
                    firstViewHolder.prizeTitle.setText("SECOND PRIZE");
                    firstViewHolder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.second_prize_bg_gradient));
                } else {
                    firstViewHolder.prizeTitle.setText("THIRD PRIZE");
                    firstViewHolder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.third_prize_bg_gradient));
                }

                break;
            default:
                if (position >= 4) {
                    ForthPrizeViewHolder forthPrizeViewHolder = (ForthPrizeViewHolder) holder;
                    Winners winners = this.winners.get(position - 4);
                    forthPrizeViewHolder.winnerName.setText(winners.getUser().getNickname());
                    forthPrizeViewHolder.prizeAmount.setText("₹ " + winners.getMoney());
                    // The rank label adds "th Prize" to the winner's position, so position 5 shows
                    // "5th Prize".
                    forthPrizeViewHolder.winnerRank.setText(winners.getPosition() + "th Prize");
                    forthPrizeViewHolder.points.setText("Prize money");

                    Glide.with(context).load(winners.getUser().getProfilePicUrl()).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(forthPrizeViewHolder.profileImage);

                    // The lambda captures this row's winner, so a tap opens that winner's profile.
                    forthPrizeViewHolder.itemView.setOnClickListener(v -> openWinnerProfile(winners, v));

                }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder;
        // Any view type other than the critique and first-section codes gets the single-winner
        // leaderboard layout.
        if (viewType == CRITIQUE_SECTION) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View movieBasicInfo = inflater.inflate(R.layout.item_winner_board_critique_new, viewGroup, false);
            viewHolder = new CritiqueViewHolder(movieBasicInfo);

        } else if (viewType == FIRST_SECTION) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View movieBasicInfo = inflater.inflate(R.layout.item_winner_board_first_new, viewGroup, false);
            viewHolder = new FirstPrizeViewHolder(movieBasicInfo);
        } else {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View movieBasicInfo = inflater.inflate(R.layout.leader_board_item, viewGroup, false);
            viewHolder = new ForthPrizeViewHolder(movieBasicInfo);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return CRITIQUE_SECTION;
            case 1:
            case 2:
            case 3:
                return FIRST_SECTION;
            default:
                return FORTH_SECTION;
        }
    }

    /**
     * A common base type lets onCreateViewHolder return any of the three holders, which
     * onBindViewHolder then casts by position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class CritiqueViewHolder extends ViewHolder {
        TextView notAnnouncedText, winnerName, prizeAmount;
        CircularImageView profileImage;
        ViewGroup.LayoutParams originalParams;

        CritiqueViewHolder(@NonNull View itemView) {
            super(itemView);
            notAnnouncedText = itemView.findViewById(R.id.not_announced);
            winnerName = itemView.findViewById(R.id.winner_name);
            prizeAmount = itemView.findViewById(R.id.prize_amount);
            profileImage = itemView.findViewById(R.id.winnerProfileImage);
            // Keeps the inflated layout params so that an announced bind can replace the 0x0
            // params of a collapsed critique row.
            originalParams = itemView.getLayoutParams();
        }
    }

    /**
     * Holder for the three prize rows: a title, an amount, a top layout that takes the rank's
     * gradient, and a nested list of the group's winners.
     */
    class FirstPrizeViewHolder extends ViewHolder {
        TextView prizeTitle, prizeAmount;
        RecyclerView winnersList;
        ConstraintLayout topLayout;

        FirstPrizeViewHolder(@NonNull View itemView) {
            super(itemView);
            prizeTitle = itemView.findViewById(R.id.contest_prize);
            prizeAmount = itemView.findViewById(R.id.prize_amount);
            topLayout = itemView.findViewById(R.id.top);
            winnersList = itemView.findViewById(R.id.winnersRecyclerView);
        }
    }


    /**
     * Holder for one winner from the fourth prize on, showing a picture, name, rank label and
     * amount.
     */
    class ForthPrizeViewHolder extends ViewHolder {
        CircularImageView profileImage;
        TextView winnerName, winnerRank, prizeAmount, points;


        ForthPrizeViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.leader_board_ProfileImageView);
            winnerName = itemView.findViewById(R.id.winner_name);
            winnerRank = itemView.findViewById(R.id.winner_rank);
            prizeAmount = itemView.findViewById(R.id.prize_amount);
            points = itemView.findViewById(R.id.points);
        }
    }

}
