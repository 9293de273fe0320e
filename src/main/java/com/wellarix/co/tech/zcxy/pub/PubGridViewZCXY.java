package com.wellarix.co.tech.zcxy.pub;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView for layouts where it sits inside a scrolling parent: it measures itself at the full
 * height of all its rows instead of scrolling on its own.
 */
public class PubGridViewZCXY extends GridView {

    public PubGridViewZCXY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size lets the grid lay out every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
