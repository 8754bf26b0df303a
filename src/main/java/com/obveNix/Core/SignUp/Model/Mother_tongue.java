package com.obveNix.Core.SignUp.Model;

/**
 * A user's mother tongue; nothing reads its fields yet.
 */
public class Mother_tongue {


}
