/*
 * Connects a co-producer screen to the network layer. Each request method shows a loading message
 * on the view and passes the call to an interactor, handing over this object as the listener for
 * the reply. The interactor later calls one of the onResponse methods, which hide the view's
 * progress and pass the result on unchanged. Progress therefore stays on the view until the
 * interactor invokes one of these callbacks.
 */
package com.obveNix.Core.CoProducer;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Results;
import com.obveNix.Core.CoProducer.Model.MovieCommitmentRequest;
import com.obveNix.Core.CoProducer.Model.OrderRequest;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.FormResponseModel;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.GenreModelResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.SecondaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.ShortlistProjectRequest;
import com.obveNix.Core.CoProducer.Model.Status.CoProducerStatusResponse;
import com.obveNix.Core.CoProducer.Model.TransactionModel;

/**
 * One instance serves both roles: it receives requests from the view and replies from the
 * interactor, which lets every request pass this as its callback target.
 */
public class CoProducerPresenterImpl implements CoProducerListner, CoProducerPresenter {

    /**
     * Receives every progress change and result. It is set once in the constructor and never
     * replaced.
     */
    CoProducerView view;
    CoProducerInteractor interactor;

    public CoProducerPresenterImpl(CoProducerView view) {
        this.view = view;
        // Each presenter builds its own interactor rather than receiving one from outside.
        interactor = new CoProducerInteractorImpl();
    }

    @Override
    public void showProgress(String mesage) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void retrofitError(String message) {

    }

    @Override
    public void getAllProjects() {
        // Every request method follows this pattern: show the loading message first, then
        // dispatch. The matching hideProgress happens only in the response callback the interactor
        // chooses to invoke.
        view.showProgress("Loading..");
        interactor.getAllProjects(this);
    }

    @Override
    public void getCoProducerFormOne() {
        view.showProgress("Loading..");
        interactor.getCoProducerFormOne(this);
    }

    @Override
    public void getCoProducerStatus() {
        view.showProgress("Loading..");
        interactor.getCoProducerStatus(this);
    }

    @Override
    public void getFormStatus() {
        view.showProgress("Loading..");
        interactor.getFormStatus(this);
    }

    @Override
    public void getGenre() {
        view.showProgress("Loading..");
        interactor.getGenre(this);
    }

    @Override
    public void getOrderId(OrderRequest loginCredentials) {
        view.showProgress("Loading..");
        // The request object is forwarded as is, with this presenter added as the listener for the
        // reply.
        interactor.getOrderId(loginCredentials,this);
    }

    @Override
    public void getProjectDetails(int id) {
        view.showProgress("Loading..");
        interactor.getProjectDetails(id,this);
    }

    @Override
    public void interestProject(ShortlistProjectRequest interestCredentials) {
        view.showProgress("Loading..");
        interactor.interestProject(interestCredentials,this);
    }

    @Override
    public void movieCommitment(MovieCommitmentRequest commitmentCredentials) {
        view.showProgress("Loading..");
        interactor.movieCommitment(commitmentCredentials,this);
    }

    /**
     * The all-projects request has its own failure callback, separate from the generic
     * onResponseFailure, so the view can tell which call failed.
     */
    @Override
    public void onResponseAllProjectsFailure(String message) {
        view.hideProgress();
        view.onResponseAllProjectsFailure(message);
    }

    @Override
    public void onResponseAllProjectsSuccess(GetAllProjectResponse allProjectsResponse) {
        view.hideProgress();
        view.onResponseAllProjectsSuccess(allProjectsResponse);
    }

    @Override
    public void onResponseFailure(String message) {
        view.hideProgress();
        view.onResponseFailure(message);
    }

    @Override
    public void onResponseProjectDetails(Results result) {
        view.hideProgress();
        view.onResponseProjectDetails(result);
    }

    @Override
    public void onResponseSuccess(String message, String key) {
        view.hideProgress();
        view.onResponseSuccess(message, key);
    }

    @Override
    public void paymentTransaction(TransactionModel loginCredentials) {
        view.showProgress("Loading..");
        interactor.paymentTransaction(loginCredentials,this);
    }

    @Override
    public void removeInterestProject(int id, int id1) {
        view.showProgress("Loading..");
        interactor.removeInterestProject(id,id1,this);
    }

    @Override
    public void submitCoProducerPrimaryForm(PrimaryFormCredentials formCredentials) {
        view.showProgress("Loading..");
        interactor.submitCoProducerPrimaryForm(formCredentials,this);
    }

    @Override
    public void submitCoProducerSecondaryForm(SecondaryFormCredentials formCredentials) {
        view.showProgress("Loading..");
        interactor.submitCoProducerSecondaryForm(formCredentials,this);
    }

    /**
     * Java picks the onResponseSuccess overload from the static type of the argument the
     * interactor passes. Each overload hides progress before forwarding, so the view gets the
     * result after the indicator is gone.
     */
    @Override
    public void onResponseSuccess(String message) {
        view.hideProgress();
        view.onResponseSuccess(message);
    }

    @Override
    public void onResponseSuccess(FormResponseModel model) {
        view.hideProgress();
        view.onResponseSuccess(model);
    }

    @Override
    public void onResponseSuccess(PrimaryFormResponse primaryFormResponse) {
        view.hideProgress();
        view.onResponseSuccess(primaryFormResponse);
    }

    @Override
    public void onResponseSuccess(GenreModelResponse genreModelResponse) {
        view.hideProgress();
        view.onResponseSuccess(genreModelResponse);
    }

    @Override
    public void onResponseSuccess(CoProducerStatusResponse coProducerStatusResponse) {
        view.hideProgress();
        view.onResponseSuccess(coProducerStatusResponse);
    }

}
