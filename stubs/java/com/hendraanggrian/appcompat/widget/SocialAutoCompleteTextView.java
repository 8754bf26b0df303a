// Stand-in for socialview (com.hendraanggrian.appcompat:socialview), which no registry here serves.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.hendraanggrian.appcompat.socialview.Hashtag;

/**
 * A text field that colours the #hashtags in its text, tells its listener the hashtag being typed
 * and offers the hashtag adapter's items for it; picking one writes "#name ".
 */
public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView implements SocialView {
    private OnChangedListener hashtagListener;

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        // Only hashtags are completed here; socialview also completes @mentions.
        setTokenizer(new HashtagTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int cursor = start + count;
                int tagStart = hashtagStart(s, cursor);
                if (tagStart >= 0 && hashtagListener != null) {
                    hashtagListener.onChanged(SocialAutoCompleteTextView.this, s.subSequence(tagStart, cursor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                colourHashtags(s);
            }
        });
    }

    /** Shows these suggestions; called again after the adapter's items change, it offers them at once. */
    public void setHashtagAdapter(ArrayAdapter<Hashtag> adapter) {
        setAdapter(adapter);
        if (hasFocus() && enoughToFilter()) {
            performFiltering(getText(), KeyEvent.KEYCODE_UNKNOWN);
        }
    }

    public void setHashtagTextChangedListener(OnChangedListener listener) {
        hashtagListener = listener;
    }

    private void colourHashtags(Spannable text) {
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        int colour = getLinkTextColors().getDefaultColor();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '#') {
                int end = i + 1;
                while (end < text.length() && isTagChar(text.charAt(end))) {
                    end++;
                }
                if (end > i + 1) {
                    text.setSpan(new ForegroundColorSpan(colour), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                i = end - 1;
            }
        }
    }

    private static boolean isTagChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    /** Where the name of the hashtag that ends at cursor starts (after its '#'), or -1 if none does. */
    private static int hashtagStart(CharSequence text, int cursor) {
        if (cursor < 0 || cursor > text.length()) {
            return -1;
        }
        int i = cursor;
        while (i > 0 && isTagChar(text.charAt(i - 1))) {
            i--;
        }
        return i > 0 && text.charAt(i - 1) == '#' ? i : -1;
    }

    /** The token being completed is the name after a '#'. */
    private static class HashtagTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int start = hashtagStart(text, cursor);
            return start >= 0 ? start : cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int end = cursor;
            while (end < text.length() && isTagChar(text.charAt(end))) {
                end++;
            }
            return end;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
