/*
 * Opens FullViewActivity with a "BANNER_URL" extra on TestSupport.server()'s address and waits
 * until Picasso has put its drawable in place. It then drives TouchImageView with hand-built
 * MotionEvents. It checks the zoom factor of a pinch, the offset a one-finger drag adds to the
 * image matrix, and that tapping llBack finishes the activity.
 */
package com.bellerel;

import static com.bellerel.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bellerel.utils.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullViewActivityTest {

    @Test
    public void showsThePictureZoomsWithAPinchMovesWithADragAndGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullViewActivity.class)
                .putExtra("BANNER_URL", TestSupport.server().address() + "/media/banner1.png");
        FullViewActivity full = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        TouchImageView image = full.imgBanner;
        // Waiting for Picasso's drawable means the layout has fitted the picture before the
        // baseline matrix is read.
        idleUntil(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        // The fitted MSCALE_X is the baseline; zoomed values are checked as multiples of it.
        float fitted = values(image)[Matrix.MSCALE_X];
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // Shifting index 1 into the action marks pointer 1 as the one going down; this also ends
        // TouchImageView's drag until all fingers lift.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 300);
        touch(image, MotionEvent.ACTION_MOVE, 50, 50, 350, 350);
        touch(image, MotionEvent.ACTION_MOVE, 0, 0, 400, 400);
        touch(image, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 400, 400);
        touch(image, MotionEvent.ACTION_UP, 0, 0);
        float[] zoomed = values(image);
        // The first move starts the pinch; the second takes the fingers from 300 to 400 px apart.
        assertEquals(fitted * 4 / 3, zoomed[Matrix.MSCALE_X], 0.01f);

        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // Moving from (100,100) to (130,90) must shift the matrix by +30 in x and -10 in y. The
        // drag applies only because the pinch left scale above 1.
        touch(image, MotionEvent.ACTION_MOVE, 130, 90);
        touch(image, MotionEvent.ACTION_UP, 130, 90);
        float[] moved = values(image);
        assertEquals(zoomed[Matrix.MTRANS_X] + 30, moved[Matrix.MTRANS_X], 0.01f);
        assertEquals(zoomed[Matrix.MTRANS_Y] - 10, moved[Matrix.MTRANS_Y], 0.01f);

        full.llBack.performClick();
        assertTrue(full.isFinishing());
    }

    private static float[] values(TouchImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values;
    }

    /** Sends a touch event with one pointer per (x, y) pair. */
    private static void touch(TouchImageView image, int action, float... xy) {
        // Values are read as x, y pairs, so an odd trailing value is ignored. Example: (0, 0, 400,
        // 400) gives pointer 0 at (0,0) and pointer 1 at (400,400).
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
