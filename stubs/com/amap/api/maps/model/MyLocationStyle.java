// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served map jar draws through Android
// native libraries that cannot load here, so it is a renderer; this plain replacement only keeps
// what the app sets, so a run can see it.
package com.amap.api.maps.model;

/**
 * How the user's own position is drawn (chained setters).
 */
public class MyLocationStyle {

    /** Show the position once, without moving the camera to it. */
    public static final int LOCATION_TYPE_SHOW = 0;

    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private float strokeWidth;
    private int radiusFillColor;
    private int myLocationType;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
