package com.obveNix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.custom_action_bar, the app bar included by other binding layouts. It
 * exposes the back button, the title and the edit button.
 */
public abstract class CustomActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView profileEditButton;

  @NonNull
  public final TextView tvTitleAppbar;

  /**
   * The views arrive as back, edit, title. The Impl takes them from slots 1, 3 and 2, so both
   * sides must change together.
   */
  protected CustomActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView profileEditButton, TextView tvTitleAppbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.profileEditButton = profileEditButton;
    this.tvTitleAppbar = tvTitleAppbar;
  }
}
