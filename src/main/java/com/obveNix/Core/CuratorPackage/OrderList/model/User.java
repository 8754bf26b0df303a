/*
 * Gson fills the nested user object of an order listing entry; reference fields stay null when
 * their keys are missing.
 */
package com.obveNix.Core.CuratorPackage.OrderList.model;

import com.google.gson.annotations.SerializedName;

public class User{

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("_id")
	private String id;

	/**
	 * Primitive boolean, so an absent accountVerified reads false, the same as an explicit false.
	 */
	@SerializedName("accountVerified")
	private boolean accountVerified;

	@SerializedName("lastName")
	private String lastName;

	@SerializedName("userDp")
	private String userDp;

	public String getFirstName(){
		return firstName;
	}

	public String getId(){
		return id;
	}

	public String getLastName(){
		return lastName;
	}

	public String getUserDp() {
		return userDp;
	}

	public boolean isAccountVerified(){
		return accountVerified;
	}

}
