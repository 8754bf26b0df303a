/*
 * Acts as the landing screen for Branch deep links. On start, or on a new intent, it opens a
 * Branch session with the intent's data, and the shared listener passes the link parameters to
 * callBranch. callBranch reads the canonical identifier, takes the id after '=', and routes by
 * keyword. Profile links open a profile. Package and userpost links open detail screens for
 * logged-in users and ask anonymous users to log in. Any other link fetches activity details from
 * the web service and opens a screen chosen by its data type, or a status dialog whose cancel
 * finishes the activity.
 */
package com.obveNix.Core.Splash;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.CoProducer.CoProducerProjectDetailActivity;
import com.obveNix.Core.Feed.FeedBlogActivity;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.Feed.FeedVideoActivityNew;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.Core.TextActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.google.gson.Gson;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RedirectActivity extends AppCompatActivity {

    /**
     * Process-wide flag; this class only resets it to false when a fetched post arrives with a
     * successful response.
     */
    public static boolean isDeepLink;
    public static boolean isHomeVisible;

    /**
     * One listener instance serves both init in onStart and reInit in onNewIntent, so every
     * session start, first or repeated, ends in callBranch.
     */
    private final Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            callBranch(referringParams, error);
        }
    };

    /**
     * Yes button of the login prompt for package links; it starts authentication without
     * finishing, so this activity stays in the back stack.
     */
    private void openAuthenticationScreen(DialogInterface dialog, int which) {
        startActivity(new Intent(this, AuthenticationBaseActivity.class));
    }

    /**
     * No button of the package login prompt; setFlags replaces any existing flags with NEW_TASK
     * alone before home is started.
     */
    private void openHomeScreen(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Yes button of the login prompt for userpost links, with the same effect as the package
     * variant.
     */
    private void openAuthenticationFromPost(DialogInterface dialog, int which) {
        startActivity(new Intent(this, AuthenticationBaseActivity.class));
    }

    /**
     * No button of the userpost login prompt; like the package variant, it opens home with only
     * NEW_TASK set.
     */
    private void openHomeFromPost(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Cancel listener of the status dialog. A back press or an outside touch cancels the dialog
     * and finishes this activity, but the close button calls dismiss, which does not fire this
     * listener, so the activity stays.
     */
    private void onDialogCancelled(DialogInterface dialog) {
        finish();
    }

    /**
     * Name tap in the status dialog. Concatenating with "" sends user_id as a String extra, as the
     * profile branch of callBranch does. Any exception, such as a post without a user, is printed
     * and the tap opens nothing.
     */
    private void openUserProfileFromFeed(Results feed, View view) {
        try {
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_id", "" + feed.getUser().getId());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Profile-picture tap in the status dialog, doing the same as the name tap.
     */
    private void openUserProfileFromImage(Results feed, View view) {
        try {
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_id", "" + feed.getUser().getId());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes one Branch result. A non-null error, or a parse failure in the try block, ends in a
     * generic toast and nothing is launched. Example: identifier "profile=42" gives id "42" and
     * opens the profile with user_id "42". With "a=5=b" only "5" is taken. An identifier without
     * '=' has no index 1, so the split throws ArrayIndexOutOfBoundsException, which is caught
     * below.
     */
    public void callBranch(JSONObject referringParams, BranchError error) {
        Timber.e("Error " + error + " \n Referring params " + referringParams);
        if (error == null) {
            try {
                // getString throws JSONException when the key is absent, and the catch turns that
                // into the generic toast.
                String canonicalIdentifier = referringParams.getString("$canonical_identifier");
                // The id is the part after '=' in the canonical identifier
                String id = canonicalIdentifier.split("=")[1];
                Timber.e(id + " " + canonicalIdentifier);
                // Keywords are tested in order with contains, so an identifier holding several of
                // them takes the first matching branch; "profile" is checked before "package" and
                // "userpost".
                if (canonicalIdentifier.contains("profile")) {
                    Intent intent = new Intent(RedirectActivity.this, UserProfileActivity.class);
                    intent.putExtra("user_id", "" + id);
                    startActivity(intent);
                } else if (canonicalIdentifier.contains("package")) {
                    // Package details open only for a logged-in user; otherwise a Yes/No prompt
                    // offers login or the home screen, and this activity stays open behind it.
                    if (MyDreamMoviePref.isUserLoggedIn()) {
                        Intent intent = new Intent(RedirectActivity.this, PackageDetailActivity.class);
                        intent.putExtra("package_id", id);
                        intent.putExtra("fromShare", true);

                        startActivity(intent);
                    } else {
                        new AlertDialog.Builder(RedirectActivity.this)
                                .setMessage(getString(R.string.kindly_login_to_proceed_with_action))
                                .setPositiveButton(getString(R.string.yes), (dialog, which) -> openAuthenticationScreen(dialog, which))
                                .setNegativeButton(getString(R.string.no), (dialog, which) -> openHomeScreen(dialog, which))
                                .show();
                    }

                } else if (canonicalIdentifier.contains("userpost")) {
                    if (MyDreamMoviePref.isUserLoggedIn()) {
                        // Only the id is set; the detail screen receives the whole MonthList as
                        // JSON under "data", with every other field at its default.
                        MonthList list = new MonthList();
                        list.setId(id);
                        Intent intent = new Intent(RedirectActivity.this, SubscriptionDetailActivity.class);
                        intent.putExtra("data", new Gson().toJson(list));
                        intent.putExtra("fromShare", true);
                        startActivity(intent);
                    } else {
                        new AlertDialog.Builder(RedirectActivity.this)
                                .setMessage(getString(R.string.kindly_login_to_proceed_with_action))
                                .setPositiveButton(getString(R.string.yes), (dialog, which) -> openAuthenticationFromPost(dialog, which))
                                .setNegativeButton(getString(R.string.no), (dialog, which) -> openHomeFromPost(dialog, which))
                                .show();
                    }

                } else {

                    // Integer.parseInt throws NumberFormatException for a non-numeric id, which the
                    // catch block below handles with a generic toast.
                    RetroClientService.getService().getRatedActivityDetails(Integer.parseInt(id)).enqueue(new Callback<Results>() {
                        // Network or conversion failure gives only a toast; no screen is launched
                        // and this activity stays shown.
                        @Override
                        public void onFailure(@NonNull Call<Results> call, @NonNull Throwable t) {
                            Toast.makeText(RedirectActivity.this, getString(R.string.you_are_offline), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(@NonNull Call<Results> call, @NonNull Response<Results> response) {

                            String myResponse = new Gson().toJson(response.body());
                            // A null body is checked before isSuccessful. Retrofit leaves body
                            // null for non-2xx responses, so error statuses also send the user
                            // home with a toast.
                            if (response.body() == null) {
                                myResponse = new Gson().toJson(response.body());
                                Toast.makeText(RedirectActivity.this, "Data not available...", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(RedirectActivity.this, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else if (response.isSuccessful()) {
                                // Clears the process-wide deep link flag before routing the post.
                                if (isDeepLink) {
                                    isDeepLink = false;
                                }
                                Results dataArray = response.body();
                                myResponse = new Gson().toJson(dataArray);
                                if (dataArray != null) {
                                    // Routing is by formatted data type, compared without regard
                                    // to case. A type with no matching branch launches nothing and
                                    // leaves this activity showing.
                                    if (dataArray.getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
                                        Intent intent = new Intent(RedirectActivity.this, FeedImageFullScreenActivity.class);
                                        myResponse = new Gson().toJson(dataArray);
                                        intent.putExtra("data", myResponse);
                                        // Plain user images pass getImage and the real title; the
                                        // media and contest image branches below pass an empty
                                        // title instead.
                                        intent.putExtra("image", dataArray.getFormatted_data().getImage());
                                        intent.putExtra("title", dataArray.getFormatted_data().getTitle());
                                        startActivity(intent);
                                        // Each branch that launches a screen finishes this
                                        // activity, so back does not return to the redirect
                                        // screen.
                                        finish();
                                    } else if (dataArray.getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
                                        // user_media splits on media type; a type other than video
                                        // or image launches nothing.
                                        if (dataArray.getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                                            Intent intent = new Intent(RedirectActivity.this, FeedVideoActivityNew.class);
                                            // This video branch passes only url, without the
                                            // serialized post that the other video branches add
                                            // under "data".
                                            intent.putExtra("url", dataArray.getFormatted_data().getUrl());
                                            startActivity(intent);
                                            finish();
                                        } else if (dataArray.getFormatted_data().getUser_media_type().equalsIgnoreCase("image")) {
                                            Intent intent = new Intent(RedirectActivity.this, FeedImageFullScreenActivity.class);
                                            intent.putExtra("data", new Gson().toJson(dataArray));
                                            intent.putExtra("image", dataArray.getFormatted_data().getImage());
                                            intent.putExtra("title", "");
                                            startActivity(intent);
                                            finish();
                                        }

                                    } else if (dataArray.getFormatted_data().getData_type().equalsIgnoreCase("blog")) {
                                        Intent intent = new Intent(RedirectActivity.this, FeedBlogActivity.class);
                                        intent.putExtra("blogUrl", dataArray.getFormatted_data().getUrl());
                                        startActivity(intent);
                                        finish();
                                    } else if (dataArray.getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
                                        // participant_update splits on the contest file type:
                                        // image, video or text each send the serialized post under
                                        // "data", and any other type launches nothing.
                                        if (dataArray.getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                                            Intent intent = new Intent(RedirectActivity.this, FeedImageFullScreenActivity.class);
                                            intent.putExtra("data", new Gson().toJson(dataArray));
                                            // Contest image posts put getUrl, not getImage, into
                                            // the image extra.
                                            intent.putExtra("image", dataArray.getFormatted_data().getUrl());
                                            intent.putExtra("title", "");
                                            startActivity(intent);
                                            finish();
                                        } else if (dataArray.getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                                            Intent intent = new Intent(RedirectActivity.this, FeedVideoActivityNew.class);
                                            intent.putExtra("data", new Gson().toJson(dataArray));
                                            intent.putExtra("url", dataArray.getFormatted_data().getUrl());
                                            startActivity(intent);
                                            finish();
                                        } else if (dataArray.getFormatted_data().getContestFileType().equalsIgnoreCase("text")) {
                                            Intent intent = new Intent(RedirectActivity.this, TextActivity.class);
                                            intent.putExtra("data", new Gson().toJson(dataArray));
                                            intent.putExtra("url", dataArray.getFormatted_data().getUrl());
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else if (dataArray.getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
                                        // Co-producers get the project detail by post id; for
                                        // other users nothing is launched and this activity stays
                                        // open.
                                        if (MyDreamMoviePref.isCoproducer()) {
                                            Intent intent = new Intent(RedirectActivity.this, CoProducerProjectDetailActivity.class);
                                            intent.putExtra("id", dataArray.getId());
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else if (dataArray.getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {
                                        Intent intent = new Intent(RedirectActivity.this, FeedVideoActivityNew.class);
                                        myResponse = new Gson().toJson(dataArray);
                                        intent.putExtra("url", dataArray.getFormatted_data().getUrl());
                                        intent.putExtra("data", myResponse);
                                        startActivity(intent);
                                        finish();
                                    } else if (dataArray.getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
                                        Intent intent = new Intent(RedirectActivity.this, ContestDetailsActivity.class);
                                        intent.putExtra("id", dataArray.getId());
                                        startActivity(intent);
                                        finish();
                                    } else if (dataArray.getFormatted_data().getData_type().equalsIgnoreCase("status_update")) {
                                        // Status updates do not leave this activity; the text
                                        // dialog is shown over it, and cancelling that dialog
                                        // finishes the activity.
                                        showDialog(RedirectActivity.this, dataArray);
                                    }


                                }
                            } else {
                                Toast.makeText(RedirectActivity.this, "Link corrupted :(", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            } catch (JSONException | ArrayIndexOutOfBoundsException | NumberFormatException e) {
                // Reached for a missing identifier key, an identifier without '=', or a
                // non-numeric id on the fetch path.
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        } else {
            // Branch reported an error, so referringParams is not read at all.
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only sets the layout; link handling begins in onStart when the Branch session is
     * initialized.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirect);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that the reinitialized session and any later getIntent call see
        // the new link rather than the one that first started the activity.
        this.setIntent(intent);
        // reInit reuses the same listener, so a link opened while this activity is alive is routed
        // again through callBranch.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Branch.enableLogging();
        // Sets up the Branch singleton before sessionBuilder uses it.
        Branch.getAutoInstance(this);
        // Passes the intent's data URI, or null when there is no intent, so Branch can resolve the
        // link this activity was opened with.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }

    /**
     * Builds the status-update dialog from the post: brief description, author nickname, creation
     * time and profile picture. Taps on the name or picture open the author's profile.
     */
    public void showDialog(Context context, Results post) {
        final Dialog dialog = new Dialog(RedirectActivity.this, R.style.TextDialog);
        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_dialog);
        dialog.setOnCancelListener(dialog1 -> onDialogCancelled(dialog1));

        TextView postTextView = dialog.findViewById(R.id.feedContentTextView);
        postTextView.setText(post.getFormatted_data().getBrief_description());
        TextView nameTextView = dialog.findViewById(R.id.feedNameTextView);
        nameTextView.setOnClickListener(v -> openUserProfileFromFeed(post, v));
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(view -> dialog.dismiss());
        nameTextView.setText(post.getUser().getNickname());

        TextView extrasLikeLowerTextView = dialog.findViewById(R.id.feedExtraDetailsTextView);
        extrasLikeLowerTextView.setText(post.getCreated());

        ImageView imageView = dialog.findViewById(R.id.imgProfile);
        imageView.setOnClickListener(v -> openUserProfileFromImage(post, v));
        // The mipmap placeholder shows while Glide loads the picture; no error drawable is set, so
        // it also stays if the load fails.
        RequestOptions ro = new RequestOptions()
                .placeholder(R.mipmap.ic_dk);
        // Glide.with(this) ties the image load to this activity's lifecycle, so the request stops
        // when the activity is destroyed.
        Glide.with(this)
                .load(post.getUser().getProfile_pic_url())
                .apply(ro)
                .into(imageView);
        dialog.show();
    }
}
