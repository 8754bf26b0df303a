/*
 * Gson-mapped model of one image record (its URLs, thumbnails, flags, timestamps and numeric ids)
 * that can also be passed between Android components as a Parcelable. Gson fills the fields by
 * their serialized names, and the getters and setters read and replace them. Parceling goes
 * through two places that must stay in step. writeToParcel emits the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Nullable
 * Boolean and Integer fields each carry an extra marker byte, so null survives the round trip.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile_pic implements Parcelable {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("is_profile_pic")
    @Expose
    private Boolean is_profile_pic;
    @SerializedName("hidden")
    @Expose
    private Boolean hidden;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("image_large_thumbnail")
    @Expose
    private String image_large_thumbnail;
    @SerializedName("content_type_id")
    @Expose
    private Integer content_type_id;
    @SerializedName("blacklist")
    @Expose
    private Boolean blacklist;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("is_cover_pic")
    @Expose
    private Boolean is_cover_pic;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image_small_thumbnail")
    @Expose
    private String image_small_thumbnail;
    @SerializedName("user")
    @Expose
    private Integer user;

    /**
     * Reads values strictly in the order writeToParcel wrote them. Reading one field out of order
     * shifts every later read and silently corrupts the rest of the object.
     */
    protected Profile_pic(Parcel in) {
        image = in.readString();
        // A nullable Boolean arrives as one byte: 2 means null, 0 means false, and any other value
        // means true. For example, a byte of 1 gives Boolean.TRUE and a byte of 2 gives null.
        byte tmpIs_profile_pic = in.readByte();
        is_profile_pic = tmpIs_profile_pic == 2 ? null : tmpIs_profile_pic != 0;
        byte tmpHidden = in.readByte();
        hidden = tmpHidden == 2 ? null : tmpHidden != 0;
        created = in.readString();
        image_large_thumbnail = in.readString();
        // A nullable Integer is preceded by a presence byte. The int is read only when that byte
        // is non-zero; reading it unconditionally would take four bytes belonging to the next
        // field.
        if (in.readByte() == 0) {
            content_type_id = null;
        } else {
            content_type_id = in.readInt();
        }
        byte tmpBlacklist = in.readByte();
        blacklist = tmpBlacklist == 2 ? null : tmpBlacklist != 0;
        title = in.readString();
        byte tmpIs_cover_pic = in.readByte();
        is_cover_pic = tmpIs_cover_pic == 2 ? null : tmpIs_cover_pic != 0;
        modified = in.readString();
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        image_small_thumbnail = in.readString();
        if (in.readByte() == 0) {
            user = null;
        } else {
            user = in.readInt();
        }
    }

    public Boolean getBlacklist() {
        return blacklist;
    }

    public Integer getContent_type_id() {
        return content_type_id;
    }

    public String getCreated() {
        return created;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage_large_thumbnail() {
        return image_large_thumbnail;
    }

    public String getImage_small_thumbnail() {
        return image_small_thumbnail;
    }

    public Boolean getIs_cover_pic() {
        return is_cover_pic;
    }

    public Boolean getIs_profile_pic() {
        return is_profile_pic;
    }

    public String getModified() {
        return modified;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUser() {
        return user;
    }

    public void setBlacklist(Boolean blacklist) {
        this.blacklist = blacklist;
    }

    public void setContent_type_id(Integer content_type_id) {
        this.content_type_id = content_type_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_large_thumbnail(String image_large_thumbnail) {
        this.image_large_thumbnail = image_large_thumbnail;
    }

    public void setImage_small_thumbnail(String image_small_thumbnail) {
        this.image_small_thumbnail = image_small_thumbnail;
    }

    public void setIs_cover_pic(Boolean is_cover_pic) {
        this.is_cover_pic = is_cover_pic;
    }

    public void setIs_profile_pic(Boolean is_profile_pic) {
        this.is_profile_pic = is_profile_pic;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

    /**
     * Field order and encodings here are the contract the Parcel constructor depends on. A new
     * field has to be written and read at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        // Writes the three-state marker the constructor decodes. A null flag becomes 2, true
        // becomes 1 and false becomes 0, so null is not collapsed into false.
        if (is_profile_pic == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (is_profile_pic ? 1 : 0));
        }
        if (hidden == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (hidden ? 1 : 0));
        }
        dest.writeString(created);
        dest.writeString(image_large_thumbnail);
        // Integer fields use a presence byte rather than a sentinel int, so every int value,
        // including 0 and negatives, stays distinct from null. A null writes just the byte 0; a
        // value of 5 writes 1 followed by 5.
        if (content_type_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(content_type_id);
        }
        if (blacklist == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (blacklist ? 1 : 0));
        }
        dest.writeString(title);
        if (is_cover_pic == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (is_cover_pic ? 1 : 0));
        }
        dest.writeString(modified);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(image_small_thumbnail);
        if (user == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(user);
        }
    }

    /**
     * Zero tells Android the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray only
     * allocates an array of the requested size whose slots are all null.
     */
    public static final Creator<Profile_pic> CREATOR = new Creator<Profile_pic>() {
        @Override
        public Profile_pic createFromParcel(Parcel in) {
            return new Profile_pic(in);
        }

        @Override
        public Profile_pic[] newArray(int size) {
            return new Profile_pic[size];
        }
    };
}
