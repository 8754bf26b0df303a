package com.obveNix.Core.Profile.Model;

/**
 * Answer to a profile picture upload; callers look only at whether it succeeded.
 */
public class ProfilePicUpdateModel {


}
