/*
 * Shows curator packages as cards in a RecyclerView and turns taps on each card into callbacks or
 * a share. onCreateViewHolder inflates a row, and ButterKnife binds its views. onBindViewHolder
 * fills in the title, the HTML description, the price and a stock label from the Result at that
 * position. ViewHolder.onClick reads the Result from the shared packageList and passes it, with
 * its position, to the CuratorPackageClick listener. A share tap loads the package image with
 * Picasso into one Target for the whole adapter, saves the bitmap to a file and opens a share
 * chooser with text and the image.
 */
package com.obveNix.Core.CuratorPackage;

import android.content.Context;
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public class CuratorPackageListAdapter extends RecyclerView.Adapter<CuratorPackageListAdapter.ViewHolder> {
    /**
     * The constructor replaces this list with the caller's list reference, so the positions given
     * to the listener index into the caller's list.
     */
    ArrayList<Result> packageList = new ArrayList<>();
    /**
     * This is the fragment's activity at construction time. The share callbacks cast it to
     * AbstractBaseActivity, so the fragment must be attached to such an activity when the adapter
     * is built.
     */
    Context context;
    Target shareTarget = null;
    /**
     * Holds the time of the last recorded main-container tap, which onClick compares against a
     * one-second window.
     */
    private long mLastClickTime_1 = 0;
    private long mLastClickTime_2 = 0;
    /**
     * Holds the time of the last accepted share tap. A share tap less than 1000 ms after it is
     * dropped.
     */
    private long mLastClickTime_3 = 0;
    private long mLastClickTime_4 = 0;
    CuratorPackageClick clickListener;
    /**
     * The user id this list belongs to. Rows hide the buy button when it equals the stored current
     * user id.
     */
    private String mUserId;

    public CuratorPackageListAdapter(CuratorPagesListFragment curatorPagesListFragment, ArrayList<Result> curatorPackageList, CuratorPackageClick curatorPackageClickListener, String userId) {
        context = curatorPagesListFragment.getActivity();
        packageList = curatorPackageList;
        clickListener = curatorPackageClickListener;
        mUserId = userId;
    }


    /**
     * Writes the bitmap as a PNG under the app's external Pictures directory and returns a content
     * Uri from FileProvider. The current time goes in the file name, so each share gets a new
     * file. The authority is the package name plus ".provider", which must match a provider
     * declared for the app. On IOException the trace is printed and null is returned, so the share
     * intent then carries a null stream.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect here.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Logs a Firebase SHARE event with a fixed screen name and class. The title is added as
     * package_name only when both result and its title are non-null.
     */
    private void setPageTracker(Result result) {

        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Curator Package list");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "CuratorPagesListFragment");
        if (result != null && result.getTitle() != null) {
            bundle.putString("package_name", result.getTitle());
        }

        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    @Override
    public int getItemCount() {
        return packageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every field is read from packageList at this position on each bind, so a recycled holder
        // shows only the current package.
        holder.TVtitle.setText(packageList.get(position).getTitle());
        holder.TVdescription.setText(HtmlCompat.fromHtml(packageList.get(position).getDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // For example, a price of 199 shows "Rs.199" followed by the inr string, while 0 or less
        // shows the free-package text.
        if (packageList.get(position).getPrice() > 0) {
            holder.TVprice.setText("Rs." + packageList.get(position).getPrice() + context.getString(R.string.inr));
        } else {
            holder.TVprice.setText(context.getString(R.string.free_package));
        }

        // A limited package shows its remaining order count, so 3 gives "3 " plus the more_left
        // text, or the all-purchased text at zero or below. An unlimited package shows the buy-now
        // text.
        if (packageList.get(position).getIsLimited()) {
            if (packageList.get(position).getAvailableOrders() > 0)
                holder.TVparticipateNow.setText(packageList.get(position).getAvailableOrders() + " " + context.getString(R.string.more_left));
            else holder.TVparticipateNow.setText(R.string.all_purchased);
        } else holder.TVparticipateNow.setText(context.getString(R.string.buy_now));

        /*
         * Seting up image to view
         */

        Glide.with(context).load(packageList.get(position).getAttachment())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                .into(holder.contestImage);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with attachToRoot false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_curator_package, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * An inner class, so each holder reads the adapter's packageList, clickListener, shareTarget
     * and click times.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.main_container)
        CardView mainContainer;

        @BindView(R.id.layParent)
        ConstraintLayout layParent;

        @BindView(R.id.TVtitle)
        TextView TVtitle;

        @BindView(R.id.TVdescription)
        TextView TVdescription;

        @BindView(R.id.TVprice)
        TextView TVprice;

        @BindView(R.id.contest_image)
        ImageView contestImage;

        @BindView(R.id.share)
        ImageView share;

        @BindView(R.id.TVparticipateNow)
        TextView TVparticipateNow;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because the calls below dereference the bound fields.
            ButterKnife.bind(this, itemView);
            // Selecting the title lets it scroll when its layout uses marquee ellipsizing.
            TVtitle.setSelected(true);

            // One onClick serves all four views and chooses the action by view id.
            share.setOnClickListener(this);
            mainContainer.setOnClickListener(this);
            layParent.setOnClickListener(this);
            TVparticipateNow.setOnClickListener(this);

            // Visibility is set once per holder, not on each bind. Objects.equals treats two null
            // ids as equal, so the button is hidden in that case too.
            if (Objects.equals(MyDreamMoviePref.getUserID(), mUserId)) {
                TVparticipateNow.setVisibility(View.GONE);
            } else {
                TVparticipateNow.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.TVparticipateNow:
                    // These two cases ignore taps while the row has no adapter position, such as
                    // during a removal animation.
                    if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                        break;
                    // subscribeNow receives the current position and the Result at that index.
                    clickListener.subscribeNow(getAbsoluteAdapterPosition(), packageList.get(getAbsoluteAdapterPosition()));
                    break;
                case R.id.layParent:
                    if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                        break;
                    clickListener.onClick(getAbsoluteAdapterPosition(), packageList.get(getAbsoluteAdapterPosition()));
                    break;
                case R.id.share:
                    // The time is recorded before the position check, so a tap on a row with no
                    // position still starts the one-second window.
                    if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000)
                        return;
                    mLastClickTime_3 = SystemClock.elapsedRealtime();

                    // Captured in final locals so the anonymous Target can read the position and
                    // Result after onClick returns.
                    final int sharePosition = getAbsoluteAdapterPosition();
                    if (sharePosition == RecyclerView.NO_POSITION)
                        break;
                    final Result shareResult = packageList.get(sharePosition);

                    // One field holds the latest share Target for all holders, and the callbacks
                    // reset it to null when done. Picasso holds Targets only weakly, so this field
                    // is what keeps the pending load alive.
                    if (shareTarget != null)
                        Picasso.get().cancelRequest(shareTarget);
                        // This assignment runs on every accepted share tap, whatever the null
                        // check decided. Only the cancel depends on that check.
                        shareTarget = new Target() {
                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                Timber.tag("SHARE").v("BitMap Error " + e.getMessage());
                                ((AbstractBaseActivity) context).hideDialog();
                                shareTarget = null;
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                ((AbstractBaseActivity) context).showDialog();
                                Timber.tag("SHARE").v("BitMap onPrepareLoad");
                                // This callback uses the package taken when the tap happened.
                                Timber.tag("SHARE").v("IMAGE :" + shareResult.getAttachment());

                            }

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                                ((AbstractBaseActivity) context).showDialog();
                                setPageTracker(shareResult);
                                Timber.tag("SHARE").v("SHARE------- %s", shareResult.getShareUrl());
                                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareResult.getTitle() + "\n" + shareResult.getShareUrl());
                                Timber.tag("SHARE").v(shareResult.getShareUrl());

                                intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                intent.setType("image/*");
                                // Lets the app chosen from the chooser read the FileProvider
                                // content Uri.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                context.startActivity(Intent.createChooser(intent, "Share images..."));


                                Timber.tag("SHARE***").v("SHARE Position " + sharePosition);
                                Timber.tag("SHARE***").v("SHARE Title " + shareResult.getTitle());
                                Timber.tag("SHARE***").v("SHARE URL " + shareResult.getShareUrl());

                                ((AbstractBaseActivity) context).hideDialog();
                                // Clearing the field lets the next share tap skip the cancel.
                                shareTarget = null;
                            }
                        };

                    // A second tap after a second, while a load is still running, cancels that load
                    // and starts a new Target for the tapped package.
                    Picasso.get()
                            .load(shareResult.getAttachment())
                            .into(shareTarget);
                    break;
                // The first tap only records its time. A tap within 1000 ms after it opens the
                // package and returns without updating the time. For example, a tap at 0 ms
                // records 0, taps at 600 and 900 ms both open, and a tap at 1500 ms records 1500.
                case R.id.main_container:
                    // Opens the package only on a second tap within one second
                    if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {
                        clickListener.onClick(getAbsoluteAdapterPosition(), packageList.get(getAbsoluteAdapterPosition()));
                        return;
                    }
                    mLastClickTime_1 = SystemClock.elapsedRealtime();
            }
        }

        private CuratorPackageListAdapter getAdapter() {
            return CuratorPackageListAdapter.this;
        }
    }

    /**
     * The host implements this. Both methods receive an adapter position and the Result at that
     * position in packageList.
     */
    interface CuratorPackageClick {
        void onClick(int adapterPosition, Result result);

        void subscribeNow(int adapterPosition, Result result);
    }

}
