/*
 * Event carrying one TAskForLeaveOrderFragment.Type value, set at construction and replaceable
 * with setType. The field is package-private, so code in the same package can also read it
 * directly.
 */
package com.cynovel.ljl_schoolbus.event;

import com.cynovel.ljl_schoolbus.ui.fragment.TAskForLeaveOrderFragment;

public class RefreshTLeaveListEvent {
    TAskForLeaveOrderFragment.Type type;

    public RefreshTLeaveListEvent(TAskForLeaveOrderFragment.Type type) {
        this.type = type;
    }

    public TAskForLeaveOrderFragment.Type getType() {
        return type;
    }

    public void setType(TAskForLeaveOrderFragment.Type type) {
        this.type = type;
    }
}
