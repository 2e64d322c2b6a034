/*
 * Holds an image resource id and a tip text; they stay 0 and null until set.
 */
package cn.rallera.cplibrary.widget.statelayout.bean;

/**
 * StateLayout 各状态布局共有的样式属性：图片资源和提示文字。
 */
public class BaseItem {

    private int resId;
    private String tip;

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
