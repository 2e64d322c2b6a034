/*
 * Holds the image resource id and tip text for the no-network view; the constructor stores both
 * through the inherited setters.
 */
package cn.rallera.cplibrary.widget.statelayout.bean;

/******************************************************************************
 * StateLayout 加载布局的无网络布局的样式相关属性
 *****************************************************************************/
public class NoNetworkItem extends BaseItem {

    public NoNetworkItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
