package com.obveNix.Core.Profile.Model;

/**
 * Answer to deleting a comment of a post; callers look only at the HTTP code.
 */
public class DeleteCommentResponse {


}
