/*
 * Public-field data holder for a device registration that HomePresenter.sendFCMToken passes on to
 * HomeInteractor.
 */
package com.obveNix.Core.Home;

public class FCMModel {
    public String name;
    public String registration_id;
    public String device_id;
    public boolean active;
    public String type;
}
