package com.obveNix.Core.CoProducer.Model.PrimaryForm;

/**
 * Answer to a co-producer form; callers read nothing from it.
 */
public class FormResponseModel {


}
