/*
 * Keeps the pan-and-zoom state for content shown in a view: a base matrix, the rectangle the
 * content fills inside the view, per-axis scale limits and padding slack. computeScaleMatrix and
 * moveTo build candidate matrices from baseMatrix. applyMatrix copies a candidate in, clamps it
 * with constrainMatrix and caches the accepted scale and translation. The zoom and edge queries
 * read those cached fields and displayRect, so they reflect only the latest clamp.
 */
package ui.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ImageTransform {
    public final Matrix baseMatrix = new Matrix();
    /**
     * getDisplayRect returns this same instance rather than a copy. Its right and bottom sides are
     * stored as offsets from viewWidth and viewHeight through setRectFromOffsets.
     */
    public RectF displayRect = new RectF();
    public float viewWidth = 0;
    public float viewHeight = 0;

    public float minScaleY = 1;
    public float maxScaleY = Float.MAX_VALUE;

    /**
     * Takes minScaleY's starting value once, at construction; later changes to one axis's limits
     * never reach the other axis.
     */
    public float minScaleX = minScaleY;
    public float maxScaleX = maxScaleY;
    /**
     * Written by constrainMatrix; it is not refreshed when baseMatrix is changed directly through
     * getBaseMatrix.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;

    public float transX = 0;
    public float transY = 0;

    /**
     * Slack that constrainMatrix adds to its translation limits, letting content be dragged this
     * far past its edges.
     */
    public float horizontalPadding = 0f;
    public float verticalPadding = 0f;

    /**
     * Scratch matrix that moveTo reuses, so no matrix is allocated per move.
     */
    public Matrix tempMatrix = new Matrix();

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public RectF getDisplayRect() {
        return displayRect;
    }

    public float getRectLeft() {
        return displayRect.left;
    }

    public float getRectWidth() {
        return displayRect.width();
    }

    public float getRectHeight() {
        return displayRect.height();
    }

    public FloatPoint getCenter() {
        return FloatPoint.of(displayRect.centerX(), displayRect.centerY());
    }

    public float getDisplayLeft() {
        return displayRect.left;
    }

    public float getDisplayTop() {
        return displayRect.top;
    }

    /**
     * Keeps the distance from the rect to every view edge fixed across a resize by reading the
     * offsets before the size changes. Example: width 200 with right at 180 gives an offset of 20,
     * and resizing to 300 moves right to 280.
     */
    public void setViewSize(float w, float h) {
        float l = getDisplayLeft();
        float t = getDisplayTop();
        float r = getRightOffset();
        float b = getBottomOffset();
        viewHeight = h;
        viewWidth = w;
        setRectFromOffsets(l, t, r, b);
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setHorizontalPadding(float padding) {
        this.horizontalPadding = DisplayUnits.toPixels(padding);
    }

    public void setVerticalPadding(float padding) {
        this.verticalPadding = DisplayUnits.toPixels(padding);
    }

    public float getMinRectSide() {
        return java.lang.Math.min(displayRect.width(), displayRect.height());
    }

    /**
     * Negative when the rect overhangs the view's right edge.
     */
    public float getRightOffset() {
        return viewWidth - displayRect.right;
    }

    public float getBottomOffset() {
        return viewHeight - displayRect.bottom;
    }

    public void setRectFromOffsets(float l, float t, float r, float b) {
        displayRect.set(l, t, viewWidth - r, viewHeight - b);
    }

    public float getRectRight() {
        return displayRect.right;
    }

    public float getRectTop() {
        return displayRect.top;
    }

    public float getRectBottom() {
        return displayRect.bottom;
    }

    /**
     * Zero means no upper limit. The new limit is applied to baseMatrix at once, which also
     * refreshes the cached scale and translation.
     */
    public void setMaxScaleX(float v) {
        maxScaleX = v == 0 ? Float.MAX_VALUE : v;
        constrainMatrix(baseMatrix, displayRect);
    }

    public void setMaxScaleY(float v) {
        maxScaleY = v == 0 ? Float.MAX_VALUE : v;
        constrainMatrix(baseMatrix, displayRect);
    }

    public boolean hasNoPadding() {
        return horizontalPadding <= 0 && verticalPadding <= 0;
    }

    /**
     * Values below 1 are raised to 1, so clamping never shrinks content below its base size.
     */
    public void setMinScaleX(float v) {
        minScaleX = v < 1f ? 1f : v;
        constrainMatrix(baseMatrix, displayRect);
    }

    public void setMinScaleY(float v) {
        minScaleY = v < 1f ? 1f : v;
        constrainMatrix(baseMatrix, displayRect);
    }


    /**
     * The caller's matrix is overwritten with the clamped result and returned, so the caller sees
     * what was actually accepted.
     */
    public Matrix applyMatrix(Matrix matrix, View view, boolean invalidate) {
        baseMatrix.set(matrix);
        constrainMatrix(baseMatrix, displayRect);
        if (invalidate) {
            view.invalidate();
        }
        matrix.set(baseMatrix);
        return matrix;
    }

    /**
     * Only outMatrix is written; baseMatrix changes only once the result passes through
     * applyMatrix. The factors multiply the current scale around the focus point, e.g. dsx 2 on
     * scale 1.5 gives 3 before clamping.
     */
    public void computeScaleMatrix(float dsx, float dsy, float focusX, float focusY, Matrix outMatrix) {
        outMatrix.reset();
        outMatrix.set(baseMatrix);
        outMatrix.postScale(dsx, dsy, focusX, focusY);
    }

    public boolean canZoomInX() {
        return scaleX < maxScaleX;
    }

    public boolean canZoomInY() {
        return scaleY < maxScaleY;
    }

    public boolean canZoomOutX() {
        return scaleX > minScaleX;
    }

    public boolean canZoomOutY() {
        return scaleY > minScaleY;
    }

    public boolean isAtDefaultScale() {
        return isDefaultScaleX() && isDefaultScaleY();
    }

    /**
     * True only when scaleX is not above minScaleX and minScaleX is not above 1. With the setters'
     * floor of 1, that means the minimum is exactly 1 and the content sits at it.
     */
    public boolean isDefaultScaleX() {
        return !(scaleX > minScaleX || minScaleX > 1);
    }

    public boolean isDefaultScaleY() {
        return !(scaleY > minScaleY || minScaleY > 1);
    }


    public boolean atTopEdge(float overpinchDistanceY) {
        return displayRect.top <= overpinchDistanceY;
    }

    public boolean atBottomEdge(float overpinchDistanceY) {
        // The int cast cuts the threshold to two decimals before comparing, e.g. 12.345 becomes
        // 12.34.
        return displayRect.bottom >= (int) (overpinchDistanceY * 100) / 100f;
    }

    /**
     * Truncated like atBottomEdge, with one unit of tolerance subtracted; atLeftEdge grants the
     * same unit in the other direction.
     */
    public boolean atRightEdge(float overpinchDistanceX) {
        return displayRect.right >= (int) (overpinchDistanceX * 100) / 100f - 1;
    }

    public boolean atLeftEdge(float overpinchDistanceX) {
        return displayRect.left <= overpinchDistanceX + 1;
    }

    public boolean atVerticalEdges(float overpinchY) {
        return atTopEdge(overpinchY) && atBottomEdge(overpinchY);
    }

    public boolean atHorizontalEdges(float overpinchX) {
        return atLeftEdge(overpinchX) && atRightEdge(overpinchX);
    }

    public boolean atEdges(float overPinchX, float overPinchY) {
        return atHorizontalEdges(overPinchX) && atVerticalEdges(overPinchY);
    }

    /**
     * Scratch buffer shared by every constrainMatrix call. Only the two scale and two translation
     * entries are rewritten, so skew and perspective values pass through unchanged.
     */
    public final float[] matrixValues = new float[9];

    // Clamps the scale and translation of the matrix to the configured limits
    public void constrainMatrix(Matrix matrix, RectF allowedArea) {
        matrix.getValues(matrixValues);
        float tX = matrixValues[Matrix.MTRANS_X];
        float sX = matrixValues[Matrix.MSCALE_X];
        float tY = matrixValues[Matrix.MTRANS_Y];
        float sY = matrixValues[Matrix.MSCALE_Y];

        // Each axis scale is clamped into [min, max], e.g. sX 0.5 with a minimum of 1 becomes 1.
        scaleX = java.lang.Math.min(java.lang.Math.max(minScaleX, sX), maxScaleX);
        scaleY = java.lang.Math.min(java.lang.Math.max(minScaleY, sY), maxScaleY);

        float drawnRectWidth = 0;
        float drawnRectHeight = 0;

        // With no area, width and height stay 0, leaving only the padding as translation range.
        if (allowedArea != null) {
            drawnRectWidth = allowedArea.width();
            drawnRectHeight = allowedArea.height();
        }

        // The horizontal range is [-width × (scaleX − 1) − padding, padding]; width 100, scaleX 2
        // and no padding give [-100, 0], so content slides left by exactly its overflow. The
        // vertical range is [-padding, height × (scaleY − 1) + padding]; height 100 and scaleY 2
        // give [0, 100].
        float minTransX = -drawnRectWidth * (scaleX - 1) - horizontalPadding;
        float maxTransY = drawnRectHeight * (scaleY - 1) + verticalPadding;

        transX = java.lang.Math.min(java.lang.Math.max(tX, minTransX), horizontalPadding);
        transY = java.lang.Math.max(java.lang.Math.min(tY, maxTransY), -verticalPadding);

        matrixValues[Matrix.MTRANS_X] = transX;
        matrixValues[Matrix.MSCALE_X] = scaleX;
        matrixValues[Matrix.MTRANS_Y] = transY;
        matrixValues[Matrix.MSCALE_Y] = scaleY;
        matrix.setValues(matrixValues);
    }

    /**
     * Shifts the content by the gap between d and the rect's top-left corner: left 10 and d[0] 50
     * give a translation of -40. d must hold at least two values, and the result is clamped and
     * redrawn.
     */
    public void moveTo(float[] d, View formView) {
        Matrix tempMatrix = this.tempMatrix;
        tempMatrix.reset();
        tempMatrix.set(baseMatrix);
        tempMatrix.postTranslate(-(d[0] - getDisplayLeft()), -(d[1] - getDisplayTop()));
        applyMatrix(tempMatrix, formView, true);
    }
}
