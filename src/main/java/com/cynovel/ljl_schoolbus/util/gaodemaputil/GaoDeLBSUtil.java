package com.cynovel.ljl_schoolbus.util.gaodemaputil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseApplication;

/**
 * The one AMap location client: every successful fix goes into BaseApplication's LocationBean.
 * destroyLocation ends it, and the next getInstance builds a new, unstarted one.
 */
public class GaoDeLBSUtil {

    /**
     * Reusing this id in enableBackgroundLocation replaces the shown notification rather than
     * adding another.
     */
    private static final int NOTIFICATION_ID = 2001;
    private static final String CHANNEL_ID = "location";

    private static GaoDeLBSUtil instance;

    private Context context;
    private AMapLocationClient locationClient;

    private GaoDeLBSUtil(Context context, final BaseApplication baseApplication) {
        // The application context, so the long-lived instance never holds on to an activity.
        this.context = context.getApplicationContext();
        locationClient = new AMapLocationClient(this.context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Device sensors only: no network positioning is used.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        // A fix every 5000 ms while started.
        option.setInterval(5000);
        option.setOffset(false);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 means a valid fix; failed fixes keep the last position.
                if (location != null && location.getErrorCode() == 0) {
                    baseApplication.getLocationBean().setLatitude(location.getLatitude());
                    baseApplication.getLocationBean().setLongitude(location.getLongitude());
                }
            }
        });
    }

    /**
     * baseApplication is used only when a client is built; a later call with the same context
     * keeps the first one's LocationBean.
     */
    public static GaoDeLBSUtil getInstance(Context context, BaseApplication baseApplication) {
        // A new application in the same process (each Robolectric run) gets its own client.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GaoDeLBSUtil(context, baseApplication);
        }
        return instance;
    }

    /**
     * After destroyLocation this instance's client is gone; call getInstance again and start that
     * one.
     */
    public void startLocation() {
        locationClient.startLocation();
    }

    /**
     * true keeps locating in a foreground service with a notification; false ends that service.
     */
    public void setBgLocation(boolean enable) {
        if (enable) {
            locationClient.enableBackgroundLocation(NOTIFICATION_ID, buildNotification());
        } else {
            locationClient.disableBackgroundLocation(true);
        }
    }

    /**
     * Stop before onDestroy; clearing instance makes the next getInstance build a fresh client,
     * and any reference kept to this one is dead.
     */
    public void destroyLocation() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        instance = null;
    }

    private Notification buildNotification() {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle("校车通")
                .setContentText("正在后台定位");
        // Android 8 and later show a notification only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "后台定位", NotificationManager.IMPORTANCE_LOW));
            // Creating a channel that already exists leaves it as it is, so building the
            // notification again is harmless.
            builder.setChannelId(CHANNEL_ID);
        }
        return builder.build();
    }
}
