/*
 * Gson binds one page of order entries: the list key becomes ListItem objects, while page and next
 * read 0 when absent.
 */
package com.obveNix.Core.CuratorPackage.OrderList.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("list")
	private List<ListItem> list;

	@SerializedName("page")
	private int page;

	@SerializedName("next")
	private int next;

	public List<ListItem> getList(){
		return list;
	}

	public int getNext(){
		return next;
	}

	public int getPage(){
		return page;
	}
}
