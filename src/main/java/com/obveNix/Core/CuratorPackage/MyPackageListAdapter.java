/*
 * Shows a curator's packages as RecyclerView rows and turns taps on a row into actions. Each
 * ViewHolder binds its child views and listens for clicks on four of them. onBindViewHolder fills
 * the title, HTML description, an order or subscriber line and the image for a position. Every tap
 * is delayed 400 ms and resolved against the holder's current position, then passed to the
 * CuratorPackageClick callback or, for share, handled here. Sharing loads the image with Picasso
 * into the single shareTarget field, saves it as a PNG and sends it with the title and share URL,
 * or asks a logged-out user to sign in.
 */
package com.obveNix.Core.CuratorPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.android.exoplayer2.util.ColorParser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public class MyPackageListAdapter extends RecyclerView.Adapter<MyPackageListAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's list object, so later changes
     * to that list are what getItemCount and onBindViewHolder read.
     */
    ArrayList<Result> items = new ArrayList<>();
    CuratorPackageClick clickListener;
    Context context;
    /**
     * Holds the one pending share load. Picasso keeps only a weak reference to a Target, so this
     * field keeps the callbacks alive until they run; they reset it to null when finished.
     */
    Target shareTarget = null;

    public MyPackageListAdapter(MyPackageListFragment fragment, ArrayList<Result> items, CuratorPackageClick clickListener) {
        // The fragment must be attached, and its activity must be an AbstractBaseActivity, because
        // the share callbacks cast context to that type to show and hide the progress dialog.
        this.context = fragment.getActivity();
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Returns a content URI for a new PNG of bmp in the app's external Pictures directory, or null
     * if writing throws an IOException.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // The millisecond timestamp gives each share its own file name, so a new share does
            // not overwrite an earlier file.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority must match a FileProvider declared for the app under the package name
            // plus ".provider"; otherwise getUriForFile throws IllegalArgumentException, which is
            // not caught here.
            bmpUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    /**
     * package_name is added only when the result and its title are non-null; without a title the
     * "share" event is still logged, just without that key.
     */
    private void setPageTracker(Result result) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "My Package list");
        bundle.putString("screen_class", "MyPackageListFragment");
        if (result != null && result.getTitle() != null) {
            bundle.putString("package_name", result.getTitle());
        }

        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.TVtitle.setText(items.get(position).getTitle());
        // The description is parsed as compact HTML, so its tags become styled text instead of
        // showing literally.
        holder.TVdescription.setText(HtmlCompat.fromHtml(items.get(position).getDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT));

        // Counts above zero get the accent colour and a count prefix, while zero or negative
        // counts fall to the grey branch. For example, 1 on a MONTHLY package gives "1 " plus the
        // subscriber string, 3 gives the plural subscribers string, and any count on another
        // payment type gives the new-order string.
        if (items.get(position).getNewOrders() > 0) {
            if (items.get(position).getNewOrders() == 1) {
                // Payment type is matched ignoring case and must be non-null, since
                // equalsIgnoreCase is called on it.
                if (items.get(position).getPaymentType().equalsIgnoreCase("MONTHLY")) {
                    holder.TVsubs.setText(items.get(position).getNewOrders() + " " + context.getString(R.string.subscriber));
                } else {
                    holder.TVsubs.setText(items.get(position).getNewOrders() + " " + context.getString(R.string.new_order_available));
                }
            } else {
                if (items.get(position).getPaymentType().equalsIgnoreCase("MONTHLY")) {
                    holder.TVsubs.setText(items.get(position).getNewOrders() + " " + context.getString(R.string.subscribers));
                } else {
                    holder.TVsubs.setText(items.get(position).getNewOrders() + " " + context.getString(R.string.new_order_available));
                }
            }
            holder.TVsubs.setTextColor(ColorParser.parseCssColor("#E4084C"));
        } else {
            // With no orders, a MONTHLY package shows the monthly label, and PAYPERCREATION or any
            // other type shows the no-orders string; all three are grey.
            if (items.get(position).getPaymentType().equalsIgnoreCase("MONTHLY")) {
                holder.TVsubs.setTextColor(ColorParser.parseCssColor("#8A8EAA"));
                holder.TVsubs.setText(context.getString(R.string.monthly_package));
            } else if (items.get(position).getPaymentType().equalsIgnoreCase("PAYPERCREATION")) {
                holder.TVsubs.setText(context.getString(R.string.no_orders_available));
                holder.TVsubs.setTextColor(ColorParser.parseCssColor("#8A8EAA"));
            } else {
                holder.TVsubs.setText(context.getString(R.string.no_orders_available));
                holder.TVsubs.setTextColor(ColorParser.parseCssColor("#8A8EAA"));
            }

        }
        // Glide shows the placeholder while loading, and loading into the same ImageView replaces
        // any request left from a recycled row.
        Glide.with(context)
                .load(items.get(position).getAttachment())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                .into(holder.contestImage);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_package, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.main_container)
        CardView mainContainer;
        @BindView(R.id.layParent)
        ConstraintLayout layParent;
        @BindView(R.id.TVtitle)
        TextView TVtitle;
        @BindView(R.id.TVdescription)
        TextView TVdescription;
        @BindView(R.id.TVsubs)
        TextView TVsubs;
        @BindView(R.id.contest_image)
        ImageView contestImage;
        @BindView(R.id.menu_button)
        ImageView menu_button;
        @BindView(R.id.share)
        ImageView share;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the annotated fields, so it must come before the listener setup below,
            // which would otherwise find them null.
            ButterKnife.bind(this, itemView);
            // A TextView set to marquee ellipsizing only scrolls while selected.
            TVtitle.setSelected(true);

            // The holder is the one listener for all four views, and clickAction tells them apart
            // by view id.
            share.setOnClickListener(this);
            menu_button.setOnClickListener(this);
            mainContainer.setOnClickListener(this);
            layParent.setOnClickListener(this);
        }

        private void clickAction(View v, int position) {
            switch (v.getId()) {
                case R.id.menu_button:
                    // Menu taps are only handed to the callback, together with the item and the
                    // tapped view.
                    clickListener.onMenuClick(getAbsoluteAdapterPosition(), items.get(position), v);
                    break;

                case R.id.share:
                    // If a target already exists, its pending load is cancelled and a new target
                    // is built for the position of this tap.
                    if (shareTarget != null) {
                        Picasso.get().cancelRequest(shareTarget);
                        shareTarget = null;
                    }
                    if (shareTarget == null) {
                        // The anonymous Target captures position, so its callbacks read the item
                        // at the position of this tap.
                        shareTarget = new Target() {
                            @Override
                            public void onPrepareLoad(Drawable bitmap) {
                                ((AbstractBaseActivity) context).showDialog();
                                Timber.tag("SHARE").v("BitMap onPrepareLoad");
                                Timber.tag("SHARE").v("IMAGE :" + items.get(position).getAttachment());
                            }

                            @SuppressLint("TimberArgCount")
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                                ((AbstractBaseActivity) context).showDialog();
                                // Login is read again when the bitmap arrives, after the load
                                // began; if the user is now logged out, nothing is shared and the
                                // dialog is just hidden.
                                if (MyDreamMoviePref.isUserLoggedIn()) {

                                    Timber.tag("SHARE").v("SHARE");

                                    setPageTracker(items.get(position));
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    // The text extra is the title and the share URL, separated by
                                    // a newline.
                                    intent.putExtra(Intent.EXTRA_TEXT, items.get(position).getTitle() + "\n" + items.get(position).getShareUrl());
                                    Timber.tag("SHARE").v(items.get(position).getShareUrl());
                                    // If saving the file failed, getLocalBitmapUri returns null
                                    // and the stream extra is null.
                                    intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                    intent.setType("image/*");
                                    // Lets the app chosen in the chooser read the FileProvider
                                    // content URI.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    context.startActivity(Intent.createChooser(intent, "Share images..."));
                                    Timber.tag("SHARE***").v("SHARE Position " + position);
                                    Timber.tag("SHARE***").v("SHARE Title " + items.get(position).getTitle());
                                    Timber.tag("SHARE***").v("SHARE URL " + items.get(position).getShareUrl());
                                } else {
                                    Timber.tag("SHARE***").v("BitMap not logged in");
                                }

                                ((AbstractBaseActivity) context).hideDialog();
                                // Clearing the field lets a later tap start a fresh load.
                                shareTarget = null;
                            }

                            @Override
                            public void onBitmapFailed(Exception ex, Drawable bitmap) {
                                // On failure the code only logs and hides the progress dialog; no
                                // share happens and no message is shown.
                                Timber.tag("SHARE").v("BitMap Error" + " " +  ex.getMessage());
                                ((AbstractBaseActivity) context).hideDialog();
                                shareTarget = null;
                            }
                        };
                    }
                    // Logged-out users get a sign-in prompt, and no image is loaded.
                    if (MyDreamMoviePref.isUserLoggedIn()) {
                        Picasso.get().load(items.get(position).getAttachment()).into(shareTarget);
                    } else {
                        Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        // The withdrawal alert layout is reused; the lines below hide its status
                        // and amount views, show its cancel button and fill in the login texts.
                        dialog.setContentView(R.layout.alert_custom_withdrawal);
                        // requireNonNull throws if the dialog has no window; the transparent
                        // background lets the layout's own shape show instead of the default
                        // frame.
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        TextView tv_description = dialog.findViewById(R.id.tv_description);
                        TextView tv_amount = dialog.findViewById(R.id.tv_amount);
                        TextView tv_status = dialog.findViewById(R.id.tv_status);
                        Button alert_button = dialog.findViewById(R.id.alert_button);
                        Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
                        tv_status.setVisibility(View.GONE);
                        alert_button.setText(R.string.login_prompt_positive);
                        bt_cancel.setVisibility(View.VISIBLE);
                        bt_cancel.setText(R.string.login_prompt_negative);
                        tv_amount.setVisibility(View.GONE);
                        tv_description.setText(R.string.login_prompt);

                        alert_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                // Opens the sign-in screen only; nothing is shared, so the user
                                // must tap share again after logging in.
                                context.startActivity(new Intent(context, AuthenticationBaseActivity.class));
                                dialog.dismiss();
                            }
                        });

                        bt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }

                    break;
                case R.id.main_container:
                    // A tap on the card or on its inner layout triggers the same item callback.
                    clickListener.onClick(getAbsoluteAdapterPosition(), items.get(position));
                    break;
                case R.id.layParent:
                    clickListener.onClick(getAbsoluteAdapterPosition(), items.get(position));
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Disable briefly to ignore repeated taps, then run the action
            v.setEnabled(false);
            // Handler() uses the looper of the calling thread, which is the main thread for a
            // click, so run executes there 400 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the holder has been detached by then, the position is NO_POSITION (-1)
                    // and the action is skipped.
                    int position = getAbsoluteAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickAction(v, position);
                    }
                    // Re-enabled in every case, including when the action was skipped.
                    v.setEnabled(true);
                }
            }, 400);
        }
    }


    /**
     * Positions passed here are absolute adapter positions, read when the delayed tap action runs.
     */
    interface CuratorPackageClick {
        void onClick(int position, Result result);

        void onMenuClick(int position, Result result, View v);
    }
}
