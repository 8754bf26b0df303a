// Stand-in for socialview (com.hendraanggrian.appcompat:socialview), which no registry here serves.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hendraanggrian.appcompat.socialview.Hashtag;

/** Suggests hashtags, one line each: "#name" and its post count. */
public class HashtagArrayAdapter<T extends Hashtag> extends SocialArrayAdapter<T> {

    /**
     * Name and count share one plain line here; the library's adapter shows them in separate views
     * of its own row.
     */
    public HashtagArrayAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line, android.R.id.text1);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        T item = getItem(position);
        if (item != null) {
            view.setText("#" + item.getId() + "  (" + item.getCount() + ")");
        }
        return view;
    }
}
