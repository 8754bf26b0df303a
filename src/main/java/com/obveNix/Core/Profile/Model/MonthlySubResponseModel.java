/*
 * Gson model of a posts page: the data object holds the list of posts and two paging values.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a creator's posts.
 */
public class MonthlySubResponseModel {

    @SerializedName("data")
    @Expose
    private MonthlySubResponseModel.Data data;

    public MonthlySubResponseModel.Data getData() {
        return data;
    }

    /**
     * Static so Gson can build it without an outer instance.
     */
    public static class Data {

        /**
         * A primitive, so a missing next key reads as 0.
         */
        @SerializedName("next")
        @Expose
        private int next;
        /**
         * False when the key is absent.
         */
        @SerializedName("self")
        @Expose
        private boolean self;
        @SerializedName("list")
        @Expose
        private List<MonthList> list;

        public int getNext() {
            return next;
        }

        public boolean isSelf() {
            return self;
        }

        public List<MonthList> getList() {
            return list;
        }
    }
}
