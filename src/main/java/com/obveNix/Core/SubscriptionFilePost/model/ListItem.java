package com.obveNix.Core.SubscriptionFilePost.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one tag entry of a Data page, with its name, type, count and score, set only by
 * deserialization since it has no setters.
 */
public class ListItem{

	@SerializedName("count")
	private int count;

	@SerializedName("score")
	private int score;

	@SerializedName("tagName")
	private String tagName;

	@SerializedName("tagType")
	private String tagType;

	public int getCount(){
		return count;
	}

	public int getScore(){
		return score;
	}

	public String getTagName(){
		return tagName;
	}

	public String getTagType(){
		return tagType;
	}
}
