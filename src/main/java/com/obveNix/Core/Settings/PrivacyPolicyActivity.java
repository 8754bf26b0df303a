/*
 * Shows a privacy policy web page inside a screen with an app bar and a back button. onCreate sets
 * the layout, binds the views, titles the bar, hides the search and leaderboard icons, configures
 * the WebView and finally loads the page. The back button finishes the activity, and slide
 * animations are applied on entry and on pause.
 */
package com.obveNix.Core.Settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrivacyPolicyActivity extends AbstractBaseActivity {

    @BindView(R.id.faqWebView)
    WebView faqWebView;

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the reverse of the slide set in onCreate, so the screen appears to slide back out
        // to the right.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        // Must follow setContentView, because binding looks views up in the content just set. The
        // field uses below depend on it.
        ButterKnife.bind(this);
        title.setText("Privacy Policy");
        leaderBoard.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        faqWebView.getSettings().setJavaScriptEnabled(true);
        // closeScreen ignores the clicked view and just finishes the activity.
        backButton.setOnClickListener(this::closeScreen);

        WebSettings webSettings = faqWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Add this if you need files to be accessed
        webSettings.setAllowFileAccess(true);
        // Also setting DomStorage
        try {
            // These settings are applied through reflection, and a single try covers all six
            // calls. If any method is missing on the running platform, getMethod throws and every
            // call after it in the block is skipped.
            Method dom = WebSettings.class.getMethod("setDomStorageEnabled", boolean.class);
            dom.invoke(webSettings, true);
            Method db = WebSettings.class.getMethod("setDatabaseEnabled", boolean.class);
            db.invoke(webSettings, true);
            Method dbpath = WebSettings.class.getMethod("setDatabasePath", String.class);
            dbpath.invoke(webSettings, getFilesDir().getPath() + getPackageName() + "/databases/");
            Method maxsize = WebSettings.class.getMethod("setAppCacheMaxSize", long.class);
            // 1024*1024*8 is 8,388,608 bytes (8 MiB). The boxed Integer is widened to the long
            // parameter by Method.invoke.
            maxsize.invoke(webSettings, 1024*1024*8);
            Method path = WebSettings.class.getMethod("setAppCachePath", String.class);
            path.invoke(webSettings, getFilesDir().getPath() + getPackageName() + "/cache/");
            Method cache = WebSettings.class.getMethod("setAppCacheEnabled", boolean.class);
            cache.invoke(webSettings, true);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Loads the URL stored in the dk_privacy string resource.
        faqWebView.loadUrl(getString(R.string.dk_privacy));
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Clicks on this screen go through the back button's own listener, not through this method.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initContent() {

    }
}
