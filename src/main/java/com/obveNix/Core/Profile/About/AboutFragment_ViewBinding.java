/*
 * Connects the @BindView fields of AboutFragment to the views of an inflated layout and later
 * releases them. The constructor looks up each id inside the given root view. It writes the cast
 * result straight into the fragment's field, which works because those fields are package-private
 * and this class shares their package. unbind clears the same fields, so the fragment no longer
 * points at the views.
 */
package com.obveNix.Core.Profile.About;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

/**
 * ButterKnife.bind(this, rootView) in AboutFragment reaches this class through its (target, View)
 * constructor.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent from source or its
    // view has another type, so ids, field names and types must agree with the layout and with
    // AboutFragment.
    target.bioTextView = Utils.findRequiredViewAsType(source, R.id.bioTextView, "field 'bioTextView'", TextView.class);
    target.experienceTextView = Utils.findRequiredViewAsType(source, R.id.experienceTextView, "field 'experienceTextView'", TextView.class);
    target.languageTextView = Utils.findRequiredViewAsType(source, R.id.languageTextView, "field 'languageTextView'", TextView.class);
    target.experienceGroup = Utils.findRequiredViewAsType(source, R.id.experienceGroup, "field 'experienceGroup'", Group.class);
    target.languageGroup = Utils.findRequiredViewAsType(source, R.id.languageGroup, "field 'languageGroup'", Group.class);
    target.bioGroup = Utils.findRequiredViewAsType(source, R.id.bioGroup, "field 'bioGroup'", Group.class);
    target.abtGroup = Utils.findRequiredViewAsType(source, R.id.abtGroup, "field 'abtGroup'", Group.class);
    target.addNewPostLayout = Utils.findRequiredViewAsType(source, R.id.addNewPostLayout, "field 'addNewPostLayout'", ConstraintLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", AppCompatImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", AppCompatTextView.class);
    target.TVabout = Utils.findRequiredViewAsType(source, R.id.TVabout, "field 'TVabout'", AppCompatTextView.class);
    target.langLabel = Utils.findRequiredViewAsType(source, R.id.langLabel, "field 'langLabel'", AppCompatTextView.class);
    target.expLabel = Utils.findRequiredViewAsType(source, R.id.expLabel, "field 'expLabel'", AppCompatTextView.class);
    target.bioLabel = Utils.findRequiredViewAsType(source, R.id.bioLabel, "field 'bioLabel'", AppCompatTextView.class);
    target.TVaboutLabel = Utils.findRequiredViewAsType(source, R.id.TVaboutLabel, "field 'TVaboutLabel'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // The target is cleared before the fields, so a second unbind hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor; a binding added there needs a matching line here.
    target.bioTextView = null;
    target.experienceTextView = null;
    target.languageTextView = null;
    target.experienceGroup = null;
    target.languageGroup = null;
    target.bioGroup = null;
    target.abtGroup = null;
    target.addNewPostLayout = null;
    target.errorImage = null;
    target.errorText = null;
    target.TVabout = null;
    target.langLabel = null;
    target.expLabel = null;
    target.bioLabel = null;
    target.TVaboutLabel = null;
  }
}
