/*
 * Binds the comment dialog's six views to its annotated fields by id, and clears them again on
 * unbind. Each lookup is required and type-checked, so a layout that lacks one of these ids, or
 * uses another view type, fails at bind time rather than leaving a null field.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class FragmentPostCommentDialog_ViewBinding implements Unbinder {
  private FragmentPostCommentDialog target;

  @UiThread
  public FragmentPostCommentDialog_ViewBinding(FragmentPostCommentDialog target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.commentContainer, "field 'commentContainer'", LinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commentRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.postbtn = Utils.findRequiredViewAsType(source, R.id.postbtn, "field 'postbtn'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPostCommentDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call; after the first call
    // all of the dialog's bound fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.commentContainer = null;
    target.commentLayout = null;
    target.recyclerView = null;
    target.postbtn = null;
    target.commentText = null;
  }
}
