/*
 * Supplies navigation directions without arguments for the two actions that leave the registration
 * screen, one to complete-profile and one to home, each wrapping only its action id.
 */
package com.obveNix.app.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obveNix.R;

public class UserRegistrationFragmentDirections {
  private UserRegistrationFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToCompleteProfile() {
    return new ActionOnlyNavDirections(R.id.navigate_to_complete_profile);
  }

  @NonNull
  public static NavDirections navigateToHome() {
    return new ActionOnlyNavDirections(R.id.navigate_to_home);
  }
}
