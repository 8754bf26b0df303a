/*
 * Hosts a K4LVideoTrimmer view on the recorded video and sends the trimmed result to
 * VideoUploadingActivity. onCreate binds the views and starts an asynchronous hashtag fetch into
 * hashTags. It copies the "from" extra into shared Variables and points the trimmer at this
 * activity as its listener, with paths taken from Variables. onTrimStarted shows a modal progress
 * dialog, and getResult, onError and cancelAction each cancel it. getResult forwards whatever tags
 * have arrived by the time it runs, so a fetch that has not finished yet leaves the list empty.
 */
package com.obveNix.Core.VideoTrimmer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Feed.Model.Hashtag;
import com.obveNix.Core.Feed.VideoUploadingActivity;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.VideoTrimmer.Interface.OnK4LVideoListener;
import com.obveNix.Core.VideoTrimmer.Interface.OnTrimVideoListener;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TrimmerActivity extends AbstractBaseActivity implements OnTrimVideoListener, OnK4LVideoListener {

    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.backButton)
    ImageView backButton;
    private ProgressDialog progressDialog;
    private static final String TAG = "Trimmer";
    /**
     * Non-cancelable dialog with the trimming message; onTrimStarted shows it and the three result
     * callbacks cancel it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Looked up by R.id.timeLine in onCreate and configured only when that lookup finds it.
     */
    private K4LVideoTrimmer mVideoTrimmer;
    String tagText="";
    /**
     * Filled asynchronously by serviceCallHashTag and passed as the "response" extra in getResult;
     * its contents depend on whether the request finished first.
     */
    ArrayList<String> hashTags=new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trimmer);
        ButterKnife.bind(this);
        title.setText("Trim");
        threeDot.setVisibility(View.GONE);
        // enqueue returns at once, so the tags arrive later, while the trimmer is already loading
        // the video.
        serviceCallHashTag();
        if (getIntent() != null) {
            // getStringExtra returns null when there is no "from" extra, so the shared static
            // field is then overwritten with null.
            Variables.fromTrim = getIntent().getStringExtra("from");
        }
        progressDialog = new ProgressDialog(TrimmerActivity.this);
        progressDialog.setTitle(null);
        progressDialog.setCancelable(false);
        final Intent extraIntent = getIntent();

        mProgressDialog = new ProgressDialog(TrimmerActivity.this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.trimming_progress));
        mVideoTrimmer = findViewById(R.id.timeLine);
        if (mVideoTrimmer != null) {
            /**
             * cap the selectable duration of the trimmed clip
             */
            mVideoTrimmer.setMaxDuration(60);
            // This activity is registered for both listener interfaces, so all trimmer callbacks
            // land in the methods below.
            mVideoTrimmer.setOnTrimVideoListener(TrimmerActivity.this);
            mVideoTrimmer.setOnK4LVideoListener(TrimmerActivity.this);
            mVideoTrimmer.setDestinationPath(Variables.video_folder);
            mVideoTrimmer.setVideoURI(Uri.parse(Variables.recorded_video));
            mVideoTrimmer.setVideoInformationVisibility(true);
        }
        // The back button releases the trimmer before leaving, unlike the system back key, which
        // does not pass through here.
        backButton.setOnClickListener(this::onBackClicked);

    }

    @Override
    protected void initContent() {
    }

    @Override
    public void onClick(View v) {
    }

    private void onBackClicked(View v) {

        /**
         * release the trimmer and go back to the previous screen
         */
        mVideoTrimmer.destroy();
        this.onBackPressed();

    }

    /**
     * Neither back nor an outside tap closes this dialog; its only button finishes the activity.
     */
    private void showUnsupportedExceptionDialog() {
        new AlertDialog.Builder(TrimmerActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TrimmerActivity.this.finish();
                    }
                })
                .create()
                .show();

    }


    @Override
    public void cancelAction() {
        /**
         * hide the progress dialog,
         * release the trimmer
         * and close this screen
         */
        mProgressDialog.cancel();
        mVideoTrimmer.destroy();
        finish();
    }

    /**
     * Launches the upload screen without finishing this one, so pressing back there returns to the
     * trimmer.
     */
    @Override
    public void getResult(final Uri uri, int timeStart, int timeEnd) {
        mProgressDialog.cancel();


            Timber.e(uri.toString()+"--"+timeStart+"---"+timeEnd);

            Intent intent = new Intent(getApplicationContext(), VideoUploadingActivity.class);
            // The uri is not put in the intent; it is handed on only through the static
            // Variables.music_video.
            Variables.music_video = uri.toString();
            intent.putExtra("start", timeStart);
            intent.putExtra("end", timeEnd);
            intent.putExtra("flag", "video");
            intent.putExtra("apiFlag", "file");
            intent.putExtra("dec_flag", "video");
            intent.putExtra("type", "video");
            // Passes the list as it is right now, for example empty if the hashtag request is
            // still pending.
            intent.putExtra("response",hashTags);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }

    /**
     * The toast is posted with runOnUiThread, so it shows on the main thread whichever thread
     * calls onError.
     */
    @Override
    public void onError(final String message) {

        mProgressDialog.cancel();
        Timber.e(message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TrimmerActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onTrimStarted() {
        mProgressDialog.show();
    }

    @Override
    public void onVideoPrepared() {
        runOnUiThread(() -> {



        });
    }

    /**
     * Asynchronous request whose callback appends to hashTags, so calling it twice would add the
     * tags twice.
     */
    public void serviceCallHashTag() {

        RetroClientService.getService().getHashTags().enqueue(new Callback<Hashtag>() {
            @Override
            public void onResponse(@NonNull Call<Hashtag> call, @NonNull Response<Hashtag> response) {

                if (response.isSuccessful()) {

                    // Tags are added only when the list exists and is non-empty; an empty list
                    // leaves hashTags unchanged.
                    if (response.body().getTag() != null) {
                        if(response.body().getTag().size()>0){
                            hashTags.addAll(response.body().getTag());
                        }
                    }



                }

            }

            @Override
            public void onFailure(@NonNull Call<Hashtag> call, @NonNull Throwable t) {
            }
        });
    }
}
