/*
 * Connects the fields of SubscriptionFilePostActivity to the views of its layout by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view, so
 * the content view must be set first. Every lookup is required and fails if its id is missing or
 * the view has a different class. After unbind the activity's view fields are null, and a second
 * unbind throws.
 */
package com.obveNix.Core.SubscriptionFilePost;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;

public class SubscriptionFilePostActivity_ViewBinding implements Unbinder {
  private SubscriptionFilePostActivity target;

  @UiThread
  public SubscriptionFilePostActivity_ViewBinding(SubscriptionFilePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionFilePostActivity_ViewBinding(SubscriptionFilePostActivity target,
      View source) {
    this.target = target;

    target.TVlabel = Utils.findRequiredViewAsType(source, R.id.TVlabel, "field 'TVlabel'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.bt_post = Utils.findRequiredViewAsType(source, R.id.bt_post, "field 'bt_post'", Button.class);
    // Field and id names differ here: et_title is bound to R.id.EDTtitle, and the quoted field
    // name is what a failed lookup reports.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.EDTtitle, "field 'et_title'", EditText.class);
    target.RVimages = Utils.findRequiredViewAsType(source, R.id.RVimages, "field 'RVimages'", RecyclerView.class);
    // The description box is a SocialAutoCompleteTextView found under R.id.EDTdescription.
    target.et_tag_description = Utils.findRequiredViewAsType(source, R.id.EDTdescription, "field 'et_tag_description'", SocialAutoCompleteTextView.class);
    target.BTNattachment = Utils.findRequiredViewAsType(source, R.id.BTNattachment, "field 'BTNattachment'", AppCompatImageButton.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", AppCompatImageView.class);
    // switchMaterial is typed as the platform Switch and comes from R.id.mSwitch.
    target.switchMaterial = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'switchMaterial'", Switch.class);
    target.scrollFilePicker = Utils.findRequiredViewAsType(source, R.id.scrollFilePicker, "field 'scrollFilePicker'", ScrollView.class);
    target.IMGinfoPrivacy = Utils.findRequiredViewAsType(source, R.id.IMGinfoPrivacy, "field 'IMGinfoPrivacy'", ImageView.class);
    target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    target.switchLay1 = Utils.findRequiredViewAsType(source, R.id.switchLay1, "field 'switchLay1'", LinearLayout.class);
    target.switchLay2 = Utils.findRequiredViewAsType(source, R.id.switchLay2, "field 'switchLay2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFilePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the check above.
    this.target = null;

    // Nulling every field stops the activity from holding its views once it is unbound.
    target.TVlabel = null;
    target.imgBack = null;
    target.bt_post = null;
    target.et_title = null;
    target.RVimages = null;
    target.et_tag_description = null;
    target.BTNattachment = null;
    target.iv_thumb = null;
    target.switchMaterial = null;
    target.scrollFilePicker = null;
    target.IMGinfoPrivacy = null;
    target.iv_camera = null;
    target.switchLay1 = null;
    target.switchLay2 = null;
  }
}
