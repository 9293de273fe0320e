/*
 * Stand-in for the guide-view library's GuideViewFragment: a full-screen dialog with a
 * translucent background that shows each guide view beside its target's on-screen place, with a
 * frame around the target when its highlight is visible. Under the obfuscated names the app uses,
 * c_2 is the builder (a adds an item, c sets whether BACK dismisses, b builds) and d() dismisses.
 * Items whose target is not laid out on screen are left out.
 */
package easily.tech.guideview.lib;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import guide.support.DensityUtil;
import guide.support.GuideItem;

/**
 * Items are placed only after the root has been laid out, in a posted pass over the builder's
 * list. Each guide view is measured at its given width and set above, right of or (by default)
 * below its target. It is then shifted by its margins and clamped inside the root.
 */
public class GuideViewFragment extends DialogFragment {
    private final List<GuideItem> items = new ArrayList<>();

    public static class c_2 {
        private final GuideViewFragment fragment = new GuideViewFragment();

        public c_2 a(GuideItem item) {
            fragment.items.add(item);
            return this;
        }

        public c_2 c(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public GuideViewFragment b() {
            return fragment;
        }
    }

    public void d() {
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setBackgroundColor(0x99000000);
        dialog.setContentView(root);
        root.post(new Runnable() {
            @Override
            public void run() {
                for (GuideItem item : items) {
                    placeItem(root, item);
                }
            }
        });
        return dialog;
    }

    private void placeItem(RelativeLayout root, GuideItem item) {
        View target = item.targetView;
        if (!target.isShown() || target.getWidth() == 0) {
            return;
        }
        int[] rootAt = new int[2];
        int[] targetAt = new int[2];
        root.getLocationOnScreen(rootAt);
        target.getLocationOnScreen(targetAt);
        int left = targetAt[0] - rootAt[0];
        int top = targetAt[1] - rootAt[1];
        int right = left + target.getWidth();
        int bottom = top + target.getHeight();

        if (item.highlightVisible) {
            int[] pad = item.highlightPaddings;
            GradientDrawable frame = new GradientDrawable();
            frame.setShape(GradientDrawable.RECTANGLE);
            frame.setStroke(DensityUtil.dp2px(getActivity(), 2), Color.WHITE);
            View highlight = new View(getActivity());
            highlight.setBackground(frame);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    right - left + pad[0] + pad[2], bottom - top + pad[1] + pad[3]);
            lp.leftMargin = left - pad[0];
            lp.topMargin = top - pad[1];
            root.addView(highlight, lp);
        }

        View guide = item.guideView;
        if (guide.getParent() != null) {
            ((ViewGroup) guide.getParent()).removeView(guide);
        }
        RelativeLayout.LayoutParams given = item.guideLayoutParams;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(given.width, given.height);
        guide.measure(View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
        int width = guide.getMeasuredWidth();
        int height = guide.getMeasuredHeight();
        int x;
        int y;
        switch (item.guideGravity) {
            case GuideItem.GRAVITY_TOP:
                x = (left + right - width) / 2;
                y = top - height;
                break;
            case GuideItem.GRAVITY_RIGHT:
                x = right;
                y = (top + bottom - height) / 2;
                break;
            default:
                x = (left + right - width) / 2;
                y = bottom;
                break;
        }
        int[] margins = item.guideMargins;
        x += margins[0] - margins[2];
        y += margins[1] - margins[3];
        // For example, an x of 700 with a 300-wide guide in a 900-wide root gives a left margin of
        // 600.
        lp.leftMargin = Math.max(0, Math.min(x, root.getWidth() - width));
        lp.topMargin = Math.max(0, Math.min(y, root.getHeight() - height));
        root.addView(guide, lp);
    }
}
