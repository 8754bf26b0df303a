/*
 * Shows the activity_feed_search layout; it adds nothing beyond the framework's onCreate handling.
 */
package com.obveNix.Core.Feed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obveNix.R;

public class FeedSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_search);
    }
}
