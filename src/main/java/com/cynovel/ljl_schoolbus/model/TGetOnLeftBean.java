/*
 * Holds one selection flag, which stays false until setSelect changes it.
 */
package com.cynovel.ljl_schoolbus.model;

public class TGetOnLeftBean {

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
