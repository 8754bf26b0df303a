/*
 * RecyclerView adapter that shows a list of Results as image tiles. Every row is inflated from
 * item_discover_viewall into a MovieHolder and bound to the image in the item's formatted data,
 * and a tap on the image is passed to the hosting context through OnItemClick. showDialog is
 * separate from the list: it shows one Participant's text, author and creation time in a dialog,
 * where the author name and picture open that author's profile.
 */
package com.obveNix.Core.Discover;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;

import java.util.ArrayList;

public class ViewAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor argument replaces this list. A null list is handled by getItemCount, which
     * then reports zero rows, so no row is ever bound.
     */
    private ArrayList<Results> list = new ArrayList<>();
    private Context mContext;
    OnItemClick onItemClickListener;
    private String type;
    private int id;

    /**
     * The context must implement OnItemClick, or the cast below throws ClassCastException while
     * the adapter is being built.
     */
    ViewAllAdapter(Context context, String type, ArrayList<Results> list, int id) {
        mContext = context;
        onItemClickListener = (OnItemClick) context;
        this.type = type;
        this.list = list;
        this.id = id;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder is a MovieHolder, and the cast in onBindViewHolder
        // relies on that.
        return new MovieHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_viewall, parent, false));
    }

    /**
     * Looks the item up in the list by position and passes it, with the position, to the listener.
     */
    private void dispatchItemClick(int position, View view) {
        onItemClickListener.onItemClick(list.get(position), position);
    }

    void describeList(ArrayList<Participant> list) {
        String TAG = "" + list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MovieHolder movieHolder = (MovieHolder) holder;
        String url = list.get(position).getFormatted_data().getImage();
        // Empty URLs and the literal text "null" (in any case) are not loaded; the image view is
        // cleared and shows the placeholder instead.
        if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
            Glide.with(mContext).load(url).apply(new RequestOptions()
                    .placeholder(R.drawable.place_holder)
                    .centerCrop()
                    .optionalFitCenter()
            ).into(movieHolder.movie);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an image
            // requested for an earlier row cannot replace the placeholder afterwards.
            Glide.with(mContext).clear(movieHolder.movie);
            movieHolder.movie.setImageResource(R.drawable.place_holder);
        }
        // Set again on every bind, so a recycled view reports the row it now shows.
        movieHolder.movie.setOnClickListener(v -> dispatchItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MovieHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie)
        ImageView movie;

        MovieHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ParticipationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie)
        ImageView movie;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.videoPlayImageView)
        ImageView videoPlayImageView;
        @BindView(R.id.text)
        TextView text;

        protected ParticipationHolder() {
            super(null);
        }
    }

    public interface OnItemClick {
        void onItemClick(Results model, int position);
    }

    /**
     * Builds and shows a new dialog from text_dialog on each call. model.getUser() must be
     * non-null, because the name, the profile picture and both click handlers read from it.
     */
    public void showDialog(Context mContext, Participant model) {
        final Dialog dialog = new Dialog(mContext, R.style.TextDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.text_dialog);
        TextView textContent = dialog.findViewById(R.id.feedContentTextView);
        textContent.setText(model.getText());

        TextView text = dialog.findViewById(R.id.feedNameTextView);
        text.setOnClickListener(view -> {
            Intent i2 = new Intent(mContext, UserProfileActivity.class);
            // The profile screen receives the user id as a string extra under user_id.
            i2.putExtra("user_id", "" + model.getUser().getId());
            mContext.startActivity(i2);
        });
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(view -> {
            dialog.dismiss();
        });
        text.setText(model.getUser().getNickname());
        TextView textTotalTime = dialog.findViewById(R.id.feedExtraDetailsTextView);
        // Shows the text from Participant.getCreated: a relative span for posts under a day old,
        // otherwise date and time.
        textTotalTime.setText(model.getCreated());
        ImageView imageView = dialog.findViewById(R.id.imgProfile);
        imageView.setOnClickListener(view -> {
            Intent i2 = new Intent(mContext, UserProfileActivity.class);
            i2.putExtra("user_id", "" + model.getUser().getId());
            mContext.startActivity(i2);
        });
        Glide.with(mContext)
                .load(model.getUser().getProfilePicUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_dk)).into(imageView);
        dialog.show();
    }
}
