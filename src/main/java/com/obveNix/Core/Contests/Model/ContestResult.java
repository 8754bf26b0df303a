/*
 * Gson fills the annotated fields from a contest JSON object. When Gson is built to require
 * @Expose, only the marked fields take part, and bitmapUri, which has no annotation, is set only
 * through the constructor or its setter. Most getters return raw values, but the date getters
 * parse the stored strings into Date objects or day-month-year text, and the prize getters format
 * the amount for display. Each date method builds its own SimpleDateFormat, so calls share no
 * formatter state. A ParseException is printed and replaced by a fallback value rather than passed
 * to the caller.
 */
package com.obveNix.Core.Contests.Model;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ContestResult {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("banner_image")
    @Expose
    private String bannerImage;
    @SerializedName("shareable_url")
    @Expose
    private String sharableUrl;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("how_we_evaluate")
    @Expose
    private String howWeEvaluate;
    @SerializedName("dos_donts")
    @Expose
    private String dosDonts;
    @SerializedName("file_type_allowed")
    @Expose
    private String fileTypeAllowed;
    @SerializedName("prize_money")
    @Expose
    private Double prizeMoney;
    @SerializedName("result_date")
    @Expose
    private String resultDate;
    @SerializedName("critique_prize_money")
    @Expose
    private Double critiquePrizeMoney;
    @SerializedName("critique")
    @Expose
    private String critique;
    @SerializedName("participated")
    @Expose
    private boolean participated;
    /**
     * Package-private and not annotated, so the JSON fields above never fill it; only the
     * constructor or setBitmapUri do.
     */
    Uri bitmapUri;


    /**
     * The only declared constructor; every other field stays null, or false for participated,
     * until Gson or a setter fills it.
     */
    public ContestResult(Uri uri) {
        this.bitmapUri = uri;
    }

    public String getBannerImage() {
        // An empty string counts as missing, so callers only need a null check before loading the
        // banner.
        if (bannerImage != null && !bannerImage.isEmpty()) {
            return bannerImage;
        } else {
            return null;
        }
    }

    public Uri getBitmapUri() {
        return bitmapUri;
    }

    public String getCreated() {
        return created;
    }

    public String getCritique() {
        return critique;
    }

    public Double getCritiquePrizeMoney() {
        return critiquePrizeMoney;
    }

    public String getDescription() {
        return description;
    }

    public String getDosDonts() {
        return dosDonts;
    }

    /**
     * Returns the current time when endDate is null, when no formatter could be built, or when the
     * text does not parse, so callers cannot tell a real end date from a fallback. The text must
     * have the form yyyy-MM-dd'T'HH:mm:ss followed by an offset such as +05:30 or Z.
     */
    public Date getEndDate() {
        SimpleDateFormat format = null;
        try {
            // The SimpleDateFormat constructor throws IllegalArgumentException for a pattern
            // letter the running platform does not know; the catch leaves format null so the
            // fallback below runs.
            format = new SimpleDateFormat("yyyy-MM-dd'T'" + "HH:mm:ssXXX", Locale.getDefault());
            // When the text carries its own offset, that offset decides the parsed instant, so UTC
            // here does not shift the result.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

        }catch (Exception e){
            e.printStackTrace();
        }
        // Fall back to the ZZZZZ pattern where XXX is not supported
        if(format == null){
            try {
                format = new SimpleDateFormat("yyyy-MM-dd'T'" + "HH:mm:ssZZZZZ", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("UTC"));

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        Date date;
        // Default used when endDate is null, format is null or parsing fails.
        date = new Date();
        if (format != null) {
            try {
                if (endDate != null) {
                    date = format.parse(endDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return date;

    }

    /**
     * Returns "" when endDate is null or fails to parse, and otherwise returns the day as
     * dd-MM-yyyy in the device's default zone. For example, an end time of 23:30 UTC shows as the
     * next day on a device at UTC+05:30.
     */
    public String getEndDateString() {

        SimpleDateFormat format = null;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd'T'" + "HH:mm:ssXXX", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

        }catch (Exception e){
            e.printStackTrace();
        }
        // Fall back to the ZZZZZ pattern where XXX is not supported
        if(format == null){
            try {
                format = new SimpleDateFormat("yyyy-MM-dd'T'" + "HH:mm:ssZZZZZ", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("UTC"));

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        Date date;
        if (endDate == null) {
            return "";
        } else {
            date = null;
            if (format != null) {
                try {
                    date = format.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return "";

                }
            }
        }

        String dateString = "";
        dateString += new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
        // This output formatter has no zone set, so it uses the device default rather than UTC.
        return "" + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
    }

    public String getFileTypeAllowed() {
        return fileTypeAllowed;
    }

    public String getHowWeEvaluate() {
        return howWeEvaluate;
    }

    public Integer getId() {
        return id;
    }

    public String getModified() {
        return modified;
    }

    /**
     * A null amount gives the currency-sign escape followed by a plain 0 with no decimals.
     * Otherwise the amount gets two decimals, so 1500.0 becomes the prefix plus "1500.00".
     * String.format uses the default locale, so some devices show a comma as the decimal
     * separator.
     */
    public String getPrizeMoney() {
        if (prizeMoney == null) {
            return "\u20B9 " + 0;
        } else {
            String finalPrize = "\u20B9 " + String.format("%.02f", prizeMoney);
            return finalPrize;
        }
    }

    /**
     * Same formatting as getPrizeMoney without the currency prefix: null gives "0" and 1500.0
     * gives "1500.00".
     */
    public String getPrizeMoneyString() {
        if (prizeMoney == null) {
            return "0";
        } else {
            String finalPrize = "" + String.format("%.02f", prizeMoney);
            return finalPrize;
        }
    }

    /**
     * The pattern has no time part and no zone is set, so the result is midnight in the device's
     * default zone. A ParseException leaves the current time in place.
     */
    public Date getResultDate() {
        Date date;
        date = new Date();
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(resultDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns "-" when resultDate is null or unparseable, and otherwise reorders yyyy-MM-dd into
     * dd-MM-yyyy.
     */
    public String getResultDateString() {
        if (resultDate == null) {
            return "-";
        } else {
            Date date;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(resultDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return "-";
            }

            return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
        }
    }

    public String getSharableUrl() {
        return sharableUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Unlike getEndDate, no UTC zone is set on this formatter, but the offset in the text still
     * fixes the instant. The result falls back to the current time when startDate is missing or
     * does not parse.
     */
    public Date getStartDate() {
        SimpleDateFormat format = null;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd'T'" + "HH:mm:ssXXX", Locale.getDefault());

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Fall back to the ZZZZZ pattern where XXX is not supported
        if (format == null) {
            try {
                format = new SimpleDateFormat("yyyy-MM-dd'T'" + "HH:mm:ssZZZZZ", Locale.getDefault());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date date;

        date = new Date();
        if (format != null && startDate != null) {
            try {
                date = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return date;
    }

    /**
     * Same contract as getEndDateString: "" for a null or unparseable startDate, otherwise
     * dd-MM-yyyy in the device's default zone.
     */
    public String getStartDateString() {
        SimpleDateFormat format = null;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd'T'" + "HH:mm:ssXXX", Locale.getDefault());

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Fall back to the ZZZZZ pattern where XXX is not supported
        if (format == null) {
            try {
                format = new SimpleDateFormat("yyyy-MM-dd'T'" + "HH:mm:ssZZZZZ", Locale.getDefault());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date date;
        if (startDate == null) {
            return "";
        } else {
            date = null;
            if (format != null) {
                try {
                    date = format.parse(startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }


        String dateString = "";
        dateString += new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
        return "" + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A primitive boolean, so it reads false when the JSON leaves out participated.
     */
    public boolean isParticipated() {
        return participated;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBitmapUri(Uri bitmapUri) {
        this.bitmapUri = bitmapUri;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCritique(String critique) {
        this.critique = critique;
    }

    public void setCritiquePrizeMoney(Double critiquePrizeMoney) {
        this.critiquePrizeMoney = critiquePrizeMoney;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDosDonts(String dosDonts) {
        this.dosDonts = dosDonts;
    }

    public void setFileTypeAllowed(String fileTypeAllowed) {
        this.fileTypeAllowed = fileTypeAllowed;
    }

    public void setHowWeEvaluate(String howWeEvaluate) {
        this.howWeEvaluate = howWeEvaluate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setParticipated(boolean participated) {
        this.participated = participated;
    }

    public void setPrizeMoney(Double prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public void setSharableUrl(String sharableUrl) {
        this.sharableUrl = sharableUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
