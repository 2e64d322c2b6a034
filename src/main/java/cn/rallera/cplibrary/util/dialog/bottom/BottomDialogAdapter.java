/*
 * Turns each BaseDialogBean into a new centered TextView that shows its label, styled with a fixed
 * pixel height, color and text size. row is package-visible so CpBottomDialog can build its cancel
 * row with the same look.
 */
package cn.rallera.cplibrary.util.dialog.bottom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 底部列表弹窗的条目：每个条目一行 TextView，文字为条目的 label。
 */
public class BottomDialogAdapter extends BaseAdapter {

    private final List<? extends BaseDialogBean> list;
    private final int itemHeight, txtColor, txtSize;

    /**
     * @param itemHeight 行高（px）
     * @param txtSize    文字大小（sp）
     */
    public BottomDialogAdapter(List<? extends BaseDialogBean> list, int itemHeight, int txtColor, int txtSize) {
        this.list = list;
        this.itemHeight = itemHeight;
        this.txtColor = txtColor;
        this.txtSize = txtSize;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BaseDialogBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new TextView is built on every call. CpBottomDialog asks
        // for each position only once, so nothing is recycled.
        return row(parent.getContext(), getItem(position).getLabel());
    }

    TextView row(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(itemHeight);
        tv.setTextColor(txtColor);
        // The one-argument setTextSize reads the value as sp, so 16 renders as 16sp.
        tv.setTextSize(txtSize);
        return tv;
    }
}
