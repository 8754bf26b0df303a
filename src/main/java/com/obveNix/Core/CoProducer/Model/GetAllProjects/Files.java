package com.obveNix.Core.CoProducer.Model.GetAllProjects;

/**
 * One file of a project; nothing reads its fields yet.
 */
public class Files {


}
