/*
 * Draws a track, the selected span and two thumb bars, and maps touches to percentages across the
 * width left after one thumb width on each side. A touch-down grabs the nearer thumb. Moves clamp
 * it against the other thumb and report onSeek, and release reports a last onSeek followed by
 * onSeekStop. setThumbValue is the programmatic path and stays silent, so a host can adjust thumbs
 * inside its own callbacks without looping. Listeners added before the first layout with a real
 * width also get one onCreate per thumb.
 */
package com.obveNix.Core.VideoTrimmer.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obveNix.Core.VideoTrimmer.Interface.OnRangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with two thumbs: index 0 marks the start and index 1 the end of a range. Values are
 * percentages of the bar (0 to 100); the start never passes the end. Every change is reported to
 * the OnRangeSeekBarListeners with the thumb's index and value.
 */
public class RangeSeekBarView extends View {

    public static final int THUMB_START = 0;
    public static final int THUMB_END = 1;

    /**
     * Starts at 0 and 100 until a host or a drag moves the thumbs.
     */
    private final float[] values = {0f, 100f};
    private final List<OnRangeSeekBarListener> listeners = new ArrayList<>();
    private final Paint trackPaint = new Paint();
    private final Paint rangePaint = new Paint();
    private final Paint thumbPaint = new Paint();
    /**
     * Thumb width in pixels (12 dp), which is also the margin at each end of the track.
     */
    private final float thumbWidth;
    /**
     * -1 while no drag is in progress; move, up and cancel events are ignored then.
     */
    private int currentThumb = -1;
    /**
     * Guards the one-time onCreate broadcast.
     */
    private boolean created;

    public RangeSeekBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbWidth = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.DKGRAY);
        rangePaint.setColor(Color.rgb(233, 30, 99));
        thumbPaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    public void addOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves a thumb without telling the listeners; the value is kept inside 0..100 and on its own
     * side of the other thumb.
     */
    public void setThumbValue(int index, float value) {
        // Example: with the thumbs at 30 and 80, setting the end to 20 stores 30, and setting the
        // start to 90 stores 80.
        float low = index == THUMB_START ? 0f : values[THUMB_START];
        float high = index == THUMB_START ? values[THUMB_END] : 100f;
        values[index] = Math.max(low, Math.min(high, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is 48 dp, and the width takes what the parent offers.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fires only on the first layout with a real width. Listeners added afterwards never
        // receive onCreate.
        if (!created && w > 0) {
            created = true;
            for (OnRangeSeekBarListener listener : listeners) {
                listener.onCreate(this, THUMB_START, values[THUMB_START]);
                listener.onCreate(this, THUMB_END, values[THUMB_END]);
            }
        }
    }

    private float usableWidth() {
        // At least 1 pixel, so the percentage maths never divides by zero when the view is
        // narrower than two thumbs.
        return Math.max(1f, getWidth() - 2 * thumbWidth);
    }

    private float positionOf(int index) {
        // Example: a width of 1000 with a 36 px thumb leaves 928 usable, so 50 percent sits at 36
        // + 464 = 500.
        return thumbWidth + usableWidth() * values[index] / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() / 3f;
        float bottom = getHeight() * 2f / 3f;
        canvas.drawRect(thumbWidth, top, getWidth() - thumbWidth, bottom, trackPaint);
        canvas.drawRect(positionOf(THUMB_START), top, positionOf(THUMB_END), bottom, rangePaint);
        // The start thumb is drawn left of its position and the end thumb right of it, so neither
        // covers the selected span.
        canvas.drawRect(positionOf(THUMB_START) - thumbWidth, 0, positionOf(THUMB_START), getHeight(), thumbPaint);
        canvas.drawRect(positionOf(THUMB_END), 0, positionOf(THUMB_END) + thumbWidth, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Inverse of positionOf. It falls outside 0..100 when the finger is beyond the track, and
        // setThumbValue clamps it.
        float value = (event.getX() - thumbWidth) * 100f / usableWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On a tie, for example both thumbs on one spot, the start thumb is grabbed.
                currentThumb = Math.abs(event.getX() - positionOf(THUMB_START)) <= Math.abs(event.getX() - positionOf(THUMB_END))
                        ? THUMB_START : THUMB_END;
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onSeekStart(this, currentThumb, values[currentThumb]);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentThumb < 0) return false;
                setThumbValue(currentThumb, value);
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onSeek(this, currentThumb, values[currentThumb]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentThumb < 0) return false;
                // A cancel keeps the last moved value instead of taking the final coordinate.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setThumbValue(currentThumb, value);
                }
                for (OnRangeSeekBarListener listener : listeners) {
                    // Each listener gets a final onSeek before onSeekStop, so its range is current
                    // when it reacts to the stop.
                    listener.onSeek(this, currentThumb, values[currentThumb]);
                    listener.onSeekStop(this, currentThumb, values[currentThumb]);
                }
                currentThumb = -1;
                // Counts the gesture as a click for accessibility services.
                performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
