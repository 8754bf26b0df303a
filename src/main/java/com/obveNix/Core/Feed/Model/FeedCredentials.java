/*
 * Plain public-field holder of seven strings describing one feed item.
 */
package com.obveNix.Core.Feed.Model;

public class FeedCredentials {
    public String url;
    public String like;
    public String title;
    public String data_type;
    public String content_type;
    public String object_id;
    public String status;

}
