/*
 * Entry point a home screen uses to send an FCMModel.
 */
package com.obveNix.Core.Home;

public interface HomePresenter {
    void sendFCMToken(FCMModel fcmModel);
}
