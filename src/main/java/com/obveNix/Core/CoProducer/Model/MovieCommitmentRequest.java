package com.obveNix.Core.CoProducer.Model;

/**
 * Request body of a commitment to a project; no sender sets fields yet.
 */
public class MovieCommitmentRequest {


}
