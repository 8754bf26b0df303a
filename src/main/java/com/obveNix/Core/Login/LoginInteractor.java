package com.obveNix.Core.Login;

import com.obveNix.Core.Settings.DeactivateModel;

/**
 * Each call reports its outcome through the given listener.
 */
public interface LoginInteractor {

    /**
     * The outcome arrives later through the listener, never as a return value.
     */
    void userLogin(LoginModel loginModel, LoginListner listener);

    void deActivateAccount(DeactivateModel deactivateModel, LoginListner listener);
}
