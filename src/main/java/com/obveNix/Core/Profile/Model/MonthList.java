/*
 * Gson model of one post. Only id, title, content, tags, likeCount and liked have setters, so a
 * screen can change those in place; the other fields stay as parsed.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One post of a creator's package, as listed and as passed to the post's detail screen as JSON.
 */
public class MonthList {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * package is a Java keyword, hence mPackage. Here it holds a plain string, not a Package
     * object as DataTime does.
     */
    @SerializedName("package")
    @Expose
    private String mPackage;
    @SerializedName("postTitle")
    @Expose
    private String postTitle;
    @SerializedName("postContent")
    @Expose
    private String postContent;
    @SerializedName("postStatus")
    @Expose
    private String postStatus;
    /**
     * tags and attachment are null, not empty lists, when their keys are absent.
     */
    @SerializedName("tags")
    @Expose
    private List<String> tags;
    @SerializedName("attachment")
    @Expose
    private List<Attachment> attachment;
    @SerializedName("postAuthor")
    @Expose
    private PostAuthor postAuthor;
    /**
     * A primitive, so a missing likeCount reads as 0.
     */
    @SerializedName("likeCount")
    @Expose
    private int likeCount;
    /**
     * Boxed, so liked is null rather than false when the key is absent, and unboxing it without a
     * check throws.
     */
    @SerializedName("liked")
    @Expose
    private Boolean liked;
    /**
     * A primitive that defaults to 0, and it has no setter.
     */
    @SerializedName("commentCount")
    @Expose
    private int commentCount;
    @SerializedName("shareUrl")
    @Expose
    private String shareUrl;
    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<Attachment> getAttachment() {
        return attachment;
    }

    public PostAuthor getPostAuthor() {
        return postAuthor;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Like count and liked flag are set separately, so a caller toggling a like must update both
     * to keep them consistent.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getDate() {
        return date;
    }
}
