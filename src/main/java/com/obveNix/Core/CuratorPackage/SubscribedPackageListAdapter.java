/*
 * Shows a list of package results in a RecyclerView, one card per item with a title, HTML
 * description, creator name, verified badge, colored status label and image. A tap on a card waits
 * 400 ms with the tapped view disabled, then goes to the CuratorPackageClick listener given at
 * construction. For a logged-in user, a share tap loads the item image with Picasso, saves it as a
 * PNG in app storage, and opens a chooser with the title, share URL and a FileProvider URI for the
 * file; a logged-out user is offered the login screen instead. The items list and shareTarget are
 * state shared by the binding and click code.
 */
package com.obveNix.Core.CuratorPackage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

public class SubscribedPackageListAdapter extends RecyclerView.Adapter<SubscribedPackageListAdapter.ViewHolder> {

    /**
     * Backing list, replaced wholesale by the constructor and setData, and indexed by adapter
     * position during binding and clicks.
     */
    ArrayList<Result> items = new ArrayList<>();
    /**
     * The fragment's activity. The share callbacks cast it to AbstractBaseActivity, so the hosting
     * activity has to be one.
     */
    Context context;
    /**
     * Picasso target for the share in progress, or null when none is pending. Both the loaded and
     * failed callbacks reset it to null.
     */
    Target shareTarget = null;
    CuratorPackageClick clickListener;

    public SubscribedPackageListAdapter(SubscribedPackageListFragment fragment, ArrayList<Result> objects, CuratorPackageClick mClickListener) {
        // getActivity is read only once, here, so the adapter needs to be created while the
        // fragment is attached; otherwise context is null.
        this.context = fragment.getActivity();
        this.items = objects;
        this.clickListener = mClickListener;

    }


    /**
     * Writes bmp as a PNG into the app's external Pictures directory, under a name stamped with
     * the current time in milliseconds so repeated shares do not overwrite each other. It returns
     * a content URI for the file through FileProvider, using the package name plus ".provider" as
     * the authority, or null when writing throws IOException. The quality value 90 has no effect
     * for PNG, which is lossless.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);

            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Logs a Firebase Analytics "share" event naming this screen. package_name is added only when
     * the result and its title are both non-null.
     */
    private void setPageTracker(Result category_id) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Subscribed Package list");
        bundle.putString("screen_class", "SubscribedListFragment");
        if (category_id != null && category_id.getTitle() != null) {
            bundle.putString("package_name", category_id.getTitle());
        }
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only swaps the list reference; the caller has to notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setData(ArrayList<Result> data) {
        this.items = data;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.TVtitle.setText(items.get(position).getTitle());
        // The description is parsed as HTML, so tags in it render as styled text rather than raw
        // markup.
        holder.TVdescription.setText(HtmlCompat.fromHtml(items.get(position).getDescription(),
                HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The name is built as first name, two spaces, then last name, each part in its own try so
        // that a failure on one still keeps the other. For example, "Ann" and "Lee" give "Ann
        // Lee", and an empty first name with "Lee" gives "  Lee".
        String name = "";
        try {
            if (!TextUtils.isEmpty(items.get(position).getPackageCreator().getFirstName())) {
                name = items.get(position).getPackageCreator().getFirstName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(items.get(position).getPackageCreator().getLastName())) {
                name = name + "  " + items.get(position).getPackageCreator().getLastName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When both parts are empty the TextView is not written, so it keeps whatever text it
        // already holds.
        if (!TextUtils.isEmpty(name)) {
            holder.TVName.setText(name);
        }

        // Visibility is set in both branches because holders are recycled and may still carry the
        // badge state of an earlier row.
        boolean verified = items.get(position).getPackageCreator().getAccountVerified();

        if (verified) {
            holder.IMGvarified.setVisibility(View.VISIBLE);
        } else {
            holder.IMGvarified.setVisibility(View.GONE);
        }

        Timber.e(" status " + items.get(position).getStatus());

        // String.valueOf turns the status into text so it can match the string labels; for
        // example, status 10 becomes "10" and selects the subscribed label. A value with no case
        // leaves the label's text and color unchanged.
        switch (String.valueOf(items.get(position).getStatus())) {
            case "0":
                holder.TVStatus.setText("In-active");
                holder.TVStatus.setTextColor(ContextCompat.getColor(context, R.color.inactive));
                break;
            case "1":
                holder.TVStatus.setText(context.getString(R.string.pending));
                holder.TVStatus.setTextColor(ContextCompat.getColor(context, R.color.pending));
                break;
            case "2":
                holder.TVStatus.setText(context.getString(R.string.inprogress));
                holder.TVStatus.setTextColor(ContextCompat.getColor(context, R.color.in_progress));
                break;
            case "3":
                holder.TVStatus.setText(context.getString(R.string.rejected));
                holder.TVStatus.setTextColor(ContextCompat.getColor(context, R.color.rejected));
                break;
            case "4":
                holder.TVStatus.setText(context.getString(R.string.completed));
                holder.TVStatus.setTextColor(ContextCompat.getColor(context, R.color.completed));
                break;
            case "5":
                holder.TVStatus.setText(context.getString(R.string.canceled));
                holder.TVStatus.setTextColor(ContextCompat.getColor(context, R.color.cancelled));
                break;
            case "10":
                holder.TVStatus.setText(context.getString(R.string.subscribed));
                holder.TVStatus.setTextColor(ContextCompat.getColor(context, R.color.monthly));
                break;
        }

        // Glide shows the placeholder until the attachment loads, and loading into the same
        // ImageView replaces any earlier request made for this recycled holder.
        Glide.with(context).load(items.get(position).getAttachment()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.contestImage);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribed_package, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Callbacks to the host, each given the adapter position and the item at that position.
     */
    interface CuratorPackageClick {
        void onClick(int pos, Result result);

        void onMenuClick(int pos, Result result, View view);
    }

    /**
     * Holds one row's views and receives its clicks. As an inner class, it reads the adapter's
     * items, context, listener and shareTarget directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.main_container)
        CardView mainContainer;
        @BindView(R.id.layParent)
        ConstraintLayout layParent;
        @BindView(R.id.TVtitle)
        TextView TVtitle;
        @BindView(R.id.TVStatus)
        TextView TVStatus;
        @BindView(R.id.TVdescription)
        TextView TVdescription;
        @BindView(R.id.TVName)
        TextView TVName;
        @BindView(R.id.contest_image)
        ImageView contestImage;
        @BindView(R.id.menu_button)
        ImageView menu_button;
        @BindView(R.id.share)
        ImageView share;
        @BindView(R.id.IMGvarified)
        ImageView IMGvarified;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            // Fills the fields above through the generated binding class. It has to run before the
            // lines below, which use those fields.
            ButterKnife.bind(this, itemView);

            // A TextView needs the selected state to run a marquee, if the layout sets that
            // ellipsize mode.
            TVtitle.setSelected(true);
            share.setOnClickListener(this);
            menu_button.setOnClickListener(this);
            mainContainer.setOnClickListener(this);
            layParent.setOnClickListener(this);
            // The menu button keeps its listener but is hidden, so the onMenuClick path cannot be
            // reached while it stays hidden.
            menu_button.setVisibility(View.GONE);

        }

        /**
         * Has the DialogInterface.OnClickListener shape so that the dialog's positive button can
         * call it; both arguments are unused.
         */
        private void openLoginActivity(DialogInterface dialog, int button) {
            context.startActivity(new Intent(context, AuthenticationBaseActivity.class));
        }

        /**
         * Routes a click by the id of the tapped view. The card and its inner layout both lead to
         * onClick.
         */
        private void clickAction(View view, int pos) {
            switch (view.getId()) {
                case R.id.layParent:
                    clickListener.onClick(pos, items.get(pos));
                    break;
                case R.id.main_container:
                    clickListener.onClick(pos, items.get(pos));
                    break;
                case R.id.menu_button:
                    clickListener.onMenuClick(pos, items.get(pos), view);
                    break;
                case R.id.share:
                    // A fresh target is created for every share, so its callbacks use this tap's
                    // position; any load still pending on the previous target is cancelled first.
                    if (shareTarget != null) {
                        Picasso.get().cancelRequest(shareTarget);
                    }
                        shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                                ((AbstractBaseActivity) context).showDialog();
                                // Login is checked again because the state can change while the
                                // image loads. When the user is logged out, the loaded bitmap is
                                // dropped without sharing.
                                if (MyDreamMoviePref.isUserLoggedIn()) {

                                    Timber.tag("SHARE").v("SHARE");
                                    setPageTracker(items.get(pos));
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    // The shared text is the title, a newline, then the share URL.
                                    intent.putExtra(Intent.EXTRA_TEXT, items.get(pos).getTitle() + "\n" + items.get(pos).getShareUrl());

                                    Timber.tag("SHARE").v(items.get(pos).getShareUrl());

                                    Uri bmpUri = getLocalBitmapUri(bitmap);

                                    intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                                    // Replaces the text/plain type set above, so the chooser
                                    // offers apps that accept images, while the text still travels
                                    // as EXTRA_TEXT.
                                    intent.setType("image/*");
                                    // Lets the receiving app read the FileProvider URI, which
                                    // would otherwise stay private to this app.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    context.startActivity(Intent.createChooser(intent, "Share images..."));
                                } else {
                                    Timber.tag("SHARE").v("BitMap not logged in");
                                }

                                Timber.tag("SHARE***").v("SHARE Position " + pos);
                                Timber.tag("SHARE***").v("SHARE Title " + items.get(pos).getTitle());
                                Timber.tag("SHARE***").v("SHARE URL " + items.get(pos).getShareUrl());
                                ((AbstractBaseActivity) context).hideDialog();
                                // Cleared once the share is done, so the next tap finds no pending
                                // request to cancel.
                                shareTarget = null;
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                                Timber.tag("SHARE").v("BitMap Error " + e.getMessage());
                                ((AbstractBaseActivity) context).hideDialog();
                                shareTarget = null;

                            }

                            // Runs before the load starts and shows the progress dialog that the
                            // loaded and failed callbacks later hide.
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                ((AbstractBaseActivity) context).showDialog();
                                Timber.tag("SHARE").v("BitMap onPrepareLoad");
                                Timber.tag("SHARE").v("IMAGE :" + items.get(pos).getAttachment());

                            }
                        };
                    // Only logged-in users start the load. Others get a dialog whose Yes button
                    // opens the login screen and whose No button just closes it.
                    if (MyDreamMoviePref.isUserLoggedIn()) {
                        Picasso.get().load(items.get(pos).getAttachment()).into(shareTarget);
                    } else {
                        new AlertDialog.Builder(context).setMessage(context.getString(R.string.kindly_login_to_proceed_with_action)).setPositiveButton(context.getString(R.string.yes), (dialog, which) -> openLoginActivity(dialog, which)).setNegativeButton(context.getString(R.string.no), null).show();
                    }
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // Disabling the tapped view makes it ignore repeated taps during the 400 ms delay; it
            // is re-enabled after the action runs.
            view.setEnabled(false);
            // A Handler created without a looper posts to the current thread's looper, which for a
            // click is the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The position is read when the delay ends, not at tap time; if the row was
                    // removed by then it is NO_POSITION (-1), and the action is skipped.
                    int position = getAbsoluteAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickAction(view, position);
                    }
                    view.setEnabled(true);
                }
            }, 400);
        }
    }
}
