package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import java.util.List;

/**
 * 站点上车人数: the children of one stop with their boarding state on today's trip.
 */
public class GetTravelPointUserBean extends BaseResponse {

    /**
     * One entry per child belonging to the stop.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String xcUserId;
        /**
         * "1" on board, "0" not.
         */
        private String isPosition;
        /**
         * The time the child got off; empty while not off.
         */
        private String stopEndTime;
        /**
         * Reuses the student-list record so one detail screen can show either.
         */
        private UserInfoBean userInfo;

        public String getXcUserId() {
            return xcUserId;
        }

        /**
         * A string compared with "1"; any other value means not on board.
         */
        public String getIsPosition() {
            return isPosition;
        }

        public String getStopEndTime() {
            return stopEndTime;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * The same student record as the student list's; Serializable, it travels as the
         * "dataBean" extra.
         */
        public static class UserInfoBean extends StudentListBean.DataBean.ListDataBean {
        }
    }
}
