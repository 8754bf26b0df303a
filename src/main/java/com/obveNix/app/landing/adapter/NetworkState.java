/*
 * Package-private enum of three load states: loading, loaded, failed.
 */
package com.obveNix.app.landing.adapter;

enum NetworkState {
    LOADING,
    LOADED,
    FAILED
}
