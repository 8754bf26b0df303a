/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and keeps the server's
 * copy of the device token current. onMessageReceived calls sendNotification only while the app is
 * not flagged as in the background; otherwise it posts the string "shake" on the EventBus. Either
 * way, payloads whose source is webengage are also handed to the WebEngage SDK. sendNotification
 * maps the payload "type" to a target activity and extras, stores that type in Variables.pushType,
 * and then uses the same type to choose the notification layout and channel importance. onNewToken
 * saves a refreshed token, marks it unsent and, for a logged-in user, hands it to sendFcmToken,
 * which posts device details to the server through homePresenter.
 */
package com.obveNix.Utils.FCM;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.obveNix.Core.CoProducer.CoProducerPrimaryFormActivity;
import com.obveNix.Core.CoProducer.CoProducerProjectDetailActivity;
import com.obveNix.Core.Discover.DiscoverListActivity;
import com.obveNix.Core.Home.FCMModel;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Home.HomePresenter;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.PayperTimeLine;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.Webservice.RetroClientService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Notification channel id, assigned from a string resource inside sendNotification;
     * sendPackageNotification reads this field without assigning it.
     */
    String channelId;
    /**
     * Starts at 0 and is advanced after most posts so each notification gets its own slot, e.g. a
     * follow then a like post with ids 0 and 1; the contest, movie, result and form-accept branch
     * uses the fixed id 0 and does not advance it.
     */
    int notificationId;
    /**
     * Lambda implementing HomePresenter: it enqueues the sendFCMToken request through
     * RetroClientService, and both the success and the failure callbacks ignore their argument.
     */
    private HomePresenter homePresenter = fcmModel -> RetroClientService.enqueue(
            RetroClientService.getPackageService().sendFCMToken(fcmModel), answer -> { }, message -> { });
    /**
     * Runs in two passes that share Variables.pushType: the first switch picks the tap target, its
     * extras and a message, and the second picks the builder, channel importance and notification
     * id. With an empty map pushType is null, so the second pass is skipped and nothing is posted.
     */
    @SuppressLint("WrongConstant")
    private void sendNotification(Map<String, String> data) {
        // Read once and used for the Oreo channel checks in most branches below.
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        Intent intent = new Intent();
        String group = data.get("group");
        // Stays empty unless a branch sets it; only the big-picture branch shows it, as both its
        // title and its expanded title.
        String message = "";
        // An empty payload opens HomeActivity and sets the global click flags, clearing any
        // earlier pushType.
        if (data == null || data.size() == 0) {
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("push", true);
            Variables.pushNotificationClicked = true;
            Variables.pushType = null;
        } else {
            // Stored globally so the second switch, and any other reader of Variables, sees the
            // type of the latest push.
            Variables.pushType = data.get("type");
            // A missing type becomes "" and falls to the default branch, since switching on a null
            // String would throw.
            switch (Objects.toString(data.get("type"), "")) {
                case "contest-add":
                    intent = new Intent(this, ContestDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The id must be present and numeric: requireNonNull throws when it is absent
                    // and Integer.valueOf throws on text such as "abc"; "42" becomes the Integer
                    // 42.
                    intent.putExtra("id", Integer.valueOf(Objects.requireNonNull(data.get("id"))));
                    message = "New Contest Available";
                    break;
                case "movie-add":
                    intent = new Intent(this, CoProducerProjectDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("id", Integer.valueOf(Objects.requireNonNull(data.get("id"))));
                    message = "New Movie";
                    break;
                case "result-published":
                    intent = new Intent(this, ContestDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("id", Integer.valueOf(Objects.requireNonNull(data.get("id"))));
                    message = "Results are out.";
                    break;
                case "co-producer-form-one-accept":
                    intent = new Intent(this, CoProducerPrimaryFormActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("id", Integer.valueOf(Objects.requireNonNull(data.get("id"))));
                    message = "Your co-producer form one is approved, Please fill up the second form.";
                    break;
                case "user-follow":
                    Timber.e("sendNotification: ''''''''''' FOLLOW '''''''''''");
                    message = "Started following ";
                    // Only the exact string "false" opens the follower's profile; "true", any
                    // other text or a missing group opens HomeActivity instead.
                    if ("false".equals(group)) {
                        intent = new Intent(this, UserProfileActivity.class);
                        intent.putExtra("user_id", data.get("follower_id"));
                    } else {
                        intent = new Intent(this, HomeActivity.class);
                        intent.putExtra("push", true);
                        Variables.pushNotificationClicked = true;
                    }
                    // Both follow targets get NEW_TASK together with CLEAR_TOP, unlike the other
                    // types.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;

                case "user-like":
                    Timber.e("sendNotification: ''''''''''' LIKE '''''''''''");
                    if ("false".equals(group)) {
                        intent = new Intent(this, DiscoverListActivity.class);
                        intent.putExtra("discover", "discover");
                        intent.putExtra("userId", MyDreamMoviePref.getUserId());
                        // activity_id must parse as an int, e.g. "17" gives 17; an absent or
                        // non-numeric value throws before any notification is built.
                        intent.putExtra("activityId", Integer.parseInt(Objects.requireNonNull(data.get("activity_id"))));
                    } else {
                        // A grouped like opens HomeActivity like the default case; the like
                        // notification itself shows the payload title and description, not this
                        // message.
                        message = data.get("type");
                        intent = new Intent(this, HomeActivity.class);
                        intent.putExtra("push", true);
                        Variables.pushNotificationClicked = true;
                    }
                    break;
                case "user-comment":
                    Timber.e("sendNotification: ''''''''''' COMMENT '''''''''''");
                    String push_comment_message = data.get("content");
                    if ("false".equals(group)) {
                        intent = new Intent(this, DiscoverListActivity.class);
                        intent.putExtra("discover", "discover");
                        intent.putExtra("userId", MyDreamMoviePref.getUserId());
                        intent.putExtra("activityId", Integer.parseInt(Objects.requireNonNull(data.get("activity_id"))));
                    } else {
                        message = data.get("type");
                        intent = new Intent(this, HomeActivity.class);
                        intent.putExtra("push", true);
                        Variables.pushNotificationClicked = true;
                    }
                    break;

                case "user-package-subscription":
                    Timber.e("sendNotification: ''''''''''' SUBSCRIPTION PACKAGE '''''''''''");
                    intent = new Intent(this, PackageDetailActivity.class);
                    intent.putExtra("fromNotification", true);
                    intent.putExtra("package_title", data.get("package_title"));
                    intent.putExtra("package_id", data.get("package_id"));
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so a
                    // missing is_Subscriber gives false; it is passed under the key fromCurator
                    // here but under isSubscriber for the timeline types.
                    intent.putExtra("fromCurator", Boolean.parseBoolean(data.get("is_Subscriber")));
                    break;

                // These three types open the same timeline screen with the package and order
                // extras.
                case "user-package-payper":
                case "upload-a-file":
                case "user-request-modification":
                    Timber.e("sendNotification: ''''''''''' PAYPER PACKAGE '''''''''''");
                    String packageTitle = data.get("content");
                    intent = new Intent(this, PayperTimeLine.class);
                    intent.putExtra("package_title", data.get("package_title"));
                    intent.putExtra("package_id", data.get("package_id"));
                    intent.putExtra("isSubscriber", Boolean.parseBoolean(data.get("is_Subscriber")));
                    intent.putExtra("order_id", data.get("order_id"));
                    break;

                // Unknown types open HomeActivity, but the second switch has no case for them, so
                // no notification is posted for them.
                default:
                    message = data.get("type");
                    intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("push", true);
                    Variables.pushNotificationClicked = true;
                    break;

            }
        }

        // Every branch below posts to this single channel id.
        channelId = this.getString(R.string.default_notification_channel_id);
        // Each message gets its own request code, so an older notification that is still showing
        // keeps a working intent and tapping it opens its target.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notifyBuilder;
        int importance;
        NotificationManager mNotificationManager;
        // pushType is null only for an empty payload, because every other path assigned it from
        // data above.
        if (Variables.pushType != null)
            switch (Variables.pushType) {

                case "user-follow":
                    // Follow pushes are silent, alert at most once per id and carry the downloaded
                    // image as the large icon.
                    notifyBuilder = new NotificationCompat.Builder(this, channelId)
                            // regular Notification  with text having only two/three lines and a large icon
                            .setSmallIcon(R.drawable.ic_dk)
                            .setColor(ResourcesCompat.getColor(getResources(), R.color.pink, null))
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setOnlyAlertOnce(true)
                            .setLargeIcon(getBitmapFromURL(data.get("image")))
                            .setNotificationSilent()
                            .setAutoCancel(true)
                            .setContentTitle(data.get("title"))
                            .setContentText(data.get("description"))
                            .setContentIntent(pendingIntent);

                    // The channel is created on every post; Android treats a repeat create of an
                    // existing id as an update that keeps the importance already set.
                    mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Since android Oreo notification channel is needed.
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", importance);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }

                    // Posts under the current id, then advances it so the next follow or like does
                    // not replace this one.
                    mNotificationManager.notify(notificationId, notifyBuilder.build());
                    notificationId++;
                    break;
                case "contest-add":
                case "movie-add":
                case "result-published":
                case "co-producer-form-one-accept":
                    NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                    // The same image url is downloaded for the expanded picture here and again for
                    // the large icon below.
                    NotificationCompat.BigPictureStyle big = new NotificationCompat.BigPictureStyle()
                            .bigPicture(getBitmapFromURL(data.get("image")));
                    // Collapsed title and expanded title both come from message, e.g. "Results are
                    // out." for result-published, and the payload title becomes the summary line.
                    big.setSummaryText(data.get("title"));
                    big.setBigContentTitle(message);

                    builder.setContentTitle(message);
                    builder.setStyle(big);
                    builder.setSmallIcon(R.drawable.ic_dk);
                    builder.setColor(ResourcesCompat.getColor(getResources(), R.color.pink, null));
                    builder.setAutoCancel(true);
                    builder.setLargeIcon(getBitmapFromURL(data.get("image")));
                    builder.setContentIntent(pendingIntent);

                    // Since android Oreo notification channel is needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new
                                NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    // The fixed id 0 means a newer push of these four types replaces an older one
                    // still on screen.
                    notificationManager.notify(0, builder.build());
                    break;

                case "user-like":

                    Timber.e("sendNotification: user-like notification triggered");
                    // Same layout as the follow branch: silent, high priority, image large icon.
                    notifyBuilder = new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_dk)
                            .setColor(ResourcesCompat.getColor(getResources(), R.color.pink, null))
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setOnlyAlertOnce(true)
                            .setLargeIcon(getBitmapFromURL(data.get("image")))
                            .setNotificationSilent()
                            .setAutoCancel(true)
                            .setContentTitle(data.get("title"))
                            .setContentText(data.get("description"))
                            .setContentIntent(pendingIntent);

                    mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Since android Oreo notification channel is needed.
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", importance);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }

                    mNotificationManager.notify(notificationId, notifyBuilder.build());
                    notificationId++;
                    break;

                case "user-comment":
                    // Unlike follow and like, this builder is not made silent, so a comment may
                    // make a sound if the channel allows it.
                    notifyBuilder = new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_dk)
                            .setColor(ResourcesCompat.getColor(getResources(), R.color.pink, null))
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setOnlyAlertOnce(true)
                            .setLargeIcon(getBitmapFromURL(data.get("image")))
                            .setAutoCancel(true)
                            .setContentTitle(data.get("title"))
                            .setContentText(data.get("description"))
                            .setContentIntent(pendingIntent);

                    mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Since android Oreo notification channel is needed.
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        // LOW only applies if this call is the one that first creates the channel;
                        // all branches share channelId, so whichever type arrives first on a
                        // device fixes the importance.
                        importance = NotificationManager.IMPORTANCE_LOW;
                        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", importance);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }

                    mNotificationManager.notify(notificationId, notifyBuilder.build());
                    notificationId++;
                    break;

                // user-package-subscription is grouped here for display even though its tap
                // target, set above, is PackageDetailActivity rather than the timeline.
                case "user-package-payper":
                case "user-package-subscription":
                case "upload-a-file":
                case "user-request-modification":
                    // Pay Per Package
                    Timber.e("Package Notification Triggered");
                    // The large icon comes from package_image_url rather than image.
                    NotificationCompat.Builder notifyPackageBuilder = new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_dk)
                            .setColor(ResourcesCompat.getColor(getResources(), R.color.pink, null))
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setOnlyAlertOnce(true)
                            .setLargeIcon(getBitmapFromURL(data.get("package_image_url")))
                            .setAutoCancel(true)
                            .setContentTitle(data.get("title"))
                            .setContentText(Objects.requireNonNull(data.get("description")).replace(" Thank you for being with us.", ""))
                            .setContentIntent(pendingIntent);

                    NotificationManager packageNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Since android Oreo notification channel is needed.
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        // Package pushes ask for DEFAULT importance, subject to the same
                        // first-creation rule as above.
                        NotificationChannel packageNotificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                        packageNotificationManager.createNotificationChannel(packageNotificationChannel);
                    }
                    packageNotificationManager.notify(notificationId, notifyPackageBuilder.build());
                    notificationId++;
                    break;
            }

    }

/**
 * Posts a plain title-and-text notification that opens PayperTimeLine with the package and order
 * extras, using the channelId field and advancing notificationId like the other branches.
 */
private void sendPackageNotification(Map<String, String> data) {
    // Forces this service component into the enabled state; DONT_KILL_APP keeps the running
    // process alive while the setting changes.
    ComponentName receiver = new ComponentName(this, MyFirebaseMessagingService.class);
    PackageManager pm = this.getPackageManager();
    pm.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP);

    String title = data.get("title");
    String body = data.get("description");
    String uri = data.get("click_action");

    Intent intent = new Intent(this, PayperTimeLine.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    intent.putExtra("package_title", data.get("package_title"));
    intent.putExtra("package_id", data.get("package_id"));
    intent.putExtra("isSubscriber", Boolean.parseBoolean(data.get("is_Subscriber")));
    intent.putExtra("order_id", data.get("order_id"));
    // FLAG_ONE_SHOT makes the intent usable for a single launch. Request code 0 is used here.
    PendingIntent pendingIntent =
            PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
    // Unlike the builders in sendNotification, no Oreo channel is created before posting here.
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setContentText(body);
    notificationBuilder.setSmallIcon(R.mipmap.ic_dk);
    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setContentIntent(pendingIntent);
    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    notificationId++;
}

    /**
     * Resolves src through RetroClientService.serverUrl and downloads it on the calling thread,
     * blocking until the image is read. Returns null for a null src, on an IOException, or when
     * BitmapFactory cannot decode the bytes; the builders pass that null straight to setLargeIcon.
     */
    public Bitmap getBitmapFromURL(String src) {
        if (src != null) {
            try {
                URL url = new URL(RetroClientService.serverUrl(src));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                Bitmap myBitmap = BitmapFactory.decodeStream(connection.getInputStream());
                return myBitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Guards the whole handler, so a null message does nothing.
        if (remoteMessage != null) {
            Timber.e("Push Notification Payload ------------>  %s", remoteMessage.getData());

            //If app is running in foreground, displays notification.
            if (!MyDreamMovieApplication.isInBackground) {
                sendNotification(remoteMessage.getData());

            } else {
                //if application not running.
                EventBus.getDefault().post("shake");
            }
            Map<String, String> weMsgData;
            weMsgData = remoteMessage.getData();
            // Checked after the app's own handling and regardless of foreground state, so a
            // WebEngage payload can both reach sendNotification and be passed to the SDK.
            if (weMsgData.containsKey("source")
                    && "webengage".equals(weMsgData.get("source"))) {
                WebEngage.get().receive(weMsgData);
            }
        }
    }


    //-----------------------FCM CALLBACK----------------------------
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        String token = s;
        // The token is saved first, and marked not yet sent, so the check below compares the
        // stored value with the same token and normally passes once the user is logged in.
        MyDreamMoviePref.setFCMToken(token);
        MyDreamMoviePref.setIsFCMTokenSend("false");

        Timber.e("FCM token" + MyDreamMoviePref.getFCMToken());

        // A logged-out user keeps the token stored as unsent, so sendFcmToken can upload it later
        // once its checks pass.
        if (MyDreamMoviePref.isUserLoggedIn()) {
            if (MyDreamMoviePref.getFCMToken().equalsIgnoreCase(token)) {
                sendFcmToken();
            }
        }
        // WebEngage gets the new token whether or not the user is logged in.
        WebEngage.get().setRegistrationID(token);

    }

    /**
     * Uploads the stored token only when the saved flag is the string "false" and a user is logged
     * in; both checks are repeated here because the method is public and may be called from
     * elsewhere.
     */
    @SuppressLint("HardwareIds")
    public void sendFcmToken() {
        if (MyDreamMoviePref.getIsFCMTokenSend().equals("false")) {
            if (MyDreamMoviePref.isUserLoggedIn()) {

                FCMModel fcmModel = new FCMModel();
                try {
                    fcmModel.name = Build.MODEL;
                    // ANDROID_ID identifies the device to the server alongside the model name and
                    // token; reading it is what the HardwareIds suppression covers.
                    fcmModel.device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    fcmModel.registration_id = MyDreamMoviePref.getFCMToken();
                    fcmModel.active = true;
                    fcmModel.type = "android";
                    // The request is only queued; any exception thrown while building or queuing
                    // it is caught and printed, leaving the stored flag at "false".
                    homePresenter.sendFCMToken(fcmModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
