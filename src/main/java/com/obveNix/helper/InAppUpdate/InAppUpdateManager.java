package com.obveNix.helper.InAppUpdate;

/**
 * Checks for a newer build and reports to its handler. No app store serves updates to this build,
 * so every check reports that none is available.
 */
public class InAppUpdateManager {

    private final InAppUpdateHandler handler;

    public interface InAppUpdateHandler {
        /**
         * Nothing in this class calls onInAppUpdateError.
         */
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    public InAppUpdateManager(InAppUpdateHandler handler) {
        this.handler = handler;
    }

    public void checkForAppUpdate() {
        // A null handler makes the check do nothing. The status it reports is always "no update".
        if (handler != null) handler.onInAppUpdateStatus(new InAppUpdateStatus(false));
    }
}
