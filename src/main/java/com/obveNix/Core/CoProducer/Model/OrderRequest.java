package com.obveNix.Core.CoProducer.Model;

/**
 * Request body for a payment order; no sender sets fields yet.
 */
public class OrderRequest {


}
