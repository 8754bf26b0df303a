/*
 * Shows a full-screen dialog that previews an image from a URL and asks the user to go on or
 * cancel. The constructor only stores the URL and the listener. onCreate fills the window,
 * inflates the layout, binds the views and loads the image. onClick routes the three buttons: back
 * and cancel just dismiss, while next calls the listener and then dismisses.
 */
package com.obveNix.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.R;

public class UploadPreview extends Dialog implements View.OnClickListener {
    @BindView(R.id.backButton)
   ImageView backButton;

    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.profile_edit_button)
   ImageView threeDot;

    @BindView(R.id.previewTextView)
    AppCompatImageView previewImageView;

    @BindView(R.id.next_button)
    AppCompatButton nextButton;

    @BindView(R.id.cancel_button)
    AppCompatButton cancelButton;

    private String url;

    private OnSubmitClickedListener onSubmitClickedListener;

    public UploadPreview(@NonNull Context context, String url, OnSubmitClickedListener onSubmitClickedListener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        this.url = url;

        this.onSubmitClickedListener = onSubmitClickedListener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backButton:
                 dismiss();
                break;

            case R.id.next_button:
                // The listener runs before dismiss, so it acts while the dialog is still showing;
                // a null listener makes this click throw a NullPointerException.
                onSubmitClickedListener.onSubmitClicked();
                dismiss();
                break;

            case R.id.cancel_button:
                dismiss();
                break;
        }

    }

    private Integer id;
    private boolean isVideo;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.preview_layout);
        // Binding must follow setContentView, because the lookups search the content just
        // inflated; until then every bound field is null.
        ButterKnife.bind(this);
        title.setText("Preview");
        // The app bar's edit icon has no use in a preview, so it is removed from the layout.
        threeDot.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The placeholder drawable shows while Glide loads the URL into the preview view.
        Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(previewImageView);

    }

    public interface OnSubmitClickedListener{
        void onSubmitClicked();
    }
}
