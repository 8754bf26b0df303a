/*
 * Callback interface that receives a time, a maximum and a float scale.
 */
package com.obveNix.Core.VideoTrimmer.Interface;

public interface OnProgressVideoListener {
    void updateProgress(int time, int max, float scale);
}
