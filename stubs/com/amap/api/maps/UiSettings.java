// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served map jar draws through Android
// native libraries that cannot load here, so it is a renderer; this plain replacement only keeps
// what the app sets, so a run can see it.
package com.amap.api.maps;

/**
 * The map's control settings, as set by the app.
 */
public class UiSettings {

    private int zoomPosition;
    private boolean scaleControlsEnabled;
    private int logoPosition;

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public int getZoomPosition() {
        return zoomPosition;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public int getLogoPosition() {
        return logoPosition;
    }
}
