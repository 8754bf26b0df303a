package com.obveNix.Core.SignUp.Model;

/**
 * A user's awards; nothing reads its fields yet.
 */
public class Awards {


}
