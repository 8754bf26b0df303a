/*
 * Shows a feed screen: on creation it inflates activity_test and swaps the container view's
 * content for FeedFragment.newInstance1("foryou"), registered under the tag "feed".
 */
package com.obveNix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obveNix.Core.Toro.FeedFragment;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, FeedFragment.newInstance1("foryou"), "feed")
                .commit();

    }
}
