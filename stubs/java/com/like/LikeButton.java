// Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no registry here serves.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A heart: filled red when liked, grey outline when not. A tap turns it over and tells the
 * listener; setLiked only shows a state and tells no one.
 */
public class LikeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        invalidate();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    @Override
    public boolean performClick() {
        // A tap switches state at once with no animation, unlike the library's button, which plays
        // a burst of dots and circles when it becomes liked.
        setLiked(!liked);
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * stroke;
        if (side <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2;
        heart.reset();
        heart.moveTo(left + side / 2, top + side);
        heart.cubicTo(left - side * 0.1f, top + side * 0.55f, left + side * 0.05f, top, left + side / 2, top + side * 0.28f);
        heart.cubicTo(left + side * 0.95f, top, left + side * 1.1f, top + side * 0.55f, left + side / 2, top + side);
        heart.close();
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        // Colours are fixed here, while the library lets the layout choose its like and unlike
        // drawables.
        paint.setColor(liked ? Color.rgb(0xE5, 0x39, 0x35) : Color.GRAY);
        canvas.drawPath(heart, paint);
    }
}
