/*
 * Runs the launch screen: it themes the status bar, records the display size, sets up WebEngage
 * and FCM token registration, and starts background work before moving on. onCreate fires the
 * package-info request and, if storage permission is already granted, the watermark downloads,
 * then schedules straightRedirect 800 ms later. straightRedirect uses the launch and intro flags
 * in SharedPreferencesHelper to pick the tutorial or HomeActivity, then finishes this activity.
 * The network and token callbacks are asynchronous and can complete after the redirect.
 */
package com.obveNix.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.CreatePackage.model.PackageInitRes;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.Toro.DownloadTask;
import com.obveNix.Core.Walkthrough.TutorialActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SplashScreenActivity extends AbstractBaseActivity {
    private static final int STORAGE_PERMISSION_CODE = 101;
    private static final String TAG = SplashScreenActivity.class.getSimpleName();

    private SharedPreferencesHelper preferencesHelper;
    Handler redirectHandler;

    /**
     * Builds one DownloadTask for the watermark video URL and one for the logo URL from Variables;
     * neither task is kept in a field.
     */
    private void downloadWatermark() {
        new DownloadTask(true, this, Variables.watermark_video_url, null, "");
        new DownloadTask(true, this, Variables.watermark_logo_url, null, "");
    }

    /**
     * Requests package info only when online and when the stored JSON gives no Data object, so a
     * cached result skips the call on later launches.
     */
    private void getPackageToken() {
        if (isNetworkAvailable()) {
            Data data = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
            if (data == null) {
                RetroClientService.getPackageService().getPackageInit().enqueue(new Callback<BaseResponse<PackageInitRes>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<PackageInitRes>> call, @NonNull Response<BaseResponse<PackageInitRes>> response) {
                        if (response.body() != null) {
                            Timber.tag("PackageToken").v("getPackageToken SplashScreenActivity " + response.body().getData().getUserId());
                            try {
                                // Saving the response data as JSON makes it parse to a non-null
                                // Data next time, which stops the request from repeating.
                                MyDreamMoviePref.setPackageInfo(new Gson().toJson(response.body().getData()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With no body, nothing is stored, so the next launch requests again;
                            // onFailure leaves the same state.
                            System.out.println("@Enterfail");
                            Timber.tag("PackageToken").v("getPackageToken SplashScreenActivity fail");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<PackageInitRes>> call, @NonNull Throwable t) {
                        System.out.println("@Enterfail");
                        Timber.tag("PackageToken").v("getPackageToken SplashScreenActivity fail");
                    }
                });
            }
        }
    }

    private void setScreenResolution() {
        // Written only while either stored value is zero, so the size measured on the first run
        // stays in preferences afterward.
        if (MyDreamMoviePref.getScreenHeight() == 0 || MyDreamMoviePref.getScreenWidth() == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width, height;
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
            MyDreamMoviePref.setScreenWidth(width);
            MyDreamMoviePref.setScreenHeight(height);
        }
    }


    /**
     * Unlike setScreenResolution, this overwrites the static Variables fields on every launch.
     */
    private void setScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        Variables.screen_width = width;
        Variables.screen_height = height;

        Timber.tag("screen_width").v(width + "");
        Timber.tag("screen_height").v(height + "");
    }

    private void setStatusBarColor(String color) {
        Timber.e("color change");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are
            // needed for setStatusBarColor to take effect. Below API 21 the bar keeps its default
            // color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }


    /**
     * The first launch clears the first-launch flag before opening the tutorial, so later launches
     * fall to the intro check. They open the tutorial again until the intro is marked shown, then
     * open HomeActivity.
     */
    private void straightRedirect() {
        preferencesHelper = new SharedPreferencesHelper(new WeakReference<>(this));
        if (preferencesHelper.isFirstTimeLaunch()) {
            preferencesHelper.setFirstTimeLaunch(false);
            Intent i = new Intent(this, TutorialActivity.class);
            startActivity(i);
        } else {
            if (!preferencesHelper.isIntroShown()) {
                Intent i = new Intent(this, TutorialActivity.class);
                startActivity(i);
            } else {
                Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
                intent.putExtra("isMine", false);
                intent.putExtra("isSplash", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Finishing in every branch keeps the splash screen out of the back stack.
        finish();
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Only checks the current grant and never asks for it; when storage access is denied, the
     * watermark files are not downloaded from here.
     */
    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(SplashScreenActivity.this, permission)
                == PackageManager.PERMISSION_GRANTED) {
            downloadWatermark();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        setStatusBarColor("#161824");
        Timber.v("app.SplashScreenActivity lay activity_splash_screen");
        Timber.v("FCM " + MyDreamMoviePref.getFCMToken());
        setScreenSize();
        setScreenResolution();
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder().setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE").setDebugMode(true).build();
        WebEngageActivityLifeCycleCallbacks weActivityLifeCycleCallbacks = new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig);
        Timber.e("Web Engage %s", weActivityLifeCycleCallbacks);
        // The token arrives asynchronously, and on success it is handed to WebEngage as the push
        // registration ID. There is no failure listener, so a failed lookup leaves the ID unset.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String fcmToken = instanceIdResult.getToken();
            WebEngage.get().setRegistrationID(fcmToken);
            Timber.tag("fcmToken").d(fcmToken);
        });
        getPackageToken();
        checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", STORAGE_PERMISSION_CODE);
        SplashScreenActivity activity = this;
        // Handler() binds to this thread's looper, which is the main one in onCreate.
        // straightRedirect therefore runs on the UI thread after 800 ms, whether or not the
        // package request or downloads have finished.
        redirectHandler = new Handler();
        redirectHandler.postDelayed(activity::straightRedirect, 800);
    }
}
