// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar showing how much of the media is played and how much is loaded. Nothing gives the
 * stand-in a position or duration, so it draws the empty track.
 */
public class DefaultTimeBar extends View {
    private static final int UNPLAYED_COLOR = 0x33FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + barHeight * 4;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = (getHeight() - barHeight) / 2;
        paint.setColor(UNPLAYED_COLOR);
        canvas.drawRect(left, top, right, top + barHeight, paint);
    }
}
