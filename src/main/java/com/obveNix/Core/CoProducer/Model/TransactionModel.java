package com.obveNix.Core.CoProducer.Model;

/**
 * Request body of a finished payment; no sender sets fields yet.
 */
public class TransactionModel {


}
