/*
 * Public-field body for reporting an item, optionally blocking its user.
 */
package com.obveNix.Core.Feed.Model;

public class ReportAbuseModel  {
    public int object_id;
    public String reason;
    public int content_type;
    public boolean block_user;
}
