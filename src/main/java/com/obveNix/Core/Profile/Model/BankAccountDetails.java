package com.obveNix.Core.Profile.Model;

/**
 * A user's bank account; nothing reads its fields yet.
 */
public class BankAccountDetails {


}
