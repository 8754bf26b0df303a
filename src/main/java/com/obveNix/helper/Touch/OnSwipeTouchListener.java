/*
 * Turns raw touch events on a view into swipe callbacks. onTouch hands every event to a
 * GestureDetector, whose inner listener sorts each fling by the travel between its start and end
 * points. It then calls one of the empty hook methods, which callers override, usually in an
 * anonymous subclass.
 */
package com.obveNix.helper.Touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context c) {
        // The inner listener is not static, so its hook calls reach this object and any subclass
        // overrides.
        gestureDetector = new GestureDetector(c, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result tells the view whether the event was consumed; since onDown
        // returns true, each press is consumed.
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Minimum travel in pixels along the larger axis, and minimum fling speed in pixels per
         * second, for a fling to count as a swipe.
         */
        private static final int SWIPE_DISTANCE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            onDownTouch();
            // Returning true from onDown means the detector claims the gesture, so
            // onFling can fire; onDownTouch still runs on every press.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The axis with the larger travel wins, and equal travel goes to the vertical
                // branch. Example: diffX 150, diffY 30 and velocityX 500 call onSwipeRight; diffX
                // 80 passes no threshold and returns false.
                if (Math.abs(diffX) > Math.abs(diffY)) {// horizontal swipe
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {// go right or left
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }

                } //vertical swipe, up or down
                else if (Math.abs(diffY) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a positive diffY is a swipe toward the bottom.
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }// end of gesture

    /**
     * Empty hooks for subclasses to override; a hook left empty makes its gesture do nothing.
     */
    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onDownTouch() {
    }


}
