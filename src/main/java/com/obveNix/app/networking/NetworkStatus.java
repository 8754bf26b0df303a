/*
 * Two-state outcome marker with the values SUCCESS and FAILED.
 */
package com.obveNix.app.networking;

public enum NetworkStatus {
    SUCCESS,
    FAILED
}
