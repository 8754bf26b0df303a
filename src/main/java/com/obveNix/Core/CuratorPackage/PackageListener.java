/*
 * Package-private callbacks through which the interactor reports each request's result; the
 * presenter implements them and relays them to the view, passing curator_id back unchanged on
 * delete and subscribe success.
 */
package com.obveNix.Core.CuratorPackage;

import com.obveNix.Core.CreatePackage.model.PackageDeleteResp;
import com.obveNix.Core.CreatePackage.model.PackageListResp;
import com.obveNix.Core.CuratorPackage.model.SubscribeResp;
import com.obveNix.app.model.BaseResponse;

interface PackageListener {
    void onSubmitted(boolean istrue);
    void onFailure(String msg);
    void onDelFailure(String msg);
    void onSuccessDeletePackage(PackageDeleteResp packageDeleteResp,String curator_id);
    void onPackageList(PackageListResp listResp);
    void onSuccessSubscribePackage(BaseResponse<SubscribeResp> data,String curator_id);
    void onError(String msg);
}
