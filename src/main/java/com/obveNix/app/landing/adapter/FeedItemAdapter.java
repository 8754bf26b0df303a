/*
 * RecyclerView adapter for feed Results that picks one of ten layouts per item. getItemViewType
 * maps each item's data type to a view-type constant; participant and user-media items also use
 * their file or media type. onCreateViewHolder inflates the matching data-binding layout and wraps
 * it in a FeedViewHolder. FeedViewHolder.bind sets one binding variable and applies it at once.
 * The list differ matches items by their id.
 */
package com.obveNix.app.landing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.R;
import com.obveNix.app.landing.ActionListeners;
import com.obveNix.app.model.Results;

import java.util.Objects;

public class FeedItemAdapter extends ListAdapter<Results, FeedItemAdapter.FeedViewHolder> {

    /**
     * The view-type constants run from 0 to 9 and must stay distinct and match the cases in
     * onCreateViewHolder. The value -1 from getItemViewType is not among them, so it goes to the
     * default layout.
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
    /**
     * Items are matched by id using null-tolerant Objects.equals. The content check also compares
     * only ids, so an item whose id is unchanged counts as unchanged even if its other fields
     * differ.
     */
    private static DiffUtil.ItemCallback<Results> DIFF_CALLBACK = new DiffUtil.ItemCallback<Results>() {
        @Override
        public boolean areItemsTheSame(@NonNull Results oldItem, @NonNull Results newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Results oldItem, @NonNull Results newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };
    private Context mContext;

    public FeedItemAdapter(Context context) {
        super(DIFF_CALLBACK);
    }

    @Override
    public int getItemViewType(int position) {
        // All comparisons ignore case, and the formatted data and its data type must be non-null.
        // contest_update and movie_update share the same layout.
        if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("contest_update"))
            return CONTEST_MOVIE_VIEW;
        else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("movie_update"))
            return CONTEST_MOVIE_VIEW;
        else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("status_update"))
            return STATUS_UPDATE_VIEW;
        else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("participant_update")) {
            // For participant_update items the contest file type must be non-null: image gives 2,
            // video gives 3, and anything else gives 4, the text layout.
            if (getItem(position).getFormattedData().getContestFileType().equalsIgnoreCase("image"))
                return PARTICIPATION_UPDATE_IMAGE_VIEW;
            else if (getItem(position).getFormattedData().getContestFileType().equalsIgnoreCase("video"))
                return PARTICIPATION_UPDATE_VIDEO_VIEW;
            else return PARTICIPATION_UPDATE_TEXT_VIEW;
        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("user_image"))
            return USER_IMAGE_VIEW;
        else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("user_video"))
            return USER_VIDEO_VIEW;
        else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("user_media")) {
            // A user_media item whose media type is neither video nor image falls through to -1.
            if (getItem(position).getFormattedData().getUserMediaType().equalsIgnoreCase("video"))
                return USER_MEDIA_VIDEO_VIEW;
            else if (getItem(position).getFormattedData().getUserMediaType().equalsIgnoreCase("image"))
                return USER_MEDIA_IMAGE_VIEW;
        } else if (getItem(position).getFormattedData().getDataType().equalsIgnoreCase("text"))
            return TEXT_VIEW;
        // Reached for user_media with another media type or for any unlisted data type;
        // onCreateViewHolder then inflates the generic item_feed layout.
        return -1;
    }

    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // Each layout is inflated with the parent's context and attachToRoot false, because
        // RecyclerView attaches item views itself.
        switch (viewType) {
            case CONTEST_MOVIE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_contest_movie_update, parent, false);
                break;

            case STATUS_UPDATE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_status_update, parent, false);

                break;

            case PARTICIPATION_UPDATE_IMAGE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_participation_update_image, parent, false);
                break;

            case PARTICIPATION_UPDATE_VIDEO_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_participation_update_video, parent, false);
                break;

            case PARTICIPATION_UPDATE_TEXT_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_participation_update_text, parent, false);
                break;

            case USER_IMAGE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_user_image, parent, false);
                break;

            case USER_VIDEO_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_user_video, parent, false);
                break;

            case USER_MEDIA_VIDEO_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_user_media_video, parent, false);
                break;

            case USER_MEDIA_IMAGE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_user_media_image, parent, false);
                break;

            case TEXT_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed_text, parent, false);
                break;

            default:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feed, parent, false);
        }
        FeedViewHolder feedViewHolder = new FeedViewHolder(binding);
        ActionListeners actionListeners = new ActionListeners(parent.getContext());
        return feedViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedViewHolder holder, int position) {

    }

    class FeedViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public FeedViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * variableId is a generated binding variable id. executePendingBindings applies the value
         * now rather than on the next frame, so a recycled holder does not show stale content.
         */
        public void bind(Object obj, int variableId) {
            binding.setVariable(variableId, obj);
            binding.executePendingBindings();
        }
    }
}
