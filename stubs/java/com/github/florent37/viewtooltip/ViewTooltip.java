// Stand-in for ViewTooltip (com.github.florent37:viewtooltip), which no registry here serves.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A speech bubble with a text, drawn over the activity's window above a view, its arrow pointing at
 * the view. It goes when tapped (clickToHide) or after the duration.
 */
public class ViewTooltip {
    private final Activity activity;
    private final View anchor;
    private final Bubble bubble;
    private boolean clickToHide;
    private long duration;
    private int distance;
    private ListenerDisplay listenerDisplay;
    private ListenerHide listenerHide;

    private ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        this.bubble = new Bubble(activity);
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewTooltip corner(int corner) {
        bubble.corner = corner;
        return this;
    }

    public ViewTooltip arrowWidth(int arrowWidth) {
        bubble.arrowWidth = arrowWidth;
        return this;
    }

    public ViewTooltip arrowHeight(int arrowHeight) {
        bubble.arrowHeight = arrowHeight;
        return this;
    }

    public ViewTooltip padding(int left, int top, int right, int bottom) {
        bubble.text.setPadding(left, top, right, bottom);
        return this;
    }

    public ViewTooltip distanceWithView(int distance) {
        this.distance = distance;
        return this;
    }

    public ViewTooltip textColor(int color) {
        bubble.text.setTextColor(color);
        return this;
    }

    public ViewTooltip color(int color) {
        bubble.paint.setColor(color);
        return this;
    }

    /** Only TOP is offered: the bubble sits above the view. */
    public ViewTooltip position(Position position) {
        return this;
    }

    public ViewTooltip text(String text) {
        bubble.text.setText(text);
        return this;
    }

    public ViewTooltip onDisplay(ListenerDisplay listener) {
        listenerDisplay = listener;
        return this;
    }

    public ViewTooltip onHide(ListenerHide listener) {
        listenerHide = listener;
        return this;
    }

    public ViewTooltip show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        bubble.setVisibility(View.INVISIBLE);
        decor.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Placed once both it and the anchor have their sizes.
        bubble.post(() -> {
            int[] anchorAt = new int[2];
            int[] decorAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            decor.getLocationInWindow(decorAt);
            float anchorCentre = anchorAt[0] - decorAt[0] + anchor.getWidth() / 2f;
            float x = Math.max(0, Math.min(decor.getWidth() - bubble.getWidth(), anchorCentre - bubble.getWidth() / 2f));
            bubble.setX(x);
            bubble.setY(anchorAt[1] - decorAt[1] - bubble.getHeight() - distance);
            bubble.arrowX = anchorCentre - x;
            // Appears at once; the library fades the tooltip in and out by default.
            bubble.setVisibility(View.VISIBLE);
            bubble.invalidate();
            if (listenerDisplay != null) {
                listenerDisplay.onDisplay(bubble);
            }
        });
        if (clickToHide) {
            bubble.setOnClickListener(v -> close());
        }
        if (duration > 0) {
            bubble.postDelayed(this::close, duration);
        }
        return this;
    }

    private void close() {
        if (bubble.getParent() == null) {
            return;
        }
        ((ViewGroup) bubble.getParent()).removeView(bubble);
        if (listenerHide != null) {
            listenerHide.onHide(bubble);
        }
    }

    public enum Position {
        TOP
    }

    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    /** The bubble: a rounded box in the chosen colour holding the text, and its arrow below. */
    static class Bubble extends FrameLayout {
        final TextView text;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Path path = new Path();
        int corner;
        int arrowWidth;
        int arrowHeight;
        float arrowX;

        Bubble(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.BLACK);
            text = new TextView(context);
            text.setTextColor(Color.WHITE);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), text.getMeasuredHeight() + arrowHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float boxBottom = getHeight() - arrowHeight;
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), boxBottom), corner, corner, Path.Direction.CW);
            float tip = Math.max(arrowWidth / 2f, Math.min(getWidth() - arrowWidth / 2f, arrowX));
            path.moveTo(tip - arrowWidth / 2f, boxBottom);
            path.lineTo(tip, getHeight());
            path.lineTo(tip + arrowWidth / 2f, boxBottom);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
