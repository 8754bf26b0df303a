/*
 * Holds one project record from a project-list response, with Gson filling each field from the
 * JSON key named in its @SerializedName, and lets the record travel between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, so the two must always change together. If a field is added to one
 * side only, every later read takes the wrong bytes. Nullable values are tagged on the way out:
 * Boolean fields use one byte with a third value for null, while Integer fields and lists put a
 * presence byte before their payload. Strings and the expenses object rely on Parcel's own null
 * handling.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is a boxed type or a reference, so a key missing from the JSON leaves null rather
 * than a default such as 0 or false. The parcel code keeps that null state instead of collapsing
 * it.
 */
public class Results implements Parcelable {

    /**
     * Android looks this public static field up by the exact name CREATOR to unparcel a Results,
     * so renaming it or making it non-static breaks reading from an Intent or Bundle.
     */
    public static final Creator<Results> CREATOR = new Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which expects the stream to be positioned at
            // the first byte that writeToParcel wrote.
            return new Results(in);
        }

        @Override
        public Results[] newArray(int size) {
            // Only allocates the array; each slot starts null until the framework fills it.
            return new Results[size];
        }
    };
    /**
     * Kept as a String, so any arithmetic on the percentage must parse it first.
     */
    @SerializedName("amount_raised_percent")
    @Expose
    private String amountRaisedPercent;
    @SerializedName("is_shortlisted")
    @Expose
    private Boolean is_shortlisted;
    @SerializedName("hidden")
    @Expose
    private Boolean hidden;
    @SerializedName("is_favourited")
    @Expose
    private Boolean is_favourited;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Money amounts here are Integer, so a value must fit in a 32-bit int to be deserialized into
     * this field.
     */
    @SerializedName("amount_raised")
    @Expose
    private Integer amount_raised;
    @SerializedName("amount_expected_return")
    @Expose
    private Integer amount_expected_return;
    /**
     * crew and cast share the element type Cast and are parcelled the same way, each with its own
     * presence byte.
     */
    @SerializedName("crew")
    @Expose
    private List<Cast> crew;
    @SerializedName("cast")
    @Expose
    private List<Cast> cast;
    @SerializedName("genre")
    @Expose
    private List<Genre> genre;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("pitch")
    @Expose
    private String pitch;
    @SerializedName("amount_investment_minimum")
    @Expose
    private Integer amount_investment_minimum;
    @SerializedName("commited_users")
    @Expose
    private List<Commited_users> commited_users;
    /**
     * Unlike the Boolean is_ flags, this one is an Integer, so it is parcelled with the
     * presence-byte scheme rather than the three-state byte.
     */
    @SerializedName("is_liked")
    @Expose
    private Integer is_liked;
    @SerializedName("images")
    @Expose
    private List<Images> images;
    @SerializedName("like_count")
    @Expose
    private Integer like_count;
    @SerializedName("amount_investment_maximum")
    @Expose
    private Integer amount_investment_maximum;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("shortlist_count")
    @Expose
    private Integer shortlist_count;
    @SerializedName("content_type_id")
    @Expose
    private Integer content_type_id;
    @SerializedName("verified")
    @Expose
    private Boolean verified;
    @SerializedName("blacklist")
    @Expose
    private Boolean blacklist;
    @SerializedName("completed")
    @Expose
    private Boolean completed;
    @SerializedName("producers")
    @Expose
    private List<Producers> producers;
    @SerializedName("stage")
    @Expose
    private Integer stage;
    @SerializedName("shareable_url")
    @Expose
    private String shareable_url;
    @SerializedName("favourite_count")
    @Expose
    private Integer favourite_count;
    @SerializedName("unlike_count")
    @Expose
    private Integer unlike_count;
    @SerializedName("amount_target")
    @Expose
    private Integer amount_target;
    @SerializedName("user")
    @Expose
    private Integer user;
    @SerializedName("bankrupt")
    @Expose
    private Boolean bankrupt;
    /**
     * A single nested object rather than a list; it is the last value written to and read from the
     * parcel.
     */
    @SerializedName("expenses")
    @Expose
    private Expenses expenses;
    @SerializedName("files")
    @Expose
    private List<Files> files;
    @SerializedName("num_of_days_left_to_release")
    @Expose
    private String numOfDaysLeftToRelease;

    /**
     * Gives Gson and hand-written callers a way to build an empty record; every field starts null.
     */
    public Results() {
    }

    /**
     * Reads each value in the same order writeToParcel wrote it. A parcel from another class, or
     * one read from the wrong offset, yields shifted and meaningless fields.
     */
    public Results(Parcel in) {
        byte tmpIs_shortlisted = in.readByte();
        // Three-state byte: 2 means null, 0 means false, and any other value means true. For
        // example, a null is_shortlisted was written as 2 and comes back as null, not as false.
        is_shortlisted = tmpIs_shortlisted == 2 ? null : tmpIs_shortlisted != 0;
        byte tmpHidden = in.readByte();
        hidden = tmpHidden == 2 ? null : tmpHidden != 0;
        byte tmpIs_favourited = in.readByte();
        is_favourited = tmpIs_favourited == 2 ? null : tmpIs_favourited != 0;
        description = in.readString();
        title = in.readString();
        // Presence byte: 0 means the writer stored no int, so none is read. Reading the int
        // regardless would consume the bytes of the next field.
        if (in.readByte() == 0) {
            amount_raised = null;
        } else {
            amount_raised = in.readInt();
        }
        if (in.readByte() == 0) {
            amount_expected_return = null;
        } else {
            amount_expected_return = in.readInt();
        }
        // Lists are read only when the flag is exactly 1; any other value yields null. The list is
        // created first because readList fills an existing list rather than returning one. An
        // empty list that was written with flag 1 comes back empty, not null.
        if (in.readByte() == 1) {
            crew = new ArrayList<Cast>();
            // The element type's class loader is passed so each parcelled element can be rebuilt
            // as its own class.
            in.readList(crew, Cast.class.getClassLoader());
        } else {
            crew = null;
        }
        if (in.readByte() == 1) {
            cast = new ArrayList<Cast>();
            in.readList(cast, Cast.class.getClassLoader());
        } else {
            cast = null;
        }
        if (in.readByte() == 1) {
            genre = new ArrayList<Genre>();
            in.readList(genre, Genre.class.getClassLoader());
        } else {
            genre = null;
        }
        // readString returns null where writeString was given null, so strings need no presence
        // byte.
        modified = in.readString();
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        pitch = in.readString();
        if (in.readByte() == 0) {
            amount_investment_minimum = null;
        } else {
            amount_investment_minimum = in.readInt();
        }
        if (in.readByte() == 1) {
            commited_users = new ArrayList<Commited_users>();
            in.readList(commited_users, Commited_users.class.getClassLoader());
        } else {
            commited_users = null;
        }
        // is_liked follows the Integer scheme here, matching the writer's presence byte.
        if (in.readByte() == 0) {
            is_liked = null;
        } else {
            is_liked = in.readInt();
        }
        if (in.readByte() == 1) {
            images = new ArrayList<Images>();
            in.readList(images, Images.class.getClassLoader());
        } else {
            images = null;
        }
        if (in.readByte() == 0) {
            like_count = null;
        } else {
            like_count = in.readInt();
        }
        if (in.readByte() == 0) {
            amount_investment_maximum = null;
        } else {
            amount_investment_maximum = in.readInt();
        }
        created = in.readString();
        if (in.readByte() == 0) {
            shortlist_count = null;
        } else {
            shortlist_count = in.readInt();
        }
        if (in.readByte() == 0) {
            content_type_id = null;
        } else {
            content_type_id = in.readInt();
        }
        byte tmpVerified = in.readByte();
        // verified, blacklist and completed use the same 2/0/other byte as the first three flags,
        // in the order the writer emits them.
        verified = tmpVerified == 2 ? null : tmpVerified != 0;
        byte tmpBlacklist = in.readByte();
        blacklist = tmpBlacklist == 2 ? null : tmpBlacklist != 0;
        byte tmpCompleted = in.readByte();
        completed = tmpCompleted == 2 ? null : tmpCompleted != 0;
        if (in.readByte() == 1) {
            producers = new ArrayList<Producers>();
            in.readList(producers, Producers.class.getClassLoader());
        } else {
            producers = null;
        }
        if (in.readByte() == 0) {
            stage = null;
        } else {
            stage = in.readInt();
        }
        shareable_url = in.readString();
        if (in.readByte() == 0) {
            favourite_count = null;
        } else {
            favourite_count = in.readInt();
        }
        if (in.readByte() == 0) {
            unlike_count = null;
        } else {
            unlike_count = in.readInt();
        }
        if (in.readByte() == 0) {
            amount_target = null;
        } else {
            amount_target = in.readInt();
        }
        if (in.readByte() == 0) {
            user = null;
        } else {
            user = in.readInt();
        }
        byte tmpBankrupt = in.readByte();
        bankrupt = tmpBankrupt == 2 ? null : tmpBankrupt != 0;
        // readValue reads back the type tag and content that writeValue stored, including a
        // written null, using Expenses' class loader to rebuild the object.
        expenses = (Expenses) in.readValue(Expenses.class.getClassLoader());
    }

    public static Creator<Results> getCREATOR() {
        return CREATOR;
    }

    public String getAmountRaisedPercent() {
        return amountRaisedPercent;
    }

    public Integer getAmount_expected_return() {
        return amount_expected_return;
    }

    public Integer getAmount_investment_maximum() {
        return amount_investment_maximum;
    }

    public Integer getAmount_investment_minimum() {
        return amount_investment_minimum;
    }

    public Integer getAmount_raised() {
        return amount_raised;
    }

    public Integer getAmount_target() {
        return amount_target;
    }

    public Boolean getBankrupt() {
        return bankrupt;
    }

    public Boolean getBlacklist() {
        return blacklist;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public List<Commited_users> getCommited_users() {
        return commited_users;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public Integer getContent_type_id() {
        return content_type_id;
    }

    public String getCreated() {
        return created;
    }

    public List<Cast> getCrew() {
        return crew;
    }

    public String getDescription() {
        return description;
    }

    public Expenses getExpenses() {
        return expenses;
    }

    public Integer getFavourite_count() {
        return favourite_count;
    }

    public List<Files> getFiles() {
        return files;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Integer getId() {
        return id;
    }

    /**
     * When images is null this returns a new empty ArrayList, so callers can iterate without a
     * null check. That empty list is not stored, so adding to it does not change the record. A
     * non-null field is returned as the live list itself. The other list getters return their
     * field unchanged, including null.
     */
    public List<Images> getImages() {
        if (images == null) {
            return new ArrayList<>();
        }
        return images;
    }

    public Boolean getIs_favourited() {
        return is_favourited;
    }

    public Integer getIs_liked() {
        return is_liked;
    }

    public Boolean getIs_shortlisted() {
        return is_shortlisted;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public String getModified() {
        return modified;
    }

    public String getNumOfDaysLeftToRelease() {
        return numOfDaysLeftToRelease;
    }

    public String getPitch() {
        return pitch;
    }

    public List<Producers> getProducers() {
        return producers;
    }

    public String getShareable_url() {
        return shareable_url;
    }

    public Integer getShortlist_count() {
        return shortlist_count;
    }

    public Integer getStage() {
        return stage;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUnlike_count() {
        return unlike_count;
    }

    public Integer getUser() {
        return user;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setAmountRaisedPercent(String amountRaisedPercent) {
        this.amountRaisedPercent = amountRaisedPercent;
    }

    public void setAmount_expected_return(Integer amount_expected_return) {
        this.amount_expected_return = amount_expected_return;
    }

    public void setAmount_investment_maximum(Integer amount_investment_maximum) {
        this.amount_investment_maximum = amount_investment_maximum;
    }

    public void setAmount_investment_minimum(Integer amount_investment_minimum) {
        this.amount_investment_minimum = amount_investment_minimum;
    }

    public void setAmount_raised(Integer amount_raised) {
        this.amount_raised = amount_raised;
    }

    public void setAmount_target(Integer amount_target) {
        this.amount_target = amount_target;
    }

    public void setBankrupt(Boolean bankrupt) {
        this.bankrupt = bankrupt;
    }

    public void setBlacklist(Boolean blacklist) {
        this.blacklist = blacklist;
    }

    public void setCast(List<Cast> cast) {
        this.cast = cast;
    }

    public void setCommited_users(List<Commited_users> commited_users) {
        this.commited_users = commited_users;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setContent_type_id(Integer content_type_id) {
        this.content_type_id = content_type_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCrew(List<Cast> crew) {
        this.crew = crew;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpenses(Expenses expenses) {
        this.expenses = expenses;
    }

    public void setFavourite_count(Integer favourite_count) {
        this.favourite_count = favourite_count;
    }

    public void setFiles(List<Files> files) {
        this.files = files;
    }

    public void setGenre(List<Genre> genre) {
        this.genre = genre;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public void setIs_favourited(Boolean is_favourited) {
        this.is_favourited = is_favourited;
    }

    public void setIs_liked(Integer is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_shortlisted(Boolean is_shortlisted) {
        this.is_shortlisted = is_shortlisted;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setNumOfDaysLeftToRelease(String numOfDaysLeftToRelease) {
        this.numOfDaysLeftToRelease = numOfDaysLeftToRelease;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public void setProducers(List<Producers> producers) {
        this.producers = producers;
    }

    public void setShareable_url(String shareable_url) {
        this.shareable_url = shareable_url;
    }

    public void setShortlist_count(Integer shortlist_count) {
        this.shortlist_count = shortlist_count;
    }

    public void setStage(Integer stage) {
        this.stage = stage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlike_count(Integer unlike_count) {
        this.unlike_count = unlike_count;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Boolean is written as the byte 2, true as 1 and false as 0, one byte each, so the
        // reader can restore all three states.
        if (is_shortlisted == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (is_shortlisted ? 1 : 0));
        }
        if (hidden == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (hidden ? 1 : 0));
        }
        if (is_favourited == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (is_favourited ? 1 : 0));
        }
        // writeString accepts null, so description and title are written directly with no flag.
        dest.writeString(description);
        dest.writeString(title);
        // An Integer writes a 0 byte for null, or a 1 byte followed by the int. For example, an
        // amount_raised of 5000 writes 1 then 5000, while null writes only 0.
        if (amount_raised == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount_raised);
        }
        if (amount_expected_return == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount_expected_return);
        }
        // A list writes 1 and then writeList, which records the size and each element with its own
        // type tag. Every element must be of a type Parcel can marshal, or the write throws.
        if (crew == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(crew);
        }
        if (cast == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(cast);
        }
        if (genre == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(genre);
        }
        dest.writeString(modified);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(pitch);
        if (amount_investment_minimum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount_investment_minimum);
        }
        if (commited_users == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(commited_users);
        }
        // is_liked takes the Integer path, so its null flag is 0 rather than 2.
        if (is_liked == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(is_liked);
        }
        // This checks the images field itself, not getImages, so a null list stays null across the
        // parcel instead of becoming empty.
        if (images == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(images);
        }
        if (like_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(like_count);
        }
        if (amount_investment_maximum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount_investment_maximum);
        }
        dest.writeString(created);
        if (shortlist_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shortlist_count);
        }
        if (content_type_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(content_type_id);
        }
        // The three Boolean flags written here come back through the tmpVerified, tmpBlacklist and
        // tmpCompleted reads in the same sequence.
        if (verified == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (verified ? 1 : 0));
        }
        if (blacklist == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (blacklist ? 1 : 0));
        }
        if (completed == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (completed ? 1 : 0));
        }
        if (producers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(producers);
        }
        // stage, favourite_count, unlike_count, amount_target and user each use the
        // 0-or-1-then-int scheme, with shareable_url written as a plain string between stage and
        // favourite_count.
        if (stage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stage);
        }
        dest.writeString(shareable_url);
        if (favourite_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(favourite_count);
        }
        if (unlike_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unlike_count);
        }
        if (amount_target == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount_target);
        }
        if (user == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(user);
        }
        // bankrupt is the last three-state byte and must stay just before expenses to match the
        // reader.
        if (bankrupt == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (bankrupt ? 1 : 0));
        }
        // writeValue stores a type tag before the content, so a null expenses is written and read
        // back as null without a separate presence byte.
        dest.writeValue(expenses);
    }
}
