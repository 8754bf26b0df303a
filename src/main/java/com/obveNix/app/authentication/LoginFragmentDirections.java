/*
 * Navigation action factory for the login screen: navigateToOtp wraps the navigate_to_otp action
 * id, which carries no arguments.
 */
package com.obveNix.app.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obveNix.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToOtp() {
    return new ActionOnlyNavDirections(R.id.navigate_to_otp);
  }
}
