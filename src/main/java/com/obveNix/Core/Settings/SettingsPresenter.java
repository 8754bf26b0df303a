/*
 * Requests the settings screen can issue; the implementation forwards each one to the network
 * layer.
 */
package com.obveNix.Core.Settings;

import com.obveNix.Core.ForgotPassword.ForgotPasswordModel;

public interface SettingsPresenter {
    void changeUserPassword(ForgotPasswordModel model);
    void getBlockedList();
    void logout();
    void unBlockUser(String id);

}
