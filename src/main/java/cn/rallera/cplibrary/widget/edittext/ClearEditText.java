/*
 * Shows a clear icon as the right compound drawable while the field has focus and holds text, and
 * empties the field when a touch is released over that icon. Text changes and focus changes both
 * call updateClearIcon, which keeps the left, top and bottom drawables and swaps only the right
 * one.
 */
package cn.rallera.cplibrary.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除图标的输入框：有焦点且有内容时右侧显示清除图标，点它清空内容。
 */
public class ClearEditText extends EditText {

    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized to one line of text; setCompoundDrawables draws a drawable at its own
        // bounds, so without setBounds the icon would have no size and would not show.
        int size = getLineHeight();
        clear.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; the touch counts only when it ends to the right of the
        // text area, in the padding that holds the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        // The event still goes to EditText after clearing, so normal touch handling is kept.
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        // onTextChanged already runs inside the EditText constructor, before clear is set.
        if (clear == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], hasFocus() && length() > 0 ? clear : null, d[3]);
    }
}
