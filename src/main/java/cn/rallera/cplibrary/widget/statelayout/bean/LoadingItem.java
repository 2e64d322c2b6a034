/*
 * Holds only the tip text for the loading view. No image resource id is set, so it keeps the
 * inherited default.
 */
package cn.rallera.cplibrary.widget.statelayout.bean;

/******************************************************************************
 * StateLayout 加载布局的加载视图的样式相关属性
 *****************************************************************************/
public class LoadingItem extends BaseItem {

    public LoadingItem(String tip) {
        setTip(tip);
    }
}
