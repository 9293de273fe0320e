/*
 * Keeps the state of a pan-and-zoom transform for a view: a draw matrix whose scale is held
 * between min and max limits and whose translation is held inside a bounds rectangle plus an
 * allowed offset. Callers build a candidate matrix with scaleMatrixAround or translateTo and pass
 * it to applyMatrix. applyMatrix copies it into drawMatrix, clamps it through clampMatrix,
 * optionally invalidates the view and writes the clamped result back. clampMatrix also refreshes
 * the scaleX, scaleY, transX and transY fields that the getters and queries read. The view size
 * must be set before bounds insets, since bounds are computed from it.
 */
package image.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ZoomMatrixState {
    /**
     * The clamped matrix used for drawing; the setters for scale limits re-clamp it in place.
     */
    public final Matrix drawMatrix = new Matrix();

    /**
     * Current state
     */
    public RectF bounds = new RectF();
    public float viewWidth = 0;
    public float viewHeight = 0;

    public float minScaleY = 1.0f;
    public float maxScaleY = Float.MAX_VALUE;
    public float minScaleX = 1.0f;
    public float maxScaleX = Float.MAX_VALUE;

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float transX = 0.0f;
    public float transY = 0.0f;
    public float maxOffsetX = 0.0f;
    public float maxOffsetY = 0.0f;

    /**
     * Scratch storage reused by translateTo and clampMatrix on each call.
     */
    public Matrix tempMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    /*
     * Getters
     */
    public float getLeft() {
        return bounds.left;
    }

    public float getTop() {
        return bounds.top;
    }

    public float getRight() {
        return bounds.right;
    }

    public float getBottom() {
        return bounds.bottom;
    }

    public float getWidth() {
        return bounds.width();
    }

    public float getHeight() {
        return bounds.height();
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public ViewPoint getCenter() {
        return ViewPoint.obtain(bounds.centerX(), bounds.centerY());
    }

    public RectF getBounds() {
        return bounds;
    }

    public Matrix getMatrix() {
        return drawMatrix;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getMinSide() {
        return Math.min(bounds.width(), bounds.height());
    }

    /*
     * Has
     */
    public boolean hasNoOffset() {
        // True when neither offset is positive, meaning translation may not pass the bounds at
        // all.
        return maxOffsetX <= 0 && maxOffsetY <= 0;
    }

    /*
     * Is
     */
    public boolean isAtMinScale() {
        return isScaleXAtMin() && isScaleYAtMin();
    }

    public boolean isScaleXAtMin() {
        // Counts as at minimum only when the scale has not risen above the minimum and the minimum
        // itself is at most 1; with minScaleX 1.5 and scaleX 1.5 this returns false.
        return scaleX > minScaleX ? false : minScaleX > 1.0f ? false : true;
    }

    public boolean isScaleYAtMin() {
        return scaleY > minScaleY ? false : minScaleY > 1.0f ? false : true;
    }

    public boolean isVisible(float width, float height) {
        return isHorizontallyVisible(width) && isVerticallyVisible(height);
    }

    public boolean isHorizontallyVisible(float width) {
        return isLeftVisible(width) && isRightVisible(width);
    }

    public boolean isVerticallyVisible(float height) {
        return isTopVisible(height) && isBottomVisible(height);
    }

    public boolean isTopVisible(float height) {
        return bounds.top <= height;//如果顶边超过可视边
    }

    public boolean isRightVisible(float width) {
        // The width is truncated to two decimals and given 1 px slack: a width of 320.456 gives a
        // threshold of 319.45.
        return bounds.right >= (int) (width * 100) / 100.0f - 1.0f;//如果右边超过可视边
    }

    public boolean isLeftVisible(float width) {
        return bounds.left <= width + 1.0f;//如果左边超过可视边
    }

    public boolean isBottomVisible(float height) {
        // Truncates to two decimals like isRightVisible, but without the slack.
        return bounds.bottom >= (int) (height * 100) / 100.0f;//如果底边超过可视边
    }

    /*
     * Can
     */
    public boolean canZoomInX() {
        // The comparisons are strict, so each can-query is false once the scale equals its limit.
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

    /*
     * Manipulation
     */
    public float getLeftBound() {
        return bounds.left;
    }

    public float getTopBound() {
        return bounds.top;
    }

    public float getRightGap() {
        return viewWidth - bounds.right;
    }

    public float getBottomGap() {
        return viewHeight - bounds.bottom;
    }

    /**
     * The passed matrix is overwritten with the clamped values and returned, so the caller's
     * matrix and drawMatrix hold the same transform afterwards.
     */
    public Matrix applyMatrix(Matrix matrix, View view, boolean update) {
        // copy matrix into draw matrix
        drawMatrix.set(matrix);

        // clamp matrix
        clampMatrix(drawMatrix, bounds);

        // invalidate view
        if (update) {
            view.invalidate();
        }

        // transfer to parent matrix
        matrix.set(drawMatrix);

        // return draw/parent matrix
        return matrix;
    }

    public void setBoundsInset(float leftInset, float topInset, float rightInset, float bottomInset) {
        bounds.set(leftInset, topInset, viewWidth - rightInset, viewHeight - bottomInset);
    }

    /**
     * Reads the current insets before changing the size so the bounds keep the same margins: with
     * width 400 and bounds.right 380, resizing to 500 moves right to 480.
     */
    public void setViewSize(float w, float h) {
        float left = getLeftBound();
        float top = getTopBound();
        float right = getRightGap();
        float bottom = getBottomGap();
        this.viewHeight = h;
        this.viewWidth = w;
        setBoundsInset(left, top, right, bottom);
    }

    public void setMaxOffsetX(float maxOffsetX) {
        this.maxOffsetX = DisplayUtils.dpToPx(maxOffsetX);
    }

    public void setMaxOffsetY(float maxOffsetY) {
        this.maxOffsetY = DisplayUtils.dpToPx(maxOffsetY);
    }

    public void setMaxScaleX(float maxScaleX) {
        // Zero means no upper limit. Re-clamping changes drawMatrix without invalidating the view.
        this.maxScaleX = maxScaleX == 0 ? Float.MAX_VALUE : maxScaleX;
        // re-clamp the matrix to the new limit
        clampMatrix(drawMatrix, bounds);
    }

    public void setMaxScaleY(float maxScaleY) {
        this.maxScaleY = maxScaleY == 0 ? Float.MAX_VALUE : maxScaleY;
        // re-clamp the matrix to the new limit
        clampMatrix(drawMatrix, bounds);
    }

    public void setMinScaleX(float minScaleX) {
        // Values below 1 are raised to 1, so the clamped scale never drops below 1.
        this.minScaleX = minScaleX < 1.0f ? 1.0f : minScaleX;
        // re-clamp the matrix to the new limit
        clampMatrix(drawMatrix, bounds);
    }

    public void setMinScaleY(float minScaleY) {
        this.minScaleY = minScaleY < 1.0f ? 1.0f : minScaleY;
        // re-clamp the matrix to the new limit
        clampMatrix(drawMatrix, bounds);
    }

    public void clampMatrix(Matrix matrix, RectF bounds) {
        // pull matrix values
        matrix.getValues(matrixValues);
        // Only the translation and scale entries are read and rewritten; the skew and perspective
        // entries keep the values already in the matrix.
        float x = matrixValues[Matrix.MTRANS_X];
        float sx = matrixValues[Matrix.MSCALE_X];
        float y = matrixValues[Matrix.MTRANS_Y];
        float sy = matrixValues[Matrix.MSCALE_Y];

        // clamp scale
        scaleX = Math.min(Math.max(minScaleX, sx), maxScaleX);
        scaleY = Math.min(Math.max(minScaleY, sy), maxScaleY);

        // bounds sizes (zero when no bounds are given)
        float bw = 0.0f, bh = 0.0f;
        if (bounds != null) {
            bw = bounds.width();
            bh = bounds.height();
        }

        // clamp translation
        transX = Math.min(Math.max(x, -bw * (scaleX - 1.0f) - maxOffsetX), maxOffsetX);
        // Vertical translation is held in [-maxOffsetY, bh*(scaleY-1)+maxOffsetY]: with bh 200,
        // scaleY 1.5 and no offset, y = 150 becomes 100 and y = -30 becomes 0.
        transY = Math.max(Math.min(y, bh * (scaleY - 1.0f) + maxOffsetY), -maxOffsetY);

        // install into input matrix
        matrixValues[Matrix.MTRANS_X] = transX;
        matrixValues[Matrix.MSCALE_X] = scaleX;
        matrixValues[Matrix.MTRANS_Y] = transY;
        matrixValues[Matrix.MSCALE_Y] = scaleY;
        matrix.setValues(matrixValues);
    }

    /**
     * Only builds the candidate: the given matrix receives drawMatrix scaled about the point, and
     * nothing is clamped or drawn until it is passed to applyMatrix.
     */
    public void scaleMatrixAround(float scaleX, float scaleY, float scaleAtX, float scaleAtY, Matrix matrix) {
        // reset matrix
        matrix.reset();

        // apply original matrix
        matrix.set(drawMatrix);

        // scale about point
        matrix.postScale(scaleX, scaleY, scaleAtX, scaleAtY);
    }

    /**
     * Shifts the content so the point in xAndY (at least two entries) moves to the bounds'
     * top-left corner, then clamps and redraws; with a left bound of 10 and x of 60, the shift is
     * -50.
     */
    public void translateTo(float[] xAndY, View view) {
        // prep temp matrix
        tempMatrix.reset();
        tempMatrix.set(drawMatrix);

        // transform
        tempMatrix.postTranslate(-(xAndY[0] - getLeftBound()), -(xAndY[1] - getTopBound()));

        // apply
        applyMatrix(tempMatrix, view, true);
    }
}
