/*
 * Binds TalentSubmitFormActivity's five view fields by id from its layout, then clears them on
 * unbind.
 */
package com.obveNix.Core.TalentForm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class TalentSubmitFormActivity_ViewBinding implements Unbinder {
  private TalentSubmitFormActivity target;

  @UiThread
  public TalentSubmitFormActivity_ViewBinding(TalentSubmitFormActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentSubmitFormActivity_ViewBinding(TalentSubmitFormActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // type, so the first bad field stops the binding.
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backIcon'", ImageView.class);
    target.talentApplyingForRV = Utils.findRequiredViewAsType(source, R.id.talentApplyingForRV, "field 'talentApplyingForRV'", RecyclerView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", AppCompatButton.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.searchEdittext, "field 'searchEdittext'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentSubmitFormActivity target = this.target;
    // Unbinding twice throws instead of passing silently; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; the views themselves and any listeners set on them are left as
    // they are.
    target.backIcon = null;
    target.talentApplyingForRV = null;
    target.submitButton = null;
    target.searchEdittext = null;
    target.container = null;
  }
}
