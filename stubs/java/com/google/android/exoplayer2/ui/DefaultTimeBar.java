// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.C;

/** A bar showing how much of the media is played and how much is loaded. */
public class DefaultTimeBar extends View {
    private static final int PLAYED_COLOR = 0xFFFFFFFF;
    private static final int BUFFERED_COLOR = 0x66FFFFFF;
    private static final int UNPLAYED_COLOR = 0x33FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    private long position;
    private long bufferedPosition;
    private long duration = C.TIME_UNSET;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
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
        int bottom = top + barHeight;
        paint.setColor(UNPLAYED_COLOR);
        canvas.drawRect(left, top, right, bottom, paint);
        if (duration == C.TIME_UNSET || duration <= 0) {
            return;
        }
        paint.setColor(BUFFERED_COLOR);
        canvas.drawRect(left, top, xOf(bufferedPosition, left, right), bottom, paint);
        paint.setColor(PLAYED_COLOR);
        canvas.drawRect(left, top, xOf(position, left, right), bottom, paint);
    }

    private float xOf(long time, int left, int right) {
        return left + (right - left) * Math.min(1f, Math.max(0f, (float) time / duration));
    }
}
