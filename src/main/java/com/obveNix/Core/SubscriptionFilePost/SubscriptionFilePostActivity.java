/*
 * Runs the screen for composing one post: a title, a description with hashtag suggestions, and a
 * single image or video attachment. onCreate reads intent extras to set up one of three modes (a
 * public post from the plus entry, editing an existing post, or a new post for a package) and
 * configures labels and the privacy switch. Once all permissions are granted, recent gallery files
 * are listed through DataAdapter; picking one, or using the picker and cropper, sets filePath,
 * isVideo, fileName and the thumbnail. Posting checks the fields, pulls hashtags from the
 * description, raises the shared Variables.isFileUploading flag and starts and binds UploadService
 * on a worker thread. The service reports back through the ServiceCallback methods, which clear
 * the flag, announce the result on EventBus or in a notification, and close the screen.
 */
package com.obveNix.Core.SubscriptionFilePost;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.TimelineSuccessModel;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.SubscriptionFilePost.model.SubHashTag;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.ImageUtility;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.helper.Services.ServiceCallback;
import com.obveNix.helper.Services.UploadService;
import com.obveNix.inspir.postListing.Model.EventPost;
import com.google.gson.Gson;
import com.hendraanggrian.appcompat.socialview.Hashtag;
import com.hendraanggrian.appcompat.widget.HashtagArrayAdapter;
import com.hendraanggrian.appcompat.widget.SocialArrayAdapter;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.hendraanggrian.appcompat.widget.SocialView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The activity is the ServiceCallback for UploadService and the DataClick for the gallery strip,
 * and it is also passed as a View click listener in init, which is why onClick(View) is overridden
 * here.
 */
public class SubscriptionFilePostActivity extends AbstractBaseActivity implements ServiceCallback, DataAdapter.DataClick {
    private static final int REQUEST_CODE_IMAGE = 0;
    /**
     * Sent with the video picker intent and matched in onActivityResult to tell a picked video
     * apart from a crop result.
     */
    private static final int REQUEST_CODE_VIDEO = 1;
    private static final String HASHTAG1 = "follow";
    private static final String HASHTAG2 = "followme";
    private static final String HASHTAG3 = "followmeorillkillyou";
    private static final int HASHTAG2_COUNT = 1000;
    private static final int HASHTAG3_COUNT = 500;
    /**
     * notificationChannelId has no value until onCreate reads it from resources, so no
     * notification may be built before onCreate runs.
     */
    String notificationChannelName = "Default", notificationChannelId;
    @BindView(R.id.mSwitch)
    Switch switchMaterial;
    @BindView(R.id.scrollFilePicker)
    ScrollView scrollFilePicker;
    @BindView(R.id.EDTtitle)
    EditText et_title;
    @BindView(R.id.EDTdescription)
    SocialAutoCompleteTextView et_tag_description;
    @BindView(R.id.TVlabel)
    TextView TVlabel;
    @BindView(R.id.bt_post)
    Button bt_post;
    @BindView(R.id.iv_camera)
    ImageView iv_camera;
    @BindView(R.id.IMGinfoPrivacy)
    ImageView IMGinfoPrivacy;
    @BindView(R.id.iv_thumb)
    AppCompatImageView iv_thumb;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.switchLay1)
    LinearLayout switchLay1;
    @BindView(R.id.switchLay2)
    LinearLayout switchLay2;
    /**
     * filePath stays null until an attachment is accepted, and onPostClick relies on that null to
     * detect a missing file. fileName is what the service receives as file_name, and postStatus
     * holds the status extra in edit mode.
     */
    String filePath = null, fileName = "", channelDescription = "", postStatus = "";
    /**
     * isVideo decides whether fetchThumbnail grabs a video frame or loads a still image. isEdit
     * lets a post be sent without picking a new file.
     */
    boolean isVideo, isEdit;
    /**
     * fetchThumbnail multiplies this by 1000, giving 3,000,000 microseconds, so the video frame
     * shown is the one three seconds in.
     */
    int thumbnailSeconds = 3000;
    /**
     * The same list instance is handed to DataAdapter, so getMediaData clears and refills it in
     * place and then only needs to notify the adapter.
     */
    ArrayList<String> mediaPaths = new ArrayList<>();
    ArrayList<String> hashtagNames = new ArrayList<>();

    @BindView(R.id.RVimages)
    RecyclerView RVimages;
    @BindView(R.id.BTNattachment)
    AppCompatImageButton BTNattachment;
    DataAdapter dataAdapter;
    private ArrayAdapter<Hashtag> defaultHashtagAdapter;
    private ArrayAdapter<HashTag> customHashtagAdapter;
    /**
     * Holds post_id in edit mode and package_id for a new package post, and in both cases it is
     * sent to the service as the package_id extra. It stays null for a post from the plus entry.
     */
    String packageId;
    /**
     * Filled only when the bound service connects, from the binder handed to mConnection.
     */
    UploadService uploadService;

    /**
     * Rebuilt from the description on every post attempt and sent to the service as the tags
     * extra.
     */
    ArrayList<String> tagList = new ArrayList<>();
    ServiceCallback serviceCallback;

    boolean fromPlus;
    NotificationManager notificationManager;
    /**
     * Non-null while the privacy info dialog exists; showInfoDialogue builds a new dialog only
     * when this is null.
     */
    Dialog infoDialog = null;
    //Service Connection
    private final ServiceConnection mConnection = new ServiceConnection() {
        // Registering the activity as the service's callbacks is what routes uploadSuccess and
        // uploadSuccessPost back here.
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Cast the IBinder and get the UploadService instance
            UploadService.LocalBinder binder = (UploadService.LocalBinder) service;
            uploadService = binder.getService();
            uploadService.setCallbacks(SubscriptionFilePostActivity.this);
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscription_file_post);
        // Must come before any use of the @BindView fields, because those fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            fromPlus = getIntent().getBooleanExtra("fromPlus", false);
            isEdit = getIntent().getBooleanExtra("isEdit", false);
            // This is the default header. The plus, edit and fromProfile branches below may
            // overwrite it.
            TVlabel.setText("Post to " + getIntent().getStringExtra("packageName"));

            // A post from the plus entry hides both privacy rows and leaves packageId null, so the
            // status comes only from the unchecked switch.
            if (fromPlus) {
                Timber.e("FROM PLUS");
                switchLay1.setVisibility(View.GONE);
                switchLay2.setVisibility(View.GONE);
                TVlabel.setText(getString(R.string.public_post));
            } else if (isEdit) {
                Timber.e("IS EDIT");
                scrollFilePicker.setVisibility(View.GONE);
                packageId = getIntent().getStringExtra("post_id");
                et_title.setText(getIntent().getStringExtra("title"));
                et_tag_description.setText(getIntent().getStringExtra("description"));
                postStatus = getIntent().getStringExtra("status");
                String tags = getIntent().getStringExtra("tags");
                bt_post.setText(getString(R.string.update_post));
                TVlabel.setText(getString(R.string.edit_post));
                Glide.with(this).load(getIntent().getStringExtra("attachmentUrl")).into(iv_thumb);
                iv_thumb.setVisibility(View.VISIBLE);
                Timber.e("Status " + postStatus);
                // A package status turns the switch off and a public status turns it on. Any other
                // status leaves the switch as the layout set it.
                if (postStatus.equals("package")) {
                    switchMaterial.setText("   ");
                    switchMaterial.setChecked(false);
                } else if (postStatus.equals("public")) {
                    switchMaterial.setText("   ");
                    switchMaterial.setChecked(true);
                }
            }
            else {
                packageId = getIntent().getStringExtra("package_id");
                bt_post.setText(getString(R.string.create_post));
                switchMaterial.setText("   ");
                switchMaterial.setChecked(false);
            }

            // Coming from the profile with no package_id marks the post as public-only. The rows
            // are hidden here, and fileUploadServiceCall forces the status to public for the same
            // case.
            if (getIntent().getBooleanExtra("fromProfile", false)) {
                Timber.e("FROM PROFILE");
                if (getIntent().getStringExtra("package_id") == null) {
                    TVlabel.setText(getString(R.string.edit_public_post));
                    Timber.e("PACKAGE ID NULL");
                    switchLay2.setVisibility(View.GONE);
                    switchLay1.setVisibility(View.GONE);
                } else {
                    TVlabel.setText(getString(R.string.edit_post));
                }
            }

        }

        notificationChannelId = getString(R.string.default_notification_channel_id);

        // Runs after the intent handling so that packageId and the mode flags are already set when
        // listeners and the permission request start.
        init();
        Timber.e("package_id " + packageId);
    }

    @Override
    protected void initContent() {

    }

    /**
     * Wires the hashtag adapter, in which every change to a hashtag being typed fires a server
     * lookup. It also sets the click handlers and requests permissions.
     */
    private void init() {
        Timber.e("--------------------------------------------");

        defaultHashtagAdapter = new HashtagArrayAdapter<>(this);
        et_tag_description.setHashtagAdapter(defaultHashtagAdapter);
        IMGinfoPrivacy.setOnClickListener(this);

        et_tag_description.setHashtagTextChangedListener(new SocialView.OnChangedListener() {
            @Override
            public void onChanged(@NonNull final SocialView view, @NonNull final CharSequence text) {
                Timber.e("HASHTAGS----------------> %s", text.toString());
                serviceCallHashTag(text.toString());
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // If the permission result arrives before setDataAdapter runs, getMediaData creates the
        // adapter itself when dataAdapter is null. The call below then binds a new adapter over
        // the same mediaPaths list.
        permissionCheckImage();

        setDataAdapter();


        switchMaterial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchMaterial.isChecked()) {
                    switchMaterial.setText("   ");
                } else {
                    switchMaterial.setText("   ");
                }
            }
        });

        iv_camera.setOnClickListener(this::onCameraClick);
        bt_post.setOnClickListener(this::onPostClick);
    }

    /**
     * All three permissions are requested together. RxPermissions' request emits a single Boolean,
     * which is true only when every one of them is granted.
     */
    @SuppressLint("CheckResult")
    public void permissionCheckImage() {

        String[] PERMISSIONS = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                CAMERA
        };

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(PERMISSIONS).subscribe(
                this::onPermissionResult
        );

    }

    /**
     * Locks the form while an upload runs so the values already sent to the service match what is
     * on screen.
     */
    private void disableInputs() {
        et_title.setEnabled(false);
        et_tag_description.setEnabled(false);
        iv_camera.setEnabled(false);
        switchMaterial.setEnabled(false);
        RVimages.setEnabled(false);
        bt_post.setText(getString(R.string.posting));
    }
    /**
     * Called from uploadSuccessPost. It re-enables the fields but leaves the button text that
     * disableInputs set.
     */
    private void enableInputs() {
        et_title.setEnabled(true);
        et_tag_description.setEnabled(true);
        iv_camera.setEnabled(true);
        switchMaterial.setEnabled(true);
        RVimages.setEnabled(true);
    }
    /**
     * The checks run in order and show only the first matching message. For example, title "Hi",
     * empty description and a picked file gives description_missing. When editing, filePath may
     * stay null because the existing attachment is kept.
     */
    private void onPostClick(View view) {
        if (
            TextUtils.isEmpty(et_title.getText().toString()) &&
                TextUtils.isEmpty(et_tag_description.getText().toString()) &&
                filePath == null)
        {
            Toast.makeText(getApplicationContext(), getString(R.string.all_fileds_are_empty), Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(et_title.getText().toString())) {
            Toast.makeText(getApplicationContext(), getString(R.string.title_should_not_empty), Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(et_tag_description.getText().toString())) {
            Toast.makeText(getApplicationContext(), getString(R.string.description_missing), Toast.LENGTH_SHORT).show();
        }
        else if (filePath == null && !isEdit) {
            Toast.makeText(getApplicationContext(), getString(R.string.file_should_not_empty), Toast.LENGTH_SHORT).show();
        }
        else if (!Variables.isFileUploading) {
            fileUploadServiceCall(filePath);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.file_is_uploading), Toast.LENGTH_LONG).show();
        }
    }

    private void onCameraClick(View view) {
        filePicker();

    }

    /**
     * On refusal the gallery strip stays empty, but the picker dialog from iv_camera still works.
     */
    private void onPermissionResult(Boolean isGranted) throws Exception {
        if (isGranted)
            getMediaData();
        else
            showToast(this, getString(R.string.need_video_permission));

    }

    /**
     * Raises the shared upload flag first, so any tap that arrives after this point is blocked by
     * onPostClick.
     */
    private void fileUploadServiceCall(String filePath) {

        Variables.isFileUploading = true;

        disableInputs();

        serviceCallback = this;

        // A checked switch means public and an unchecked one means package.
        String status = switchMaterial.isChecked() ? "public" : "package";

        if (getIntent().getBooleanExtra("fromProfile", false) && getIntent().getStringExtra("package_id") == null) {
            Timber.e("FORCE PUBLIC");
            status = "public";
        }

        tagList.clear();
        String sentence = et_tag_description.getText().toString();
        // \w matches letters, digits and underscore, so "Nice day #sun #beach_2!" yields the tags
        // sun and beach_2, with the leading # removed.
        String regex = "#\\w+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(sentence);
        while (matcher.find()) {
            System.out.println(matcher.group());
            tagList.add(matcher.group().replace("#", ""));
        }

        Timber.e("TAGS----- %s", tagList.toString());

        Timber.e("Edit flag " + isEdit);

        // The upload notification is shown only for new posts. Edits go straight to the service.
        if (!isEdit) {
            showUploadStartNotification(fileName, 0.0, "UPLOADING", false);
        }

        // status is reassigned above, so it cannot be captured by the lambda directly. This final
        // copy carries it into the worker thread.
        final String finalStatus = status;
        new Thread(() -> {
            startUploadService(filePath, finalStatus);
        }).start();


    }

    /**
     * The activity is passed as the DataClick, so a tap on a thumbnail calls onClick(int, String).
     */
    private void setDataAdapter() {
        dataAdapter = new DataAdapter(this, mediaPaths, this);
        RVimages.setAdapter(dataAdapter);
        RVimages.setNestedScrollingEnabled(false);

    }

    /**
     * The projection asks only for the DATA file path column. Up to 10 newest JPEG or PNG images
     * are added first, then up to 5 newest MP4 videos, so the list holds at most 15 paths with
     * images ahead of videos.
     */
    private void getMediaData() {
        mediaPaths.clear();
        String[] imagePermission = {MediaStore.Images.Media.DATA};

        Cursor image = getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imagePermission,
                "mime_type='image/jpeg' OR mime_type='image/png' OR mime_type='image/jpg'", null, "date_added DESC LIMIT 10");

        // This queries the Video table with an mp4 mime filter.
        Cursor video = getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, imagePermission,
                "mime_type='video/mp4'", null, "date_added DESC LIMIT 5");

        while (image.moveToNext()) {
            String photoPath = image.getString(image.getColumnIndex(MediaStore.Images.Media.DATA));
            // String concatenation turns a null path into the text "null", which onClick(int,
            // String) then rejects by its extension.
            mediaPaths.add("" + photoPath);
        }

        while (video.moveToNext()) {
            String videoPath = video.getString(video.getColumnIndex(MediaStore.Images.Media.DATA));
            mediaPaths.add("" + videoPath);
        }

        // When nothing is found, the adapter is neither created nor notified.
        if (mediaPaths.size() > 0) {

            if (dataAdapter == null)
                setDataAdapter();

            dataAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The item "more" opens the picker dialog instead of selecting a file.
     */
    @Override
    public void onClick(int position, String imagePath) {
        if (!imagePath.equalsIgnoreCase("more")) {
            Timber.tag("ClickedImage").v(" Position : " + position + " :::: imagePath :::: " + imagePath);
            filePath = imagePath;
            // The extension is the text after the last dot, so "/DCIM/a.b/clip.mp4" gives mp4. The
            // match is case-sensitive, so "IMG.JPG" falls to the default case, is rejected, and
            // filePath is reset to null.
            String[] fileFormat = imagePath.split("\\.");
            String lastSubstring = fileFormat[fileFormat.length - 1];
            System.out.println(lastSubstring);
            if (lastSubstring != null) {
                switch (lastSubstring) {
                    case "jpg":
                    case "jpeg":
                    case "png":
                    case "gif":
                        isVideo = false;
                        break;
                    case "mp4":
                    case "mov":
                    case "avi":
                        isVideo = true;
                        break;
                    default:
                        filePath = null;
                        Toast.makeText(getApplicationContext(), lastSubstring + getString(R.string.cant_be_send), Toast.LENGTH_LONG).show();
                        break;
                }
            } else {
                filePath = null;
                Toast.makeText(getApplicationContext(), getString(R.string.file_not_supported), Toast.LENGTH_LONG).show();
            }
            fileNameFetch(Uri.fromFile(new File(imagePath)));
            fetchThumbnail(imagePath);
        } else {
            filePicker();
        }
    }

    public void fileNameFetch(Uri uri) {

        String uriString = uri.toString();
        File myFile = new File(uriString);
        Timber.e("uriString " + uriString + " myFile " + myFile);

        if (uriString.startsWith("content://")) {
            Cursor cursor = null;

            try {
                cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (uriString.startsWith("file://")) {
            fileName = myFile.getName();
        }

        Timber.e("File name     %s", fileName);

    }

    /**
     * Each option sets isVideo before launching the chooser, so fetchThumbnail later treats the
     * result as a video or as an image. The local iv_camera here is the dialog's button, not the
     * field of the same name.
     */
    public void filePicker() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_file_picker);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatImageView iv_camera = dialog.findViewById(R.id.iv_camera);
        AppCompatImageView iv_video = dialog.findViewById(R.id.iv_video);

        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isVideo = false;

                showFileChooser(isVideo);

                dialog.dismiss();
            }
        });

        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isVideo = true;
                showFileChooser(isVideo);

                dialog.dismiss();
            }

        });

        dialog.show();
    }

    private void showFileChooser(boolean isVideo) {
        if (isVideo) {

            Intent intent = ImageUtility.getPickVideoIntent(this);

            // A builder with no checks enabled replaces the process VM policy with one that
            // detects nothing, which clears any VM checks set earlier.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            startActivityForResult(intent, REQUEST_CODE_VIDEO);

        } else {

            // The cropper returns its result with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE,
            // which onActivityResult matches.
            CropImage
                    .activity()
                    .setAllowRotation(true)
                    .setAllowCounterRotation(true)
                    .setAllowFlipping(false)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setGuidelines(CropImageView.Guidelines.ON) //enable image guidelines
                    .setAutoZoomEnabled(true)         //Zooming enable
                    .start(SubscriptionFilePostActivity.this);


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A video result is used only when it is RESULT_OK and carries a URI; otherwise the
        // earlier selection stays.
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {

            Uri selectedVideoUri = data.getData();
            filePath = getPath(this, selectedVideoUri);

            Timber.e("FILE PATH \t%s", filePath);

            fileNameFetch(selectedVideoUri);

            fetchThumbnail(filePath);

        }

        else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {


            // The crop branch does not check resultCode. Whether the crop was cancelled is judged
            // only by whether a result can be read from the returned intent.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Timber.tag("ImageSelected").v("onActivityResult: " + result);



            File file = null;
            if (result != null) {
                String path = result.getUri().toString();

                try {
                    file = new File(new URI(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each conversion catches its own exception, so if compression fails, file keeps
                // the uncompressed cropped file.
                try {
                    file = new Compressor(this).compressToFile(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                filePath = file.getAbsolutePath();
                Timber.tag("ImageSelected").v("IMAGE PATH : " + filePath);

                // The name is taken from the cropped file.
                fileNameFetch(Uri.fromFile(file));

                fetchThumbnail(filePath);
            } else {
                filePath = null;
                Toast.makeText(this, getString(R.string.select_vide_or_image), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Timber.e("isFilePreparing " + Variables.isFilePreparing);
        super.onBackPressed();
    }

    /**
     * Nothing happens when the path does not exist on disk. thumbnail(0.1f) first shows a preview
     * at one tenth of the size while the full bitmap loads.
     */
    private void fetchThumbnail(String videoPath) {
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            // Glide to fetch real Video
            long videoFrameMicros = thumbnailSeconds * 1000;
            RequestOptions requestOptions = new RequestOptions().frame(videoFrameMicros);
            if (isVideo) {
                // Only videos get the frame option, which selects the frame at thumbnailSeconds
                // times 1000 microseconds.
                Glide.with(this).asBitmap().load(Uri.fromFile(videoFile)).apply(requestOptions).thumbnail(0.1f).into(iv_thumb);
            } else {
                Glide.with(this).asBitmap().load(Uri.fromFile(videoFile)).thumbnail(0.1f).into(iv_thumb);
            }

            iv_thumb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs on the worker thread started in fileUploadServiceCall and reads the current field
     * values into the intent extras.
     */
    private void startUploadService(String filePath, String status) {
        //Service Call

        UploadService uploadService = new UploadService(serviceCallback);

        Intent myService = new Intent(getApplicationContext(), UploadService.class);
        myService.setAction("startService");
        myService.putExtra("isPayPerItem", false);
        myService.putExtra("isEdit", isEdit);
        myService.putExtra("fromPlus", fromPlus);
        myService.putExtra("title", et_title.getText().toString());
        myService.putExtra("description", et_tag_description.getText().toString());
        myService.putExtra("tags", tagList);
        myService.putExtra("attachment", filePath);
        myService.putExtra("status", status);
        myService.putExtra("file_name", fileName);
        myService.putExtra("package_id", packageId);

        // Starting the service keeps it alive on its own, and binding delivers the binder to
        // mConnection so the callbacks get registered.
        startService(myService);
        bindService(new Intent(this, UploadService.class), mConnection, Context.BIND_AUTO_CREATE);
    }
    /**
     * Old suggestions are cleared when the request is sent, not when the reply arrives. Each
     * successful reply adds one Hashtag per returned item, with its name and count.
     */
    public void serviceCallHashTag(String query) {
        hashtagNames.clear();
        defaultHashtagAdapter.clear();


        RetroClientService.getPackageService().getTagsCall(query).enqueue(new Callback<SubHashTag>() {
            @SuppressLint("TimberArgCount")
            @Override
            public void onResponse(@NonNull Call<SubHashTag> call, @NonNull Response<SubHashTag> hashtagResponse) {
                if (hashtagResponse.isSuccessful()) {

                    // requireNonNull throws if a successful reply has no body.
                    if (Objects.requireNonNull(hashtagResponse.body()).getData().getList() != null &&
                            hashtagResponse.body().getData().getList().size() > 0) {
                        for (int i = 0; i < hashtagResponse.body().getData().getList().size(); i++) {
                            hashtagNames.addAll(Collections.singleton(hashtagResponse.body().getData().getList().get(i).getTagName()));

                            String tagName = hashtagResponse.body().getData().getList().get(i).getTagName();
                            int count = hashtagResponse.body().getData().getList().get(i).getCount();

                            defaultHashtagAdapter.addAll(new Hashtag(tagName, count));
                            et_tag_description.setHashtagAdapter(defaultHashtagAdapter);

                        }

                        Timber.e("-- HASHTAG RESPONSE-- %s", hashtagNames.toString());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubHashTag> call, @NonNull Throwable throwable) {
                // A failed lookup only logs, so the suggestion list stays empty until the next
                // change.
                Timber.e("onResponse: errorbody call " + call.toString());
            }
        });


    }

    /**
     * Clears the shared flag so a new post can start. The isSuccess text selects the notification
     * state, and a value other than UPLOADING, FINISHED or ERROR posts nothing.
     */
    @Override
    public void uploadSuccess(TimelineSuccessModel result, String isSuccess) {
        Variables.isFileUploading = false;
        showUploadStartNotification(fileName, 0.0, isSuccess, true);

    }

    /**
     * A new post with a non-null result is announced as create_post, and anything else as
     * update_post. The post's data is the Gson JSON of monthList.
     */
    @Override
    public void uploadSuccessPost(MonthList monthList, String isSuccess) {

        Variables.isFileUploading = false;

        enableInputs();
        clearET();
        EventPost eventPost = new EventPost();

        if (monthList != null && !isEdit) {
            eventPost.setType("create_post");
        } else {
            eventPost.setType("update_post");
        }

        eventPost.setData(new Gson().toJson(monthList));
        EventBus.getDefault().post(eventPost);

        Timber.tag("EventPost").v(eventPost.getData());

        // A new post finished while the app is in the background gets a notification. Otherwise
        // the activity goes back. finish then runs in both cases.
        if (!isEdit && MyDreamMovieApplication.isInBackground) {
            showUploadStartNotification(fileName, 0.0, isSuccess, false);
        } else {
            onBackPressed();
        }
        finish();
    }

    /**
     * Resets the form for the case where the activity is still visible after a successful post.
     */
    private void clearET() {
        filePath = null;
        et_tag_description.getText().clear();
        et_title.getText().clear();
        iv_thumb.setVisibility(View.GONE);
        filePath = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack)
            onBackPressed();
        else if (view.getId() == R.id.IMGinfoPrivacy) {
            showInfoDialogue(getString(R.string.privacy_type),
                    getString(R.string.info_privacy_type));
        }
    }

    /**
     * Every state is posted with notification id 101, so each call replaces the previous one. For
     * example, FINISHED takes the place of the ongoing UPLOADING notification.
     */
    private void showUploadStartNotification(String fileName, double totalSize, String isSuccess, boolean alreadyFinished) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        // Notification channels exist only from API 26. The channel is created once and looked up
        // by its id on later calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, importance);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableVibration(true);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannelId);

        // Tapping the notification opens HomeActivity. CLEAR_TOP with SINGLE_TOP reuses an
        // existing instance instead of stacking a new one.
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent intent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        switch (isSuccess) {
            case "UPLOADING":
                Timber.e("showUploadStartNotification UPLOADING");

                if (Build.VERSION.SDK_INT >= 26) {
                    notificationBuilder
                            .setOngoing(true)
                            .setContentTitle("File uploading..")
                            .setSmallIcon(android.R.drawable.stat_sys_upload)
                            .setColor(getResources().getColor(R.color.pink))
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setAutoCancel(true)
                            .setContentIntent(intent);
                } else {
                    notificationBuilder
                            .setOngoing(true)
                            .setSmallIcon(android.R.drawable.stat_sys_upload)
                            .setColor(getResources().getColor(R.color.pink))
                            .setContentTitle(getString(R.string.file_uploading))
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), android.R.drawable.stat_sys_upload));

                }
                notificationManager.notify(101, notificationBuilder.build());
                break;

            case "FINISHED":

                if (Build.VERSION.SDK_INT >= 26) {
                    notificationBuilder
                            .setContentText("File uploaded")
                            .setProgress(0, 0, false)
                            .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                            .setColor(getResources().getColor(R.color.pink))
                            .setAutoCancel(true);
                } else {
                    notificationBuilder
                            .setContentText("File uploaded")
                            .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                            .setProgress(0, 0, false)
                            .setColor(getResources().getColor(R.color.pink))
                            .setAutoCancel(true);
                }

                notificationManager.notify(101, notificationBuilder.build());
                break;

            case "ERROR":
                notificationBuilder
                        .setContentTitle(getString(R.string.file_uploading_error))
                        .setContentText(getString(R.string.pls_try_again_after))
                        .setSmallIcon(android.R.drawable.stat_notify_error)
                        .setColor(getResources().getColor(R.color.pink));
                notificationManager.notify(101, notificationBuilder.build());
                break;
        }
    }

    /**
     * Item type for HashTagAdapter. It holds only the tag's name.
     */
    static class HashTag {
        String tagName;
    }

    static class HashTagAdapter extends SocialArrayAdapter<HashTag> {

        protected HashTagAdapter() {
            super(null, 0, 0);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ViewHolder viewHolder;
            // Each row view is inflated once and then reused through the ViewHolder stored in its
            // tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_person, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final HashTag person = getItem(position);
            if (person != null) {
                viewHolder.textView.setText(person.tagName);
            }
            return convertView;
        }

        private static class ViewHolder {
            final TextView textView;

            ViewHolder(@NonNull View view) {
                textView = view.findViewById(R.id.tv_hashTagName);
            }
        }
    }

    /**
     * A new dialog is built only when none exists. The close button dismisses it and clears
     * infoDialog, so the next tap builds one again with the given texts.
     */
    private void showInfoDialogue(String title, String description) {

        if (infoDialog == null) {
            infoDialog = new Dialog(this);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setContentView(R.layout.info_dialog);
            infoDialog.setCancelable(true);
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView head = infoDialog.findViewById(R.id.TVtitle);
            TextView TVdescription = infoDialog.findViewById(R.id.TVdescription);
            ImageView IMGclose = infoDialog.findViewById(R.id.IMGclose);
            IMGclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    infoDialog.dismiss();
                    infoDialog = null;
                }
            });

            head.setText(title);
            TVdescription.setText(description);

            infoDialog.show();
        }
    }
}
