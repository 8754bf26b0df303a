package com.obveNix.helper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that can be zoomed with a pinch gesture and panned by dragging.
 * Can be used in the same way as an ImageView.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Single matrix for the drawable: it holds the fit-to-view scale plus all pinch zoom and drag
     * offsets, and is passed to setImageMatrix again after every change.
     */
    Matrix imageMatrix;

    // Detects pinch-zoom gestures
    ScaleGestureDetector scaleDetector;

    /**
     * DOUBLETAP is set on ACTION_DOWN and is the only state in which a move pans the image; SCALE,
     * set when a pinch starts, stops panning until the next ACTION_DOWN.
     */
    int touchState = NONE;
    PointF lastTouch = new PointF();
    PointF startTouch = new PointF();

    // Width of the ImageView
    int viewWidth;

    // Height of the ImageView
    int viewHeight;
    /**
     * Reused buffer for Matrix.getValues, so fixTrans allocates nothing per call.
     */
    float[] matrixValues;

    /**
     * Size of the drawable as fitted at zoom 1; multiply by zoom for its current on-screen size.
     * Set only in onMeasure while zoom is 1, so it stays 0 until a drawable with nonzero size has
     * been measured.
     */
    protected float contentWidth;
    protected float contentHeight;
    // Minimum zoom value
    float minZoom = 1.0f;

    // Maximum zoom value, with a default of 3
    float maxZoom = 3f;
    /**
     * Pinch zoom relative to the fitted size, kept within minZoom..maxZoom by onScale.
     */
    float zoom = 1f;
    int lastMeasuredHeight;
    private static final int NONE = 0;
    private static final int DOUBLETAP = 1;
    private static final int SCALE = 2;

    public TouchImageView(Context context) {
        super(context);
        sharedConstructing(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructing(context);
    }

    /**
     * Sets max zoom amount.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    private void sharedConstructing(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        imageMatrix = new Matrix();
        matrixValues = new float[9];
        // MATRIX scale type makes ImageView draw with imageMatrix; other scale types would ignore
        // it.
        setImageMatrix(imageMatrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees each event first, so onScaleBegin can switch touchState to
                // SCALE before the move handling below runs.
                scaleDetector.onTouchEvent(event);
                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(curr);
                        startTouch.set(lastTouch);
                        touchState = DOUBLETAP;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (touchState == DOUBLETAP) {
                            float deltaX = curr.x - lastTouch.x;
                            float deltaY = curr.y - lastTouch.y;
                            // A drag delta is zeroed on an axis where the scaled content fits in
                            // the view, so that axis stays where the fit placed it.
                            float fixTransX = getFixDragTrans(deltaX, viewWidth,
                                    contentWidth * zoom);
                            float fixTransY = getFixDragTrans(deltaY, viewHeight,
                                    contentHeight * zoom);
                            imageMatrix.postTranslate(fixTransX, fixTransY);
                            // Clamp after translating so the content edge cannot be dragged inside
                            // the view bounds.
                            fixTrans();
                            lastTouch.set(curr.x, curr.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchState = NONE;
                        // A release within 3 px of the down point on both axes counts as a click;
                        // casting to int truncates, so a 2.9 px move counts as 2.
                        int xDiff = (int) Math.abs(curr.x - startTouch.x);
                        int yDiff = (int) Math.abs(curr.y - startTouch.y);
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;

                    // Lifting one finger of a pinch ends panning, so the remaining finger does not
                    // move the image until a new ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP:
                        touchState = NONE;
                        break;
                }

                // Reapply and redraw after every event, including events that leave the matrix
                // unchanged.
                setImageMatrix(imageMatrix);
                invalidate();
                // Returning true from onTouch on ACTION_DOWN is what delivers the rest of the
                // gesture to this listener.
                return true; // indicate event was handled
            }

        });
    }

    /**
     * Performs boundary checking and fixes the image matrix if it
     * is out of bounds.
     */
    void fixTrans() {
        imageMatrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float fixTransX = getFixTrans(transX, viewWidth, contentWidth * zoom);
        float fixTransY = getFixTrans(transY, viewHeight, contentHeight * zoom);
        if (fixTransX != 0 || fixTransY != 0) {
            imageMatrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * Returns the drag delta, or 0 when the content fits inside the view
     * in that direction and so must not be dragged.
     */
    float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    /**
     * Gets the translation necessary to return the image
     * for the given Matrix to it's appropriate bounds.
     *
     * @param trans the magnitude of the translation
     * @param viewSize      the length of the view in the direction of translation
     * @param contentSize   the length of the content in the direction of translation
     * @return the amount of the translation necessary to return
     * the image for the given Matrix to it's appropriate bounds.
     */
    float getFixTrans(float trans, float viewSize, float contentSize) {
        // Allowed range of translation: if the content is larger, trans must lie in [view -
        // content, 0]. Example: view 1000, content 1500 gives [-500, 0], so trans -600 returns
        // +100.
        float minTrans, maxTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;

        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    /**
     * Records the view size and, while not zoomed, fits the drawable
     * into the view and centers it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Refit only for a nonzero size; lastMeasuredHeight is updated before the drawable check,
        // so a pass that returns early is not retried for the same height.
        if ((lastMeasuredHeight != viewWidth || lastMeasuredHeight != viewHeight) && viewWidth != 0 && viewHeight != 0) {
            lastMeasuredHeight = viewHeight;
            // While zoomed in, remeasuring only reclamps; it does not reset the fit.
            if (zoom == 1) {
                Drawable drawable = getDrawable();
                // Check if drawable is empty
                if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                    return;
                }
                // Get image dimensions
                int drawableWidth = drawable.getIntrinsicWidth();
                int drawableHeight = drawable.getIntrinsicHeight();

                float scaleX = (float) viewWidth / drawableWidth;
                float scaleY = (float) viewHeight / drawableHeight;
                // The smaller ratio fits the whole image. Example: view 1080x1920, drawable
                // 2000x1000 gives scale 0.54 and content 1080x540, leaving (1920 - 540) / 2 = 690
                // px above and below.
                float scale = Math.min(scaleX, scaleY);

                // Center the image
                imageMatrix.setScale(scale, scale);
                float redundantYSpace = (float) viewHeight - (scale * (float) drawableHeight);
                float redundantXSpace = (float) viewWidth - (scale * (float) drawableWidth);
                redundantYSpace /= (float) 2;
                redundantXSpace /= (float) 2;

                imageMatrix.postTranslate(redundantXSpace, redundantYSpace);
                contentWidth = viewWidth - 2 * redundantXSpace;
                contentHeight = viewHeight - 2 * redundantYSpace;
                setImageMatrix(imageMatrix);
            }
            fixTrans();
        }
    }

    /**
     * Listener for the scale gesture
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchState = SCALE;
            return true; // indicate event was handled
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float newScale = detector.getScaleFactor();

            // Clamp and rescale the step. Example: zoom 2.8, factor 1.2 gives 3.36, which is
            // capped at 3, so the matrix is scaled by 3 / 2.8 ≈ 1.071.
            float origZoom = zoom;
            zoom *= newScale;
            if (zoom > maxZoom) {
                zoom = maxZoom;
                newScale = maxZoom / origZoom;
            } else if (zoom < minZoom) {
                zoom = minZoom;
                newScale = minZoom / origZoom;
            }

            // While either axis fits inside the view, scale about the view centre
            // (integer-divided), otherwise about the pinch focus.
            if (contentWidth * zoom <= viewWidth || contentHeight * zoom <= viewHeight)
                    imageMatrix.postScale(newScale, newScale, viewWidth / 2, viewHeight / 2);
            else
                imageMatrix.postScale(newScale, newScale, detector.getFocusX(), detector.getFocusY());

            fixTrans();
            return true;
        }
    }
}
