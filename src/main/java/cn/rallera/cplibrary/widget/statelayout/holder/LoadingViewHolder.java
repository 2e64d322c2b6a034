package cn.rallera.cplibrary.widget.statelayout.holder;

/**
 * StateLayout 加载布局的 View：只有提示文字。
 */
public class LoadingViewHolder extends BaseHolder {
}
