/*
 * Holds the image resource id and tip text for the empty-state view; the constructor stores both
 * through the inherited setters.
 */
package cn.rallera.cplibrary.widget.statelayout.bean;

/******************************************************************************
 * StateLayout 加载布局的空布局的样式相关属性
 *****************************************************************************/
public class EmptyItem extends BaseItem {

    public EmptyItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
