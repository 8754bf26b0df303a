package com.obveNix.Core.Profile.Model;

/**
 * One like of a post; nothing reads its fields yet.
 */
public class Like {


}
