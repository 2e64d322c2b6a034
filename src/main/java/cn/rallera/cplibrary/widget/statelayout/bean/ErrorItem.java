/*
 * Holds the image resource id and tip text for the error-state view; the constructor stores both
 * through the inherited setters.
 */
package cn.rallera.cplibrary.widget.statelayout.bean;

/******************************************************************************
 * StateLayout 加载布局的错误布局的样式相关属性
 *****************************************************************************/
public class ErrorItem extends BaseItem {

    public ErrorItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
