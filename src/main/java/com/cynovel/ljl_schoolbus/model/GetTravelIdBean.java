/*
 * Read-only response for today's trip. data carries the trip id, plate number, driver name and
 * mobile, a status string, and a RouteBean with the route's alias and its stops. Every field has
 * only a getter, so values come solely from the parsed response.
 */
package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import java.util.List;

/**
 * 获取行程Id: today's trip of the user's route; data is null when there is none.
 */
public class GetTravelIdBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The trip's own id, distinct from each stop's id and routeId.
         */
        private String id;
        private String plateNo;
        private String driverName;
        private String driverMobile;
        /**
         * "0" not started, "1" running, "2" finished.
         */
        private String statusX;
        private RouteBean route;

        public String getId() {
            return id;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        /**
         * A string, so callers compare against "0", "1" or "2" with equals rather than as numbers.
         */
        public String getStatusX() {
            return statusX;
        }

        public RouteBean getRoute() {
            return route;
        }

        public static class RouteBean {

            private String routeAlias;
            /**
             * The route's stops, each carrying its own arrival flag.
             */
            private List<PointsBean> points;

            public String getRouteAlias() {
                return routeAlias;
            }

            public List<PointsBean> getPoints() {
                return points;
            }

            public static class PointsBean {

                private String id;
                /**
                 * The field is spelled ponitAlias, and its getter follows that spelling.
                 */
                private String ponitAlias;
                private String routeId;
                /**
                 * "1" arrived, "0" not yet.
                 */
                private String isArrived;

                public String getId() {
                    return id;
                }

                public String getPonitAlias() {
                    return ponitAlias;
                }

                public String getRouteId() {
                    return routeId;
                }

                /**
                 * Text rather than a boolean: test with "1".equals(...).
                 */
                public String getIsArrived() {
                    return isArrived;
                }
            }
        }
    }
}
