package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

/**
 * 上传头像: data is the URL of the stored image.
 */
public class UploadImgBean extends BaseResponse {

    /**
     * Stays null when the reply has no data field.
     */
    private String data;

    public String getData() {
        return data;
    }
}
