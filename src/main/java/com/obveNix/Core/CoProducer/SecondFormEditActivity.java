/*
 * Lets the user edit one long text answer of the second co-producer form on its own screen.
 * onCreate picks the heading from the request code, loads the current answer and puts the cursor
 * at its end; Done hands back the trimmed text with RESULT_OK, while back leaves with the default
 * cancelled result.
 */
package com.obveNix.Core.CoProducer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

/**
 * Full-screen editor for one long answer of the second co-producer form. Extra "title" is the
 * form's request code for the field, "text" its current answer; Done returns the edited "text".
 */
public class SecondFormEditActivity extends AbstractBaseActivity {

    ImageView backButton;
    TextView titleTextView;
    EditText editText;
    TextView doneButton;

    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_form_edit);
        backButton = findViewById(R.id.backButton);
        titleTextView = findViewById(R.id.titleTextView);
        editText = findViewById(R.id.editText);
        doneButton = findViewById(R.id.doneButton);
        // Case labels must be constants, so these are compile-time constants of the form screen;
        // any other value, including 0 when the extra is missing, keeps the heading from the
        // layout.
        switch (getIntent().getIntExtra("title", 0)) {
            case CoProducerSecondFormActivity.BRIEF_NOTE_REQUEST_CODE:
                titleTextView.setText(R.string.second_form_brief_note);
                break;
            case CoProducerSecondFormActivity.SUMMARY_REQUEST_CODE:
                titleTextView.setText(R.string.second_form_summary);
                break;
            case CoProducerSecondFormActivity.AWARDS_REQUEST_CODE:
                titleTextView.setText(R.string.second_form_awards);
                break;
        }
        String text = getIntent().getStringExtra("text");
        editText.setText(text);
        // Selecting at the text's length puts the cursor after the last character; a missing
        // "text" extra gives an empty editor and position 0.
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.doneButton:
                hideKeyboard();
                // Trimming drops leading and trailing spaces, so an answer made only of spaces
                // comes back as an empty string.
                setResult(RESULT_OK, new Intent().putExtra("text", editText.getText().toString().trim()));
                finish();
                break;
        }
    }
}
