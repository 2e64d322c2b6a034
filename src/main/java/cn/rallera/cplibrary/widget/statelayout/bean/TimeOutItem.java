/*
 * Holds the image resource id and tip text for the timeout view; the constructor stores both
 * through the inherited setters.
 */
package cn.rallera.cplibrary.widget.statelayout.bean;

/******************************************************************************
 * StateLayout 加载布局的超时布局的样式相关属性
 *****************************************************************************/
public class TimeOutItem extends BaseItem {

    public TimeOutItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
