package com.obveNix.app.authentication.producer;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obveNix.R;

/**
 * Holds a single factory for the navigate_to_home action, and the private constructor prevents
 * instances.
 */
public class WhatIsItFragmentDirections {
  private WhatIsItFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToHome() {
    return new ActionOnlyNavDirections(R.id.navigate_to_home);
  }
}
