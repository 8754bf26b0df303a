package com.obveNix.Core.Profile.Model;

/**
 * A user's awards; nothing reads its fields yet.
 */
public class Awards {


}
