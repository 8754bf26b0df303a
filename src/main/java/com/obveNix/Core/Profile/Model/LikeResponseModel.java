package com.obveNix.Core.Profile.Model;

/**
 * Answer to liking or unliking a post; callers look only at whether it succeeded.
 */
public class LikeResponseModel {


}
