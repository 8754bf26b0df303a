package com.obveNix.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;

/**
 * Base of the activities of the app package: the chosen language and keyboard hiding.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context before it is attached makes every resource lookup of the activity
        // use the stored language.
        super.attachBaseContext(MyDreamMovieApplication.localeManager.setLocale(newBase));
    }

    public void hideKeyboard() {
        AbstractBaseActivity.hideKeyboard(this);
    }
}
