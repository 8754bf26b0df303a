/*
 * Serializable holder for one video entry, with every field, including counts such as like_count,
 * stored as a public String.
 */
package com.obveNix.Core.Home;

import java.io.Serializable;

public class Home_Get_Set implements Serializable {
    public String fb_id, video_id, video_url, profile_pic, thum, gif, created_date, last_name, first_name, views,
            video_description, username, liked, like_count, video_comment_count, sound_name, sound_pic,sound_id;

}
