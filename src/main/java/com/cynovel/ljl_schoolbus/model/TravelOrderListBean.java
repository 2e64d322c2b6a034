/*
 * Maps one page of trip replies onto plain objects. data holds the page size and the list, and
 * each trip carries its id, plate number, creation and start times, the route alias and the
 * teacher on board. Nested objects and lists stay null when the JSON omits them, since nothing
 * here sets defaults.
 */
package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import java.util.List;

/**
 * 出行订单列表: one page of trips, newest first.
 */
public class TravelOrderListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageSize;
        /**
         * Null when the reply omits listData, and empty when it sends an empty array.
         */
        private List<ListDataBean> listData;

        public int getPageSize() {
            return pageSize;
        }

        public List<ListDataBean> getListData() {
            return listData;
        }

        public static class ListDataBean {

            /**
             * The trip id, the "travelId" of the ride detail.
             */
            private String id;
            private String plateNo;
            private String createDate;
            /**
             * yyyy-MM-dd HH:mm:ss
             */
            private String orderStartTime;
            /**
             * Null if the trip has no route object, so check it before calling getRouteAlias.
             */
            private RouteBean route;
            /**
             * The teacher on the bus.
             */
            private OperationUserInfoBean operationUserInfo;

            public String getId() {
                return id;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * Returned as the raw string in the format noted on the field; parsing into a date is
             * left to the caller.
             */
            public String getOrderStartTime() {
                return orderStartTime;
            }

            public RouteBean getRoute() {
                return route;
            }

            /**
             * Null when the reply names no teacher for the trip.
             */
            public OperationUserInfoBean getOperationUserInfo() {
                return operationUserInfo;
            }

            public static class RouteBean {

                private String routeAlias;

                public String getRouteAlias() {
                    return routeAlias;
                }
            }

            public static class OperationUserInfoBean {

                private String userName;
                private String mobile;

                public String getUserName() {
                    return userName;
                }

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
