/*
 * Event holding one boolean flag, set at construction and changeable later through setGetOn.
 */
package com.cynovel.ljl_schoolbus.event;

public class RefreshGetOffEvent {

    private boolean isGetOn;

    public RefreshGetOffEvent(boolean isGetOn) {
        this.isGetOn = isGetOn;
    }

    public boolean isGetOn() {
        return isGetOn;
    }

    public void setGetOn(boolean getOn) {
        isGetOn = getOn;
    }

}
