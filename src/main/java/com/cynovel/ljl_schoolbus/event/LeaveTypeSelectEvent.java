package com.cynovel.ljl_schoolbus.event;

/**
 * A label chosen in LeaveTypeActivity; type "0" is a leave reason, otherwise a time slot.
 */
public class LeaveTypeSelectEvent {

    private String content;
    private String type;

    /**
     * type is compared as a string; any value other than "0" is a time slot.
     */
    public LeaveTypeSelectEvent(String content, String type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
