/*
 * Connects VideoUploadingActivity's view fields to the views in its layout and later clears them.
 * The constructor finds fifteen ids under a root view and assigns each one to a field of the
 * activity, so the layout must already be set when it runs. unbind sets each of those fields back
 * to null and drops the stored activity, after which the binding cannot be used again.
 */
package com.obveNix.Core.Feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import jp.wasabeef.richeditor.RichEditor;

public class VideoUploadingActivity_ViewBinding implements Unbinder {
  private VideoUploadingActivity target;

  @UiThread
  public VideoUploadingActivity_ViewBinding(VideoUploadingActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoUploadingActivity_ViewBinding(VideoUploadingActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found under source; the toolbar is kept as a
    // plain View with no cast.
    target.castingCallSubmitToolbar = Utils.findRequiredView(source, R.id.castingCallSubmitToolbar, "field 'castingCallSubmitToolbar'");
    // findRequiredViewAsType also casts, and it throws if the view found is not of the given
    // class.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    // Field names do not always match ids: title comes from tv_title_appbar and threeDot from
    // profile_edit_button, so renaming an id means changing it here.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.postbtn = Utils.findRequiredViewAsType(source, R.id.postbtn, "field 'postbtn'", AppCompatTextView.class);
    target.postEdittext = Utils.findRequiredViewAsType(source, R.id.postEdittext, "field 'postEdittext'", AppCompatEditText.class);
    target.postImageView = Utils.findRequiredViewAsType(source, R.id.postImageView, "field 'postImageView'", ImageView.class);
    target.linkImageView = Utils.findRequiredViewAsType(source, R.id.linkImageView, "field 'linkImageView'", ImageView.class);
    // Likewise, verified_icon comes from imgVerifiedIcon, feedProfileImageView from imgProfile and
    // card_hashtag from cardHashtag.
    target.verified_icon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'verified_icon'", AppCompatImageView.class);
    target.EDTdescription = Utils.findRequiredViewAsType(source, R.id.EDTdescription, "field 'EDTdescription'", RichEditor.class);
    target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", AppCompatTextView.class);
    target.card_hashtag = Utils.findRequiredViewAsType(source, R.id.cardHashtag, "field 'card_hashtag'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoUploadingActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the activity; any activity code that reads
    // these fields after unbind gets null.
    target.castingCallSubmitToolbar = null;
    target.backButton = null;
    target.title = null;
    target.threeDot = null;
    target.search = null;
    target.leaderBoard = null;
    target.postbtn = null;
    target.postEdittext = null;
    target.postImageView = null;
    target.linkImageView = null;
    target.verified_icon = null;
    target.EDTdescription = null;
    target.feedProfileImageView = null;
    target.nameTextView = null;
    target.card_hashtag = null;
  }
}
