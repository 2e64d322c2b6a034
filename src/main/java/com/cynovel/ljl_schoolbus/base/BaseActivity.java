package com.cynovel.ljl_schoolbus.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import cn.rallera.cplibrary.util.ActivityHelper;
import cn.rallera.cplibrary.util.ToastUtil;

import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of every activity: init() registers the activity, locks portrait, sets the layout (none for
 * -1), binds views, then runs initView, the title (null hides the action bar) and initData.
 * Classes with @Subscribe methods are on EventBus from onCreate to onDestroy.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected BaseApplication baseApplication;

    protected abstract BaseActivity getSelfActivity();

    protected abstract int getLayoutResId();

    public abstract String getPagerTitle();

    public abstract String getPagerRight();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Registered after init(), so views and data exist before any event is delivered.
        if (hasSubscriber(this, BaseActivity.class)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void init() {
        dealCommon();
        setActivityPortrait();
        // -1 means the subclass sets its own content view. The value is read twice, so it must not
        // change.
        if (getLayoutResId() != -1) {
            setContentView(getLayoutResId());
        }
        // Binding still runs for -1; with no layout, views bound here must be created before this
        // point.
        ButterKnife.bind(this);
        // Throws ClassCastException unless the application class is a BaseApplication.
        baseApplication = (BaseApplication) getApplication();
        initView();
        // Read after initView, because some titles depend on what initView reads.
        String title = getPagerTitle();
        if (title == null) {
            // Themes without an action bar return null here.
            if (getActionBar() != null) {
                getActionBar().hide();
            }
        } else {
            setTitle(title);
        }
        initData();
    }

    protected void dealCommon() {
        ActivityHelper.getInstance().addActivity(this);
    }

    protected void setActivityPortrait() {
        MySystemUtil.setActivityPortrait(this);
    }

    @Override
    protected void onDestroy() {
        // Only instances that passed hasSubscriber were registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Matches the addActivity in dealCommon and runs before super.onDestroy.
        ActivityHelper.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * EventBus throws on register for a class without @Subscribe methods, so only the classes
     * between the target's class and base (excluded) are searched for one.
     */
    static boolean hasSubscriber(Object target, Class<?> base) {
        // base must be a superclass of target's class, or c reaches null and throws. Methods
        // declared in base or above are not searched.
        for (Class<?> c = target.getClass(); c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public BaseApplication getBaseApplication() {
        return baseApplication;
    }

    protected void toast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    protected void jumpActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void jumpActivity(Intent intent, Class<?> cls) {
        // Replaces any component already on the intent; extras are kept.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    protected void finishCurrentActivity() {
        finish();
    }
}
