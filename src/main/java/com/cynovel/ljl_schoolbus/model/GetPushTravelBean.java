package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

/**
 * 家长获取司机推送位置: data.outPoint is the last pushed bus position (pointX longitude, pointY
 * latitude); it is null before any push.
 */
public class GetPushTravelBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until the first push, so check it before reading coordinates.
         */
        private OutPointBean outPoint;

        public OutPointBean getOutPoint() {
            return outPoint;
        }
    }

    public static class OutPointBean {

        /**
         * Longitude as text; parse it before use. LatLng takes latitude first.
         */
        private String pointX;

        private String pointY;

        public String getPointX() {
            return pointX;
        }

        public String getPointY() {
            return pointY;
        }
    }
}
