/*
 * RecyclerView adapter for a grid of contest participant entries. onBindViewHolder chooses how
 * each entry is shown from its file type: a video thumbnail, an image, or a hidden image with a
 * text tap target. It then wires a tap that starts the matching screen. Entries reach those
 * screens as Gson JSON strings in Intent extras. The static DiscoverSearchActivity.contestant
 * flag, read at tap time, decides whether a video opens in the player or in DiscoverListActivity.
 * showDialog separately shows a participant's text in a dialog with profile links.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.Feed.FeedVideoActivityNew;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.TextActivity;
import com.obveNix.R;
import com.google.gson.Gson;

import java.util.List;

public class DiscoverContestAdapter extends RecyclerView.Adapter<DiscoverContestAdapter.ViewHolder> {

    private final Context context;
    private List<Participant> contests;
    private FragmentActivity activity;
    /**
     * Passed on unchanged to DiscoverListActivity when a video opens in list mode.
     */
    private String tag;
    private int id;

    public DiscoverContestAdapter(Context context, FragmentActivity activity, List<Participant> contests, int activityId, String tag) {
        this.context = context;
        this.contests = contests;
        this.activity = activity;
        this.id = activityId;
        this.tag = tag;

    }

    /**
     * The contestant flag is read when the row is tapped, not when it is bound, so a later change
     * to the flag affects rows already on screen. When true, the participant JSON and file URL go
     * to FeedVideoActivityNew. When false, DiscoverListActivity gets the JSON, the participant's
     * own activity id and this adapter's tag.
     */
    private void openMediaItem(int position, View view) {
        if (DiscoverSearchActivity.contestant) {
            System.out.println("@ENTERcontestant");
            Intent intent = new Intent(context, FeedVideoActivityNew.class);
            Gson gson = new Gson();
            intent.putExtra("participant", gson.toJson(contests.get(position)));
            intent.putExtra("url", contests.get(position).getFile());
            context.startActivity(intent);
        } else {
            System.out.println("@ENTERscroll");

            // The new-task flag lets startActivity run from a context that is not an Activity.
            Intent intent = new Intent(context, DiscoverListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Gson gson = new Gson();
            intent.putExtra("discover", gson.toJson(contests.get(position)));
            intent.putExtra("activityId", contests.get(position).getActivityId());
            intent.putExtra("tag", tag);
            context.startActivity(intent);
        }

    }

    /**
     * The full-screen viewer gets the participant JSON, the file URL as its image and an empty
     * title.
     */
    private void openImageItem(int position, View view) {

        Intent intent = new Intent(context, FeedImageFullScreenActivity.class);
        Gson gson = new Gson();
        intent.putExtra("participant", gson.toJson(contests.get(position)));
        intent.putExtra("image", contests.get(position).getFile());
        intent.putExtra("title", "");
        context.startActivity(intent);
    }

    /**
     * Concatenating with an empty string makes the user id a String extra, whatever its type. The
     * participant must have a non-null user.
     */
    private void openNameProfile(Participant participant, View view) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("user_id", "" + participant.getUser().getId());
        context.startActivity(intent);
    }

    /**
     * Same target and extra as openNameProfile, reached from the profile picture in showDialog.
     */
    private void openPhotoProfile(Participant participant, View view) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("user_id", "" + participant.getUser().getId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {

        if (contests == null) return 0;
        return contests.size();

    }

    /**
     * Builds a new untitled dialog from text_dialog on every call, with a transparent window
     * background. It fills in the participant's text, nickname, creation time and profile picture.
     * The name and the picture both open the user's profile, and the close icon dismisses the
     * dialog.
     */
    public void showDialog(Context activity, Participant participant) {
        final Dialog dialog = new Dialog(context, R.style.TextDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.text_dialog);
        TextView feedContentTextView = dialog.findViewById(R.id.feedContentTextView);
        feedContentTextView.setText(participant.getText());
        TextView feedNameTextView = dialog.findViewById(R.id.feedNameTextView);
        feedNameTextView.setOnClickListener(v -> {
            openNameProfile(participant, v);
        });
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        feedNameTextView.setText(participant.getUser().getNickname());
        TextView feedExtraDetailsTextView = dialog.findViewById(R.id.feedExtraDetailsTextView);
        feedExtraDetailsTextView.setText(participant.getCreated());
        ImageView imgProfile = dialog.findViewById(R.id.imgProfile);
        imgProfile.setOnClickListener(v -> {
            openPhotoProfile(participant, v);
        });
        // Glide shows ic_dk while the profile picture loads.
        Glide.with(this.context)
                .load(participant.getUser().getProfilePicUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                .into(imgProfile);
        dialog.show();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String fileType = contests.get(position).getFileType();
        // A null or empty file type counts as video, so such an entry shows a thumbnail and opens
        // as media.
        if (TextUtils.isEmpty(fileType)) {
            fileType = "video";
        }

        // The match ignores case, so "VIDEO" also takes this branch. Any type other than video or
        // image, such as "text", falls to the last branch.
        if (fileType.equalsIgnoreCase("video")) {

            System.out.println("@ENTERvideo");
            holder.movie.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder);

            // Videos show their separate thumbnail from getImage, while the image branch below
            // loads getFile itself.
            Glide.with(context)
                    .load(contests.get(position).getImage())
                    .apply(options.centerCrop())
                    .into(holder.movie);

            // The lambda captures this bind's position and looks the entry up in contests again
            // when tapped.
            holder.movie.setOnClickListener(view -> {
                openMediaItem(position, view);
            });
        } else if (fileType.equalsIgnoreCase("image")) {

            System.out.println("@ENTERimage");
            holder.movie.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder);

            Glide.with(context)
                    .load(contests.get(position).getFile())
                    .apply(options.centerCrop())
                    .into(holder.movie);

            holder.movie.setOnClickListener(view -> {
                openImageItem(position, view);
            });
        } else {

            System.out.println("@ENTERnothing");
            // INVISIBLE hides the image but keeps its space in the row layout.
            holder.movie.setVisibility(View.INVISIBLE);

            // getText must not be null here. An empty text sets no click listener in this bind.
            if (!contests.get(position).getText().isEmpty()) {

                // For text entries, a tap anywhere on the row opens TextActivity with the same
                // extras the image viewer receives.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, TextActivity.class);
                        Gson gson = new Gson();
                        intent.putExtra("participant", gson.toJson(contests.get(position)));
                        intent.putExtra("image", contests.get(position).getFile());
                        intent.putExtra("title", "");
                        context.startActivity(intent);

                    }
                });
            }
        }
    }

    /**
     * Every row inflates item_discover_contest whatever the viewType, because one layout serves
     * all three branches of onBindViewHolder.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_discover_contest, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Holds the row's single ImageView, which the generated binding class fills during the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie)
        ImageView movie;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
