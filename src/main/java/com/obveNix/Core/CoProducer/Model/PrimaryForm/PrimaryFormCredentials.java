package com.obveNix.Core.CoProducer.Model.PrimaryForm;

/**
 * A class which contains credentials which user must enter in the primary form
 */

public class PrimaryFormCredentials {

    /**
     * Plain public fields with no Gson annotations, filled directly by the caller.
     */
    public String references, how_did_you_hear_about_us_other, role_other, website;
    /**
     * Primitive ints default to zero when never set.
     */
    public int how_did_you_hear_about_us, role;
}
