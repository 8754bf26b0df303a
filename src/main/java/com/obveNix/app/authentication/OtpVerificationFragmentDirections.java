/*
 * Builds argument-free navigation actions for the two exits from the OTP screen, basic info and
 * home; the private constructor prevents instances.
 */
package com.obveNix.app.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obveNix.R;

public class OtpVerificationFragmentDirections {
  private OtpVerificationFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToBasicInfo() {
    return new ActionOnlyNavDirections(R.id.navigate_to_basic_info);
  }

  @NonNull
  public static NavDirections navigateToHome() {
    return new ActionOnlyNavDirections(R.id.navigate_to_home);
  }
}
