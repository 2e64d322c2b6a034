/*
 * Moves an EditText's cursor after its last character by setting the selection at the text length.
 */
package cn.rallera.cplibrary.util;

import android.widget.EditText;

/**
 * View 工具类
 */
public class ViewUtil {

    /**
     * 把光标移到输入框文字末尾。
     */
    public static void setEditTextCursorLast(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
