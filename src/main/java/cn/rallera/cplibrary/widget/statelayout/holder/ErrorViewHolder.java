/*
 * Extends BaseHolder with a public ImageView for the error state's picture.
 */
package cn.rallera.cplibrary.widget.statelayout.holder;

import android.widget.ImageView;

/**
 * StateLayout 错误布局的 View：提示文字和图片。
 */
public class ErrorViewHolder extends BaseHolder {

    public ImageView ivImg;
}
