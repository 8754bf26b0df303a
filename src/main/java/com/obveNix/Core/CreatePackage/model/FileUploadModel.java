package com.obveNix.Core.CreatePackage.model;

/**
 * Answer to a delivery file upload; nothing reads its fields yet.
 */
public class FileUploadModel {


}
