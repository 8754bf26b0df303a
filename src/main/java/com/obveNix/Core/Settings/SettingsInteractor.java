package com.obveNix.Core.Settings;

import com.obveNix.Core.ForgotPassword.ForgotPasswordModel;

/**
 * Settings requests; each reports its outcome to the given listener.
 */
public interface SettingsInteractor {

    /**
     * The settings screen puts the same hash in both password1 and password2.
     */
    void changeUserPassword(ForgotPasswordModel model, SettingsListner listener);

    void getBlockedList(SettingsListner listener);

    void logout(SettingsListner listener);

    void unBlockUser(String id, SettingsListner listener);
}
