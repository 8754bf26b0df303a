/*
 * Runs file uploads and post edits for the app in the background, sending Retrofit multipart
 * requests and passing each outcome to a ServiceCallback. A start intent with action
 * "startService" arrives in onHandleIntent, and initServiceTask copies its extras into instance
 * fields. It then picks one of four request methods by boolean extras and runs that method on a
 * new thread, which reads the same fields. Each response handler calls Callback.uploadSuccess or
 * uploadSuccessPost with "FINISHED" or "ERROR" and then stops the service. A client binds through
 * LocalBinder and must set the callback with setCallbacks before any request completes. File
 * bodies report progress back into this instance through the UploadCallbacks methods.
 */
package com.obveNix.helper.Services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFormatException;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.TimelineSuccessModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.Uploading.RetrofitFileDeliveryService;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.ProgressRequestBody;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implementing ProgressRequestBody.UploadCallbacks lets each request body, built with `this`,
 * report its progress, errors and completion back to this service.
 */
public class UploadService extends IntentService implements ProgressRequestBody.UploadCallbacks {

    public static final String TAG = "Upload_Service";
    /**
     * Set in onCreate from a string resource, and used as the id both for the notification channel
     * and for the builder, so those two stay on the same channel.
     */
    String CHANNEL_ID;
    String CHANNEL_NAME = "Default";
    /**
     * Holds the last upload percentage as a whole number, truncated rather than rounded, so 42.9
     * is stored as 42.
     */
    int progressCount = 0;
    boolean isServiceRunning = true;
    /**
     * These request fields are overwritten by initServiceTask for each start intent and read later
     * by the upload methods on their own thread. getStringExtra returns null for a missing extra,
     * so a field can end up null despite its "" default.
     */
    String order_id = "";
    String title = "";
    String description = "";
    String filePath = "";
    String fileName = "";
    String user_id = "";
    String status = "";
    String package_id = "";
    /**
     * Sent to the server as tags.toString(), which is the ArrayList bracket form: a list holding a
     * and b becomes "[a, b]". initServiceTask replaces this list with the intent's extra, so that
     * extra has to be present.
     */
    ArrayList<String> tags = new ArrayList<>();
    /**
     * The builder is kept and reused across notification states, so each later state keeps any
     * builder setting it does not overwrite.
     */
    Notification notification;
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;
    PendingIntent pendingIntent;
    /**
     * The same binder instance is handed to every client that binds.
     */
    private final IBinder mBinder = new UploadService.LocalBinder();   // Binder given to clients
    /**
     * Receives every upload result. It is set by the one-argument constructor or by setCallbacks.
     * The response handlers call it without a null check, so a client has to set it before a
     * request finishes.
     */
    ServiceCallback Callback;
    boolean mAllowRebind;

    /**
     * Hands in-process clients the running service instance, so they can call setCallbacks on it.
     */
    public class LocalBinder extends Binder {
        public UploadService getService() {
            // Return this instance of UploadService so clients can call public methods
            return UploadService.this;
        }
    }

    /**
     * The system creates the service through this constructor. IntentService uses the given name
     * for its worker thread.
     */
    public UploadService() {
        super("UploadService");

    }

    /**
     * Stores the callback up front; this applies only to an instance built directly rather than
     * one started by the system.
     */
    public UploadService(ServiceCallback callback) {
        super("UploadService");
        this.Callback = callback;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The channel id has to be read before the channel and the builder below are created,
        // because both use it.
        CHANNEL_ID = getString(R.string.default_notification_channel_id);
        Gson gson = new Gson();
        // The stored package info is JSON. Gson returns null for a null input, so the check below
        // leaves user_id at "" when nothing is stored or there is no user id.
        Data packageDetails = gson.fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
        if (packageDetails != null && packageDetails.getUserId() != null) {
            user_id = packageDetails.getUserId();
        }
        Intent intent = new Intent(this, HomeActivity.class);
        // Opens HomeActivity; the finished and error notifications use it as their delete intent.
        this.pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on. Before that the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(this, CHANNEL_ID);
    }

    @Override
    public void onError() {
        Timber.e("----------------- ERROR --------------------");
    }

    @Override
    public void onFinish() {
        Timber.v("%%%%%%%%%%%%%%%% FINISH %%%%%%%%%%%%%%%%%%%");
    }

    /**
     * IntentService calls this on its worker thread, one intent at a time. initServiceTask returns
     * once it has started a thread, so the network call itself runs outside this method.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        initServiceTask(intent);
    }

    @Override
    public void onProgressUpdate(double percentage, boolean b) {
        Timber.tag("Progress -------->  ").v(percentage + " ------------->  " + b);
        int percent = (int) percentage;
        try {
            progressCount = percent;
        } catch (ParcelFormatException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public boolean onUnbind(Intent intent) {
        // mAllowRebind keeps its default of false, so this returns false and the system will not
        // call onRebind when clients bind again.
        return mAllowRebind;
    }

    /**
     * Pay-per-item upload: sends the file as an "attachment" part and the text fields as a map,
     * using the order_id that initServiceTask read from the intent and the user_id that onCreate
     * loaded.
     */
    private void uploadPayPerItemFile() {
        Timber.e("PAY PER UPLOAD SERVICE");

        File file = new File(filePath);
        // Wrapping the file in ProgressRequestBody with this service as the listener is what
        // produces the onProgressUpdate, onError and onFinish calls.
        ProgressRequestBody fileBody = new ProgressRequestBody(file,"file", this);
        // The part's file name is the last path segment of filePath, not the file_name extra.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("attachment", file.getName(), fileBody);
        RequestBody user_ids = RequestBody.create(MediaType.parse("text/plain"), user_id);
        // The status part is always sent as "0" for this kind of upload.
        RequestBody publish = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
        RequestBody titles = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody descriptions = RequestBody.create(MediaType.parse("text/plain"), description);

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("user_id", user_ids);
        map.put("status", publish);
        map.put("title", titles);
        map.put("description", descriptions);

        Timber.e("attachment \t %s", filePath);
        Timber.e("user_id  \t \t %s", user_id);
        Timber.e("status  \t \t %s", 0);
        Timber.e("title  \t\t %s", title);
        Timber.e("description \t %s", description);

        // enqueue runs the call asynchronously, so the thread started for this method ends as soon
        // as the call is queued. The result comes only through the callback below.
        RetrofitFileDeliveryService.getFileDeliveryService().payPerFileUpload(order_id, filePart, map).enqueue(new Callback<TimelineSuccessModel>() {
            @Override
            public void onResponse(Call<TimelineSuccessModel> call, Response<TimelineSuccessModel> response) {
                // A null body, or a body with null data and any status, is reported as an error.
                if (response.body() != null && response.body().getData() != null) {

                    Callback.uploadSuccess(response.body(), "FINISHED");
                    // stopForeground(true) takes down any foreground notification before stopSelf
                    // ends the service.
                    stopForeground(true);
                    stopSelf();
                } else {
                    Callback.uploadSuccess(null, "ERROR");
                    Timber.e("Error %s", response.errorBody());
                    stopForeground(true);
                    stopSelf();
                }
            }

            @Override
            public void onFailure(Call<TimelineSuccessModel> call, Throwable t) {

                // onFailure covers network and I/O errors and failures to parse the body. All of
                // these reach the client as "ERROR" with null data.
                Callback.uploadSuccess(null, "ERROR");
                stopForeground(true);
                stopSelf();
                Timber.e("Error upload file PAYPER %s", t);

            }
        });
    }

    /**
     * Public post: the same multipart shape as a subscription post, but privacy is always "public"
     * and no user or package field is sent.
     */
    private void uploadPublicPost() {
        File file = new File(filePath);
        ProgressRequestBody fileBody = new ProgressRequestBody(file,"file", this);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("attachment", file.getName(), fileBody);
        RequestBody titles = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody descriptions = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody status = RequestBody.create(MediaType.parse("text/plain"), "public");
        RequestBody tagz = RequestBody.create(MediaType.parse("text/plain"), tags.toString());

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("postTitle", titles);
        map.put("postContent", descriptions);
        map.put("privacy", status);
        map.put("tags", tagz);


        Timber.e("attachment \t %s", filePath);
        Timber.e("user_id  \t %s", user_id);
        Timber.e("publish  \t %s", "public");
        Timber.e("title  \t\t %s", title);
        Timber.e("description \t %s", description);
        Timber.e("tags \t\t %s", tags);


        // Uses the same subscriptionCreatePost endpoint as createSubscriptionPost. Only the map
        // contents differ: this one has no "package" part and a fixed privacy.
        RetrofitFileDeliveryService.getFileDeliveryService().subscriptionCreatePost(filePart, map).enqueue(new Callback<BaseResponse<MonthList>>() {
            @Override
            public void onResponse(Call<BaseResponse<MonthList>> call, Response<BaseResponse<MonthList>> response) {
                // Success is judged by the status field inside the response body being 200, not by
                // the HTTP code.
                if (response.body() != null && response.body().getStatus() == 200) {

                    // If the client's handler throws while taking the data, the message and the
                    // response body go to Crashlytics as a custom key. The client is then called
                    // again with null data, still marked "FINISHED".
                    try {
                        Callback.uploadSuccessPost(response.body().getData(), "FINISHED");
                    }catch (Exception e){
                        e.printStackTrace();
                        if (e.getMessage() != null)
                            FirebaseCrashlytics.getInstance().setCustomKey("ERROR", e.getMessage()+"  API RESPONSE "+ response.body());

                        // Report completion without data
                        Callback.uploadSuccessPost(null, "FINISHED");
                    }
                    stopForeground(true);
                    stopSelf();
                    Timber.e("responseSuccess");

                } else {
                    // Error paths report through uploadSuccess, not uploadSuccessPost, so clients
                    // get failures on the same method for every request type.
                    Callback.uploadSuccess(null, "ERROR");
                    Timber.e("Error");
                    stopForeground(true);
                    stopSelf();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<MonthList>> call, Throwable t) {

                Callback.uploadSuccess(null, "ERROR");
                stopForeground(true);
                stopSelf();
                Timber.e("Error upload file SUB CREATE %s", t);

            }
        });
    }

    /**
     * Edit sends text fields only, with no file part, so no progress callbacks fire. The post is
     * identified by package_id, which is sent as "postId".
     */
    private void editSubscriptionPost() {
        RequestBody packageId = RequestBody.create(MediaType.parse("text/plain"), package_id);
        RequestBody titles = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody descriptions = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody publish = RequestBody.create(MediaType.parse("text/plain"), this.status);
        RequestBody tagz = RequestBody.create(MediaType.parse("text/plain"), tags.toString());

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("postId", packageId);
        map.put("postTitle", titles);
        map.put("postContent", descriptions);
        map.put("privacy", publish);
        map.put("tags", tagz);


        Timber.e("postStatus  \t %s", this.status);
        Timber.e("title  \t\t %s", title);
        Timber.e("description \t %s", description);
        Timber.e("tags \t\t\t %s", tags);
        Timber.e("package_id \t %s", package_id);


        RetrofitFileDeliveryService.getFileDeliveryService().subscriptionEditPost(map).enqueue(new Callback<BaseResponse<MonthList>>() {
            @Override
            public void onResponse(Call<BaseResponse<MonthList>> call, retrofit2.Response<BaseResponse<MonthList>> response) {
                // Three outcomes are handled separately: a body with status 200, a body with
                // another status, and no body at all, where errorBody is logged.
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {

                        // The MonthList given to the client is built from the values that were
                        // sent, not from the response. Only the id, title and content are filled
                        // in.
                        MonthList monthList = new MonthList();
                        monthList.setId(package_id);
                        monthList.setPostTitle(title);
                        monthList.setPostContent(description);

                        Callback.uploadSuccessPost(monthList, "FINISHED");
                        Toast.makeText(getApplicationContext(), getString(R.string.post_edited), Toast.LENGTH_LONG).show();
                        stopSelf();
                        // Posts the plain string "post_updated" on the default EventBus, so
                        // subscribers to String events can refresh after an edit.
                        EventBus.getDefault().post("post_updated");
                        Timber.e("responseSuccess");
                        Timber.tag("EventPost").v("subscriptionEditPost " + new Gson().toJson(response.body()));
                    } else {
                        // The server returned a body whose status is not 200; the body is logged
                        // as JSON under the "EventPost" tag.
                        Callback.uploadSuccess(null, "ERROR");
                        Timber.e("Error %s", response.body());
                        stopSelf();
                        Timber.tag("EventPost").v("subscriptionEditPost 404 " + new Gson().toJson(response.body()));
                    }

                } else {
                    Callback.uploadSuccess(null, "ERROR");
                    Timber.e("Error %s", response.errorBody());
                    stopSelf();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<MonthList>> call, Throwable t) {

                // A network or parse failure on edit is reported as "ERROR", as with the other
                // requests.
                Callback.uploadSuccess(null, "ERROR");
                stopForeground(true);
                stopSelf();
                onDestroy();
                Timber.e("Error upload file SUB EDIT %s", t);
                Timber.tag("EventPost").v("onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Subscription post: file plus title, content, tags, privacy from the "status" extra, and the
     * package id sent as "package".
     */
    private void createSubscriptionPost() {
        File file = new File(filePath);
        ProgressRequestBody fileBody = new ProgressRequestBody(file,"file", this);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("attachment", file.getName(), fileBody);
        RequestBody titles = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody descriptions = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody publish = RequestBody.create(MediaType.parse("text/plain"), this.status);
        RequestBody tagz = RequestBody.create(MediaType.parse("text/plain"), tags.toString());
        RequestBody packageId = RequestBody.create(MediaType.parse("text/plain"), package_id);

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("postTitle", titles);
        map.put("postContent", descriptions);
        map.put("privacy", publish);
        map.put("package", packageId);
        map.put("tags", tagz);


        Timber.e("attachment \t %s", filePath);
        Timber.e("user_id  \t \t %s", user_id);
        Timber.e("publish  \t \t %s", this.status);
        Timber.e("title  \t\t %s", title);
        Timber.e("description \t %s", description);
        Timber.e("tags \t\t\t %s", tags);
        Timber.e("package_id \t %s", package_id);


        // The same success rule applies as for public posts: a non-null body whose status field is
        // 200.
        RetrofitFileDeliveryService.getFileDeliveryService().subscriptionCreatePost(filePart, map).enqueue(new Callback<BaseResponse<MonthList>>() {
            @Override
            public void onResponse(Call<BaseResponse<MonthList>> call, Response<BaseResponse<MonthList>> response) {
                // Subscription create reports a null body or any non-200 status as an error.
                if (response.body() != null && response.body().getStatus() == 200) {

                    Callback.uploadSuccessPost(response.body().getData(), "FINISHED");
                    stopForeground(true);
                    stopSelf();
                    Timber.e("responseSuccess");

                } else {
                    Callback.uploadSuccess(null, "ERROR");
                    Timber.e("Error");
                    stopForeground(true);
                    stopSelf();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<MonthList>> call, Throwable t) {

                Callback.uploadSuccess(null, "ERROR");
                stopForeground(true);
                stopSelf();
                Timber.e("Error upload file SUB CREATE %s", t);

            }
        });
    }

    /**
     * Reads the extras for the chosen request into the shared fields, then starts that request on
     * its own thread. Each branch reads only the extras its request uses, so fields from an
     * earlier intent stay in place for the rest.
     */
    private void initServiceTask(Intent intent) {
        Timber.e("onStartCommand");

        // Objects.equals lets a null action fall through. An intent with an action other than
        // "startService" or "stopService" does nothing.
        if (Objects.equals(intent.getAction(), "startService")) {
            // The flags are checked in a fixed order: isPayPerItem, then fromPlus, then isEdit. An
            // intent with both fromPlus and isEdit true therefore becomes a public post.
            if (intent.getBooleanExtra("isPayPerItem", false)) {
                Timber.e("---UPLOAD SERVICE STARTED PAYPER ITEM---");
                filePath = intent.getStringExtra("attachment");
                title = intent.getStringExtra("title");
                description = intent.getStringExtra("description");
                order_id = intent.getStringExtra("order_id");
                fileName = intent.getStringExtra("file_name");

                // Thread.start makes the field values written above visible to the new thread
                // before it runs the upload.
                new Thread(this::uploadPayPerItemFile).start();
            } else if (intent.getBooleanExtra("fromPlus", false)) {
                Timber.e("SUBSCRIPTION UPLOAD SERVICE PUBLIC POST");

                title = intent.getStringExtra("title");
                description = intent.getStringExtra("description");
                tags = intent.getStringArrayListExtra("tags");
                filePath = intent.getStringExtra("attachment");
                fileName = intent.getStringExtra("file_name");

                new Thread(this::uploadPublicPost).start();

            } else if (intent.getBooleanExtra("isEdit", false)) {

                Timber.e("SUBSCRIPTION UPLOAD SERVICE EDIT POST");
                title = intent.getStringExtra("title");
                description = intent.getStringExtra("description");
                tags = intent.getStringArrayListExtra("tags");
                status = intent.getStringExtra("status");
                package_id = intent.getStringExtra("package_id");


                new Thread(this::editSubscriptionPost).start();

            } else {
                Timber.e("SUBSCRIPTION UPLOAD SERVICE CREATE POST");
                title = intent.getStringExtra("title");
                description = intent.getStringExtra("description");
                tags = intent.getStringArrayListExtra("tags");
                status = intent.getStringExtra("status");
                filePath = intent.getStringExtra("attachment");
                fileName = intent.getStringExtra("file_name");
                package_id = intent.getStringExtra("package_id");


                new Thread(this::createSubscriptionPost).start();
            }

        } else if (Objects.equals(intent.getAction(), "stopService")) {
            // The explicit stop action drops any foreground notification and ends the service.
            Timber.e("stop service");
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * Updates a single notification with id 101 through the shared builder. "UPLOADING" makes the
     * service a foreground service with an ongoing, silent notification. "FINISHED" and "ERROR"
     * replace that same notification with one that can be dismissed. Any other statusCheck value
     * does nothing.
     */
    private void showUploadStartNotification(String title, double progress, String message, String statusCheck, boolean isRunning) {
        switch (statusCheck) {
            case "UPLOADING": {
                Timber.e("showUploadStartNotification UPLOADING");
                builder.setOngoing(true).setSmallIcon(android.R.drawable.stat_sys_upload).setColor(
                        getResources().getColor(R.color.pink)).setNotificationSilent().setAutoCancel(false)
                        .setContentTitle(getString(R.string.file_uploading))
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                android.R.drawable.stat_sys_upload));
                notification = builder.build();
                // startForeground ties notification 101 to the service, which is why the response
                // handlers call stopForeground(true) before stopSelf.
                startForeground(101, notification);
            }
            break;
            case "FINISHED": {
                // Clearing the progress bar and turning on auto-cancel lets the user dismiss the
                // finished notification. Dismissing it fires the HomeActivity pending intent.
                builder.setContentText(getString(R.string.upload_completed))
                        .setProgress(0, 0, false).setSmallIcon(android.R.drawable.stat_sys_upload_done).setColor(getResources().getColor(R.color.pink)).setAutoCancel(true).setDeleteIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH);
                notificationManager.notify(101, builder.build());
            }
            break;
            case "ERROR": {
                builder.setContentText(getString(R.string.file_uploading_error))
                        .setSmallIcon(android.R.drawable.stat_notify_error).setColor(getResources().getColor(R.color.pink)).setAutoCancel(true).setDeleteIntent(pendingIntent)
                        .setContentText(getString(R.string.pls_try_again_after))
                        .setPriority(NotificationCompat.PRIORITY_HIGH);
                notificationManager.notify(101, builder.build());
            }
            break;
        }

    }

    /**
     * Clients call this on the instance from LocalBinder.getService(). It replaces any callback
     * set earlier, and the next response goes to the new one.
     */
    public void setCallbacks(ServiceCallback callbacks) {
        this.Callback = callbacks;
    }

}
