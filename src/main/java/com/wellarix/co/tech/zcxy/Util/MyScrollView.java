/*
 * A ScrollView that contains a ListView passed in through setMyListView. On each move it decides
 * whether to take the gesture by comparing the finger's Y with the down position and checking
 * whether the list is at its top or bottom edge. setMyListView must run before move events arrive,
 * because the edge checks read the list.
 */
package com.wellarix.co.tech.zcxy.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {


    public ListView myListView;
    /**
     * Y of the last ACTION_DOWN. Moves are compared with this value, not with the previous move,
     * so direction means total travel since the touch began.
     */
    public int touchY = 0;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMyListView(ListView listView){
        myListView = listView;
    }

    //ListView已在顶部且继续下拉，或已在底部且继续上滑时，由ScrollView拦截滑动事件；
    //其余情况不拦截，交给ListView处理。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int curY = (int)ev.getY();
        boolean ret = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = curY;
                // On down, ScrollView's own decision is kept.
                ret = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at y=300, move to y=340 with the list at its top gives true, so
                // the ScrollView scrolls. The same move with the list mid-scroll gives false, so
                // the list keeps the gesture.
                if ((isListAtTop(myListView) && curY > touchY) ||(isListAtBottom(myListView) && curY < touchY)){
                    //Listview在顶部或者底部，由ScrollView拦截事件
                    ret = true;
                }
                // Up, cancel and other actions are never intercepted.
                break;
        }
        return ret;
    }

    public  boolean isListAtTop(ListView listView) {
        // 如果有子元素，且第一个元素的顶部紧贴 ListView 的顶部，则表示已经滚动到顶部
        View firstChild = listView.getChildAt(0);
        // An empty list has no first child, so it never counts as being at the top.
        return listView.getFirstVisiblePosition() == 0 &&
                firstChild != null && firstChild.getTop() == 0;
    }

    public  boolean isListAtBottom(ListView listView) {
        // 如果有子元素，且最后一个元素的底部紧贴 ListView 的底部，则表示已经滚动到底部
        if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
            // getChildAt counts only on-screen rows, so the index is relative to the first visible
            // row. For example, first visible 5 and last visible 9 gives child 4.
            final View childView = listView
                    .getChildAt(listView.getLastVisiblePosition()
                            - listView.getFirstVisiblePosition());
            // The >= check lets a short list whose last row ends above the list's bottom count as
            // being at the bottom.
            return childView != null && listView.getHeight() >= childView.getBottom();
        }

        return false;
    }

}
