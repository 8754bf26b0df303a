/*
 * Binds the three views of one skill row into a TalentSkillListAdapter.ViewHolder, looking each up
 * by id in the row view, and clears them again on unbind.
 */
package com.obveNix.Core.TalentForm;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class TalentSkillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalentSkillListAdapter.ViewHolder target;

  @UiThread
  public TalentSkillListAdapter$ViewHolder_ViewBinding(TalentSkillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row layout lacks this id or the view there
    // has another type, so the layout and the holder's field types must agree.
    target.optionCheckBox = Utils.findRequiredViewAsType(source, R.id.optionCheckBox, "field 'optionCheckBox'", CheckBox.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.talentSkillTitleTextView = Utils.findRequiredViewAsType(source, R.id.talentSkillTitleTextView, "field 'talentSkillTitleTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentSkillListAdapter.ViewHolder target = this.target;
    // A second unbind is refused rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionCheckBox = null;
    target.container = null;
    target.talentSkillTitleTextView = null;
  }
}
