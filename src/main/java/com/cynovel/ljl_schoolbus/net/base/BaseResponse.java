package com.cynovel.ljl_schoolbus.net.base;

/**
 * Every server reply carries a status ("200" means success) and a message; the beans add their
 * data on top.
 */
public class BaseResponse {

    /**
     * A String: test success with "200".equals(status), which also copes with a null status.
     */
    private String status;

    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints only status and msg; a subclass's data never shows up in logs.
        return getClass().getSimpleName() + "{status='" + status + "', msg='" + msg + "'}";
    }
}
