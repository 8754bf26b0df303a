/*
 * Holds one home content item: its id, text and image references. The seven-argument constructor
 * sets most fields, and getters and setters read or replace each one. Two fields do not follow the
 * constructor arguments directly: featureImage is copied from the thumbnail, and relatedUrl is set
 * only through its setter.
 */
package com.obveNix.Core.Home;

public class HomeModel {

    private String id;

    private String title;

    private String description;

    private String image;

    private String label;

    /**
     * Set in the constructor from imageLargeThumbnail; a later setImageLargeThumbnail call does
     * not change it.
     */
    private String featureImage;

    private String imageLargeThumbnail;

    private String longDescription;

    /**
     * Not a constructor parameter, so it stays null until setRelatedUrl is called.
     */
    private String relatedUrl;

    public HomeModel(String id, String title, String description, String image, String label, String imageLargeThumbnail, String longDescription) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.label = label;
        this.imageLargeThumbnail = imageLargeThumbnail;
        this.longDescription = longDescription;
        // For example, after construction with thumbnail "t", both getFeatureImage() and
        // getImageLargeThumbnail() return "t" until either setter runs.
        this.featureImage = imageLargeThumbnail;

    }

    public String getDescription() {
        return description;
    }

    public String getFeatureImage() {
        return featureImage;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageLargeThumbnail() {
        return imageLargeThumbnail;
    }

    public String getLabel() {
        return label;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getRelatedUrl() {
        return relatedUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeatureImage(String featureImage) {
        this.featureImage = featureImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageLargeThumbnail(String imageLargeThumbnail) {
        this.imageLargeThumbnail = imageLargeThumbnail;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setRelatedUrl(String relatedUrl) {
        this.relatedUrl = relatedUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
