/*
 * Connects a package screen to the network layer. Screen requests go to a PackageInteractImpl,
 * with the presenter itself as the listener. Each listener callback is then relayed to the
 * matching view method. It holds no state beyond the view and interactor references, so results
 * reach the view in whatever order the requests complete.
 */
package com.obveNix.Core.CuratorPackage;

import com.obveNix.Core.CreatePackage.model.PackageDeleteResp;
import com.obveNix.Core.CreatePackage.model.PackageListResp;
import com.obveNix.Core.CuratorPackage.model.SubscribeResp;
import com.obveNix.app.model.BaseResponse;

public class PackagePresenterImpl implements PackageListPresenter,PackageListener {
    PackageListView view;
    PackageInteractor interactor;

    /**
     * The interactor is created here rather than passed in, so requests always go through
     * PackageInteractImpl.
     */
    public PackagePresenterImpl(PackageListView view) {
        this.view = view;
        this.interactor = new PackageInteractImpl();
    }

    @Override
    public void deletePackage(String package_id,String curator_id) {
        interactor.deletePackage(this,package_id,curator_id);
    }

    @Override
    public void getMyPackageList(String d) {
        interactor.getPackageList(this,d);
    }

    @Override
    public void getSubscribedPackageList(String userId) {
        interactor.getSubscribedPackageList(this,userId);
    }

    @Override
    public void onDelFailure(String msg) {
        view.onDelFailure(msg);
    }

    /**
     * Errors reported this way share the view's onFailure with ordinary failures.
     */
    @Override
    public void onError(String msg) {
        view.onFailure(msg);
    }

    @Override
    public void onFailure(String msg) {
        view.onFailure(msg);
    }

    @Override
    public void onPackageList(PackageListResp listResp) {
        view.onSuccessPackageList(listResp);
    }

    @Override
    public void onSubmitted(boolean istrue) {

    }

    @Override
    public void onSuccessDeletePackage(PackageDeleteResp packageDeleteResp,String curator_id) {
        view.onSuccessPackageDelete(packageDeleteResp,curator_id);
    }

    @Override
    public void onSuccessSubscribePackage(BaseResponse<SubscribeResp> data, String curator_id) {
        view.onSuccessSubscribePackage(data,curator_id);
    }

    @Override
    public void subscribePackage(String package_id, String user_id) {
        interactor.subscribePackage(this,package_id,user_id);
    }
}
