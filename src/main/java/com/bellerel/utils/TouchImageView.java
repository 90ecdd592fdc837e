/*
 * Routes every touch first to a ScaleGestureDetector, then tracks a one-finger drag; both edit the
 * one Matrix that becomes the image matrix. The first pinch copies the matrix the layout's scale
 * type drew and switches to MATRIX mode, so later gestures build on the fitted picture. scale is
 * the zoom relative to that fit.
 */
package com.bellerel.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView that zooms its picture with a pinch (up to MAX_SCALE times the fitted size) and
 * moves it with a drag while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private boolean dragging;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so scale stays between 1 and MAX_SCALE. Example: at scale 3, a
                // detector factor of 2 is cut to 4/3, giving 4. At scale 1, a factor of 0.5 is
                // raised to 1, so the picture never shrinks below its fitted size.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                takeMatrix();
                // Scaling around the focus point keeps the spot between the fingers fixed on
                // screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** The first gesture starts from the fitted picture that the layout's scale type drew. */
    private void takeMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger makes it a pinch until all fingers are lifted.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Zoomed means a pinch has already taken the matrix over.
                if (dragging && scale > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                break;
        }
        // Stored after every event, so each move translates by the distance since the previous
        // event, not since the finger went down.
        last.set(event.getX(), event.getY());
        return true;
    }
}
