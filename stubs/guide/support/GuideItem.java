/*
 * Stand-in for the guide-view library's GuideItem: one guide view shown next to a target view.
 * Gravity places the guide below (1), above (2) or right of (3) the target; the margins then
 * shift it. The highlight is a rectangular frame around the target, widened by the paddings (the
 * app asks only for rectangles and for guide views that do not dismiss on click, so neither
 * setting is kept).
 */
package guide.support;

import android.view.View;
import android.widget.RelativeLayout;

public class GuideItem {
    public static final int GRAVITY_BOTTOM = 1;
    public static final int GRAVITY_TOP = 2;
    public static final int GRAVITY_RIGHT = 3;

    public View targetView;
    public View guideView;
    public RelativeLayout.LayoutParams guideLayoutParams;
    public boolean highlightVisible = true;
    public int[] guideMargins = new int[4];
    public int[] highlightPaddings = new int[4];
    public int guideGravity = GRAVITY_BOTTOM;

    public static class Builder {
        private final GuideItem item = new GuideItem();

        public Builder setTargetView(View view) {
            item.targetView = view;
            return this;
        }

        /** 0 is a rectangle, any other value an oval; the stand-in draws rectangles only. */
        public Builder setHighlightShape(int shape) {
            return this;
        }

        public Builder setGuideView(View view) {
            item.guideView = view;
            return this;
        }

        public Builder setDismissOnClick(boolean dismiss) {
            return this;
        }

        public Builder setGuideLayoutParams(RelativeLayout.LayoutParams params) {
            item.guideLayoutParams = params;
            return this;
        }

        public Builder setHighlightVisible(boolean visible) {
            item.highlightVisible = visible;
            return this;
        }

        public Builder setGuideMargins(int left, int top, int right, int bottom) {
            item.guideMargins = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setHighlightPaddings(int left, int top, int right, int bottom) {
            item.highlightPaddings = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setGuideGravity(int gravity) {
            item.guideGravity = gravity;
            return this;
        }

        public GuideItem build() {
            return item;
        }
    }
}
