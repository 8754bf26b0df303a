/*
 * Gson model for a winners response. results holds one WinnersResults group per position, each
 * carrying its Winners, and critique holds one Critique beside those groups. count, next and
 * previous are kept exactly as received and only exposed through getters.
 */
package com.obveNix.Core.Contests.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WinnerModel {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("previous")
    @Expose
    private String previous;
    @SerializedName("results")
    @Expose
    private ArrayList<WinnersResults> results = null;
    @SerializedName("critique")
    @Expose
    private Critique critique;

    public Integer getCount() {
        return count;
    }

    public Critique getCritique() {
        return critique;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    /**
     * Never returns null. When results is missing, this returns a new empty list that is not
     * stored, so adding to it leaves the model unchanged; setResults is the only way to put a list
     * into the model.
     */
    public ArrayList<WinnersResults> getResults() {
        if(results == null) {
            return new ArrayList<>();
        }
        return results;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCritique(Critique critique) {
        this.critique = critique;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public void setResults(ArrayList<WinnersResults> results) {
        this.results = results;
    }

}
