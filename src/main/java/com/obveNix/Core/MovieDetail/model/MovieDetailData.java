/*
 * Holds the data object of a movie detail reply as Gson parses it. Some fields are plain strings,
 * such as name, banner and price. Others are nested types: Creator, Playback, and lists of Metum,
 * Series, CastAndCrew and related FullListItem rows. The related rows are the same FullListItem
 * type that VerticalRecyclerViewAdapter displays, and numeric fields are boxed so that missing
 * keys stay null.
 */
package com.obveNix.Core.MovieDetail.model;

import com.obveNix.Core.Movie.models.FullListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieDetailData {

    /**
     * This is a boxed Boolean, so an absent hasChild key yields null, and getHasChild must be
     * checked for null before it is used in a condition.
     */
    @SerializedName("hasChild")
    private Boolean hasChild;
    @SerializedName("banner")
    private String mBanner;
    @SerializedName("contentRating")
    private String mContentRating;
    @SerializedName("creator")
    private Creator mCreator;
    @SerializedName("datePublished")
    private String mDatePublished;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("duration")
    private Long mDuration;
    @SerializedName("genre")
    private List<String> mGenre;
    @SerializedName("id")
    private Long mId;
    @SerializedName("meta")
    private List<Metum> mMeta;
    @SerializedName("name")
    private String mName;
    @SerializedName("playback")
    private Playback mPlayback;
    @SerializedName("price")
    private String mPrice;
    /**
     * By default Gson builds this List as an ArrayList, which matters because
     * VerticalRecyclerViewAdapter takes an ArrayList of FullListItem.
     */
    @SerializedName("related")
    private List<FullListItem> mRelated;
    @SerializedName("releaseDate")
    private String mReleaseDate;
    /**
     * The element type is Object, so Gson turns each review into generic maps, lists, strings,
     * numbers or booleans rather than a typed model.
     */
    @SerializedName("review")
    private List<Object> mReview;
    /**
     * The JSON key is spelled summery, and the field, getter and setter all follow that spelling.
     * Changing the annotation value would stop this field from being filled.
     */
    @SerializedName("summery")
    private String mSummery;
    @SerializedName("series")
    private List<Series> series;
    /**
     * Filled from the JSON key crew. Its getter is getCastAndCrew and its setter is setActor, so a
     * search by either name finds only one side.
     */
    @SerializedName("crew")
    private List<CastAndCrew> castCrew;

    public String getBanner() {
        return mBanner;
    }

    public List<CastAndCrew> getCastAndCrew() {
        return castCrew;
    }

    public String getContentRating() {
        return mContentRating;
    }

    public Creator getCreator() {
        return mCreator;
    }

    public String getDatePublished() {
        return mDatePublished;
    }

    public String getDescription() {
        return mDescription;
    }

    public Long getDuration() {
        return mDuration;
    }

    public List<String> getGenre() {
        return mGenre;
    }

    public Boolean getHasChild() {
        return hasChild;
    }

    public Long getId() {
        return mId;
    }

    public List<Metum> getMeta() {
        return mMeta;
    }

    public String getName() {
        return mName;
    }

    public Playback getPlayback() {
        return mPlayback;
    }

    public String getPrice() {
        return mPrice;
    }

    public List<FullListItem> getRelated() {
        return mRelated;
    }

    public String getReleaseDate() {
        return mReleaseDate;
    }

    public List<Object> getReview() {
        return mReview;
    }

    public List<Series> getSeries() {
        return series;
    }

    public String getSummery() {
        return mSummery;
    }

    /**
     * Sets castCrew, the same field that getCastAndCrew reads and that Gson fills from the crew
     * key.
     */
    public void setActor(List<CastAndCrew> actor) {
        this.castCrew = actor;
    }

    public void setBanner(String banner) {
        mBanner = banner;
    }

    public void setContentRating(String contentRating) {
        mContentRating = contentRating;
    }

    public void setCreator(Creator creator) {
        mCreator = creator;
    }

    public void setDatePublished(String datePublished) {
        mDatePublished = datePublished;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDuration(Long duration) {
        mDuration = duration;
    }

    public void setGenre(List<String> genre) {
        mGenre = genre;
    }

    public void setHasChild(Boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setMeta(List<Metum> meta) {
        mMeta = meta;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPlayback(Playback playback) {
        mPlayback = playback;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setRelated(List<FullListItem> related) {
        mRelated = related;
    }

    public void setReleaseDate(String releaseDate) {
        mReleaseDate = releaseDate;
    }

    public void setReview(List<Object> review) {
        mReview = review;
    }

    public void setSeries(List<Series> series) {
        this.series = series;
    }

    public void setSummery(String summery) {
        mSummery = summery;
    }

}
