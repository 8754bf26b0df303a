/*
 * Gson-bound entry of an order listing, where each annotated key fills one private field that is
 * exposed through a read-only getter, and no setters exist.
 */
package com.obveNix.Core.CuratorPackage.OrderList.model;

import com.google.gson.annotations.SerializedName;

public class ListItem{

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("orderId")
	private String orderId;

	@SerializedName("description")
	private String description;

	@SerializedName("title")
	private String title;

	@SerializedName("updatedAt")
	private String updatedAt;

	@SerializedName("orderStatus")
	private String orderStatus;

	/**
	 * Parsed as the User class of this same package; null when the user key is absent.
	 */
	@SerializedName("user")
	private User user;

	@SerializedName("_id")
	private String id;

	@SerializedName("paymentId")
	private String paymentId;

	/**
	 * Primitive int, so a missing or null status reads as 0 rather than null.
	 */
	@SerializedName("status")
	private int status;

	/**
	 * The JSON key package is a Java keyword, hence the different field name.
	 */
	@SerializedName("package")
	private String jsonMemberPackage;

	public String getCreatedAt(){
		return createdAt;
	}

	public String getDescription(){
		return description;
	}

	public String getId(){
		return id;
	}

	public String getJsonMemberPackage(){
		return jsonMemberPackage;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderStatus(){
		return orderStatus;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle(){
		return title;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public User getUser(){
		return user;
	}
}
