package com.obveNix.Core.CreatePackage.model;

/**
 * One delivery attachment of a package; nothing reads its fields yet.
 */
public class Attachment_ {


}
