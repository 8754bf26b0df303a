// Stand-in for socialview (com.hendraanggrian.appcompat:socialview), which no registry here serves.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Base of the suggestion lists a SocialAutoCompleteTextView shows: an ArrayAdapter whose items are
 * matched against the typed tag by their toString().
 */
public class SocialArrayAdapter<T> extends ArrayAdapter<T> {

    public SocialArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }
}
