/*
 * Shows one contest, lets the user enter it and uploads the entry. onCreate takes the contest id
 * from the intent, or from preferences when flagContest is set, and passes it to getContestDetails
 * and to the WebView URL. getContestDetails stores the reply in contestResult and sets the
 * participate button from the contest's start, end and result dates. A click on that button goes
 * through onParticipateClicked and call(), which route by allowed file type and user role. The
 * routes lead to the video recorder, the image picker, text input, login or the talent form.
 * Picked or trimmed files come back through onActivityResult into an UploadPreview, whose submit
 * reaches onSubmitClicked and then uploadParticipation. contestResult is shared by the network
 * callback, the click handlers and the WebView bridge.
 */
package com.obveNix.app.contest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.TextInputActivity;
import com.obveNix.Core.Contests.WinnerBoardActivity;
import com.obveNix.Core.Discover.DiscoverViewAllActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.TalentForm.TalentSubmitFormActivity;
import com.obveNix.Core.VideoTrimmer.TrimmerActivity;
import com.obveNix.Core.Video_Recorder.VideoRecorderActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.networking.ApiClient;
import com.obveNix.app.networking.ApiInterface;
import com.obveNix.databinding.ActivityContestDetails2Binding;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.PermissionHelper;
import com.obveNix.helper.ProgressRequestBody;
import com.obveNix.helper.UploadPreview;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint({"CheckResult", "LogNotTimber"})
public class ContestDetailsActivity extends AbstractBaseActivity implements View.OnTouchListener, Handler.Callback, ProgressRequestBody.UploadCallbacks, UploadPreview.OnSubmitClickedListener {

    private static final String TAG = "ContestDetailsActivity";
    ActivityContestDetails2Binding binding;
    // True when the activity is reopened with a finished file in the intent; id and status then
    // come from preferences, not the intent.
    boolean flagContest = false;
    DonutProgress donutProgress;
    TextView titleText;
    ImageView editButton;
    // Contest id; 0 when the intent has no "id" extra and flagContest is false.
    private Integer id;
    // Written by the details callback on the main thread and read by the JavaScript bridge on a
    // WebView thread, hence volatile; null until the first successful details reply.
    private volatile ContestResult contestResult;
    private String status;
    private ProgressDialog progressDialog;
    private ApiInterface apiInterface;
    // Non-cancelable dialog that shows upload progress; its donut and label are driven by
    // onProgressUpdate.
    private Dialog mProgressDialog;
    private String filePath;
    private String resolution;
    private String rotation;

    // Local path of the file to upload, set from the trimmer result, the picked image or the
    // incoming intent.
    private String path;
    private TextView progressText;

    private String name;
    // Trim bounds taken from the trimmer result or the incoming intent; 0 when the extra is
    // absent.
    private int startT = 0;
    private int endT = 0;
    // Elapsed-realtime stamp of the last accepted participate click, used to drop taps less than
    // 1000 ms apart.
    private long mLastClickTime = 0;


    // Expects contestResult to be loaded already. Branches on the allowed file type: "video" goes
    // through role checks to the recorder, "image" opens a single-image gallery picker, and any
    // other value opens text input and closes this screen. Video and image need both camera and
    // storage access first; if either helper returns false, nothing more happens here and
    // onRequestPermissionsResult retries call() later.
    private void call() {
        if (contestResult.getFileTypeAllowed().equals("video")) {
            if (PermissionHelper.requestCameraAccess(this) && PermissionHelper.requestStorageAcees(this)) {

                if (AbstractBaseActivity.isUserValid()) {
                    // Non-audience users go straight to the recorder permission request. Audience
                    // users who are logged in are sent to the talent form if they lack a skill, or
                    // are asked to switch to talent. Users who are not logged in are sent to
                    // login.
                    if (!MyDreamMoviePref.isAudience()) {
                        permissionCheckVideo();
                    } else if (MyDreamMoviePref.isUserLoggedIn()) {
                        if (MyDreamMoviePref.isIsTalent()) {
                            if (!MyDreamMoviePref.isSkillSelected()) {
                                EventBus.getDefault().post("fab_menu");
                                startActivity(new Intent(getApplicationContext(), TalentSubmitFormActivity.class));
                            }
                        } else if (MyDreamMoviePref.isAudience()) {
                            EventBus.getDefault().post("fab_menu");
                            EventBus.getDefault().post("fab_menu");
                            showTalentSwitchAlert();
                        }
                    } else {
                        EventBus.getDefault().post("fab_menu");
                        startActivity(new Intent(getApplicationContext(), AuthenticationBaseActivity.class));
                    }
                } else {
                    redirectUser();
                }
            }
        } else if (contestResult.getFileTypeAllowed().equals("image")) {
            if (PermissionHelper.requestCameraAccess(this) && PermissionHelper.requestStorageAcees(this)) {
                // Single image from the gallery at medium compression; the chosen path comes back
                // through onActivityResult.
                new ImagePicker.Builder(ContestDetailsActivity.this)
                        .mode(ImagePicker.Mode.GALLERY)
                        .compressLevel(ImagePicker.ComperesLevel.MEDIUM)
                        .directory(ImagePicker.Directory.DEFAULT)
                        .allowMultipleImages(false)
                        .enableDebuggingMode(true)
                        .build();
            }

        } else {
            Intent intent = new Intent(ContestDetailsActivity.this, TextInputActivity.class);
            intent.putExtra("id", contestResult.getId());
            intent.putExtra("name", contestResult.getTitle());
            startActivity(intent);
            // finish() takes this screen off the stack, so back from text input does not return
            // here.
            finish();
        }
    }

    // Shows the base-class dialog, fetches the contest by id and sets participate button text,
    // style and clickability from the reply; hideDialog runs on success, on an unsuccessful
    // response and on failure. On an unsuccessful response or failure the button keeps its layout
    // state and contestResult keeps its previous value.
    private void getContestDetails() {
        showDialog();
        apiInterface.getContestDetails(id).enqueue(new Callback<ContestResult>() {
            @Override
            public void onResponse(Call<ContestResult> call, Response<ContestResult> response) {
                if (response.isSuccessful()) {
                    contestResult = response.body();
                    Date current = new Date();
                    // Before the end date the button depends on whether the user has already
                    // entered. Between the end and result dates it reads Awaiting Results. After
                    // the result date it reads Winner Board.
                    if (contestResult.getEndDate().after(current)) {
                        if (contestResult.isParticipated()) {

                            binding.participateNow.setText("Awaiting Results");
                            binding.participateNow.setTextColor(getResources().getColor(R.color.passwordRed));
                            binding.participateNow.setBackground(getResources().getDrawable(R.drawable.background_button_grey_curved));
                            // Made unclickable so an entered user cannot submit twice.
                            binding.participateNow.setClickable(false);
                        } else {
                            binding.participateNow.setText("Participate Now");
                            binding.participateNow.setBackground(getResources().getDrawable(R.drawable.pink_app));
                            binding.participateNow.setPadding(40, 10, 40, 10);
                            binding.participateNow.setClickable(true);

                        }

                        if (MyDreamMoviePref.isCoproducer()) {
                            binding.participateContainer.setVisibility(View.VISIBLE);
                        } else {
                            binding.participateContainer.setVisibility(View.VISIBLE);
                        }
                    } else if (contestResult.getResultDate().after(current)) {
                        binding.participateNow.setTextColor(getResources().getColor(R.color.passwordRed));
                        binding.participateNow.setText("Awaiting Results");
                        binding.participateNow.setBackground(getResources().getDrawable(R.drawable.background_button_grey_curved));
                        binding.participateNow.setClickable(false);
                    } else {
                        binding.participateContainer.setVisibility(View.VISIBLE);
                        binding.participateNow.setText("Winner Board");
                    }

                    // Checked last so it overrides the branches above. A contest starting tomorrow
                    // has an end date after now and is first set to Participate Now, then its
                    // container is hidden here.
                    if (contestResult.getStartDate().after(current)) {
                        binding.participateContainer.setVisibility(View.GONE);
                    }
                }
                hideDialog();
            }

            @Override
            public void onFailure(Call<ContestResult> call, Throwable t) {
                hideDialog();
            }
        });
    }

    // Debounced to one accepted click per second. Any label other than "Participate Now" opens the
    // winner board with the contest id. The role checks match call(), which runs only for
    // non-audience users.
    private void onParticipateClicked(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (binding.participateNow.getText().equals("Participate Now")) {
            if (AbstractBaseActivity.isUserValid()) {
                if (!MyDreamMoviePref.isAudience()) {
                    call();
                } else if (MyDreamMoviePref.isUserLoggedIn()) {
                    if (MyDreamMoviePref.isIsTalent()) {
                        if (!MyDreamMoviePref.isSkillSelected()) {
                            startActivity(new Intent(getApplicationContext(), TalentSubmitFormActivity.class));
                        }
                    } else if (MyDreamMoviePref.isAudience()) {
                        showTalentSwitchAlert();
                    }
                } else {
                    startActivity(new Intent(getApplicationContext(), AuthenticationBaseActivity.class));
                }
            } else {
                redirectUser();
            }
        } else {
            Intent intent = new Intent(ContestDetailsActivity.this, WinnerBoardActivity.class);
            intent.putExtra("id", contestResult.getId());
            startActivity(intent);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // Receives one combined result from RxPermissions, true only when every requested permission
    // was granted. mkdirs returns false both on failure and when the folder already exists, so the
    // exists() check decides whether the recorder opens.
    private void onPermissionResult(Boolean result) throws Exception {
        if (result) {
            File wallpaperDirectory = new File(Variables.video_folder);
            try {
                if (!wallpaperDirectory.mkdirs()) {
                    String message = "Directory is not created" + wallpaperDirectory;
                }
                if (wallpaperDirectory.exists()) {
                    Intent intent1 = new Intent(ContestDetailsActivity.this, VideoRecorderActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a recorder already on the stack instead of
                    // stacking a second one.
                    startActivity(intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AbstractBaseActivity.showToast(ContestDetailsActivity.this, "You need to all permisson to shoot video");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    private void showUnsupportedExceptionDialog() {
        // Non-cancelable, so the only way out is OK, which closes this activity.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ContestDetailsActivity.this.finish();
                    }
                })
                .create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying an image path list. Only the first path is used; it is stored for
        // onSubmitClicked and shown in a preview whose submit calls back into this activity.
        if (requestCode == 42141 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("EXTRA_IMAGE_PATH");
            Dialog dialog = new UploadPreview(this, path.get(0), this);
            this.path = path.get(0);
            dialog.show();
        }
        //For video
        if (requestCode == 53213 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("EXTRA_VIDEO_PATH");
            Intent intent = new Intent(ContestDetailsActivity.this, TrimmerActivity.class);
            intent.putExtra("PATH", path.get(0));
            startActivityForResult(intent, 6);
        }
        // The trimmer returns the trimmed file and its start and end bounds, and the file is
        // previewed before upload.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            startT = data.getIntExtra("start", 0);
            endT = data.getIntExtra("end", 0);
            path = data.getStringExtra("file");
            Dialog dialog = new UploadPreview(this, data.getStringExtra("file"), this);

            dialog.show();
        }
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout. The app bar views are looked up by id because the
        // title and edit button live in an included bar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contest_details2);
        titleText = findViewById(R.id.tv_title_appbar);
        editButton = findViewById(R.id.profile_edit_button);
        titleText.setText("Challenge Details");
        editButton.setVisibility(View.GONE);
        flagContest = getIntent().getBooleanExtra("flagContest", false);
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getStringExtra("status");
        // Spinner dialog; upload progress uses mProgressDialog instead.
        progressDialog = new ProgressDialog(ContestDetailsActivity.this,R.style.MaterialThemeDialog);
        apiInterface = ApiClient.getService();

        // Built once here so onProgressUpdate can update its donut and label without looking them
        // up again.
        mProgressDialog = new Dialog(this, R.style.DialogTheme);
        mProgressDialog.setCancelable(false);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(R.layout.progress_dialog);
        mProgressDialog.getWindow().setBackgroundDrawable(null);
        donutProgress = (DonutProgress) mProgressDialog.findViewById(R.id.donut_progress);
        progressText = (TextView) mProgressDialog.findViewById(R.id.text);

        // A fresh launch saves id and status to preferences so a later launch with flagContest
        // set, which carries only the file and trim bounds, can restore them.
        if (flagContest == false) {

            MyDreamMoviePref.setContestId(id);
            MyDreamMoviePref.setContestStatus(status);
            getContestDetails();


        }


        // The id is restored from preferences before the WebView URL below is built, so that URL
        // uses the saved contest.
        if (flagContest == true) {
            path = getIntent().getStringExtra("file");
            startT = getIntent().getIntExtra("start", 0);
            endT = getIntent().getIntExtra("end", 0);
            id = MyDreamMoviePref.getContestId();
            status = MyDreamMoviePref.getContestStatus();

            getContestDetails();

        }


        // JavaScript is turned on for the contest page, which reaches redirect_entry through the
        // bridge registered as "Android".
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        binding.webView.loadUrl("https://api.contests.example/api/v1/contest-web-view/" + id + "/");
        binding.participateNow.setOnClickListener(view -> onParticipateClicked(view));
        binding.appBars.backButton.setOnClickListener(view -> onBackClicked(view));


    }

    // Hides the base-class dialog before teardown so it is not left attached to a destroyed
    // window.
    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onProgressUpdate(double percentage, boolean isPreparing) {
        // Rounded to one decimal place, so 42.56 shows as 42.6. isPreparing only switches the
        // label text.
        donutProgress.setProgress((round(percentage, 1)));

        if (isPreparing) {
            progressText.setText("Preparing...");
        } else {
            progressText.setText("Uploading...");
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each grant re-checks its helper and retries call() only if the helper now reports
        // access. A denial or an empty grant array, such as a cancelled request, shows the
        // snackbar.
        switch (requestCode) {

            case 150:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.requestCameraAccess(this))
                        call();
                } else {
                    Snackbar.make(binding.container, "Camera & Storage permission is required to participate", Snackbar.LENGTH_LONG).show();
                }
                break;

            case 151:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.requestStorageAcees(this))
                        call();
                } else {
                    Snackbar.make(binding.container, "Camera & Storage permission is required to participate", Snackbar.LENGTH_LONG).show();
                }
                break;
        }

    }

    // Called from UploadPreview's submit. The video type has no action here, and only image
    // entries are uploaded from this method.
    @Override
    public void onSubmitClicked() {
        if (contestResult.getFileTypeAllowed().equals("video")) {

        } else if (contestResult.getFileTypeAllowed().equals("image")) {
            // Integer division yields whole megabytes rounded down. A 10.9 MB file gives 10 and is
            // uploaded, while an 11 MB file gives 11 and is refused.
            long file_size = new File(path).length() / (1024) / (1024);
            if (file_size > 10) {
                Toast.makeText(ContestDetailsActivity.this, "File size should be less than 10MB.", Toast.LENGTH_SHORT).show();
            } else {
                uploadParticipation(path, id, "image");
            }
        }
    }

    // Asks for storage, microphone and camera together; the combined result goes to
    // onPermissionResult.
    public void permissionCheckVideo() {
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(PERMISSIONS)
                .subscribe(result -> onPermissionResult(result));
    }

    // Rounds half up on the exact binary value of d. With 2.25 and 1 place it gives 2.3; a
    // negative decimalPlace throws IllegalArgumentException.
    public float round(double d, int decimalPlace) {
        if (decimalPlace < 0) {
            throw new IllegalArgumentException();
        }

        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(decimalPlace, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    // Non-cancelable prompt asking an audience user to become a talent. OK opens the talent form
    // with fromLogin false, and Cancel dismisses the prompt.
    public void showTalentSwitchAlert() {
        final Dialog alertDialog = new Dialog(ContestDetailsActivity.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.alert_dialog_custom_remote);

        TextView alertText1 = alertDialog.findViewById(R.id.alert_text_first);
        TextView alertText2 = alertDialog.findViewById(R.id.alert_text_second);
        Button alertButton = alertDialog.findViewById(R.id.alert_button);
        ImageView alertImage = alertDialog.findViewById(R.id.alert_image);
        TextView CancelButton = alertDialog.findViewById(R.id.cancel_button);

        CancelButton.setVisibility(View.VISIBLE);
        alertImage.setVisibility(View.GONE);
        alertImage.setVisibility(View.VISIBLE);
        alertText1.setText("Wow!!Good decision!!");
        alertText2.setText("Please complete your profile as a Talent & Live your Dreams");
        alertButton.setText("OK");

        alertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TalentSubmitFormActivity.class);
                intent.putExtra("fromLogin", false);
                startActivity(intent);
            }
        });

        alertDialog.show();
        CancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    // Sends the file as the multipart part "file", with the contest id and an empty comment as
    // plain-text parts. ProgressRequestBody reports progress back to this activity's
    // onProgressUpdate. Nothing is sent and no dialog appears when isNetworkAvailable is false.
    public void uploadParticipation(String path, int id, String type) {
        File file = new File(path);
        RequestBody fileBody = new ProgressRequestBody(file, type, this);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RequestBody contestId = RequestBody.create(MediaType.parse("text/plain"), id + "");
        RequestBody comment = RequestBody.create(MediaType.parse("text/plain"), "");
        if (isNetworkAvailable()) {
            mProgressDialog.show();
            RetroClientService.getService().uploadPatricipationFiles(part, contestId, comment).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    mProgressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // The button is updated before navigation, though NEW_TASK with CLEAR_TASK
                        // then clears this activity and opens Home on a fresh task.
                        binding.participateNow.setText("Awaiting Results");
                        binding.participateNow.setTextColor(getResources().getColor(R.color.passwordRed));
                        binding.participateNow.setBackground(getResources().getDrawable(R.drawable.background_button_grey_curved));
                        binding.participateNow.setClickable(false);

                        startActivity(new Intent(getApplicationContext(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        try {
                            // Reads the server's "detail" message. A body that is not JSON or
                            // lacks that key throws JSONException and falls back to the generic
                            // message.
                            JSONObject object = new JSONObject(response.errorBody().string());
                            Snackbar.make(binding.container, object.getString("detail"), Snackbar.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            Snackbar.make(binding.container, "Something went wrong.", Snackbar.LENGTH_LONG).show();
                            e.printStackTrace();
                        } catch (IOException e) {
                            Snackbar.make(binding.container, "Something went wrong.", Snackbar.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // On transport failure the user gets a message and is taken to the contest
                    // list.
                    Snackbar.make(binding.container, "Something went wrong.", Snackbar.LENGTH_LONG).show();
                    mProgressDialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), ContestsListActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            Snackbar.make(binding.container, "No Internet Connection", Snackbar.LENGTH_LONG).show();
        }

    }

    // Exposed to page script as "Android"; its constructor keeps nothing from the Context it is
    // given.
    public class JavaScriptInterface {

        JavaScriptInterface(Context c) {

        }

        /**
         * This runs on a WebView binder thread, not the UI thread. Until the details request has
         * succeeded there is no contest title to open, and the call does nothing.
         */
        @JavascriptInterface
        public void redirect_entry(final String Url) {
            // Read once into a local so the null check and the title lookup see the same reply,
            // even if the main thread replaces contestResult in between. The Url argument is not
            // read; the contest title and the activity's id field are passed instead.
            ContestResult result = contestResult;
            if (result == null) return;

            Intent intent = new Intent(ContestDetailsActivity.this, DiscoverViewAllActivity.class);
            intent.putExtra("type", result.getTitle());
            intent.putExtra("id", id);
            intent.putExtra("shouldShow", false);
            intent.putExtra("isFromDetails", true);
            startActivity(intent);
        }
    }
}
