/*
 * Builds NavDirections with no arguments for two actions from the complete-profile destination:
 * what-is-it and home. The private constructor keeps the class from being instantiated.
 */
package com.obveNix.app.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obveNix.R;

public class CompleteProfileFragmentDirections {
  private CompleteProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToWhatIsIt() {
    return new ActionOnlyNavDirections(R.id.navigate_to_what_is_it);
  }

  @NonNull
  public static NavDirections navigateToHome() {
    return new ActionOnlyNavDirections(R.id.navigate_to_home);
  }
}
