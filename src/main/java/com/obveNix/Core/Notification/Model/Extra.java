/*
 * Gson-mapped bag of extra values attached to a notification, such as titles, image strings, a
 * subscriber flag and package and order ids. Each field is filled from the JSON key named in its
 * annotation and read back through plain getters.
 */
package com.obveNix.Core.Notification.Model;

import com.google.gson.annotations.SerializedName;

public class Extra{

	public int getDkid() {
		return dkid;
	}

	/**
	 * Primitive ints and the boolean default to 0 and false when the key is absent, so a missing
	 * value cannot be told apart from a real zero or false.
	 */
	@SerializedName("dkid")
	private int dkid;

	@SerializedName("packageTitle")
	private String packageTitle;

	@SerializedName("title")
	private String title;

	@SerializedName("isSubscriber")
	private boolean isSubscriber;

	@SerializedName("userImage")
	private String userImage;

	@SerializedName("packageImage")
	private String packageImage;

	@SerializedName("varer")
	private int varer;

	@SerializedName("test")
	private String test;

	@SerializedName("packageId")
	private String packageId;

	@SerializedName("orderId")
	private String orderId;

	public String getPackageTitle(){
		return packageTitle;
	}

	public String getTitle(){
		return title;
	}

	/**
	 * Getter name keeps the doubled prefix, so callers and any bean-style tooling must use
	 * isIsSubscriber, not isSubscriber.
	 */
	public boolean isIsSubscriber(){
		return isSubscriber;
	}

	public String getUserImage(){
		return userImage;
	}

	public String getPackageImage(){
		return packageImage;
	}

	public int getVarer(){
		return varer;
	}

	public String getTest(){
		return test;
	}

	public String getPackageId(){
		return packageId;
	}

	public String getOrderId(){
		return orderId;
	}

	public void setDkid(int dkid) {
		this.dkid = dkid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIsSubscriber(boolean isSubscriber) {
		this.isSubscriber = isSubscriber;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public void setPackageImage(String packageImage) {
		this.packageImage = packageImage;
	}

	public void setVarer(int varer) {
		this.varer = varer;
	}

	public void setTest(String test) {
		this.test = test;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
