/*
 * Binds TutorialActivity's three view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view; the two-argument form accepts any root view.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.obveNix.Core.Walkthrough;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.rd.PageIndicatorView;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent or holds
    // another view type.
    target.tutorialViewpager = Utils.findRequiredViewAsType(source, R.id.tutorial_viewpager, "field 'tutorialViewpager'", ViewPager.class);
    target.pageindicator = Utils.findRequiredViewAsType(source, R.id.pageindicator, "field 'pageindicator'", PageIndicatorView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'skip'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeat unbind fails the check above.
    this.target = null;

    target.tutorialViewpager = null;
    target.pageindicator = null;
    target.skip = null;
  }
}
