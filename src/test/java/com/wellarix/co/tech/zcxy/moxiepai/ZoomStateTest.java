package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.View;

import image.zoom.ZoomMatrixState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The zoom state through its public calls: zoom within the limits, pan within the content. */
@RunWith(RobolectricTestRunner.class)
public class ZoomStateTest {

    @Test
    public void zoomAndPanStayWithinTheLimits() {
        View view = new View(RuntimeEnvironment.getApplication());
        ZoomMatrixState state = new ZoomMatrixState();
        state.setViewSize(720, 500);
        state.setMaxScaleX(3);
        state.setMaxScaleY(3);
        assertEquals(720, state.getWidth(), 0);
        assertTrue(state.isAtMinScale());

        Matrix m = new Matrix();
        state.scaleMatrixAround(5, 2, 0, 0, m);
        state.applyMatrix(m, view, true);
        assertEquals(3, state.getScaleX(), 0);        // clamped to the maximum
        assertEquals(2, state.getScaleY(), 0);
        assertFalse(state.canZoomInX());
        assertTrue(state.canZoomInY());

        state.translateTo(new float[] {200, 0}, view);
        assertEquals(-200, state.transX, 0);
        state.translateTo(new float[] {5000, 0}, view);
        assertEquals(-720 * 2, state.transX, 0);      // no further than the zoomed content's right edge

        state.scaleMatrixAround(0.1f, 0.1f, 0, 0, m);
        state.applyMatrix(m, view, false);
        assertTrue(state.isAtMinScale());             // never below the unscaled size
        assertEquals(0, state.transX, 0);

        state.setMaxOffsetX(10);                       // dp: a little overscroll allowed at the edges
        state.translateTo(new float[] {-1000, 0}, view);
        assertEquals(10 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density,
                state.transX, 0.001);
    }
}
