/*
 * Feeds paged Results into a RecyclerView and picks a data-binding layout for each row from that
 * item's formatted data type. The paging base class takes each new page and diffs it using
 * DIFF_CALLBACK. RecyclerView then asks getItemViewType for a view type code and passes that code
 * to onCreateViewHolder. onCreateViewHolder inflates the matching layout and wraps its binding in
 * a FeedViewHolder. FeedViewHolder.bind writes one value into one binding variable and applies it
 * at once.
 */
package com.obveNix.app.landing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.R;
import com.obveNix.app.model.Results;

import java.util.Objects;

public class FeedItemAdapterPaging extends PagedListAdapter<Results, FeedItemAdapterPaging.FeedViewHolder> {

    /**
     * Each code selects one layout in onCreateViewHolder. Contest and movie updates share code 0,
     * so both use the same layout.
     */
    private static final int CONTEST_MOVIE_VIEW = 0;
    private static final int STATUS_UPDATE_VIEW = 1;
    private static final int PARTICIPATION_UPDATE_IMAGE_VIEW = 2;
    private static final int PARTICIPATION_UPDATE_VIDEO_VIEW = 3;
    private static final int PARTICIPATION_UPDATE_TEXT_VIEW = 4;
    private static final int USER_IMAGE_VIEW = 5;
    private static final int USER_VIDEO_VIEW = 6;
    private static final int USER_MEDIA_VIDEO_VIEW = 7;
    private static final int USER_MEDIA_IMAGE_VIEW = 8;
    private static final int TEXT_VIEW = 9;
    private Context mContext;
    /**
     * Items are matched by id. Because Objects.equals is used, two items whose ids are both null
     * count as the same item.
     */
    private static DiffUtil.ItemCallback<Results> DIFF_CALLBACK = new DiffUtil.ItemCallback<Results>() {
        @Override
        public boolean areItemsTheSame(@NonNull Results oldItem, @NonNull Results newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        // Contents are never reported equal. Any item that keeps its id in a new page is therefore
        // treated as changed and rebound.
        @Override
        public boolean areContentsTheSame(@NonNull Results oldItem, @NonNull Results newItem) {
            return false;
        }
    };

    public FeedItemAdapterPaging(Context context) {
        super(DIFF_CALLBACK);
        this.mContext = context;
    }

    /**
     * Compares the item's data type without regard to case, checking the candidates in order. Two
     * types check a second field. For example, "Participant_Update" with contest file type "VIDEO"
     * gives PARTICIPATION_UPDATE_VIDEO_VIEW (3).
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("contest_update")) {
            return CONTEST_MOVIE_VIEW;
        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("movie_update")) {
            return CONTEST_MOVIE_VIEW;
        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("status_update")) {
            return STATUS_UPDATE_VIEW;
        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("participant_update")) {
            // A participant update whose file type is neither image nor video gets the text
            // participation layout.
            if (getItem(position).getFormattedData().getContestFileType().equalsIgnoreCase("image")) {
                return PARTICIPATION_UPDATE_IMAGE_VIEW;
            } else if (getItem(position).getFormattedData().getContestFileType().equalsIgnoreCase("video")) {
                return PARTICIPATION_UPDATE_VIDEO_VIEW;
            } else {
                return PARTICIPATION_UPDATE_TEXT_VIEW;
            }
        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("user_image")) {
            return USER_IMAGE_VIEW;
        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("user_video")) {
            return USER_VIDEO_VIEW;
        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("user_media")) {
            // A user_media item whose media type is neither video nor image leaves this branch and
            // reaches the -1 return.
            if (getItem(position).getFormattedData().getUserMediaType().equalsIgnoreCase("video")) {
                return USER_MEDIA_VIDEO_VIEW;
            } else if (getItem(position).getFormattedData().getUserMediaType().equalsIgnoreCase("image")) {
                return USER_MEDIA_IMAGE_VIEW;
            }

        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("text")) {
            return TEXT_VIEW;
        }

        // Any unmatched type ends up as -1. onCreateViewHolder has no case for -1, so its default
        // branch inflates the generic item_feed layout.
        return -1;
    }

    /**
     * Every branch inflates with attachToParent false, because RecyclerView adds the row view to
     * the parent itself.
     */
    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;

        switch (viewType) {
            case TEXT_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_text, parent, false);
                return new FeedViewHolder(binding);

            case PARTICIPATION_UPDATE_TEXT_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_participation_update_text, parent, false);
                return new FeedViewHolder(binding);

            case PARTICIPATION_UPDATE_IMAGE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_participation_update_image, parent, false);
                return new FeedViewHolder(binding);

            case PARTICIPATION_UPDATE_VIDEO_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_participation_update_video, parent, false);
                return new FeedViewHolder(binding);

            case CONTEST_MOVIE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_contest_movie_update, parent, false);
                return new FeedViewHolder(binding);

            case STATUS_UPDATE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_status_update, parent, false);
                return new FeedViewHolder(binding);

            case USER_IMAGE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_user_image, parent, false);
                return new FeedViewHolder(binding);

            case USER_MEDIA_IMAGE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_user_media_image, parent, false);
                return new FeedViewHolder(binding);

            case USER_MEDIA_VIDEO_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_user_media_video, parent, false);
                return new FeedViewHolder(binding);

            case USER_VIDEO_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_user_video, parent, false);
                return new FeedViewHolder(binding);

            default:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed, parent, false);
                return new FeedViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FeedViewHolder holder, int position) {
    }

    /**
     * Keeps the generic binding, so one holder class serves every layout. Callers choose the
     * variable id that matches the inflated layout.
     */
    class FeedViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public FeedViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new value immediately rather than on the next frame.
         * This means a recycled row never shows its previous item's data.
         */
        public void bind(Object data, int variable) {
            binding.setVariable(variable, data);
            binding.executePendingBindings();
        }
    }
}
