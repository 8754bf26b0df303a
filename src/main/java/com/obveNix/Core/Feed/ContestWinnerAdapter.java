/*
 * Shows one avatar per contest winner, each loaded with Picasso and clickable so that the winner's
 * contest value reaches OnWinnerClickListener. getItemViewType gives WINNER_TYPE for every
 * position, so each row is inflated and bound as a winner item. The adapter still reports one row
 * until setWinnerResults supplies a non-empty list, and for an empty list that row hides its image
 * container. The caller must notify the adapter after setting results.
 */
package com.obveNix.Core.Feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.Feed.Model.WinnerResult;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ContestWinnerAdapter extends RecyclerView.Adapter<ContestWinnerAdapter.ViewHolder> {

    private static final int WINNER_TYPE = 1;
    private static final int CONTEST_TYPE = 0;

    /**
     * Set only through setWinnerResults and null until then.
     */
    ArrayList<WinnerResult> winnerResults;
    OnWinnerClickListener winnerClickListener;
    OnContestsClickListener contestsClickListener;

    public ContestWinnerAdapter(Context context, OnWinnerClickListener winnerClickListener, OnContestsClickListener contestsClickListener) {
        this.winnerClickListener = winnerClickListener;
        this.contestsClickListener = contestsClickListener;
    }

    public interface OnWinnerClickListener {
        void onWinnerClick(int contents);
    }

    public interface OnContestsClickListener {
        void onContestsClick();
    }

    @Override
    public int getItemCount() {
        // Count never drops below one: null or empty gives 1, otherwise the list size, so three
        // winners give three rows.
        int count = 1;
        if (winnerResults != null) {
            if (winnerResults.size() == 0) {
                count = 1;
            } else {
                count = winnerResults.size();
            }
        }
        return count;
    }

    public void setWinnerResults(ArrayList<WinnerResult> winnerResults) {
        this.winnerResults = winnerResults;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case CONTEST_TYPE:
                break;
            case WINNER_TYPE:
                ViewHolderWinner holderWinner = (ViewHolderWinner) holder;
                // With a null list the single row is bound with nothing loaded, and the container
                // keeps its inflated visibility.
                if (winnerResults != null) {
                    if (winnerResults.isEmpty()) {
                        holderWinner.winnerImageContainer.setVisibility(View.GONE);
                    } else {
                        holderWinner.winnerImageContainer.setVisibility(View.VISIBLE);
                    }
                    if (winnerResults != null && !winnerResults.isEmpty()) {
                        // position indexes winnerResults directly, so each row shows the winner at
                        // the same index.
                        Picasso.get().load(winnerResults.get(position).getUser().getProfile_pic_url())
                                .placeholder(R.mipmap.ic_dk)
                                .into(holderWinner.winnerImage);
                        holderWinner.winnerImage.setOnClickListener(view -> {
                            // The click is forwarded with the position captured at bind time.
                            notifyWinnerClicked(position, view);
                        });
                    }
                }
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case CONTEST_TYPE:
                return null;
            case WINNER_TYPE:
                return new ViewHolderWinner(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_contest_winner_item, viewGroup, false));
        }
        return null;
    }

    private void notifyWinnerClicked(int position, View view) {
        // Passes the winner's contest value rather than the row position.
        winnerClickListener.onWinnerClick(winnerResults.get(position).getContest());
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches give WINNER_TYPE, so position 0 and every other position bind the same
        // way.
        switch (position) {
            case 0:
                return WINNER_TYPE;
            default:
                return WINNER_TYPE;
        }
    }

    class ViewHolderContest extends ViewHolder {
        protected ViewHolderContest() {

            super(null);
        }
    }

    class ViewHolderWinner extends ViewHolder {
        CircularImageView winnerImage;
        /**
         * Hidden when the winner list is empty, visible otherwise.
         */
        LinearLayout winnerImageContainer;

        public ViewHolderWinner(View view) {
            super(view);
            winnerImage = view.findViewById(R.id.contest_winner);
            winnerImageContainer = view.findViewById(R.id.linear_winnerImg);

        }
    }

    /**
     * Common holder type, so the adapter can hand out either subclass from onCreateViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
        }

    }
}
