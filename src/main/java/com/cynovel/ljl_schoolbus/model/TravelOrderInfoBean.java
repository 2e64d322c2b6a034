package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import java.util.List;

/**
 * 出行单详情: data holds the trip's entries, one per stop in route order.
 */
public class TravelOrderInfoBean extends BaseResponse {

    /**
     * Gson keeps the reply's order, and that order is the route order; don't sort the list.
     */
    private List<RideDetailBean> data;

    public List<RideDetailBean> getData() {
        return data;
    }
}
