/*
 * Callback contract the interactor reports to: progress hooks, an error hook, two
 * onResponseSuccess overloads told apart by argument type, a block-success hook and a failure
 * hook.
 */
package com.obveNix.Core.Settings;

import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Settings.Model.BlockUserData;
import com.obveNix.app.model.BaseResponse;

public interface SettingsListner {

    void showProgress(String msg);
    void hideProgress();
    void retrofitError(String error);

    void onResponseSuccess(BaseResponse<BlockUserData> baseResponse);
    void onResponseSuccess(String msg);
    void onBlockSuccess(BaseResponse<BlockedUser> msg);
    void onResponseFailure(String msg);
}
