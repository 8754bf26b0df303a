/*
 * Forces every scroll to take the fixed time in mScrollDuration, whatever duration the caller asks
 * for. Both startScroll overloads forward to the five-argument super call with that value.
 */
package com.obveNix.helper;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {
    /**
     * This is a Scroller duration, so the value is in milliseconds.
     */
    private int mScrollDuration = 1000;


    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override

    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

}
