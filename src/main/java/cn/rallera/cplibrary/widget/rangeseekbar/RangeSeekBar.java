/*
 * A bare View with only the inflation constructor; it draws nothing of its own and holds no range
 * state.
 */
package cn.rallera.cplibrary.widget.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 区间选择条；目前只作为 OnRangeChangedListener 回调里的 View 类型。
 */
public class RangeSeekBar extends View {

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
