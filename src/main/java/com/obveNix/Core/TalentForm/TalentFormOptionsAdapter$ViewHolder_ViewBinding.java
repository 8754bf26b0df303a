/*
 * Fills the check box and radio button fields of a TalentFormOptionsAdapter holder from its row
 * view, failing if either id is absent or of another class; unbind nulls both and throws if called
 * twice.
 */
package com.obveNix.Core.TalentForm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class TalentFormOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalentFormOptionsAdapter.ViewHolder target;

  @UiThread
  public TalentFormOptionsAdapter$ViewHolder_ViewBinding(TalentFormOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.optionCheckBox = Utils.findRequiredViewAsType(source, R.id.optionCheckBox, "field 'optionCheckBox'", AppCompatCheckBox.class);
    // Both controls are bound for every row, because the adapter shows one and hides the other
    // according to its choice mode.
    target.optionRadioButton = Utils.findRequiredViewAsType(source, R.id.optionRadioButton, "field 'optionRadioButton'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentFormOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionCheckBox = null;
    target.optionRadioButton = null;
  }
}
