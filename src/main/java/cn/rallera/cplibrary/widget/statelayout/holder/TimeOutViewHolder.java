/*
 * Extends BaseHolder with a public ImageView for the timeout state's picture.
 */
package cn.rallera.cplibrary.widget.statelayout.holder;

import android.widget.ImageView;

/**
 * StateLayout 超时布局的 View：提示文字和图片。
 */
public class TimeOutViewHolder extends BaseHolder {

    public ImageView ivImg;
}
