/*
 * Screen-side entry points for logging in and deactivating an account, each starting one network
 * request.
 */
package com.obveNix.Core.Login;

import com.obveNix.Core.Settings.DeactivateModel;

/**
 * The Interface LoginPresenter.
 */
public interface LoginPresenter {

    void userLogin(LoginModel loginModel);

    void deActivateAccount(DeactivateModel deactivateModel);
}
