package com.obveNix.Core.SignUp.Model;

/**
 * One of a user's other languages; nothing reads its fields yet.
 */
public class Secondary_languages {


}
