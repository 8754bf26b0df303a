// Stand-in for socialview (com.hendraanggrian.appcompat:socialview), which no registry here serves.
package com.hendraanggrian.appcompat.widget;

import androidx.annotation.NonNull;

/** A text view that knows the hashtags in its text. */
public interface SocialView {

    /** Told the hashtag being typed (without '#') each time it changes. */
    interface OnChangedListener {
        void onChanged(@NonNull SocialView view, @NonNull CharSequence text);
    }
}
