/*
 * Holds one latitude/longitude pair and turns it into an AMap LatLng on demand; both values are 0
 * until set.
 */
package com.cynovel.ljl_schoolbus.model;

import com.amap.api.maps.model.LatLng;

/**
 * One bus position to mark on the map.
 */
public class MarkerBean {

    private double latitude;

    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LatLng getLatLng() {
        // A new LatLng on each call, so later setter calls don't change one already returned.
        return new LatLng(latitude, longitude);
    }
}
