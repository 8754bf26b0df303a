/*
 * Gson-mapped page of notification results: the list of items plus the page, next and count values
 * read from the JSON, with plain accessors and no logic of its own.
 */
package com.obveNix.Core.Notification.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("next")
	private int next;

	@SerializedName("count")
	private int count;

	@SerializedName("page")
	private int page;

	/**
	 * Null when the JSON has no list key, since Gson leaves missing fields at their defaults.
	 */
	@SerializedName("list")
	private List<ListItem> list;

	public int getNext(){
		return next;
	}

	public int getCount(){
		return count;
	}

	public int getPage(){
		return page;
	}

	public List<ListItem> getList(){
		return list;
	}

	public void setNext(int next) {
		this.next = next;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setList(List<ListItem> list) {
		this.list = list;
	}
}
