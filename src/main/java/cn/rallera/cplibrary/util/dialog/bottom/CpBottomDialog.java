/*
 * Builds and shows a bottom-anchored list dialog entirely in code. Builder converts the row height
 * from dp to pixels and creates the adapter. show asks the adapter for every row view and stacks
 * the rows in a divided column inside a ScrollView. It then adds an optional title above and an
 * optional cancel row below, and places the white box at the bottom of a transparent, full-width
 * window. A row click calls sure and then dismisses; the cancel row calls cancel and then
 * dismisses. Subclasses reuse show, passing a title and a margin.
 */
package cn.rallera.cplibrary.util.dialog.bottom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

/**
 * 屏幕底部的列表弹窗：每个条目一行，可选一行“取消”。点第 i 行回调 sure(adapter, 该行, i) 后关闭；
 * 点“取消”或按返回键回调 cancel。
 */
public class CpBottomDialog {

    protected final Activity activity;
    protected final BottomDialogAdapter adapter;
    private final boolean showCancel;

    protected CpBottomDialog(Activity activity, BottomDialogAdapter adapter, boolean showCancel) {
        this.activity = activity;
        this.adapter = adapter;
        this.showCancel = showCancel;
    }

    public void showDialog(DialogCertificateCallBack callBack) {
        show(null, 0, callBack);
    }

    /**
     * @param title  列表上方的标题行，null 为没有
     * @param margin 大于 0 时弹窗四角为圆角，并与屏幕边缘留出这段距离（px）
     */
    protected void show(View title, int margin, final DialogCertificateCallBack callBack) {
        final Dialog dialog = new Dialog(activity);
        // Removes the default title area; this must happen before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = column();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // With margin 0 the corners stay square. CpBottomRoundDialog passes 10dp, which gives both
        // a 10dp corner radius and a 10dp gap to the screen edges.
        bg.setCornerRadius(margin);
        box.setBackground(bg);
        if (title != null) {
            box.addView(title);
        }
        LinearLayout rows = column();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local because the anonymous listener captures it, so each row
            // reports its own index.
            final int position = i;
            // rows is passed as the parent so the adapter can take the context from it.
            View row = adapter.getView(i, null, rows);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.sure(adapter, v, position);
                    // dismiss runs after sure, so the callback runs while the dialog is still
                    // showing. dismiss, unlike cancel, does not fire the cancel listener.
                    dialog.dismiss();
                }
            });
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(rows);
        // The weight lets a long list shrink and scroll so the cancel row stays on screen.
        box.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (showCancel) {
            // Built by the adapter's row method so it matches the items' height, color and text
            // size.
            View cancel = adapter.row(activity, "取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.cancel();
                    // Because dismiss does not trigger the OnCancelListener, a tap on this row
                    // reports cancel only once.
                    dialog.dismiss();
                }
            });
            box.addView(cancel);
        }
        // The back key and a touch outside cancel as well.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                callBack.cancel();
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins on the content box, together with the transparent window, leave a gap of margin
        // px on every side.
        lp.setMargins(margin, margin, margin, margin);
        dialog.setContentView(box, lp);
        Window window = dialog.getWindow();
        // The transparent window background lets the rounded corners and the margins show, instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Stretches the window to full width after the content is set, while WRAP_CONTENT keeps
        // its height to that of the box.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 竖直排列、行间有细分隔线的容器
     */
    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable line = new GradientDrawable();
        line.setColor(0xFFE5E5E5);
        // Gives the divider an intrinsic size of 1px, which LinearLayout uses as the line
        // thickness between children.
        line.setSize(1, 1);
        layout.setDividerDrawable(line);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        return layout;
    }

    protected static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 50dp at density 2.75 is 137.5, plus 0.5 gives 138px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface DialogCertificateCallBack {
        void sure(BottomDialogAdapter adapter, View rootView, int position);

        void cancel();
    }

    public static class Builder {
        private final Activity activity;
        private final List<? extends BaseDialogBean> list;
        /**
         * Row height in dp; it is converted once in build, because the adapter stores pixels.
         */
        private int itemHeight = 50;
        private boolean showCancel = true;

        private Builder(Activity activity, List<? extends BaseDialogBean> list) {
            this.activity = activity;
            this.list = list;
        }

        public static Builder builder(Activity activity, List<? extends BaseDialogBean> list) {
            return new Builder(activity, list);
        }

        /**
         * @param itemHeight 行高（dp），默认 50
         */
        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        /**
         * @param showCancel 是否在末尾加一行“取消”，默认加
         */
        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        /**
         * The text color and size are fixed here at 0xFF333333 and 16sp; only
         * CpBottomRoundDialog.Builder lets callers set them.
         */
        public CpBottomDialog build() {
            return new CpBottomDialog(activity,
                    new BottomDialogAdapter(list, dp(activity, itemHeight), 0xFF333333, 16), showCancel);
        }
    }
}
