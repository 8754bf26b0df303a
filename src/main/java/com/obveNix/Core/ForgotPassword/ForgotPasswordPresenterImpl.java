/*
 * Sits between a ForgotPasswordView and the interactor, and passes itself to every interactor call
 * as the listener. Each public request shows progress on the view and then forwards the model.
 * Each outcome callback hides progress on the view and relays the message.
 */
package com.obveNix.Core.ForgotPassword;

public class ForgotPasswordPresenterImpl implements ForgotPasswordPresenter,
        ForgotPasswordListner{

    ForgotPasswordView view;
    ForgotPasswordInteractor interactor;

    public ForgotPasswordPresenterImpl(ForgotPasswordView view){
        this.view = view;
        // The presenter builds its own interactor, so every presenter has a separate one and none
        // can be supplied from outside.
        interactor = new ForgotPasswordInteractorImpl();
    }

    @Override
    public void forgotPwdEmailSend(ForgotPasswordModel forgotPasswordModel){
        view.showProgress("Loading...");
        interactor.forgotPwdEmailSend(forgotPasswordModel,this);
    }

    @Override
    public void forgotPwdMobileSend(ForgotPasswordModel forgotPasswordModel){
        view.showProgress("Loading...");
        interactor.forgotPwdMobileSend(forgotPasswordModel,this);
    }

    @Override
    public void verifyOtpEmail(ForgotPasswordModel forgotPasswordModel){
        view.showProgress("Loading...");
        interactor.verifyOtpEmail(forgotPasswordModel,this);
    }

    @Override
    public void verifyOtp(ForgotPasswordModel forgotPasswordModel){
        view.showProgress("Loading...");
        interactor.verifyOtp(forgotPasswordModel,this);
    }

    @Override
    public void changePassword(ForgotPasswordModel forgotPasswordModel){
        view.showProgress("Loading...");
        interactor.changePassword(forgotPasswordModel,this);
    }

    @Override
    public void changePasswordEmail(ForgotPasswordModel forgotPasswordModel){
        view.showProgress("Loading...");
        interactor.changePasswordEmail(forgotPasswordModel,this);
    }
    
    @Override
    public void retrofitError(String message){
        // Progress is always hidden; a null message is passed on as an empty one.
        view.hideProgress();
        if(message != null){
            view.retrofitError(message);
        } else {
            view.retrofitError("");
        }
    }
    
    /**
     * Calls from the interactor to these methods do nothing; the view's progress is shown by the
     * request methods and hidden by the outcome callbacks.
     */
    @Override
    public void showProgress(String message) { }

    @Override
    public void hideProgress() { }

    /**
     * The message is passed on as is, null included, unlike in retrofitError.
     */
    @Override
    public void onResponseFailure(String message) {
        view.hideProgress();
        view.onResponseFailure(message);

    }

    @Override
    public void onResponseSuccess(String message) {
        view.hideProgress();
        view.onResponseSuccess(message);
    }
}
