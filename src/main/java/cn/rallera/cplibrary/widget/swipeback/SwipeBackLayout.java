/*
 * Wraps an activity's content view and lets the user drag it to the right from the left edge,
 * using ViewDragHelper. attachToActivity must run after the content is set: it moves the decor
 * view's first child into this layout and puts the layout into the decor in its place.
 * onInterceptTouchEvent and onTouchEvent hand touches to the helper, which captures only the
 * content. On release, the content either finishes the activity or settles back to its rest
 * position, and computeScroll drives that settle frame by frame.
 */
package cn.rallera.cplibrary.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 滑动关闭：包住 Activity 的整个内容，从左边缘向右拖动；松手时超过宽度的 30% 或快速右滑则直接关闭
 * Activity（无退出动画），否则弹回原位。拖动时内容下方露出的是窗口背景。
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Share of the width the content must pass on release to close; on a layout 1080 px wide that
     * is 324 px.
     */
    private static final float FINISH_RATIO = 0.3f;

    private final ViewDragHelper dragHelper;
    /**
     * Set only by attachToActivity; scrollToFinishActivity needs it.
     */
    private Activity activity;
    private View content;
    private boolean enable = true;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the content view can be dragged, and only when the touch began at the left
                // edge, the only edge with tracking enabled.
                return enable && child == content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper treat horizontal movement as a drag of this
                // child.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the content between its rest position and one full width to the right, so
                // it can't be dragged left.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // A fling counts when it covers more than one screen width per second.
                if (child.getLeft() > getWidth() * FINISH_RATIO || xvel > getWidth()) {
                    scrollToFinishActivity();
                } else if (dragHelper.settleCapturedViewAt(0, 0)) {
                    invalidate();
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 把 Activity 的内容移入本布局，本布局再放进 DecorView；在 setContentView 之后调用。
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /**
     * 关闭 Activity，不播放退出动画（内容已随手指滑走）。
     */
    public void scrollToFinishActivity() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enable && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            // Returning false while disabled leaves the touch to other handlers.
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Consumes every event while enabled so the helper sees the whole gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the view one step of the settle; true means more frames are needed.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
