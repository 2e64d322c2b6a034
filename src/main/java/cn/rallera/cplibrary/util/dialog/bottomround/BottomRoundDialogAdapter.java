/*
 * Adds no behavior of its own. It gives the rounded dialog a distinct adapter type, which its
 * callback receives through a cast.
 */
package cn.rallera.cplibrary.util.dialog.bottomround;

import cn.rallera.cplibrary.util.dialog.bottom.BaseDialogBean;
import cn.rallera.cplibrary.util.dialog.bottom.BottomDialogAdapter;

import java.util.List;

/**
 * 圆角底部弹窗的条目，行的样式由 CpBottomRoundDialog.Builder 给出。
 */
public class BottomRoundDialogAdapter extends BottomDialogAdapter {

    public BottomRoundDialogAdapter(List<? extends BaseDialogBean> list, int itemHeight, int txtColor, int txtSize) {
        super(list, itemHeight, txtColor, txtSize);
    }
}
