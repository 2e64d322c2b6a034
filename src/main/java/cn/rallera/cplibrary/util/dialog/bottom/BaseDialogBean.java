/*
 * Immutable list entry holding the text label that the bottom-dialog adapters render for each row.
 */
package cn.rallera.cplibrary.util.dialog.bottom;

/**
 * 底部列表弹窗的一个条目，label 为显示的文字；可继承以携带更多数据。
 */
public class BaseDialogBean {

    private final String label;

    public BaseDialogBean(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
