package com.obveNix.Core.SignUp.Model;

/**
 * One of a user's interests; nothing reads its fields yet.
 */
public class Interests {


}
