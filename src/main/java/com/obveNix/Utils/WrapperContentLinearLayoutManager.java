package com.obveNix.Utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * A LinearLayoutManager for lists whose data can change under a running layout (a page arriving
 * while rows are laid out): the inconsistency RecyclerView then reports is logged and the layout
 * is retried on the next pass instead of ending the app.
 */
public class WrapperContentLinearLayoutManager extends LinearLayoutManager {

    public WrapperContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught, the kind RecyclerView throws on an
        // inconsistency. Any other exception from the layout still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e, "RecyclerView data changed during layout");
        }
    }
}
