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

/**
 * Holds one notification row's views, bound by ButterKnife when the holder is created.
 */
class NotificationListAdapterHolder extends RecyclerView.ViewHolder {

    @BindView(R.ViewIds.user_name)
    TextView userName;
    @BindView(R.ViewIds.message)
    TextView message;
    @BindView(R.ViewIds.date)
    TextView date;
    @BindView(R.ViewIds.notification_image1)
    ImageView mNotificationImage;
    @BindView(R.ViewIds.profileImageView)
    CircularImageView mProfileImage;
    @BindView(R.ViewIds.notification_type_icon)
    ImageView mIconType;
    @BindView(R.ViewIds.notification_feed_view)
    ConstraintLayout mFeedImageViewLayout;
    @BindView(R.ViewIds.layParent)
    ConstraintLayout layParent;
    @BindView(R.ViewIds.notification_feed)
    AppCompatImageView notificationRightIV;


    NotificationListAdapterHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }



}
