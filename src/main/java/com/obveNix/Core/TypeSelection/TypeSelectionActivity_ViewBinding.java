/*
 * ButterKnife binding that fills the activity's radio group and proceed button fields from the
 * layout, and clears them again on unbind.
 */
package com.obveNix.Core.TypeSelection;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class TypeSelectionActivity_ViewBinding implements Unbinder {
  private TypeSelectionActivity target;

  @UiThread
  public TypeSelectionActivity_ViewBinding(TypeSelectionActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeSelectionActivity_ViewBinding(TypeSelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another view type; the quoted field
    // name goes into that error message.
    target.typeSelectionRadioGroup = Utils.findRequiredViewAsType(source, R.id.typeSelectionRadioGroup, "field 'typeSelectionRadioGroup'", RadioGroup.class);
    target.typeSelectionProceedTextView = Utils.findRequiredViewAsType(source, R.id.typeSelectionProceedTextView, "field 'typeSelectionProceedTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSelectionActivity target = this.target;
    // unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeSelectionRadioGroup = null;
    target.typeSelectionProceedTextView = null;
  }
}
