/*
 * Mutable Gson model of one line item, mapping snake_case keys such as gross_amount and
 * tax_inclusive to camelCase fields. Amounts and quantity are boxed Long, codes and references are
 * untyped Object, and taxes is a list of untyped entries. Every field starts null and stays null
 * if its key is absent; nothing here derives one amount from another.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineItem {

    /**
     * Boxed Long: a missing amount yields null, and unboxing that into a long throws
     * NullPointerException. Gson's Long adapter also rejects JSON numbers with a fractional part,
     * throwing JsonSyntaxException.
     */
    @SerializedName("amount")
    private Long mAmount;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("description")
    private String mDescription;
    /**
     * gross_amount, net_amount, tax_amount, taxable_amount and unit_amount are stored
     * independently as sent; no setter recomputes the others, so changing one leaves the rest as
     * they were.
     */
    @SerializedName("gross_amount")
    private Long mGrossAmount;
    /**
     * Untyped: Gson produces a String, Double, Boolean, LinkedTreeMap or ArrayList depending on
     * the JSON, or null.
     */
    @SerializedName("hsn_code")
    private Object mHsnCode;
    @SerializedName("id")
    private String mId;
    @SerializedName("item_id")
    private String mItemId;
    @SerializedName("name")
    private String mName;
    @SerializedName("net_amount")
    private Long mNetAmount;
    /**
     * quantity is stored apart from amount and unit_amount; this class never multiplies them.
     */
    @SerializedName("quantity")
    private Long mQuantity;
    @SerializedName("ref_id")
    private Object mRefId;
    @SerializedName("ref_type")
    private Object mRefType;
    @SerializedName("sac_code")
    private Object mSacCode;
    @SerializedName("tax_amount")
    private Long mTaxAmount;
    /**
     * Boxed Boolean, null when tax_inclusive is absent, so test it with Boolean.TRUE.equals rather
     * than by unboxing.
     */
    @SerializedName("tax_inclusive")
    private Boolean mTaxInclusive;
    /**
     * Untyped, so a numeric tax_rate arrives as a Double: a JSON 5 becomes 5.0, not a Long.
     */
    @SerializedName("tax_rate")
    private Object mTaxRate;
    @SerializedName("taxable_amount")
    private Long mTaxableAmount;
    /**
     * Each element is deserialized by the untyped rules, so a JSON object inside taxes becomes a
     * LinkedTreeMap; the getter returns the stored list itself, and the setter keeps the caller's
     * list without copying it.
     */
    @SerializedName("taxes")
    private List<Object> mTaxes;
    @SerializedName("type")
    private String mType;
    @SerializedName("unit")
    private Object mUnit;
    @SerializedName("unit_amount")
    private Long mUnitAmount;

    public Long getAmount() {
        return mAmount;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDescription() {
        return mDescription;
    }

    public Long getGrossAmount() {
        return mGrossAmount;
    }

    public Object getHsnCode() {
        return mHsnCode;
    }

    public String getId() {
        return mId;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getName() {
        return mName;
    }

    public Long getNetAmount() {
        return mNetAmount;
    }

    public Long getQuantity() {
        return mQuantity;
    }

    public Object getRefId() {
        return mRefId;
    }

    public Object getRefType() {
        return mRefType;
    }

    public Object getSacCode() {
        return mSacCode;
    }

    public Long getTaxAmount() {
        return mTaxAmount;
    }

    public Boolean getTaxInclusive() {
        return mTaxInclusive;
    }

    public Object getTaxRate() {
        return mTaxRate;
    }

    public Long getTaxableAmount() {
        return mTaxableAmount;
    }

    public List<Object> getTaxes() {
        return mTaxes;
    }

    public String getType() {
        return mType;
    }

    public Object getUnit() {
        return mUnit;
    }

    public Long getUnitAmount() {
        return mUnitAmount;
    }

    public void setAmount(Long amount) {
        mAmount = amount;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setGrossAmount(Long grossAmount) {
        mGrossAmount = grossAmount;
    }

    public void setHsnCode(Object hsnCode) {
        mHsnCode = hsnCode;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNetAmount(Long netAmount) {
        mNetAmount = netAmount;
    }

    public void setQuantity(Long quantity) {
        mQuantity = quantity;
    }

    public void setRefId(Object refId) {
        mRefId = refId;
    }

    public void setRefType(Object refType) {
        mRefType = refType;
    }

    public void setSacCode(Object sacCode) {
        mSacCode = sacCode;
    }

    public void setTaxAmount(Long taxAmount) {
        mTaxAmount = taxAmount;
    }

    public void setTaxInclusive(Boolean taxInclusive) {
        mTaxInclusive = taxInclusive;
    }

    public void setTaxRate(Object taxRate) {
        mTaxRate = taxRate;
    }

    public void setTaxableAmount(Long taxableAmount) {
        mTaxableAmount = taxableAmount;
    }

    public void setTaxes(List<Object> taxes) {
        mTaxes = taxes;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUnit(Object unit) {
        mUnit = unit;
    }

    public void setUnitAmount(Long unitAmount) {
        mUnitAmount = unitAmount;
    }

}
