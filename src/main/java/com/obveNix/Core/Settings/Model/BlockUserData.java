/*
 * Gson model for a response whose "list" JSON array is read into BlockListRes items, exposed
 * through getList and setList.
 */
package com.obveNix.Core.Settings.Model;

import com.obveNix.Core.Profile.Model.BlockListRes;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockUserData {
    @SerializedName("list")
  private List<BlockListRes>mList;

    public List<BlockListRes> getList() {
        return mList;
    }

    public void setList(List<BlockListRes> mList) {
        this.mList = mList;
    }
}
