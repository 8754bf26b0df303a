// Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no registry here serves.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
