/*
 * onCreate turns Variables.music_video into a local file path, previews it with Glide and fills
 * hashTags either from the "response" extra or, when that is empty, from the getHashTags request.
 * showHashTags renders hashTags as tappable chips, and addHashTag appends the chosen tag to
 * postEdittext. Post checks the description, the file and the network in that order before
 * uploadParticipation sends a multipart request. The post button stays disabled while a request is
 * in flight. On success the start and end extras received here are passed on to
 * ContestDetailsActivity.
 */
package com.obveNix.Core.Feed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.Core.Feed.Model.Hashtag;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of a video entry: shows the trimmed clip (Variables.music_video), takes a description
 * with hashtags picked from getHashTags, and uploads the clip as an entry of the contest kept in
 * the preferences. After the upload the contest screen is shown again.
 */
public class VideoUploadingActivity extends AbstractBaseActivity {

    @BindView(R.id.castingCallSubmitToolbar)
    View castingCallSubmitToolbar;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.postbtn)
    AppCompatTextView postbtn;
    @BindView(R.id.postEdittext)
    AppCompatEditText postEdittext;
    @BindView(R.id.postImageView)
    ImageView postImageView;
    @BindView(R.id.linkImageView)
    ImageView linkImageView;
    @BindView(R.id.imgVerifiedIcon)
    AppCompatImageView verified_icon;
    @BindView(R.id.EDTdescription)
    RichEditor EDTdescription;
    @BindView(R.id.imgProfile)
    CircularImageView feedProfileImageView;
    @BindView(R.id.nameTextView)
    AppCompatTextView nameTextView;
    @BindView(R.id.cardHashtag)
    CardView card_hashtag;

    /**
     * Path part of the parsed video URI; it can be null, so the preview and onPostClicked both
     * check it before use.
     */
    private String videoPath;
    /**
     * Start and end from the incoming intent; this screen only carries them on to
     * ContestDetailsActivity after a successful upload.
     */
    private int startT;
    private int endT;
    /**
     * Shared by onCreate, the hashtag callback and showHashTags; the callback clears and refills
     * it, and showHashTags renders whatever it holds at that moment.
     */
    private ArrayList<String> hashTags = new ArrayList<>();

    /**
     * Left empty: this screen does all of its setup in onCreate after the views are bound.
     */
    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_uploading);
        // Must follow setContentView, because the binding looks the ids up in the content view;
        // every bound field is null before this line.
        ButterKnife.bind(this);

        title.setText(R.string.upload_video_title);
        // This layout reuses the post toolbar and post form, so the controls that have no role in
        // an upload are hidden here.
        threeDot.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);
        linkImageView.setVisibility(View.GONE);
        verified_icon.setVisibility(View.GONE);
        EDTdescription.setVisibility(View.GONE);
        nameTextView.setVisibility(View.GONE);
        postEdittext.setHint(R.string.upload_description_hint);

        // The trimmer hands the file over as a URI string ("file:///..."), a recorder as a path.
        Uri video = Uri.parse(Variables.music_video == null ? "" : Variables.music_video);
        videoPath = video.getPath();
        // Missing extras default to 0.
        startT = getIntent().getIntExtra("start", 0);
        endT = getIntent().getIntExtra("end", 0);

        if (videoPath != null) {
            // Glide draws a frame of the local clip into postImageView as the preview.
            Glide.with(this).load(Uri.fromFile(new File(videoPath))).into(postImageView);
        }
        if (!TextUtils.isEmpty(MyDreamMoviePref.getProfilePicUrl())) {
            Glide.with(this).load(MyDreamMoviePref.getProfilePicUrl()).into(feedProfileImageView);
        }

        Object tags = getIntent().getSerializableExtra("response");
        // The extra is used only when it is an ArrayList; String.valueOf turns each element into
        // text, so a non-string element becomes its string form and a null element becomes "null".
        if (tags instanceof ArrayList) {
            for (Object tag : (ArrayList<?>) tags) {
                hashTags.add(String.valueOf(tag));
            }
        }
        // The trimmer sends only the tags that had arrived when it finished.
        if (hashTags.isEmpty()) {
            // The request is asynchronous; its callback calls showHashTags whether it succeeds or
            // fails.
            serviceCallHashTag();
        } else {
            showHashTags();
        }

        // The activity itself is the click listener, and both buttons are dispatched by id in
        // onClick.
        backButton.setOnClickListener(this);
        postbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons are ignored.
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.postbtn:
                onPostClicked();
                break;
        }
    }

    /**
     * One tappable "#tag" per hashtag in the hashtag card; a tap adds the tag to the description.
     */
    private void showHashTags() {
        // Clearing first means a second call replaces the row rather than adding another one; the
        // card is hidden entirely when there are no tags.
        card_hashtag.removeAllViews();
        card_hashtag.setVisibility(hashTags.isEmpty() ? View.GONE : View.VISIBLE);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 8dp converted to pixels, for example 16 px on a screen with density 2.0.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (String tag : hashTags) {
            TextView tagView = new TextView(this);
            tagView.setText("#" + tag);
            tagView.setPadding(padding, padding, padding, padding);
            // Each lambda captures the tag of its own loop pass, so every chip inserts its own
            // tag.
            tagView.setOnClickListener(v -> addHashTag(tag));
            row.addView(tagView);
        }
        scroll.addView(row);
        card_hashtag.addView(scroll);
    }

    private void addHashTag(String tag) {
        // A missing separator is added first: "Great" becomes "Great #dance ", "Great " becomes
        // "Great #dance ", and an empty field becomes "#dance ".
        String text = postEdittext.getText() == null ? "" : postEdittext.getText().toString();
        if (!text.isEmpty() && !text.endsWith(" ")) {
            text += " ";
        }
        postEdittext.setText(text + "#" + tag + " ");
        // setText moves the cursor back to the start, so it is placed after the inserted tag
        // again.
        postEdittext.setSelection(postEdittext.getText().length());
    }

    public void serviceCallHashTag() {
        RetroClientService.getService().getHashTags().enqueue(new Callback<Hashtag>() {
            @Override
            public void onResponse(@NonNull Call<Hashtag> call, @NonNull Response<Hashtag> response) {
                // The list is replaced only when the body and its tag list are both present;
                // otherwise it keeps its current contents.
                if (response.isSuccessful() && response.body() != null && response.body().getTag() != null) {
                    hashTags.clear();
                    hashTags.addAll(response.body().getTag());
                }
                showHashTags();
            }

            @Override
            public void onFailure(@NonNull Call<Hashtag> call, @NonNull Throwable t) {
                showHashTags();
            }
        });
    }

    private void onPostClicked() {
        // The description is trimmed, so text made only of spaces counts as empty, and the trimmed
        // text is what gets uploaded.
        String description = postEdittext.getText() == null ? "" : postEdittext.getText().toString().trim();
        if (description.isEmpty()) {
            showAlertSnackbar(this, getString(R.string.upload_description_needed));
            return;
        }
        // The file is checked again at post time, because it may have been removed since the
        // screen opened.
        if (videoPath == null || !new File(videoPath).exists()) {
            showAlertSnackbar(this, getString(R.string.upload_video_missing));
            return;
        }
        if (!isNetworkAvailable()) {
            showAlertSnackbar(this, "No Internet connection!");
            return;
        }
        // The contest id is read from the preferences, not from the intent.
        uploadParticipation(new File(videoPath), MyDreamMoviePref.getContestId(), description);
    }

    /**
     * Sends the clip as the part "file" with the contest id and the description as the entry's
     * text, like the other contest entries.
     */
    public void uploadParticipation(File file, int id, String description) {
        showDialog();
        // Disabled to stop a second tap from sending the clip twice; both callbacks enable it
        // again.
        postbtn.setEnabled(false);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("video/*"), file));
        // The contest id is sent as text, for example 42 becomes "42".
        RequestBody contestId = RequestBody.create(MediaType.parse("text/plain"), id + "");
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), description);
        RetroClientService.getService().uploadPatricipationFiles(part, contestId, text).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                hideDialog();
                postbtn.setEnabled(true);
                if (response.isSuccessful()) {
                    showToast(VideoUploadingActivity.this, getString(R.string.upload_video_done));
                    // Back to the contest screen under this flow; it reloads the contest kept in
                    // the preferences, which now shows the entry as awaiting results.
                    Intent intent = new Intent(VideoUploadingActivity.this, ContestDetailsActivity.class);
                    intent.putExtra("flagContest", true);
                    intent.putExtra("file", videoPath);
                    intent.putExtra("start", startT);
                    intent.putExtra("end", endT);
                    // CLEAR_TOP brings an existing ContestDetailsActivity in the back stack to the
                    // front and closes everything above it; finish also closes this screen if no
                    // such instance exists.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // Fallback text: a missing error body throws NullPointerException, and a body
                    // that is not JSON or has no "detail" throws JSONException, so both keep this
                    // message.
                    String message = "Something went wrong.";
                    try {
                        message = new JSONObject(response.errorBody().string()).getString("detail");
                    } catch (JSONException | IOException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    showAlertSnackbar(VideoUploadingActivity.this, message);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // A transport failure: the dialog and the button are restored in the same way as
                // after a response.
                hideDialog();
                postbtn.setEnabled(true);
                showAlertSnackbar(VideoUploadingActivity.this, "Something went wrong.");
            }
        });
    }
}
