/*
 * Lets the user edit one block of free text and returns it to the screen that launched it, as an
 * activity result. onCreate sets the layout, binds the views with ButterKnife, then reads the
 * launch extras. A "title" of 1 or 2 picks the heading and hint, and a non-empty "text" fills the
 * field in advance. Without any extras the activity finishes. The submit button returns the
 * field's text under "text" with RESULT_OK, while the back button finishes without calling
 * setResult.
 */
package com.obveNix.Core.Profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

public class BioEditActivity extends AbstractBaseActivity {
    @BindView(R.id.backButton)
    ImageView backImageView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.submitTextView)
    AppCompatTextView submitTextView;
    @BindView(R.id.bioEditText)
    EditText bioEditText;


    @Override
    protected void initContent() {

    }

    /**
     * The activity is the listener for both views, and onClick tells them apart by id. This must
     * run after ButterKnife.bind, or the fields are still null.
     */
    public void initClick() {
        backImageView.setOnClickListener(this);
        submitTextView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.submitTextView:
                Intent i = new Intent();
                i.putExtra("text", bioEditText.getText().toString());
                setResult(Activity.RESULT_OK, i);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biography);
        ButterKnife.bind(this);
        hideKeyboard();
        if (getIntent().getExtras() != null) {
            // getInt yields 0 when "title" is missing, which takes the default branch and blanks
            // the heading.
            switch (getIntent().getExtras().getInt("title")) {
                case 1:
                    titleTextView.setText(getString(R.string.bio));
                    bioEditText.setHint(getString(R.string.give_brife_bio));
                    break;
                case 2:
                    titleTextView.setText(getString(R.string.experiences));
                    bioEditText.setHint(getString(R.string.share_your_experience));
                    break;
                default:
                    titleTextView.setText("");
                    break;
            }
            // isEmpty is true for both null and "", so the hint stays visible unless real text was
            // passed.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("text"))) {
                bioEditText.setText(getIntent().getExtras().getString("text"));
            }
        } else {
            finish();
        }
        initClick();
    }
}
