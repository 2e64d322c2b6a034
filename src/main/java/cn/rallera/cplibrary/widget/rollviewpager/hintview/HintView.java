package cn.rallera.cplibrary.widget.rollviewpager.hintview;

/**
 * An indicator showing how many items there are and which one is current.
 */
public interface HintView {

    /**
     * 初始化
     *
     * @param length 长度
     * @param gravity gravity
     */
    void initView(int length, int gravity);

    /**
     * 设置当前位置
     *
     * @param position 当前位置
     */
    void setCurrent(int position);
}
