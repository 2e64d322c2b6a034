/*
 * Holds the image resource id and tip text for the login-state view; the constructor stores both
 * through the inherited setters.
 */
package cn.rallera.cplibrary.widget.statelayout.bean;

/******************************************************************************
 * StateLayout 加载布局的登录布局的样式相关属性
 *****************************************************************************/
public class LoginItem extends BaseItem {

    public LoginItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
