/*
 * Declares a single callback that receives a time in milliseconds.
 */
package com.obveNix.Core.SegmentProgress;

public interface ProgressBarListener {
    void TimeinMill(long timeInMill);
}
