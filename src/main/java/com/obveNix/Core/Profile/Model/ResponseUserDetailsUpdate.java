package com.obveNix.Core.Profile.Model;

/**
 * Answer to a profile update; callers reload the profile and read nothing from it.
 */
public class ResponseUserDetailsUpdate {


}
