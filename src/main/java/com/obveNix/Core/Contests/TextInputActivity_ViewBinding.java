/*
 * Connects TextInputActivity's view fields to the views in its layout, and later clears them. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given root and stores the typed view in the matching field, throwing
 * if a view is missing or of the wrong type. unbind nulls every field and may run only once.
 */
package com.obveNix.Core.Contests;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class TextInputActivity_ViewBinding implements Unbinder {
  private TextInputActivity target;

  @UiThread
  public TextInputActivity_ViewBinding(TextInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextInputActivity_ViewBinding(TextInputActivity target, View source) {
    this.target = target;

    // Each lookup carries the field name in its description, so a missing view is reported by that
    // field name.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.postEdittext = Utils.findRequiredViewAsType(source, R.id.postEdittext, "field 'postEdittext'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInputActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.title = null;
    target.search = null;
    target.leaderBoard = null;
    target.postEdittext = null;
    target.submitButton = null;
  }
}
