/*
 * Gives NavDirections with no arguments for the home action from the group-following destination;
 * the class cannot be instantiated.
 */
package com.obveNix.app.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obveNix.R;

public class GroupFollowingFragmentDirections {
  private GroupFollowingFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToHome() {
    return new ActionOnlyNavDirections(R.id.navigate_to_home);
  }
}
