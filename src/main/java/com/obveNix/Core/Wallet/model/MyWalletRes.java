/*
 * Gson target for the wallet screen's response: balance, an information string, the transaction
 * list, min and max price and a pending balance. Most fields have two accessor pairs, plain and
 * m-prefixed, such as getBalance and getmBalance. Both pairs read and write the same field, so
 * either name sees the other's changes. The pending balance has only the m-prefixed pair.
 */
package com.obveNix.Core.Wallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class MyWalletRes {

    /**
     * Balance is kept as text, while the price bounds and pending balance are boxed Longs that
     * stay null if absent.
     */
    @SerializedName("balance")
    private String mBalance;
    @SerializedName("information")
    private String mInformation;
    /**
     * These items feed WalletAdapter, which keeps this list by reference.
     */
    @SerializedName("list")
    private List<ListWalletItem> mList;
    @SerializedName("maxPrice")
    private Long mMaxPrice;
    @SerializedName("minPrice")
    private Long mMinPrice;
    @SerializedName("pendingBalance")
    private Long mPendingBalance;
    public String getBalance() {
        return mBalance;
    }

    public String getInformation() {
        return mInformation;
    }

    public List<ListWalletItem> getList() {
        return mList;
    }

    public Long getMaxPrice() {
        return mMaxPrice;
    }

    public Long getMinPrice() {
        return mMinPrice;
    }

    /**
     * The m-prefixed accessors below mirror the plain ones above on the same fields.
     */
    public String getmBalance() {
        return mBalance;
    }

    public String getmInformation() {
        return mInformation;
    }

    public List<ListWalletItem> getmList() {
        return mList;
    }

    public Long getmMaxPrice() {
        return mMaxPrice;
    }

    public Long getmMinPrice() {
        return mMinPrice;
    }

    public Long getmPendingBalance() {
        return mPendingBalance;
    }

    public void setBalance(String balance) {
        mBalance = balance;
    }

    public void setInformation(String information) {
        mInformation = information;
    }

    public void setList(List<ListWalletItem> list) {
        mList = list;
    }

    public void setMaxPrice(Long maxPrice) {
        mMaxPrice = maxPrice;
    }

    public void setMinPrice(Long minPrice) {
        mMinPrice = minPrice;
    }

    public void setmBalance(String mBalance) {
        this.mBalance = mBalance;
    }

    public void setmInformation(String mInformation) {
        this.mInformation = mInformation;
    }

    public void setmList(List<ListWalletItem> mList) {
        this.mList = mList;
    }

    public void setmMaxPrice(Long mMaxPrice) {
        this.mMaxPrice = mMaxPrice;
    }

    public void setmMinPrice(Long mMinPrice) {
        this.mMinPrice = mMinPrice;
    }

    public void setmPendingBalance(Long mPendingBalance) {
        this.mPendingBalance = mPendingBalance;
    }
}
