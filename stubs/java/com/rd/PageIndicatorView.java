// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of the nearest ViewPager (the first one found among this view's parents'
 * children, going outwards), the current page's dot filled. It follows the pager's page changes,
 * adapter swaps and data changes.
 */
public class PageIndicatorView extends View {
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final DataSetObserver pagesChanged = new DataSetObserver() {
        @Override
        public void onChanged() {
            follow();
        }
    };
    private final ViewPager.SimpleOnPageChangeListener pageChanged = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            follow();
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChanged = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            watch(oldAdapter, newAdapter);
            follow();
        }
    };
    private ViewPager pager;
    private PagerAdapter adapter;
    private int count;
    private int selected;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent parent = getParent(); pager == null && parent instanceof ViewGroup; parent = parent.getParent()) {
            pager = findPager((ViewGroup) parent);
        }
        if (pager != null) {
            pager.addOnPageChangeListener(pageChanged);
            pager.addOnAdapterChangeListener(adapterChanged);
            watch(null, pager.getAdapter());
            follow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageChanged);
            pager.removeOnAdapterChangeListener(adapterChanged);
            watch(adapter, null);
            pager = null;
        }
        super.onDetachedFromWindow();
    }

    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
        }
        return null;
    }

    private void watch(PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(pagesChanged);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(pagesChanged);
        }
    }

    private void follow() {
        count = adapter == null ? 0 : adapter.getCount();
        selected = pager == null ? 0 : pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(count, 1) * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = radius * 4;
        float x = (getWidth() - count * step) / 2 + step / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++, x += step) {
            // Colours, the 4dp radius and the enlargement of the selected dot are fixed here, with
            // no animation between pages; the library reads colours, radius and animation type
            // from its attributes.
            dot.setColor(i == selected ? Color.rgb(0xE9, 0x1E, 0x63) : Color.rgb(0xBD, 0xBD, 0xBD));
            canvas.drawCircle(x, y, i == selected ? radius * 1.25f : radius, dot);
        }
    }
}
