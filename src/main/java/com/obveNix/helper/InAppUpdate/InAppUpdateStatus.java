package com.obveNix.helper.InAppUpdate;

/**
 * What a check for a newer build of the app found.
 */
public class InAppUpdateStatus {

    private final boolean updateAvailable;

    /**
     * The value is fixed here and never changes afterwards.
     */
    public InAppUpdateStatus(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }
}
