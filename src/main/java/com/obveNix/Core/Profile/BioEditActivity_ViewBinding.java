/*
 * Looks up the four views of BioEditActivity by id, stores them in its fields, and clears them
 * again in unbind. The one-argument constructor searches from the window's decor view, so the
 * content view must already be set; the two-argument form takes any root view. Each lookup is
 * required, so a missing id or a view of the wrong class throws during construction.
 */
package com.obveNix.Core.Profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class BioEditActivity_ViewBinding implements Unbinder {
  private BioEditActivity target;

  @UiThread
  public BioEditActivity_ViewBinding(BioEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BioEditActivity_ViewBinding(BioEditActivity target, View source) {
    this.target = target;

    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.submitTextView = Utils.findRequiredViewAsType(source, R.id.submitTextView, "field 'submitTextView'", AppCompatTextView.class);
    target.bioEditText = Utils.findRequiredViewAsType(source, R.id.bioEditText, "field 'bioEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BioEditActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.titleTextView = null;
    target.submitTextView = null;
    target.bioEditText = null;
  }
}
