package com.obveNix.Core.CoProducer.Model;

/**
 * Request body of an interest in a project; no sender sets fields yet.
 */
public class ShortlistProjectRequest {


}
