/*
 * Full-screen page that shows the terms and conditions in a WebView loaded from a string-resource
 * URL. onCreate inflates the FAQ layout, binds views with ButterKnife, retitles the app bar and
 * hides its search and leaderboard icons, then configures the WebView before loading. Enter and
 * exit slide animations are set in onCreate and onPause.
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

public class TermsAndConditionsActivity extends AbstractBaseActivity {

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
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; the fields stay null until this call.
        ButterKnife.bind(this);
        title.setText("Terms And Conditions");
        leaderBoard.setVisibility(View.GONE);
        search.setVisibility(View.GONE);

        faqWebView.getSettings().setJavaScriptEnabled(true);

        backButton.setOnClickListener(view -> closeScreen(view));

        WebSettings webSettings = faqWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        // Each setting is looked up by name through reflection. A WebSettings method absent from
        // the running platform raises NoSuchMethodException, which skips the remaining calls but
        // keeps those already applied.
        try {
            Method m = WebSettings.class.getMethod("setDomStorageEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, Boolean.TRUE);
            m = WebSettings.class.getMethod("setDatabaseEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, Boolean.TRUE);
            m = WebSettings.class.getMethod("setDatabasePath", new Class[]{String.class});
            m.invoke(webSettings, getFilesDir().getPath() + getPackageName() + "/databases/");
            m = WebSettings.class.getMethod("setAppCacheMaxSize", new Class[]{Long.TYPE});
            // Gives the app cache 1024 × 1024 × 8 = 8,388,608 bytes; Method.invoke widens the
            // boxed int to the long parameter.
            m.invoke(webSettings, 1024 * 1024 * 8);
            m = WebSettings.class.getMethod("setAppCachePath", new Class[]{String.class});
            m.invoke(webSettings, getFilesDir().getPath() + getPackageName() + "/cache/");
            m = WebSettings.class.getMethod("setAppCacheEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, Boolean.TRUE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        faqWebView.loadUrl(getString(R.string.dk_terms));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the reverse slide when the activity leaves the foreground.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void onClick(View view) {

    }

    private void closeScreen(View view) {
        finish();
    }
}
