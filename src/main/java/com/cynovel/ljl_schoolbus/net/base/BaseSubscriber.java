/*
 * RxJava subscriber base that routes server responses. onNext closes the progress dialog unless
 * isCloseProgress returns false, sends status "200" to onSuccess, and sends any other status to
 * fail, which shows the server's message as a toast. onError closes the dialog and toasts a
 * no-network or connection-error message depending on connectivity. Subclasses supply onSuccess
 * and may override fail or isCloseProgress.
 */
package com.cynovel.ljl_schoolbus.net.base;

import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.NetworkUtil;
import cn.rallera.cplibrary.util.ToastUtil;
import cn.rallera.cplibrary.util.dialog.CpComDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;

import rx.Subscriber;

public abstract class BaseSubscriber<T extends BaseResponse> extends Subscriber<T> {

    /**
     * Matched by string equality in onNext, so only the exact text 200 counts as success.
     */
    protected final String SUCCESS_CODE = "200";

    private BaseActivity activity;

    private BaseQuickAdapter adapter;


    public BaseSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseSubscriber(BaseActivity activity, BaseQuickAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onCompleted() {


    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("", BaseSubscriber.this, "onError");
        e.printStackTrace();

        LogUtil.e("", BaseSubscriber.this, "=============e========================" + e.getMessage());

        CpComDialog.closeProgressDialog();
        // Connectivity decides the message: offline gives no_network, otherwise the failure is
        // shown as net_connect_error.
        if (!NetworkUtil.hasNetwork(activity)) {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.no_network));
        } else {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.net_connect_error));
        }

    }

    @Override
    public void onNext(T o) {
        LogUtil.e("", BaseSubscriber.this, "onNext");
        LogUtil.e("", BaseSubscriber.this, "=============o=============" + o.toString());
        if (isCloseProgress()) {
            CpComDialog.closeProgressDialog();
        }

        LogUtil.e("", BaseSubscriber.this, "222");

        // A switch on a String uses equals, and a null status throws NullPointerException here.
        switch (o.getStatus()) {
            case SUCCESS_CODE:
                LogUtil.e("", BaseSubscriber.this, "333333");
                onSuccess(o);
                break;
            default:
                LogUtil.e("", BaseSubscriber.this, "4444444444");
                fail(o);
                break;
        }
    }

    /**
     * 是否关闭进度条， 默认为关闭
     *
     * @return
     */
    protected boolean isCloseProgress() {
        // Return false to keep the dialog open after onNext; fail still closes it for non-200
        // responses.
        return true;
    }

    protected abstract void onSuccess(T o);

    /**
     * Closes the dialog whatever isCloseProgress returns, then toasts the server's message;
     * override to handle error statuses differently.
     */
    public void fail(T o) {
        LogUtil.e("", BaseSubscriber.this, "===========fail=============" + o.getMsg());
        CpComDialog.closeProgressDialog();
        ToastUtil.showToast(activity, o.getMsg());
        LogUtil.e("", BaseSubscriber.this, "666666666666");
    }
}
