/*
 * Reports whether the ConnectivityManager has an active network that is connected; no active
 * network yields false rather than an exception.
 */
package cn.rallera.cplibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类（需要 ACCESS_NETWORK_STATE 权限）
 */
public class NetworkUtil {

    /**
     * @return 当前是否有已连接的网络
     */
    public static boolean hasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
