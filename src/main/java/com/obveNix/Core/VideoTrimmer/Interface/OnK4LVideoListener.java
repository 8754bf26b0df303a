/*
 * Callback interface with one argument-free notification, onVideoPrepared.
 */
package com.obveNix.Core.VideoTrimmer.Interface;

public interface OnK4LVideoListener {
    void onVideoPrepared();
}
