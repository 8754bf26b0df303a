/*
 * Gson binding for the extra options attached to a package: an auto-deliver flag, a nested
 * DeliveryObj with description and attachments, and a WhatsApp support string. Result holds this
 * object under its "extra" key.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtrasPackage {

    @SerializedName("autoDeliver")
    @Expose
    private Boolean autoDeliver;
    @SerializedName("deliveryObj")
    @Expose
    private DeliveryObj deliveryObj;

    public Boolean getAutoDeliver() {
        return autoDeliver;
    }

    public void setAutoDeliver(Boolean autoDeliver) {
        this.autoDeliver = autoDeliver;
    }

    @SerializedName("whatsAppSupport")
    @Expose
    private String whatsAppSupport;

    public DeliveryObj getDeliveryObj() {
        return deliveryObj;
    }

    public void setDeliveryObj(DeliveryObj deliveryObj) {
        this.deliveryObj = deliveryObj;
    }

    public String getWhatsAppSupport() {
        return whatsAppSupport;
    }

    public void setWhatsAppSupport(String whatsAppSupport) {
        this.whatsAppSupport = whatsAppSupport;
    }

}
