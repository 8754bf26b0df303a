/*
 * Mutable Gson model of a subscription to a package, linking it to a package and a user through
 * plain strings and carrying subscriptionId, two status strings and timestamps. Each field is a
 * reference type that stays null when its key is missing.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

public class PackageSubscription {

        @SerializedName("createdAt")
        private String mCreatedAt;
        @SerializedName("package")
        private String mPackage;
        /**
         * Unlike the Long status in Order and Package, status here is a String, so Gson coerces a
         * JSON number under status to its text: 1 becomes "1".
         */
        @SerializedName("status")
        private String mStatus;
        @SerializedName("subscriptionId")
        private String mSubscriptionId;
        /**
         * subscriptionStatus is a separate key from status; nothing here keeps the two in step.
         */
        @SerializedName("subscriptionStatus")
        private String mSubscriptionStatus;
        /**
         * Timestamps are raw strings; no date parsing or ordering check happens.
         */
        @SerializedName("updatedAt")
        private String mUpdatedAt;
        @SerializedName("user")
        private String mUser;
        @SerializedName("__v")
        private Long m_V;
        @SerializedName("_id")
        private String m_id;
        public String getCreatedAt() {
            return mCreatedAt;
        }
        public String getPackage() {
            return mPackage;
        }
        public String getStatus() {
            return mStatus;
        }
        public String getSubscriptionId() {
            return mSubscriptionId;
        }
        public String getSubscriptionStatus() {
            return mSubscriptionStatus;
        }
        public String getUpdatedAt() {
            return mUpdatedAt;
        }
        public String getUser() {
            return mUser;
        }
        public Long get_V() {
            return m_V;
        }
        public String get_id() {
            return m_id;
        }
        public void setCreatedAt(String createdAt) {
            mCreatedAt = createdAt;
        }
        /**
         * The parameter is named packageName because package is a Java keyword; it still sets the
         * field for the package key.
         */
        public void setPackage(String packageName) {
            mPackage = packageName;
        }
        public void setStatus(String status) {
            mStatus = status;
        }
        public void setSubscriptionId(String subscriptionId) {
            mSubscriptionId = subscriptionId;
        }
        public void setSubscriptionStatus(String subscriptionStatus) {
            mSubscriptionStatus = subscriptionStatus;
        }
        public void setUpdatedAt(String updatedAt) {
            mUpdatedAt = updatedAt;
        }
        public void setUser(String user) {
            mUser = user;
        }
        public void set_V(Long _v) {
            m_V = _v;
        }
        public void set_id(String _id) {
            m_id = _id;
        }
    }
