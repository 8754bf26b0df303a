/*
 * Holds the views of one notification row. ButterKnife binds them in the constructor so the
 * adapter can set text, images and visibility on each bind.
 */
package com.obveNix.Core.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

class NotificationListAdapterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.date)
    TextView date;
    /**
     * The adapter only changes its alpha and visibility: it is dimmed for read rows and hidden for
     * package types.
     */
    @BindView(R.id.notification_image1)
    ImageView mNotificationImage;
    @BindView(R.id.profileImageView)
    CircularImageView mProfileImage;
    @BindView(R.id.notification_type_icon)
    ImageView mIconType;
    @BindView(R.id.notification_feed_view)
    ConstraintLayout mFeedImageViewLayout;
    @BindView(R.id.layParent)
    ConstraintLayout layParent;
    /**
     * Receives the package image, or the placeholder, for package types.
     */
    @BindView(R.id.notification_feed)
    AppCompatImageView notificationRightIV;


    NotificationListAdapterHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }



}
