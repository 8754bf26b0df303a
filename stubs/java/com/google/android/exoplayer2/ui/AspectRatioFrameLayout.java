// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame that takes the video's aspect ratio, fitted into its space the way the resize mode says. */
public class AspectRatioFrameLayout extends FrameLayout {
    /** The whole picture shows inside the space, with bars where the ratios differ. */
    public static final int RESIZE_MODE_FIT = 0;
    /** The width fills the space; the height follows the picture's ratio. */
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    /** The picture covers the whole space; what overflows is cut off. */
    public static final int RESIZE_MODE_ZOOM = 4;

    private int resizeMode = RESIZE_MODE_FIT;
    private float aspectRatio;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    /** Width over height of the picture; 0 while it is unknown, when the frame fills its space. */
    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (aspectRatio <= 0 || width == 0 || height == 0) {
            return;
        }
        float spaceRatio = (float) width / height;
        if (Math.abs(aspectRatio / spaceRatio - 1) < 0.01f) {
            return;
        }
        boolean wider = aspectRatio > spaceRatio;
        // Other modes fall to fit here. In ExoPlayer, fill (3) keeps the measured size and fixed
        // height (2) sets the width.
        if (resizeMode == RESIZE_MODE_FIXED_WIDTH) {
            height = Math.round(width / aspectRatio);
        } else if (resizeMode == RESIZE_MODE_ZOOM) {
            if (wider) {
                width = Math.round(height * aspectRatio);
            } else {
                height = Math.round(width / aspectRatio);
            }
        } else if (wider) {
            height = Math.round(width / aspectRatio);
        } else {
            width = Math.round(height * aspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
