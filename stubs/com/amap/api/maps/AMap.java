// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served map jar draws through Android
// native libraries that cannot load here, so it is a renderer; this plain replacement only keeps
// what the app sets, so a run can see it.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: markers added, camera target and display settings, each readable back.
 */
public class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private boolean mapCustomEnable;
    private boolean mapTextShown = true;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private String customMapStylePath;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /**
     * All markers ever added, as the live list; AMap returns only the markers in the visible area.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.getTarget();
    }

    /** null until the camera has been moved. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    public boolean isMapCustomEnable() {
        return mapCustomEnable;
    }

    public void showMapText(boolean show) {
        mapTextShown = show;
    }

    public boolean isMapTextShown() {
        return mapTextShown;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public String getCustomMapStylePath() {
        return customMapStylePath;
    }
}
