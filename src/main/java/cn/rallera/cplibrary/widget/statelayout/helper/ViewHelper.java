/*
 * Finds the tip text and image views of a state layout's view. It casts the view's tag to the
 * holder class that matches the state constant. Callers must pass a view whose tag is the holder
 * for that state. Otherwise the cast throws ClassCastException, and a view with no tag throws on
 * the field access.
 */
package cn.rallera.cplibrary.widget.statelayout.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rallera.cplibrary.widget.statelayout.holder.EmptyViewHolder;
import cn.rallera.cplibrary.widget.statelayout.holder.ErrorViewHolder;
import cn.rallera.cplibrary.widget.statelayout.holder.LoadingViewHolder;
import cn.rallera.cplibrary.widget.statelayout.holder.NoNetworkViewHolder;
import cn.rallera.cplibrary.widget.statelayout.holder.TimeOutViewHolder;

/******************************************************************************
 * StateLayout 帮助类
 *****************************************************************************/
public class ViewHelper {

    //加载异常
    public static final int ERROR = 1;
    //空白布局
    public static final int EMPTY = 2;
    //超时
    public static final int TIMEOUT = 3;
    //无网
    public static final int NOT_NETWORK = 4;
    //正在加载
    public static final int LOADING = 5;

    /**
     * 获取默认布局的提示文本框
     *
     * @param state    状态
     * @param convertView 布局
     * @return TextView
     */
    public TextView getTvTip(int state, View convertView) {
        // This stays null, and is returned as null, for any state outside 1 to 5.
        TextView tvRemind = null;
        switch (state) {
            case ERROR:
                // For example, ERROR with a view tagged by an EmptyViewHolder fails at this cast
                // rather than returning null.
                tvRemind = ((ErrorViewHolder) convertView.getTag()).tvTip;
                break;
            case EMPTY:
                tvRemind = ((EmptyViewHolder) convertView.getTag()).tvTip;
                break;
            case TIMEOUT:
                tvRemind = ((TimeOutViewHolder) convertView.getTag()).tvTip;
                break;
            case NOT_NETWORK:
                tvRemind = ((NoNetworkViewHolder) convertView.getTag()).tvTip;
                break;
            case LOADING:
                tvRemind = ((LoadingViewHolder) convertView.getTag()).tvTip;
                break;
        }

        return tvRemind;
    }

    /**
     * 获取默认布局的图片
     *
     * @param state    状态
     * @param convertView 布局
     * @return ImageView
     */
    public ImageView getImg(int state, View convertView) {
        // There is no LOADING case here, so LOADING returns null, as does any value outside 1 to
        // 4.
        ImageView img = null;

        // Each case reads the holder's ivImg field, the image counterpart of tvTip.
        switch (state) {
            case ERROR:
                img = ((ErrorViewHolder) convertView.getTag()).ivImg;
                break;
            case EMPTY:
                img = ((EmptyViewHolder) convertView.getTag()).ivImg;
                break;
            case TIMEOUT:
                img = ((TimeOutViewHolder) convertView.getTag()).ivImg;
                break;
            case NOT_NETWORK:
                img = ((NoNetworkViewHolder) convertView.getTag()).ivImg;
                break;
        }

        return img;
    }
}
