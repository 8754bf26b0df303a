/*
 * Displays a blog page whose address arrives as the "blogUrl" intent extra, or an error panel when
 * that extra is null or empty. onCreate inflates the layout, binds the views, relabels the shared
 * error panel and picks which of the WebView and the panel is visible. The panel's button is wired
 * back to this activity, so tapping it closes the screen through onClick.
 */
package com.obveNix.Core.Feed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

/**
 * Shows a feed blog page in a WebView
 */
public class FeedBlogActivity extends AbstractBaseActivity {

    @BindView(R.id.feedBlogWebView)
    WebView feedBlogWebView;
    @BindView(R.id.errorLayout)
    View errorLayout;
    @BindView(R.id.noInternetDescTextView)
    AppCompatTextView noInternetDescTextView;
    @BindView(R.id.retryTV)
    AppCompatTextView goBackButton;

    /**
     * Only the error panel's button has this activity as its listener here, so a tap on it ends
     * the activity and returns to the previous screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.retryTV) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_blog);
        // Binding has to follow setContentView, because the lookups search the views the layout
        // has just inflated.
        ButterKnife.bind(this);

        noInternetDescTextView.setText("Sorry,Look like this page is missing!!!");
        goBackButton.setText("Go Back");
        goBackButton.setOnClickListener(this);
        // An extra of null or "" shows the error panel and hides the WebView; any other string is
        // loaded, even one made only of spaces.
        if (getIntent().getExtras().getString("blogUrl") == null || getIntent().getExtras().getString("blogUrl").equalsIgnoreCase("")) {
            errorLayout.setVisibility(View.VISIBLE);
            feedBlogWebView.setVisibility(View.GONE);
        } else {
            feedBlogWebView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // JavaScript is switched on before loadUrl so the page's scripts run from the first
            // load.
            feedBlogWebView.getSettings().setJavaScriptEnabled(true); // enable javascript
            feedBlogWebView.loadUrl(getIntent().getExtras().getString("blogUrl"));
        }

    }

    /**
     * Has no body; all setup for this screen happens in onCreate.
     */
    @Override
    protected void initContent() {

    }
}
