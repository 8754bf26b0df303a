/*
 * Connects the top-packages screen to its data layer. Each request method shows a "Loading"
 * progress on the view, then passes itself as the listener to a TopPackagesInteractorImpl it
 * creates. The interactor later calls one of the listener methods, which forwards the outcome to
 * the view and hides the progress. On success the data is delivered before the progress is hidden;
 * on failure the progress is hidden before the error is shown.
 */
package com.obveNix.Core.TopPackages;

import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.NewPackageResponse;

public class TopPackagePresenterImpl implements TopPackagesPresenter, TopPackagesListener {

    TopPackagesView view;
    TopPackagesInteractor interactor;

    public TopPackagePresenterImpl(TopPackagesView view) {
        this.view = view;
        // The interactor is always the concrete network implementation, created here rather than
        // passed in.
        interactor = new TopPackagesInteractorImpl();
    }

    @Override
    public void getCreators(int page) {
        // Progress is shown before the request. The interactor can call onFailure synchronously
        // from its catch block, which hides the progress again right away.
        view.showProgress("Loading");
        interactor.getCreatorsDetails(this,page);
    }

    @Override
    public void getFullPackages(int page) {
        view.showProgress("Loading");
        interactor.getFullPackagesDetails(this, page);
    }

    @Override
    public void getTopPackages(String url) {
        view.showProgress("Loading");
        interactor.getTopPackagesDetails(this,url);
    }

    @Override
    public void onCreatorsSuccess(NewPackageResponse model) {
        view.onCreatorsSuccess(model);
        view.hideProgress();
    }

    @Override
    public void onFailure(String message) {
        view.hideProgress();
        view.onFailure(message);
    }

    @Override
    public void onFullPackagesSuccess(NewPackageResponse model) {
        view.onFullPackagesSuccess(model);
        view.hideProgress();
    }

    @Override
    public void onTopPackagesSuccess(NewDiscoverResponse model) {
        view.onTopPackagesSuccess(model);
        view.hideProgress();
    }

}
