/*
 * Holds the latest latitude and longitude as plain doubles; the location listener writes them and
 * readers take them directly.
 */
package com.cynovel.ljl_schoolbus.util.gaodemaputil;

/**
 * The latest location fix; 0 until the first fix arrives.
 */
public class LocationBean {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
