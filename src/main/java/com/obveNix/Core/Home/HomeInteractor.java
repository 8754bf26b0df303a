/*
 * Contract for sending an FCMModel and reporting the outcome to a HomeListner.
 */
package com.obveNix.Core.Home;

public interface HomeInteractor {
    void sendFCMToken(FCMModel fcmModel,HomeListner listener);
}
