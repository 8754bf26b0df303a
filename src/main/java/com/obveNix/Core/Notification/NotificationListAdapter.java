/*
 * Renders notification rows in a RecyclerView and reports taps by position to an OnItemSelect
 * listener. The row list starts empty and is replaced by reference through setNotificationList, so
 * the caller's list is the one displayed, and changes need a notify call to show. Each bind
 * formats the created time, dims read rows, and picks the layout by type. Package-related types
 * show package and user pictures and a package icon, while every other type hides that area.
 */
package com.obveNix.Core.Notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.Notification.Model.ListItem;
import com.obveNix.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapterHolder> {


    private final Context mContext;
    private final OnItemSelect clickListner;
    /**
     * Starts empty, so getItemCount is 0 before the first set call.
     */
    private List<ListItem> notificationList;

    NotificationListAdapter(Context context, OnItemSelect clickListner) {
        this.mContext = context;
        this.notificationList = new ArrayList<>();
        this.clickListner = clickListner;
    }

    /**
     * Only the position is passed on; the view is not used.
     */
    private void notifyProceedClick(int position, View v) {
        clickListner.onProceedClickCallBack(position);
    }

    public interface OnItemSelect {
        void onProceedClickCallBack(int pos);
    }


    /**
     * Parses a timestamp with milliseconds and a zone offset, then formats it as month name, day
     * and year, adding 12-hour time with AM/PM when isShowTime is true. A string that fails to
     * parse gives an empty string and a printed stack trace.
     */
    public String convertTime(String dateTime, boolean isShowTime) {
        SimpleDateFormat sdf;

        String convertTime = "";
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
            Date d = sdf.parse(dateTime);
            if (isShowTime)
                sdf = new SimpleDateFormat("MMM dd,yyyy , hh:mm aa", Locale.US);
            else
                sdf = new SimpleDateFormat("MMM dd,yyyy", Locale.US);

            convertTime = sdf.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return convertTime;
    }

    @Override
    public int getItemCount() {
        return this.notificationList.size();
    }

    /**
     * Keeps the given list itself, not a copy; the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setNotificationList(List<ListItem> notificationList) {

        this.notificationList = notificationList;
    }
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull NotificationListAdapterHolder holder, int position) {
        holder.date.setText(convertTime(notificationList.get(position).getCreated(),true));
        // The listener reports the position this row was bound at.
        holder.itemView.setOnClickListener(v -> notifyProceedClick(position,v));


        // Read rows are dimmed; unread rows reset the style so a recycled holder looks unread.
        if (notificationList.get(position).isRead()){
            holder.layParent.setBackgroundColor(ContextCompat.getColor (mContext,R.color.gray_dark_light_noti));
            holder.layParent.getBackground().setAlpha(100);
            holder.mNotificationImage.setImageAlpha(60);
            holder.date.setAlpha(0.6f);
        } else {
            holder.layParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.mNotificationImage.setImageAlpha(255);
            holder.date.setAlpha(1f);
        }

        // The type must not be null here, since a switch on a null String throws
        // NullPointerException.
        switch (notificationList.get(position).getType()) {
            case "user-package-payper":
            case "user-package-subscription":
            case "user-request-modification":
            case "upload-a-file":

                // With a package image, the right picture shows it and the profile shows the user
                // image or the placeholder. Without one, both show the placeholder.
                if (notificationList.get(position).getExtra().getPackageImage() != null && !notificationList.get(position).getExtra().getPackageImage().isEmpty()) {
                    Picasso.get().load(notificationList.get(position).getExtra().getPackageImage()).placeholder(R.drawable.place_holder).into(holder.notificationRightIV);
                    if (notificationList.get(position).getExtra().getUserImage() != null && !notificationList.get(position).getExtra().getUserImage().isEmpty()) {
                        Picasso.get().load(notificationList.get(position).getExtra().getUserImage()).placeholder(R.drawable.place_holder).into(holder.mProfileImage);
                        // Subscriber rows make the profile border transparent.
                        if (notificationList.get(position).getExtra().isIsSubscriber()) {
                            holder.mProfileImage.setBorderColor(ContextCompat.getColor(mContext, R.color.transparent));
                        }
                    } else {
                        Picasso.get().load(R.drawable.place_holder).placeholder(R.drawable.place_holder).into(holder.mProfileImage);
                    }
                } else {
                    Picasso.get().load(R.drawable.place_holder).placeholder(R.drawable.place_holder).into(holder.notificationRightIV);
                    Picasso.get().load(R.drawable.place_holder).placeholder(R.drawable.place_holder).into(holder.mProfileImage);
                }
                // A present user image is loaded into the profile picture whether or not a package
                // image exists, replacing the placeholder set above.
                if (notificationList.get(position).getExtra().getUserImage()!=null && !notificationList.get(position).getExtra().getUserImage().equals("")){
                    Picasso.get().load(notificationList.get(position).getExtra().getUserImage()).placeholder(R.drawable.place_holder).into(holder.mProfileImage);
                }
                holder.mNotificationImage.setVisibility(View.GONE);
                holder.mFeedImageViewLayout.setVisibility(View.VISIBLE);
                holder.mIconType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.not_package));
                holder.userName.setText(notificationList.get(position).getExtra().getTitle());
                // Removes a fixed closing sentence from package messages and leaves a space in its
                // place.
                String messageStr=notificationList.get(position).getMessage().replace(" Thank you for being with us.", " ");
                holder.message.setText(messageStr);
                break;

            default:
                // Other types show their own sender and message, and none of a package row's
                // pictures or icon that a recycled holder may still hold.
                holder.userName.setText(notificationList.get(position).getExtra().getTitle());
                holder.message.setText(notificationList.get(position).getMessage());
                holder.mProfileImage.setImageResource(R.drawable.place_holder);
                holder.mFeedImageViewLayout.setVisibility(View.GONE);
                holder.mIconType.setImageDrawable(null);
                break;
        }
    }


    /**
     * Every row uses the same layout, and the second argument is not read.
     */
    @Override
    public NotificationListAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item, parent, false);
        return new NotificationListAdapterHolder(view);
    }
}
