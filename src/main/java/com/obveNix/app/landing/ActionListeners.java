/*
 * Click handlers for feed items, tied to a Context that is used to start screens and show dialogs.
 * openIntent opens the user profile screen for a given user id. rateFeed shows a rating dialog
 * only when it gets no existing rating model. Given any non-null model, it shows an "Already
 * rated." toast instead.
 */
package com.obveNix.app.landing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.app.model.RateModel;

public class ActionListeners {

    Context mContext;

    public ActionListeners(Context context) {
        this.mContext = context;
    }

    /**
     * The id goes in as a String extra under "user_id", built by concatenation, so a null id
     * becomes the text "null".
     */
    public void openIntent(Integer id) {
        Intent intent = new Intent(mContext, UserProfileActivity.class);
        intent.putExtra("user_id", "" + id);
        mContext.startActivity(intent);
    }


    /**
     * A null model means the item has not been rated yet; only then is the dialog built.
     */
    public void rateFeed(RateModel model) {
        if (model == null) {
            TextView rating;
            View cancel, submit;
            RatingBar ratingBar;
            Dialog dialog = new Dialog(mContext, R.style.Theme_Dialog);
            // The window background is made transparent so only the inflated rating_dialog layout
            // is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.rating_dialog);
            cancel = dialog.findViewById(R.id.cancel);
            submit = dialog.findViewById(R.id.submit);
            rating = (TextView) dialog.findViewById(R.id.rating);
            ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);

            // The percentage is rating / 5 * 100, truncated to an int; for example, 3.5 stars
            // gives 70 %. The text updates before the event reaches the bar's own onTouchEvent, so
            // it may show the value from before this touch. The change listener below then shows
            // the final value.
            ratingBar.setOnTouchListener((v, event) -> {
                Integer getRatingBarValue = (int) (ratingBar.getRating() / 5.0 * 100.0);
                rating.setText(getRatingBarValue + " %");
                return ratingBar.onTouchEvent(event);
            });

            ratingBar.setOnRatingBarChangeListener((ratingBar1, ratingValue, fromUser) -> {
                String ratingText = "" + ratingValue;
                Integer getRatingBarValue = (int) (ratingValue / 5.0 * 100.0);
                rating.setText(getRatingBarValue + " %");
            });

            submit.setOnClickListener(v -> {
                // Submit closes the dialog only once a non-zero rating is chosen; no rating is
                // sent from here.
                if (ratingBar.getRating() != 0)
                    dialog.dismiss();
            });

            cancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else
            Toast.makeText(mContext,
                    "Already rated.",
                    Toast.LENGTH_SHORT).show();
    }
}
