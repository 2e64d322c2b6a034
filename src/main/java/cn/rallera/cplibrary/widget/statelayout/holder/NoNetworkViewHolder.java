/*
 * Extends BaseHolder with a public ImageView for the no-network picture.
 */
package cn.rallera.cplibrary.widget.statelayout.holder;

import android.widget.ImageView;

/**
 * StateLayout 无网络布局的 View：提示文字和图片。
 */
public class NoNetworkViewHolder extends BaseHolder {

    public ImageView ivImg;
}
