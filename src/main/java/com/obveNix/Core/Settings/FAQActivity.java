/*
 * Screen that shows the FAQ page in a WebView under the shared app bar, with the search and
 * leaderboard icons hidden. onCreate binds the views, sets the title, and enables JavaScript and
 * file access. It then turns on storage settings through reflection and loads the URL held in the
 * dk_faq string resource. The back button finishes the activity, and onPause swaps in the reverse
 * slide animation.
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
import com.obveNix.helper.MyWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FAQActivity extends AbstractBaseActivity {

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
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        ButterKnife.bind(FAQActivity.this);
        title.setText("FAQ");
        leaderBoard.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        backButton.setOnClickListener((View view) -> {
            onBackButtonClick(view);
        });
        // Page events for this WebView go to a MyWebView client.
        faqWebView.setWebViewClient(new MyWebView());
        WebSettings settings = faqWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Each setter is looked up by name. If the running platform lacks one,
        // NoSuchMethodException is caught and printed, and every setter after it in this block is
        // skipped.
        try {
            Method method = WebSettings.class.getMethod("setDomStorageEnabled", boolean.class);
            method.invoke(settings, true);

            Method method1 = WebSettings.class.getMethod("setDatabaseEnabled", boolean.class);
            method1.invoke(settings, true);

            Method method2 = WebSettings.class.getMethod("setDatabasePath", String.class);
            // The path joins the files dir and the package name with no separator. For example, a
            // files dir "/data/files" and a package "pkg" give "/data/filespkg/databases/".
            method2.invoke(settings, this.getFilesDir().getPath() + this.getPackageName() + "/databases/");

            Method method3 = WebSettings.class.getMethod("setAppCacheMaxSize", long.class);
            // 1024 * 1024 * 8 = 8,388,608 bytes, or 8 MB. The value is boxed as an Integer and
            // widened to the long parameter by the reflective call.
            method3.invoke(settings, 1024 * 1024 * 8);


            Method method4 = WebSettings.class.getMethod("setAppCachePath", String.class);
            method4.invoke(settings, this.getFilesDir().getPath() + this.getPackageName() + "/cache/");

            Method method5 = WebSettings.class.getMethod("setAppCacheEnabled", boolean.class);
            method5.invoke(settings, true);


        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Loads the page only after the settings above are applied.
        faqWebView.loadUrl(getString(R.string.dk_faq));


    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onClick(View v) {

    }
}
