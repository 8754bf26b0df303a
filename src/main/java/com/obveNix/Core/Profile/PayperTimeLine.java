package com.obveNix.Core.Profile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.CreatePackage.model.EventPackage;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.PackageDetail.PackageDetailRes;
import com.obveNix.Core.Profile.Model.DataTime;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.TimeLine;
import com.obveNix.Core.Profile.Model.TimelineSuccessModel;
import com.obveNix.Core.Profile.Model.UserTimeLine;
import com.obveNix.Core.SimpleClasses.Functions;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.helper.Services.ServiceCallback;
import com.obveNix.helper.Services.UploadService;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as its own listener for the adapter's row actions, UploadService results, pull-to-refresh
 * and DownloadAnyFiles callbacks; setRV hands this activity to the adapter three times, once for
 * each listener role the constructor takes.
 */
public class PayperTimeLine extends AbstractBaseActivity implements OrderTimelineListAdapter.ClickAction, ServiceCallback,
        SwipeRefreshLayout.OnRefreshListener, DownloadAnyFiles.ClickAction {

    private static final int REQUEST_CODE_VIDEO = 1;
    /**
     * Request code that doDownload passes to checkPermission, matched again in
     * onRequestPermissionsResult before any download directory is created.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;

    //------Hide-and-show-----------
    @BindView(R.id.lay_approval)
    ConstraintLayout mApprovalLayout;
    /**
     * Holds the satisfied and not-satisfied buttons; ButtonVisibility shows it only to a
     * subscriber when the status is 4 and the delivery status is PENDING.
     */
    @BindView(R.id.button_satisfied_layout)
    LinearLayout LAYSatisfied;
    /**
     * Shows the display name that fileNameFetch finds for the picked file; tapping it hides it and
     * drops filePath, so the next send goes out as plain text.
     */
    @BindView(R.id.tv_fileName)
    AppCompatTextView tv_fileName;
    /**
     * Holds the accept and reject buttons; it is visible only to the non-subscriber side while the
     * status is 1.
     */
    @BindView(R.id.button_layout)
    LinearLayout mButtonLayout;
    @BindView(R.id.package_image)
    ImageView mPackageImage;
    /**
     * The message input row, made visible by ButtonVisibility only for status 2 and hidden for
     * statuses 1 and 4 and for any other value.
     */
    @BindView(R.id.comment_layout)
    ConstraintLayout mCommentLayout;
    /**
     * Avatar inside the approval layout: status 1 loads the stored profile picture of the current
     * user, while status 4 loads the picture of the user in the timeline payload.
     */
    @BindView(R.id.profileImageView_right)
    ImageView mUserDap;
    /**
     * Read from the package_title extra in onCreate, where it can become null if the extra is
     * absent; setPageTracker guards with TextUtils.isEmpty and ButtonVisibility copies it into
     * mPackageTitle.
     */
    String packageTitle = "";
    /**
     * Null means no attachment; onActivityResult sets it, and it is cleared for an unsupported
     * extension, by tapping the file-name label, or once upload_done reports 100 percent.
     */
    String filePath = null;
    /**
     * Kept by doDownload so that onRequestPermissionsResult, which arrives later without these
     * arguments, can still start the download after the user grants storage access.
     */
    String downloadUrl;
    String downloadFileName;
    @BindView(R.id.package_title)
    TextView mPackageTitle;
    @BindView(R.id.c_title)
    TextView mTitle;
    @BindView(R.id.EDTdescription)
    EditText et_message;
    /**
     * Captured from the input when send is pressed, before clearET empties the field, so
     * messageService still has the text to emit.
     */
    String messageText = null;
    /**
     * Empty or one of VIDEO, DOC, IMAGE or AUDIO as chosen from the extension in onActivityResult;
     * onSendButtonClick uses it to decide between a file upload and a text message.
     */
    String fileType = "";
    String itemTitle = null;
    /**
     * Pull-to-refresh calls onRefresh, which reloads through the REST timeline call rather than
     * the socket.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_appbar)
    TextView tv_title;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.send)
    AppCompatImageButton ib_send;
    @BindView(R.id.attach)
    ImageView iv_attach;
    /**
     * Filled from the payload price through the formatter_price string resource in getTimeLine and
     * setData.
     */
    @BindView(R.id.price)
    TextView mPrice;
    /**
     * Shown by setNoData(true) when a response has no timeline data or a request fails, and hidden
     * again when data arrives.
     */
    @BindView(R.id.no_item_container)
    LinearLayout noItemContainer;
    @BindView(R.id.no_item_text)
    TextView noItemText;
    /**
     * Status label that also acts as a button; onClick only reacts when its text equals the
     * mark_as_completed string, so the label set by ButtonVisibility decides whether a tap does
     * anything.
     */
    @BindView(R.id.btn_status)
    TextView mStatus;
    /**
     * Accept sends status 2 and reject sends status 3 through update_status; see onClick for the
     * full mapping.
     */
    @BindView(R.id.btn_accept)
    Button mAccept;
    @BindView(R.id.btn_reject)
    Button mReject;
    /**
     * Satisfied sends status 4 with delivery status ACCEPTED; not satisfied returns the order to
     * status 2 with REJECTED.
     */
    @BindView(R.id.btn_satisfied)
    Button mSatisfied;
    @BindView(R.id.btn_not_satisfied)
    Button mNotSatisfied;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    /**
     * Passed to the adapter in setRV; the socket listeners clear, fill and append to this same
     * list in place and then notify the adapter.
     */
    private List<TimeLine> mTimeLine = new ArrayList<>();
    /**
     * Set true only by a successful auth_result, set false by a failed one and by socketOff;
     * sendFile emits a chunk only while it is true.
     */
    boolean isSocketAuthenticated = false;
    /**
     * Marks a chunk send that is waiting for authentication; when authEmitter sees a successful
     * result while this is set, it calls sendFile again.
     */
    boolean isSending = false;
    /**
     * Display name from fileNameFetch, sent in both upload-start and upload-file payloads so the
     * server can match the chunks to one upload.
     */
    String fileName = "";
    /**
     * The startingRange value of the latest moredata event; it keeps its old value when the event
     * has no such key, and a value of 0 makes the chunk list rebuild from the start.
     */
    long uploadOffset = 0;
    /**
     * Percent reported by moredata or upload_done; moredata keeps sending while it is below 100,
     * and upload_done resets the upload state only when it equals exactly 100.
     */
    int uploadPercent = 0;
    /**
     * Text after the last dot of the picked path, used to choose fileType and shown in front of
     * the notification titles.
     */
    String fileExtension;
    /**
     * Filled in once the service binding made in startUploadService connects.
     */
    UploadService uploadService;
    String notificationChannelId;
    /**
     * Set to this activity before an upload starts and handed to the UploadService constructor and
     * to stopService.
     */
    ServiceCallback serviceCallback;
    /**
     * Built in inIt; hideDialog dismisses it after each REST call when it is showing.
     */
    private ProgressDialog progressDialog;
    private Dialog mProgressDialog;
    /**
     * Binding callback used by startUploadService; on connect it registers this activity with the
     * service so that uploadSuccess receives the results.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to UploadService, cast the IBinder and get the service instance
            UploadService.LocalBinder binder = (UploadService.LocalBinder) service;
            uploadService = binder.getService();
            uploadService.setCallbacks(PayperTimeLine.this); // register
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };

    /**
     * Tag used only by the failure log in refreshPackageDetail.
     */
    String logTag = "OrderDetailsActivity";

    /**
     * Name given to the notification channel that showUploadStartNotification creates on Android O
     * and later.
     */
    String notificationChannelName = "Default";
    private OrderTimelineListAdapter mAdapter;
    /**
     * Stays empty unless the preferences hold a non-empty user id; it is sent as the user
     * parameter of the REST calls.
     */
    private String mUserId = "";
    /**
     * Created once by connectSocket and reused for the life of the activity; initSocket attaches
     * all listeners to this one instance, and socketOff only disconnects it.
     */
    private Socket mSocket;
    /**
     * Base64 pieces of the picked file; only the first carries the data-URI header, and chunkIndex
     * points at the next one to send.
     */
    private ArrayList<String> base64Chunk = new ArrayList<>();

    /**
     * Scratch offsets into the raw file bytes, used while getBase64ChunkData slices the file;
     * byteOffset is reset to 0 before each rebuild.
     */
    int byteOffset = 0;
    int chunkEndOffset = 0;
    /**
     * orderId, packageId and isSubscriber come from the launching intent; orderId goes into every
     * socket payload, and isSubscriber picks which side's controls ButtonVisibility shows.
     */
    String orderId;
    String packageId;
    boolean isSubscriber;
    /**
     * 512 * 10240 is 5,242,880 raw file bytes per chunk; each chunk is encoded on its own, so its
     * string is about 4/3 that length plus any line breaks the encoder adds.
     */
    private static final int CHUNK_BYTE_SIZE = 512 * 10240;
    /**
     * Index of the next chunk for sendFile to emit; getBase64ChunkData resets it to 0 and each
     * emit moves it up by one.
     */
    int chunkIndex = 0;

    @Override
    protected void initContent() {

    }

    /**
     * Used as a method reference for the back arrow's click listener.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Registered for both the connect event and auth_result; only a payload with a success field
     * changes the authenticated flag.
     */
    private Emitter.Listener authEmitter = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // The work moves to the UI thread because it touches views and fields that the
            // UI-thread code also reads and writes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (args.length > 0) {
                        try {
                            // A payload that is not a JSONObject, or lacks the success key, throws
                            // here and ends in the catch below, which disconnects the socket.
                            JSONObject object = (JSONObject) args[0];
                            // A failed auth result only clears the authenticated flag; the next
                            // resume or send asks to authenticate again. On success, a
                            // send that was waiting for auth is resumed.
                            if (!object.getBoolean("success")) {
                                isSocketAuthenticated = false;
                            } else {
                                isSocketAuthenticated = true;
                                if (isSending) {
                                    sendFile();
                                }
                            }
                            Timber.tag("Socket").v(" onAuthSocket " + object);
                        } catch (Exception e) {
                            Timber.tag("Socket").v(" ERROR onAuthSocket " + e.getMessage());
                            e.printStackTrace();
                            socketOff();
                        }
                    }
                }
            });
        }
    };

    /**
     * Handles the server's chat_history reply and replaces the whole timeline with the history it
     * carries.
     */
    private Emitter.Listener chatHistoryEmitter = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Timber.tag("Socket").v(" Chat History ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (args.length > 0) {
                        try {
                            JSONObject object = (JSONObject) args[0];
                            Timber.tag("Socket").v(" Chat History " + object);
                            // The list is cleared first, so if parsing fails below or the payload
                            // has no timeline, the screen is left with an empty list instead of
                            // stale entries.
                            mTimeLine.clear();
                            DataTime response = new Gson().fromJson(object.toString(), DataTime.class);
                            mTimeLine.addAll(response.getTimeLine());
                            // setData receives a fresh parse of the same payload to drive the
                            // status controls, price and scrolling; the list itself was filled
                            // from the first parse.
                            setData(new Gson().fromJson(object.toString(), DataTime.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.tag("Socket").v(" ERROR Chat History " + e.getMessage());
                        }
                    }
                }
            });
        }
    };

    /**
     * Registered for both msg_rcvd and status_response; each event appends only the first timeline
     * entry of its payload.
     */
    private Emitter.Listener onMessageSend = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Timber.tag("Socket").v(" onMessageSend ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (args.length > 0) {
                        try {
                            JSONObject object = (JSONObject) args[0];
                            Timber.tag("Socket").v(" onMessageSend " + object);
                            Timber.tag("SocketSend").v(" onMessageSend " + object);
                            DataTime response = new Gson().fromJson(object.toString(), DataTime.class);
                            // A payload with an empty timeline throws here, is caught below, and
                            // nothing is appended.
                            mTimeLine.add(response.getTimeLine().get(0));
                            mRecyclerView.scrollToPosition(mTimeLine.size() - 1);
                            // Status changes arrive on this same channel, so the controls are
                            // re-evaluated after every appended entry.
                            ButtonVisibility(response.getStatus(), response.getDeliveryStatus(), response.getUser(), response);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.printStackTrace();
                            Timber.tag("Socket").v(" ERROR onMessageSend " + e.getMessage());
                        }
                    }
                }
            });
        }
    };

    /**
     * Handles file-uploaded: appends the new timeline entry the way onMessageSend does and ends
     * the upload state.
     */
    private Emitter.Listener onSuccessFileSend = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Timber.tag("Socket").v(" onSuccessFileSend ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (args.length > 0) {
                        try {
                            JSONObject object = (JSONObject) args[0];
                            Timber.tag("Socket").v(" onSuccessFileSend " + object);

                            Timber.tag("SocketSend").v(" onSuccessFileSend " + object);
                            DataTime response = new Gson().fromJson(object.toString(), DataTime.class);
                            mTimeLine.add(response.getTimeLine().get(0));
                            mRecyclerView.scrollToPosition(mTimeLine.size() - 1);
                            ButtonVisibility(response.getStatus(), response.getDeliveryStatus(), response.getUser(), response);
                            mAdapter.notifyDataSetChanged();
                            // Notification id 101 is reused, so this FINISHED notice and the one
                            // after the if block replace each other instead of stacking.
                            if (MyDreamMovieApplication.isInBackground) {
                                showUploadStartNotification(fileName, 0, "FINISHED", false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.printStackTrace();
                            Timber.tag("Socket").v(" ERROR onMessageSend " + e.getMessage());
                        }
                    }
                    // Runs even with an empty payload or a parse failure, so this event always
                    // clears the global uploading flag.
                    Variables.isFileUploading = false;
                    showUploadStartNotification(fileName, 0, "FINISHED", false);
                }
            });
        }
    };
    /**
     * Handles moredata, the server's request for the next chunk after upload-start or after each
     * upload-file.
     */
    private Emitter.Listener onFileUpload = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Timber.tag("Socket").v(" onFileUpload ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (args.length > 0) {
                        try {
                            JSONObject object = (JSONObject) args[0];
                            Timber.tag("Socket").v(" onFileUpload " + object);

                            Timber.tag("SocketSend").v(" onFileUpload " + object);

                            try {
                                // Each key is optional; when one is missing the field keeps its
                                // previous value.
                                if (object.has("startingRange")) {
                                    uploadOffset = object.getLong("startingRange");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                if (object.has("percent")) {
                                    uploadPercent = object.getInt("percent");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A startingRange of 0 rebuilds the chunks, which resets chunkIndex to
                            // 0; for example, the first moredata after upload-start carries 0, so
                            // chunk 0 is the one sent next.
                            if (uploadOffset == 0) {
                                getBase64ChunkData();
                            }

                            Timber.tag("FILE_UPLOAD_PERCENTAGE").v(" startingRange :->  "
                                    + uploadOffset + " \n\n\n Percent :-> " + uploadPercent);

                            // Below 100 the next chunk goes out; once chunkIndex passes the last
                            // chunk, sendFile finds nothing at that index and emits nothing.
                            if (uploadPercent < 100) {
                                sendFile();
                            }

                        } catch (Exception e) {
                            // Any failure ends the upload state so that the send button accepts a
                            // new file.
                            e.printStackTrace();
                            Timber.tag("Socket").v(" ERROR onFileUpload " + e.getMessage());
                            Variables.isFileUploading = false;
                            showUploadStartNotification(fileName, 0, "FINISHED", false);
                        }
                    }
                }
            });
        }
    };

    /**
     * Handles upload_done; only a percent of exactly 100 counts as completion.
     */
    private Emitter.Listener onFileUploadedDone = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Timber.tag("Socket").v(" onFileUploadedDone ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (args.length > 0) {
                        try {
                            JSONObject object = (JSONObject) args[0];
                            Timber.tag("Socket").v(" onFileUploadedDone " + object);
                            Timber.tag("SocketSend").v(" onFileUploadedDone " + object);
                            try {
                                if (object.has("percent")) {
                                    uploadPercent = object.getInt("percent");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Timber.tag("FILE_UPLOAD_PERCENTAGE").v(" startingRange :->  "
                                    + uploadOffset + " \n\n\n Percent :-> " + uploadPercent);
                            // At any other percent isSending, fileType and filePath stay as they
                            // are and the upload flag stays raised.
                            if (uploadPercent == 100) {
                                isSending = false;
                                Variables.isFileUploading = false;
                                showUploadStartNotification(fileName, 0, "FINISHED", false);
                                Timber.tag("Socket").v(" SUCCESS onFileUploadedDone \n\n\n\n onFileUploadedDone Percentage -> "+ uploadPercent);
                                // Clearing fileType and filePath makes the next press of send go
                                // out as a plain text message.
                                fileType = "";
                                filePath = null;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.tag("Socket").v(" ERROR onFileUploadedDone " + e.getMessage());
                            Variables.isFileUploading = false;
                            showUploadStartNotification(fileName, 0, "FINISHED", false);
                        }
                    }
                }
            });
        }
    };

    /***************************************************************
     *                          Overide methods
     ****************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind below needs this layout in place, because every @BindView field is
        // looked up in it.
        setContentView(R.layout.activity_order_details);
        setStatusBarColor("#c91e6f");
        // Must run before any @BindView field is used; swipeRefresh is read on the next lines.
        ButterKnife.bind(this);
        notificationChannelId = getString(R.string.default_notification_channel_id);
        swipeRefresh.setOnRefreshListener(this);

        // getStringExtra returns null when the extra is missing, and only then is the title left
        // unset.
        packageTitle = getIntent().getStringExtra("package_title");
        if (packageTitle != null) {
            tv_title.setText(packageTitle);
        }

        // The id is read from preferences only once, here; a change made later elsewhere is not
        // seen by this screen.
        if (MyDreamMoviePref.getUserID() != null && !MyDreamMoviePref.getUserID().equals(""))
            mUserId = MyDreamMoviePref.getUserID();

        if (getIntent() != null) {
            packageId = getIntent().getStringExtra("package_id");
            orderId = getIntent().getStringExtra("order_id");
            isSubscriber = getIntent().getBooleanExtra("isSubscriber", false);
        }

        Timber.e("User ID ----------------------> %s", mUserId);
        Timber.e("ORDER ID ---------------------> %s", orderId);
        Timber.e("isSubscriber -----------------> %s", isSubscriber);
        Timber.e("package_id--------------------> %s", packageId);

        backButton.setOnClickListener(this::goBack);

        // setRV creates mAdapter before initSocket registers the socket listeners that call
        // notifyDataSetChanged on it.
        inIt();
        setRV();
        initSocket();
        // All status controls route to this activity's onClick, which switches on the view id.
        mAccept.setOnClickListener(this);
        mReject.setOnClickListener(this);
        mReject.setOnClickListener(this);
        mSatisfied.setOnClickListener(this);
        mNotSatisfied.setOnClickListener(this);
        mStatus.setOnClickListener(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The socket reconnects and authenticates on every resume because onStop disconnects it.
        // The listeners stay registered on the same mSocket instance.
        authenticateSocket();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Unregistering here pairs with the registration in onStart, and the disconnect pairs with the
     * reconnect in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        socketOff();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Subscribed with the default thread mode, so it runs on the thread that posts the event; that
     * thread must be the UI thread because this method touches views.
     */
    @Subscribe
    public void onEvent(TimelineSuccessModel timelineSuccessModel) {
        mAdapter.setTimelineData(timelineSuccessModel);
        mRecyclerView.scrollToPosition(timelineSuccessModel.getData().getTimeLine().size() - 1);
        ButtonVisibility(timelineSuccessModel.getData().getStatus(), timelineSuccessModel.getData().getDeliveryStatus(), timelineSuccessModel.getData().getUser(), timelineSuccessModel.getData());
        mAdapter.notifyDataSetChanged();
    }

    /***************************************************************
     *                          Custom methods
     ****************************************************************/

    private void ButtonVisibility(int status, String deliveryStatus, UserTimeLine user, DataTime timeline) {

        // The switch below shows and hides controls by status: 1 is pending, 2 is in progress and
        // 4 is completed; the default branch does not touch mButtonLayout or iv_attach.
        mPackageTitle.setText(packageTitle);
        Glide.with(this).load(timeline.getPackage().getAttachment()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(mPackageImage);

        switch (status) {
            case 1: // Pending
                if (isSubscriber) {
                    mApprovalLayout.setVisibility(View.GONE);
                    mButtonLayout.setVisibility(View.GONE);
                } else {
                    mApprovalLayout.setVisibility(View.VISIBLE);
                    mButtonLayout.setVisibility(View.VISIBLE);
                    mTitle.setText(String.format(getString(R.string.formatter_timeline_title), user.getFirstName()));
                    String userproimg = MyDreamMoviePref.getProfilePicUrl();
                    Timber.tag("IMAGE_PROFILE").v(userproimg);
                    // Loads the stored picture of the current user, not the picture of the user in
                    // the payload.
                    Glide.with(this).load(MyDreamMoviePref.getProfilePicUrl()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(mUserDap);
                }
                mStatus.setText(getString(R.string.pending));
                mStatus.setVisibility(View.VISIBLE);
                LAYSatisfied.setVisibility(View.GONE);
                mCommentLayout.setVisibility(View.GONE);
                break;
            // For status 2 only the non-subscriber can attach files, and only that side sees the
            // mark_as_completed label that onClick treats as an action.
            case 2:
                if(isSubscriber){
                    iv_attach.setVisibility(View.GONE);
                    mStatus.setText(getString(R.string.inprogress));
                    mStatus.setVisibility(View.VISIBLE);
                }else {
                    mStatus.setText(getString(R.string.mark_as_completed));
                    mStatus.setVisibility(View.VISIBLE);
                    iv_attach.setVisibility(View.VISIBLE);
                }
                mCommentLayout.setVisibility(View.VISIBLE);
                LAYSatisfied.setVisibility(View.GONE);
                mApprovalLayout.setVisibility(View.GONE);
                mButtonLayout.setVisibility(View.GONE);
                break;
            // A subscriber with delivery status PENDING is asked whether they are satisfied; every
            // other case shows the completed label.
            case 4: // completed

                if (isSubscriber && deliveryStatus.equals("PENDING")) {
                    LAYSatisfied.setVisibility(View.VISIBLE);
                    mApprovalLayout.setVisibility(View.VISIBLE);
                    mStatus.setText(getString(R.string.inprogress));
                    mStatus.setVisibility(View.VISIBLE);

                    mTitle.setText(getString(R.string.satisfied_q));
                    Glide.with(this).load(user.getUserDp()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(mUserDap);
                } else {
                    mStatus.setText(getString(R.string.completed));
                    mStatus.setVisibility(View.VISIBLE);
                    LAYSatisfied.setVisibility(View.GONE);
                    mApprovalLayout.setVisibility(View.GONE);
                }
                mButtonLayout.setVisibility(View.GONE);
                mCommentLayout.setVisibility(View.GONE);
                break;
            default:
                mStatus.setVisibility(View.GONE);
                mApprovalLayout.setVisibility(View.GONE);
                mCommentLayout.setVisibility(View.GONE);
                LAYSatisfied.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every branch passes an empty message, so sendMessageViaSocket emits update_status and not
     * msg_send.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accept:
                sendMessageViaSocket("", 2, "");
                break;
            case R.id.btn_satisfied:
                sendMessageViaSocket("", 4, "ACCEPTED");
                break;
            case R.id.btn_reject:
                sendMessageViaSocket("", 3, "");
                break;
            case R.id.btn_not_satisfied:
                sendMessageViaSocket("", 2, "REJECTED");
                break;
            case R.id.btn_status:
                // The label is compared rather than the status, so a tap acts only for the
                // non-subscriber in status 2, the one case where ButtonVisibility sets this text.
                if (mStatus.getText().toString().equalsIgnoreCase(getString(R.string.mark_as_completed))) {
                    sendMessageViaSocket("", 4, "");
                }

                break;
        }
    }


    private void onUnsupportedDialogOk(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * setFillAfter keeps the button at the last frame of the 200 ms animation when it ends.
     */
    private void animSend() {
        Animation anim_send = AnimationUtils.loadAnimation(this, R.anim.anim_send);
        anim_send.setDuration(200);
        anim_send.setFillAfter(true);
        ib_send.startAnimation(anim_send);
    }

    /**
     * Connects first, then defers the emit to a later turn of the UI loop through Handler.post; in
     * onCreate this means the emit runs after initSocket has registered the auth_result listener.
     */
    private void authenticateSocket() {
        connectSocket();

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                // The token comes from the package info that the preferences store as JSON, parsed
                // into Data on each call.
                Data data = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
                try {
                    jsonObject.put("token", data.getToken());
                    jsonObject.put("order_id", orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Timber.tag("Socket").v("authenticateSocket " + jsonObject.toString());
                // The reply arrives as auth_result and is handled by authEmitter.
                mSocket.emit("authenticate", jsonObject);
            }
        });
    }

    /**
     * Asks for the full history of orderId; the reply uses the same event name and is handled by
     * chatHistoryEmitter.
     */
    private void chatHistory() {
        connectSocket();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("order_id", orderId);
                    Timber.tag("Socket").v("chatHistory " + jsonObject.toString());
                    mSocket.emit("chat_history", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void completeOrder(String orderId, int status, String deliveryStatus) {

        showDialog();
        Call<TimelineSuccessModel> call = RetroClientService.getPackageService().completeOrder(orderId, mUserId, status, deliveryStatus);
        call.enqueue(new Callback<TimelineSuccessModel>() {
            @Override
            public void onResponse(Call<TimelineSuccessModel> call, Response<TimelineSuccessModel> response) {
                hideDialog();
                if (response.body() != null) {
                    EventBus.getDefault().post("listReload");
                    mAdapter.setTimelineData(response.body());
                    mRecyclerView.scrollToPosition(response.body().getData().getTimeLine().size() - 1);
                    ButtonVisibility(response.body().getData().getStatus(), response.body().getData().getDeliveryStatus(), response.body().getData().getUser(), response.body().getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    try {
                        EventBus.getDefault().post("listReload");
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TimelineSuccessModel> call, Throwable t) {
                hideDialog();
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Repeated calls reuse the one socket and call connect only when it is not already connected,
     * so any socket method here can call this before it emits.
     */
    private void connectSocket() {
        try {
            if (mSocket == null) {
                // The address is taken from the obvenix.socket system property when it is set,
                // otherwise from RetroClientService.serverUrl; a bad URI is only logged and leaves
                // mSocket unchanged.
                mSocket = IO.socket(System.getProperty("obvenix.socket", RetroClientService.serverUrl("https://api.app-backend.example/timeline")));
            }
            if (mSocket.connected()) {
                Timber.tag("Socket").v("connected");
            } else {
                Timber.tag("Socket").v("not connected");
                mSocket.connect();
            }
        } catch (URISyntaxException e) {
            Timber.e(e.getMessage());
            Timber.tag("Socket").v(e.getMessage());
        }
    }

    private void fileUploadServiceCall(String filePath) {
        Variables.isFileUploading = true;
        clearET();
        serviceCallback = this;
        showUploadStartNotification(fileName, 0, "UPLOADING", false);

        new Thread(() -> {
            //Background work here
            startUploadService(filePath);
        }).start();
    }

    /**
     * REST reload used by pull-to-refresh; unlike the socket history, it hands the whole response
     * model to the adapter through setTimelineData and leaves mTimeLine untouched.
     */
    private void getTimeLine(String packageId, String orderId) {
        showDialog();
        Call<TimelineSuccessModel> call = RetroClientService.getPackageService().getTimeLine(packageId, orderId, mUserId);
        call.enqueue(new Callback<TimelineSuccessModel>() {
            @Override
            public void onResponse(Call<TimelineSuccessModel> call, Response<TimelineSuccessModel> response) {
                // Refresh is switched off while the response is handled and switched back on only
                // in the two paths that had a body.
                swipeRefresh.setEnabled(false);
                hideDialog();
                if (response.body() != null) {
                    if (response.body().getData() == null) {
                        mAdapter.notifyDataSetChanged();
                        swipeRefresh.setEnabled(true);
                        setNoData(true);
                    } else {
                        setNoData(false);
                        swipeRefresh.setEnabled(true);
                        mAdapter.setTimelineData(response.body());
                        mRecyclerView.scrollToPosition(response.body().getData().getTimeLine().size() - 1);
                        ButtonVisibility(response.body().getData().getStatus(), response.body().getData().getDeliveryStatus(), response.body().getData().getUser(), response.body().getData());
                        mPrice.setText(String.format(getString(R.string.formatter_price), response.body().getData().getPrice()));
                        mAdapter.notifyDataSetChanged();
                        // Analytics are logged only after a response with data, as setData does
                        // for the socket history.
                        setPageTracker();
                    }
                } else {
                    setNoData(true);
                }

            }

            @Override
            public void onFailure(Call<TimelineSuccessModel> call, Throwable t) {
                swipeRefresh.setEnabled(false);
                setNoData(true);
                hideDialog();
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void inIt() {

        // A subscriber never gets the attach button, so a subscriber's sends reach the file branch
        // only through a file picked some other way.
        if (isSubscriber) {
            iv_attach.setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(PayperTimeLine.this, R.style.progressTheme);
        progressDialog.setCancelable(false);
        mProgressDialog = new Dialog(PayperTimeLine.this, R.style.DialogTheme);
        mProgressDialog.setCancelable(false);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(R.layout.progress_dialog);
        Objects.requireNonNull(mProgressDialog.getWindow()).setBackgroundDrawable(null);
        DonutProgress donutProgress = mProgressDialog.findViewById(R.id.donut_progress);
        TextView textView = mProgressDialog.findViewById(R.id.text);
        // The send button goes through onSendButtonClick, which decides between a text message and
        // a file upload.
        ib_send.setOnClickListener(view -> onSendButtonClick(view));

        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        iv_attach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        // Tapping the name drops the attachment but keeps fileType, so with filePath null the
        // non-subscriber's next send becomes a text message.
        tv_fileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_fileName.setVisibility(View.GONE);
                filePath = null;
            }
        });
    }

    /**
     * Text is always required, even with a file. With no file, the non-subscriber sends text.
     * Video, image or audio uploads for either side, DOC only for the non-subscriber. Any other
     * subscriber case sends the text alone.
     */
    private void onSendButtonClick(View view) {
        messageText = et_message.getText().toString();

        // Example: a subscriber with a picked pdf (fileType DOC) who types a message skips the
        // file branch and reaches the last one, so only the text is emitted.
        if (messageText.trim().length() == 0 && filePath == null) {
            Toast.makeText(getApplicationContext(), "All fields are empty", Toast.LENGTH_SHORT).show();

        } else if (messageText.trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.message_should_not_empty),
                    Toast.LENGTH_SHORT).show();
        } else if (filePath == null && !isSubscriber) {
            animSend();
            messageService();

        } else if (fileType.equals("VIDEO") || fileType.equals("IMAGE")
                || fileType.equals("AUDIO") || (fileType.equals("DOC") && !isSubscriber)) {
            Timber.e( " is File uploading "+ Variables.isFileUploading);
            // The global flag allows one upload at a time; a second file waits until
            // file-uploaded, upload_done at 100 or an error lowers it.
            if (!Variables.isFileUploading) {
                animSend();
                // Uses the chunks already built when the file was picked, because the upload-start
                // payload reports their count.
                sendFileViaSocket();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.file_is_uploading), Toast.LENGTH_LONG).show();
            }
        } else if (isSubscriber) {
            animSend();
            messageService();
        }
    }

    private void initSocket() {
        Timber.tag("Socket").v("initSocket");
        // authenticateSocket and chatHistory post their emits through a Handler, so those emits
        // run after the listeners below are attached, even though the calls come first.
        connectSocket();
        authenticateSocket();
        chatHistory();
        try {
            // Each listener is attached once here, and onStop only disconnects, so a reconnect in
            // onResume does not attach a second copy.
            mSocket.on(Socket.EVENT_CONNECT, authEmitter);
            mSocket.on("auth_result", authEmitter);
            mSocket.on("chat_history", chatHistoryEmitter);
            mSocket.on("msg_rcvd", onMessageSend);
            mSocket.on("status_response", onMessageSend);
            mSocket.on("file-uploaded", onSuccessFileSend);
            mSocket.on("moredata", onFileUpload);
            mSocket.on("upload_done", onFileUploadedDone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void messageService() {

        // Clearing the input is done after messageText was captured in onSendButtonClick, so the
        // text to send is not lost.
        clearET();
        Timber.e("messageService");
        // Status 0 is left out of the payload and the message is non-empty, so this always emits
        // msg_send.
        sendMessageViaSocket(messageText, 0, "");

    }

    private void refreshPackageDetail(String packageId, String orderId, String userId) {
        RetroClientService.getPackageService().getPackageDetail(packageId, orderId).enqueue(new Callback<BaseResponse<PackageDetailRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<PackageDetailRes>> call, Response<BaseResponse<PackageDetailRes>> response) {
                // Only a success response whose body status is HTTP 200 reaches updateEventBus;
                // failures are only logged.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == HttpURLConnection.HTTP_OK) {
                    updateEventBus(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PackageDetailRes>> call, Throwable t) {
                Timber.tag(logTag).v(" getPackageDetail : failure " + t.getMessage());
            }
        });
    }

    private void setData(DataTime timeLine) {
        // A null model shows the empty state; otherwise the controls, price and scroll position
        // follow the payload while the list itself was filled by the caller.
        if (timeLine != null) {
            setNoData(false);
            swipeRefresh.setEnabled(true);
            mRecyclerView.scrollToPosition(timeLine.getTimeLine().size() - 1);
            ButtonVisibility(timeLine.getStatus(), timeLine.getDeliveryStatus(), timeLine.getUser(), timeLine);
            mPrice.setText(String.format(getString(R.string.formatter_price), timeLine.getPrice()));
            mAdapter.notifyDataSetChanged();
            setPageTracker();
        } else {
            mAdapter.notifyDataSetChanged();
            swipeRefresh.setEnabled(true);
            setNoData(true);
        }
    }

    /**
     * true shows the no-results message and false hides the container; the text is set again on
     * every true call.
     */
    private void setNoData(boolean isNull) {

        if (isNull) {
            noItemContainer.setVisibility(View.VISIBLE);
            noItemText.setText(getResources().getString(R.string.no_results_found));
        } else {
            noItemContainer.setVisibility(View.GONE);
        }
    }

    private void setPageTracker() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PeyPer Timeline Page");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PayPerTimeline");
        // The package title is added only when it is non-empty, since it can be null when the
        // intent carried no title.
        if (!TextUtils.isEmpty(packageTitle)) {
            bundle.putString("payper_package", packageTitle);
        }
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    private void setRV() {
        swipeRefresh.setEnabled(true);
        // The adapter is given mTimeLine itself, which is why the socket listeners only change
        // that list in place.
        mAdapter = new OrderTimelineListAdapter(mTimeLine, this, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setStatusBarColor(String colorCode) {
        Timber.e("color change");
        // Status bar colouring needs Lollipop or later, so earlier versions keep the theme's
        // colour; parseColor throws on a string it cannot read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor(colorCode));
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent();
        // Any MIME type is offered; the extension check in onActivityResult is what limits which
        // files are accepted.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1 is the literal that onActivityResult checks before reading the picked
        // URI.
        startActivityForResult(Intent.createChooser(intent, "Select file"), 1);
    }

    private void showUnsupportedExceptionDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onUnsupportedDialogOk(dialog, which))
                .create()
                .show();
    }


    /**
     * Every state uses notification id 101, so each call replaces the previous notice; a status
     * other than UPLOADING, FINISHED or ERROR builds nothing and posts nothing.
     */
    private void showUploadStartNotification(String fileName, double fileUploadDoneSize, String status, boolean isSilent) {
        Timber.e("upload service Notification");
        PendingIntent pendingIntent1 = null;

        pendingIntent1 = PendingIntent.getActivity(this, 0,
                new Intent(this, HomeActivity.class),
                0);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // The id of the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call from Android O on; creating a channel whose id
            // already exists leaves it in place, which the builder below needs before it can post.
            NotificationChannel importance_channel = new NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(importance_channel);
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, notificationChannelId);

        Timber.tag("NOTIFICATION ").e(status);

        switch (status) {
            case "UPLOADING":
                Timber.e("showUploadStartNotification UPLOADING");
                // The uploading notice is ongoing and not auto-cancelled, so it stays until a
                // FINISHED or ERROR notice replaces it under the same id.
                mBuilder.setOngoing(true)
                        .setSmallIcon(android.R.drawable.stat_sys_upload)
                        .setColor(getResources().getColor(R.color.pink))
                        .setNotificationSilent()
                        .setAutoCancel(false)
                        .setContentTitle(fileExtension + getString(R.string.file_uploading))
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                android.R.drawable.stat_sys_upload));


                mNotificationManager.notify(101, mBuilder.build());

                break;
            case "FINISHED":
                mBuilder.setContentText(fileExtension + " uploaded")
                        // Removes the progress bar
                        .setProgress(0, 0, false)
                        .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                        .setColor(getResources().getColor(R.color.pink))
                        .setAutoCancel(true)
                        .setDeleteIntent(pendingIntent1)
                        .setPriority(Notification.PRIORITY_HIGH);

                mNotificationManager.notify(101, mBuilder.build());
                break;

            // The second setContentText call replaces the first, so the error text shown comes
            // from the pls_try_again_after resource.
            case "ERROR":
                mBuilder.setContentText("File Upload Error")
                        .setSmallIcon(android.R.drawable.stat_notify_error)
                        .setColor(getResources().getColor(R.color.pink))
                        .setAutoCancel(true)
                        .setDeleteIntent(pendingIntent1)
                        .setContentText(getString(R.string.pls_try_again_after))
                        .setPriority(Notification.PRIORITY_HIGH);

                mNotificationManager.notify(101, mBuilder.build());
                break;
        }
    }

    private void socketOff() {
        Timber.tag("Socket").v(" socketOff ");
        // Clearing the flag forces sendFile to authenticate again after any reconnect; the
        // listeners stay attached to the socket.
        isSocketAuthenticated = false;
        if (mSocket != null) {
            mSocket.disconnect();
        }
    }

    /**
     * Rebuilds the package detail into the JSON shape of Result and posts it as a sticky
     * update_package event, so a subscriber that registers later still receives it.
     */
    private void updateEventBus(Response<BaseResponse<PackageDetailRes>> response) {
        try {
            EventPackage eventPackage = new EventPackage();
            eventPackage.setType("update_package");

            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body().getData()));
            // The nested user object is replaced by its id alone; for example user {"_id":"u1",
            // ...} becomes user "u1", while packageCreator below still gets the full user if it is
            // missing.
            String userId = jsonObject.getJSONObject("user").getString("_id");
            jsonObject.remove("user");
            jsonObject.put("user", userId);
            jsonObject.put("packageId", packageId);

            jsonObject.put("orderId", orderId);
            // status is filled from the purchase status of the detail response, not from the order
            // timeline.
            jsonObject.put("status", response.body().getData().getParchaseStatus());

            // The order counts are copied only when orderInfo and its available-orders value are
            // both present.
            if(response.body().getData().getOrderInfo()!=null && response.body().getData().getOrderInfo().getAvailableOrders()!=null){
                jsonObject.put("newOrders", response.body().getData().getOrderInfo().getNewOrders());
                jsonObject.put("availableOrders", response.body().getData().getOrderInfo().getAvailableOrders());
                jsonObject.put("totalOrders", response.body().getData().getOrderInfo().getTotalOrders());
            }

            // accountVerified is filled from the user only when the key is missing or empty, so a
            // value already in the detail wins.
            if (!jsonObject.has("accountVerified") || TextUtils.isEmpty(jsonObject.getString("accountVerified"))) {
                jsonObject.put("accountVerified", response.body().getData().getUser().getAccountVerified());
            }
            if (!jsonObject.has("packageCreator")) {
                String temp = new Gson().toJson(response.body().getData().getUser());
                JSONObject jsonObject2 = new JSONObject(temp);
                jsonObject.put("packageCreator", jsonObject2);
            }

            // Going through Result keeps only the fields that class knows before the data is
            // serialized into the event.
            Result result = new Gson().fromJson(jsonObject.toString(), Result.class);
            eventPackage.setData(new Gson().toJson(result));
            EventBus.getDefault().postSticky(eventPackage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateOrder(String orderId, int status) {
        showDialog();
        Call<TimelineSuccessModel> call = RetroClientService.getPackageService().updateOrder(orderId, mUserId, status);
        call.enqueue(new Callback<TimelineSuccessModel>() {
            @Override
            public void onResponse(Call<TimelineSuccessModel> call, Response<TimelineSuccessModel> response) {
                hideDialog();
                if (response.body() != null) {
                    EventBus.getDefault().post("listReload");
                    refreshPackageDetail(packageId, PayperTimeLine.this.orderId, mUserId);
                    mAdapter.setTimelineData(response.body());
                    mRecyclerView.scrollToPosition(response.body().getData().getTimeLine().size() - 1);
                    ButtonVisibility(response.body().getData().getStatus(), response.body().getData().getDeliveryStatus(), response.body().getData().getUser(), response.body().getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    try {
                        EventBus.getDefault().post("listReload");
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<TimelineSuccessModel> call, Throwable t) {
                hideDialog();
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void startUploadService(String filePath) {

        UploadService service = new UploadService(serviceCallback);
        Timber.e("upload service call");

        Intent myIntent = new Intent(getApplicationContext(), service.getClass());
        myIntent.setAction("startService");
        myIntent.putExtra("isPayPerItem", true);
        myIntent.putExtra("order_id", orderId);
        myIntent.putExtra("title", itemTitle);
        myIntent.putExtra("description", messageText);
        myIntent.putExtra("attachment", filePath);
        myIntent.putExtra("file_name", fileName);

        startService(myIntent);
        Intent intent = new Intent(this, UploadService.class);
        bindService(intent, mConnection,
                Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);

        // Only the storage request code leads to a download; any other code just shows the
        // need-permissions toast.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {

                // The app folder is made first because mkdir creates a single level, and the
                // download directory sits inside it.
                File direcy = new File(Variables.appFolder);

                File direct = new File(Variables.downloadDirectory);

                try {
                    if (direcy.mkdir()) {
                        Timber.e("Root Directory created");
                    } else {

                        Timber.e("Root Directory is not created" + direcy);
                    }
                    if (direcy.exists()) {
                        if (direct.mkdir()) {
                            Timber.e("Directory created");
                        } else {
                            Timber.e("Directory is not created" + direct);
                        }
                    }
                    if (direct.exists()) {

                        // The instance is built with the saved URL and name and this activity as
                        // its callback; nothing else is done with it here.
                        DownloadAnyFiles downloadAnyFiles = new DownloadAnyFiles(this, downloadUrl, downloadFileName, this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast(this, getString(R.string.need_all_permissions));
            }

        } else {
            showToast(this, getString(R.string.need_all_permissions));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkPermission(String permission, int requestCode) {
        // When the permission is denied the request goes to the system and the result comes back
        // through onRequestPermissionsResult; otherwise the download starts right away.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED)
            requestPermissions(new String[]{permission}, requestCode);
        else {
            // Unlike the permission-result path, only the download directory is made here, so with
            // mkdir its parent must already exist for it to be created.
            File direct = new File(Variables.downloadDirectory);
            try {
                if (direct.mkdir()) {
                    Timber.e("Directory created");
                } else {
                    Timber.e("Directory is not created" + direct);
                }
                if (direct.exists()) {
                    DownloadAnyFiles downloadAnyFiles = new DownloadAnyFiles(this, downloadUrl, downloadFileName, this);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so only a null data intent, as from a cancelled picker,
        // skips this handling.
        if (requestCode == 1 && data != null) {
            Uri uri = data.getData();
            filePath = AbstractBaseActivity.getPath(this, uri);
            Timber.e("onActivityResult: file path %s", filePath);
            // The extension is the text after the last dot, matched case-sensitively:
            // "clip.final.mp4" gives "mp4", while "CLIP.MP4" gives "MP4" and falls to the default
            // branch.
            String[] pathParts = filePath.split("\\.");
            fileExtension = pathParts[pathParts.length - 1];
            System.out.println(fileExtension);
            if (fileExtension != null) {
                switch (fileExtension) {
                    case "avi":
                    case "mp4":
                    case "mov":
                        fileType = "VIDEO";
                        fileNameFetch(uri);
                        break;
                    case "doc":
                    case "pdf":
                    case "zip":
                    case "docx":
                    case "xlsx":
                        fileType = "DOC";
                        fileNameFetch(uri);
                        break;
                    case "gif":
                    case "jpg":
                    case "png":
                    case "jpeg":
                        fileType = "IMAGE";
                        fileNameFetch(uri);
                        break;
                    case "mp3":
                        fileType = "AUDIO";
                        fileNameFetch(uri);
                        break;
                    // An unknown extension drops the attachment and keeps the previous fileType.
                    default:
                        filePath = null;
                        Toast.makeText(getApplicationContext(), fileExtension + " cannot be send", Toast.LENGTH_LONG).show();
                        break;
                }
                // Chunks are built right after picking so that upload-start can report how many
                // parts the file has.
                getBase64ChunkData();
            } else {
                filePath = null;
                Toast.makeText(getApplicationContext(), "File not supported", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Clears the typed text and hides the file label but keeps filePath, so a picked file stays
     * attached.
     */
    public void clearET() {
        et_message.getText().clear();
        tv_fileName.setText("");
        tv_fileName.setVisibility(View.GONE);
    }

    public void fileNameFetch(Uri uri) {
        Objects.requireNonNull(uri);
        String uriString = uri.toString();
        File myFile = new File(uriString);
        Timber.e("uriString "+uriString +" myFile "+myFile);
        // A content URI gets its name from the DISPLAY_NAME column, a file URI from the last path
        // segment; for any other scheme fileName keeps its previous value.
        if (uriString.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    tv_fileName.setText(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                    tv_fileName.setVisibility(View.VISIBLE);
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    Timber.e("----------------------------------------------------1-------------------");
                }
            } finally {
                Objects.requireNonNull(cursor).close();
                Timber.e("-------------------------------------------------------close----------------");
            }
        } else if (uriString.startsWith("file://")) {
            Timber.e("----------------------------------------------------------3-------------------");
            tv_fileName.setText(myFile.getName());
            tv_fileName.setVisibility(View.VISIBLE);
            fileName = myFile.getName();
        }
    }

    /**
     * Returns the duration in milliseconds as the metadata reports it, or 0 when reading fails or
     * the key is missing, since parseInt then throws and the exception is swallowed.
     */
    public long getFileDuration(Uri uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this, uri);
            // use one of the set*Source methods
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(duration);
        } catch (Exception e) {
            // Intentionally left blank
        }
        return 0;
    }


    /**
     * Reads the whole file at filePath into memory through 1024-byte reads; any failure returns
     * the empty array set above.
     */
    public byte[] getByteArrayData() {
        byte[] data = {};

        try {
            FileInputStream fis = new FileInputStream(filePath);
            ByteArrayOutputStream ous = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = fis.read(buffer)) != -1) {
                ous.write(buffer, 0, read);
            }
            data = ous.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public byte[] getByteArrayData(long starm, long end) {
        Timber.tag("FILE_SLICE").v(" \n\n\n\n\n\n\n\n FILE SLICING START " + "" + "startPosition " + starm + " endPosition " + end);

        byte[] data = new byte[(int) end];

        try {
            FileInputStream fis = new FileInputStream(filePath);
            ByteArrayOutputStream ous = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = fis.read(buffer)) < end) {
                ous.write(buffer, 0, read);
            }
            data = ous.toByteArray();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Reads the whole file, encodes it once as a data URI, and either keeps that as the single
     * chunk or slices the raw bytes into CHUNK_BYTE_SIZE pieces encoded one by one.
     */
    public void getBase64ChunkData() {

        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String mimeType = "";
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The MIME type is looked up from the lower-cased extension of the path and becomes the
        // data-URI header, such as data:image/png;base64, for a png.
        mimeType = mime.getMimeTypeFromExtension(extension.toLowerCase());
        String returnValue = "";
        String base64EncodedData = "";
        try {
            InputStream inputStream = new FileInputStream(filePath);
            byte[] bytes;
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bytes = output.toByteArray();
            // Uses the URL-safe base64 alphabet; the same encoding is applied to every slice
            // below.
            String encodedString = Base64.encodeToString(bytes, Base64.URL_SAFE);
            String prependedString = "data:" + mimeType + ";base64,";
            Timber.tag("BASE64").v(" HEADER " + prependedString);
            returnValue = prependedString + encodedString;
            base64EncodedData = prependedString + Base64.encodeToString(bytes, Base64.URL_SAFE);
            // The estimate starts from the encoded length minus the header; the chain of factors
            // and the two divisions by 1000 give fileSize, which both the 5 threshold and the loop
            // bound use.
            double fixedata = Math.ceil((base64EncodedData.length() - prependedString.length()) / 3);
            double size = fixedata * 4;
            double sizeinmb = size * 0.5624896334383812;
            double myFileSize = sizeinmb / 1000;
            final double fileSize = myFileSize / 1000;
            // A new list replaces the old one, so a rebuild drops any list that was partly sent.
            base64Chunk = new ArrayList<>();
            // a new chunk list is cut and sent from the start of the file
            byteOffset = 0;
            chunkIndex = 0;
            // At or below the threshold the whole data URI, header included, is the only chunk.
            if (fileSize <= 5) {
                base64Chunk.add(returnValue);
            } else {
                // The loop runs at most once per whole unit of fileSize and stops once every byte
                // has been sliced. The last slice ends at bytes.length. Any exception is caught
                // and ends the loop through the break.
                for (int i = 0; i < fileSize && byteOffset < bytes.length; i++) {
                    try {
                        // For a 12,000,000-byte file the slices end at 5,242,880, at 10,485,760
                        // and then, through the min, at 12,000,000.
                        chunkEndOffset = Math.min(byteOffset + CHUNK_BYTE_SIZE, bytes.length);
                        // Only the first slice carries the data-URI header, so the receiver learns
                        // the MIME type once.
                        if (i == 0) {
                            base64Chunk.add(prependedString + (Base64.encodeToString(Arrays.copyOfRange(bytes, byteOffset, chunkEndOffset), Base64.URL_SAFE)));
                        } else {
                            base64Chunk.add(Base64.encodeToString(Arrays.copyOfRange(bytes, byteOffset, chunkEndOffset), Base64.URL_SAFE));
                        }
                        byteOffset = chunkEndOffset;
                        Timber.tag("Socket").v(" Completed Chunl  " + i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
            Timber.tag("Socket").v("FileSize sizeMb " + fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public byte[][] divideArray() {
        int num = 0;
        byte[] source = getByteArrayData();
        int chunksize = 512 * 10240;
// number of chunks
        int noOfChunks = (int) Math.ceil(source.length / (double) chunksize);

        byte[][] ret = new byte[noOfChunks][chunksize];

        int start = 0;

        for (int i = 0; i < ret.length; i++) {
            if (start + chunksize > source.length) {
                System.arraycopy(source, start, ret[i], 0, source.length - start);
            } else {
                System.arraycopy(source, start, ret[i], 0, chunksize);
            }
            num++;
            start += chunksize;
        }
        String NUM = "" + num;
        return ret;
    }

    /**
     * Announces the upload; the server answers with moredata, and from then on onFileUpload and
     * sendFile carry the transfer.
     */
    private void sendFileViaSocket() {
        clearET();
        serviceCallback = this;
        showUploadStartNotification(fileName, 0, "UPLOADING", false);

        JSONObject jsonObject = new JSONObject();

        Timber.tag("***IMAGE_BASE64***").v(jsonObject + " ");
        connectSocket();

        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("fileName", fileName);
            // size is the file length in bytes on disk, while parts is the count of chunks built
            // when the file was picked.
            jsonObject2.put("size", new File(filePath).length());
            jsonObject2.put("parts", base64Chunk.size());
            Timber.tag("Socket").v("\n\n\n\n\n\n\n\n\n  ************* upload-start " + jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("upload-start", jsonObject2);
    }

    /**
     * Emits the chunk at chunkIndex and moves the index on; for three chunks successive calls send
     * 0, 1 and 2, and any later call finds no chunk and emits nothing.
     */
    private void sendFile() {

        isSending = true;

        JSONObject jsonObject = new JSONObject();
        // Nothing is sent when the list is empty, when chunkIndex has passed the end, or when the
        // first chunk is an empty string.
        if (base64Chunk.size() >= 0 && base64Chunk.size() > chunkIndex && !TextUtils.isEmpty(base64Chunk.get(0))) {
            // Without authentication the chunk is held back: isSending stays set and the auth
            // reply in authEmitter calls this method again.
            if (isSocketAuthenticated) {
                try {
                    Variables.isFileUploading = true;
                    jsonObject = new JSONObject();
                    jsonObject.put("fileName", fileName);
                    // The order id goes with each chunk, so the server can attach the file to the
                    // right timeline.
                    jsonObject.put("data", base64Chunk.get(chunkIndex));
                    jsonObject.put("order_id", orderId);
                    connectSocket();
                    Timber.tag("Socket").v(" \n\n\n\n upload-file " + jsonObject);
                    Timber.tag("Socket").v(" \n\n\n\n upload-file ");
                    mSocket.emit("upload-file", jsonObject);
                    chunkIndex++;
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.tag("Socket").v("upload-file JSONException ");
                    Variables.isFileUploading = false;
                }
                if (MyDreamMovieApplication.isInBackground) {
                    showUploadStartNotification(fileName, 0, "FINISHED", false);
                }
                // After an emit isSending goes back to false, so it is true only while a send
                // waits for authentication.
                isSending = false;
            } else {
                isSending = true;
                authenticateSocket();
            }
        }
    }

    /**
     * A non-empty message emits msg_send and an empty one emits update_status; replies come back
     * through msg_rcvd or status_response into onMessageSend.
     */
    private void sendMessageViaSocket(String msg, int status, String deliveryStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", orderId);
            if (!TextUtils.isEmpty(msg)) {
                jsonObject.put("message", msg);
            }


            // delivery_status goes in when it is non-empty, and for status 4 it goes in even when
            // empty; for example mark-as-completed sends status 4 with delivery_status "".
            if (!TextUtils.isEmpty(deliveryStatus)) {
                jsonObject.put("delivery_status", deliveryStatus);
            } else {
                if (status == 4) {
                    jsonObject.put("delivery_status", deliveryStatus);
                }
            }

            // Status 0 from messageService is left out, so a text message carries only order_id
            // and message.
            if (status > 0) {
                jsonObject.put("status", status);
            }

            if (!TextUtils.isEmpty(msg)) {
                connectSocket();
                mSocket.emit("msg_send", jsonObject);
            } else {
                connectSocket();
                mSocket.emit("update_status", jsonObject);
            }

            Timber.tag("Socket").v(" sendMessageViaSocket " + jsonObject);
            Timber.tag("Socket").v("Success sendMessageViaSocket ");
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("Socket").e("ERROR sendMessageViaSocket " + e.getMessage());
        }
    }

    @Override
    public void showDialog() {

    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling it again has no effect.
     */
    @Override
    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Encodes the whole file as one data URI with the same header and alphabet as
     * getBase64ChunkData, and returns an empty string on any failure.
     */
    public String getBase64Data() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String mimeType = "";
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        mimeType = mime.getMimeTypeFromExtension(extension.toLowerCase());
        String base64EncodedData = "";
        try {
            InputStream inputStream = new FileInputStream(filePath);
            byte[] bytes;
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bytes = output.toByteArray();
            String prependedString = "data:" + mimeType + ";base64,";
            Timber.tag("BASE64").v(" HEADER " + prependedString);
            base64EncodedData = prependedString + Base64.encodeToString(bytes, Base64.URL_SAFE);
            return base64EncodedData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Called by UploadService through the callback registered when the service binding connects.
     */
    @Override
    public void uploadSuccess(TimelineSuccessModel timelineSuccessModel, String status) {
        // The flag is lowered before the null check, so even a null result lets a new upload
        // start.
        Variables.isFileUploading = false;

        if (timelineSuccessModel != null) {
            Timber.e("uploadSuccess");

            mAdapter.setTimelineData(timelineSuccessModel);
            mRecyclerView.scrollToPosition(timelineSuccessModel.getData().getTimeLine().size() - 1);
            ButtonVisibility(timelineSuccessModel.getData().getStatus(), timelineSuccessModel.getData().getDeliveryStatus(), timelineSuccessModel.getData().getUser(), timelineSuccessModel.getData());
            mAdapter.notifyDataSetChanged();
            // The status from the service is shown as a notification only while the app is in the
            // background.
            if (MyDreamMovieApplication.isInBackground) {
                showUploadStartNotification(fileName, 0, status, false);
            }
        }
    }

    @Override
    public void uploadSuccessPost(MonthList monthList, String status) {

    }

    @Override
    public void onRefresh() {
        swipeRefresh.setEnabled(true);
        // Reloads through the REST call with the package and order ids from the intent.
        getTimeLine(packageId, orderId);
    }

    /**
     * Rounds half-up on the exact binary value of the double, so round(2.345, 2) gives 2.34
     * because 2.345 is stored as slightly less than 2.345; a negative place count throws.
     */
    public float round(double d, int decimalPlace) {
        if (decimalPlace < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(decimalPlace, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    /**
     * Called when a download finishes, so the adapter can refresh its rows.
     */
    @Override
    public void doCompleted() {
        mAdapter.update();
    }

    /**
     * Keeps the URL and name in fields first, because the permission result arrives in a later
     * callback without them.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void doDownload(Context ctx, Button btn, String url, String fileName) {
        downloadUrl = url;
        downloadFileName = fileName;
        // WRITE_EXTERNAL_STORAGE is what both the permission check and the result handler test
        // before creating folders and downloading.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE);

    }

    /**
     * A stop intent is sent only while the service is running; the new UploadService object serves
     * only to name the service class.
     */
    public void stopService() {
        UploadService service = new UploadService(serviceCallback);
        if (Functions.isMyServiceRunning(PayperTimeLine.this, service.getClass())) {
            Intent myIntent = new Intent(getApplicationContext(), service.getClass());
            myIntent.setAction("stopService");
            startService(myIntent);
        }

    }

    /**
     * Re-registers this activity as the callback and then sends the stop intent through
     * stopService.
     */
    public void stopUploadService() {
        serviceCallback = this;
        //stop service
        Timber.e("stop service called");
        stopService();
    }
}
