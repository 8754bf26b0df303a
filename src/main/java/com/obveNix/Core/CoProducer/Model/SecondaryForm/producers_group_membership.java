package com.obveNix.Core.CoProducer.Model.SecondaryForm;

/**
 * A class which contains details about the user's membership in a producers group
 */

public class producers_group_membership {

    /**
     * Primitive boolean, so it defaults to false when never set.
     */
    public boolean status;
    public String text;
}
