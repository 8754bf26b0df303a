/*
 * Gson model for one page of tag results: the items plus count and paging numbers. There are no
 * setters, so deserialization alone fills it, and an absent int stays 0 while an absent list stays
 * null.
 */
package com.obveNix.Core.SubscriptionFilePost.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("count")
	private int count;

	@SerializedName("list")
	private List<ListItem> list;

	@SerializedName("nextPage")
	private int nextPage;

	@SerializedName("page")
	private int page;

	@SerializedName("totalPages")
	private int totalPages;

	public int getCount(){
		return count;
	}

	public List<ListItem> getList(){
		return list;
	}

	public int getNextPage(){
		return nextPage;
	}

	public int getPage(){
		return page;
	}

	public int getTotalPages(){
		return totalPages;
	}
}
