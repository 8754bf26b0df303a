package com.obveNix.helper;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Added to a RecyclerView while its list is reloading: it swallows every touch, so no row of the
 * old list can be tapped or scrolled. Removing it gives the touches back.
 */
public class RecyclerDisabler implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning true takes every gesture from its first touch. Neither the rows nor the list's
        // own scrolling see it.
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
