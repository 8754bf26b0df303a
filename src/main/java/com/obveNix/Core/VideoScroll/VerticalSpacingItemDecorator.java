/*
 * RecyclerView decoration that gives each item a fixed bottom offset, so rows are spaced by that
 * many pixels.
 */
package com.obveNix.Core.VideoScroll;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given number of pixels below every row of a vertical list.
 */
public class VerticalSpacingItemDecorator extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public VerticalSpacingItemDecorator(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is set, so the last row also gets the gap while top, left and right stay
        // zero.
        outRect.bottom = verticalSpaceHeight;
    }
}
