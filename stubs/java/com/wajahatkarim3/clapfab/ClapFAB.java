// Stand-in for ClapFAB (com.wajahatkarim3:ClapFAB), which no registry here serves.
package com.wajahatkarim3.clapfab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round button showing its clap count. Each tap adds one clap, up to MAX_CLAPS, and tells the
 * listener the new count and whether the maximum is reached.
 */
public class ClapFAB extends View {
    private static final int MAX_CLAPS = 50;
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int clapCount;
    private OnClapListener clapListener;

    public ClapFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setColor(Color.rgb(0xFF, 0x8F, 0x00));
        label.setColor(Color.WHITE);
        label.setTextAlign(Paint.Align.CENTER);
        label.setFakeBoldText(true);
        setClickable(true);
    }

    public void setClapCount(int count) {
        clapCount = Math.max(0, Math.min(MAX_CLAPS, count));
        invalidate();
    }

    public void setClapListener(OnClapListener listener) {
        clapListener = listener;
    }

    @Override
    public boolean performClick() {
        // A tap here only raises the number and redraws; the library's button also plays its clap
        // animation, which this stub leaves out.
        setClapCount(clapCount + 1);
        if (clapListener != null) {
            clapListener.onFabClapped(this, clapCount, clapCount == MAX_CLAPS);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circle);
        label.setTextSize(radius * 0.7f);
        canvas.drawText(String.valueOf(clapCount), getWidth() / 2f,
                getHeight() / 2f - (label.descent() + label.ascent()) / 2, label);
    }

    public interface OnClapListener {
        void onFabClapped(ClapFAB view, int count, boolean maxReached);
    }
}
