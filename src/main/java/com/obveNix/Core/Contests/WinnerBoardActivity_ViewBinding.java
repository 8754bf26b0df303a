/*
 * Connects WinnerBoardActivity's view fields to the views of its layout, and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root.
 * Each lookup must find a view of the stated type under the given id, or it throws with the field
 * name in the message. The title field is bound to tv_title_appbar and threeDot to
 * profile_edit_button, so these field names differ from their ids.
 */
package com.obveNix.Core.Contests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class WinnerBoardActivity_ViewBinding implements Unbinder {
  private WinnerBoardActivity target;

  @UiThread
  public WinnerBoardActivity_ViewBinding(WinnerBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinnerBoardActivity_ViewBinding(WinnerBoardActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", ConstraintLayout.class);
    target.winnerList = Utils.findRequiredViewAsType(source, R.id.winner_list, "field 'winnerList'", RecyclerView.class);
    target.noItemsFound = Utils.findRequiredViewAsType(source, R.id.no_items_found, "field 'noItemsFound'", TextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnerBoardActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to its views once bindings are
    // cleared.
    target.backButton = null;
    target.title = null;
    target.search = null;
    target.leaderBoard = null;
    target.appBar = null;
    target.winnerList = null;
    target.noItemsFound = null;
    target.noInternetLayout = null;
    target.threeDot = null;
  }
}
