/*
 * Rounded variant of the bottom list dialog. Its Builder holds the title and row styling, builds
 * an optional title TextView, and builds a BottomRoundDialogAdapter with its heights converted
 * from dp, then passes both to the constructor. showDialog calls the inherited show with the title
 * and a 10dp margin. It wraps the caller's callback in the parent's callback type so the caller
 * receives the adapter as a BottomRoundDialogAdapter.
 */
package cn.rallera.cplibrary.util.dialog.bottomround;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.rallera.cplibrary.util.dialog.bottom.BaseDialogBean;
import cn.rallera.cplibrary.util.dialog.bottom.BottomDialogAdapter;
import cn.rallera.cplibrary.util.dialog.bottom.CpBottomDialog;

import java.util.List;

/**
 * 圆角的底部列表弹窗：与 CpBottomDialog 相同，另有可选的标题行和可设置的颜色、行高、字号。
 */
public class CpBottomRoundDialog extends CpBottomDialog {

    private final View title;

    private CpBottomRoundDialog(Activity activity, BottomRoundDialogAdapter adapter, boolean showCancel, View title) {
        super(activity, adapter, showCancel);
        this.title = title;
    }

    /**
     * This overloads rather than overrides, because its parameter is this class's own
     * DialogCertificateCallBack. The inherited showDialog, which takes the parent callback, stays
     * callable and shows the square layout without the title.
     */
    public void showDialog(final DialogCertificateCallBack callBack) {
        show(title, dp(activity, 10), new CpBottomDialog.DialogCertificateCallBack() {
            @Override
            public void sure(BottomDialogAdapter adapter, View rootView, int position) {
                // The cast holds because the constructor only accepts a BottomRoundDialogAdapter,
                // and that adapter is what show passes back.
                callBack.sure((BottomRoundDialogAdapter) adapter, rootView, position);
            }

            @Override
            public void cancel() {
                callBack.cancel();
            }
        });
    }

    public interface DialogCertificateCallBack {
        void sure(BottomRoundDialogAdapter adapter, View rootView, int position);

        void cancel();
    }

    /**
     * 高度以 dp、字号以 sp 计。
     */
    public static class Builder {
        private final Activity activity;
        private final List<? extends BaseDialogBean> list;
        /**
         * showTitle defaults to false, so setTitle alone shows nothing until setShowTitle(true) is
         * also called.
         */
        private boolean showTitle, showCancel = true;
        private String title;
        private int titleColor = 0xFF999999, txtColor = 0xFF333333;
        private int itemHeight = 50, titleHeight = 40, txtSize = 16, titleSize = 13;

        private Builder(Activity activity, List<? extends BaseDialogBean> list) {
            this.activity = activity;
            this.list = list;
        }

        public static Builder builder(Activity activity, List<? extends BaseDialogBean> list) {
            return new Builder(activity, list);
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTxtColor(int txtColor) {
            this.txtColor = txtColor;
            return this;
        }

        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        public Builder setTitleHeight(int titleHeight) {
            this.titleHeight = titleHeight;
            return this;
        }

        public Builder setTxtSize(int txtSize) {
            this.txtSize = txtSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public CpBottomRoundDialog build() {
            TextView tvTitle = null;
            // When showTitle is false, tvTitle stays null and show adds no title row. When
            // showTitle is true but no title was set, the result is an empty title row of
            // titleHeight.
            if (showTitle) {
                tvTitle = new TextView(activity);
                tvTitle.setText(title);
                tvTitle.setGravity(Gravity.CENTER);
                // Heights go through dp, so the default 40 becomes 80px at density 2, while sizes
                // are passed to setTextSize as sp.
                tvTitle.setHeight(dp(activity, titleHeight));
                tvTitle.setTextColor(titleColor);
                tvTitle.setTextSize(titleSize);
            }
            return new CpBottomRoundDialog(activity,
                    new BottomRoundDialogAdapter(list, dp(activity, itemHeight), txtColor, txtSize), showCancel, tvTitle);
        }
    }
}
