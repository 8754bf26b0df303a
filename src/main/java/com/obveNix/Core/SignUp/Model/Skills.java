package com.obveNix.Core.SignUp.Model;

/**
 * One of a user's skills; nothing reads its fields yet.
 */
public class Skills {


}
