// Stand-in for CircleProgress's DonutProgress (com.github.lzyzsd:circleprogress), which no registry
// here serves.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top as the progress (0 to 100) grows, the percent in the middle. */
public class DonutProgress extends View {
    private static final float MAX = 100f;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        // The XML attributes are not read here, so every colour and size is fixed, while
        // DonutProgress reads its donut_ attributes.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(8 * density);
        track.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        done.setStyle(Paint.Style.STROKE);
        done.setStrokeWidth(8 * density);
        done.setColor(Color.rgb(0x42, 0x85, 0xF4));
        label.setColor(Color.rgb(0x42, 0x85, 0xF4));
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(16 * density);
    }

    public void setProgress(float progress) {
        // Values are clamped to 0..100 here, so 150 shows 100%; DonutProgress keeps the remainder
        // by its max instead (150 shows 50%) and does not raise negative values.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2 + inset;
        float top = (getHeight() - side) / 2 + inset;
        ring.set(left, top, left + side - 2 * inset, top + side - 2 * inset);
        canvas.drawArc(ring, 0, 360, false, track);
        canvas.drawArc(ring, -90, 360 * progress / MAX, false, done);
        String percent = (progress == (int) progress ? String.valueOf((int) progress) : String.valueOf(progress)) + "%";
        canvas.drawText(percent, getWidth() / 2f, getHeight() / 2f - (label.descent() + label.ascent()) / 2, label);
    }
}
