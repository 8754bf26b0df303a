package com.obveNix.Core.Contests.Model;

/**
 * A contest's leader board; nothing reads its fields yet.
 */
public class LeaderModel {


}
