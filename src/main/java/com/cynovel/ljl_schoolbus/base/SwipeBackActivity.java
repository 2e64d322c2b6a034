package com.cynovel.ljl_schoolbus.base;

import android.os.Bundle;

import cn.rallera.cplibrary.widget.swipeback.SwipeBackActivityBase;
import cn.rallera.cplibrary.widget.swipeback.SwipeBackLayout;

/**
 * An activity that closes with a swipe from the left edge; the layout wraps the content once
 * onCreate has set it.
 */
public abstract class SwipeBackActivity extends BaseActivity implements SwipeBackActivityBase {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so init() has already set the content.
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate follows the subclass's onCreate, so content set there is wrapped too.
        swipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // swipeBackLayout is null before onCreate.
        swipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        swipeBackLayout.scrollToFinishActivity();
    }
}
