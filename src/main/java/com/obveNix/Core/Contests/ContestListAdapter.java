/*
 * Fills RecyclerView cards from a list of contests and sends each card's clicks to the right
 * place. On each bind the contest's start, end and current time decide whether the card shows
 * upcoming, active or inactive, and with that which buttons appear. "Participate" goes to the
 * listener, "entries" opens the discover list, the card opens contest details, and "share"
 * downloads the banner with Picasso and hands it to a share chooser. Each click type has its own
 * one-second debounce timestamp, and that timestamp is shared by all rows. A single share target
 * is created on first use and reused, and it reads the row position from sharePosition.
 */
package com.obveNix.Core.Contests;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Discover.DiscoverViewAllActivity;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import timber.log.Timber;

public class ContestListAdapter  extends RecyclerView.Adapter<ContestListAdapter.ViewHolder> {

    /**
     * Used for resources and for starting activities; the share callbacks cast it to
     * AbstractBaseActivity, so it must be such an activity whenever sharing is used.
     */
    Context context;
    /**
     * May be null, in which case the list shows no rows.
     */
    ArrayList<ContestResult> contests;
    OnParticipateNowClickListener listener;
    /**
     * Created lazily on the first share and kept here for later shares; its callbacks read
     * sharePosition instead of capturing a position.
     */
    Target shareTarget = null;
    // position of the item whose share was requested last; read by the cached share target
    private int sharePosition;
    /**
     * Debounce timestamps in elapsedRealtime milliseconds, one per click type. A click is ignored
     * when it comes less than 1000 ms after the last accepted one, e.g. accepted at 5000 ms, then
     * one at 5600 ms is dropped (600 < 1000), then one at 6100 ms passes.
     */
    private long lastContestClickTime = 0;
    private long lastDiscoverClickTime = 0;
    private long lastShareClickTime = 0;
    private long lastParticipateClickTime = 0;

    public ContestListAdapter(Context context, ArrayList<ContestResult> contests, OnParticipateNowClickListener listener) {
        this.context = context;
        this.contests = contests;
        this.listener = listener;
    }

    /**
     * Takes the fragment's activity as the context; the share callbacks later cast this context to
     * its base activity.
     */
    public ContestListAdapter(ContestsListFragment context, ArrayList<ContestResult> contests, OnParticipateNowClickListener listener) {
        // The fragment must be attached here, because getActivity() gives null otherwise.
        this.context = context.getActivity();
        this.contests = contests;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        if(contests == null){
            return 0;
        }
        else{
            return contests.size();
        }
    }

    /**
     * Replaces the list reference but does not notify the adapter, so the caller has to trigger a
     * refresh; a null argument throws on the size() call.
     */
    public void setContestResults(ArrayList<ContestResult> movies){

        this.contests = movies;
        String log = movies.size()+"  **************** "+new Gson().toJson(movies);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Position captured at bind time; all click lambdas below use this value and not a
        // position looked up at click time.
        int finalPosition = position;
        // Rows are recycled, so every visual property this method touches is set again on each
        // bind.
        holder.layParent.setBackgroundColor(ContextCompat.getColor(context, R.color.black_orginal));
        // The listener is attached before the status logic runs, so a later setClickable(false)
        // still takes effect.
        holder.participateNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastParticipateClickTime < 1000){
                    return;
                }
                lastParticipateClickTime = SystemClock.elapsedRealtime();
                listener.OnParticipateNowClick(finalPosition);
            }
        });
        holder.entries.setOnClickListener(view -> openDiscoverViewAll(finalPosition, view));
        holder.share.setOnClickListener(view -> shareContest(finalPosition, view));
        // Glide shows the placeholder drawable until the banner URL loads into the card image.
        Glide.with(context)
                .load(contests.get(finalPosition).getBannerImage())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                .into(holder.contestImage);
        holder.contestName.setText(contests.get(finalPosition).getTitle());
        holder.startDate.setText(contests.get(finalPosition).getStartDateString());
        holder.endDate.setText(contests.get(finalPosition).getEndDateString());

        // One snapshot of now is taken per bind, and all date comparisons for this row use it.
        Date currentDate = new Date();

        // A start in the future means upcoming: both participate and entries are removed from the
        // layout (GONE).
        if (contests.get(finalPosition).getStartDate().after(currentDate))
        {
            holder.competitionStatus.setText(context.getResources().getString(R.string.upcoming));
            holder.competition_status_icon.setBackground(context.getResources().getDrawable(R.drawable.background_upcoming));
            holder.participateNowText.setVisibility(View.GONE);
            holder.entries.setVisibility(View.GONE);
        }
        else if (contests.get(finalPosition).getStartDate().before(currentDate))
        {
            if (contests.get(finalPosition).getEndDate().after(currentDate)) {
                holder.competitionStatus.setText(context.getResources().getString(R.string.active));
                holder.competitionStatus.setText(context.getResources().getString(R.string.active));
                holder.competition_status_icon.setBackground(context.getResources().getDrawable(R.drawable.background_active));
                holder.participateNowText.setVisibility(View.VISIBLE);
                holder.entries.setVisibility(View.VISIBLE);
                // The participated flag picks between the grey "Awaiting Results" state and the
                // pink "Participate Now" state. Every attribute is set in both branches, so a
                // recycled row keeps no leftover styling.
                if (contests.get(finalPosition).isParticipated()) {
                    holder.participateNowText.setBackground(context.getResources().getDrawable(R.drawable.background_button_border_grey));
                    holder.participateNowText.setText("Awaiting Results");
                    holder.participateNowText.setTextColor(context.getResources().getColor(R.color.passwordRed));
                    // This runs after setOnClickListener, which marks the view clickable, so here
                    // the button stays non-clickable.
                    holder.participateNowText.setClickable(false);
                } else {
                    holder.participateNowText.setBackground(context.getResources().getDrawable(R.drawable.pink_app));
                    holder.participateNowText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.participateNowText.setText("Participate Now");
                    holder.participateNowText.setClickable(true);
                }
            }
            else {
                // Once a contest has ended, both result-date cases show inactive, hide participate
                // with INVISIBLE (it keeps its space) and show entries.
                if(contests.get(finalPosition).getResultDate().after(currentDate)) {
                    holder.competitionStatus.setText(context.getResources().getString(R.string.inactive));
                    holder.competition_status_icon.setBackground(context.getResources().getDrawable(R.drawable.background_inactive));
                    holder.participateNowText.setVisibility(View.INVISIBLE);
                    holder.entries.setVisibility(View.VISIBLE);
                }
                else {
                    holder.competitionStatus.setText(context.getResources().getString(R.string.inactive));
                    holder.competition_status_icon.setBackground(context.getResources().getDrawable(R.drawable.background_inactive));
                    holder.participateNowText.setVisibility(View.INVISIBLE);
                    holder.entries.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            // Reached only when the start time equals the snapshot to the millisecond, because
            // then neither before() nor after() is true.
            holder.competitionStatus.setText(context.getResources().getString(R.string.inactive));
            holder.competition_status_icon.setBackground(context.getResources().getDrawable(R.drawable.background_inactive));
            holder.participateNowText.setVisibility(View.INVISIBLE);
            holder.entries.setVisibility(View.VISIBLE);
        }

        holder.mainContainer.setOnClickListener(view -> openContestDetails(finalPosition, holder, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contest_list_new_n, parent, false);
        return new ViewHolder(listItem);
    }

    /* click handling start */
    private void openLoginActivity(DialogInterface dialog, int which) {
        // Has the DialogInterface.OnClickListener signature so it can serve as the login dialog's
        // positive action; both arguments are ignored.
        context.startActivity(new Intent(context, AuthenticationBaseActivity.class));
    }

    private void openDiscoverViewAll(int finalPosition, View view) {
        if (SystemClock.elapsedRealtime() - lastDiscoverClickTime < 1000) {
            return;
        }
        lastDiscoverClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(context, DiscoverViewAllActivity.class);
        // DiscoverViewAllActivity receives the contest title as "type", its id as "id" and
        // "shouldShow" set to false.
        intent.putExtra("type", contests.get(finalPosition).getTitle());
        intent.putExtra("id", contests.get(finalPosition).getId());
        intent.putExtra("shouldShow", false);
        context.startActivity(intent);
    }

    /**
     * Writes the bitmap as a PNG named with the current millis into the app's external Pictures
     * directory. It then returns a FileProvider content URI for it, or null when writing throws an
     * IOException. For PNG the quality value 90 has no effect, since the format is lossless.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared with that authority.
            bmpUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Debounced like the other clicks. If the user is logged in, the banner is loaded into the
     * shared target; otherwise a login prompt is shown.
     */
    private void shareContest(int finalPosition, View view) {
        if (SystemClock.elapsedRealtime() - lastShareClickTime < 1000) {
            return;
        }
        lastShareClickTime = SystemClock.elapsedRealtime();
        // Must be set before the load starts, because the reused target's callbacks read the
        // position from this field.
        sharePosition = finalPosition;

        if (shareTarget == null) {


            shareTarget = new Target() {

                @Override
                public void onPrepareLoad(Drawable arg0) {
                    ((AbstractBaseActivity) context).showDialog();
                    Timber.tag("SHARE").v("BitMap onPrepareLoad");
                    Timber.tag("SHARE").v("IMAGE :"+contests.get(sharePosition).getBannerImage());
                }

                @Override
                public void onBitmapLoaded(Bitmap bmp, Picasso.LoadedFrom arg1) {
                    ((AbstractBaseActivity) context).showDialog();
                    // Login is checked again when the bitmap arrives, because the user may have
                    // logged out since the click.
                    if (MyDreamMoviePref.isUserLoggedIn()) {
                        setPageTracker(contests.get(sharePosition));
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_TEXT, contests.get(sharePosition).getSharableUrl());
                        String log = "SHARE " + contests.get(sharePosition).getSharableUrl();

                        // The stream extra can be null when the image file could not be written.
                        i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bmp));
                        // This overrides the text/plain type set above, so the chooser offers apps
                        // that take images; the link travels as EXTRA_TEXT.
                        i.setType("image/*");
                        // Lets the receiving app read the content URI without a storage permission
                        // of its own.
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(i, "Share images..."));
                    }
                    else
                    {
                        Timber.tag("SHARE").v("BitMap not logged in");
                    }
                    ((AbstractBaseActivity) context).hideDialog();
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable arg0) {
                    // Failure only logs and dismisses the progress dialog; no share happens.
                    Timber.tag("SHARE").v("BitMap Error " + e.getMessage());
                    ((AbstractBaseActivity) context).hideDialog();
                }
            };
        }
        if (MyDreamMoviePref.isUserLoggedIn()) {
            Picasso.get()
                    .load(contests.get(finalPosition).getBannerImage())
                    .into(shareTarget);
        } else {
            // "Yes" opens the authentication screen, and "no" has no listener, so it only closes
            // the dialog.
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.kindly_login_to_proceed_with_action))
                    .setPositiveButton(context.getString(R.string.yes), (dialog, which) -> openLoginActivity(dialog, which))
                    .setNegativeButton(context.getString(R.string.no), null)
                    .show();
        }
    }

    /**
     * Passes id, title and the status label as extras. The status is the text currently shown in
     * the holder, so it depends on the last bind of that row.
     */
    private void openContestDetails(int finalPosition, @NonNull ViewHolder holder, View view) {
        if (SystemClock.elapsedRealtime() - lastContestClickTime < 1000) {
            return;
        }
        lastContestClickTime = SystemClock.elapsedRealtime();

        String price = "" + contests.get(finalPosition).getPrizeMoney();

        Intent intent = new Intent(context, com.obveNix.app.contest.ContestDetailsActivity.class);
        intent.putExtra("id", contests.get(finalPosition).getId());
        intent.putExtra("name", contests.get(finalPosition).getTitle());
        intent.putExtra("status", holder.competitionStatus.getText().toString());
        // The contest id is saved in preferences before the details screen starts.
        MyDreamMoviePref.setContestId(contests.get(finalPosition).getId());
        context.startActivity(intent);
    }
    /* click handling stop */


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_container) CardView mainContainer;
        @BindView(R.id.layParent) ConstraintLayout layParent;
        @BindView(R.id.competition_status_icon) View competition_status_icon;

        @BindView(R.id.competition) TextView competitionStatus;
        @BindView(R.id.tv_name) TextView contestName;
        @BindView(R.id.start_date) TextView startDate;
        @BindView(R.id.end_date) TextView endDate;
        @BindView(R.id.contest_image) ImageView contestImage;
        @BindView(R.id.share) ImageView share;
        @BindView(R.id.entries_text) TextView entries;
        @BindView(R.id.participate_now_text) TextView participateNowText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated binding class, so the
            // fields are usable only after this call.
            ButterKnife.bind(this,itemView);
            contestName.setSelected(true);
        }

    }

    /**
     * Receives the adapter position that was captured when the row was bound.
     */
    interface OnParticipateNowClickListener{
        void OnParticipateNowClick(int position);
    }

    /**
     * Logs a Firebase SHARE event with fixed screen name and class. The contest title goes under
     * "package_name" only when both the result and its title are non-null.
     */
    private void setPageTracker(ContestResult result) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Content List");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ContestsListFragment");
        if (result != null) {
            if (result.getTitle() != null) {
                bundle.putString("package_name", result.getTitle());
            }
        }

        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

}
