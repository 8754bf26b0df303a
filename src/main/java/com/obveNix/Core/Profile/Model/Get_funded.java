package com.obveNix.Core.Profile.Model;

/**
 * Profile completion of the get-funded section; nothing reads its fields yet.
 */
public class Get_funded {


}
