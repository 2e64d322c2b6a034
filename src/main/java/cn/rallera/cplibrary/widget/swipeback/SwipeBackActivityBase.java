package cn.rallera.cplibrary.widget.swipeback;

/**
 * 滑动关闭Activity 接口类
 */
public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * Turns swipe-to-close on or off for this activity.
     */
    void setSwipeBackEnable(boolean enable);//设置是否可以被滑动关闭

    /**
     * Scroll out contentView and finish the activity
     */
    void scrollToFinishActivity();
}
