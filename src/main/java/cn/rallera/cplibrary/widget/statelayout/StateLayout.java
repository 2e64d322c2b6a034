/*
 * A FrameLayout whose showContentView makes every current child visible; it holds no state and
 * adds no views of its own.
 */
package cn.rallera.cplibrary.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 状态布局：布局里放入的子 View 就是内容，showContentView 让内容显示出来。
 */
public class StateLayout extends FrameLayout {

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContentView() {
        // Children added after the call keep their own visibility until it is called again.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }
}
