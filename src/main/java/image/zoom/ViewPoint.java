package image.zoom;

/**
 * A point in view coordinates, as ZoomMatrixState.getCenter returns it.
 */
public class ViewPoint {
    public float x;
    public float y;

    public ViewPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static ViewPoint obtain(float x, float y) {
        return new ViewPoint(x, y);
    }
}
