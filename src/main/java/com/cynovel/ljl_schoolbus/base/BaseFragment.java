package com.cynovel.ljl_schoolbus.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.rallera.cplibrary.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment: onCreateView inflates the layout, binds views, sets activity and
 * baseApplication, then runs receiveData(arguments), initView and initData. Fragments with
 * @Subscribe methods are on EventBus from onCreate to onDestroy, whether shown or not.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity activity;
    protected BaseApplication baseApplication;
    /**
     * Kept because subclasses find views inside initView, before getView() is set.
     */
    private View rootView;

    protected abstract int getLayoutResId();

    protected abstract void receiveData(Bundle arguments);

    protected abstract BaseFragment getSelfFragment();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance, not per view, so a recreated view keeps the
        // registration.
        if (BaseActivity.hasSubscriber(this, BaseFragment.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) getActivity();
        baseApplication = (BaseApplication) activity.getApplication();
        // Runs before initView so views can be filled from the arguments. The value is null when
        // no arguments were set.
        receiveData(getArguments());
        initView(savedInstanceState);
        initData();
        return rootView;
    }

    /**
     * Only fragments that need the saved state override this; the default leads to initView().
     */
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected View findViewById(int id) {
        // rootView is null before onCreateView, so calling this earlier throws.
        return rootView.findViewById(id);
    }

    protected void toast(String msg) {
        // activity is null before onCreateView.
        ToastUtil.showToast(activity, msg);
    }

    protected void jumpActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    protected void jumpActivity(Intent intent, Class<?> cls) {
        intent.setClass(activity, cls);
        startActivity(intent);
    }
}
