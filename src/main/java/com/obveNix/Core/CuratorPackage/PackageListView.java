/*
 * Callbacks the presenter uses to show package results: list, delete and subscribe successes,
 * general failures, and a separate channel for failed deletes that carries the server message.
 */
package com.obveNix.Core.CuratorPackage;

import com.obveNix.Core.CreatePackage.model.PackageDeleteResp;
import com.obveNix.Core.CreatePackage.model.PackageListResp;
import com.obveNix.Core.CuratorPackage.model.SubscribeResp;
import com.obveNix.app.model.BaseResponse;

public interface PackageListView {
    void showProgress(String msg);
    void hideProgress();
    void onSubmitted(boolean istrue);
    void onFailure(String msg);
    void onDelFailure(String msg);
    void onSuccessPackageDelete(PackageDeleteResp packageDeleteResp,String curator_id);
    void onSuccessPackageList(PackageListResp listResp);
    void onSuccessSubscribePackage(BaseResponse<SubscribeResp> data,String curator_id);
}
