/*
 * Offers two kinds of dialog. A single static ProgressDialog is shared by all callers:
 * showProgressDialog closes any existing one before it creates and shows a new one, and
 * closeProgressDialog dismisses it and drops the reference. Alert dialogs are configured through
 * Builder, whose build wraps the Builder in a CpComDialog. show1BtnDialog and show2BtnDialog both
 * start from dialog, which applies the title, message, cancelability and positive button. The
 * two-button form also adds a negative button and a cancel listener.
 */
package cn.rallera.cplibrary.util.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用弹窗：同一时间只有一个的加载框（静态 show / close），以及由 Builder 建出的一个或两个按钮的提示框。
 */
public class CpComDialog {

    /**
     * Holds the one loading dialog currently tracked; it is null when none has been shown or after
     * closeProgressDialog.
     */
    private static ProgressDialog progressDialog;

    private final Builder builder;

    private CpComDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * 显示加载框；已有的加载框先关闭。
     */
    public static void showProgressDialog(Context context, String msg) {
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        // This blocks only touches outside the dialog, so the back key can still cancel it,
        // because a ProgressDialog stays cancelable by default.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Reset even when the dialog was already hidden, so the next show never dismisses a stale
        // instance.
        progressDialog = null;
    }

    /**
     * 两个按钮：确定回调 sure，取消按钮或返回键回调 cancel，随后关闭。
     */
    public void show2BtnDialog(final Dialog2BtnCallBack callBack) {
        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.cancel();
            }
        };
        // The negative button and a cancel by the back key both reach callBack.cancel. A cancel
        // can only happen while the Builder's cancel flag is true, because dialog passes that flag
        // to setCancelable.
        dialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.sure();
            }
        }).setNegativeButton(builder.txtCancel, cancel)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callBack.cancel();
                    }
                }).show();
    }

    /**
     * 一个按钮：点击回调 sure 并关闭。
     */
    public void show1BtnDialog(final Dialog1BtnCallBack callBack) {
        dialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.sure();
            }
        }).show();
    }

    /**
     * Serves as the shared base for both dialog forms. It returns the AlertDialog.Builder before
     * show, so callers can add buttons or listeners first.
     */
    private AlertDialog.Builder dialog(DialogInterface.OnClickListener sure) {
        return new AlertDialog.Builder(builder.activity)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setCancelable(builder.cancel)
                .setPositiveButton(builder.sure, sure);
    }

    public interface Dialog2BtnCallBack {
        void sure();

        void cancel();
    }

    public interface Dialog1BtnCallBack {
        void sure();
    }

    public static class Builder {
        private final Activity activity;
        /**
         * txtCancel and sure default to the Chinese labels for cancel and confirm; title and
         * content stay null unless they are set.
         */
        private String title, content, txtCancel = "取消", sure = "确定";
        private boolean cancel = true;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public static Builder builder(Activity activity) {
            return new Builder(activity);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTxtCancel(String txtCancel) {
            this.txtCancel = txtCancel;
            return this;
        }

        public Builder setSure(String sure) {
            this.sure = sure;
            return this;
        }

        /**
         * @param cancel false 时返回键和点外部都不能关闭
         */
        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public CpComDialog build() {
            return new CpComDialog(this);
        }
    }
}
